/*
 * Shows the doctor's own profile page. The header is filled from the cached user info in SPUtil.
 * Below it are a grid of main menu items and a grid of common settings, and each item is routed by
 * its label text. initView runs first: it injects the ARouter services, binds both adapters and
 * wires the click handlers. Each onResume refreshes user info through userInfoTask, then fills or
 * hides the header and asks the presenter for unread, scheduling and price data. The presenter
 * answers through the IMeView callbacks, which update the unread badge and patch menu items in
 * place. Profile-dependent actions first check for an empty name and show the authentication
 * bottom sheet instead.
 */
package com.xy51.medical.doctor.home.view.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.MeContract
import com.xy51.medical.doctor.home.databinding.ActivityHomeBinding
import com.xy51.medical.doctor.home.entity.DoctorMsgEntity
import com.xy51.medical.doctor.home.entity.IntroEntity
import com.xy51.medical.doctor.home.entity.MenuEntity
import com.xy51.medical.doctor.home.entity.SchedulingAndPresNoPassEntity
import com.xy51.medical.doctor.home.presenter.MePresenter
import com.xy51.medical.doctor.home.view.activity.ArticleListActivity
import com.xy51.medical.doctor.home.view.activity.CommonDrugsActivity
import com.xy51.medical.doctor.home.view.activity.ConsultationActivity
import com.xy51.medical.doctor.home.view.activity.TemplateListActivity
import com.xy51.medical.doctor.home.view.adapter.MenuAdapter
import com.xy51.medical.doctor.home.view.adapter.MenuBottomAdapter
import com.xy51.medical.doctor.login_export.service.LoginService
import com.lannevan.home_export.service.IMService
import com.draneria.base.task.Callback
import com.draneria.base.task.userInfoTask
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.setSpanSize
import com.draneria.image_glide.GlideUtil.loadImageCircle
import com.draneria.mvp.BaseMVPFragment
import com.draneria.utils.ScreenUtils

class MeFragment : BaseMVPFragment<MePresenter, ActivityHomeBinding>(), MeContract.IMeView {

    /**
     * Adapter for the main menu grid; its data list is what schedulingAndPresNoPass and
     * handleDiagnosisService scan and patch in place.
     */
    private val menuAdapter by lazy {
        MenuAdapter()
    }
    /**
     * Adapter for the common settings grid, filled from commSettingMenu in initMenu.
     */
    private val commMenuAdapter by lazy {
        MenuBottomAdapter()
    }
    /**
     * Holds the most recent authentication bottom sheet; showAuthDialog overwrites it on each call
     * and onResume dismisses it, so only the latest sheet is tracked.
     */
    var dialog: Dialog? = null
    var authDialog:Dialog? = null

    /**
     * Set by the generated ARouter injector when initView calls inject; null before that.
     */
    var imService: IMService? = null

    var loginService: LoginService? = null

    /**
     * Menu item that onResume removes from the main menu when the account's identity fields do not
     * qualify for it; removal happens only if the adapter's data contains it.
     */
    private val auditListEntity: MenuEntity by lazy(LazyThreadSafetyMode.NONE) {
        MenuEntity(R.drawable.home_icon_audit, getString(R.string.home_menu_audit_title))

    }

