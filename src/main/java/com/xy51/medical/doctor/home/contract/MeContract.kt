/*
 * Declares view callbacks much like the home contract's, adding two boolean flags for diagnosis
 * service and signature image, with a model exposing the same string-to-string operation.
 */
package com.xy51.medical.doctor.home.contract

import com.xy51.medical.doctor.home.entity.DoctorMsgEntity
import com.xy51.medical.doctor.home.entity.IntroEntity
import com.xy51.medical.doctor.home.entity.SchedulingAndPresNoPassEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

class MeContract {


    interface IMeView: IBaseView {
        fun homeListSuccess(toString: String)
        fun certified()
        fun notCertified()
        /**
         * Both flags arrive as non-null Booleans, unlike the nullable entity callbacks.
         */
        fun handleDiagnosisService(it: Boolean)
        fun signatureIsImage(it: Boolean)
        fun doctorMsgList(it: MutableList<DoctorMsgEntity>?)
        fun listIntro(it: MutableList<IntroEntity>?)
        fun schedulingAndPresNoPass(it: SchedulingAndPresNoPassEntity?)
        fun unRead(unRead: Int)
    }

    interface IMeModel: IBaseModel{
        fun getHomeList(s: String): String
    }
}
