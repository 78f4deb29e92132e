/*
 * Shows herbs to pick, either one shop's whole list or the platform catalogue page by page,
 * narrowed by an optional category and the search box. A tap first passes pick's duplicate and
 * amount checks, then goes to the presenter's clash query; its answer in successDrugsMutual adds
 * the herb at once or after a confirm dialog. load reads page, drugClassId and the search text as
 * its state. mutexMap follows the picked list on every add and delete.
 */
package com.xy51.medical.doctor.home.patient.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.f2y
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.ActivityAddDrugsChineseBinding
import com.xy51.medical.doctor.home.entity.HerbalDetailEntity
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.xy51.medical.doctor.home.entity.MutexMapEntity
import com.xy51.medical.doctor.home.model.DrugsSkuPresDoctorHerbalListVo
import com.xy51.medical.doctor.home.patient.contract.AddDrugsChineseContract
import com.xy51.medical.doctor.home.patient.presenter.AddDrugsChinesePresenter
import com.xy51.medical.doctor.home.patient.view.activity.adapter.AdapterHomePatientRecipe
import com.xy51.medical.doctor.home.patient.view.activity.adapter.SelectJbAdapter
import com.xy51.medical.doctor.home.view.popup.CalendarPopup

/**
 * Adding herbs to a herbal prescription or template. Extras: "drugs" (the herbs already listed), "shopId" and
 * "shopName" (the shop whose herbs are offered; none: the platform's catalogue, page by page). A tapped herb is
 * checked against the herbs listed and picked (十八反/十九畏): a clash asks the doctor to confirm, and the herb then
 * carries the doctor's signature. The result: "items" (the herbs picked), "shopId", "shopName" and "mutexMapEntity"
 * (skuId of a picked herb → the names of the listed herbs it clashes with).
 */
