/*
 * Shows one prescription card in full from the presenter's recipeCardInfo reply. success chooses
 * between the herbal and the western layout by swapping the adapter of the shared Rp list. It
 * fills the patient, diagnosis and status text, and keeps the PDF URL in imgUrl for the PDF
 * button. The documents list opens a picture viewer over all document URLs, starting at the tapped
 * one.
 */
package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import android.view.View
import com.draneria.base.activity.PdfActivity
import com.draneria.base.utils.age
import com.draneria.base.utils.intent
import com.draneria.base.utils.sex
import com.draneria.common_ui.PictureActivity
import com.draneria.common_ui.model.PictureEntity
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.RecipeCardInfoContract
import com.xy51.medical.doctor.home.databinding.ActivityRecipeCardInfoBinding
import com.xy51.medical.doctor.home.entity.RecipeCardInfoEntity
import com.xy51.medical.doctor.home.presenter.RecipeCardInfoPresenter
import com.xy51.medical.doctor.home.view.adapter.AuditDetailAdapter
import com.xy51.medical.doctor.home.view.adapter.CardCheckDocumentsAdapter
import com.xy51.medical.doctor.home.view.adapter.ChineseCardAdapter

/**
 * 处方详情 of a prescription card (extra id), opened from a push, a message or the chat's card: the status, the
 * patient, western drugs or herbs with their preparation, the e-prescription PDF and the patient's check documents.
 */
class RecipeCardInfoActivity : BaseMVPActivity<RecipeCardInfoPresenter, ActivityRecipeCardInfoBinding>(),
    RecipeCardInfoContract.View {
    /**
     * The PDF URL of the last loaded card. It is null until success runs, so an early tap on the
     * PDF button only shows a message.
     */
    private var imgUrl: String? = null
    private val westernAdapter by lazy { AuditDetailAdapter() }
    private val chineseAdapter by lazy { ChineseCardAdapter() }
    private val documentsAdapter by lazy { CardCheckDocumentsAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("处方详情")
        binding.rvDocuments.adapter = documentsAdapter
        documentsAdapter.setOnItemClickListener { _, _, position ->
            val pictures = documentsAdapter.data.map { PictureEntity(it.url) }.toMutableList()
            startActivity(intent(PictureActivity::class.java) { putExtras(PictureActivity.getParams(pictures, position)) })
        }
        binding.includeRp.tvCheckPdf.setOnClickListener {
            if (imgUrl.isNullOrEmpty()) show("电子处方尚未生成")
            else startActivity(intent(PdfActivity::class.java) { putExtras(PdfActivity.params(imgUrl!!, "电子处方")) })
        }
    }

    override fun obtainData() {
        presenter.recipeCardInfo(intent.getStringExtra("id") ?: "")
    }

    override fun success(entity: RecipeCardInfoEntity) {
        // Status 3 appends the rejection reason. Any status other than 0 to 3 leaves the text
        // empty.
        binding.tvStatus.text = when (entity.status) {
            0 -> "待签名"
            1 -> "待审核"
            2 -> "审核通过"
            3 -> "已驳回：${entity.reason ?: ""}"
            else -> ""
        }
        binding.tvUserInfo.text = getString(R.string.home_audit_detail_user_info, entity.patientName ?: "", entity.sex.sex(), entity.birthday.age())
        binding.tvDiagnosis.text = entity.diagnosis
        val herbal = entity.herbalChild
        // The herbal layout is used only when there are no western drugs and a herbal block
        // exists; a card with both shows the western drugs.
        if (entity.child.isNullOrEmpty() && herbal != null) {
            binding.includeRp.rvRp.adapter = chineseAdapter
            chineseAdapter.setList(herbal.herbalChildList)
            // The count is the herb list's size, and a null list counts as 0.
            binding.includeRp.tvRp.text = "Rp  共${herbal.herbalChildList?.size ?: 0}味药"
            binding.tvChinaInfo.visibility = View.VISIBLE
            // Any frying or dosageForm value other than 0 picks 代煎 or 颗粒; missing amounts print as
            // empty text.
            binding.tvChinaInfo.text = "${if (herbal.frying != 0) "代煎" else "自煎"}　${if (herbal.dosageForm != 0) "颗粒" else "饮片"}　共${herbal.dosage ?: ""}付\n频次：${herbal.frequency ?: ""}　服法：${herbal.dosageValue ?: ""}　煎法：${herbal.decoctingMethod ?: ""}"
        } else {
            binding.includeRp.rvRp.adapter = westernAdapter
            westernAdapter.setList(entity.child)
            binding.includeRp.tvRp.text = "Rp  共${entity.child?.size ?: 0}种药品"
            binding.tvChinaInfo.visibility = View.GONE
        }
        imgUrl = entity.imgUrl
        // The section is hidden when the list is null or empty, but the adapter still gets the
        // list.
        binding.llDocuments.visibility = if (entity.checkDocuments.isNullOrEmpty()) View.GONE else View.VISIBLE
        documentsAdapter.setList(entity.checkDocuments)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        if (!errorMsg.isNullOrEmpty()) show(errorMsg)
    }
}
