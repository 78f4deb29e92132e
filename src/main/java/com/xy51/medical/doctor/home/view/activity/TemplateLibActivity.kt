/*
 * The list fragment hosts the system templates and reports the chosen ids through its callback,
 * and each report replaces ids as a whole. The add button refuses an empty choice and otherwise
 * passes ids to the presenter.
 */
package com.xy51.medical.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.home.contract.TemplateLibContract
import com.xy51.medical.doctor.home.databinding.ActivityTemplateLibBinding
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.presenter.TemplateLibPresenter
import com.xy51.medical.doctor.home.view.fragment.ChineseTemplateLibFragment

/**
 * 模板库: the system's herbal templates; the ones chosen in the list are added to the doctor's templates, and the
 * screen ends with RESULT_OK.
 */
class TemplateLibActivity : BaseMVPActivity<TemplateLibPresenter, ActivityTemplateLibBinding>(), TemplateLibContract.View {
    /**
     * The last selection the fragment reported; empty until it reports one.
     */
    private var ids: List<String> = listOf()

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("模板库")
        val fragment = ChineseTemplateLibFragment()
        fragment.onItemClickListener { ids = it }
        supportFragmentManager.beginTransaction().replace(binding.flTemplate.id, fragment).commit()
        binding.btnAdd.setOnClickListener {
            // An empty selection only shows a message; no request is sent.
            if (ids.isEmpty()) show("请选择模板") else presenter.addSystemTemplate(ids)
        }
    }

    override fun obtainData() {
    }

    override fun success(list: List<TemplateListEntity>) {
    }

    override fun addSuccess() {
        show("添加成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let { show(it) }
    }
}
