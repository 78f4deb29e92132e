/*
 * Fills SelectAreaActivity.areaService by asking ARouter for the AreaService provider. The
 * activity can use the field only after inject has run on it.
 */
package com.xy51.medical.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lannevan.home_export.service.AreaService

/**
 * Fills SelectAreaActivity's @Autowired areaService with the area provider.
 */
public class `SelectAreaActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute: SelectAreaActivity = target as SelectAreaActivity
    substitute.areaService = ARouter.getInstance().navigation(AreaService::class.java)
  }
}
