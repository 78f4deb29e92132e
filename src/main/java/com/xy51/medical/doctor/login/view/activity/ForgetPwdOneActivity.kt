/*
 * First step of recovering a forgotten password. It sends a type-4 SMS code to the typed phone and
 * checks the phone and code locally with phoneCodeError. EditPasswordPresenter.checkCode then
 * verifies them with the server. checkSuccess receives the server's reset code, passes it to
 * /login/forgetPwdTwoActivity as the extra "code", and closes this screen.
 */
package com.xy51.medical.doctor.login.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.login.R
import com.xy51.medical.doctor.login.contract.EditPasswordContract
import com.xy51.medical.doctor.login.databinding.ActivityForgetPwdOneBinding
import com.xy51.medical.doctor.login.presenter.EditPasswordPresenter
import com.xy51.medical.doctor.login.utils.TimerUtil
import com.xy51.medical.doctor.login.utils.phoneCodeError
import com.xy51.medical.doctor.login.utils.sendSmsCode
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show

/**
 * 忘记密码 1: the phone and its SMS code; the server's reset code goes on to step 2.
 */
class ForgetPwdOneActivity : BaseMVPActivity<EditPasswordPresenter, ActivityForgetPwdOneBinding>(),
    EditPasswordContract.View {
    /**
     * A single timer per screen, so a repeated send restarts the countdown, and onDestroy can stop
     * it.
     */
    private val timer = TimerUtil()

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(getString(R.string.login_forget_pwd))
    }

    override fun obtainData() {
        binding.btnSendCode.setOnClickListener {
            // The phone is not validated before the request; any text, including an empty one,
            // goes to the service, and the service's error is toasted.
            sendSmsCode(binding.btnSendCode, timer, binding.editPhone.text.toString(), 4)
        }
        binding.btnNext.setOnClickListener {
            val phone = binding.editPhone.text.toString()
            val code = binding.editPhoneCode.text.toString()
            val error = phoneCodeError(phone, code)
            // Errors are reported in order: an empty phone, then a malformed phone, then an empty
            // code. Only input that passes all three reaches the server.
            if (error != null) onFailed(error) else presenter.checkCode(code, phone)
        }
    }

    override fun checkSuccess(code: String) {
        ARouter.getInstance().build("/login/forgetPwdTwoActivity").withString("code", code).navigation(this)
        // Finishing here means that pressing back on step two skips this step.
        finish()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        if (!errorMsg.isNullOrEmpty()) show(errorMsg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so they no longer write to the button of a destroyed screen.
        timer.cancelTimer()
    }
}
