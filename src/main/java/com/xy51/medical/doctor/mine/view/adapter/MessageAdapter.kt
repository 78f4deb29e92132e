package com.xy51.medical.doctor.mine.view.adapter

import android.view.View
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.mine.databinding.AdapterMessageBinding
import com.xy51.medical.doctor.mine.entity.MessageEntity

/** The messages: title, time and content; a dot marks the unread ones. */
class MessageAdapter : BaseBindingQuickAdapter<MessageEntity, AdapterMessageBinding>() {
    override fun convert(holder: BaseBindingHolder, item: MessageEntity) = holder.viewBinding.run {
        itemDot.visibility = if (item.status == 0) View.VISIBLE else View.INVISIBLE
        itemTvTitle.text = item.title
        itemTvTime.text = item.createTime
        itemTvContent.text = item.content
    }
}
