package com.xy51.medical.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.utils.removeZero
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.contract.CommonDrugsContract
import com.xy51.medical.doctor.home.databinding.ActivityEditDoseBinding
import com.xy51.medical.doctor.home.entity.CommonDrugEntity
import com.xy51.medical.doctor.home.entity.DrugListEntity
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.presenter.DosePresenter
import com.xy51.medical.doctor.home.view.popup.CalendarPopup

/**
 * The amount and usage of a drug before it is added to the common drugs. Extra "drugListEntity" (DrugListEntity) is
 * the drug chosen; the form starts from its usual usage. Saved, the drug is stored (addCommonDrug) and the screen
 * ends with RESULT_OK. Frequency and usage are picked from the dictionary groups pd and yf.
 */
open class DoseActivity : BaseMVPActivity<DosePresenter, ActivityEditDoseBinding>(), CommonDrugsContract.DoseView {
    protected lateinit var drug: CommonDrugEntity
    private val frequencyPopup by lazy { CalendarPopup(this) }
    private val usagePopup by lazy { CalendarPopup(this) }

    /** Where the drug is stored. */
    protected open val savePath = Api.addCommonDrug

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("用法用量")
        drug = readDrug()
        fill()
        binding.tvFrequency.setOnClickListener { frequencyPopup.showPopupWindow(it) }
        binding.tvUsage.setOnClickListener { usagePopup.showPopupWindow(it) }
        binding.btnSave.setOnClickListener { save() }
    }

    /** The drug as the screen opens with it. */
    protected open fun readDrug(): CommonDrugEntity {
        val d = intent.getParcelableExtra("drugListEntity") ?: DrugListEntity()
        return CommonDrugEntity(skuId = d.skuId, spuId = d.spuId, name = d.name, skuName = d.skuName ?: d.name, total = 1)
    }

    override fun obtainData() {
        presenter.getDict()
        presenter.drugUsage(drug.spuId ?: "")
    }

    override fun usageSuccess(usage: TemplateListEntity.Info) {
        drug = drug.copy(totalUnit = usage.totalUnit, frequency = usage.frequency, usaged = usage.usaged,
            sgDosage = usage.sgDosage, sgDosageUnit = usage.sgDosageUnit, days = usage.days)
        fill()
    }

    private fun fill() {
        binding.tvName.text = drug.skuName ?: drug.name
        binding.etTotal.setText(drug.total?.toString() ?: "")
        binding.tvTotalUnit.text = drug.totalUnit ?: ""
        binding.tvFrequency.text = drug.frequency ?: ""
        binding.etDosage.setText(drug.sgDosage.removeZero() ?: "")
        binding.etDosageUnit.setText(drug.sgDosageUnit ?: "")
        binding.tvUsage.text = drug.usaged ?: ""
        binding.etDays.setText(drug.days?.toString() ?: "")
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
        presenter.save(savePath, drug.copy(total = total, frequency = binding.tvFrequency.text.toString(), sgDosage = dosage,
            sgDosageUnit = binding.etDosageUnit.text.toString().trim(), usaged = binding.tvUsage.text.toString(), days = days))
    }

    override fun saveSuccess() {
        show("保存成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun frequency(list: List<DictionaryEntity>) = frequencyPopup.offer(list, binding.tvFrequency)

    override fun usage(list: List<DictionaryEntity>) = usagePopup.offer(list, binding.tvUsage)

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let { show(it) }
    }
}
