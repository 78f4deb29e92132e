/*
 * Binds quick-reply entries into swipeable rows and reports a tapped row's text through the
 * optional onClickItem callback.
 */
package com.xy51.medical.doctor.mine.view.adapter

import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.databinding.AdapterQuickMenuBinding
import com.xy51.medical.doctor.mine.entity.QuickListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * selectType defaults to 1; any other value turns swiping off for every row.
 */
class QuickListAdapter(private val selectType: Int = 1) :
    BaseBindingQuickAdapter<QuickListEntity, AdapterQuickMenuBinding>() {

    var onClickItem: OnClickItem? = null

    override fun convert(holder: BaseBindingQuickAdapter.BaseBindingHolder, item: QuickListEntity) {
        val viewBinding = holder.viewBinding as AdapterQuickMenuBinding
        holder.setText(R.id.itemTvContent, item.content)

        // Swiping in either direction needs selectType 1 and an isDefault other than "1", so
        // default entries never swipe.
        viewBinding.rootSw.setCanRightSwipe(selectType == 1 && item.isDefault != "1")
        viewBinding.rootSw.setCanLeftSwipe(selectType == 1 && item.isDefault != "1")

        viewBinding.clContent.setOnClickListener {
            // A null content is sent as an empty string; with no callback set, the tap does
            // nothing.
            onClickItem?.onClick(item.content ?: "")
        }
    }

    interface OnClickItem {
        fun onClick(content: String)
    }
}
