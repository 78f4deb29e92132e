/*
 * Lets the user choose patients either through a group or as all patients, and returns the
 * distinct ids, the send type and the group id as the activity result. initView injects the launch
 * extras before it configures the adapter. obtainData then asks the presenter for the full patient
 * list and the group list, and the presenter answers through success, patientAllSuccess,
 * patientSuccess, selectAll and selectAlone. idList holds the current selection, and the
 * select-all click, the item clicks, the PatientSelectActivity result and those callbacks all
 * rewrite it.
 */
package com.xy51.medical.doctor.patient.view.activity

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.patient.R
import com.xy51.medical.doctor.patient.contract.GroupSelectContract
import com.xy51.medical.doctor.patient.databinding.ActivityGroupSelectBinding
import com.xy51.medical.doctor.patient.entity.GroupListEntity
import com.xy51.medical.doctor.patient.entity.SelectEntity
import com.xy51.medical.doctor.patient.presenter.GroupSelectPresenter
import com.xy51.medical.doctor.patient.view.adapter.GroupSelectAdapter
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.LogUtil

class GroupSelectActivity : BaseMVPListActivity<GroupSelectPresenter, ActivityGroupSelectBinding>(),
    GroupSelectContract.View {

    companion object {
        const val PARAM_ID_LIST = "PARAM_ID_LIST"
        const val PARAM_SEND_TYPE = "PARAM_SEND_TYPE"
        const val PARAM_GROUP_ID = "PARAM_GROUP_ID"
    }

    // Filled in by GroupSelectActivity$$ARouter$$Autowired
    @JvmField
    var selectList: ArrayList<String>? = null

    /**
     * Holds the chosen patient ids and the group they came from. The list may hold duplicates,
     * which are removed only when it is copied out.
     */
    private val idList = SelectEntity()

    /**
     * Holds every patient id from the last patientAllSuccess. Select-all copies it into idList.
     */
    private val allIdList = mutableListOf<String>()

    @JvmField
    var groupId = ""

    // 1: selected patients only, 2: all patients
    @JvmField
    var sendType = 1

    @JvmField
    var title = "修改分组"

    /**
     * Handles the PatientSelectActivity result. It replaces the selection and drops select-all
     * back to send type 1.
     */
    private val selectLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != RESULT_OK) return@registerForActivityResult

        // A cancelled result or one with no id list leaves the current selection untouched.
        val patientIdList = it.data?.getStringArrayListExtra(PatientSelectActivity.PARAM_ID_LIST) ?: return@registerForActivityResult
        val gId = it.data?.getStringExtra(PatientSelectActivity.PARAM_GROUP_ID) ?: ""

        sendType = 1
        adapter.sendType = sendType

        // An empty pick unchecks every group. Otherwise only the group whose id equals gId stays
        // checked: if gId is "7", only item "7" shows as selected.
        if (patientIdList.isEmpty()) {
            adapter.data.onEach { entity ->
                run {
                    entity.isSelect = false
                }
            }
            idList.groupId = ""
        } else {
            adapter.data.onEach { entity ->
                run {
                    entity.isSelect = entity.id == gId
                }
            }
            idList.groupId = gId
        }

        binding.cbAll.isChecked = false
        adapter.notifyDataSetChanged()

        LogUtil.d("==", adapter.data.toString())

        binding.tvSelectNum.text = getString(R.string.patient_select_person).format(patientIdList.size.toString())

        // The picked list replaces the old selection instead of merging with it.
        idList.list.clear()
        idList.list.addAll(patientIdList)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun obtainData() {
        loadData()

        // The caller's preselection counts only when it is non-empty, and it brings the injected
        // groupId with it.
        selectList?.let {
            if (it.isNotEmpty()) {
                idList.list.addAll(it)
                idList.groupId = groupId
            }
        }

        //全选
        binding.flView.setOnClickListener {
            binding.cbAll.isChecked = !binding.cbAll.isChecked

            adapter.sendType = if (binding.cbAll.isChecked) 2 else 1

            adapter.data.onEach { entity ->
                run {
                    entity.isSelect = binding.cbAll.isChecked
                }
            }

            if (binding.cbAll.isChecked) {
                // Appending can repeat ids already in the list. The distinct call on confirm
                // removes the repeats.
                idList.list.addAll(allIdList)
            } else {

                idList.list.clear()
                idList.groupId = ""
            }
            adapter.notifyDataSetChanged()

            presenter.selectAll(binding.cbAll.isChecked)
        }

        //确定
        binding.tvConfirm.setOnClickListener {
            val data = intent {
                // distinct keeps the first copy of each id, so a, b, a becomes a, b.
                putStringArrayListExtra(PARAM_ID_LIST, ArrayList<String>(idList.list.distinct()))
                putExtra(PARAM_SEND_TYPE, sendType)
                putExtra(PARAM_GROUP_ID, idList.groupId)
            }
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Injection has to come before setTitleName and initAdapter so that the title, groupId and
        // sendType from the extras are used.
        ARouter.getInstance().inject(this)
        setTitleName(title)
        initAdapter()
    }

    override fun initListLayout(): View {
        return binding.root
    }

    private val adapter: GroupSelectAdapter by lazy {
        GroupSelectAdapter()
    }

    private fun initAdapter() {
        adapter.addChildClickViewIds(R.id.flView)
        adapter.groupId = groupId
        adapter.sendType = sendType
        LogUtil.d("initAdapter: ${adapter.groupId}" + "   ${adapter.sendType}")
        binding.cbAll.isChecked = sendType == 2
        recyclerView.adapter = adapter

        adapter.setOnItemChildClickListener { adapter, _, position ->
            if (binding.cbAll.isChecked) {
                binding.flView.performClick()
            } else {
                presenter.selectAlone(
                    adapter.getItem(position) as GroupListEntity,
                    adapter.data.filterIsInstance<GroupListEntity>().toMutableList()
                )
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as GroupListEntity
            selectLaunch.launch(intent(PatientSelectActivity::class.java) {
                putExtra(PatientSelectActivity.PARAM_GROUP_ID, entity.id)
                // Opening the group the screen was launched for passes the caller's original
                // selectList. Any other group gets the current selection.
                putStringArrayListExtra("selectList", if (groupId == entity.id) selectList else ArrayList(idList.list.distinct()))
            })
        }
    }

    override fun success(list: MutableList<GroupListEntity>, patientAll: Int) {

        // The caller's count is shown only when the loaded groups include the injected groupId and
        // selectList is not empty.
        if (list.map { it.id }.contains(groupId)) {
            selectList?.let { list ->
                if (list.isNotEmpty()) {
                    binding.tvSelectNum.text = getString(R.string.patient_select_person).format(list.size.toString())
                }
            }
        }

        // Re-checks the group the current selection came from, so it stays marked after a refresh.
        list.onEach {
            if (idList.groupId == it.id) {
                it.isSelect = true
            }
        }

        LogUtil.d("==", list.toString())

        rootRefresh.finishRefresh()

        adapter.setList(list)
    }

    private fun loadData() {
        presenter.patientAllList()
        presenter.getGroupList()
    }

    /**
     * Replaces the selection with one group's patients and sets send type 1.
     */
    override fun patientSuccess(groudId: String, idList: MutableList<String>) {
        sendType = 1
        adapter.sendType = sendType
        this.idList.list.clear()
        this.idList.list.addAll(idList)
        this.idList.groupId = groudId
        binding.tvSelectNum.text = getString(R.string.patient_select_person).format(idList.size.toString())
    }

    override fun patientAllSuccess(idList: MutableList<String>) {
        binding.tvAllNum.text = getString(R.string.patient_all_num).format(idList.size)
        allIdList.clear()
        allIdList.addAll(idList)
    }

    override fun selectAll(patientNumber: Int) {
        // A count of 0 gives send type 1 and an empty list. A count of 35 gives send type 2 and
        // every known id. The group id is cleared either way.
        sendType = if (patientNumber > 0) 2 else 1
        adapter.sendType = if (patientNumber > 0) 2 else 1

        idList.list.clear()
        if (patientNumber != 0) {
            idList.list.addAll(allIdList)
        }
        idList.groupId = ""
        binding.tvSelectNum.text = getString(R.string.patient_select_person).format(patientNumber.toString())
    }

    /**
     * Shows the group list that the presenter has updated after a single-group toggle.
     */
    override fun selectAlone(list: MutableList<GroupListEntity>) {
        adapter.setList(list)
    }
}
