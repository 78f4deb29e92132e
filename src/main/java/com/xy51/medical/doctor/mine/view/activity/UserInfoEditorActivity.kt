/*
 * Gathers a doctor's review application field by field. Each picker screen has a launcher built by
 * picked(), and its OK result writes both a private field and the matching label. A photo goes
 * through the PermissionsDispatcher-style check (requestPermissionWithPermissionCheck and the
 * two-argument onRequestPermissionsResult), then the picture library, then an immediate OSS
 * upload, so avatar and practiceUrl hold only uploaded URLs. The choices depend on each other: a
 * hospital comes before a department, and a department comes before expertise. Choosing a new
 * hospital or department clears what depends on it. submit() checks the fields in a fixed order,
 * reports the first missing one, and hands the presenter an AuthEditEntity plus the birthday and
 * the education name.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.utils.intent
import com.draneria.base.utils.takePhoto
import com.draneria.image_glide.GlideUtil.loadImage
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.lannevan.home_export.entity.OSSEntity
import com.lannevan.home_export.service.OSSService
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.xy51.medical.doctor.mine.contract.UserInfoEditorContract
import com.xy51.medical.doctor.mine.databinding.ActivityUserInfoEditorBinding
import com.xy51.medical.doctor.mine.entity.DepartmentEntity
import com.xy51.medical.doctor.mine.entity.IdAndNameEntity
import com.xy51.medical.doctor.mine.model.AuthEditEntity
import com.xy51.medical.doctor.mine.presenter.UserInfoEditorPresenter
import com.xy51.medical.doctor.mine.view.dialog.DateSelectDialog
import java.io.File
import permissions.dispatcher.PermissionRequest

/**
 * 填写个人信息 (extras title, type): photo, name, ID number, birth date, hospital (area, then hospital), department,
 * education, fields of expertise, practice certificate and introduction, sent for review. With type 1 the information
 * under review is shown next.
 */
