/*
 * Shows a paged, searchable list of a group's patients where rows can be ticked one by one or all
 * at once, and returns the ticked ids plus the group id as the result. The presenter loads each
 * page from the current page, group id and name filter, then calls success, which replaces the
 * list for page 1 and appends later pages. Ticks live on the loaded entities, so the count label,
 * the all-box and the result are recomputed from the adapter's data. Ids passed in at launch are
 * ticked only on the first page-one load.
 */
package com.xy51.medical.doctor.patient.view.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.patient.R
import com.xy51.medical.doctor.patient.contract.SelectPatientContract
import com.xy51.medical.doctor.patient.databinding.ActivityPatientSelectBinding
import com.xy51.medical.doctor.patient.entity.GroupPatientEntity
import com.xy51.medical.doctor.patient.presenter.SelectPatientPresenter
import com.xy51.medical.doctor.patient.view.adapter.PatientSelectAdapter
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListActivity

class PatientSelectActivity : BaseMVPListActivity<SelectPatientPresenter,ActivityPatientSelectBinding>(),
    SelectPatientContract.View {

    @JvmField
    var groupId: String? = null

    @JvmField
    var selectList: ArrayList<String>? = null

    /**
     * Name filter sent with every request; it stays empty until a search is submitted and is kept
     * across refresh and load-more.
     */
    private var patientName = ""

    /**
     * 1-based page index, e.g. page 3 after load-more becomes 4, and refresh resets it to 1.
     */
    private var page = 1

    private val adapter by lazy { PatientSelectAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Sets groupId and selectList from the launch intent; loadData reads groupId, so this must
        // come before the first request.
        ARouter.getInstance().inject(this)
        titleName = getString(R.string.patient_patient_select)
        initAdapter()
    }

    override fun obtainData() {
        loadData()

        binding.editSearch.setOnEditorActionListener{ v: TextView?, actionId: Int, event: KeyEvent? ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    patientName = v?.text.toString()
                    // A new search restarts at page 1 so success replaces the list instead of
                    // appending.
                    page = 1
                    loadData()
                    true
                }
                else -> false
            }
        }
        // Only loaded rows are toggled; rows from later pages get ticked in success while the
        // all-box stays checked.
        binding.flView.setOnClickListener {
            binding.cbAll.isChecked = !binding.cbAll.isChecked
            val list = adapter.data.toList()
            list.forEach { it.isSelect = binding.cbAll.isChecked }
            binding.tvSelectNum.text = String.format(getString(R.string.patient_select_person),
                        adapter.data.filter { it.isSelect }.size)
            adapter.setList(list)
        }
        binding.tvConfirm.setOnClickListener {
            // An empty selection still returns RESULT_OK with an empty id list.
            val selectId = adapter.data.filter { it.isSelect }.map { it.id }
            setResult(RESULT_OK,intent {
                putStringArrayListExtra(PARAM_ID_LIST,selectId.toCollection(ArrayList()))
                putExtra(PARAM_GROUP_ID,groupId)
            })
            finish()
        }
    }

    private fun initAdapter() {
        adapter.addChildClickViewIds(R.id.flView)
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            clickItem(position)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            clickItem(position)
        }
    }

    private fun clickItem(position: Int) {
        adapter.data[position].isSelect = !adapter.data[position].isSelect
        binding.tvSelectNum.text = String.format(getString(R.string.patient_select_person),
                    adapter.data.filter { it.isSelect }.size)

        adapter.notifyItemChanged(position)
        // An empty list makes all() true, so the all-box would be checked.
        binding.cbAll.isChecked = adapter.data.all { it.isSelect }
    }

    private fun loadData() {
        presenter.getPatient(page,groupId,patientName)
    }

    override fun initListLayout(): View = binding.root

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun success(list: List<GroupPatientEntity>) {
        // Keeps "select all" in effect for rows that arrive on later pages.
        if (binding.cbAll.isChecked)
            list.forEach { it.isSelect = true }
        rootRefresh.finish(list, adapter, com.draneria.base.R.layout.adapter_footer_no_padding)
        if (page > 1) adapter.addData(list)
        else {
            // Pre-ticks only rows present on this first page; launch ids matching rows on later
            // pages are not ticked.
            selectList?.forEach { selectId ->
                list.forEach { patient ->
                    if (patient.id == selectId) patient.isSelect = true
                }
            }
            // Dropped after use so later refreshes or searches show only the user's own ticks.
            selectList?.clear()
            selectList = null
            adapter.setList(list)
            binding.cbAll.isChecked = adapter.data.all { it.isSelect }
        }
        binding.tvSelectNum.text = String.format(getString(R.string.patient_select_person),
            adapter.data.filter { it.isSelect }.size)
        binding.tvAllNum.text = String.format(getString(R.string.patient_all_num), adapter.data.size)
    }

    companion object {
        const val PARAM_GROUP_ID = "groupId"

        const val PARAM_ID_LIST = "PARAM_ID_LIST"
    }

}
