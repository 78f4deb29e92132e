package com.xy51.medical.doctor.home.view.fragment

import android.os.Bundle
import android.view.View
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.qcloud.tuikit.tuiconversation.IMMessageEvent
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.ConversationContract
import com.xy51.medical.doctor.home.databinding.FragmentHomeConversationBinding
import com.xy51.medical.doctor.home.entity.NewConsultationEntity
import com.xy51.medical.doctor.home.patient.view.activity.chat.ChatActivity
import com.xy51.medical.doctor.home.presenter.ConversationPresenter
import com.xy51.medical.doctor.home.view.adapter.ConversationAdapter

/**
 * 问诊中: the ongoing consultations of the workbench; cb receives their number after each load.
 */
class HomeConversationFragment(var cb: (Int) -> Unit = {}) :
    BaseMVPListFragment<ConversationPresenter, FragmentHomeConversationBinding>(),
    ConversationContract.IConversationView {

    private val adapter by lazy { ConversationAdapter() }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        rootRefresh.setEnableLoadMore(false)
        adapter.setEmptyView(R.layout.layout_empty_conversation)
        recyclerView.adapter = adapter
        // A row opens its consultation's chat with the extras that accepting a pending one sends.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            startActivity(requireActivity().intent(ChatActivity::class.java) {
                putExtra("orderId", item.id)
                putExtra("imId", item.imGroupId)
                putExtra("status", 3)
                putExtra("consultType", item.consultType)
                putExtra("endConTime", item.endConTime)
                putExtra("showHzFlag", item.showHzFlag)
                putExtra("roomId", item.roomId)
                putExtra("imGroupId", item.imGroupId)
            })
        }
    }

    override fun obtainData() {
    }

    // onStart, not onResume: as an offscreen page of the workbench it is only started, and its tab shows the count
    override fun onStart() {
        super.onStart()
        presenter.doctorMsgList(null)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.doctorMsgList(null)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun doctorMsgList(it: List<NewConsultationEntity>, event: IMMessageEvent?) {
        rootRefresh.finishRefresh()
        adapter.setList(it)
        cb.invoke(it.size)
    }
}