class UserInfoEditorActivity : BaseMVPActivity<UserInfoEditorPresenter, ActivityUserInfoEditorBinding>(),
    UserInfoEditorContract.View {

    /**
     * The OSS provider is looked up through ARouter on the first upload.
     */
    private val ossService by lazy { ARouter.getInstance().navigation(OSSService::class.java) }

    /** Which picture the next pick fills. */
    private var photoTarget = AVATAR
    /**
     * This is null until the avatar upload succeeds, so a picked but failed photo still counts as
     * missing.
     */
    private var avatar: String? = null
    /**
     * This is the practice certificate URL. It is set only by a successful upload, like avatar.
     */
    private var practiceUrl: String? = null
    /**
     * This is the name from UserInfoNameActivity, empty until one comes back.
     */
    private var name = ""
    /**
     * This is the date text from DateSelectDialog, sent to the presenter as given.
     */
    private var birthday = ""
    private var hospital: IdAndNameEntity? = null
    private var department: DepartmentEntity? = null
    /**
     * This is the department's path from the department picker. It may be null and is sent as
     * deptHosPath.
     */
    private var deptPath: String? = null
    private var education: DictionaryEntity? = null
    /**
     * These are the "、"-joined fields from SelectFieldActivity. They are cleared whenever the
     * hospital or department changes.
     */
    private var specialty = ""

    /**
     * The launchers are created as property initializers because registerForActivityResult must be
     * called before the activity is started.
     */
    private val nameLaunch = picked {
        name = it.getStringExtra("name").orEmpty()
        binding.tvName.text = name
    }
    private val hospitalLaunch = picked {
        // The entity goes back from the hospital flow launched through SelectAreaActivity. A
        // missing one leaves hospital null and the label blank.
        hospital = it.getParcelableExtra("entity")
        binding.tvHospital.text = hospital?.name
        // another hospital has other departments
        department = null
        binding.tvDepartment.text = ""
        // Expertise belongs to a department, so it is cleared along with the department.
        clearSpecialty()
    }
    private val departmentLaunch = picked {
        department = it.getParcelableExtra("entity")
        deptPath = it.getStringExtra("path")
        binding.tvDepartment.text = department?.name
        // A new department has its own field list, so the old expertise is dropped.
        clearSpecialty()
    }
    private val educationLaunch = picked {
        education = it.getParcelableExtra("entity")
        binding.tvEducation.text = education?.name
    }
    private val fieldLaunch = picked {
        specialty = it.getStringExtra("content").orEmpty()
        binding.tvSpecialty.text = specialty
    }

    /** A launcher whose OK result (with data) goes to [onPicked]. */
    private fun picked(onPicked: (android.content.Intent) -> Unit) =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val data = result.data
            // A cancel or a result without data keeps the earlier choice.
            if (result.resultCode == Activity.RESULT_OK && data != null) onPicked(data)
        }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(intent.getStringExtra("title") ?: "填写个人信息")
        // The target is set here because the upload, which runs after the permission and the pick,
        // reads it later.
        binding.llAvatar.setOnClickListener { pickPhoto(AVATAR) }
        binding.ivPractice.setOnClickListener { pickPhoto(PRACTICE) }
        binding.llName.setOnClickListener {
            nameLaunch.launch(intent<UserInfoNameActivity> {
                // The current name is passed so the name screen opens with it.
                putExtra("hintText", "请输入姓名")
                putExtra("name", name)
            })
        }
        binding.llBirthday.setOnClickListener {
            // A chosen date updates both the field and the label.
            DateSelectDialog {
                birthday = it
                binding.tvBirthday.text = it
            }.apply { setCurrentDate(DEFAULT_BIRTHDAY) }.show(supportFragmentManager, "birthday")
        }
        binding.llHospital.setOnClickListener { hospitalLaunch.launch(intent<SelectAreaActivity>()) }
        binding.llDepartment.setOnClickListener {
            // No department can be picked before a hospital, because the department list is asked
            // for by hospital id.
            val h = hospital ?: return@setOnClickListener show("请先选择医院")
            departmentLaunch.launch(intent<SelectDepartmentActivity> { putExtra("hospitalId", h.id) })
        }
        binding.llEducation.setOnClickListener { educationLaunch.launch(intent<SelectEducationActivity>()) }
        binding.llSpecialty.setOnClickListener {
            // The expertise list is asked for by department id, so a department must be chosen
            // first.
            val d = department ?: return@setOnClickListener show("请先选择科室")
            fieldLaunch.launch(intent<SelectFieldActivity> {
                // Earlier choices go along so the field list opens with them marked.
                putExtra("historyContent", specialty)
                putExtra("deptId", d.id)
                putExtra("title", "擅长领域")
            })
        }
        binding.btnSubmit.setOnClickListener { submit() }
    }

    override fun obtainData() {
    }

    private fun clearSpecialty() {
        specialty = ""
        binding.tvSpecialty.text = ""
    }

    private fun pickPhoto(target: Int) {
        photoTarget = target
        // After the check, requestPermission runs only when access is granted. Otherwise the
        // rationale or denial handler runs.
        requestPermissionWithPermissionCheck()
    }

    /** Camera and storage granted: pick the picture, then upload it at once. */
    fun requestPermission() {
        // The target is captured now, so the upload fills the picture that was asked for even if
        // photoTarget changes before the pick returns.
        val target = photoTarget
        // Free-style cropping is enabled only for the avatar.
        takePhoto(
            context = this,
            maxCount = 1,
            onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // A cancelled or empty pick uploads nothing.
                    if (result.isNullOrEmpty()) return
                    // Only one picture can be chosen, and the cropped file of that single picture
                    // is uploaded.
                    upload(File(result[0].cutPath), target)
                }

                override fun onCancel() {
                }
            },
            mPath = null,
            maxSelect = 1,
            freeStyleCropEnabled = target == AVATAR
        )
    }

    private fun upload(file: File, target: Int) {
        // The loading state opened here is closed by afterNetwork on success; an error goes to
        // onFailed instead.
        beforeNetwork()
        // The folder name sent to OSS depends on the target: "avatar" for the avatar and "auth"
        // for the certificate.
        ossService.upload(file, if (target == AVATAR) "avatar" else "auth", 0, object : OSSService.Callback {
            override fun onSuccess(entity: OSSEntity) {
                afterNetwork()
                // The URL is stored and shown on the picture chosen by the captured target.
                if (target == AVATAR) {
                    avatar = entity.url
                    binding.ivAvatar.loadImage(entity.url)
                } else {
                    practiceUrl = entity.url
                    binding.ivPractice.loadImage(entity.url)
                }
            }

            override fun onError(error: String) {
                // An upload error takes the same path as presenter errors: super.onFailed, then a
                // toast.
                onFailed(error)
            }
        })
    }

    /**
     * This is shown before the permission prompt. 允许 continues the request, and 取消 stops it.
     */
    fun showRationaleForCamera(request: PermissionRequest) {
        MaterialDialog(this)
            .title(text = "提示")
            .message(text = "上传照片需要使用相机和存储权限")
            .positiveButton(text = "允许") { request.proceed() }
            .negativeButton(text = "取消") { request.cancel() }
            .show()
    }

    fun permissionDenied() {
        show("未获得相机和存储权限，无法上传照片")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is forwarded to the permission helper so that the granted, rationale or
        // denied callback runs.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun submit() {
        val idCard = binding.etIdCard.text.toString().trim()
        // The checks run top to bottom, and the first failing one wins. For example, with neither
        // an avatar nor a name, only "请上传头像" is shown.
        val missing = when {
            avatar == null -> "请上传头像"
            name.isEmpty() -> "请输入姓名"
            // The ID number must be 18 characters: 17 digits, then a digit or X/x. A 15-digit
            // number fails, and the checksum is not checked.
            !idCard.matches(Regex("\\d{17}[\\dXx]")) -> "请输入正确的身份证号"
            birthday.isEmpty() -> "请选择出生日期"
            hospital == null -> "请选择医院"
            department == null -> "请选择科室"
            education == null -> "请选择学历"
            specialty.isEmpty() -> "请选择擅长领域"
            practiceUrl == null -> "请上传执业证书"
            else -> null
        }
        if (missing != null) return show(missing)
        // The ids cannot be null here, because the checks above returned early when hospital or
        // department was missing.
        presenter.submit(
            AuthEditEntity(
                name = name, idCard = idCard, avatar = avatar, hospitalId = hospital?.id, deptHosId = department?.id,
                deptHosPath = deptPath, specialty = specialty, intro = binding.etIntro.text.toString().trim(),
                practiceUrl = practiceUrl
            ),
            birthday, education?.name.orEmpty()
        )
    }

    override fun submitSuccess() {
        show("提交成功，请等待审核")
        // A missing type counts as 1. The profile route is then opened with type 1, the read-only
        // mode, before this screen closes.
        if (intent.getIntExtra("type", 1) == 1) {
            ARouter.getInstance().build("/mine/userInfoActivity").withString("title", "个人信息").withInt("type", 1).navigation()
        }
        finish()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let { show(it) }
    }

    companion object {
        /**
         * These values are only compared with photoTarget, to choose the crop mode, the OSS folder
         * and the field to fill.
         */
        private const val AVATAR = 0
        private const val PRACTICE = 1

        /** The date DateSelectDialog shows first. */
        private const val DEFAULT_BIRTHDAY = "1999-09-09"
    }
}
