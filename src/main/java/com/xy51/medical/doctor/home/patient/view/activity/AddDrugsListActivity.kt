package com.xy51.medical.doctor.home.patient.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.databinding.ActivityAddDrugsListBinding
import com.xy51.medical.doctor.home.entity.DrugListEntity
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.patient.contract.AddDrugsListContract
import com.xy51.medical.doctor.home.patient.presenter.AddDrugsListPresenter
import com.xy51.medical.doctor.home.patient.view.activity.adapter.PatientDrugAdapter
import com.xy51.medical.doctor.home.patient.view.activity.adapter.SelectJbAdapter
import com.xy51.medical.doctor.home.view.activity.EditDoseActivity

/**
 * Adding one western drug to a prescription or template. Extra "medicineType": the kind of drugs the order may have
 * (the caller also passes "patientId", which the list does not need). Drugs are listed page by page, by category (tap again to show all) and by name; a tap loads the drug's
 * usual usage and opens EditDoseActivity with it, whose "paramDose" is handed back as this screen's result.
 */
class AddDrugsListActivity : BaseMVPListActivity<AddDrugsListPresenter, ActivityAddDrugsListBinding>(),
    AddDrugsListContract.View {
    private val cateAdapter by lazy { SelectJbAdapter().apply { isSelect = true } }
    private val adapter by lazy { PatientDrugAdapter() }
    private var medicineType = 1
    private var categoryId = ""
    private var page = 1

    private val doseLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, it.data)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("添加药品")
        medicineType = intent.getIntExtra("medicineType", 1)
        binding.rvCate.adapter = cateAdapter
        recyclerView.adapter = adapter
        cateAdapter.setOnItemClickListener { _, _, position ->
            val item = cateAdapter.data[position]
            val chosen = !item.isSelect
            cateAdapter.data.forEach { it.isSelect = false }
            item.isSelect = chosen
            cateAdapter.notifyDataSetChanged()
            categoryId = if (chosen) item.id ?: "" else ""
            refresh()
        }
        adapter.setOnItemClickListener { _, _, position -> presenter.drugUsage(adapter.data[position]) }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) refresh()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    override fun obtainData() {
        presenter.drugTypes()
        refresh()
    }

    private fun load() = presenter.skuList(page, medicineType, categoryId, binding.etSearch.text.toString().trim())

    private fun refresh() {
        page = 1
        load()
    }

    override fun cateSuccess(list: List<IdAndNameEntity>) {
        cateAdapter.setList(list)
    }

    override fun success(list: List<DrugListEntity>) {
        if (page > 1) adapter.addData(list) else adapter.setList(list)
        rootRefresh.finish(list, adapter)
    }

    /** The drug with its usual usage, to be checked and changed before it is added. */
    override fun usageSuccess(drug: DrugListEntity, usage: TemplateListEntity.Info) {
        doseLaunch.launch(intent(EditDoseActivity::class.java) {
            putExtra("entity", usage.copy(name = drug.name, skuName = drug.skuName, shopName = drug.shopName,
                specs = drug.specs, manufacturer = drug.manufacturer, spuId = drug.spuId, skuId = drug.skuId, total = 1))
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = refresh()

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        load()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        if (rootRefresh.isLoading && page > 1) page--
        rootRefresh.finishRefresh()
        rootRefresh.finishLoadMore()
        errorMsg?.let { show(it) }
    }
}
