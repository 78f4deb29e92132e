/*
 * Adds a phrase to a group through QuickPresenter.addQuick. groupID is the shared state.
 * cateListSuccess fills it with the first category only while it is still empty, the group picker
 * overwrites it, and save() sends nothing until both the group and the trimmed text are non-empty.
 * Success closes with RESULT_OK and no data. A failure only shows a toast and keeps the input.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.mine.contract.QuickContract
import com.xy51.medical.doctor.mine.databinding.ActivityQuickAddBinding
import com.xy51.medical.doctor.mine.entity.QuickCateEntity
import com.xy51.medical.doctor.mine.entity.QuickListEntity
import com.xy51.medical.doctor.mine.presenter.QuickPresenter

/**
 * 添加快捷用语: a phrase for the first category, or the one picked with QuickSelectGroupActivity; 保存 adds it
 * (the add call of QuickActivity) and closes with RESULT_OK.
 */
class QuickAddActivity : BaseMVPActivity<QuickPresenter, ActivityQuickAddBinding>(), QuickContract.View {

    /**
     * An empty string means no group is chosen yet, and save() then asks for one.
     */
    private var groupID = ""

    private val groupLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        if (result.resultCode == Activity.RESULT_OK) setGroup(data.getStringExtra("groupName"), data.getStringExtra("groupID"))
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("添加快捷用语")
        tvBarRight.visibility = View.VISIBLE
        tvBarRight.text = "保存"
        tvBarRight.setOnClickListener { save() }
        binding.tvGroup.setOnClickListener {
            // The picker receives the current group name and id.
            groupLaunch.launch(Intent(this, QuickSelectGroupActivity::class.java)
                .putExtra("groupName", binding.tvGroup.text.toString()).putExtra("groupID", groupID))
        }
    }

    override fun obtainData() {
        presenter.getCateList()
    }

    private fun setGroup(name: String?, id: String?) {
        binding.tvGroup.text = name
        // A missing id becomes empty, so save() asks for a group again.
        groupID = id ?: ""
    }

    private fun save() {
        val content = binding.etContent.text.toString().trim()
        when {
            groupID.isEmpty() -> show("请选择分组")
            content.isEmpty() -> show("请输入快捷用语")
            else -> presenter.addQuick(QuickListEntity(groupID, content))
        }
    }

    override fun cateListSuccess(list: MutableList<QuickCateEntity>) {
        // This runs only while no group is set, so a pick made before the categories arrive is
        // kept. An empty category list leaves the group unset.
        if (groupID.isEmpty()) list.firstOrNull()?.let { setGroup(it.name, it.id) }
    }

    override fun addQuickSuccess() {
        // The caller learns only that a phrase was added, not which one.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let { show(it) }
    }
}
