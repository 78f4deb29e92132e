/*
 * Runs the doctor's side of a one-to-one consultation screen. Setting typeChat picks a layout:
 * waiting, not started, in consultation, finished, or cancelled/expired. Each layout only toggles
 * views on the shared binding, and the in-consultation and finished layouts also call the base
 * class's chat with baseImId. initChat puts a TUIChat C2C fragment into empty_view. Subclasses
 * supply the order logic through the abstract methods, and checkSuccess turns an order result back
 * into a layout. The presenter is cast to WaitForPresenter for quick-phrase calls, so subclasses
 * must use that presenter type.
 */
package com.xy51.medical.doctor.home.patient.view.activity.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.IMStatusIds
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.quickphrases.QuickCateEntity
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.databinding.ActivityWaitForBinding
import com.xy51.medical.doctor.home.entity.ChatCardInfoEntity
import com.xy51.medical.doctor.home.entity.HistoryRecipeEntity
import com.xy51.medical.doctor.home.entity.StatusIds
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.patient.presenter.QuickListEntity
import com.xy51.medical.doctor.home.patient.presenter.WaitForPresenter
import com.xy51.medical.doctor.home.patient.view.activity.HomePatientRecipeActivity
import com.xy51.medical.doctor.home.patient.view.activity.ReturnDiagnosisActivity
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

/**
 * 会话界面
 */
abstract class ChatViewC2CActivity<P : IBasePresenter> : BaseChatActivity<P, ActivityWaitForBinding>() {
    var tuiC2CChatFragment: TUIC2CChatFragment? = null
    var entity: ChatCardInfoEntity? = null
    /**
     * The setter redraws at once and reads typeLayout, so set typeLayout first. For example,
     * typeChat 2 with typeLayout 2 calls loadOther, but with typeLayout 5 it calls
     * loadWaitForValue. Every value other than 1 to 4, including 0, goes to loadCancelView.
     */
    var typeChat: Int = 0
        set(value) {
            field = value
            when (value) {
                1 -> {
                    loadWaitForValue()
                }
                2 -> {
                    if (typeLayout == 1 || typeLayout == 5) {
                        loadWaitForValue()
                    } else {
                        loadOther()
                    }

                }
                3 -> {
                    loadChatView()
                }
                4 -> { //已完成
                    loadSuccessView()
                }
                else -> { //已退诊
                    loadCancelView()
                }
            }
        }
    /**
     * baseOrderId, userId and patientId are passed to the prescription screen together with the
     * loaded card entity.
     */
    var baseOrderId: String = ""
    var userId: String = ""
    var patientId: String = ""
    var baseImId: String = ""
    var typeLayout = 1      //1 图文问诊 2 电话问诊 3 视频问诊 5 极速

    private var mTypingRunnable: Runnable? = null

    /**
     * The dialog is kept in a field so onActivityResult can pass a picked group back into the
     * dialog while it is still open.
     */
    var dialog: AddQuickPhrasesDialog? = null

    var oldTitle = ""

