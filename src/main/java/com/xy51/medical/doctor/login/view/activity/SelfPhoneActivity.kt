/*
 * Screen that sends an SMS verification code to the user's own phone and checks it before moving
 * on. ARouter injection in initView fills loginService, type and phone. The send button asks
 * LoginService for a code and, on success, runs a countdown that locks the button. The next button
 * checks that a code was typed; handleNext then posts phone and code to resetPwdCode. On a 200
 * reply it opens the bind-phone screen with the returned data when type is 0, or the edit-password
 * screen otherwise.
 */
package com.xy51.medical.doctor.login.view.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.login.R
import com.xy51.medical.doctor.login.api.UrlService
import com.xy51.medical.doctor.login.contract.EditPasswordContract
import com.xy51.medical.doctor.login.databinding.ActivitySelfPhoneBinding
import com.xy51.medical.doctor.login.presenter.EditPasswordPresenter
import com.xy51.medical.doctor.login.utils.TimerUtil
import com.xy51.medical.doctor.login_export.service.LoginService
import com.draneria.mvp.BaseMVPActivity
import com.draneria.network.HttpManager
import com.draneria.utils.show

/**
 * 向本人手机号发送验证码并校验
 */
class SelfPhoneActivity : BaseMVPActivity<EditPasswordPresenter, ActivitySelfPhoneBinding>(),
    EditPasswordContract.View {
    /**
     * Looked up by ARouter at injection time; while it is null, the send button does nothing and
     * shows no message.
     */
    @Autowired
    @JvmField
    var loginService: LoginService? = null

    /**
     * The default 0 routes a verified code to the bind-phone screen; any other injected value
     * routes to the edit-password screen.
     */
    @Autowired
    @JvmField
    var type = 0

    /**
     * Number the code is sent to and checked against; keeps its empty default when the intent
     * carries no "phone" extra.
     */
    @Autowired
    @JvmField
    var phone = ""

    var code = ""
    private val mTimerUtil = TimerUtil()
    override fun initView(savedInstanceState: Bundle?) {
        // Runs before the listeners are attached, so taps on send and next see the injected phone,
        // type and loginService.
        ARouter.getInstance().inject(this)

        binding.btnSendCode.setOnClickListener { getSmsCode() }
        binding.btnNext.setOnClickListener {
            val smsCode = binding.etCode.text.toString()
            // Whitespace-only input counts as empty, yet handleNext sends the untrimmed text.
            if (smsCode.trim().length == 0) {
                show("请输入验证码")
                return@setOnClickListener
            }
            handleNext()
        }
    }

    override fun obtainData() {
        // Shows the injected number as is, without masking.
        binding.tvPhone.setText(phone)
    }

    /**
     * These contract callbacks have empty bodies, so the presenter results they report change
     * nothing on this screen.
     */
    override fun changeSuccess() {
    }

    override fun checkSuccess(code: String) {
    }

    override fun bindSuccess() {
    }

    override fun changePwdSuccess() {
    }

    private fun getSmsCode() {
        if (loginService != null)
            loginService!!.getSmsCode(phone, 4, object : LoginService.SmsCodeListener {
                override fun success() {
                    // Runs a 59999 countdown in steps of 1000. While it runs, the button is
                    // disabled and shows the remaining value through login_seconds_code; when it
                    // finishes, the button is re-enabled with its send label.
                    mTimerUtil.timerClick(59999, 1000) { remaining, _, isFinish ->
                        if (isFinish) {
                            binding.btnSendCode.isEnabled = true
                            binding.btnSendCode.text = getString(R.string.login_send_code)
                        } else {
                            binding.btnSendCode.isEnabled = false
                            binding.btnSendCode.text = String.format(
                                getString(R.string.login_seconds_code),
                                remaining
                            )
                        }
                    }
                }

                override fun failure(error: String) {
                    show(error)
                }
            })
    }


    private fun handleNext() {
        // Any reply code other than 200 shows the server message, if there is one. A request or
        // parse error shows the exception message instead.
        HttpManager.instance.instanceRetrofit(UrlService::class.java)
            .resetPwdCode(phone, binding.etCode.text.toString())
            .compose(HttpManager.rxUd())
            .subscribe({ refreshUserEntity ->
                if (refreshUserEntity.code != 200) {
                    refreshUserEntity.message?.let { show(it) }
                } else {
                    // type 0 forwards the reply's data, turned to text with toString, as the fcode
                    // extra; any other type opens the password screen without extras.
                    if (type == 0) {

                        ARouter.getInstance().build("/login/bindPhoneActivity")
                            .withString("fcode", refreshUserEntity.data.toString())
                            .navigation()


                    } else {
                        //更改密码
                        ARouter.getInstance().build("/login/editPasswordActivity")
                            .navigation()
                    }
                }
            }, { e ->
                e.message?.let { show(it) }
            })
    }

    /**
     * Runs the base handling first, then shows the message; a null message shows nothing.
     */
    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let { show(it) }
    }


    /**
     * Masks indices 3 to 6 with '*' and adds a space after indices 2 and 6 unless that index is
     * the last one. For example, "13812345678" becomes "138 **** 5678". An empty input returns "".
     */
    private fun dealPhoneNumber(phoneNumber: String): String {
        val length = phoneNumber.length
        val stringBuilder = StringBuilder()
        var i = 0
        if (length > 0) {
            do {
                val j = i + 1
                if (i > 2 && i < 7)
                    stringBuilder.append("*")
                else
                    stringBuilder.append(phoneNumber[i])
                if ((i == 2 || i == 6) && i != length - 1)
                    stringBuilder.append(" ")
                i = j
            } while (j < length)
        }
        return stringBuilder.toString()

    }
}
