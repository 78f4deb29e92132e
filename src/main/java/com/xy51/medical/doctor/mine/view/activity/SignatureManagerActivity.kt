/*
 * Shows the newest signature image from SignatureManagerPresenter.newInfo and refreshes it after
 * the doctor signs again. The pad is opened with type 2, so SignatureActivity sets RESULT_OK after
 * a saved signature. Only then is newInfo called again, and backing out of the pad leaves the
 * shown image as it was.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.draneria.base.utils.intent
import com.draneria.image_glide.GlideUtil.loadImage
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.mine.contract.SignatureManagerContract
import com.xy51.medical.doctor.mine.databinding.ActivitySignatureManagerBinding
import com.xy51.medical.doctor.mine.presenter.SignatureManagerPresenter

/**
 * 我的签名: the newest signature; 重新签名 opens the pad (type 2) and shows the new one on return.
 */
class SignatureManagerActivity : BaseMVPActivity<SignatureManagerPresenter, ActivitySignatureManagerBinding>(),
    SignatureManagerContract.View {

    private val signLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code, such as a back press, skips the reload.
        if (it.resultCode == Activity.RESULT_OK) presenter.newInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("我的签名")
        binding.tvResign.setOnClickListener {
            signLaunch.launch(intent<SignatureActivity> { putExtra("type", 2) })
        }
    }

    override fun obtainData() {
        presenter.newInfo()
    }

    override fun success(imgPath: String) {
        // The image is loaded from the path the presenter returns.
        binding.ivSignature.loadImage(imgPath)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let { show(it) }
    }
}
