/*
 * Takes a Chinese prescription from the form to its signature. The herb rows live in the adapter,
 * the frying, form and dictionary choices live in param, and the diagnosis is kept as names in the
 * text field and codes in its tag; send reads all three into a ParamRecipe. The first store
 * returns an id through addSuccess, which keeps it in recipeId so later sends change the
 * prescription instead of adding one, and uses it to fetch the signing page. Leaving that page
 * triggers isSignPre, and isSign either ends the screen or leaves the form for another try.
 */
package com.xy51.medical.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.draneria.base.activity.WebActivity
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.utils.f2y
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.EditRecipeChineseContract
import com.xy51.medical.doctor.home.databinding.ActivityEditRecipeChineseBinding
import com.xy51.medical.doctor.home.entity.HerbalDetailEntity
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.xy51.medical.doctor.home.entity.RecipeEntity
import com.xy51.medical.doctor.home.entity.SelectSkuByShopEntity
import com.xy51.medical.doctor.home.entity.params.ParamChineseRecipe
import com.xy51.medical.doctor.home.entity.params.ParamRecipe
import com.xy51.medical.doctor.home.patient.view.activity.AddDrugsChineseActivity
import com.xy51.medical.doctor.home.patient.view.activity.SelectZdActivity
import com.xy51.medical.doctor.home.patient.view.activity.adapter.AdapterHomePatientRecipe
import com.xy51.medical.doctor.home.presenter.EditRecipeChinesePresenter
import com.xy51.medical.doctor.home.view.popup.CalendarPopup

/**
 * A Chinese prescription for the consultation orderId. Route extras: useTitle (the title), orderId, patientId,
 * appealStr (the complaint to start from), userId (the patient user, for the herb picker), entity (a RecipeEntity
 * whose diagnosis and herbal part are taken over; its herbs are priced again at its shop). Herbs come from
 * AddDrugsChineseActivity; a herb row tapped takes a usage (yf); frequency, decocting and taking come from the
 * dictionaries pd, jf, ff. Sent, the prescription is stored (added the first time, changed after that), its signing
 * page opens, and on return the sign status is polled; signed, the screen ends with RESULT_OK and "recipeId".
 */
