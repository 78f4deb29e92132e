/*
 * WeChat binding screen that gets its presenter and view binding through BaseMVPActivity. Its
 * initView and obtainData hooks are empty, so no listeners or data loading are set up.
 * titleLayoutView returns null rather than a title view.
 */
package com.xy51.medical.doctor.login.view.activity

import android.os.Bundle
import android.view.View
import com.xy51.medical.doctor.login.contract.WeChatBindingContract
import com.xy51.medical.doctor.login.databinding.ActivityWeChatBindingBinding
import com.xy51.medical.doctor.login.presenter.WeChatBindingPresenter
import com.draneria.mvp.BaseMVPActivity

class WeChatBindingActivity : BaseMVPActivity<WeChatBindingPresenter, com.xy51.medical.doctor.login.databinding.ActivityWeChatBindingBinding>(),
    WeChatBindingContract.View {
    override fun initView(savedInstanceState: android.os.Bundle?) {

    }

    override fun obtainData() {

    }

    override fun titleLayoutView(): View? = null

}
