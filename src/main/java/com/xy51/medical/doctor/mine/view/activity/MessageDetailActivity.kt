/*
 * Shows one message's title, content and creation time, taken from the entity that ARouter
 * injection reads from the launching intent.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.mine.databinding.ActivityMessageDetailBinding
import com.xy51.medical.doctor.mine.entity.MessageEntity
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter

class MessageDetailActivity : BaseMVPActivity<NullObjectPresenter, ActivityMessageDetailBinding>() {

    @JvmField
    var entity: MessageEntity? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before initContent; without it entity stays null and the three text views are
        // left blank.
        ARouter.getInstance().inject(this)
        setTitleName("消息详情")
        initContent()
    }

    private fun initContent() = binding.includeView.run {
        itemTvTitle.text = entity?.title
        itemTvContent.text = entity?.content
        itemTvTime.text = entity?.createTime
    }

    override fun obtainData() {
    }

}
