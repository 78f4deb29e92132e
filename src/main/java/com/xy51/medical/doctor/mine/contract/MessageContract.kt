package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.CheckActiveStatusEntity
import com.xy51.medical.doctor.mine.entity.MessageEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * MVP contract for messages: the view gets the message list, a no-data callback when a status
 * request succeeds, and the result of an activation check.
 */
interface MessageContract {
    interface View : IBaseView {
        fun success(list: List<MessageEntity>)
        fun statusSuccess()
        /**
         * Passes back the id and the MessageEntity the check was made for, so the view can act on
         * that item without keeping its own record of it.
         */
        fun checkActiveStatusSuccess(entity: CheckActiveStatusEntity,id:String, item: MessageEntity)
    }

    interface Model : IBaseModel {
    }
}