class EditRecipeChineseActivity : BaseMVPActivity<EditRecipeChinesePresenter, ActivityEditRecipeChineseBinding>(),
    EditRecipeChineseContract.View {
    private val adapter by lazy { AdapterHomePatientRecipe() }
    /**
     * Collects the choices made outside the herb list; send adds the dose count, the herbs and the
     * shop only at the end.
     */
    private val param = ParamChineseRecipe()
    private var orderId = ""
    private var userId = ""
    /**
     * Empty until the first store succeeds; whether it is empty decides between addRecipe and
     * changeRecipe, and it is also passed inside the ParamRecipe.
     */
    private var recipeId = ""
    /**
     * The shop the herbs are priced at; replaced by whatever the herb picker or the taken-over
     * prescription reports, and sent with the prescription.
     */
    private var shopId = ""
    private var shopName = ""
    /**
     * The last diagnosis selection as returned, handed back to SelectZdActivity on the next
     * launch.
     */
    private var select = ""
    /**
     * The row whose usage popup is open; usage() writes the choice into this row.
     */
    private var usageRow = 0
    private val usagePopup by lazy { CalendarPopup(this) }
    private val frequencyPopup by lazy { CalendarPopup(this) }
    private val jfPopup by lazy { CalendarPopup(this) }
    private val ffPopup by lazy { CalendarPopup(this) }

    private val addDrugLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The result needs both RESULT_OK and an items list; backing out changes neither the rows
        // nor the shop.
        val items = it.data?.getParcelableArrayListExtra<HerbalDetailEntity>("items")
        if (it.resultCode != Activity.RESULT_OK || items == null) return@registerForActivityResult
        shopId = it.data?.getStringExtra("shopId") ?: ""
        shopName = it.data?.getStringExtra("shopName") ?: ""
        // The picker's rows are appended after the existing ones, which were also sent to it as
        // "drugs".
        adapter.addData(items)
        price()
    }

    /** "select": category id → the diseases chosen in it; shown by name, their codes joined by "|" in the tag. */
    private val diagnosisLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        select = it.data?.getStringExtra("select") ?: return@registerForActivityResult
        // Example: a select of {"k":[{"name":"A","code":"a1"},{"name":"B","code":"b2"}]} shows
        // "A,B" and tags "a1|b2".
        val chosen = JSONObject.parseObject(select).values
            .flatMap { group -> JSONArray.parseArray(JSONObject.toJSONString(group), IdAndNameEntity::class.java) }
        binding.editDiagnosis.text = chosen.joinToString(",") { e -> e.name ?: "" }
        binding.editDiagnosis.setTag(R.id.tag_view_content_id, chosen.joinToString("|") { e -> e.code ?: "" })
    }

    /** Back from the signing page, whether or not it reports a result: the sign status is asked. */
    private val signLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Runs on every return, so the status is asked even when the page was closed without
        // signing.
        presenter.isSignPre(recipeId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // An empty useTitle is treated like a missing one.
        setTitleName(intent.getStringExtra("useTitle")?.takeIf { it.isNotEmpty() } ?: "开具中药处方")
        orderId = intent.getStringExtra("orderId") ?: ""
        userId = intent.getStringExtra("userId") ?: ""
        val chinese = binding.includeChinese
        chinese.tvRecipeTemplate.visibility = View.GONE
        chinese.tvRecipeHistory.visibility = View.GONE
        chinese.rvDrug.adapter = adapter
        binding.btnSend.text = getString(R.string.home_go_sign)
        // This is set before take runs, so a passed complaint wins over the entity's
        // chiefComplaint, which fills only an empty field.
        binding.editAppeal.setText(intent.getStringExtra("appealStr") ?: "")
        // A default empty tag, so send reads "" rather than null when no diagnosis has been
        // chosen.
        binding.editDiagnosis.setTag(R.id.tag_view_content_id, "")
        intent.getParcelableExtra<RecipeEntity>("entity")?.let { take(it) }

        adapter.addChildClickViewIds(R.id.tvDelete)
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.removeAt(position)
            price()
        }
        adapter.setOnItemClickListener { _, view, position ->
            usageRow = position
            usagePopup.showPopupWindow(view)
        }
        binding.editDiagnosis.setOnClickListener {
            diagnosisLaunch.launch(intent(SelectZdActivity::class.java) { putExtra("select", select) })
        }
        chinese.tvAddDrug.setOnClickListener {
            addDrugLaunch.launch(intent(AddDrugsChineseActivity::class.java) {
                // The current rows, the shop and the patient user all go to the picker.
                putParcelableArrayListExtra("drugs", ArrayList(adapter.data))
                putExtra("shopId", shopId)
                putExtra("shopName", shopName)
                putExtra("userId", userId)
            })
        }
        // checkOne → frying 1 (代煎), checkTwo → 0; checkOne2 → dosageForm 0 (饮片), checkTwo2 → 1
        chinese.rbGroup.setOnCheckedChangeListener { _, id -> param.frying = if (id == R.id.checkOne) 1 else 0 }
        // Any checked id other than checkTwo2 gives 0.
        chinese.rbGroup2.setOnCheckedChangeListener { _, id -> param.dosageForm = if (id == R.id.checkTwo2) 1 else 0 }
        chinese.tvFrequency.setOnClickListener { frequencyPopup.showPopupWindow(it) }
        chinese.tvJf.setOnClickListener { jfPopup.showPopupWindow(it) }
        chinese.tvFf.setOnClickListener { ffPopup.showPopupWindow(it) }
        binding.btnSend.setOnClickListener { send() }
    }

    /** Takes over the diagnosis and the herbal part of [entity]; its herbs are asked for at its shop. */
    private fun take(entity: RecipeEntity) {
        if (binding.editAppeal.text.isEmpty()) binding.editAppeal.setText(entity.chiefComplaint ?: "")
        binding.editDiagnosis.text = entity.diagnosis ?: ""
        binding.editDiagnosis.setTag(R.id.tag_view_content_id, entity.diagnosisCode ?: "")
        // Without a herbal part, only the complaint and the diagnosis are taken over.
        val h = entity.herbalChild ?: return
        val chinese = binding.includeChinese
        // Both the radio buttons and param are set; param takes its values straight from the
        // entity, with null becoming 0.
        chinese.rbGroup.check(if (h.frying == 1) R.id.checkOne else R.id.checkTwo)
        chinese.rbGroup2.check(if (h.dosageForm == 1) R.id.checkTwo2 else R.id.checkOne2)
        param.frying = h.frying ?: 0
        param.dosageForm = h.dosageForm ?: 0
        chinese.etNum.setText(h.dosage?.toString() ?: "")
        chinese.tvFrequency.text = h.frequency ?: ""
        chinese.tvJf.text = h.decoctingMethod ?: ""
        chinese.tvFf.text = h.dosageValue ?: ""
        param.frequency = h.frequency ?: ""
        param.frequencyId = h.frequencyId ?: ""
        param.decoctingMethod = h.decoctingMethod ?: ""
        param.decoctingMethodId = h.decoctingMethodId ?: ""
        param.dosageValue = h.dosageValue ?: ""
        param.dosageValueId = h.dosageValueId ?: ""
        shopId = h.shopId ?: ""
        shopName = h.shopName ?: ""
        // The rows are rebuilt from the stored herbs, with a missing num or price becoming 0.
        adapter.setList(h.herbalChildList?.map {
            HerbalDetailEntity(it.doctorMutexSignature, it.num ?: 0, it.pkUnit, it.pkUnitId, it.skuId ?: "", it.name ?: "",
                it.usageId, it.usaged, it.price ?: 0L)
        })
        price()
        // Asks the shop about these herbs; selectSkuByShop then replaces their prices or drops
        // them. Without a shop, the stored prices stay.
        if (shopId.isNotEmpty()) presenter.selectSkuByShop(shopId, 1, adapter.data.map { mapOf("skuId" to it.skuId, "num" to it.num) })
    }

    override fun obtainData() = presenter.getDict()

    private fun price() {
        binding.includeChinese.delGroup.visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
        // The sum of num × price over all rows, passed through f2y. Example: rows of 10 × 50 and 5
        // × 120 give 1100 before f2y.
        binding.includeChinese.tvPrice.text = "金额：${adapter.data.sumOf { it.num * it.price }.f2y()}"
    }

    /** Checks in form order; the first gap shows its message and stops. */
    private fun send() {
        val diagnosis = binding.editDiagnosis.text.toString()
        val message = when {
            binding.editAppeal.text.isNullOrBlank() -> "请输入主诉"
            diagnosis.isEmpty() -> "请选择诊断"
            // After the herb check comes the dose count: empty or non-numeric text reads as 0 and
            // is refused, along with negatives.
            adapter.data.isEmpty() -> "请添加药材"
            (binding.includeChinese.etNum.text.toString().toIntOrNull() ?: 0) <= 0 -> "请输入剂数"
            // Dictionary choices are checked by their id in param, not by the text shown.
            param.frequencyId.isEmpty() -> "请选择频率"
            param.decoctingMethodId.isEmpty() -> "请选择煎法"
            param.dosageValueId.isEmpty() -> "请选择服法"
            else -> null
        }
        if (message != null) {
            show(message)
            return
        }
        // This cannot fail here, because the check above proved the text is a positive integer.
        param.dosage = binding.includeChinese.etNum.text.toString().toInt()
        param.herbalChildList = adapter.data
        param.shopId = shopId
        // A missing recipeId is sent as null, not as an empty string.
        val recipe = ParamRecipe(binding.editAppeal.text.toString(), null, param, diagnosis,
            binding.editDiagnosis.getTag(R.id.tag_view_content_id) as? String, binding.editAdvice.text.toString(), null,
            orderId, recipeId.ifEmpty { null })
        // Only the first send adds; once addSuccess has stored an id, every later send changes
        // that prescription.
        if (recipeId.isEmpty()) presenter.addRecipe(recipe) else presenter.changeRecipe(recipe, recipeId)
    }

    override fun addSuccess(prId: String) {
        // Kept before the template call, so the sign check and any resend use this id.
        recipeId = prId
        presenter.templateUpload(prId)
    }

    override fun templateUpdate(prId: String, url: String) {
        // Whatever the page returns, signLaunch then asks for the sign status of recipeId.
        signLaunch.launch(intent(WebActivity::class.java) { putExtra("url", url) })
    }

    override fun isSign(isSign: Boolean) {
        // If unsigned, the form stays with its recipeId, so the next send changes the stored
        // prescription and opens signing again.
        if (!isSign) {
            show("签名失败，请重试")
            return
        }
        show("签名成功")
        setResult(Activity.RESULT_OK, intent { putExtra("recipeId", recipeId) })
        finish()
    }

    /** The herbs the shop sells in place of those listed, by name; a herb it lacks drops out. */
    override fun selectSkuByShop(list: List<SelectSkuByShopEntity>) {
        // Rows are matched by skuName; a match keeps the row's num and usage but takes the shop's
        // unit, sku and price. Example: rows A and B with only A in the list leave just A, at the
        // shop's price.
        adapter.setList(adapter.data.mapNotNull { old ->
            list.firstOrNull { it.skuName == old.skuName }?.let {
                old.copy(pkUnit = it.pkUnit, pkUnitId = it.pkUnitId, skuId = it.skuId ?: "", price = it.price ?: 0L)
            }
        })
        price()
    }

    override fun usage(list: List<DictionaryEntity>) = fill(usagePopup, list) {
        // usageRow was set when the row was tapped; that row is replaced by a copy carrying the
        // new usage id and name.
        val herb = adapter.data[usageRow]
        adapter.setData(usageRow, herb.copy(usageId = it.id, usaged = it.name))
    }

    /**
     * The chosen name goes into the field, and both the name and the id go into param.
     */
    override fun frequency(list: List<DictionaryEntity>) = fill(frequencyPopup, list, binding.includeChinese.tvFrequency) {
        param.frequency = it.name ?: ""
        param.frequencyId = it.id ?: ""
    }

    override fun jianfa(list: List<DictionaryEntity>) = fill(jfPopup, list, binding.includeChinese.tvJf) {
        param.decoctingMethod = it.name ?: ""
        param.decoctingMethodId = it.id ?: ""
    }

    override fun fufa(list: List<DictionaryEntity>) = fill(ffPopup, list, binding.includeChinese.tvFf) {
        param.dosageValue = it.name ?: ""
        param.dosageValueId = it.id ?: ""
    }

    /**
     * field is optional; the herb usage writes no field, only the row.
     */
    private fun fill(popup: CalendarPopup, list: List<DictionaryEntity>, field: TextView? = null, picked: (DictionaryEntity) -> Unit) {
        popup.adapter.setList(list.map { it.name ?: "" })
        popup.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        // Each new list sets a new listener, so a tap reads the list from the latest call.
        popup.adapter.setOnItemClickListener { _, _, position ->
            field?.text = list[position].name ?: ""
            picked(list[position])
            popup.dismiss()
        }
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let { show(it) }
    }
}
