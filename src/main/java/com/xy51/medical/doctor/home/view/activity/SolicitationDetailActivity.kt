/*
 * Shows one solicitation fetched by its id and lets the doctor join it. initView reads the id and
 * keeps the join button off, obtainData asks the presenter for the detail, and detail() fills the
 * header, the joined doctors and the button. A tap on the button calls join with the same id, and
 * joinSuccess fetches the detail again so the button shows the new state.
 */
package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.home.contract.SolicitationContract
import com.xy51.medical.doctor.home.databinding.ActivitySolicitationDetailBinding
import com.xy51.medical.doctor.home.entity.SolicitationEntity
import com.xy51.medical.doctor.home.presenter.SolicitationPresenter
import com.xy51.medical.doctor.home.view.adapter.SolicitationDetailAdapter

/**
 * One solicitation (extra id) with the doctors who joined it; 立即参加 while it is open and not yet joined.
 */
class SolicitationDetailActivity : BaseMVPActivity<SolicitationPresenter, ActivitySolicitationDetailBinding>(),
    SolicitationContract.View {

    private var id = ""
    private val adapter by lazy { SolicitationDetailAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        id = intent.getStringExtra("id").orEmpty()
        setTitleName("意见征集")
        binding.rvJoin.adapter = adapter
        // Stays off until detail() has reported the state, so no join can be sent before that
        // state is known.
        binding.btnJoin.isEnabled = false
        binding.btnJoin.setOnClickListener { presenter.join(id) }
    }

    override fun obtainData() {
        presenter.detail(id)
    }

    override fun detail(entity: SolicitationEntity) {
        GlideUtil.loadImage(binding.ivCover, entity.imgUrl ?: "")
        binding.tvName.text = entity.name
        binding.tvTime.text = "${entity.startTime}至${entity.endTime}"
        binding.tvContent.text = entity.content
        adapter.setList(entity.list.orEmpty())
        val joined = entity.isCanjia == 1
        binding.btnJoin.isEnabled = !joined && entity.status == 1
        // Joined is checked first, so isCanjia 1 with status 2 reads 已参加 rather than 已失效, and the
        // button stays off.
        binding.btnJoin.text = when {
            joined -> "已参加"
            entity.status == 0 -> "未开始"
            entity.status == 1 -> "立即参加"
            else -> "已失效"
        }
    }

    override fun joinSuccess() {
        show("参加成功")
        presenter.detail(id)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.show()
    }
}
