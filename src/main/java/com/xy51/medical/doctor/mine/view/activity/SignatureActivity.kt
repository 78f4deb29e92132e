package com.xy51.medical.doctor.mine.view.activity

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.mine.contract.SignatureContract
import com.xy51.medical.doctor.mine.databinding.ActivitySignatureBinding
import com.xy51.medical.doctor.mine.presenter.SignaturePresenter
import java.io.File

/**
 * 我的签名 (extra type): the doctor signs on the pad; 保存签名 uploads the picture and keeps it as the newest
 * signature. Type 2 (signing again from the signature screen) reports RESULT_OK to it.
 */
class SignatureActivity : BaseMVPActivity<SignaturePresenter, ActivitySignatureBinding>(), SignatureContract.View {

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("我的签名")
        binding.tvClear.setOnClickListener { binding.signatureView.clear() }
        binding.tvSave.setOnClickListener { save() }
    }

    override fun obtainData() {
    }

    private fun save() {
        if (!binding.signatureView.isSigned) return show("请先签名")
        val file = File(cacheDir, "signature.png")
        file.outputStream().use { binding.signatureView.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        presenter.save(file)
    }

    override fun success() {
        show("签名已保存")
        if (intent.getIntExtra("type", 1) == 2) setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let { show(it) }
    }
}
