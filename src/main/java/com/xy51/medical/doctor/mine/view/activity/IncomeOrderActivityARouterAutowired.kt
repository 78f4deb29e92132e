/*
 * Fills IncomeOrderActivity's consultType and orderId from the intent that launched it. ARouter
 * runs this when the activity calls ARouter.getInstance().inject(this). Each field keeps its
 * current value as the default when its extra is absent.
 */
package com.xy51.medical.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IncomeOrderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as IncomeOrderActivity
        substitute.consultType = substitute.intent.getIntExtra(
            "consultType",
            substitute.consultType
        )
        // Reading through extras only when they are non-null avoids the `!!` throwing on an intent
        // with no extras.
        substitute.orderId = if (null == substitute.intent.extras) substitute.orderId else substitute.intent.extras!!.getString(
            "orderId", substitute.orderId
        )
    }
}
