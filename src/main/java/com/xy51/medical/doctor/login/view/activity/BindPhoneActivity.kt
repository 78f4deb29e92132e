package com.xy51.medical.doctor.login.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.login.R
import com.xy51.medical.doctor.login.contract.EditPasswordContract
import com.xy51.medical.doctor.login.databinding.ActivityWeChatBindingBinding
import com.xy51.medical.doctor.login.presenter.EditPasswordPresenter
import com.xy51.medical.doctor.login.utils.TimerUtil
import com.xy51.medical.doctor.login.utils.phoneCodeError
import com.xy51.medical.doctor.login.utils.sendSmsCode
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.manager.AppManager
import com.draneria.utils.show

/**
 * 绑定手机号 on the WeChat binding form. Extras: bindType 2 with unionid (a WeChat identity linked to no account,
 * from LoginActivity: binding signs in), or fcode (SelfPhoneActivity's reset code of the own phone: the account
 * moves to the new phone). The route names no fcode, so it is read here.
 */
class BindPhoneActivity : BaseMVPActivity<EditPasswordPresenter, ActivityWeChatBindingBinding>(),
    EditPasswordContract.View {
    private val timer = TimerUtil()

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(getString(R.string.login_bind_phone))
    }

    override fun obtainData() {
        binding.btnSendCode.setOnClickListener {
            sendSmsCode(binding.btnSendCode, timer, binding.editPhone.text.toString(), 3)
        }
        binding.btnLogin.setOnClickListener {
            val phone = binding.editPhone.text.toString()
            val code = binding.editPhoneCode.text.toString()
            val error = phoneCodeError(phone, code)
            if (error != null) onFailed(error) else presenter.bindPhone(phone, code, intent.getStringExtra("unionid"), intent.getStringExtra("fcode"))
        }
    }

    override fun bindSuccess() {
        if (intent.getIntExtra("bindType", 0) == 2) {
            ARouter.getInstance().build("/app/mainActivity").navigation()
            AppManager.getInstance().finishActivity(LoginActivity::class.java)
        } else {
            show(getString(R.string.login_phone_bound))
        }
        finish()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        if (!errorMsg.isNullOrEmpty()) show(errorMsg)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancelTimer()
    }
}
