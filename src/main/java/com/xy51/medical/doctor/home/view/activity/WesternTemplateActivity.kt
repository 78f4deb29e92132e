package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.xy51.medical.doctor.home.databinding.ActivityWesternTemplateBinding

/**
 * Choosing a template while prescribing. Extras: "type" (0 western, 1 herbal) and "userId" (the patient). It holds
 * the doctor's templates of that type in choose mode; the fragment ends this screen with the template's result.
 */
class WesternTemplateActivity : BaseMVPActivity<NullObjectPresenter, ActivityWesternTemplateBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val type = intent.getIntExtra("type", 0)
        setTitleName(if (type == 0) "西药模板" else "中药模板")
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.flTemplate.id, TemplateListFragmentNew(1, type, intent.getStringExtra("userId") ?: ""))
                .commit()
        }
    }

    override fun obtainData() {
    }
}
