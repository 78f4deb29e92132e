/*
 * Loads the article categories through the article presenter and shows each by name in a plain
 * one-line list. A tap sets RESULT_OK with the category's id and name and closes the screen.
 * Leaving without a tap sets no result.
 */
package com.xy51.medical.doctor.home.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.home.contract.ArticleContract
import com.xy51.medical.doctor.home.databinding.ActivitySelectArticleCateBinding
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.xy51.medical.doctor.home.presenter.ArticlePresenter

/**
 * 选择分类: the article categories; the chosen one goes back as the result extras id and name.
 */
class SelectArticleCateActivity : BaseMVPActivity<ArticlePresenter, ActivitySelectArticleCateBinding>(), ArticleContract.View {

    /**
     * Uses the platform's one-line item layout, so only text1 is filled, with the name.
     */
    private val adapter = object : BaseQuickAdapter<IdAndNameEntity, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: IdAndNameEntity) {
            holder.setText(android.R.id.text1, item.name)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("选择分类")
        binding.root.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The result is set even when the category's id or name is null.
            setResult(Activity.RESULT_OK, Intent().putExtra("id", item.id).putExtra("name", item.name))
            finish()
        }
    }

    override fun obtainData() {
        presenter.cateList()
    }

    override fun cateList(list: List<IdAndNameEntity>) {
        adapter.setList(list)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.show()
    }
}
