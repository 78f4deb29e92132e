/*
 * ARouter field injector for RegisterActivity. inject casts its argument to RegisterActivity and
 * copies the "phone" string extra into its phone property. RegisterActivity.initView triggers this
 * through ARouter's inject call.
 */
package com.xy51.medical.doctor.login.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RegisterActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any argument that is not a RegisterActivity makes this cast throw.
    val substitute = `object` as RegisterActivity
    // A missing or null extra leaves the current value untouched
    substitute.intent.extras?.getString("phone")?.let { substitute.phone = it }
  }
}
