/*
 * Phone-number registration screen that collects a phone number, SMS code and password, and hands
 * them to the presenter once they pass local checks. The phone field is prefilled from a routed
 * "phone" extra. Sending a code goes straight to the presenter. The presenter then calls back into
 * codeSuccess, success or onFailed: codeSuccess starts a countdown on the send-code button, and
 * success moves on to profile editing and closes the login screens. The countdown timer is shared
 * with onDestroy, which cancels it.
 */
package com.xy51.medical.doctor.login.view.activity

import android.os.Bundle
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SnackbarUtils
import com.google.android.material.snackbar.Snackbar
import com.xy51.medical.doctor.login.R
import com.xy51.medical.doctor.login.contract.RegisterContract
import com.xy51.medical.doctor.login.databinding.ActivityRegisterBinding
import com.xy51.medical.doctor.login.entity.LoginEntity
import com.xy51.medical.doctor.login.presenter.RegisterPresenter
import com.xy51.medical.doctor.login.utils.TimerUtil
import com.draneria.base.activity.view.activity.RichTextActivity
import com.draneria.base.utils.dp2px
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.manager.AppManager
import com.draneria.utils.show
import java.util.regex.Matcher
import java.util.regex.Pattern

class RegisterActivity : BaseMVPActivity<RegisterPresenter, ActivityRegisterBinding>(),
    RegisterContract.View {

    /**
     * Set by the ARouter injector from the "phone" extra, and left empty when the extra is absent.
     */
    var phone = ""
    /**
     * One timer per screen: codeSuccess starts it and onDestroy cancels it.
     */
    private val timer = TimerUtil()

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before the setText below, because injection is what fills phone.
        ARouter.getInstance().inject(this)
        binding.editPhone.setText(phone)
        setTitleName("")
        initPrivacy()
    }

    override fun obtainData() {
        binding.tvUserGoLogin.setOnClickListener {
            ARouter.getInstance().build("/login/loginActivity").navigation()
            finish()
        }
        binding.btnSendCode.setOnClickListener {
            getPhoneCode()
        }
        binding.editPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                register()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.btnLogin.setOnClickListener {
            register()
        }
        setEditTextInhibitInputSpaChatNew(binding.editPassword)
    }


    /**
     * Replaces the field's filters outright, so a layout length limit would not survive. A chunk
     * is dropped if it is exactly one space or contains any character in the class.
     */
    private fun setEditTextInhibitInputSpaChat(editText: EditText) {
        editText.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                if (source == " ") "" else null
            },
            InputFilter { source, start, end, dest, dstart, dend ->
                val p =
                    Pattern.compile("[`~!@#_$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）— +|{}【】‘；：”“’。，、？]")
                val m: Matcher = p.matcher(source.toString())
                if (m.find()) "" else null
            }
        )
    }


    /**
     * An empty string discards the whole inserted chunk and null keeps it, so pasted text
     * containing any space is dropped entirely. The layout's length limit is kept.
     */
    private fun setEditTextInhibitInputSpaChatNew(editText: EditText) {
        editText.filters = editText.filters + arrayOf(
            InputFilter { source, _, _, _, _, _ ->
                if (source == " ") "" else null
            },
            InputFilter { source, _, _, _, _, _ ->
                val p =
                    Pattern.compile("[ ]")
                val m: Matcher = p.matcher(source.toString())
                if (m.find()) "" else null
            }
        )
    }

    /**
     * 隐私协议
     */
    private fun initPrivacy() {
        binding.tvProtocolPrivacy.setOnClickListener {
            // Both links open RichTextActivity and differ only in the value passed to getParams.
            startActivity(intent(RichTextActivity::class.java) {
                putExtras(RichTextActivity.getParams(11))
            })
        }
        binding.tvProtocolUser.setOnClickListener {
            startActivity(intent(RichTextActivity::class.java) {
                putExtras(RichTextActivity.getParams(30))
            })
        }
    }


    /**
     * 注册
     */
    private fun register() {
        // The checks run in a fixed order and stop at the first failure. For example, an empty
        // phone with the privacy box unchecked shows only the phone hint.
        val phone = binding.editPhone.text.toString()
        val code = binding.editPhoneCode.text.toString()
        val password = binding.editPassword.text.toString()
        if (phone.isEmpty()) {
            onFailed(context.getString(R.string.login_hint_phone))
            return
        }
        if (!RegexUtils.isMobileExact(phone)) {
            onFailed("请输入正确手机号")
            return
        }
        if (code.isEmpty()) {
            onFailed(context.getString(R.string.login_hint_phone_code))
            return
        }
        if (password.isEmpty()) {
            onFailed(context.getString(R.string.login_hint_password))
            return
        }
        if (!binding.cbPrivacy.isChecked) {
            toastPrivacy()
            return
        }
        // The same password value fills both of the presenter's last two arguments.
        presenter.register(phone, code, password, password)
    }

    /**
     * 获取验证码
     */
    private fun getPhoneCode() {
        // No local validation here: the raw field text, even when empty, goes to the presenter.
        val phone = binding.editPhone.text.toString()
        presenter.getPhoneCode(phone)
    }

    /**
     * 提示同意隐私协议
     */
    private fun toastPrivacy() {
        SnackbarUtils.with(binding.root)
            .setMessage(getString(R.string.login_hint_privacy))
            .setDuration(Snackbar.LENGTH_LONG)
            .setBottomMargin(dp2px(15f))
            .show()
    }

    override fun codeSuccess(message: String) {
        show(message)
        // Runs for 59999 ms with 1000 ms ticks. On each tick the button stays disabled and its
        // label shows the callback's first value formatted into login_seconds_code. On completion
        // it is re-enabled with the original send-code text.
        timer.timerClick(59999L, 1000L) { remaining, _, complete ->
            if (complete) {
                binding.btnSendCode.isEnabled = true
                binding.btnSendCode.text = getString(R.string.login_send_code)
            } else {
                binding.btnSendCode.isEnabled = false
                binding.btnSendCode.text =
                    String.format(
                        getString(R.string.login_seconds_code),
                        remaining
                    )
            }

        }
    }

    override fun success(entity: LoginEntity) {
        // Opens the profile editor with type 1. It then asks AppManager to finish LoginActivity
        // before finishing this screen.
        ARouter.getInstance().build("/mine/userInfoEditorActivity").withString("title", "填写个人信息").withInt("type", 1).navigation()
        AppManager.getInstance().finishActivity(LoginActivity::class.java)
        finish()
    }

    override fun onFailed(errorMsg: String?) {
        // Base handling runs first; a null message skips the local toast.
        super.onFailed(errorMsg)
        errorMsg?.let {
            show(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from writing to the button after the screen is gone.
        timer.cancelTimer()
    }

}
