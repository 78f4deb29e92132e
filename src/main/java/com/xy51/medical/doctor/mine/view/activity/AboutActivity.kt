package com.xy51.medical.doctor.mine.view.activity

import android.os.Bundle
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.draneria.base.activity.view.activity.RichTextImpl
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.ScreenUtils
import com.draneria.utils.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.mine.contract.AboutContract
import com.xy51.medical.doctor.mine.databinding.ActivityAboutBinding
import com.xy51.medical.doctor.mine.entity.HelpEntity
import com.xy51.medical.doctor.mine.presenter.AboutPresenter
import com.xy51.medical.doctor.mine.view.adapter.QuickAdapter
import com.zzhoujay.richtext.RichText

/**
 * 帮助中心: the help entries; a tap counts one more read and shows the entry's text.
 */
class AboutActivity : BaseMVPListActivity<AboutPresenter, ActivityAboutBinding>(), AboutContract.View {

    private val adapter by lazy { QuickAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("帮助中心")
        rootRefresh.setEnableLoadMore(false)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val id = adapter.getItem(position).id ?: return@setOnItemClickListener
            RichTextImpl.addCount(id)
            RichTextImpl.helpInfo(id) { name, content -> showHelp(name, content) }
        }
    }

    override fun obtainData() {
        presenter.helpList()
    }

    private fun showHelp(name: String, content: String) {
        val text = TextView(this).apply {
            val pad = ScreenUtils.dp2px(20f)
            setPadding(pad, 0, pad, 0)
        }
        RichText.from(content).into(text)
        MaterialDialog(this).title(text = name).customView(view = text, scrollable = true)
            .positiveButton(text = "知道了").show()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.helpList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun success(list: List<HelpEntity>) {
        rootRefresh.finishRefresh()
        adapter.setList(list)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        rootRefresh.finishRefresh()
        errorMsg?.let { show(it) }
    }
}
