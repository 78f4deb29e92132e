/*
 * Runs one consultation order on a single layout, switching it between the waiting, not-started,
 * in-chat, finished and cancelled states, and hosts the group chat once the consultation is under
 * way. Assigning typeChat runs the loader for that state. The loaders read typeLayout and hzFlag,
 * so those two must hold their values before typeChat is assigned. initChat builds the chat
 * fragment, sets the call buttons in the shared chat config, and wires quick phrases and
 * prescribing into it. Presenter results come back through the public ...Success methods, and
 * accepting, returning and ending an order go through the abstract hooks that subclasses
 * implement.
 */
package com.xy51.medical.doctor.home.patient.view.activity.chat

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.qcloud.tuicore.util.PermissionRequester
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.IMStatusIds
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.quickphrases.QuickCateEntity
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.databinding.ActivityWaitForBinding
import com.xy51.medical.doctor.home.entity.ChatCardInfoEntity
import com.xy51.medical.doctor.home.entity.GroupMember
import com.xy51.medical.doctor.home.entity.HistoryRecipeEntity
import com.xy51.medical.doctor.home.entity.StatusIds
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.patient.presenter.QuickListEntity
import com.xy51.medical.doctor.home.patient.presenter.WaitForPresenter
import com.xy51.medical.doctor.home.patient.view.activity.HomePatientRecipeActivity
import com.xy51.medical.doctor.home.patient.view.activity.ReturnDiagnosisActivity
import com.xy51.medical.doctor.home.patient.view.activity.adapter.GroupMemberAdapter
import com.xy51.medical.doctor.home.patient.view.dialog.ComplaintDialog
import com.draneria.base.activity.WebActivity
import com.draneria.base.dialog.AddQuickPhrasesDialog
import com.draneria.base.entity.BaseListEntity3
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.utils.intent
import com.draneria.base.utils.removeZero
import com.draneria.mvp.base.IBasePresenter
import com.draneria.network.HttpManager
import com.draneria.utils.LogUtil
import com.draneria.utils.show
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import com.xy51.medical.doctor.home.patient.view.dialog.EndConsultDialog

abstract class ChatViewActivity<P : IBasePresenter> : BaseChatActivity<P, ActivityWaitForBinding>() {
    /**
     * Card data for the current order. The chat is started only when this is non-null, both in the
     * in-chat view and in the finished view.
     */
    var entity: ChatCardInfoEntity? = null
    /**
     * The setter redraws the screen at once. With 2, typeLayout 5 gives the waiting view but
     * typeLayout 3 gives the not-started view. 3 opens the chat, 4 gives the finished view, and 0,
     * a negative value or anything above 4 gives the cancelled view.
     */
    var typeChat = 0
        set(value) {
            field = value
            when (value) {
                1 -> loadWaitForValue() // 待接诊
                2 -> {
                    when (typeLayout) {
                        1, 5 -> loadWaitForValue() // 图文或极速
                        else -> loadOther() // 其他状态为未开始
                    }
                }
                3 -> loadChatView() // 开始接诊
                4 -> loadSuccessView() // 诊断结束
                else -> loadCancelView() // 已退诊
            }
        }

    private var mTypingRunnable: Runnable? = null

    // 为1时不显示结束按钮，也不开启音视频通话
    var hzFlag = 0

    var baseOrderId = ""
    var userId = ""
    var patientId = ""
    var baseImId = ""
    /**
     * Consultation kind. 1 and 5 hide the countdown, 2 and 3 show online members and enable audio
     * or video calls respectively, and 1 and 5 also change what the confirm button sends.
     */
    var typeLayout = 1
    var oldTitle = ""
    /**
     * Set only by initChat. Every use goes through ?., so calls made before the chat exists do
     * nothing.
     */
    var tuiGroupChatFragment: TUIGroupChatFragment? = null
    /**
     * The finished view shows the EMR card only while this is null or empty. Nothing in this class
     * assigns it.
     */
    var downloadUrl: String? = null

