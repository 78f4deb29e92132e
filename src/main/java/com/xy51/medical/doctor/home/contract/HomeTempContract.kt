/*
 * Declares view callbacks for certification status, an unread count and nullable entity results,
 * plus one model operation mapping a string to a string; it holds no logic.
 */
package com.xy51.medical.doctor.home.contract

import com.xy51.medical.doctor.home.entity.DoctorMsgEntity
import com.xy51.medical.doctor.home.entity.IntroEntity
import com.xy51.medical.doctor.home.entity.SchedulingAndPresNoPassEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

class HomeTempContract {

    interface IHomeView: IBaseView {
        fun homeListSuccess(toString: String)
        fun isAuth(parseObject: String)
        /**
         * The certification outcome is signalled by which of these two is called.
         */
        fun certified()
        fun notCertified()
        fun unRead(unRead: Int)
        fun doctorMsgList(it: MutableList<DoctorMsgEntity>?)
        fun listIntro(it: MutableList<IntroEntity>?)
        fun schedulingAndPresNoPass(it: SchedulingAndPresNoPassEntity?)

    }

    interface IHomeModel: IBaseModel{
        fun getHomeList(s: String): String
    }
}
