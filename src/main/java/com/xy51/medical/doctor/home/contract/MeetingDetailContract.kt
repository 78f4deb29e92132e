package com.xy51.medical.doctor.home.contract

import com.xy51.medical.doctor.home.entity.MeetingRecordEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface MeetingDetailContract {

    interface View : IBaseView {
        /** The programme of the chosen day. */
        fun meetingRecord(list: MutableList<MeetingRecordEntity>)

        /** The day to show first (yyyy-MM-dd). */
        fun currentTime(date: String)

        /** The meeting's first and last day (yyyy-MM-dd). */
        fun defaultTime(startTime: String, endTime: String)
    }

    interface Model : IBaseModel {
        /** Today when the meeting is on, else its first day (not started) or its last (over). */
        fun currentTime(startTime: String, endTime: String): String

        /** The meeting's first and last day, the times cut off. */
        fun defaultTime(startTime: String, endTime: String, callback: (String, String) -> Unit)
    }
}
