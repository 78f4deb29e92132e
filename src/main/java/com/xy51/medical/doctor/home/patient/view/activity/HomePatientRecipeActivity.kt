/*
 * Builds and submits a prescription for a patient, then sends the doctor to sign it and returns
 * the signed recipe id to the caller. A western tab edits a list of TemplateListEntity.Info rows
 * in RpAdapter. A herbal tab, shown only for users whose medicinerType is 2, edits
 * HerbalDetailEntity rows in AdapterHomePatientRecipe, with options kept in paramChineseRecipe.
 * Presenter callbacks run in a chain: recipeSuccess, then recipeInfoSuccess to load an existing
 * recipe; addSuccess, then templateUpdate to open the signing page; then isSign. Child screens
 * return drugs, templates and diagnoses through activity-result launchers, and the send button
 * changes from sign mode to send mode once a signature is confirmed.
 */
package com.xy51.medical.doctor.home.patient.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.KeyboardUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.entity.ChatCardInfoEntity
import com.xy51.medical.doctor.home.entity.HerbalDetailEntity
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.xy51.medical.doctor.home.entity.MutexMapEntity
import com.xy51.medical.doctor.home.entity.RecipeEntity
import com.xy51.medical.doctor.home.entity.SelectSkuByShopEntity
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.entity.params.ParamChineseRecipe
import com.xy51.medical.doctor.home.entity.params.ParamRecipe
import com.xy51.medical.doctor.home.databinding.ActivityHomePatientRecipeBinding
import com.xy51.medical.doctor.home.patient.contract.HomePatientRecipeContract
import com.xy51.medical.doctor.home.patient.presenter.HomePatientRecipePresenter
import com.xy51.medical.doctor.home.patient.view.activity.adapter.AdapterHomePatientRecipe
import com.xy51.medical.doctor.home.patient.view.activity.adapter.RpAdapter
import com.xy51.medical.doctor.home.view.activity.EditDoseActivity
import com.xy51.medical.doctor.home.view.activity.HistoryRecipeActivity
import com.xy51.medical.doctor.home.view.activity.WesternTemplateActivity
import com.xy51.medical.doctor.home.view.popup.CalendarPopup
import com.draneria.base.activity.WebActivity
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.age
import com.draneria.base.utils.f2y
import com.draneria.base.utils.intent
import com.draneria.base.utils.sex
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import jp.wasabeef.recyclerview.animators.FadeInAnimator

/**
 * Implements the contract View, so the presenter drives the screen by calling the overridden
 * callbacks below, such as recipeSuccess, addSuccess, templateUpdate and isSign.
 */
