/*
 * Runs the doctor-side login screen, supporting SMS-code and password login on shared input
 * fields, plus WeChat login. initView injects the router services, clears stored session data and
 * shows the privacy bottom sheet; obtainData then wires every click and editor action. The login
 * mode is held only in the tag_select_login_type tag on tvLoginType: true means SMS code, false
 * means password. loginP reads that tag to validate and pick the presenter call, and the presenter
 * answers through the LoginContract.View callbacks near the end.
 */
package com.xy51.medical.doctor.login.view.activity

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SnackbarUtils
import com.xy51.medical.doctor.login.R
import com.xy51.medical.doctor.login.contract.LoginContract
import com.xy51.medical.doctor.login.databinding.ActivityLoginBinding
import com.xy51.medical.doctor.login.entity.LoginEntity
import com.xy51.medical.doctor.login.presenter.LoginPresenter
import com.xy51.medical.doctor.login.utils.TimerUtil
import com.xy51.medical.doctor.login_export.service.LoginService
import com.lannevan.home_export.service.IMService
import com.draneria.base.activity.view.activity.RichTextActivity
import com.draneria.base.dialog.initPrivacy
import com.draneria.base.utils.AndroidSPUtil
import com.draneria.base.utils.AnimationUtil
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.dp2px
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ToastUtil
import com.draneria.utils.show

import java.util.regex.Pattern

