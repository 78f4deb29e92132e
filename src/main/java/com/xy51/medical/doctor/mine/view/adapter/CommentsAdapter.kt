package com.xy51.medical.doctor.mine.view.adapter

import android.view.View
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.mine.databinding.AdapterCommentsBinding
import com.xy51.medical.doctor.mine.entity.EvaluationListEntity

/**
 * Reviews: patient, score as stars, time, text; the doctor's reply once given, else the reply button.
 */
class CommentsAdapter : BaseBindingQuickAdapter<EvaluationListEntity, AdapterCommentsBinding>() {
    init {
        addChildClickViewIds(com.xy51.medical.doctor.mine.R.id.itemBtnReply)
    }

    override fun convert(holder: BaseBindingHolder, item: EvaluationListEntity) = holder.viewBinding.run {
        itemTvName.text = item.patientName
        itemTvScore.text = "★".repeat(item.score ?: 0)
        itemTvTime.text = item.createTime
        itemTvContent.text = item.content
        val replied = !item.reply.isNullOrEmpty()
        itemTvReply.text = if (replied) "医生回复：${item.reply}" else ""
        itemTvReply.visibility = if (replied) View.VISIBLE else View.GONE
        itemBtnReply.visibility = if (replied) View.GONE else View.VISIBLE
    }
}
