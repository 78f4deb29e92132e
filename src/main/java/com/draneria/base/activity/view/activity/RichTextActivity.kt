/*
 * Shows a system document chosen by the type extra, which is 0 when absent.
 * RichTextImpl.systemInfo fetches the document, its title names the screen, and its HTML content
 * is rendered into tvContent.
 */
package com.draneria.base.activity.view.activity

import android.os.Bundle
import com.draneria.base.databinding.ActivityRichTextBinding
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.zzhoujay.richtext.RichText

/**
 * 富文本文档 (privacy policy 11, account cancellation 12, registration and service agreement 30, ...).
 */
class RichTextActivity : BaseMVPActivity<NullObjectPresenter, ActivityRichTextBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun obtainData() {
        RichTextImpl.systemInfo(intent.getIntExtra(TYPE, 0)) {
            setTitleName(it.title ?: "")
            RichText.from(it.content ?: "").into(binding.tvContent)
        }
    }

    companion object {
        private const val TYPE = "type"

        /**
         * Builds the extras that obtainData reads.
         */
        fun getParams(type: Int): Bundle = Bundle().apply { putInt(TYPE, type) }
    }
}
