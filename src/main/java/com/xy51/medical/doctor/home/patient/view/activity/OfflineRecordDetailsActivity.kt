/*
 * Shows the details of an offline medical record. obtainData asks the presenter for records by id,
 * and the presenter's offlineDetails callback stores them, builds one tab per record and displays
 * the first. Tapping a tab marks only that tab as selected. It then redraws the text fields, the
 * prescription list and the objective list from the record at the same index, so tabList and
 * listData must keep the same length and order. setNoData swaps each list for its no-data label
 * based on the record passed first. Each text field shows a bold label followed by the value.
 */
package com.xy51.medical.doctor.home.patient.view.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.home.databinding.ActivityOfflineRecordDetailsBinding
import com.xy51.medical.doctor.home.entity.TabTitleEntity
import com.xy51.medical.doctor.home.patient.contract.OnlineOfflineDetailsContract
import com.xy51.medical.doctor.home.patient.presenter.OnlineOfflineDetailsPresenter
import com.xy51.medical.doctor.home.patient.view.activity.adapter.ObjectiveOfflineAdapter
import com.xy51.medical.doctor.home.patient.view.activity.adapter.OfflineDetailsPresInfoAdapter
import com.xy51.medical.doctor.home.patient.view.activity.adapter.OnlineOfflineTabLayoutAdapter
import com.xy51.medical.doctor.patient_export.entity.ObjectiveOffline
import com.xy51.medical.doctor.patient_export.entity.OfflineMedDetailVO
import com.xy51.medical.doctor.patient_export.entity.OnlineDetailsEntity
import com.xy51.medical.doctor.patient_export.entity.PresInfoOffline
import com.draneria.mvp.BaseMVPActivity
import androidx.recyclerview.widget.LinearLayoutManager