class HomePatientRecipeActivity :
    BaseMVPActivity<HomePatientRecipePresenter, ActivityHomePatientRecipeBinding>(),
    HomePatientRecipeContract.View {

    /**
     * Public plain Java field whose name matches a getParams bundle key. It supplies the patient
     * name, sex, birthday and conditions to initViewData, and the birthday again in
     * recipeInfoSuccess.
     */
    @JvmField
    var chatCardInfoEntity: ChatCardInfoEntity? = null
    /**
     * Passed to getRecipeId in loadData and carried in every ParamRecipe that is submitted.
     */
    @JvmField
    var orderId = ""
    /**
     * Sent to AddDrugsListActivity under the extra key "patientId", and to the herbal picker and
     * history screens under "userId".
     */
    @JvmField
    var userId = ""
    /**
     * Set just before the signing page opens. onResume clears it and asks the presenter once
     * whether the recipe is signed; signLaunch can also ask on a RESULT_OK return.
     */
    private var isSignActivity = false
    @JvmField
    var patientId = ""
    /**
     * Index of the western row whose dose is being edited. It is written before EditDoseActivity
     * opens and read by editDrugLaunch to choose which row to replace.
     */
    private var position = 0
    /**
     * Stays null until recipeInfoSuccess. Its fromType of 2 makes the sign button call
     * changeRecipe instead of sendRecipe.
     */
    private var recipeEntity: RecipeEntity? = null
    /**
     * Empty until recipeSuccess or addSuccess sets it. It is used for change requests, isSignPre
     * and the result that btnSend hands back.
     */
    var recipeId = ""
    /**
     * Request codes for the ARouter quick-text screens; onActivityResult matches them to fill the
     * complaint field or the opinion field.
     */
    private val requestAppeal = 16
    private val requestSolve = 32
    /**
     * Shop of the herbal list. It is updated by herbal add and template results and by
     * recipeInfoSuccess, and sent out again with the herbal picker, the herbal template request
     * and each herbal submit.
     */
    private var chineseShopId = ""
    private var chineseShopName = ""
    /**
     * Defaults to 1 until recipeSuccess replaces it; it is forwarded to AddDrugsListActivity.
     */
    private var medicineType = 1

    /**
     * Replaces the row at position with the edited dose. A cancelled result or a missing
     * "paramDose" extra leaves the list unchanged.
     */
    private val editDrugLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val paramDose =
                it.data?.getParcelableExtra<TemplateListEntity.Info>("paramDose") ?: return@registerForActivityResult
            adapter.setData(position, paramDose)
        }
    }

    /**
     * Appends one returned dose row to the western list. Nothing changes unless the result is
     * RESULT_OK and carries "paramDose".
     */
    private val addWestDrugLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val paramDose =
                it.data?.getParcelableExtra<TemplateListEntity.Info>("paramDose") ?: return@registerForActivityResult
            adapter.addData(paramDose)
        }
    }

    /**
     * Appends the picked herbs, records their shop, copies mutex signatures onto conflicting rows,
     * then refreshes the delete group and the total.
     */
    private val addChineseDrugLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val items = it.data?.getParcelableArrayListExtra<HerbalDetailEntity>("items")
                ?: return@registerForActivityResult
            chineseShopId = it.data?.getStringExtra("shopId") ?: ""
            chineseShopName = it.data?.getStringExtra("shopName") ?: ""
            // May be absent, in which case no signatures are copied.
            val mutexMapEntity = it.data?.getSerializableExtra("mutexMapEntity") as? MutexMapEntity
            mDrugsAdapter.apply {
                addData(items)
                // Drugs that conflict with a newly added item take over that item's mutex signature
                data.forEachIndexed { index, herbalDetailEntity ->
                    mutexMapEntity?.map?.forEach { map ->
                        if (map.value.contains(herbalDetailEntity.skuName)) {
                            // Position of the newly added item whose skuId equals the mutex key. A
                            // result of -1 means the key is not among the new items, and the copy
                            // is skipped. For example, with key "s1" listing skuName "X", every
                            // row named X takes the signature of the new item whose skuId is "s1".
                            val index2 = items.indexOfFirst { map.key == it.skuId }
                            if (index2 >= 0 && items.size > index2)
                                data[index].doctorMutexSignature = items[items.indexOfFirst { map.key == it.skuId }].doctorMutexSignature
                        }
                    }
                }
            }
            // The delete group is shown only while at least one herb is listed.
            if (mDrugsAdapter.data.isEmpty()) {
                binding.includeChinese.delGroup.visibility = View.GONE
            } else {
                binding.includeChinese.delGroup.visibility = View.VISIBLE
            }
            // The total is the sum of num times price over all herbs, formatted by f2y. For
            // example, rows with num 3 at price 150 and num 1 at price 200 give 650.
            binding.includeChinese.tvPrice.text = "金额：${mDrugsAdapter.data.sumOf { it.num * it.price }.f2y()}"
        }
    }

    /**
     * Template results have two branches. Type 0 replaces the western list outright. Any other
     * type, or a missing type, takes the herbal branch, where the herbs go to
     * presenter.selectSkuByShop and come back re-priced through the selectSkuByShop callback.
     */
    private val templateLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val type = it.data?.extras?.getInt("type")
            // A result without extras gives a null type and falls into the herbal branch. There
            // the null list returns before any field changes.
            if (type==0){
                val data = it.data?.extras?.getParcelableArray("list")?.filterIsInstance<TemplateListEntity.Info>()
                    ?: return@registerForActivityResult
                adapter.setList(data)
            }else{
                val data = it.data?.extras?.getParcelableArray("list")?.filterIsInstance<HerbalDetailEntity>()
                    ?: return@registerForActivityResult
                chineseShopId = it.data?.getStringExtra("shopId") ?: ""
                chineseShopName = it.data?.getStringExtra("shopName") ?: ""
                // Guards the nullable type before the presenter call, because the list can still
                // be present when "type" is missing.
                if (type != null) {
                    presenter.selectSkuByShop(data, chineseShopId, type)
                }
            }

            // Both diagnosis values default to empty strings, so a template without them clears
            // the diagnosis text and tag.
            val name = it.data?.extras?.getString("name") ?: ""
            val code = it.data?.extras?.getString("code") ?: ""

            binding.editDiagnosis.text = name
            binding.editDiagnosis.setTag(R.id.tag_view_content_id, code)
        }
    }

    /**
     * A chosen history recipe is passed straight back to this activity's caller and the screen
     * closes; the form itself is never filled from history.
     */
    private val historyLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, it.data)
            finish()
        }
    }

    /**
     * Returning from the signing page with RESULT_OK asks the presenter whether the recipe is now
     * signed; the answer arrives in isSign.
     */
    private val signLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            presenter.isSignPre(recipeId)
        }
    }

    /**
     * Raw JSON string last returned by SelectZdActivity. It is passed back when that screen
     * reopens.
     */
    var select = ""
    private val selectJbLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            select = it.data?.getStringExtra("select") ?: return@registerForActivityResult
            // The returned JSON is an object whose every value is an array of IdAndNameEntity. The
            // arrays are flattened in the parsed object's iteration order. For example,
            // {"a":[{name N1, code C1}],"b":[{name N2, code C2}]} gives the text "N1,N2" and the
            // tag "C1|C2".
            val parseObject = JSONObject.parseObject(select)
            val toMutableMap = parseObject.toMutableMap().mapValues { map ->
                JSONArray.parseArray(JSONObject.toJSONString(map.value), IdAndNameEntity::class.java).toMutableList()
            }
            val entityList = mutableListOf<IdAndNameEntity>()
            toMutableMap.forEach {
                entityList.addAll(it.value)
            }
            // Names are shown joined by commas. Codes go into the view tag joined by "|", and the
            // send and change methods read that tag as the diagnosis code.
            binding.editDiagnosis.text = entityList.map { it.name }.joinToString(",")
            binding.editDiagnosis.setTag(R.id.tag_view_content_id, entityList.map { it.code }.joinToString("|"))
        }
    }

    companion object {
        /**
         * Builds the launch bundle. Its keys match the public fields orderId, userId, patientId
         * and chatCardInfoEntity.
         */
        fun getParams(
            chatCardInfoEntity: ChatCardInfoEntity,
            orderId: String,
            userId: String,
            patientId: String,
        ): Bundle {
            val bundle = Bundle()
            bundle.putParcelable("chatCardInfoEntity", chatCardInfoEntity)
            bundle.putString("orderId", orderId)
            bundle.putString("userId", userId)
            bundle.putString("patientId", patientId)
            return bundle
        }
    }

    /**
     * Western prescription rows.
     */
    private val adapter by lazy { RpAdapter() }
    /**
     * Herbal rows; its data also feeds paramChineseRecipe.herbalChildList on submit.
     */
    private val mDrugsAdapter by lazy { AdapterHomePatientRecipe() }

    /**
     * Option popups for frequency, decocting method and dosage method. The frequency, jianfa and
     * fufa callbacks fill them once dictionaries arrive from presenter.getDict.
     */
    private val frequencyPopup by lazy { CalendarPopup(this) }
    private val jfPopup by lazy { CalendarPopup(this) }
    private val ffPopup by lazy { CalendarPopup(this) }

    override fun initView(savedInstanceState: Bundle?) {
        // Injection runs before initViewData reads chatCardInfoEntity.
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.home_issued_prescription))

        // Adjusts the content layout so fields stay reachable when the soft keyboard opens.
        KeyboardUtils.fixAndroidBug5497(this)
        // Adapters are attached before initViewData and before any presenter result can call
        // setList on them.
        initAdapter()

        initViewData()
    }

    private fun initViewData() {
        // Tab 0 (western) always exists; tab 1 (herbal) is added only when the stored user's
        // medicinerType is 2.
        val tabEntity = arrayListOf<CustomTabEntity>().apply {
            add(object : CustomTabEntity {
                override fun getTabTitle(): String = "西药"
                override fun getTabSelectedIcon(): Int = 0
                override fun getTabUnselectedIcon(): Int = 0
            })
        }
        val userInfoEntity = SPUtil.userInfoEntity
        val integer = userInfoEntity?.medicinerType
        if (integer == 2) {
            tabEntity.add(object : CustomTabEntity {
                override fun getTabTitle(): String = "中药"
                override fun getTabSelectedIcon(): Int = 0
                override fun getTabUnselectedIcon(): Int = 0
            })
        }
        binding.tlTitle.setTabData(tabEntity)
        binding.tlTitle.setOnTabSelectListener(object : OnTabSelectListener {
            // Switching tabs only swaps which section is visible and relabels the add button. Both
            // lists keep their contents, and only the current tab's list is submitted.
            override fun onTabSelect(position: Int) {
                if (position == 0) {
                    binding.includeWest.root.visibility = View.VISIBLE
                    binding.includeChinese.root.visibility = View.GONE
                    binding.tvAddRp.text = getString(R.string.home_add_drug)
                } else {
                    binding.includeChinese.root.visibility = View.VISIBLE
                    binding.includeWest.root.visibility = View.GONE
                    binding.tvAddRp.text = getString(R.string.home_add_drug_chinese)
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        binding.tvName.text = chatCardInfoEntity?.patientName
        // Sex 1 gets one label; any other value, null included, gets the other.
        binding.tvSex.text = if (chatCardInfoEntity?.sex == 1) "男" else "女"
        binding.tvAge.text = chatCardInfoEntity?.birthday?.age() ?: ""
        // Checks the displayed age for the young-child warning.
        flageAge(binding.tvAge.text.toString())
        binding.editAppeal.setText(chatCardInfoEntity?.conditions ?: "")
        // Starts the diagnosis code tag at an empty string rather than null, so submits read ""
        // until a diagnosis is chosen.
        binding.editDiagnosis.setTag(R.id.tag_view_content_id, "")
        // Opens the diagnosis picker with the previous selection; the result is handled by
        // selectJbLaunch.
        binding.editDiagnosis.setOnClickListener {
            selectJbLaunch.launch(
                intent(SelectZdActivity::class.java) {
                    putExtra("select", select)
                }
            )
        }
    }

    /**
     * Strips every non-digit and reads the remaining digits as one integer. Below 6, the under-six
     * warning is appended to the tips. For example, "5岁" gives 5 and shows the warning. Text that
     * is empty or has no digits leaves the tips unchanged.
     */
    private fun flageAge(flageStr: String) {
        if (flageStr.isNotEmpty()) {
            // Digits are joined, not separated: "3岁2月" becomes 32.
            val isNum = "[^0-9]".toRegex().replace(flageStr, "")
            if (isNum.isNotEmpty()) {
                val parseInt = isNum.toInt()
                if (parseInt < 6) {
                    binding.tvTips.text = getString(R.string.home_recipe_tips) + "当前患者输入低龄儿童（<6岁），开具处方前请确认患者有监护人和相关专业医师陪伴。"
                } else {
                    binding.tvTips.text = getString(R.string.home_recipe_tips)
                }

            }
        }
    }

    /**
     * Starts loading, wires the listeners, and puts the send button into sign mode through
     * btnSign.
     */
    override fun obtainData() {
        loadData()
        // The shared add button uses the flow of the current tab.
        binding.tvAddRp.setOnClickListener {
            if (binding.tlTitle.currentTab == 0) {
                addWestDrug()
            } else {
                addChineseDrug()
            }
        }
        btnSign()
        binding.tvAppealMore.setOnClickListener {
            // Uses a request code, so the picked text arrives in onActivityResult, not in a
            // launcher.
            ARouter.getInstance().build("/mine/quickActivity").withInt("selectType", 2)
                .navigation(this, requestAppeal)
        }
        binding.tvSolveMore.setOnClickListener {
            ARouter.getInstance().build("/mine/quickActivity").withInt("selectType", 2)
                .navigation(this, requestSolve)
        }

        // The western and herbal template buttons open the same template screen, told apart by
        // type 0 or 1. The herbal request also carries the current shop.
        binding.includeWest.tvRecipeTemplate.setOnClickListener {
            templateLaunch.launch(
                intent(WesternTemplateActivity::class.java) {
                    putExtra("type", 0)
                }
            )
        }
        binding.includeWest.tvAddDrug.setOnClickListener {
            addWestDrug()
        }
        // The history screen is told the user and which kind of recipe to list, 0 for western and
        // 1 for herbal.
        binding.includeWest.tvRecipeHistory.setOnClickListener {
            historyLaunch.launch(
                intent(HistoryRecipeActivity::class.java) {
                    putExtra("userId", userId)
                    putExtra("type", 0)
                }
            )
        }
        binding.includeChinese.tvRecipeTemplate.setOnClickListener {
            templateLaunch.launch(
                intent(WesternTemplateActivity::class.java) {
                    putExtra("type", 1)
                    putExtra("shopId", chineseShopId)
                }
            )
        }
        binding.includeChinese.tvAddDrug.setOnClickListener {
            addChineseDrug()
        }
        binding.includeChinese.tvRecipeHistory.setOnClickListener {
            historyLaunch.launch(
                intent(HistoryRecipeActivity::class.java) {
                    putExtra("userId", userId)
                    putExtra("type", 1)
                }
            )
        }
        // checkOne sets frying to 1 and checkTwo sets it to 0. recipeInfoSuccess checks the
        // matching button and afterwards assigns frying directly from the loaded recipe.
        binding.includeChinese.rbGroup.setOnCheckedChangeListener { _, i ->
            if (i == R.id.checkOne) {
                paramChineseRecipe.frying = 1
            } else if (i == R.id.checkTwo) {
                paramChineseRecipe.frying = 0
            }
        }
        // checkOne2 sets dosageForm to 0 and checkTwo2 sets it to 1.
        binding.includeChinese.rbGroup2.setOnCheckedChangeListener { _, i ->
            if (i == R.id.checkOne2) {
                paramChineseRecipe.dosageForm = 0
            } else if (i == R.id.checkTwo2) {
                paramChineseRecipe.dosageForm = 1
            }
        }

        // Each popup is anchored to the option label that was tapped; its item click writes both
        // name and id into paramChineseRecipe.
        binding.includeChinese.tvFrequency.setOnClickListener {
            frequencyPopup.showPopupWindow(it)
        }
        binding.includeChinese.tvJf.setOnClickListener {
            jfPopup.showPopupWindow(it)
        }
        binding.includeChinese.tvFf.setOnClickListener {
            ffPopup.showPopupWindow(it)
        }
    }

    /**
     * The userId is sent under the key "patientId", together with medicineType from recipeSuccess
     * or the default of 1.
     */
    private fun addWestDrug() {
        addWestDrugLaunch.launch(
            intent(AddDrugsListActivity::class.java) {
                putExtra("patientId", userId)
                putExtra("medicineType", medicineType)
            })
    }

    /**
     * The current herbs, shop and user go to the picker. Whatever it returns is appended by
     * addChineseDrugLaunch, not used to replace the list.
     */
    private fun addChineseDrug() {
        addChineseDrugLaunch.launch(
            intent(AddDrugsChineseActivity::class.java) {
                putParcelableArrayListExtra("drugs", ArrayList(mDrugsAdapter.data))
                putExtra("shopId", chineseShopId)
                putExtra("shopName", chineseShopName)
                putExtra("userId", userId)
            }
        )
    }

    /**
     * Submits a new recipe for whichever tab is showing.
     */
    private fun sendRecipe() {
        if (binding.tlTitle.currentTab == 0) {
            sendWestRecipe()
        } else {
            sendChineseRecipe()
        }
    }

    /**
     * Checks run in order: complaint, diagnosis, at least one row, then no row with status 1. The
     * first failure shows its message and stops without calling the presenter.
     */
    private fun sendWestRecipe() {
        if (binding.editAppeal.text.toString().isEmpty()) {
            show("请输入主诉")
            return
        }
        val diagnosis = binding.editDiagnosis.text.toString()
        // The diagnosis is also treated as missing while it still equals the picker's placeholder
        // text.
        if (diagnosis.isEmpty() || diagnosis == "请选择疾病") {
            show("请选择诊断")
            return
        }

        if (adapter.data.size < 1) {
            show("请添加药品")
            return
        }

        // Rows with status 1 block submission until they are deleted.
        if (adapter.data.any { it.status == 1 }) {
            show("请先删除已下架药品")
            return
        }

        // Arguments in order: complaint, western rows, no herbal part, diagnosis text, diagnosis
        // code from the tag, advice, opinion, orderId, and null in the recipe id slot. Success
        // arrives in addSuccess.
        presenter.addRecipe(
            ParamRecipe(
                binding.editAppeal.text.toString(),
                adapter.data,
                null,
                diagnosis,
                binding.editDiagnosis.getTag(R.id.tag_view_content_id) as? String,
                binding.editAdvice.text.toString(),
                binding.editSolve.text.toString(),
                orderId,
                null
            )
        )
    }

    /**
     * Uses the same first checks as the western submit, then requires a positive dose count and a
     * frequency, decocting-method and dosage-method id. Those ids come from the popups or from a
     * loaded recipe.
     */
    private fun sendChineseRecipe() {
        if (binding.editAppeal.text.toString().isEmpty()) {
            show("请输入主诉")
            return
        }
        val diagnosis = binding.editDiagnosis.text.toString()
        if (diagnosis.isEmpty() || diagnosis == "请选择疾病") {
            show("请选择诊断")
            return
        }

        if (mDrugsAdapter.data.size < 1) {
            show("请添加药材")
            return
        }
        if (mDrugsAdapter.data.any { it.status == 1 }) {
            show("请先删除已下架药品")
            return
        }
        // Non-numeric or empty text counts as 0, so "", "abc", "0" and "-2" are all rejected here.
        if ((binding.includeChinese.etNum.text.toString().toIntOrNull() ?: 0) <= 0) {
            show("请输入剂数")
            return
        }
        if (paramChineseRecipe.frequencyId.isEmpty()) {
            show("请选择频率")
            return
        }
        if (paramChineseRecipe.decoctingMethodId.isEmpty()) {
            show("请选择煎法")
            return
        }
        if (paramChineseRecipe.dosageValueId.isEmpty()) {
            show("请选择服法")
            return
        }

        // etNum was checked as a positive number above; its text becomes the dose count.
        paramChineseRecipe.dosage = binding.includeChinese.etNum.text.toString().toInt()
        // The herb list and shop are attached to paramChineseRecipe only at submit time.
        paramChineseRecipe.herbalChildList = mDrugsAdapter.data
        paramChineseRecipe.shopId = chineseShopId
        presenter.addRecipe(
            ParamRecipe(
                binding.editAppeal.text.toString(),
                null,
                paramChineseRecipe,
                diagnosis,
                binding.editDiagnosis.getTag(R.id.tag_view_content_id) as? String,
                binding.editAdvice.text.toString(),
                binding.editSolve.text.toString(),
                orderId,
                null
            )
        )
    }

    /**
     * Resubmits an existing recipe for whichever tab is showing; btnSign chooses this path when
     * recipeEntity.fromType is 2.
     */
    private fun changeRecipe() {
        if (binding.tlTitle.currentTab == 0) {
            changeWestRecipe()
        } else {
            changeChineseRecipe()
        }
    }

    /**
     * Uses the same checks as sendWestRecipe. recipeId goes inside ParamRecipe, or null if it is
     * empty, and also as a separate argument to presenter.changeRecipe.
     */
    private fun changeWestRecipe() {
        if (binding.editAppeal.text.toString().isEmpty()) {
            show("请输入主诉")
            return
        }
        val diagnosis = binding.editDiagnosis.text.toString()
        if (diagnosis.isEmpty() || diagnosis == "请选择疾病") {
            show("请输入诊断")
            return
        }

        if (adapter.data.size < 1) {
            show("请添加药品")
            return
        }

        if (adapter.data.any { it.status == 1 }) {
            show("请先删除已下架药品")
            return
        }
        presenter.changeRecipe(
            ParamRecipe(
                binding.editAppeal.text.toString(),
                adapter.data,
                null,
                diagnosis,
                binding.editDiagnosis.getTag(R.id.tag_view_content_id) as? String,
                binding.editAdvice.text.toString(),
                binding.editSolve.text.toString(),
                orderId,
                if (recipeId.isNotEmpty()) recipeId else null
            ),
            recipeId
        )
    }

    /**
     * Uses the same checks and herbal fields as sendChineseRecipe, but calls
     * presenter.changeRecipe with recipeId both inside the params and as a separate argument.
     */
    private fun changeChineseRecipe() {
        if (binding.editAppeal.text.toString().isEmpty()) {
            show("请输入主诉")
            return
        }
        val diagnosis = binding.editDiagnosis.text.toString()
        if (diagnosis.isEmpty() || diagnosis == "请选择疾病") {
            show("请输入诊断")
            return
        }

        if (mDrugsAdapter.data.size < 1) {
            show("请添加药材")
            return
        }
        if (mDrugsAdapter.data.any { it.status == 1 }) {
            show("请先删除已下架药品")
            return
        }
        if ((binding.includeChinese.etNum.text.toString().toIntOrNull() ?: 0) <= 0) {
            show("请输入剂数")
            return
        }
        if (paramChineseRecipe.frequencyId.isEmpty()) {
            show("请选择频率")
            return
        }
        if (paramChineseRecipe.decoctingMethodId.isEmpty()) {
            show("请选择煎法")
            return
        }
        if (paramChineseRecipe.dosageValueId.isEmpty()) {
            show("请选择服法")
            return
        }

        paramChineseRecipe.dosage = binding.includeChinese.etNum.text.toString().toInt()
        paramChineseRecipe.herbalChildList = mDrugsAdapter.data
        paramChineseRecipe.shopId = chineseShopId
        presenter.changeRecipe(
            ParamRecipe(
                binding.editAppeal.text.toString(),
                null,
                paramChineseRecipe,
                diagnosis,
                binding.editDiagnosis.getTag(R.id.tag_view_content_id) as? String,
                binding.editAdvice.text.toString(),
                binding.editSolve.text.toString(),
                orderId,
                if (recipeId.isNotEmpty()) recipeId else null
            ),
            recipeId
        )
    }

    private fun initAdapter() {
        // Only views registered here reach the child-click listener.
        adapter.addChildClickViewIds(R.id.itemBtnDelete, R.id.itemBtnEditDosage)

        binding.includeWest.rvRp.itemAnimator = FadeInAnimator()
        binding.includeWest.rvRp.adapter = adapter
        // The lambda's adapter and position parameters shadow the fields of the same names.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as TemplateListEntity.Info
            when (view.id) {
                R.id.itemBtnDelete -> {
                    // After a row is removed, btnSign puts the button back into sign mode, so any
                    // edit after a signature needs a new signature.
                    adapter.removeAt(position)
                    btnSign()
                }

                R.id.itemBtnEditDosage -> {
                    // Qualified so the field is written rather than the lambda parameter;
                    // editDrugLaunch reads it when the edited dose returns.
                    this@HomePatientRecipeActivity.position = position
                    editDrugLaunch.launch(
                        activity.intent(EditDoseActivity::class.java) {
                            putExtra("entity", item)
                        }
                    )
                    // Runs as soon as the editor opens, not when it returns.
                    btnSign()
                }
            }
        }

        mDrugsAdapter.addChildClickViewIds(R.id.tvDelete)
        binding.includeChinese.rvDrug.itemAnimator = FadeInAnimator()
        binding.includeChinese.rvDrug.adapter = mDrugsAdapter
        // Deleting a herb recomputes the total with the same num times price sum used elsewhere.
        mDrugsAdapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.tvDelete -> {
                    mDrugsAdapter.removeAt(i)
                    var allPrice = 0L
                    mDrugsAdapter.data.forEach {
                        allPrice += it.num * it.price
                    }
                    binding.includeChinese.tvPrice.text = "金额：${allPrice.f2y()}"
                    btnSign()
                }
            }
        }
    }

    /**
     * Dictionaries fill the three popups. getRecipeId looks up a recipe for this order, and its
     * answer arrives in recipeSuccess.
     */
    private fun loadData() {
        presenter.getDict()
        presenter.getRecipeId(orderId)
    }

    /**
     * Stores the new id, then asks for the signing template; the answer arrives in templateUpdate.
     */
    override fun addSuccess(recipeId: String) {
        this.recipeId = recipeId
        presenter.templateUpload(recipeId)
    }

    /**
     * Replaces the whole western list.
     */
    override fun recipeDrugListSuccess(list: MutableList<TemplateListEntity.Info>) {
        adapter.setList(list)
    }

    /**
     * Stores the id and medicine type, then fetches the full recipe; the answer arrives in
     * recipeInfoSuccess.
     */
    override fun recipeSuccess(recipeId: String, medicineType:Int) {
        this.recipeId = recipeId
        this.medicineType=medicineType
        presenter.getRecipeInfo(recipeId)
    }

    /**
     * Fills the form from an existing recipe. It shows the delete buttons and the add button,
     * stops the complaint field from taking focus, and shows the right title-bar view.
     */
    override fun recipeInfoSuccess(entity: RecipeEntity) {
        this.recipeEntity = entity
        adapter.isGoneDelete = false
        mDrugsAdapter.isGoneDelete = false
        binding.tvAddRp.visibility = View.VISIBLE
        binding.editAppeal.isFocusable = false
        binding.editAppeal.isFocusableInTouchMode = false
        tvBarRight.visibility = View.VISIBLE
        entity.herbalChild?.apply {
            // Copies the loaded herbs into adapter rows. A null num or price becomes 0, and a null
            // skuId or name becomes "".
            val list = herbalChildList?.map {
                HerbalDetailEntity(
                    doctorMutexSignature = it.doctorMutexSignature,
                    num = it.num ?: 0,
                    pkUnit = it.pkUnit,
                    pkUnitId = it.pkUnitId,
                    skuId = it.skuId ?: "",
                    skuName = it.name ?: "",
                    usageId = it.usageId,
                    usaged = it.usaged,
                    price = it.price ?: 0L
                )
            }
            mDrugsAdapter.setList(list)
        }
        entity.child?.let {
            adapter.setList(it)
        }
        // A recipe that has a herbal part opens on the herbal tab.
        if (entity.herbalChild != null) {
            binding.tlTitle.currentTab = 1
            binding.includeChinese.root.visibility = View.VISIBLE
            binding.includeWest.root.visibility = View.GONE
            binding.tvAddRp.text = getString(R.string.home_add_drug_chinese)
        }
        binding.tvName.text = entity.patientName
        binding.tvSex.text = sex(entity.sex)
        // The age is still taken from chatCardInfoEntity, not from the loaded recipe.
        binding.tvAge.text = chatCardInfoEntity?.birthday?.age() ?: ""
        flageAge(binding.tvAge.text.toString())
        binding.editSolve.setText(entity.opinion ?: "")

        val diagnosis = entity.diagnosis
        // Diagnosis and complaint are overwritten only when the loaded values are non-empty;
        // otherwise the current text stays.
        if (!diagnosis.isNullOrEmpty()) {
            binding.editDiagnosis.text = diagnosis
            binding.editDiagnosis.setTag(R.id.tag_view_content_id, entity.diagnosisCode)
        }

        val chiefComplaint = entity.chiefComplaint
        if (!chiefComplaint.isNullOrEmpty()) {
            binding.editAppeal.setText(chiefComplaint)
        }

        if (mDrugsAdapter.data.isEmpty()) {
            binding.includeChinese.delGroup.visibility = View.GONE
        } else {
            binding.includeChinese.delGroup.visibility = View.VISIBLE
        }

        // A frying or dosageForm value other than 0 or 1, or a null value, leaves the radio group
        // as it was.
        if (entity.herbalChild?.frying == 1) {
            binding.includeChinese.rbGroup.check(binding.includeChinese.checkOne.id)
        } else if (entity.herbalChild?.frying == 0) {
            binding.includeChinese.rbGroup.check(binding.includeChinese.checkTwo.id)
        }
        if (entity.herbalChild?.dosageForm == 0) {
            binding.includeChinese.rbGroup2.check(binding.includeChinese.checkOne2.id)
        } else if (entity.herbalChild?.dosageForm == 1) {
            binding.includeChinese.rbGroup2.check(binding.includeChinese.checkTwo2.id)
        }
        binding.includeChinese.etNum.setText(entity.herbalChild?.dosage?.toString() ?: "")
        binding.includeChinese.tvFrequency.text = entity.herbalChild?.frequency
        binding.includeChinese.tvJf.text = entity.herbalChild?.decoctingMethod
        binding.includeChinese.tvFf.text = entity.herbalChild?.dosageValue

        // The herbal options are copied into paramChineseRecipe so a resubmit works without
        // reopening the popups. Null values become "" or 0, and empty ids then fail the submit
        // checks.
        paramChineseRecipe.frequency = entity.herbalChild?.frequency ?: ""
        paramChineseRecipe.frequencyId = entity.herbalChild?.frequencyId ?: ""
        paramChineseRecipe.decoctingMethod = entity.herbalChild?.decoctingMethod ?: ""
        paramChineseRecipe.decoctingMethodId = entity.herbalChild?.decoctingMethodId ?: ""
        paramChineseRecipe.dosageValue = entity.herbalChild?.dosageValue ?: ""
        paramChineseRecipe.dosageValueId = entity.herbalChild?.dosageValueId ?: ""
        paramChineseRecipe.dosage = entity.herbalChild?.dosage ?: 0
        paramChineseRecipe.dosageForm = entity.herbalChild?.dosageForm ?: 0
        paramChineseRecipe.frying = entity.herbalChild?.frying ?: 0
        paramChineseRecipe.shopId = entity.herbalChild?.shopId ?: ""
        chineseShopId = entity.herbalChild?.shopId ?: ""
        chineseShopName = entity.herbalChild?.shopName ?: ""
    }

    /**
     * Puts the button into sign mode. On the western tab, every row must have total, frequency,
     * sgDosage, sgDosageUnit, usaged and days set. A fromType of 2 then resubmits the recipe;
     * anything else, including a recipe that was never loaded, submits a new one.
     */
    private fun btnSign() {
        binding.btnSend.text = getString(R.string.home_go_sign)
        binding.btnSend.setOnClickListener {
            if (binding.tlTitle.currentTab == 0) {
                if (adapter.data.size > 0) {
                    adapter.data.forEach {
                        val b = (it.total != null && it.frequency.isNullOrEmpty()
                            .not() && it.sgDosage != null &&
                                !it.sgDosageUnit.isNullOrEmpty() && it.usaged.isNullOrEmpty()
                            .not() && it.days != null)

                        if (!b) {
                            show("请填写用法用量")
                            // Leaves the whole click handler, not just the current row, so nothing
                            // is submitted while any row is incomplete.
                            return@setOnClickListener
                        }
                    }
                }
            }
            if (recipeEntity?.fromType == 2) {
                changeRecipe()
            } else {
                sendRecipe()
            }
        }
    }

    /**
     * Send mode, set only after a confirmed signature. It hands recipeId back to the caller and
     * closes the screen.
     */
    private fun btnSend() {
        binding.btnSend.text = getString(R.string.home_send_recipe)
        binding.btnSend.setOnClickListener {
            setResult(
                Activity.RESULT_OK,
                intent {
                    putExtra("recipeId", recipeId)
                }
            )
            finish()
        }
    }

    /**
     * Opens the signing URL in WebActivity. The flag makes onResume recheck the signature when the
     * user comes back.
     */
    override fun templateUpdate(recipeId:String, url: String) {
        isSignActivity = true
        signLaunch.launch(intent(WebActivity::class.java) {
            putExtra("url", url)
        })
    }

    /**
     * On success, it hides the add button and both lists' delete buttons, redrawing the visible
     * rows, then switches the button to send mode. On failure the button stays in sign mode.
     */
    override fun isSign(isSign: Boolean) {
        if (isSign) {
            binding.tvAddRp.visibility = View.GONE
            adapter.isGoneDelete = true
            adapter.notifyDataSetChanged()

            mDrugsAdapter.isGoneDelete = true
            mDrugsAdapter.notifyDataSetChanged()
            btnSend()
            show("签名成功")
        } else {
            show("签名失败，请重试")
        }
    }

    /**
     * The popup lists names in the same order as the dictionary, so the tapped position also
     * indexes the dictionary entry whose name and id are stored.
     */
    override fun frequency(list: List<DictionaryEntity>) {
        frequencyPopup.adapter.setList(list.map { it.name ?: "" })
        frequencyPopup.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        frequencyPopup.adapter.setOnItemClickListener { adapter, view, position ->
            paramChineseRecipe.frequency = list[position].name ?: ""
            paramChineseRecipe.frequencyId = list[position].id ?: ""
            binding.includeChinese.tvFrequency.text = list[position].name ?: ""
            frequencyPopup.dismiss()
        }
    }

    /**
     * Same pattern as frequency, for the decocting method.
     */
    override fun jianfa(list: List<DictionaryEntity>) {
        jfPopup.adapter.setList(list.map { it.name ?: "" })
        jfPopup.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        jfPopup.adapter.setOnItemClickListener { adapter, view, position ->
            paramChineseRecipe.decoctingMethod = list[position].name ?: ""
            paramChineseRecipe.decoctingMethodId = list[position].id ?: ""
            binding.includeChinese.tvJf.text = list[position].name ?: ""
            jfPopup.dismiss()
        }
    }

    /**
     * Same pattern as frequency, for the dosage method.
     */
    override fun fufa(list: List<DictionaryEntity>) {
        ffPopup.adapter.setList(list.map { it.name ?: "" })
        ffPopup.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        ffPopup.adapter.setOnItemClickListener { adapter, view, position ->
            paramChineseRecipe.dosageValue = list[position].name ?: ""
            paramChineseRecipe.dosageValueId = list[position].id ?: ""
            binding.includeChinese.tvFf.text = list[position].name ?: ""
            ffPopup.dismiss()
        }
    }

    /**
     * Holds the herbal options set by the popups, the radio groups and recipeInfoSuccess; the
     * submit methods add the dose count, the herb list and the shop.
     */
    private var paramChineseRecipe = ParamChineseRecipe()
    /**
     * Pairs each shop SKU with each template herb by skuName. Every match keeps the herb's num and
     * mutex signature but takes the shop's skuId, unit and price, and clears the usage fields.
     * Herbs with no matching name are dropped. For example, old [A num 2, B num 1] with new [A
     * price 300] leaves one row, A num 2 price 300, for a total of 600.
     */
    override fun selectSkuByShop(
        oldList: List<HerbalDetailEntity>,
        list: List<SelectSkuByShopEntity>
    ) {
        val arrayList = arrayListOf<HerbalDetailEntity>()
        list.forEach { new ->
            oldList.forEach { old ->
                if (new.skuName == old.skuName) {
                    val it = HerbalDetailEntity(
                        doctorMutexSignature = old.doctorMutexSignature,
                        num = old.num,
                        pkUnit = new.pkUnit,
                        pkUnitId = new.pkUnitId,
                        skuId = new.skuId ?: "",
                        skuName = new.skuName,
                        usageId = null,
                        usaged = null,
                        price = new.price ?: 0L,
                    )
                    arrayList.add(it)
                }
            }
        }
        // The rebuilt list replaces the herbs already shown.
        mDrugsAdapter.setList(arrayList)
        if (mDrugsAdapter.data.isEmpty()) {
            binding.includeChinese.delGroup.visibility = View.GONE
        } else {
            binding.includeChinese.delGroup.visibility = View.VISIBLE
        }
        var allPrice = 0L
        mDrugsAdapter.data.forEach {
            allPrice += it.num * it.price
        }
        binding.includeChinese.tvPrice.text = "金额：${allPrice.f2y()}"
    }

    /**
     * Handles only the two ARouter quick-text requests. The returned text replaces the field, and
     * the cursor moves to its end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == requestAppeal) {
                binding.editAppeal.setText(data.getStringExtra("content"))
                binding.editAppeal.text?.let { binding.editAppeal.setSelection(it.length) }
            } else if (requestCode == requestSolve) {
                binding.editSolve.setText(data.getStringExtra("content"))
                binding.editSolve.text?.let { binding.editSolve.setSelection(it.length) }
            }
        }
    }

    /**
     * Runs once after the signing page opens, whatever that page returned.
     */
    override fun onResume() {
        super.onResume()
        if (isSignActivity) {
            isSignActivity = false
            presenter.isSignPre(recipeId)
        }
    }

    /**
     * Shows the presenter's error message when there is one, after the base handling.
     */
    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let { show(it) }
    }
}
