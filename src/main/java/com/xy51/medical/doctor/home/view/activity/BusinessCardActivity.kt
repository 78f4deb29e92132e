/*
 * Asks the presenter for the doctor's card once the screen is built, then fills the avatar, the QR
 * image and the text fields when success delivers it; a failure only shows its message.
 */
package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.home.contract.BusinessCardContract
import com.xy51.medical.doctor.home.databinding.ActivityBusinessCardBinding
import com.xy51.medical.doctor.home.entity.BusinessCardEntity
import com.xy51.medical.doctor.home.presenter.BusinessCardPresenter

/**
 * 我的名片: the doctor's card with the QR code patients scan.
 */
class BusinessCardActivity : BaseMVPActivity<BusinessCardPresenter, ActivityBusinessCardBinding>(), BusinessCardContract.View {

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("我的名片")
    }

    override fun obtainData() {
        presenter.doctorCard()
    }

    override fun success(entity: BusinessCardEntity) {
        // A missing avatar or QR code becomes an empty string before it reaches GlideUtil; 36 is
        // passed to loadImageCircle as given.
        GlideUtil.loadImageCircle(binding.ivAvatar, entity.avatar ?: "", 36)
        GlideUtil.loadImage(binding.ivQrCode, entity.qrCode ?: "")
        binding.tvName.text = entity.name
        binding.tvTitle.text = entity.titleName
        binding.tvHospital.text = entity.hospitalName
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.show()
    }
}
