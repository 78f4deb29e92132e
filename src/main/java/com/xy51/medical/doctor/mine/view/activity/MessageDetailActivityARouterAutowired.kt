/*
 * Copies the Parcelable "entity" extra from the target's intent into MessageDetailActivity.entity
 * when ARouter.inject is called; the target must be that activity, and a missing extra leaves
 * entity null.
 */
package com.xy51.medical.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MessageDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val activity = target as MessageDetailActivity
    activity.entity = activity.intent.getParcelableExtra("entity")
  }
}
