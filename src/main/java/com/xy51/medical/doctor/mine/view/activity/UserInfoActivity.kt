/*
 * Loads the doctor's profile through UserInfoPresenter.info and fills the screen. editable decides
 * whether the introduction can be typed in and whether the save button and the expertise picker
 * are wired at all. The expertise text goes to SelectFieldActivity as historyContent and comes
 * back as "content". 保存 sends the text shown on screen, and a successful edit loads the profile
 * again.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.draneria.base.utils.intent
import com.draneria.image_glide.GlideUtil.loadImageCircle
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ScreenUtils
import com.draneria.utils.show
import com.xy51.medical.doctor.mine.contract.UserInfoContract
import com.xy51.medical.doctor.mine.databinding.ActivityUserInfoBinding
import com.xy51.medical.doctor.mine.entity.DoctorInfoEntity
import com.xy51.medical.doctor.mine.presenter.UserInfoPresenter

/**
 * 个人信息 (extras title, type): the doctor's information. Type 1 (under review) only shows it; type 2 lets the doctor
 * change the fields of expertise and the introduction and save them (保存).
 */
class UserInfoActivity : BaseMVPActivity<UserInfoPresenter, ActivityUserInfoBinding>(), UserInfoContract.View {

    /**
     * This is the department id from the last profile load. It is null until info arrives, so a
     * picker opened earlier receives a null deptId.
     */
    private var deptId: String? = null

    private val fieldLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The new expertise only replaces the label and is not sent until 保存 is pressed.
        if (it.resultCode == Activity.RESULT_OK) binding.tvSpecialty.text = it.data?.getStringExtra("content")
    }

    /**
     * This is read from the intent on each use. A missing extra counts as type 2, which is
     * editable.
     */
    private val editable get() = intent.getIntExtra("type", 2) == 2

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(intent.getStringExtra("title") ?: "个人信息")
        binding.tvTip.visibility = if (editable) View.GONE else View.VISIBLE
        binding.etIntro.isEnabled = editable
        // In read-only mode there is no save button, and the expertise row does nothing when
        // tapped.
        if (!editable) return
        tvBarRight.visibility = View.VISIBLE
        tvBarRight.text = "保存"
        tvBarRight.setOnClickListener {
            // The expertise is sent exactly as displayed: the "、"-joined picker result or the
            // loaded value.
            presenter.edit(binding.tvSpecialty.text.toString(), binding.etIntro.text.toString().trim())
        }
        binding.llSpecialty.setOnClickListener {
            fieldLaunch.launch(intent<SelectFieldActivity> {
                // The current expertise is passed so the picker can mark it as already chosen.
                putExtra("historyContent", binding.tvSpecialty.text.toString())
                putExtra("deptId", deptId)
                putExtra("title", "擅长领域")
            })
        }
    }

    override fun obtainData() {
        presenter.info()
    }

    override fun success(entity: DoctorInfoEntity) {
        deptId = entity.deptHosId
        binding.ivAvatar.loadImageCircle(entity.avatar ?: "", ScreenUtils.dp2px(28f))
        binding.tvName.text = entity.name
        binding.tvHospital.text = entity.workingHospitalName
        binding.tvDepartment.text = entity.deptName
        binding.tvTitleName.text = entity.titleName
        binding.tvEducation.text = entity.education
        binding.tvBirthday.text = entity.birthday
        binding.tvSpecialty.text = entity.specialty
        // The introduction field is filled even in read-only mode, where it is only disabled.
        binding.etIntro.setText(entity.intro)
    }

    override fun editSuccess() {
        show("保存成功")
        // The profile is reloaded so the screen shows the values the server now holds.
        presenter.info()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let { show(it) }
    }
}
