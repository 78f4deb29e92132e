package com.xy51.medical.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.draneria.utils.show
import com.xy51.medical.doctor.mine.databinding.ActivityUserInfoNameBinding

/**
 * 姓名: edits a name (extras hintText, name); 保存 returns it as "name".
 */
class UserInfoNameActivity : BaseMVPActivity<NullObjectPresenter, ActivityUserInfoNameBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("姓名")
        binding.etName.hint = intent.getStringExtra("hintText") ?: "请输入姓名"
        binding.etName.setText(intent.getStringExtra("name"))
        tvBarRight.visibility = View.VISIBLE
        tvBarRight.text = "保存"
        tvBarRight.setOnClickListener { save() }
    }

    override fun obtainData() {
    }

    private fun save() {
        val name = binding.etName.text.toString().trim()
        if (name.isEmpty()) {
            show(binding.etName.hint.toString())
            return
        }
        setResult(Activity.RESULT_OK, intent { putExtra("name", name) })
        finish()
    }
}
