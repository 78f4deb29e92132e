/*
 * Copies launch extras from a GroupSelectActivity's intent into its public fields when ARouter
 * injects it. When an extra is absent, each field keeps its current value, except selectList,
 * which becomes null.
 */
package com.xy51.medical.doctor.patient.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name when injecting GroupSelectActivity
public class `GroupSelectActivity$$ARouter$$Autowired` : ISyringe {
  
  private var serializationService: SerializationService?=null
  
  override fun inject(target: Any?) {
      serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
      // The cast throws if ARouter passes any other target.
      var substitute = target as GroupSelectActivity
      substitute.selectList = substitute.intent.getSerializableExtra("selectList") as java.util.ArrayList<String>?
      substitute.groupId = substitute.intent?.extras?.getString("groupId", substitute.groupId) ?: substitute.groupId
      // The default argument makes a missing extra leave sendType unchanged.
      substitute.sendType = substitute.intent.getIntExtra("sendType", substitute.sendType)
      substitute.title = substitute.intent?.extras?.getString("title", substitute.title) ?: substitute.title
      
  }
}
