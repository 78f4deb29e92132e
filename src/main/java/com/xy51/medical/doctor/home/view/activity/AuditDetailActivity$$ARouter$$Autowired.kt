/*
 * Makes AuditDetailActivity take its launch values through ARouter's inject call. inject casts the
 * target and reads "id", "status" and "checkStatus" from its intent, and a key that is absent
 * leaves the field's current value in place.
 */
package com.xy51.medical.doctor.home.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `AuditDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AuditDetailActivity
    // With no extras bundle the safe call yields null and the elvis keeps the existing id; a
    // bundle without the key returns the id passed as default.
    substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
    substitute.status = substitute.intent.getIntExtra("status", substitute.status)
    substitute.checkStatus =
        substitute.intent.getBooleanExtra("checkStatus", substitute.checkStatus)
  }
}