    /**
     * Initial main menu items. The label strings double as the keys the click handler switches on,
     * so changing a label here also needs the matching branch changed. Built without locking,
     * which relies on access from a single thread.
     */
    private val menuList by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf(
            MenuEntity(R.drawable.home_icon_diagnosis, "问诊记录"),
            MenuEntity(R.drawable.home_prescription_records, "处方记录"),
            MenuEntity(R.drawable.home_consultation_services, "问诊服务"),
            MenuEntity(R.drawable.home_my_income, "我的收入")
        )
    }

    /**
     * Settings grid items; as with menuList, each label is matched verbatim in the click handler,
     * and a label with no branch does nothing when clicked.
     */
    private val commSettingMenu by lazy {
        mutableListOf(
            MenuEntity(R.drawable.home_icon_template, "处方模板"),
            MenuEntity(R.drawable.home_icon_drugs, "常开药品"),
            MenuEntity(R.drawable.home_icon_quick_phrases, "快捷用语"),
            MenuEntity(R.drawable.home_icon_my_patient, "我的患者"),
            MenuEntity(R.drawable.home_icon_my_review, "我的评价"),
            MenuEntity(R.drawable.home_icon_my_auth, "我的认证"),
            MenuEntity(R.drawable.home_icon_my_signature, "我的签名"),
            MenuEntity(R.drawable.home_icon_help_center, "帮助中心"),
            MenuEntity(R.drawable.home_icon_article, "文章中心"),
            MenuEntity(R.drawable.home_icon_account_setting, "账号设置")
        )
    }

    /**
     * inject runs first so imService and loginService are set before later code can use them; menu
     * and click setup follow.
     */
    override fun initView(view: View,savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        initMenu()
        initClick()
    }

    private fun loadData() {
        // Asks the presenter for the doctor message list with the argument 3; it is called only
        // after user info loads successfully in onResume.
        presenter.doctorMsgList(3)
    }


    private fun initMenu() {
        binding.includeMenu.rvMenu.adapter = menuAdapter
        menuAdapter.setList(menuList)

        binding.includeCommSetting.rvMenu.adapter = commMenuAdapter
        commMenuAdapter.setList(commSettingMenu)


        // Gate: when cached user info exists but its name is null or empty, the auth sheet appears
        // and navigation is skipped; when the user info itself is null, the click goes through.
        menuAdapter.setOnItemClickListener { adapter, _, position ->
            SPUtil.userInfoEntity?.let {
                if (it.name.isNullOrEmpty()) {
                    showAuthDialog()
                    return@setOnItemClickListener
                }
            }

            // The clicked item's label selects the destination, either a direct Activity intent or
            // an ARouter path.
            val entity: MenuEntity = adapter.getItem(position) as MenuEntity
            when (entity.content) {
                "问诊记录" -> {
                    startActivity(Intent(activity, ConsultationActivity::class.java))
                }
                "处方记录" -> {
                    ARouter.getInstance().build("/home/recordPageActivity").navigation()
                }
                "问诊服务" -> {
                    ARouter.getInstance().build("/mine/diagnosisServiceActivity").navigation()
                }
                "我的收入" -> {
                    ARouter.getInstance().build("/mine/incomeActivity").navigation()
                }
            }
        }

        commMenuAdapter.setOnItemClickListener { adapter, _, position ->
            SPUtil.userInfoEntity?.let {
                if (it.name.isNullOrEmpty()) {
                    showAuthDialog()
                    return@setOnItemClickListener
                }
            }
            val entity: MenuEntity = adapter.getItem(position) as MenuEntity
            when (entity.content) {
                "处方模板" -> {
                    startActivity(Intent(activity, TemplateListActivity::class.java))
                }
                "常开药品" -> {
                    startActivity(Intent(activity, CommonDrugsActivity::class.java))
                }
                "快捷用语" -> {
                    ARouter.getInstance().build("/mine/quickActivity").navigation()
                }
                "账号设置" -> {
                    ARouter.getInstance().build("/mine/settingActivity").navigation()
                }
                "帮助中心" -> {
                    ARouter.getInstance().build("/mine/aboutActivity").navigation()
                }
                "我的认证" -> {
                    ARouter.getInstance().build("/mine/authActivity").navigation()
                }
                "我的评价" -> {
                    ARouter.getInstance().build("/mine/commentsActivity").navigation()
                }
                "我的患者" -> {
                    ARouter.getInstance().build("/patient/myPatientActivity").navigation()
                }
                "我的签名" -> {
                    // No navigation happens here; signatureIsImage is the view callback that
                    // chooses which signature screen opens.
                    presenter.getDoctorSignature()
                }
                "文章中心" -> {
                    startActivity(Intent(activity, ArticleListActivity::class.java))
                }
            }
        }
    }

    private fun initClick() {
        binding.tvAuth.setOnClickListener {
            SPUtil.userInfoEntity?.let {
                if (it.name.isNullOrEmpty()) {
                    showAuthDialog()
                    return@setOnClickListener
                }
            }
            // Status 0 opens the auth change screen; any other value, including null when no user
            // info is cached, opens the auth screen.
            val status = SPUtil.userInfoEntity?.qualificationsStatus
            if (status == 0){
                ARouter.getInstance().build("/mine/authChangeActivity").navigation()
            }else{
                ARouter.getInstance().build("/mine/authActivity").navigation()
            }

        }
        // Unlike the other entries, the message button has no name check.
        binding.btnMessage.setOnClickListener {
            ARouter.getInstance().build("/mine/messageActivity").navigation()
        }

        binding.ivUser.setOnClickListener {
            // Does nothing when user info or its status is null, or when the status is not 0, 1 or
            // 2. Status 0 with no name opens the editor with type 1. Status 0 with a name, or
            // status 2, opens the info screen with type 2, and status 1 opens it with type 1.
            SPUtil.userInfoEntity?.qualificationsStatus?.let {
                when(it){
                    0 -> {
                        if (SPUtil.userInfoEntity?.name.isNullOrEmpty()){
                            ARouter.getInstance().build("/mine/userInfoEditorActivity").withString("title", "填写个人信息").withInt("type",1).navigation()
                        } else {
                            ARouter.getInstance().build("/mine/userInfoActivity").withString("title", "个人信息").withInt("type",2).navigation()
                        }
                    }
                    1 -> {
                        ARouter.getInstance().build("/mine/userInfoActivity").withString("title", "个人信息").withInt("type",1).navigation()
                    }
                    2 -> {
                        ARouter.getInstance().build("/mine/userInfoActivity").withString("title", "个人信息").withInt("type",2).navigation()
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Closes a sheet left from a previous visit before user info is refreshed, since the
        // success path may show a new one.
        dialog?.dismiss()
        // The presenter calls at the end of this method are issued whatever this task's outcome.
        userInfoTask(callback = object : Callback{
            override fun success() {
                loadData()
                SPUtil.userInfoEntity?.apply {
                    this.name.let{
                        // An empty name means the profile is incomplete. The auth sheet shows, the
                        // identity views turn invisible but keep their space, and the three tips
                        // appear. Otherwise the reverse applies, plus one of the two doctor type
                        // tags is shown.
                        if (it.isNullOrEmpty()){
                            showAuthDialog()
                            binding.llHeadInfo.visibility = View.INVISIBLE
                            binding.ivUser.visibility = View.INVISIBLE
                            binding.tvUserName.visibility = View.INVISIBLE
                            binding.tvUserJobName.visibility = View.INVISIBLE
                            binding.tvUserHospital.visibility = View.INVISIBLE
                            binding.tvTip.visibility = View.VISIBLE
                            binding.tvTip3.visibility = View.VISIBLE
                            binding.tvTip2.visibility = View.VISIBLE
                        }else{
                            binding.llHeadInfo.visibility = View.VISIBLE
                            binding.ivUser.visibility = View.VISIBLE
                            binding.tvUserName.visibility = View.VISIBLE
                            binding.tvUserJobName.visibility = View.VISIBLE
                            binding.tvUserHospital.visibility = View.VISIBLE
                            // medicinerType 1 shows one tag; any other value, null included, shows
                            // the other.
                            if (medicinerType == 1){
                                binding.tvWestDoctor.visibility = View.VISIBLE
                                binding.tvChineseTag.visibility = View.GONE
                            }else{
                                binding.tvWestDoctor.visibility = View.GONE
                                binding.tvChineseTag.visibility = View.VISIBLE
                            }

                            binding.tvTip.visibility = View.GONE
                            binding.tvTip3.visibility = View.GONE
                            binding.tvTip2.visibility = View.GONE
                        }
                    }

                    // The audit item is removed unless identityType is 1 or identityDoctorType is
                    // 1; for example, identityType 2 with identityDoctorType null removes it.
                    if (identityType != 1){
                        if (identityDoctorType == null || identityDoctorType != 1){
                            //隐藏审方列表
                            if (menuAdapter.data.contains(auditListEntity)){
                                menuAdapter.remove(auditListEntity)
                            }
                        }
                    }

                    // A null avatar is passed as an empty string.
                    binding.ivUser.loadImageCircle(avatar?:"", ScreenUtils.dp2px(30f))
                    binding.tvUserName.text = name

                    binding.tvUserJobName.text = titleName

                    binding.tvUserHospital.text = workingHospitalName

                    // Status 0 and any unknown value, null included, get the same unauthenticated
                    // label; 1, 2 and 9 each get their own.
                    binding.tvAuth.text = when (qualificationsStatus) {
                        0 -> "未认证"
                        1 -> "认证中"
                        2 -> "已认证"
                        9 -> "认证失败"
                        else -> "未认证"
                    }

                    // answerTime goes through a string template, so a null value is rendered as
                    // the text null.
                    val reTimeValue = String.format(
                        getString(R.string.home_re_time_value),
                        "${answerTime}"
                    )

                    val evaluateValue = String.format(
                        getString(R.string.home_evaluate_value),
                        goodRate
                    )


                    // Only the last character of the formatted text is scaled: for a 6-character
                    // string the span covers index 5 to 6 at half size.
                    binding.tvReTimeValue.setSpanSize(
                        String = reTimeValue,
                        IndexStart = reTimeValue.length - 1,
                        IndexEnd = reTimeValue.length,
                        textSizeMultiple = 0.5f
                    )

                    binding.tvReceiveNumberValue.text = "$serviceCount"

                    // Same approach for the rating, with the last character at 0.6 of the size.
                    binding.tvEvaluateValue.setSpanSize(
                        String = evaluateValue,
                        IndexStart = evaluateValue.length - 1,
                        IndexEnd = evaluateValue.length,
                        textSizeMultiple = 0.6f
                    )
                }
            }

            // On failure the identity views are shown and the tips hidden, but no text is set, so
            // the views keep whatever values they already had.
            override fun onError() {
                binding.llHeadInfo.visibility = View.VISIBLE
                binding.ivUser.visibility = View.VISIBLE
                binding.tvUserName.visibility = View.VISIBLE
                binding.tvUserJobName.visibility = View.VISIBLE
                binding.tvUserHospital.visibility = View.VISIBLE
                binding.tvTip.visibility = View.GONE
                binding.tvTip3.visibility = View.GONE
                binding.tvTip2.visibility = View.GONE
            }
        })

        presenter.unRead()
        presenter.getSchedulingAndPresNoPass()
        presenter.priceGet()
    }

    /**
     * Does nothing when the fragment has no activity. The sheet is not cancelable, so one of the
     * two buttons must close it. The positive one also opens the profile editor with type 1, the
     * same route the avatar uses for status 0 without a name.
     */
    fun showAuthDialog() {
        activity?.let {
            dialog = MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                cancelable(false)
                title(text = "提示")
                message(text = "医师等医疗从业人员需完善资质认证,才可解锁问诊等全部功能")
                positiveButton(text = "立即认证") {
                    dismiss()
                    ARouter.getInstance().build("/mine/userInfoEditorActivity").withString("title", "填写个人信息").withInt("type",1).navigation()
                }
                negativeButton(text = "我再想想") {
                    dismiss()
                }
            }
        }
    }

    override fun obtainData() {

    }

    override fun homeListSuccess(data: String) {
    }

    override fun certified() {
    }

    override fun notCertified() {
    }

    /**
     * Counts above 99 are capped in the badge: 120 shows 99+, 7 shows 7, and 0 or any negative
     * count hides it.
     */
    override fun unRead(count: Int) {
        if (count > 0) {
            binding.tvUnRead.visibility = View.VISIBLE
            if (count > 99) {
                binding.tvUnRead.text = "99+"
            } else {
                binding.tvUnRead.text = count.toString()
            }
        } else {
            binding.tvUnRead.visibility = View.GONE
        }
    }

    override fun listIntro(list: MutableList<IntroEntity>?) {

    }

    override fun doctorMsgList(list: MutableList<DoctorMsgEntity>?) {

    }

    override fun schedulingAndPresNoPass(entity: SchedulingAndPresNoPassEntity?) {
        // Finds the prescription record item by its label and sets its flag to the reported count
        // of rejected prescriptions, or 0 when the entity or value is null; the badge text is set
        // on every call, whatever the flag.
        menuAdapter.data.forEachIndexed { index, menuEntity ->
            if (menuEntity.content == "处方记录"){
                menuEntity.flag = entity?.presNoPass ?: 0
                menuEntity.badgeText = "有驳回"
                menuAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun signatureIsImage(isImage: Boolean) {
        // True opens the signature manager; false opens the other signature screen.
        if (isImage){
            ARouter.getInstance().build("/mine/signatureManagerActivity").navigation()

        }else{
            ARouter.getInstance().build("/mine/signatureActivity").navigation()
        }
    }

    override fun handleDiagnosisService(isOpen: Boolean) {
        menuAdapter.data.forEachIndexed { index, menu ->
            if (menu.content == "问诊服务"){
                // An open service gives flag 0 and a closed one gives 1; the badge text is set
                // either way.
                menu.flag = if (isOpen) 0 else 1
                menu.badgeText = "未开启"
                menuAdapter.notifyItemChanged(index)
            }
        }
    }
}
