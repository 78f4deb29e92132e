/*
 * Reads the int "selectType" extra from QuickActivity's intent into selectType and keeps the
 * field's current value, 1 by default, when the extra is absent; initView calls this before it
 * chooses the title.
 */
package com.xy51.medical.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `QuickActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val activity = target as QuickActivity
    activity.selectType = activity.intent.getIntExtra("selectType",
        activity.selectType)
  }
}
