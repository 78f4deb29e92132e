/*
 * Pairs a view contract, which receives a list of consultation entities with an optional IM
 * message event, with a model contract adding no members.
 */
package com.xy51.medical.doctor.home.contract

import com.tencent.qcloud.tuikit.tuiconversation.IMMessageEvent
import com.xy51.medical.doctor.home.entity.NewConsultationEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

class ConversationContract {

    interface IConversationView: IBaseView {
        fun doctorMsgList(it: List<NewConsultationEntity>, event: IMMessageEvent?)
    }

    interface IConversationModel: IBaseModel {

    }
}
