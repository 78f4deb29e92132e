/*
 * Second step of recovering a forgotten password. The two password fields are checked locally,
 * then changePwd is called with the reset code from the intent extra, or an empty string if that
 * extra is absent. On success a notice is shown and the screen closes.
 */
package com.xy51.medical.doctor.login.view.activity

import android.os.Bundle
import com.xy51.medical.doctor.login.R
import com.xy51.medical.doctor.login.contract.EditPasswordContract
import com.xy51.medical.doctor.login.databinding.ActivityForgetPwdTwoBinding
import com.xy51.medical.doctor.login.presenter.EditPasswordPresenter
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show

/**
 * 忘记密码 2: the new password, twice, set with the reset code of step 1 (extra "code").
 */
class ForgetPwdTwoActivity : BaseMVPActivity<EditPasswordPresenter, ActivityForgetPwdTwoBinding>(),
    EditPasswordContract.View {

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(getString(R.string.login_forget_pwd))
    }

    override fun obtainData() {
        binding.btnConfirm.setOnClickListener {
            val pwd = binding.editPassword.text.toString()
            val rpwd = binding.editPasswordAgain.text.toString()
            when {
                // Emptiness is tested first, so two empty fields report a missing password. Two
                // values such as "abc" and "abd" report a mismatch instead.
                pwd.isEmpty() -> onFailed(getString(R.string.login_hint_password))
                pwd != rpwd -> onFailed(getString(R.string.login_hint_password_differ))
                else -> presenter.changePwd(intent.getStringExtra("code") ?: "", pwd, rpwd)
            }
        }
    }

    /** Back to the login screen beneath. */
    override fun changePwdSuccess() {
        show(getString(R.string.login_pwd_changed))
        // Only this activity finishes; step one already finished itself when it opened this one.
        finish()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        if (!errorMsg.isNullOrEmpty()) show(errorMsg)
    }
}
