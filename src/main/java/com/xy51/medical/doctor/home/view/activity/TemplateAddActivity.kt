/*
 * Edits, shows or applies one prescription template, depending on the mode read in initView. In
 * modes 2 to 4 obtainData loads the template and detailSuccess fills the name, the diagnosis and
 * the adapter. From then on the adapter holds the drug rows for the whole screen, and the picker
 * screens add or replace rows through the result launchers. The diagnosis is kept twice: as the
 * shown names with their codes, and as the select JSON handed back to the diagnosis picker. save()
 * sends the rows as the template body, while use() returns them to the caller.
 */
package com.xy51.medical.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.TemplateAddContract
import com.xy51.medical.doctor.home.databinding.ActivityTemplateAddBinding
import com.xy51.medical.doctor.home.entity.HerbalDetailEntity
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.patient.view.activity.AddDrugsChineseActivity
import com.xy51.medical.doctor.home.patient.view.activity.AddDrugsListActivity
import com.xy51.medical.doctor.home.patient.view.activity.SelectZdActivity
import com.xy51.medical.doctor.home.presenter.TemplateAddPresenter
import com.xy51.medical.doctor.home.view.adapter.TemplateAddAdapter
import com.xy51.medical.doctor.home.view.adapter.TemplateChineseInfoAdapter
import com.xy51.medical.doctor.home.view.adapter.TemplateDetailAdapter

/**
 * A prescription template: name, diagnosis and drugs (western rows with their usage, or herbs with amounts).
 * Modes ("type"): 1 add, 2 edit, 3 view, 4 use. Adding and editing save it and end with RESULT_OK; using ends with
 * "type" (the template type), "list" (Info rows, or HerbalDetailEntity for herbs), "name" and "code" (the diagnosis).
 */
class TemplateAddActivity : BaseMVPActivity<TemplateAddPresenter, ActivityTemplateAddBinding>(), TemplateAddContract.View {

    /**
     * Builds the extras under the same keys that initView reads.
     */
    companion object {
        /** [type]: 1 add, 2 edit, 3 view, 4 use; [templateType]: 0 western, 1 herbal. */
        fun getParam(templateId: String, type: Int, templateType: Int): Bundle = Bundle().apply {
            putString("templateId", templateId)
            putInt("type", type)
            putInt("templateType", templateType)
        }
    }

    private var templateId = ""
    private var type = 1
    private var templateType = 0
    /**
     * True in modes 1 and 2 only; it decides the adapter, whether the name can be typed and
     * whether the row and add buttons are wired.
     */
    private val editable get() = type == 1 || type == 2
    /**
     * Set in initView before any launcher result can arrive; which adapter it gets depends on the
     * template type and the mode.
     */
    private lateinit var adapter: BaseQuickAdapter<TemplateListEntity.Info, *>
    /** The last diagnosis choice, given back to SelectZdActivity when it opens again. */
    private var select = ""
    /**
     * Diagnosis codes joined by "|", in the same order as the names shown.
     */
    private var diagnosisCode = ""
    /** The western row being edited in EditDoseActivity. */
    private var position = 0

