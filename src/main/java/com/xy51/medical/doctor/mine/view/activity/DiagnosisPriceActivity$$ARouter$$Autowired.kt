package com.xy51.medical.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills DiagnosisPriceActivity from the route's extras (title, type, typeCode, price, isSwitch); an absent extra keeps
 * the field's value.
 */
class `DiagnosisPriceActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as DiagnosisPriceActivity
        val extras = substitute.intent.extras ?: return
        substitute.titleName = extras.getString("title", substitute.titleName)
        substitute.type = extras.getInt("type", substitute.type)
        substitute.typeCode = extras.getInt("typeCode", substitute.typeCode)
        substitute.price = extras.getString("price", substitute.price)
        substitute.isSwitch = extras.getBoolean("isSwitch", substitute.isSwitch)
    }
}
