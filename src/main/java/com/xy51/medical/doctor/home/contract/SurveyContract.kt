package com.xy51.medical.doctor.home.contract

import com.xy51.medical.doctor.home.entity.QuestionDetailEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface SurveyContract {

    interface View : IBaseView {
        /** The survey with its questions; the options the doctor chose are marked when [finished]. */
        fun detail(entity: QuestionDetailEntity, finished: Boolean)

        /** The survey is closed (activeStatus not 0) and was not answered. */
        fun closed()

        /** The answers are stored. */
        fun addSuccess()
    }

    interface Model : IBaseModel
}