    /**
     * The launchers are fields because the result API needs them registered before the activity
     * starts. The picker returns select as a JSON object whose values are arrays of diagnoses, and
     * all of them are flattened: {"a":[X/1],"b":[Y/2]} shows "X,Y" with codes "1|2". Without the
     * extra, the earlier choice stays.
     */
    private val selectLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            select = it.data?.getStringExtra("select") ?: return@registerForActivityResult
            val chosen = JSONObject.parseObject(select).values.flatMap {
                JSONArray.parseArray(JSONObject.toJSONString(it), IdAndNameEntity::class.java)
            }
            binding.tvDiagnosis.text = chosen.joinToString(",") { it.name ?: "" }
            diagnosisCode = chosen.joinToString("|") { it.code ?: "" }
        }
    }

    private val addDrugLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val info = it.data?.getParcelableExtra<TemplateListEntity.Info>("paramDose")
        if (it.resultCode == Activity.RESULT_OK && info != null) adapter.addData(info)
    }

    private val editDrugLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val info = it.data?.getParcelableExtra<TemplateListEntity.Info>("paramDose")
        // Replaces the row whose index was saved in position when EditDoseActivity was opened.
        if (it.resultCode == Activity.RESULT_OK && info != null) adapter.setData(position, info)
    }

    private val addHerbLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val items = it.data?.getParcelableArrayListExtra<HerbalDetailEntity>("items")
        if (it.resultCode == Activity.RESULT_OK && items != null) {
            // Each picked herb becomes a row whose name and skuName are both the herb's skuName,
            // with its num as total and its pkUnit as totalUnit.
            adapter.addData(items.map { herb ->
                TemplateListEntity.Info(name = herb.skuName, skuName = herb.skuName, skuId = herb.skuId, total = herb.num,
                    totalUnit = herb.pkUnit)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        templateId = intent.getStringExtra("templateId") ?: ""
        type = intent.getIntExtra("type", 1)
        templateType = intent.getIntExtra("templateType", 0)
        // The mode is clamped to the four titles: type 0 shows the add title and type 7 the use
        // title.
        setTitleName(arrayOf("新增处方模板", "编辑处方模板", "处方模板详情", "使用处方模板")[(type - 1).coerceIn(0, 3)])
        // Herbal templates use the herbal adapter in every mode; western ones use the editing
        // adapter only when editable.
        adapter = when {
            templateType == 1 -> TemplateChineseInfoAdapter()
            editable -> TemplateAddAdapter()
            else -> TemplateDetailAdapter()
        }
        binding.rvDrug.adapter = adapter
        binding.etName.isEnabled = editable
        binding.tvAddDrug.visibility = if (editable) View.VISIBLE else View.GONE
        binding.tvAddDrug.text = if (templateType == 1) "+ 添加药材" else "+ 添加药品"
        binding.btnSave.visibility = if (type == 3) View.GONE else View.VISIBLE
        binding.btnSave.text = if (type == 4) "使用模板" else "保存"
        binding.btnSave.setOnClickListener { if (type == 4) use() else save() }
        // Viewing and using stop here, so the diagnosis, the row buttons and the add button stay
        // unwired.
        if (!editable) return
        binding.tvDiagnosis.setOnClickListener {
            selectLaunch.launch(intent(SelectZdActivity::class.java) { putExtra("select", select) })
        }
        adapter.addChildClickViewIds(R.id.itemBtnEditDosage, R.id.itemBtnDelete)
        adapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.itemBtnDelete) {
                adapter.removeAt(i)
            } else {
                position = i
                editDrugLaunch.launch(intent(EditDoseActivity::class.java) { putExtra("entity", adapter.data[i]) })
            }
        }
        // a herb row is taken off by a tap
        if (templateType == 1) adapter.setOnItemClickListener { _, _, i -> adapter.removeAt(i) }
        binding.tvAddDrug.setOnClickListener {
            if (templateType == 1) {
                addHerbLaunch.launch(intent(AddDrugsChineseActivity::class.java) {
                    // The herbs already in the template go to the picker, converted by herbs().
                    putParcelableArrayListExtra("drugs", ArrayList(herbs()))
                })
            } else {
                addDrugLaunch.launch(intent(AddDrugsListActivity::class.java) { putExtra("medicineType", 1) })
            }
        }
    }

    override fun obtainData() {
        // Mode 1 starts empty; the other modes need the template loaded from templateId.
        if (type != 1) presenter.templateDetail(templateId)
    }

    /**
     * Converts rows back into herbs: a missing total becomes 0, and the name falls back from
     * skuName to name.
     */
    private fun herbs() = adapter.data.map {
        HerbalDetailEntity(null, it.total ?: 0, it.totalUnit, it.totalUnit, it.skuId ?: "", it.skuName ?: it.name ?: "", null, null, 0L)
    }

    override fun detailSuccess(entity: TemplateListEntity) {
        binding.etName.setText(entity.name ?: "")
        binding.tvDiagnosis.text = entity.diagnosis ?: ""
        diagnosisCode = entity.diagnosisCode ?: ""
        val names = entity.diagnosis?.split(",") ?: listOf()
        val codes = diagnosisCode.split("|")
        // The picker JSON is rebuilt only when names and codes pair up: "A,B" with "1|2" gives one
        // list under the key "" holding A/1 and B/2, while "A,B" with "1" leaves select as it was.
        if (names.isNotEmpty() && names.size == codes.size) {
            select = JSONObject.toJSONString(mapOf("" to names.zip(codes) { name, code -> IdAndNameEntity(name = name, code = code) }))
        }
        adapter.setList(entity.info ?: listOf())
    }

    /** Modes 1 and 2: checks in form order, then adds or changes the template. */
    private fun save() {
        val rows = adapter.data
        // The first failing check gives the message; the last two checks apply to western
        // templates only.
        val message = when {
            binding.etName.text.isBlank() -> "请输入模板名称"
            binding.tvDiagnosis.text.isEmpty() -> "请选择临床诊断"
            rows.isEmpty() -> if (templateType == 1) "请添加药材" else "请添加药品"
            templateType == 0 && rows.any { it.status == 1 } -> "请先删除已下架药品"
            templateType == 0 && rows.any { it.total == null || it.frequency.isNullOrEmpty() || it.days == null } -> "请填写用法用量"
            else -> null
        }
        if (message != null) {
            show(message)
            return
        }
        val body = JSONObject()
        // An id makes the request an update; adding sends none.
        if (type == 2) body["id"] = templateId
        body["name"] = binding.etName.text.toString().trim()
        body["diagnosis"] = binding.tvDiagnosis.text.toString()
        body["diagnosisCode"] = diagnosisCode
        // Template type 0 is sent as 1 and type 1 as 2.
        body["licenseType"] = templateType + 1
        body["info"] = rows
        if (type == 2) presenter.updateTemplate(body) else presenter.addTemplate(body)
    }

    /** Mode 4: hands the template to the prescription. */
    private fun use() {
        if (adapter.data.isEmpty()) {
            show("模板中没有药品")
            return
        }
        setResult(Activity.RESULT_OK, intent {
            putExtra("type", templateType)
            // Herbal templates come back as HerbalDetailEntity rows through herbs(), western ones
            // as the Info rows themselves.
            putExtra("list", if (templateType == 1) herbs().toTypedArray() else adapter.data.toTypedArray())
            putExtra("name", binding.tvDiagnosis.text.toString())
            putExtra("code", diagnosisCode)
        })
        finish()
    }

    override fun saveSuccess() {
        show("保存成功")
        // No data is returned; the caller only learns that a save happened.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let { show(it) }
    }
}
