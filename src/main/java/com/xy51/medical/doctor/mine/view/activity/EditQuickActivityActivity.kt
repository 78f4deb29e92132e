/*
 * Edits the text of one phrase and hands it back to the caller, without any network call. The
 * launching intent seeds the title, hint and text. save() returns the trimmed text with the
 * position it was given, so the caller can tell which row changed.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.draneria.utils.show
import com.xy51.medical.doctor.mine.databinding.ActivityEditQuickActivityBinding

/**
 * Writes the text of a phrase (extras title, hint, content, position); 保存 returns it as "content", with the
 * position it was given.
 */
class EditQuickActivityActivity : BaseMVPActivity<NullObjectPresenter, ActivityEditQuickActivityBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(intent.getStringExtra("title") ?: "添加快捷用语")
        // The hint is also the toast that save() shows for empty input, so a custom hint becomes
        // the error message too.
        binding.etContent.hint = intent.getStringExtra("hint") ?: "请输入快捷用语"
        binding.etContent.setText(intent.getStringExtra("content"))
        tvBarRight.visibility = View.VISIBLE
        tvBarRight.text = "保存"
        tvBarRight.setOnClickListener { save() }
    }

    override fun obtainData() {
    }

    private fun save() {
        val content = binding.etContent.text.toString().trim()
        // Input that is empty or only spaces is refused, and the screen stays open.
        if (content.isEmpty()) {
            show(binding.etContent.hint.toString())
            return
        }
        setResult(Activity.RESULT_OK, intent {
            putExtra("content", content)
            // The position is read from the launching intent, not from the result intent being
            // built. It is -1 if the caller sent none.
            putExtra("position", this@EditQuickActivityActivity.intent.getIntExtra("position", -1))
        })
        finish()
    }
}
