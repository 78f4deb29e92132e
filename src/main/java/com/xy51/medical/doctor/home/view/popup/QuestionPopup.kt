/*
 * Inflates the popup_question layout as this popup's content when it is built, and gives it a show
 * animation that slides in from the top and a dismiss animation that slides back up.
 */
package com.xy51.medical.doctor.home.view.popup

import android.content.Context
import android.view.animation.Animation

import com.xy51.medical.doctor.home.R

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class QuestionPopup(context: Context) : BasePopupWindow(context) {

    init {
        // The content view is set in init, so it exists before any show call.
        setContentView(createPopupById(R.layout.popup_question))
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss()
    }
}
