package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.SchedulingEntityNew
import com.xy51.medical.doctor.mine.entity.SchedulingInfo
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import java.text.ParseException

/**
 * Declares the scheduling screen's MVP contract; most view callbacks have empty default bodies, so
 * an implementer overrides only what it uses. The two-argument schedulingsuccess defaults to
 * calling the one-argument form, so a view that overrides only the one-argument form still
 * receives month data. Only dayInfoSuccess and addSuccess have no default and must be implemented.
 */
interface SchedulingContract {
    interface View : IBaseView {
        @Throws(ParseException::class)
        fun schedulingsuccess(list: List<SchedulingInfo>) {}
        fun dayInfoSuccess(list: List<SchedulingEntityNew>)
        fun addSuccess()
        /** The month's days; isFirst when the screen opens (today gets selected). */
        fun schedulingsuccess(list: List<SchedulingInfo>, isFirst: Boolean) = schedulingsuccess(list)
        /**
         * Empty by default, so a view that ignores the voice and video settings needs no override.
         */
        fun checkPlatformSetting(voice: Boolean, video: Boolean, isFirst: Boolean, position: Int) {}
        fun updateScheduleStatusSuccess() {}
        fun updateVoiceStatusSuccess() {}
        fun unRead(count: Int) {}
    }
    interface Model : IBaseModel {
    }
}
