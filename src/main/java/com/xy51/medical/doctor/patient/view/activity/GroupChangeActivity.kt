/*
 * Lets the user pick which groups a patient belongs to and returns those picks to the caller.
 * ARouter injects the selection mode, the patient name and a comma-separated list of preselected
 * group names. The presenter then loads the group list, and success fills the adapter and marks
 * the preselected names. A tap on a row or on its flView goes through one handler that either
 * toggles that entry or keeps exactly one selected. The save button sends every selected entity
 * back as a JSON array under the extra "json".
 */
package com.xy51.medical.doctor.patient.view.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONArray
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.patient.R
import com.xy51.medical.doctor.patient.contract.GroupChangeContract
import com.xy51.medical.doctor.patient.databinding.ActivityGroupChangeBinding
import com.xy51.medical.doctor.patient.entity.GroupListEntity
import com.xy51.medical.doctor.patient.presenter.GroupChangePresenter
import com.xy51.medical.doctor.patient.view.adapter.GroupChangeAdapter
import com.draneria.base.utils.intent
import com.draneria.base.utils.getEmptyView
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.ScreenUtils

class GroupChangeActivity : BaseMVPListActivity<GroupChangePresenter, ActivityGroupChangeBinding>(), GroupChangeContract.View {

    @JvmField
    @Autowired
    var selectType = false //是否是单选

    private val adapter by lazy {
        GroupChangeAdapter()
    }

    @JvmField
    @Autowired
    var groupName = ""  //分组名字 逗号隔开

    @JvmField
    @Autowired
    var patientName = ""

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Injection must run before patientName is read for the title below, or the title shows
        // the empty default.
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.patient_change_group))
        binding.tvTitle.text = "请选择患者${patientName}所属的分组（可多选）"
        initAdapter()
        loadData()
    }

    override fun obtainData() {
        binding.btnSave.setOnClickListener {
            val arrayList = ArrayList<GroupListEntity>()
            // Selected entities are collected in list order, so the returned JSON keeps the order
            // shown on screen.
            adapter.data.forEach { entity ->
                if (entity.isSelect) {
                    arrayList.add(entity)
                }
            }
            // 选中的分组以json返回
            setResult(
                RESULT_OK, intent {
                    putExtra("json", JSONArray.toJSONString(arrayList))
                })
            finish()
        }
    }

    override fun initListLayout(): View {
        return binding.root
    }

    private fun initAdapter() {
        adapter.addChildClickViewIds(R.id.flView)
        rootRefresh.setEnableLoadMore(false)
        // -1 is MATCH_PARENT, so this adds a blank, full-width, 125dp footer that leaves space
        // after the last row.
        adapter.addFooterView(View(this).apply {
            layoutParams = ViewGroup.LayoutParams(-1, ScreenUtils.dp2px(125f))
        })
        adapter.setEmptyView(getEmptyView(context, recyclerView))
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, i ->
            // 单选的话要先把其他选中恢复，再选择这个。
            if (selectType) {
                // The lambda's adapter parameter shadows the field, hence the qualified name;
                // index == i leaves only the tapped row selected.
                this@GroupChangeActivity.adapter.data.forEachIndexed { index, any ->
                    any.isSelect = index == i
                }
                adapter.notifyDataSetChanged()
            } else {
                val item = adapter.getItem(i) as GroupListEntity
                item.isSelect = !item.isSelect
                adapter.notifyItemChanged(i)
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val frameLayout = adapter.getViewByPosition(
                position,
                R.id.flView
            ) as FrameLayout
            // Forwarding a row tap as a click on its flView routes it through the child-click
            // handler above, so both taps share one selection logic.
            frameLayout.performClick()
        }
    }

    private fun loadData() {
        presenter.getGroupList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshLayout.finishRefresh()
    }

    override fun success(list: MutableList<GroupListEntity>) {
        adapter.setList(list)
        rootRefresh.finishRefresh()
        if (list.isNotEmpty()) {
            // 根据intent传入的groupName 进行遍历匹配选中
            if (groupName.isNotEmpty()) {
                // Names are matched exactly after splitting on commas, so "A,B" selects groups
                // named A or B, while "A, B" looks for " B" with its leading space.
                val split = groupName.split(",")
                split.forEach { name ->
                    list.forEach { entity1 ->
                        if (entity1.name == name) {
                            entity1.isSelect = true
                        }
                    }
                }
            }
            // The marks are set after setList, so a full redraw is needed for them to show.
            adapter.notifyDataSetChanged()
        }
    }

}
