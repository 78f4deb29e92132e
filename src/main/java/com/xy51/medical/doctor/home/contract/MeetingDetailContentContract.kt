/*
 * The view gets one MeetingDetailContentEntity through success, the type MeetingSignContract also
 * uses. Model adds nothing to IBaseModel.
 */
package com.xy51.medical.doctor.home.contract

import com.xy51.medical.doctor.home.entity.MeetingDetailContentEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface MeetingDetailContentContract {

    interface View : IBaseView {
        /** The meeting. */
        fun success(entity: MeetingDetailContentEntity)
    }

    interface Model : IBaseModel
}
