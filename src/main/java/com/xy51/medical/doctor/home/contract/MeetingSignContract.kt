package com.xy51.medical.doctor.home.contract

import com.xy51.medical.doctor.home.entity.MeetingDetailContentEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface MeetingSignContract {

    interface View : IBaseView {
        /** A page of the meetings. */
        fun meetingList(list: List<MeetingDetailContentEntity>) {}

        /** The meeting with the days the doctor signed for. */
        fun detail(entity: MeetingDetailContentEntity) {}

        /** The doctor already signed for the meeting today. */
        fun signed() {}

        /** The doctor is signed for the meeting on [date] (null: today). */
        fun signSuccess(date: String?)
    }

    interface Model : IBaseModel
}