class LoginActivity : BaseMVPActivity<LoginPresenter, ActivityLoginBinding>(),
    LoginContract.View{

    /**
     * Filled by direct field assignment in the router injector, so it must be a plain JVM field;
     * it stays null until inject runs.
     */
    @JvmField
    var service: LoginService? = null

    @JvmField
    var imService: IMService? = null

    /**
     * Drives the resend countdown on btnSendCode and is cancelled in onDestroy.
     */
    private val time = TimerUtil()

    /**
     * Built on first access, which is the show() call in initView, so it needs the activity's
     * context and binding ready by then.
     */
    private val privacyDialog: MaterialDialog by lazy {
        val builder = SpannableStringBuilder()
        builder.append("为了更好地为您提供服务，请您仔细阅读")
        // Each linked title is its own SpannableString, with the span covering its full length, so
        // only that text reacts to taps.
        val privacy = SpannableString("《隐私政策》")
        privacy.setSpan(
            object : ClickableSpan(){
                override fun onClick(widget: View) {
                    startActivity(intent(RichTextActivity::class.java){
                        putExtras(RichTextActivity.getParams(11))
                    })
                }

                // Draws the link in the accent color with no underline, overriding ClickableSpan's
                // default link look.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.resources.getColor(R.color.color_218DFF)
                    ds.isUnderlineText = false
                }
            },
            0,
            privacy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(privacy)
        builder.append("和")
        val agreement = SpannableString("《注册及服务协议》")
        agreement.setSpan(
            object : ClickableSpan(){
                override fun onClick(widget: View) {
                    startActivity(intent(RichTextActivity::class.java){
                        putExtras(RichTextActivity.getParams(30))
                    })
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.resources.getColor(R.color.color_218DFF)
                    ds.isUnderlineText = false
                }
            },
            0,
            agreement.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(agreement)

        builder.append("。您开始使用安和医生端及相关服务之前，请您务必认真阅读并充分理解本协议，特别是涉及限制的责任条款、权利许可和信息使用的条款、统一开通和使用特殊单项服务的条款、法律适用和争议解决条款等 。")

        MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            this.initPrivacy(context.getString(R.string.base_hint), builder) {
                // Cancelling the agreement closes the login screen entirely, while confirming
                // records the flag via AndroidSPUtil.setFirst(true); any other view id does
                // nothing.
                if(it?.id == R.id.tvCancel){
                    dismiss()
                    this@LoginActivity.finish()
                } else if(it?.id == R.id.tvConfirm){
                    AndroidSPUtil.setFirst(true)
                    dismiss()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run first so service and imService are set before the calls below; if either stays
        // null, the safe calls are skipped.
        ARouter.getInstance().inject(this)
        setTitleName("")
        initPrivacy()
        defaultLoginView()


        // Opening the login screen signs out of IM and wipes SPUtil storage, so no earlier session
        // data survives.
        imService?.logoutIm()
        SPUtil.clearAll()

        privacyDialog.show()
    }

    override fun obtainData() {
        binding.tvLoginType.setOnClickListener {
            // A null tag counts as not false, so it takes the else branch into password mode, as a
            // true tag does.
            if(binding.tvLoginType.getTag(R.id.tag_select_login_type) == false){
                phoneCodeLogin()
            } else{
                usernameLogin()
            }
        }

        binding.editPassword.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    loginP()
                    return true
                }
                return false
            }
        })

        binding.tvRetPassword.setOnClickListener {
            startActivity(ForgetPwdOneActivity::class.java)
        }

        binding.btnSendCode.setOnClickListener {
            // The phone text is passed to getSmsCode without the format checks that loginP
            // applies.
            val phone = binding.editUsername.text.toString()
            service?.getSmsCode(phone, 1, object : LoginService.SmsCodeListener {
                override fun success() {
                    // The callback runs on every tick: until isFinished, the button stays disabled
                    // and shows the remaining value; at the end it is re-enabled with its original
                    // label.
                    time.timerClick(59999L, 1000L){ remaining, _, isFinished ->
                        if(isFinished){
                            binding.btnSendCode.isEnabled = true
                            binding.btnSendCode.text = getString(R.string.login_send_code)
                        } else{
                            binding.btnSendCode.isEnabled = false
                            binding.btnSendCode.text = String.format(getString(R.string.login_seconds_code), remaining)
                        }
                    }
                }

                override fun failure(error: String) {
                    show(error)
                }
            })
        }

        // 登录
        binding.btnLogin.setOnClickListener {
            loginP()
        }

        // Passes whatever phone text is typed, unvalidated, to the register route.
        binding.tvNewUser.setOnClickListener {
            ARouter.getInstance().build("/login/registerActivity")
                .withString("phone", binding.editUsername.text.toString())
                .navigation(this)
        }

        // 微信登录
        binding.ivWeChatLogin.setOnClickListener {
            // WeChat login, like password and SMS login, is refused until the privacy checkbox is
            // ticked.
            if(binding.cbPrivacy.isChecked){
                presenter.weChatLogin()
            } else{
                toastPrivacy()
            }
        }
    }

    /**
     * Sets the SMS-code layout without animation for the first display; phoneCodeLogin reaches the
     * same state with animations.
     */
    private fun defaultLoginView() {
        binding.btnSendCode.visibility = View.VISIBLE
        binding.tvRetPassword.visibility = View.GONE
        binding.tvTitle.text = getString(R.string.login_phone_code_login)
        binding.editPassword.setText("")
        binding.editPassword.hint = getString(R.string.login_hint_phone_code)
        binding.editPassword.inputType = InputType.TYPE_CLASS_NUMBER
        // Replacing the whole filter array also drops the space filters and the 21-character limit
        // left by password mode.
        binding.editPassword.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        binding.pwdHint.visibility = View.GONE
        binding.tvLoginType.text = getString(R.string.login_username_password_title)
        binding.tvLoginType.setTag(R.id.tag_select_login_type, true)
    }

    private fun phoneCodeLogin() {

        AnimationUtil.alphaAnimation(binding.btnSendCode, binding.tvRetPassword)
        AnimationUtil.showAlphaAnimation(binding.tvTitle, getString(R.string.login_phone_code_login))


        // The field is cleared on every mode switch so a typed code or password never carries over
        // to the other mode.
        binding.editPassword.setText("")
        AnimationUtil.showHintAlphaAnimation(binding.editPassword, getString(R.string.login_hint_phone_code))
        binding.editPassword.inputType = InputType.TYPE_CLASS_NUMBER
        binding.editPassword.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))


        AnimationUtil.showAlphaAnimation(binding.tvLoginType, getString(R.string.login_username_password_title))
        binding.tvLoginType.setTag(R.id.tag_select_login_type, true)
        binding.pwdHint.visibility = View.GONE
    }

    private fun usernameLogin() {
        AnimationUtil.alphaAnimation(binding.tvRetPassword, binding.btnSendCode)
        AnimationUtil.showAlphaAnimation(binding.tvTitle, getString(R.string.login_username_password_title))
        binding.editPassword.setText("")
        AnimationUtil.showHintAlphaAnimation(binding.editPassword, getString(R.string.login_hint_password))
        binding.editPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        AnimationUtil.showAlphaAnimation(binding.tvLoginType, getString(R.string.login_phone_code_login))
        binding.tvLoginType.setTag(R.id.tag_select_login_type, false)
        // This resets the filter array, so the length limit must be appended afterwards or it
        // would be lost.
        setEditTextInhibitInputSpaChatNew(binding.editPassword)
        binding.editPassword.filters = binding.editPassword.filters + InputFilter.LengthFilter(21)
    }

    private fun loginP() {
        val account = binding.editUsername.text.toString()
        val password = binding.editPassword.text.toString()
        // Only an explicit true counts as SMS mode, matching what defaultLoginView and
        // phoneCodeLogin set.
        val isLoginSms = binding.tvLoginType.getTag(R.id.tag_select_login_type) == true
        // Checks run in order: empty account, phone format, empty password or code (message chosen
        // by mode), then the privacy checkbox; only the first failure is shown.
        if(account.isEmpty()){
            onFailed(context.getString(R.string.login_hint_phone))
        } else if(!RegexUtils.isMobileSimple(account)){
            onFailed(context.getString(R.string.login_hint_phone_error))
        } else if(password.isEmpty()){
            onFailed(if(isLoginSms) context.getString(R.string.login_hint_phone_code) else context.getString(R.string.login_hint_password))
        } else{
            if(!binding.cbPrivacy.isChecked){
                toastPrivacy()
                return
            }
            presenter.login(account, password, isLoginSms)
        }
    }

    private fun setEditTextInhibitInputSpaChat(mEditText: EditText) {
        // 禁止输入空格和特殊字符
        val filter = object : InputFilter {
            override fun filter(
                source: CharSequence, start: Int, end: Int, dest: Spanned,
                dstart: Int, dend: Int,
            ): CharSequence? {
                if (source == " ") return ""
                return null
            }
        }
        val emoji = object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int,
            ): CharSequence? {
                val patten =
                    Pattern.compile("[`~!@#_$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）— +|{}【】‘；：”“’。，、？]")
                val matcher = patten.matcher(source.toString())
                return if (!matcher.find()) null else ""
            }
        }
        val builder = arrayOfNulls<InputFilter>(2)
        builder[0] = filter
        builder[1] = emoji
        mEditText.filters = builder
    }

    /**
     * The first filter drops a lone typed space; the second returns "" for any inserted text
     * containing a space, such as a paste, which discards the whole insertion rather than just the
     * spaces.
     */
    private fun setEditTextInhibitInputSpaChatNew(mEditText: EditText) {
        // 禁止输入空格
        val filter = object : InputFilter {
            override fun filter(
                source: CharSequence, start: Int, end: Int, dest: Spanned,
                dstart: Int, dend: Int,
            ): CharSequence? {
                if (source == " ") return ""
                return null
            }
        }
        val emoji = object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int,
            ): CharSequence? {
                val patten =
                    Pattern.compile("[ ]")
                val matcher = patten.matcher(source.toString())
                return if (!matcher.find()) null else ""
            }
        }
        val builder = arrayOfNulls<InputFilter>(2)
        builder[0] = filter
        builder[1] = emoji
        mEditText.filters = builder
    }

    private fun startMain() {
        // finish() after navigating removes the login screen from the back stack.
        ARouter.getInstance().build("/app/mainActivity").navigation()
        finish()
    }

    private fun initPrivacy() {
        binding.tvProtocolPrivacy.setOnClickListener {
            startActivity(intent(RichTextActivity::class.java){
                putExtras(RichTextActivity.getParams(11))
            })
        }
        binding.tvProtocolUser.setOnClickListener {
            startActivity(intent(RichTextActivity::class.java){
                putExtras(RichTextActivity.getParams(30))
            })
        }
    }

    private fun toastPrivacy() {
        // Anchored to the root view with a 15dp bottom margin.
        SnackbarUtils.with(binding.root)
            .setMessage(getString(R.string.login_hint_privacy))
            .setDuration(SnackbarUtils.LENGTH_LONG)
            .setBottomMargin(15f.dp2px())
            .show()
    }

    override fun success(entity: LoginEntity) {
        startMain()
    }

    /**
     * The first WeChat step yields a unionid, which is sent back to the presenter for the actual
     * login; a null unionid ends the flow silently.
     */
    override fun weChatSuccess(unionid: String?) {
        if (unionid != null) {
            presenter.weChatLogin(unionid)
        }
    }

    override fun weChatBind(unionid: String?) {
        // Opens phone binding for a WeChat account, with the unionid passed as an extra.
        startActivity(intent(BindPhoneActivity::class.java){
            putExtra("bindType", 2)
            putExtra("unionid", unionid)
        })
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // The base handling always runs, but the toast appears only for a non-empty message.
        if (errorMsg != null && errorMsg.isNotEmpty()) {
            ToastUtil.showShort(errorMsg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its callback no longer updates btnSendCode once the activity is
        // destroyed.
        time.cancelTimer()
    }

    override fun isSwipeBack() = false
}
