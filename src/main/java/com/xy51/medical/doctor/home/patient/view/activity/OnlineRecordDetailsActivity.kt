/*
 * Shows the details of one online consultation record, loaded by `id` through the presenter. After
 * `initView` sets up a horizontal tab strip, `obtainData` asks the presenter for the record, and
 * the presenter answers through `onlineDetails`. Each returned entity becomes one prescription
 * tab, and picking a tab fills the detail fields from the matching entity. `tabList` and
 * `listData` are kept index-aligned, so tab i always shows `listData[i]`. Generating a medical
 * record opens a web page through `signLaunch`, and coming back from that page reloads the
 * details.
 */
package com.xy51.medical.doctor.home.patient.view.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xy51.medical.doctor.home.databinding.ActivityOnllineRecordDetailsBinding
import com.xy51.medical.doctor.home.entity.TabTitleEntity
import com.xy51.medical.doctor.home.patient.contract.OnlineOfflineDetailsContract
import com.xy51.medical.doctor.home.patient.presenter.OnlineOfflineDetailsPresenter
import com.xy51.medical.doctor.home.patient.view.activity.adapter.OnlineOfflineTabLayoutAdapter
import com.xy51.medical.doctor.patient_export.entity.Document
import com.xy51.medical.doctor.patient_export.entity.OfflineMedDetailVO
import com.xy51.medical.doctor.patient_export.entity.OnlineDetailsEntity
import com.draneria.base.activity.PdfActivity
import com.draneria.base.activity.WebActivity
import com.draneria.base.utils.intent
import com.draneria.common_ui.PictureActivity
import com.draneria.common_ui.model.PictureEntity
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.LogUtil