class OfflineRecordDetailsActivity:
    BaseMVPActivity<OnlineOfflineDetailsPresenter, ActivityOfflineRecordDetailsBinding>(),
    OnlineOfflineDetailsContract.View {

    /**
     * Record id taken from the "id" intent extra and sent to the presenter in obtainData. It is
     * empty if the extra is missing.
     */
    @JvmField
    var id: String = ""

    /**
     * Holds one entry per record in listData at the same index. isSelect marks the highlighted
     * tab.
     */
    private val tabList: MutableList<TabTitleEntity> = mutableListOf()

    /**
     * Holds the records from the last offlineDetails call, which replaces the whole list each
     * time.
     */
    private val listData: MutableList<OfflineMedDetailVO> = mutableListOf()

    private val tabAdapter: OnlineOfflineTabLayoutAdapter by lazy {
        OnlineOfflineTabLayoutAdapter()
    }
    private val presInfoAdapter: OfflineDetailsPresInfoAdapter by lazy {
        OfflineDetailsPresInfoAdapter()
    }
    private val objectiveAdapter: ObjectiveOfflineAdapter by lazy {
        ObjectiveOfflineAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Fills id from the intent extras.
        ARouter.getInstance().inject(this)
        setTitleName("查看详情")
        initPresInfoAdapter()
        initObjectiveAdapter()
        initTabAdapter()
    }

    override fun obtainData() {
        presenter.offlineDetails(id)
    }

    /**
     * 处方列表
     */
    private fun initPresInfoAdapter() {
        binding.rvRecipeList.adapter = presInfoAdapter
    }

    private fun initObjectiveAdapter() {
        binding.rvObjectiveOffline.adapter = objectiveAdapter
    }

    /**
     * tab数据
     */
    private fun initTabAdapter() {
        binding.rvTableLayout.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTableLayout.adapter = tabAdapter
        // position indexes both tabList and listData. Clearing every flag first leaves exactly one
        // tab selected.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            for (item in tabList) {
                item.isSelect = false
            }
            tabList[position].isSelect = true
            setFiledData(listData[position])
            // Passes only the tapped record, so setNoData checks that record rather than the first
            // one.
            setNoData(listOf(listData[position]))
            tabAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds the titles as 处方1 through 处方N with only the first selected. For example, listSize 3
     * gives three tabs with tab 0 selected. Zero gives an empty tab row.
     */
    private fun setTabTile(listSize: Int) {
        tabList.clear()
        if (listSize > 0) {
            for (i in 0 until listSize) {
                tabList.add(TabTitleEntity("处方${i + 1}", if (i == 0) true else false))
            }
        }
        tabAdapter.setList(tabList)
        tabAdapter.notifyDataSetChanged()
    }

    /**
     * An empty result hides the whole content block and clears the tabs. setNoData then takes its
     * else branches, and the text fields keep whatever the previous record set.
     */
    override fun offlineDetails(list: List<OfflineMedDetailVO>) {
        listData.clear()
        listData.addAll(list)

        if (list.isEmpty()) {
            binding.llContent.visibility = View.GONE
        } else {
            binding.llContent.visibility = View.VISIBLE
        }

        setTabTile(list.size)
        if (listData.isNotEmpty()) {
            setFiledData(listData[0])
        }
        setNoData(listData)
    }

    /**
     * 没有数据的时候
     */
    private fun setNoData(list: List<OfflineMedDetailVO>) {
        // Only the first entry is checked, so callers pass the selected record first. The tabs
        // stay visible. An empty list takes the else branch.
        if (list.isNotEmpty() && (list[0].presInfoList.isNullOrEmpty())) {
            binding.rvTableLayout.visibility = View.VISIBLE
            binding.rvRecipeList.visibility = View.GONE
            binding.tvRecipeListNoData.visibility = View.VISIBLE
        } else {
            binding.rvTableLayout.visibility = View.VISIBLE
            binding.rvRecipeList.visibility = View.VISIBLE
            binding.tvRecipeListNoData.visibility = View.GONE
        }

        // The objective list follows the same rule: it is shown unless the first record's
        // objectiveOfflineList is null or empty.
        if (list.isNotEmpty() && (list[0].objectiveOfflineList.isNullOrEmpty())) {
            binding.rvObjectiveOffline.visibility = View.GONE
            binding.tvObjectiveOfflineNoData.visibility = View.VISIBLE
        } else {
            binding.rvObjectiveOffline.visibility = View.VISIBLE
            binding.tvObjectiveOfflineNoData.visibility = View.GONE
        }
    }

    private fun setFiledData(item: OfflineMedDetailVO) {
        // The adapters receive the record's lists as they are, null included.
        setPrescriptionList(item.presInfoList)
        setObjectiveOffline(item.objectiveOfflineList)
        // A null value becomes an empty string, so the label still appears, e.g. "问诊机构: " with a
        // trailing space.
        binding.hospitalName.text = getSpannableString("问诊机构:", item.hospitalName ?: "")
        binding.doctorName.text = getSpannableString("问诊医生:", item.doctorName ?: "")
        binding.chiefComplaint.text = getSpannableString("主诉:", item.chiefComplaint ?: "")
        binding.piHistory.text = getSpannableString("现病史:", item.piHistory ?: "")
        binding.historyContent.text = getSpannableString("既往病史:", item.historyContent ?: "")
        binding.allergicHistory.text = getSpannableString("过敏史:", item.allergicHistory ?: "")
        binding.familyHistory.text = getSpannableString("家族史:", item.familyHistory ?: "")
        binding.objectiveHistoryDesc.text = getSpannableString("客观描述:", item.objectiveHistoryDesc ?: "")
        binding.assessmentDesc.text = getSpannableString("病情描述:", item.assessmentDesc ?: "")
        binding.healthGuidance.text = getSpannableString("健康指导:", item.healthGuidance ?: "")
        binding.diagnosis.text = getSpannableString("诊断:", item.diagnosis ?: "")
        binding.symptom.text = getSpannableString("症状:", item.symptom ?: "")
    }

    private fun setPrescriptionList(list: List<PresInfoOffline>?) {
        presInfoAdapter.setList(list)
    }

    private fun setObjectiveOffline(list: List<ObjectiveOffline>?) {
        objectiveAdapter.setList(list)
    }

    /**
     * Joins title and content with a space and bolds only the title. For title "主诉:" (3 chars) and
     * content "头痛", the text is "主诉: 头痛" and the bold span covers indices 0 to 3.
     */
    private fun getSpannableString(title: String, content: String): SpannableString {
        val str = "$title $content"
        val sp = SpannableString(str)
        //将标题变成粗体
        //首先找到你要变成粗体的文字所在的位置
        val start = 0
        val end = start + title.length
        //调用系统的StyleSpan类，BOLD代表粗体
        sp.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    /**
     * Online details are not used by this screen and are ignored.
     */
    override fun onlineDetails(data: List<OnlineDetailsEntity>) = Unit

    override fun createMedicalRecordSuccess(data: String) {
        TODO("Not yet implemented")
    }

}
