/*
 * Loads the meeting named by the id extra and fills the cover, name, dates, address and
 * introduction from the presenter's success reply. Errors only appear as a message.
 */
package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.home.contract.MeetingDetailContentContract
import com.xy51.medical.doctor.home.databinding.ActivityMeetingDetailContentBinding
import com.xy51.medical.doctor.home.entity.MeetingDetailContentEntity
import com.xy51.medical.doctor.home.presenter.MeetingDetailContentPresenter

/**
 * 会议介绍: the meeting of the extra id, its days, place and introduction.
 */
class MeetingDetailContentActivity : BaseMVPActivity<MeetingDetailContentPresenter, ActivityMeetingDetailContentBinding>(),
    MeetingDetailContentContract.View {

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("会议介绍")
    }

    override fun obtainData() {
        presenter.detail(intent.getStringExtra("id").orEmpty())
    }

    override fun success(entity: MeetingDetailContentEntity) {
        // A missing cover URL is passed as empty text rather than null.
        GlideUtil.loadImage(binding.ivCover, entity.imgUrl ?: "")
        binding.tvName.text = entity.name
        // A null start or end shows as the word null, since string templates print null as text.
        binding.tvTime.text = "${entity.startTime}至${entity.endTime}"
        binding.tvAddress.text = entity.address
        binding.tvContent.text = entity.content
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.show()
    }
}