    /**
     * 处方跳转返回
     */
    private val addRecipeLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only RESULT_OK counts. Each id in the returned recipeIdList array is refreshed through
        // the subclass's recipeInfo. If the array is missing, only the toast shows.
        if (it.resultCode == Activity.RESULT_OK) {
            val id = it.data?.getStringExtra("id")
            "处方发送成功!".show()

            //刷新处方
            it.data?.getStringArrayExtra("recipeIdList")?.toList()?.forEach {
                recipeInfo(it)
            }
        }
    }

    /**
     * 退诊跳转
     */
    private val returnDiagnosisLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // If the result has no entity extra, nothing happens. Otherwise the entity's name is
            // the reason for checkConOrder with status 2.
            val entity = it.data?.getParcelableExtra<DictionaryEntity>("entity") ?: return@registerForActivityResult
            checkConOrder(2, entity.name)
        }
    }

    /**
     * The order is ended only after the message using this callback has been sent. On failure a
     * toast asks the doctor to retry, and the order stays open.
     */
    val endOrderCallback: V2TIMSendCallback<V2TIMMessage> = object : V2TIMSendCallback<V2TIMMessage> {
        override fun onError(code: Int, desc: String) {
            "结束失败，请重试".show()
        }

        override fun onSuccess(message: V2TIMMessage) {
            endOrder()
        }

        override fun onProgress(progress: Int) {
        }
    }

    /**
     * These request codes are for ARouter navigation results: 16 for picking a group from the
     * add-phrase dialog, 17 for the phrase management screen.
     */
    private val requestCommon = 16
    private val REQUESTCODE_MANAGER = 17
    override fun obtainData() {
        loadCardInfo()

        binding.tvTitleStatus.text = "等待接诊中"
        binding.tvCancel.setOnClickListener {
            returnDiagnosisLaunch.launch(intent(ReturnDiagnosisActivity::class.java))
        }
        binding.tvConfirm.setOnClickListener {
            // Confirm sends status 1 for typeLayout 1 and 5 and status 3 for the others. The
            // "other" button always sends 1. checkSuccess later maps 1 to the chat layout and 3 to
            // the not-started layout.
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
            // The current label text is the only record of whether the card is expanded, so the
            // label and llInfo visibility have to change together.
            if (binding.tvCheckCard.text == "收起") {
                binding.tvCheckCard.text = "展开"
                binding.includeCardInfo.llInfo.visibility = View.GONE
            } else {
                binding.tvCheckCard.text = "收起"
                binding.includeCardInfo.llInfo.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the waiting-for-acceptance layout, with tvHint visible and tvBarRight hidden.
     */
    private fun loadWaitForValue() {
        binding.tvTitleStatus.text = "等待接诊中"

        tvBarRight.visibility = View.GONE
        binding.tvHint.visibility = View.VISIBLE
        binding.tvOther.visibility = View.GONE

        binding.tvHintNoStart.visibility = View.GONE
        // The countdown is hidden for typeLayout 1 and 5 and shown for every other type. The same
        // rule is repeated in loadOther and loadChatView.
        if (typeLayout == 1 || typeLayout == 5) {
            binding.tvCountdown.visibility = View.GONE
        } else {
            binding.tvCountdown.visibility = View.VISIBLE
        }
        binding.includeCardInfo.llInfoView.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
        binding.waitGroup.visibility = View.VISIBLE
        binding.tvFixHint.visibility = View.GONE
    }

    /**
     * Shows the not-started layout. Only the "other" button stays in the bottom group, and the
     * top-right button opens the return-diagnosis screen.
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
        binding.tvHint.text = ""
        binding.tvHintNoStart.visibility = View.VISIBLE
        if (typeLayout == 1 || typeLayout == 5) {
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

    /**
     * Shows the in-consultation layout and collapses the patient card. The chat is only attached
     * if entity has already been loaded. startCountDown runs on every call.
     */
    private fun loadChatView() {
        binding.tvCheckCard.text = "展开"
        binding.includeCardInfo.llInfo.visibility = View.GONE

        binding.tvOther.visibility = View.GONE
        binding.tvHintNoStart.visibility = View.GONE
        binding.tvTitleStatus.text = "正在咨询中"
        if (typeLayout == 1 || typeLayout == 5) {
            binding.tvCountdown.visibility = View.GONE
        } else {
            binding.tvCountdown.visibility = View.VISIBLE
        }
        tvBarRight.visibility = View.VISIBLE
        tvBarRight.setTextColor(Color.WHITE)
        tvBarRight.setBackgroundResource(R.drawable.home_chat_end_btn)
        // Only the label changes here. The click listener stays whatever was set before.
        tvBarRight.text = getString(R.string.home_chat_end)
        entity?.let { chat(baseImId, it) }
        binding.waitGroup.visibility = View.GONE
        binding.tvFixHint.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
        startCountDown()
    }

    /**
     * Shows the finished layout. It hides the chat input through the fragment, if one already
     * exists, and puts a gray dot before the title.
     */
    private fun loadSuccessView() {
        binding.tvTitleStatus.text = "问诊已结束"
        entity?.let { chat(baseImId, it) }
        binding.tvOther.visibility = View.GONE
        binding.tvHintNoStart.visibility = View.GONE
        binding.tvCountdown.visibility = View.GONE
        binding.waitGroup.visibility = View.GONE
        binding.tvFixHint.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
        tuiC2CChatFragment?.goneInputView()
        val drawable = ContextCompat.getDrawable(this, R.drawable.home_shape_gray_round)
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // from its minimum size.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.tvTitleStatus.setCompoundDrawables(drawable, null, null, null)
    }

    private fun loadCancelView() {
        binding.tvCountdown.visibility = View.GONE
        // Only typeChat 6 and 7 have their own expired titles. Every other value shows the
        // returned-consultation title.
        binding.tvTitleStatus.text = when (typeChat) {
            6 -> {
                "未支付已过期"
            }
            7 -> {
                "订单咨询已过期"
            }
            else -> {
                "已退诊"
            }
        }
        // Only typeChat 9 shows the fixed hint.
        if (typeChat == 9) {
            binding.tvFixHint.visibility = View.VISIBLE
        }
        // Values 0 to 3 keep the title without the gray dot. Through the setter, only 0 reaches
        // this method from that range.
        if (typeChat == 0 || typeChat == 1 || typeChat == 2 || typeChat == 3) {

        } else {
            val drawable = ContextCompat.getDrawable(this, R.drawable.home_shape_gray_round)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvTitleStatus.setCompoundDrawables(drawable, null, null, null)
        }
    }

    override fun initChat(chatInfo: ChatInfo, entity: ChatCardInfoEntity) {
        LogUtil.i("inti chat $chatInfo")
        // A chatInfo that is not C2C is only logged, and the fragment is still built with it.
        if (!TUIChatUtils.isC2CChat(chatInfo.type)) {
            LogUtil.e("init C2C chat failed , chatInfo = $chatInfo")
        }
        val bundle = Bundle()
        bundle.putSerializable("chatInfo", chatInfo)
        val fragment = TUIC2CChatFragment()
        tuiC2CChatFragment = fragment
        fragment.arguments = bundle
        //设置 C2C 聊天 Presenter
        val c2CChatPresenter = C2CChatPresenter()

        // The presenter gets its listeners and is attached before the fragment is committed.
        c2CChatPresenter.initListener()
        fragment.setPresenter(c2CChatPresenter)
        // The fragment replaces the contents of empty_view. commitAllowingStateLoss stops the
        // commit from throwing if state has already been saved.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.empty_view, fragment)
            .commitAllowingStateLoss()
        // The fragment's prescription action opens the prescription screen, and its result comes
        // back through addRecipeLaunch.
        fragment.setOnClickRp {
            addRecipeLaunch.launch(intent(HomePatientRecipeActivity::class.java) {
                putExtras(HomePatientRecipeActivity.getParams(entity, baseOrderId, userId, patientId))
            })
        }

        // The chat presenter asks for prescription statuses by an ids string, and getPresStatus
        // answers it.
        fragment.presenter?.setChatForPresListener { getPresStatus(it) }
        fragment.setOnCommonLangListener(object : InputView.OnPhraseListener {
            override fun onPhrasesData() {
                (presenter as WaitForPresenter).getCateList()
            }
            override fun onPhraseClick(type: String?, groupName: String, groupID: String) {
                // The "manager" type opens the phrase management screen. Any other type opens the
                // add-phrase dialog for that group.
                if (type == "manager") routeQuick() else showAddPhrasesDialog(groupName, groupID)
            }
        })
    }

    /**
     * Fetches prescription statuses and, only when the code is 200, maps each one to IMStatusIds
     * and pushes them into the chat adapter. Errors are ignored, so the chat keeps the statuses it
     * already showed.
     */
    private fun getPresStatus(ids: String) {
        HttpManager.instance.instanceRetrofit(ApiHome::class.java)
            .getPresStatus(ids)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseListEntity3<StatusIds>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseListEntity3<StatusIds>) {
                    if (t.code == 200) {
                        t.data?.map { IMStatusIds(it.id, it.status) }?.let {
                            tuiC2CChatFragment?.chatView?.mAdapter?.updatePresStatus(it)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    abstract fun recipeInfo(id: String = "")

    abstract fun loadCardInfo()

    abstract fun patientInf()

    abstract fun startCountDown()

    abstract fun checkConOrder(status: Int, reason: String? = null)

    abstract fun endOrder()

    /**
     * Builds the prescription card text. For a herbal prescription, each herb adds name, amount
     * and unit followed by "、". For example, herbs A 10 g and B 5 g give "A10g、B5g、", keeping the
     * trailing mark. Its dosage is the full-width-semicolon list of preparation, form, method,
     * frequency, dose value, doses, days and paste flag.
     */
    fun sendRecipe(id: String, name: String, diagnosis: String, child: List<TemplateListEntity.Info>? = null, herbalChild: HistoryRecipeEntity.HerbalChild? = null) {
        var drugList = ""
        var dosage = ""
        var isSecretChange = 0
        var frequency = ""
        if (herbalChild != null) {
            herbalChild.herbalChildList?.forEach {
                drugList += it.name + it.num + it.uiSdunit + "、"
            }
            dosage = "${(if (herbalChild.frying != 0) "代煎" else "自煎")}；${herbalChild.dosageFormName}；${herbalChild.decoctingMethod}；${herbalChild.frequency}；${
                herbalChild.dosageValue
            }；${herbalChild.dosage}剂；${herbalChild.executeDay}天；${
                if (herbalChild.creamFormulaFlag != 0) {
                    "膏方"
                } else {
                    "非膏方"
                }
            }"

        }
        // For each template drug, the name and specs are added without a separator, and
        // isSecretChange becomes 1. frequency is overwritten each time, so the last item wins:
        // totals 2 then 3 give "*3".
        child?.forEach {
            drugList += it.name + it.specs
            isSecretChange = 1
            // If removeZero returns null, the single dose is left empty and only the unit is
            // shown.
            dosage += "${it.usaged}，${it.frequency}，一次${removeZero(it.sgDosage) ?: ""}${it.sgDosageUnit}"
            frequency = "*" + it.total
        }
        tuiC2CChatFragment?.sendRecipe(
            id, name, diagnosis, drugList, dosage, frequency, isSecretChange
        )
    }


    private fun sendTextMessage(message: String) {
        tuiC2CChatFragment?.sendTextMessage(message)
    }


    /**
     * status 为 1 时进入会话，为 3 时进入未开始界面，其余情况结束当前页面
     */
    fun checkSuccess(status: Int) {
        // Status 1 opens the chat and 3 opens the not-started layout. Any other status returns
        // RESULT_OK to the caller and closes the screen.
        when (status) {
            1 -> {
                loadChatView()
            }
            3 -> {
                loadOther()
            }
            else -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }


    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // After the base handling, a non-null error message is also shown as a toast.
        errorMsg?.let { it.show() }
    }

    private fun showAddPhrasesDialog(groupName: String, groupID: String) {
        // There are three callbacks. The first opens the group picker under requestCommon. The
        // second adds the phrase through the presenter. The third asks before throwing away
        // unsaved text, and confirming closes both dialogs.
        dialog = AddQuickPhrasesDialog(groupName, groupID, "", "",
            { name, id ->
                ARouter.getInstance().build("/mine/quickSelectGroupActivity").withString("groupName", name).withString("groupID", id).navigation(this, requestCommon)
            },
            { cid, _, content ->
                (presenter as WaitForPresenter).addQuick(QuickListEntity(cid, content))
            },
            {
                MaterialDialog(activity).title(text = "温馨提示").message(text = "当前编辑的内容未保存，确定退出？").positiveButton(text = "确认") {
                    dialog?.dismiss()
                    it.dismiss()
                }.negativeButton(text = "取消") { it.dismiss() }.cancelOnTouchOutside(false).show()
            }
        )
        // dialog was assigned just above, so the non-null assertion holds.
        dialog!!.show(supportFragmentManager, "AddQuickPhrasesDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picked group is only applied when the add-phrase dialog exists and both extras are
        // present.
        if (requestCode == requestCommon && resultCode == Activity.RESULT_OK) {
            data ?: return
            if (dialog != null) {
                val groupName = data.getStringExtra("groupName") ?: return
                val groupID = data.getStringExtra("groupID") ?: return
                dialog?.setGroup(groupName, groupID)
            }
        }
        // Any return from the management screen reloads the category list, whatever the result
        // code, because phrases may have been changed there.
        if (requestCode == REQUESTCODE_MANAGER) {
            (presenter as WaitForPresenter).getCateList()
        }
    }

    private fun routeQuick() {
        ARouter.getInstance().build("/mine/quickActivity").withInt("selectType", 2).navigation(this, REQUESTCODE_MANAGER)
    }

    // 快捷回复分类交给输入框的面板
    fun cateListSuccess(list: MutableList<QuickCateEntity>) {
        tuiC2CChatFragment?.setQuickPhrasesData(list)
    }

    /**
     * Maps the consultation type to a not-started title. For example, 3 gives the video title, and
     * an unknown type gives the generic title.
     */
    private fun getTypeName(typeLayout: Int): String {
        return when (typeLayout) {
            5 -> {
                "极速问诊未开始"
            }
            3 -> {
                "视频问诊未开始"
            }
            2 -> {
                "电话问诊未开始"
            }
            1 -> {
                "图文问诊未开始"
            }
            else -> {
                "问诊未开始"
            }
        }
    }
}