class OnlineRecordDetailsActivity : BaseMVPActivity<OnlineOfflineDetailsPresenter, ActivityOnllineRecordDetailsBinding>(),
    OnlineOfflineDetailsContract.View {
    /**
     * Starts as an empty string and is filled from the route extras by ARouter's inject call in
     * `initView`. `obtainData` and the `signLaunch` callback both pass it to the presenter.
     */
    @JvmField
    @Autowired
    var id: String = ""
    /**
     * One tab per entity in `listData`, rebuilt by `setTabTile` on every load; exactly one entry
     * has `isSelect` set.
     */
    private val tabList: MutableList<TabTitleEntity> = ArrayList()
    private val listData: MutableList<OnlineDetailsEntity> = ArrayList()
    private val tabAdapter: OnlineOfflineTabLayoutAdapter by lazy {
        OnlineOfflineTabLayoutAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        setTitleName("查看详情")
        initAdapter()
    }

    override fun obtainData() {
        presenter.onlineDetails(id)
    }

    private fun initAdapter() {
        binding.rvTableLayout.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvTableLayout.adapter = tabAdapter
        // Clears every flag before marking the tapped tab, so only one tab stays highlighted.
        // Indexing `listData` with the tab position works because `setTabTile` is always given
        // `data.size` right after `listData` is refilled.
        tabAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            for (entity in tabList) {
                entity.isSelect = false
            }
            tabList[i].isSelect = true
            setFiledData(listData[i])
            tabAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Replaces the previous entities rather than appending to them. The first entity is shown by
     * default, which matches tab 0 being created as selected. An empty result hides `llContent`
     * and leaves the fields as they were.
     */
    override fun onlineDetails(data: List<OnlineDetailsEntity>) {
        listData.clear()
        listData.addAll(data)
        if (data.size == 0) {
            binding.llContent.visibility = View.GONE
        } else {
            binding.llContent.visibility = View.VISIBLE
        }
        setTabTile(data.size)
        if (listData.isNotEmpty()) {
            setFiledData(listData[0])
        }
        setNoData(listData)
    }

    // Shows the empty state when the first prescription has no image
    private fun setNoData(data: List<OnlineDetailsEntity>) {
        // With an empty list, the container is made visible but stays unseen, because
        // `onlineDetails` has already hidden `llContent`.
        if (!data.isNullOrEmpty()) {
            if (data[0].imgUrl.isNullOrEmpty()) {
                binding.noData.visibility = View.VISIBLE
                binding.llContentContainer.visibility = View.GONE
            } else {
                binding.noData.visibility = View.GONE
                binding.llContentContainer.visibility = View.VISIBLE
            }
        } else {
            binding.noData.visibility = View.GONE
            binding.llContentContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Builds `size` tabs labelled with their 1-based number, with only the first selected. For
     * example, size 3 gives tabs 1, 2 and 3 with tab 1 selected. The `size > 0` guard keeps the
     * do-while from adding a tab when size is 0.
     */
    private fun setTabTile(size: Int) {
        tabList.clear()
        var i = 0
        if (size > 0) {
            do {
                val ii = i++
                tabList.add(TabTitleEntity("处方" + (ii + 1), ii == 0))
            } while (i < size)
        }
        tabAdapter.setList(tabList)
        tabAdapter.notifyDataSetChanged()
    }

    /**
     * Binds one entity to the views. Click listeners are replaced on every call so they capture
     * the currently shown item. When `downloadUrl` is null or empty, the view button is hidden and
     * the generate button and hint are shown; otherwise it is the reverse.
     */
    private fun setFiledData(item: OnlineDetailsEntity) {
        binding.seeElectronicMedicalRecord.visibility = if (item.downloadUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.seeElectronicMedicalRecordContent.visibility = if (item.downloadUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.generateElectronicMedicalRecord.visibility = if (item.downloadUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.seeElectronicMedicalRecord.setOnClickListener {
            startActivity(
                intent(PdfActivity::class.java) {
                    putExtras(PdfActivity.params(item.downloadUrl ?: "", "电子病历"))
                }
            )
        }
        binding.generateElectronicMedicalRecord.setOnClickListener {
            presenter.createMedicalRecord(item.conId.toString())
        }
        binding.conditions.text = getSpannableString("病情描述:", item.conditions ?: "")
        binding.medicalInstitutions.text = getSpannableString("既往诊疗的医疗机构:", item.medicalInstitutions ?: "")
        binding.historyContent.text = getSpannableString("既往史:", item.historyContent ?: "")
        binding.allergicHistory.text = getSpannableString("过敏史:", item.allergicHistory ?: "")
        binding.fpFertility.text = getSpannableString("生育状态及计划:", item.fpFertility ?: "")

        // Only an explicit true shows the "yes" text; false and null both show "no".
        binding.isSmoking.text = getSpannableString("是否吸烟:", if (item.isSmoking == true) "有"
        else "无")
        binding.isDrink.text = getSpannableString("是否饮酒:", if (item.isDrink == true) "有"
        else "无")
        binding.isFeritin.text = getSpannableString("是否有高血压:", if (item.isFeritin == true) "有"
        else "无")
        binding.isDislipidemia.text = getSpannableString("是否血脂异常:", if (item.isDislipidemia == true) "有"
        else "无")
        binding.isDiabetes.text = getSpannableString("是否有糖尿病:", if (item.isDiabetes == true) "有"
        else "无")

        binding.familyhis.text = getSpannableString("疾病家族史:", item.familyhis ?: "")
        binding.diagnosis.text = getSpannableString("诊断:", item.diagnosis ?: "")

        binding.symptomaticType.text = getSpannableString("症型:", item.symptomaticType ?: "")
        binding.chiefComplaint.text = getSpannableString("主诉:", item.chiefComplaint ?: "")
        binding.piHistory.text = getSpannableString("现病史:", item.piHistory ?: "")
        binding.doctorAdvice.text = getSpannableString("医嘱:", item.doctorAdvice ?: "")
        binding.ttOpinion.text = getSpannableString("处理意见:", item.ttOpinion ?: "")

        // The exact string "[]" is treated as "no documents": the title gets the fixed answer and
        // the thumbnail is hidden. Any other value, including null, leaves the answer blank and
        // keeps the thumbnail clickable.
        binding.checkDocumentsTitle.text = getSpannableString("是否已在实体医院就诊且已有明确诊断：", if (item.checkDocuments == "[]") "我有，不在身边"
        else "")

        binding.checkDocuments.visibility = if (item.checkDocuments == "[]") View.GONE
        else View.VISIBLE

        binding.imgUrlTitle.text = getSpannableString("电子处方：", "")
        binding.imgUrl.setOnClickListener {
            startActivity(
                intent(PdfActivity::class.java) {
                    putExtras(PdfActivity.params(item.imgUrl ?: ""))
                }
            )
        }

        // Parses `checkDocuments` as a JSON array of `Document`, wraps each url in a
        // `PictureEntity`, and opens the picture viewer. The elvis covers Gson returning null,
        // which happens for null input.
        binding.checkDocuments.setOnClickListener {
            val gson = Gson()
            val itemType = object : TypeToken<List<Document>>() {}.type
            val documents: List<Document> = gson.fromJson(item.checkDocuments, itemType) ?: emptyList()
            val pictures: MutableList<PictureEntity> = ArrayList()
            for (item2 in documents) {
                pictures.add(PictureEntity(item2.url))
            }
            startActivity(
                intent(PictureActivity::class.java) {
                    putExtras(PictureActivity.getParams(pictures))
                }
            )
        }
    }

    /**
     * Joins title and content with one space and bolds only the title characters. For example, a
     * 3-character title and content "X" give "title X", where characters 0 to 2 are bold and the
     * space and content are not.
     */
    private fun getSpannableString(title: String, content: String): SpannableString {
        val textBox = "$title $content"
        val spannableString = SpannableString(textBox)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Launched through `signLaunch` rather than `startActivity`, so returning from the web page
     * triggers a reload of the record.
     */
    override fun createMedicalRecordSuccess(data: String) {
        signLaunch.launch(
            intent(WebActivity::class.java) {
                putExtras(WebActivity.params(data, 8))
            }
        )
    }

    override fun offlineDetails(list: List<OfflineMedDetailVO>) {
    }

    // Reloads the details after returning from the signing page
    private val signLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result->
        LogUtil.d("signLaunch", "resultCode = ${result.resultCode}")
        // Reloads whatever the result code is, so a cancelled or a finished signing both refresh
        // the record, for instance to pick up a new `downloadUrl`.
        presenter.onlineDetails(id)
    }
}
