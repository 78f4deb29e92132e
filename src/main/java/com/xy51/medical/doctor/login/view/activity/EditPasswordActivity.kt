/*
 * Sets a new password for the signed-in doctor. The account field is filled from the stored
 * username and locked, and the send-code button is hidden. The confirm button passes the password
 * to EditPasswordPresenter.updatePwd, which also updates the stored password. changeSuccess then
 * shows a notice and closes the screen.
 */
package com.xy51.medical.doctor.login.view.activity

import android.os.Bundle
import android.view.View
import com.xy51.medical.doctor.login.R
import com.xy51.medical.doctor.login.contract.EditPasswordContract
import com.xy51.medical.doctor.login.databinding.ActivityEditPasswordBinding
import com.xy51.medical.doctor.login.presenter.EditPasswordPresenter
import com.draneria.base.utils.SPUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show

/**
 * 修改密码 of the signed-in doctor, reached once SelfPhoneActivity has checked the own phone: the account (its
 * phone) and the new password.
 */
class EditPasswordActivity : BaseMVPActivity<EditPasswordPresenter, ActivityEditPasswordBinding>(),
    EditPasswordContract.View {

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(getString(R.string.login_edit_password))
        binding.editUsername.setText(SPUtil.Login.username)
        binding.editUsername.isEnabled = false
        // No SMS code is requested on this screen, so the shared form's send-code button is
        // removed from the layout entirely.
        binding.btnSendCode.visibility = View.GONE
    }

    override fun obtainData() {
        binding.btnLogin.setOnClickListener {
            val pwd = binding.editPassword.text.toString()
            // Only emptiness is checked and there is no repeat field; updatePwd sends the single
            // value as both the password and its confirmation.
            if (pwd.isEmpty()) onFailed(getString(R.string.login_hint_password)) else presenter.updatePwd(pwd)
        }
    }

    override fun changeSuccess() {
        show(getString(R.string.login_pwd_changed))
        finish()
    }

    /**
     * The base handling runs first; a toast appears only for a non-empty message.
     */
    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        if (!errorMsg.isNullOrEmpty()) show(errorMsg)
    }
}
