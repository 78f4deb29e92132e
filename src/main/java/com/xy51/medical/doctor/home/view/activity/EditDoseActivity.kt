package com.xy51.medical.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.utils.intent
import com.draneria.base.utils.removeZero
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.home.contract.EditDoseContract
import com.xy51.medical.doctor.home.databinding.ActivityEditDoseBinding
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.presenter.EditDosePresenter
import com.xy51.medical.doctor.home.view.popup.CalendarPopup

/**
 * The amount and usage of one western drug. Extra "entity" (TemplateListEntity.Info) is the row as it stands; on
 * save the row with the values entered comes back as "paramDose". Frequency and usage are picked from the
 * dictionary groups pd and yf.
 */
class EditDoseActivity : BaseMVPActivity<EditDosePresenter, ActivityEditDoseBinding>(), EditDoseContract.View {
    private lateinit var entity: TemplateListEntity.Info
    private val frequencyPopup by lazy { CalendarPopup(this) }
    private val usagePopup by lazy { CalendarPopup(this) }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("用法用量")
        entity = intent.getParcelableExtra("entity") ?: TemplateListEntity.Info()
        binding.tvName.text = entity.skuName ?: entity.name
        binding.etTotal.setText(entity.total?.toString() ?: "")
        binding.tvTotalUnit.text = entity.totalUnit ?: ""
        binding.tvFrequency.text = entity.frequency ?: ""
        binding.etDosage.setText(entity.sgDosage.removeZero() ?: "")
        binding.etDosageUnit.setText(entity.sgDosageUnit ?: "")
        binding.tvUsage.text = entity.usaged ?: ""
        binding.etDays.setText(entity.days?.toString() ?: "")
        binding.tvFrequency.setOnClickListener { frequencyPopup.showPopupWindow(it) }
        binding.tvUsage.setOnClickListener { usagePopup.showPopupWindow(it) }
        binding.btnSave.setOnClickListener { save() }
    }

    override fun obtainData() {
        presenter.getDict()
    }

    /** Checks in form order; the first gap shows its message and stops. */
    private fun save() {
        val total = binding.etTotal.text.toString().toIntOrNull()
        val dosage = binding.etDosage.text.toString().toDoubleOrNull()
        val days = binding.etDays.text.toString().toIntOrNull()
        val message = binding.doseGap()
        if (message != null) {
            show(message)
            return
        }
        val paramDose = entity.copy(total = total, frequency = binding.tvFrequency.text.toString(), sgDosage = dosage,
            sgDosageUnit = binding.etDosageUnit.text.toString().trim(), usaged = binding.tvUsage.text.toString(), days = days)
        setResult(Activity.RESULT_OK, intent { putExtra("paramDose", paramDose) })
        finish()
    }

    override fun frequency(list: List<DictionaryEntity>) = frequencyPopup.offer(list, binding.tvFrequency)

    override fun usage(list: List<DictionaryEntity>) = usagePopup.offer(list, binding.tvUsage)

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let { show(it) }
    }
}

/** The dose form's first gap, in form order, as its message; null when every field is filled. */
internal fun ActivityEditDoseBinding.doseGap(): String? {
    val total = etTotal.text.toString().toIntOrNull()
    val dosage = etDosage.text.toString().toDoubleOrNull()
    val days = etDays.text.toString().toIntOrNull()
    return when {
        total == null || total <= 0 -> "请输入开药数量"
        tvFrequency.text.isEmpty() -> "请选择用药频次"
        dosage == null || dosage <= 0 -> "请输入每次用量"
        etDosageUnit.text.isBlank() -> "请输入用量单位"
        tvUsage.text.isEmpty() -> "请选择用法"
        days == null || days <= 0 -> "请输入用药天数"
        else -> null
    }
}

/** Lists the dictionary entries in this popup; a tap writes the chosen name into [field]. */
internal fun CalendarPopup.offer(list: List<DictionaryEntity>, field: TextView) {
    adapter.setList(list.map { it.name ?: "" })
    setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
    adapter.setOnItemClickListener { _, _, position ->
        field.text = list[position].name ?: ""
        dismiss()
    }
}
