package com.xy51.medical.doctor.home.patient.view.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `HomePatientInfoActivity$$ARouter$$Autowired` : ISyringe {

    /** Fills orderId and title from the launch extras; an absent key keeps the field as it is. */
    override fun inject(target: Any?) {
        val substitute = target as HomePatientInfoActivity
        val extras = substitute.intent.extras ?: return
        substitute.orderId = extras.getString("orderId", substitute.orderId)
        substitute.title = extras.getString("title", substitute.title)
    }
}
