/*
 * Copies the "hospitalId" string extra from a SelectDepartmentActivity's launch intent into its
 * hospitalId field, keeping the current value when there are no extras or no such key.
 */
package com.xy51.medical.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `SelectDepartmentActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

    // The unchecked cast throws ClassCastException if inject receives any object other than a
    // SelectDepartmentActivity.
    val substitute: SelectDepartmentActivity = target as SelectDepartmentActivity
    substitute.hospitalId = substitute.intent.extras?.getString("hospitalId", substitute.hospitalId)
      ?: substitute.hospitalId
  }
}
