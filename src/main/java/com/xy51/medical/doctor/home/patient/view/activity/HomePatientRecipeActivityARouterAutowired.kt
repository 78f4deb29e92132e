package com.xy51.medical.doctor.home.patient.view.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `HomePatientRecipeActivity$$ARouter$$Autowired` : ISyringe {

    /**
     * Fills the card and the ids from the launch extras (HomePatientRecipeActivity.getParams); an absent key keeps the
     * field as it is.
     */
    override fun inject(target: Any?) {
        val substitute = target as HomePatientRecipeActivity
        val extras = substitute.intent.extras ?: return
        substitute.chatCardInfoEntity = extras.getParcelable("chatCardInfoEntity") ?: substitute.chatCardInfoEntity
        substitute.orderId = extras.getString("orderId", substitute.orderId)
        substitute.userId = extras.getString("userId", substitute.userId)
        substitute.patientId = extras.getString("patientId", substitute.patientId)
    }
}
