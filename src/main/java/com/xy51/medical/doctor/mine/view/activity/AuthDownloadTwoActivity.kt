/*
 * Screen where the logged-in user requests an SMS code and then moves on to the main activity.
 * initView must run ARouter injection before any click, because the send-code handler calls
 * loginString through a safe call, and a null loginString makes the tap do nothing. A successful
 * request fills and expands the phone hint, then starts a countdown that keeps the send button
 * disabled until the timer reports it has finished. Tapping confirm routes to /app/mainActivity
 * and closes this screen.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.login_export.service.LoginService
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.contract.AuthDownloadTwoContract
import com.xy51.medical.doctor.mine.databinding.ActivityAuthDownloadTwoBinding
import com.xy51.medical.doctor.mine.presenter.AuthDownloadTwoPresenter
import com.xy51.medical.doctor.mine.utils.TimerUtil
import com.draneria.base.utils.AnimationUtil
import com.draneria.base.utils.SPUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show

/**
 * 下载—》认证完成
 */
class AuthDownloadTwoActivity : BaseMVPActivity<AuthDownloadTwoPresenter, ActivityAuthDownloadTwoBinding>(),
    AuthDownloadTwoContract.View {

    @JvmField
    var loginString: LoginService? = null
    private val timer = TimerUtil()

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.mine_auth_download_two))
    }

    override fun obtainData() {
        //获取验证码
        binding.btnSendCode.setOnClickListener {
            loginString?.getSmsCode(SPUtil.Login.username ?: "", 1, object : LoginService.SmsCodeListener {
                override fun success() {
                    binding.tvPhoneCode.text = String.format(
                        getString(R.string.mine_auth_phone_code),
                        SPUtil.Login.username
                    )
                    AnimationUtil.expand(binding.tvPhoneCode)//展开验证码提示
                    // The countdown runs for 59999 ms in 1000 ms steps. Each step disables the
                    // button and shows the first callback value, and the finishing step re-enables
                    // the button with the send-code text.
                    timer.timerClick(59999, 1000) { totalTime, currentTime, isFinished ->
                        if (isFinished) {
                            binding.btnSendCode.isEnabled = true
                            binding.btnSendCode.text = getString(R.string.mine_send_code)
                        } else {
                            binding.btnSendCode.isEnabled = false
                            binding.btnSendCode.text = String.format(getString(R.string.mine_seconds_code), totalTime)
                        }
                    }
                }

                override fun failure(error: String) {
                    show(error)
                }

            })

        }
        //启动页面
        binding.tvConfirm.setOnClickListener {
            ARouter.getInstance().build("/app/mainActivity").navigation(this)
            finish()
        }
    }
}