    /**
     * Attached to rvOnlineMember in obtainData, and its list is replaced by groupMemberSuccess.
     */
    protected val groupMemberAdapter by lazy {
        GroupMemberAdapter()
    }

    // 结束接诊回调
    val endOrderCallback = object : V2TIMSendCallback<V2TIMMessage> {
        override fun onProgress(progress: Int) {}
        // endOrder runs only after the end message has been delivered. On error the order stays
        // open and the end button keeps its handler, so the doctor can try again.
        override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
            endOrder()
        }
        override fun onError(code: Int, desc: String?) {
            LogUtil.e("结束失败，请重试  $desc")
            "结束失败，请重试".show()
        }
    }

    override fun titleLayoutView(): View {
        return View.inflate(this, R.layout.chat_title_layout, null)
    }

    /**
     * Wires the click handlers once. Which buttons are visible is left to the loaders, so these
     * handlers stay attached across state changes.
     */
    override fun obtainData() {
        loadCardInfo()
        binding.tvTitleStatus.text = "等待接诊中"
        binding.tvCancel.setOnClickListener {
            returnDiagnosisLaunch.launch(intent(ReturnDiagnosisActivity::class.java))
        }
        // For typeLayout 1 or 5 confirm sends status 1, otherwise 3. tvOther always sends 1, and
        // the return screen sends 2 with a reason.
        binding.tvConfirm.setOnClickListener {
            if (typeLayout == 1 || typeLayout == 5) {
                checkConOrder(1)
            } else {
                checkConOrder(3)
            }
        }
        binding.tvOther.setOnClickListener {
            checkConOrder(1)
        }
        binding.includeCardInfo.tvExpand.setOnClickListener {
            patientInf()
        }
        binding.clCardInfo.setOnClickListener {
            // The toggle is keyed on the button's own text, where "收起" means the card is currently
            // expanded. loadChatView resets it to the collapsed pair.
            if (binding.tvCheckCard.text == "收起") {
                binding.tvCheckCard.text = "展开"
                binding.includeCardInfo.llInfo.visibility = View.GONE
            } else {
                binding.tvCheckCard.text = "收起"
                binding.includeCardInfo.llInfo.visibility = View.VISIBLE
            }
        }
        binding.rvOnlineMember.adapter = groupMemberAdapter
        // The presenter is cast to WaitForPresenter here and in the member, phrase and
        // quick-phrase paths, so P must be that type at runtime.
        binding.includeEMRInfo.btnEmr.setOnClickListener {
            (presenter as WaitForPresenter).createCases(baseOrderId)
        }
    }

    /**
     * Request codes for the two ARouter result screens: 16 for the group picker and 17 for the
     * phrase manager. onActivityResult tells them apart.
     */
    private val requestCommon = 0x0010
    private val REQUESTCODE_MANAGER = 0x0011

    /**
     * Registered in a property initializer, so it runs during construction, before the activity is
     * started, as the result API requires. It is launched from the fragment's prescription button.
     */
    private val addRecipeLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            it.data?.getStringExtra("id")
            "处方发送成功!".show()

            // The prescribing screen hands back one signed recipe under "recipeId". If the extra is
            // missing, nothing is sent.
            it.data?.getStringExtra("recipeId")?.let { recipeInfo(it) }
        }
    }


    /**
     * On OK with a picked entry, the entry's name goes to checkConOrder with status 2. A cancelled
     * screen or a missing entity does nothing. It is launched by tvCancel and by the 退诊 bar
     * button.
     */
    private val returnDiagnosisLaunch: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val dictionary = it.data?.getParcelableExtra<DictionaryEntity>("entity")
            if (dictionary != null) {
                checkConOrder(2, dictionary.name)
            }
        }
    }

    /**
     * Does not restore tvCancel and tvConfirm, which loadOther hides. It also does not clear the
     * title drawable set by the finished and cancelled views.
     */
    private fun loadWaitForValue() {
        binding.tvTitleStatus.text = "等待接诊中"
        tvBarRight.visibility = View.GONE
        binding.tvHint.visibility = View.VISIBLE
        binding.tvOther.visibility = View.GONE
        binding.tvHintNoStart.visibility = View.GONE
        if (typeLayout == 1 || typeLayout == 5) { // 图文只保留个核对 其他都隐藏
            binding.tvCountdown.visibility = View.GONE
        } else {
            binding.tvCountdown.visibility = View.VISIBLE
        }

        // The member list is fetched fresh on every entry, for phone and video consultations only.
        if (typeLayout == 3 || typeLayout == 2) {
            binding.clOnlineMember.visibility = View.VISIBLE
            (presenter as WaitForPresenter).getGroupMember(baseOrderId)
        } else {
            binding.clOnlineMember.visibility = View.GONE
        }
        binding.includeCardInfo.llInfoView.visibility = View.VISIBLE
        // emptyView is the container that initChat fills with the chat fragment, so the chat stays
        // hidden while waiting.
        binding.emptyView.visibility = View.GONE
        binding.waitGroup.visibility = View.VISIBLE
        binding.tvFixHint.visibility = View.GONE
    }

    /**
     * In the not-started view the bar button becomes 退诊, and the accept buttons are swapped for
     * tvOther, which calls checkConOrder(1).
     */
    private fun loadOther() {
        tvBarRight.visibility = View.VISIBLE
        tvBarRight.setTextColor(Color.WHITE)
        tvBarRight.setBackgroundResource(R.drawable.home_chat_end_btn)
        tvBarRight.text = "退诊"
        tvBarRight.setOnClickListener {
            returnDiagnosisLaunch.launch(intent(ReturnDiagnosisActivity::class.java))
        }
        binding.tvTitleStatus.text = getTypeName(typeLayout)
        binding.tvHint.visibility = View.GONE
        // The hint is cleared as well as hidden.
        binding.tvHint.text = ""
        binding.tvHintNoStart.visibility = View.VISIBLE
        if (typeLayout == 1 || typeLayout == 5) { // 图文只保留个核对 其他都隐藏
            binding.tvCountdown.visibility = View.GONE
        } else {
            binding.tvCountdown.visibility = View.VISIBLE
        }
        binding.includeCardInfo.llInfoView.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
        binding.waitGroup.visibility = View.VISIBLE
        binding.tvFixHint.visibility = View.GONE
        binding.tvOther.visibility = View.VISIBLE
        binding.tvCancel.visibility = View.GONE
        binding.tvConfirm.visibility = View.GONE
    }

    private fun loadChatView() {
        // Both permission groups are requested back to back. A denial that lists any permission
        // shows a toast and closes the screen, while a grant needs nothing more.
        PermissionRequester.permission("android.permission-group.CAMERA").reason("需要授予喜健医生端相机权限，以正常使用拍摄图片视频、视频通话等功能。").callback(object : PermissionRequester.FullCallback {
            override fun onDenied(permissionsDenied: MutableList<String>?) {
                if (permissionsDenied?.isNotEmpty() == true) {
                    "请到设置中打开相机权限".show()
                    finish()
                }
            }
            override fun onGranted(permissionsGranted: MutableList<String>) {}
        }).request()
        PermissionRequester.permission("android.permission-group.MICROPHONE").reason("需要授予喜健医生端麦克风权限，以正常使用发送语音消息、拍摄视频、音视频通话等功能")
            .callback(object : PermissionRequester.FullCallback {
                override fun onDenied(permissionsDenied: MutableList<String>?) {
                    if (permissionsDenied?.isNotEmpty() == true) {
                        "请到设置中打开麦克风权限".show()
                        finish()
                    }
                }
                override fun onGranted(permissionsGranted: MutableList<String>) {}
            }).request()
        binding.tvCheckCard.text = "展开"
        binding.includeCardInfo.llInfo.visibility = View.GONE
        binding.tvOther.visibility = View.GONE
        binding.tvHintNoStart.visibility = View.GONE
        binding.tvTitleStatus.text = "正在咨询中"

        if (typeLayout == 1 || typeLayout == 5) { // 图文只保留个核对 其他都隐藏
            binding.tvCountdown.visibility = View.GONE
        } else {
            binding.tvCountdown.visibility = View.VISIBLE
        }
        // With hzFlag 1 the bar button is not set up here, so no end button is offered.
        if (hzFlag != 1) {
            tvBarRight.visibility = View.VISIBLE
            tvBarRight.setTextColor(Color.WHITE)
            tvBarRight.setBackgroundResource(R.drawable.home_chat_end_btn)
            tvBarRight.text = getString(R.string.home_chat_end)
            // replaces the 退诊 handler loadOther may have left on this button: ending sends the evaluation invitation,
            // whose callback ends the order
            tvBarRight.setOnClickListener {
                // onGo sends the end message through the fragment, and endOrderCallback then
                // finishes the order. If the fragment has not been built yet, onGo does nothing.
                // onLater only closes the dialog.
                EndConsultDialog(onGo = { tuiGroupChatFragment?.sendEndOrder(endOrderCallback) }, onLater = {})
                    .show(supportFragmentManager, "EndConsultDialog")
            }
        }
        // Starts the chat only once the card has loaded. The same call is made in loadSuccessView.
        entity?.let { chat(baseImId, it) }
        binding.waitGroup.visibility = View.GONE
        binding.tvFixHint.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
        // Runs on every entry, including the one through checkSuccess(1).
        startCountDown() // 开始倒计时
    }

    private fun loadSuccessView() {
        // Its button calls createCases, and the signed record then comes back through
        // createCasesSuccess and emrLaunch.
        binding.includeEMRInfo.llEmrInfo.visibility = if (downloadUrl.isNullOrEmpty()) View.VISIBLE else View.GONE

        binding.tvTitleStatus.text = "问诊已结束"
        entity?.let { chat(baseImId, it) }
        binding.tvOther.visibility = View.GONE
        binding.clOnlineMember.visibility = View.GONE
        binding.tvOnlineMember.visibility = View.GONE
        binding.tvHintNoStart.visibility = View.GONE
        binding.tvCountdown.visibility = View.GONE
        binding.waitGroup.visibility = View.GONE
        binding.tvFixHint.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
        // Hides input so no more messages can be sent. This does nothing if the fragment has not
        // been created.
        tuiGroupChatFragment?.goneInputView()
        // setCompoundDrawables draws nothing unless bounds are set, hence setBounds with the
        // drawable's minimum size. loadCancelView repeats this step.
        val drawable = ContextCompat.getDrawable(this, R.drawable.home_shape_gray_round)
        drawable?.setBounds(
            0, 0, drawable.minimumWidth, drawable.minimumHeight
        )
        binding.tvTitleStatus.setCompoundDrawables(drawable, null, null, null)
    }

    private fun loadCancelView() {
        binding.tvCountdown.visibility = View.GONE
        // For example, 6 gives the unpaid-expired text, 7 the order-expired text, and 9 or any
        // other value gives 已退诊.
        binding.tvTitleStatus.text = when (typeChat) {
            6 -> "未支付已过期"
            7 -> "订单咨询已过期"
            9 -> "已退诊"
            else -> "已退诊"
        }
        if (typeChat == 9) {
            binding.tvFixHint.visibility = View.VISIBLE
        }
        // Only the setter reaches here, with 0 or a value outside 1 to 4, so in practice this
        // excludes only 0. typeChat 0 shows the title without the gray dot, while 6 shows it.
        if (typeChat != 0 && 1 != typeChat && 2 != typeChat && 3 != typeChat) {
            val drawable = ContextCompat.getDrawable(this, R.drawable.home_shape_gray_round)
            drawable?.setBounds(
                0, 0, drawable.minimumWidth, drawable.minimumHeight
            )
            binding.tvTitleStatus.setCompoundDrawables(drawable, null, null, null)
        }
    }


    /**
     * A null message skips the toast after the base handling.
     */
    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.show()
    }

    // 初始化聊天页面
    override fun initChat(chatInfo: ChatInfo, entity: ChatCardInfoEntity) {
        // The complaint button in the title bar is rewired each time initChat runs.
        titleLayout.findViewById<View>(R.id.tvBarRightRight).setOnClickListener {
            ComplaintDialog().show(supportFragmentManager, "ComplaintDialog")
        }

        // The fragment reads the chat info from its arguments, so the bundle is attached before
        // the transaction.
        val bundle = Bundle()
        bundle.putSerializable("chatInfo", chatInfo)

        val fragment = TUIGroupChatFragment()
        tuiGroupChatFragment = fragment
        fragment.arguments = bundle


        // Each chat gets a new GroupChatPresenter. Its prescription-status listener hands the id
        // string to getPresStatus.
        val presenter = GroupChatPresenter()
        presenter.initListener()
        presenter.setChatForPresListener { getPresStatus(it) }
        fragment.setPresenter(presenter)
        // The config is reached statically rather than through the fragment, and every branch sets
        // the audio, video and rp flags, so settings from an earlier chat do not carry over. For
        // example, hzFlag 0 with typeLayout 2 gives audio on, video off and rp disabled.
        if (hzFlag == 1) {
            TUIChatConfigs.getConfigs().generalConfig.setEnableAudioCall(false) //取消语音按钮
            TUIChatConfigs.getConfigs().generalConfig.setEnableVideoCall(false) //取消视频语音按钮
            TUIChatConfigs.getConfigs().generalConfig.setRpDisable(false)
        } else {
            TUIChatConfigs.getConfigs().generalConfig.setRpDisable(true)
            when (typeLayout) {
                2 -> { // 电话问诊
                    TUIChatConfigs.getConfigs().generalConfig.setEnableAudioCall(true) //设置语音按钮可以点击
                    TUIChatConfigs.getConfigs().generalConfig.setEnableVideoCall(false) //取消视频语音按钮
                }
                3 -> { // 视频问诊
                    TUIChatConfigs.getConfigs().generalConfig.setEnableAudioCall(false) //取消语音按钮
                    TUIChatConfigs.getConfigs().generalConfig.setEnableVideoCall(true) //设置视频语音按钮可以点击
                }
                else -> { // 快,极速，图文
                    TUIChatConfigs.getConfigs().generalConfig.setEnableAudioCall(false) //取消语音按钮
                    TUIChatConfigs.getConfigs().generalConfig.setEnableVideoCall(false) //取消视频语音按钮
                }
            }
        }
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of that change not being restored.
        supportFragmentManager.beginTransaction().replace(R.id.empty_view, fragment).commitAllowingStateLoss()
        // onPhrasesData asks the presenter for categories, which cateListSuccess passes back to
        // the panel. A "manager" click opens the phrase manager, and any other type opens the add
        // dialog for the clicked group.
        fragment.setOnCommonLangListener(object : InputView.OnPhraseListener {
            override fun onPhrasesData() {
                (this@ChatViewActivity.presenter as WaitForPresenter).getCateList()
            }
            override fun onPhraseClick(type: String?, groupName: String, groupID: String) {
                if (type == "manager") {
                    routeQuick()
                } else {
                    showAddPhrasesDialog(groupName, groupID)
                }
            }
        })
        // The prescribing screen gets the card, order, user and patient ids, and its result is
        // handled by addRecipeLaunch.
        fragment.setOnClickRp {
            addRecipeLaunch.launch(intent(HomePatientRecipeActivity::class.java) {
                putExtras(HomePatientRecipeActivity.getParams(entity, baseOrderId, userId, patientId))
            })
        }
    }

    /**
     * Only code 200 with non-null data updates the message adapter, each StatusIds becoming an
     * IMStatusIds with the same id and status. Errors and other codes are dropped silently.
     */
    private fun getPresStatus(ids: String) {
        HttpManager.instance.instanceRetrofit(ApiHome::class.java).getPresStatus(ids).compose(HttpManager.rxUd()).subscribe(object : Observer<BaseListEntity3<StatusIds>> {
            override fun onComplete() {}
            override fun onError(e: Throwable) {}
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseListEntity3<StatusIds>) {
                if (t.code == 200) {
                    t.data?.let { res ->
                        val remoteData = res.map { it -> IMStatusIds(it.id, it.status) }

                        tuiGroupChatFragment?.chatView?.mAdapter?.updatePresStatus(remoteData)
                    }
                }
            }
        })
    }

    /**
     * 发送处方
     */
    fun sendRecipe(
        id: String, name: String, diagnosis: String, infos: MutableList<TemplateListEntity.Info>? = null, herbalChild: HistoryRecipeEntity.HerbalChild? = null
    ) {
        // Builds three strings for the recipe card sent by the fragment. Herbal text comes first,
        // and drug text is appended after it.
        var title = ""
        var describe = ""
        var drugCount = ""
        var isHasRecipe = false
        // Each herb is written as name, amount and unit followed by 、 with nothing between herbs,
        // so two herbs give something like "X10g、Y5g、". describe joins the preparation fields with
        // ；, where frying 0 gives 自煎 and creamFormulaFlag 0 gives 非膏方.
        herbalChild?.let { herbal ->
            title = herbal.herbalChildList?.joinToString("") { "${it.name}${it.num}${it.uiSdunit}、" } ?: ""
            describe = "${if (herbal.frying == 0) "自煎" else "代煎"}" + "；" + herbal.dosageFormName +
                    "；" + herbal.decoctingMethod +
                    "；" + herbal.frequency +
                    "；" + herbal.dosageValue +
                    "；" + herbal.dosage + "剂" +
                    "；" + herbal.executeDay + "天；" + (if (herbal.creamFormulaFlag == 0) "非膏方" else "膏方")
        }
        // Each drug appends name plus specs to title and its usage to describe, with no separator
        // between drugs. drugCount is overwritten each time, so totals 2 then 3 leave "*3".
        // isHasRecipe becomes true only when infos has at least one item.
        infos?.forEach {
            isHasRecipe = true
            title = title + it.name + it.specs

            // When removeZero returns null, the single amount is left out and only the unit is
            // appended.
            describe = describe + (it.usaged + "，" + it.frequency + "，一次" + (it.sgDosage.removeZero() ?: "") + it.sgDosageUnit)
            drugCount = "*" + it.total
        }
        tuiGroupChatFragment?.sendRecipe(id, name, diagnosis, title, describe, drugCount, isHasRecipe)
    }

    private fun sendTextMessage(message: String) { //发送文本消息
        tuiGroupChatFragment?.sendTextMessage(message)
    }

    /**
     * Handles the outcome of an accept check. 1 opens the chat, 3 shows the not-started view, and
     * anything else sets RESULT_OK and closes. typeChat itself is not changed here.
     */
    fun checkSuccess(status: Int) {
        when (status) {
            1 -> loadChatView() // 开始接诊
            3 -> loadOther() // 待接诊
            else -> {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Called from loadChatView on every entry into the chat view.
     */
    abstract fun startCountDown()

    /**
     * Called from obtainData and again whenever the EMR screen returns.
     */
    abstract fun loadCardInfo()

    /**
     * Runs only after the end message has been sent successfully.
     */
    abstract fun endOrder()

    /**
     * Opened by the card's expand button.
     */
    abstract fun patientInf()

    // 检查能不能接诊
    abstract fun checkConOrder(status: Int, reason: String? = null)

    // 处方信息
    abstract fun recipeInfo(id: String = "")

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the group picked on screen 16 into the open add-phrase dialog. A missing name or
        // id returns before the dialog is touched.
        if (requestCode == requestCommon && resultCode == RESULT_OK) {
            if (data != null) {
                if (dialog != null) {
                    val name = data.getStringExtra("groupName") ?: return
                    val groupID = data.getStringExtra("groupID") ?: return
                    dialog?.setGroup(name, groupID)

                }
            }
        }
        // Categories are refetched after the phrase manager closes, whatever its result code.
        if (requestCode == REQUESTCODE_MANAGER) (presenter as WaitForPresenter).getCateList() // 如果从自定义的界面返回则需要重新刷新参数
    }

    /**
     * Holds the latest add-phrase dialog so the group picker's result can reach it. Each
     * showAddPhrasesDialog call replaces it.
     */
    var dialog: AddQuickPhrasesDialog? = null

    private fun routeQuick() {
        // Opens the phrase manager with selectType 2 under request code 17.
        ARouter.getInstance().build("/mine/quickActivity").withInt("selectType", 2).navigation(this, REQUESTCODE_MANAGER)
    }

    /**
     * Empty id and content make this a new phrase in the clicked group. Closing asks for
     * confirmation: confirm dismisses both dialogs, cancel dismisses only the prompt, and touching
     * outside the prompt does not close it.
     */
    private fun showAddPhrasesDialog(groupName: String, groupID: String) {
        dialog = AddQuickPhrasesDialog(groupName = groupName, groupID = groupID, id = "", content = "", cbSelectGroup = { groupName, groupID ->
            ARouter.getInstance().build("/mine/quickSelectGroupActivity").withString("groupName", groupName).withString("groupID", groupID)
                .navigation(this@ChatViewActivity, requestCommon)
        }, cbSave = { cid, _, content ->
            (presenter as WaitForPresenter).addQuick(QuickListEntity(cid, content))
        }, cbClose = {
                MaterialDialog(activity).title(text = "温馨提示").message(text = "当前编辑的内容未保存，确定退出？").positiveButton(text = "确认") {

                    dialog?.dismiss()
                    it.dismiss()
                }.negativeButton(text = "取消") {
                        it.dismiss()
                    }.cancelOnTouchOutside(false).show()
            })
        // dialog was assigned just above, so !! cannot fail here.
        dialog!!.show(supportFragmentManager, "AddQuickPhrasesDialog")
    }

    // 快捷回复分类交给输入框的面板
    fun cateListSuccess(list: MutableList<QuickCateEntity>) {
        // Hands the categories requested by the phrase panel back to the fragment's input panel.
        tuiGroupChatFragment?.setQuickPhrasesData(list)
    }

    fun groupMemberSuccess(list: MutableList<GroupMember>) {
        // Replaces the whole member list rather than merging into it.
        groupMemberAdapter.setList(list)
    }

    // 电子病历签署页；签完回来重新读卡片，已有病历时卡片收起
    fun createCasesSuccess(url: String) {
        // Opens the EMR page in WebActivity with the returned url and the fixed argument 8.
        emrLaunch.launch(intent(WebActivity::class.java) { putExtras(WebActivity.params(url, 8)) })
    }

    /**
     * Reloads the card whatever the result code, so the EMR state on the card is refreshed after
     * signing or backing out.
     */
    private val emrLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        loadCardInfo()
    }

    /**
     * Labels for the not-started title. Layout 4 and any other value get the generic text.
     */
    private fun getTypeName(typeLayout: Int) = when (typeLayout) {
        1 -> "图文问诊未开始"
        2 -> "电话问诊未开始"
        3 -> "视频问诊未开始"
        5 -> "极速问诊未开始"
        else -> "问诊未开始"
    }
}
