/*
 * Shows the doctors this doctor invited, ten a page, filtered by a radio group between two types.
 * page and type together form the query, and every request passes both to presenter.inviteList.
 * The reply comes to success or onFailed. Switching the type resets to page 1 and asks again, so
 * success replaces the rows instead of appending them.
 */
package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draneria.base.utils.finish
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.InviteContract
import com.xy51.medical.doctor.home.databinding.ActivityInviteBinding
import com.xy51.medical.doctor.home.entity.InviteEntity
import com.xy51.medical.doctor.home.presenter.InvitePresenter

/**
 * 邀请医生: the doctors this doctor invited, those registered (type 1) or certified (type 2), ten a page.
 */
class InviteActivity : BaseMVPListActivity<InvitePresenter, ActivityInviteBinding>(), InviteContract.View {

    private var page = 1
    /**
     * Either 1 or 2, sent with every request. The radio group sets it: rbCertified gives 2 and any
     * other button gives 1.
     */
    private var type = 1
    private val adapter = object : BaseQuickAdapter<InviteEntity, BaseViewHolder>(R.layout.adapter_invite) {
        override fun convert(holder: BaseViewHolder, item: InviteEntity) {
            GlideUtil.loadImage(holder.getView(R.id.itemIvCover), item.avatar ?: "")
            holder.setText(R.id.itemTvName, item.name)
                .setText(R.id.itemTvMobile, item.mobile)
                .setText(R.id.itemTvContent, item.hospitalName)
                .setText(R.id.itemTvTime, item.createTime?.split(" ")?.get(0))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("邀请医生")
        recyclerView.adapter = adapter
        binding.rgType.setOnCheckedChangeListener { _, checkedId ->
            type = if (checkedId == R.id.rbCertified) 2 else 1
            // Resetting page makes success replace the old type's rows instead of appending to
            // them.
            page = 1
            presenter.inviteList(page, type)
        }
    }

    override fun obtainData() {
        presenter.inviteList(page, type)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        presenter.inviteList(page, type)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        presenter.inviteList(page, type)
    }

    override fun success(list: List<InviteEntity>) {
        rootRefresh.finish(list, adapter)
        if (page > 1) adapter.addData(list) else adapter.setList(list)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // Undoes the increment of a failed load-more, so the same page is asked for next time.
        if (rootRefresh.isLoading && page > 1) page--
        rootRefresh.finishRefresh()
        rootRefresh.finishLoadMore()
        errorMsg?.show()
    }
}
