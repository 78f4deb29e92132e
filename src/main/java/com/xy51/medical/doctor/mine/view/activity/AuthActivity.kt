package com.xy51.medical.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draneria.base.task.Callback
import com.draneria.base.task.userInfoTask
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.intent
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ScreenUtils
import com.draneria.utils.show
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.contract.AuthContract
import com.xy51.medical.doctor.mine.databinding.ActivityAuthBinding
import com.xy51.medical.doctor.mine.model.ParamAuth
import com.xy51.medical.doctor.mine.presenter.AuthPresenter

/**
 * 我的认证: the state of the doctor's certification and the documents on file. Unless they are under review they can
 * be changed (修改认证信息, type 2); the screen reads both again when the change has been sent.
 */
class AuthActivity : BaseMVPActivity<AuthPresenter, ActivityAuthBinding>(), AuthContract.View {

    private val changeLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) loadData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("我的认证")
        binding.tvChange.setOnClickListener {
            changeLaunch.launch(intent<AuthChangeActivity> { putExtra("type", 2) })
        }
    }

    override fun obtainData() {
        loadData()
    }

    private fun loadData() {
        userInfoTask(callback = object : Callback {
            override fun success() {
                val status = SPUtil.userInfoEntity?.qualificationsStatus
                binding.tvStatus.text = when (status) {
                    1 -> "认证中"
                    2 -> "已认证"
                    9 -> "认证失败"
                    else -> "未认证"
                }
                binding.tvChange.visibility = if (status == 1) View.GONE else View.VISIBLE
            }
        })
        presenter.authInfo()
    }

    override fun success(paramAuth: ParamAuth) {
        GlideUtil.loadImageCircle(binding.ivHead, paramAuth.avatar ?: "", ScreenUtils.dp2px(8f))
        group(binding.tvPractice, binding.rvPractice, "执业证书", paramAuth.qualificationsUrl)
        group(binding.tvSchooling, binding.rvSchooling, "学历证书", paramAuth.educationUrl)
        group(binding.tvDegree, binding.rvDegree, "学位证书", paramAuth.academicUrl)
        group(binding.tvInternet, binding.rvInternet, "医师执业证书", paramAuth.practiceUrl)
    }

    /** One certificate group: its name with how many pictures are on file, and the pictures. */
    private fun group(title: TextView, list: RecyclerView, name: String, urls: String?) {
        val paths = urls?.split(",")?.filter { it.isNotBlank() }.orEmpty()
        title.text = if (paths.isEmpty()) "$name（未上传）" else "$name（${paths.size}张）"
        list.adapter = ImgAdapter().apply { setList(paths) }
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let { show(it) }
    }

    /** The pictures of a group, shown only (the tile's close button stays hidden). */
    private class ImgAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_auth) {
        override fun convert(holder: BaseViewHolder, item: String) {
            GlideUtil.loadImageCircle(holder.getView(R.id.itemIvCover), item, ScreenUtils.dp2px(8f))
            holder.setGone(R.id.ivbClose, true)
        }
    }
}
