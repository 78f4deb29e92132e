package com.xy51.medical.doctor.mine.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.task.Callback
import com.draneria.base.task.userInfoTask
import com.draneria.base.utils.SPUtil
import com.draneria.mvp.BaseMVPActivity
import com.xy51.medical.doctor.mine.contract.AuthDownloadContract
import com.xy51.medical.doctor.mine.databinding.ActivityAuthDownloadBinding
import com.xy51.medical.doctor.mine.presenter.AuthDownloadPresenter

/**
 * 实名认证: the doctor's real-name authentication and certificate application; once both pass, 认证完成
 * (AuthDownloadTwoActivity) follows in this screen's place.
 */
class AuthDownloadActivity : BaseMVPActivity<AuthDownloadPresenter, ActivityAuthDownloadBinding>(),
    AuthDownloadContract.View {

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("实名认证")
    }

    override fun obtainData() {
        userInfoTask(callback = object : Callback {
            override fun success() {
                binding.tvName.text = SPUtil.userInfoEntity?.name
            }
        })
        binding.tvSubmit.setOnClickListener {
            presenter.submitAuth {
                ARouter.getInstance().build("/mine/authDownloadTwoActivity").navigation(this)
                finish()
            }
        }
    }
}