class AddDrugsChineseActivity : BaseMVPListActivity<AddDrugsChinesePresenter, ActivityAddDrugsChineseBinding>(),
    AddDrugsChineseContract.View {
    private val cateAdapter by lazy { SelectJbAdapter().apply { isSelect = true } }
    /**
     * Each row shows the name, the price passed through f2y, and 元/ plus the unit, or nothing
     * after the slash when pkUnit is null.
     */
    private val adapter = object : BaseQuickAdapter<DrugsSkuPresDoctorHerbalListVo, BaseViewHolder>(R.layout.adapter_calendar_popup) {
        override fun convert(holder: BaseViewHolder, item: DrugsSkuPresDoctorHerbalListVo) {
            holder.setText(R.id.tvItem, "${item.name}  ${item.price.f2y()}元/${item.pkUnit ?: ""}")
        }
    }
    private val chosenAdapter by lazy { AdapterHomePatientRecipe() }
    private val usagePopup by lazy { CalendarPopup(this) }
    private var usage: DictionaryEntity? = null
    /**
     * The herbs already on the prescription; they are read only for the duplicate and clash checks
     * and are not returned.
     */
    private var drugs = listOf<HerbalDetailEntity>()
    /**
     * Maps the skuId of a picked herb to the names it clashes with; no entry is kept once its list
     * is empty.
     */
    private val mutexMap = HashMap<String, List<String>>()
    private var shopId = ""
    private var shopName = ""
    private var drugClassId = ""
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("添加药材")
        drugs = intent.getParcelableArrayListExtra("drugs") ?: listOf()
        shopId = intent.getStringExtra("shopId") ?: ""
        shopName = intent.getStringExtra("shopName") ?: ""
        if (shopName.isNotEmpty()) setTitleName("添加药材（$shopName）")
        binding.rvCate.adapter = cateAdapter
        recyclerView.adapter = adapter
        binding.rvChosen.adapter = chosenAdapter
        chosenAdapter.addChildClickViewIds(R.id.tvDelete)
        // Deleting a picked herb also drops it from mutexMap: its own entry goes, and its name is
        // removed from every other list. Example: A is picked, then B, which clashes with A, gives
        // {B: [A]}; deleting A empties B's list, so B's entry goes too.
        chosenAdapter.setOnItemChildClickListener { _, _, position ->
            val removed = chosenAdapter.data[position]
            mutexMap.remove(removed.skuId)
            mutexMap.entries.forEach { entry -> entry.setValue(entry.value.filter { it != removed.skuName }) }
            mutexMap.values.removeAll { it.isEmpty() }
            chosenAdapter.removeAt(position)
        }
        // Tapping the selected category unselects it and clears drugClassId, so herbs of every
        // category show again; any tap reloads from page 1.
        cateAdapter.setOnItemClickListener { _, _, position ->
            val item = cateAdapter.data[position]
            val chosen = !item.isSelect
            cateAdapter.data.forEach { it.isSelect = false }
            item.isSelect = chosen
            cateAdapter.notifyDataSetChanged()
            drugClassId = if (chosen) item.id ?: "" else ""
            refresh()
        }
        adapter.setOnItemClickListener { _, _, position -> pick(adapter.data[position]) }
        // Returns true only for the search key, so other IME actions keep their default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) refresh()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.tvUsage.setOnClickListener { usagePopup.showPopupWindow(it) }
        binding.btnConfirm.setOnClickListener {
            if (chosenAdapter.data.isEmpty()) {
                show("请选择药材")
                return@setOnClickListener
            }
            setResult(Activity.RESULT_OK, intent {
                putParcelableArrayListExtra("items", ArrayList(chosenAdapter.data))
                putExtra("shopId", shopId)
                putExtra("shopName", shopName)
                putExtra("mutexMapEntity", MutexMapEntity(HashMap(mutexMap)))
            })
            finish()
        }
    }

    override fun obtainData() {
        presenter.getDrugCategory()
        presenter.usage()
        refresh()
    }

    private fun refresh() {
        page = 1
        load()
    }

    /**
     * Without a shop, the platform catalogue is asked for page by page; with a shop, its whole
     * list comes at once and page is not sent.
     */
    private fun load() {
        val name = binding.etSearch.text.toString().trim()
        if (shopId.isEmpty()) presenter.getDrugsSkuPresDoctorHerbalList(page, drugClassId, name)
        else presenter.queryDrugsChinese(shopId, drugClassId, name)
    }

    /** A herb is taken once, in the amount entered; the clash check comes back in successDrugsMutual. */
    private fun pick(herb: DrugsSkuPresDoctorHerbalListVo) {
        // Duplicates are matched by name, across both the listed herbs and the picked ones.
        if ((drugs + chosenAdapter.data).any { it.skuName == herb.name }) {
            show("该药材已添加")
            return
        }
        // An amount that is not a number counts as 0, so it is refused like a zero or negative
        // one; for example, "abc" and "-2" both stop here.
        if ((binding.etNum.text.toString().toIntOrNull() ?: 0) <= 0) {
            show("请输入药材剂量")
            return
        }
        presenter.queryDrugsMutual(herb)
    }

    override fun successDrugsMutual(entity: DrugsSkuPresDoctorHerbalListVo, list: List<String>) {
        // A name counts as a clash only if it is in the server's list and is also listed or
        // already picked; with no clash, the herb is added without a signature.
        val clash = (drugs + chosenAdapter.data).map { it.skuName }.filter { it in list }
        if (clash.isEmpty()) {
            add(entity, null)
            return
        }
        MaterialDialog(this).title(text = "配伍禁忌")
            .message(text = "${entity.name}与${clash.joinToString("、")}属于配伍禁忌（十八反/十九畏），确认继续开具？")
            .positiveButton(text = "确认开具") {
                // The key is the skuId, or an empty key when it is null, which matches the skuId
                // the HerbalDetailEntity gets in add.
                mutexMap[entity.skuId ?: ""] = ArrayList(clash)
                // The signature is the signed-in user's name, or empty when there is none.
                add(entity, SPUtil.userInfoEntity?.name ?: "")
                it.dismiss()
            }
            .negativeButton(text = "取消") { it.dismiss() }
            .show()
    }

    private fun add(herb: DrugsSkuPresDoctorHerbalListVo, signature: String?) {
        // The amount is read from etNum when the herb is added, which after a clash means when the
        // dialog is confirmed; usage may be null, and a missing price becomes 0.
        chosenAdapter.addData(HerbalDetailEntity(signature, binding.etNum.text.toString().toInt(), herb.pkUnit, herb.pkUnitId,
            herb.skuId ?: "", herb.name, usage?.id, usage?.name, herb.price ?: 0L))
    }

    override fun success(list: List<DrugsSkuPresDoctorHerbalListVo>) {
        if (page > 1) adapter.addData(list) else adapter.setList(list)
        rootRefresh.finish(list, adapter)
        // a shop's herbs come in one list
        if (shopId.isNotEmpty()) rootRefresh.setEnableLoadMore(false)
    }

    override fun cateSuccess(list: List<IdAndNameEntity>) {
        cateAdapter.setList(list)
    }

    override fun successUsage(list: List<DictionaryEntity>) {
        usagePopup.adapter.setList(list.map { it.name ?: "" })
        usagePopup.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        usagePopup.adapter.setOnItemClickListener { _, _, position ->
            usage = list[position]
            binding.tvUsage.text = list[position].name ?: ""
            usagePopup.dismiss()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = refresh()

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        load()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // A failed load more undoes its page++, so the next attempt asks for the same page again.
        // For example, if page 3 fails, page goes back to 2 and the next load more asks for 3.
        if (rootRefresh.isLoading && page > 1) page--
        rootRefresh.finishRefresh()
        rootRefresh.finishLoadMore()
        errorMsg?.let { show(it) }
    }
}
