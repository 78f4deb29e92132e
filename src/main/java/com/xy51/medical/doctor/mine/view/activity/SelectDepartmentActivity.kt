/*
 * Runs a two-level department picker. ARouter injection in initView fills hospitalId, and
 * loadLeftData sends it to the presenter. leftSuccess fills the left list and then requests the
 * right list for position 0. Tapping a left item marks it as the only checked one and loads the
 * right list for that index. Tapping a right item returns that department, plus a JSON string of
 * both ids, to the caller with RESULT_OK and closes the screen.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.contract.SelectDepartmentContract
import com.xy51.medical.doctor.mine.databinding.ActivitySelectDepartmentBinding
import com.xy51.medical.doctor.mine.entity.DepartmentEntity
import com.xy51.medical.doctor.mine.presenter.SelectDepartmentPresenter
import com.xy51.medical.doctor.mine.view.adapter.AddDepartmentAdapter
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPActivity
import me.jessyan.autosize.AutoSize

class SelectDepartmentActivity :
    BaseMVPActivity<SelectDepartmentPresenter, ActivitySelectDepartmentBinding>(),
    SelectDepartmentContract.View {

    /**
     * Index of the last tapped left item, used for id1 in the result JSON. It stays 0 until a left
     * tap, which matches the right list that leftSuccess loads for position 0.
     */
    private var leftPosition = 0

    @JvmField
    var hospitalId: String = ""

    private val leftAdapter by lazy { AddDepartmentAdapter(true) }
    private val rightAdapter by lazy { AddDepartmentAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // This must run before loadLeftData reads hospitalId; otherwise the presenter receives the
        // empty default.
        ARouter.getInstance().inject(this)
        setTitleName("选择科室")
        initAdapter()
    }

    override fun obtainData() {
        loadLeftData()
    }

    private fun initAdapter() {
        binding.rootRefresh.apply {
            // Both pull gestures are off, so the lists change only through loadLeftData and
            // loadRightData.
            setEnableLoadMore(false)
            setEnableRefresh(false)
        }
        leftAdapter.setOnItemClickListener { adapter, _, position ->
            leftPosition = position
            val items = adapter.data.filterIsInstance<DepartmentEntity>()

            val item = adapter.getItem(position) as DepartmentEntity
            // Tapping the already checked item returns early, so it is not unchecked and the right
            // list is not reloaded.
            if (item.isChecked) return@setOnItemClickListener

            // Only the tapped item ends up checked; it was unchecked, so the toggle sets it true.
            // For example, with A checked and B tapped, A becomes false and B becomes true.
            items.forEach {
                if (item.id == it.id) {
                    item.isChecked = !item.isChecked
                } else {
                    it.isChecked = false
                }
            }
            adapter.notifyDataSetChanged()

            // The presenter receives the list index, not the department's id.
            loadRightData(position)
        }
        binding.rvLeft.adapter = leftAdapter

        rightAdapter.setOnItemClickListener { adapter, _, position ->
            setResult(Activity.RESULT_OK, intent {
                // JSON holding the ids of the selected left and right departments
                val path = """
                    { "id1": "${leftAdapter.data[leftPosition].id}", "id2": "${(adapter.getItem(position) as DepartmentEntity).id}"}
                """.trimIndent()
                // Both extras go into the intent given to setResult, so the caller gets the tapped
                // right department and the id pair together.
                putExtra("entity", adapter.getItem(position) as DepartmentEntity)
                putExtra("path", path)
            })
            finish()
        }
        // This view is shown while the right list has no items, for example before any right data
        // arrives or when a department has no children.
        rightAdapter.setEmptyView(layoutInflater.inflate(R.layout.global_empty_layout,binding.rvRight,false))
        binding.rvRight.adapter = rightAdapter
    }

    private fun loadLeftData() {
        presenter.getDeptList(hospitalId)
    }

    private fun loadRightData(position: Int) {
        presenter.getDeptList(position)
    }

    override fun onResume() {
        super.onResume()
        // The global AutoSize density is reapplied each time the screen resumes.
        AutoSize.autoConvertDensityOfGlobal(this)
    }

    override fun leftSuccess(list: List<DepartmentEntity>) {
        leftAdapter.setList(list)
        // The right list always starts from index 0 after the left list loads, which keeps it in
        // step with leftPosition's initial value.
        loadRightData(0)
    }

    override fun rightSuccess(list: List<DepartmentEntity>) {
        rightAdapter.setList(list)
    }
}
