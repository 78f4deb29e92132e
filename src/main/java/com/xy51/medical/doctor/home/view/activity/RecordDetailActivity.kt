/*
 * Shows one prescription record for reading, through the audit detail presenter's recordDetail
 * call. The status extra is read once in initView. It fixes both the title and which checker panel
 * success inflates at the bottom. presType in the reply picks the western or the herbal section.
 * success fills imgUrl, which the e-prescription row reads.
 */
package com.xy51.medical.doctor.home.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.draneria.base.activity.PdfActivity
import com.draneria.base.utils.age
import com.draneria.base.utils.sex
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.AuditDetailContract
import com.xy51.medical.doctor.home.databinding.ActivityAuditDetailBinding
import com.xy51.medical.doctor.home.databinding.IncludeAuditErrorBinding
import com.xy51.medical.doctor.home.databinding.IncludeAuditSuccessBinding
import com.xy51.medical.doctor.home.entity.AuditRecipeInfoEntity
import com.xy51.medical.doctor.home.presenter.AuditDetailPresenter
import com.xy51.medical.doctor.home.view.adapter.AuditChineseDetailAdapter
import com.xy51.medical.doctor.home.view.adapter.AuditDetailAdapter

/**
 * 处方记录详情 (extras id and status, 1 待审核, 2 审核通过, 3 已驳回): the patient, diagnosis, drugs, the e-prescription
 * and, once reviewed, the checker with the time and the reason of a rejection.
 */
class RecordDetailActivity : BaseMVPActivity<AuditDetailPresenter, ActivityAuditDetailBinding>(),
    AuditDetailContract.View {
    private var id = ""
    /**
     * The review status from the extras, 1 when missing. The reply never updates it, so the bottom
     * panel follows the caller's value.
     */
    private var status = 1
    private var imgUrl: String? = null
    private val adapter by lazy { AuditDetailAdapter() }
    private val chineseAdapter by lazy { AuditChineseDetailAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        id = intent.getStringExtra("id") ?: ""
        status = intent.getIntExtra("status", 1)
        // Any value other than 2 or 3 gets the title 待审核.
        setTitleName(when (status) { 2 -> "审核通过"; 3 -> "已驳回"; else -> "待审核" })
        binding.rvRecipe.adapter = adapter
        binding.rvChinaRecipe.adapter = chineseAdapter
        binding.llDzcf.setOnClickListener {
            if (imgUrl.isNullOrEmpty()) show("电子处方尚未生成")
            else startActivity(Intent(this, PdfActivity::class.java).putExtra("url", imgUrl))
        }
    }

    override fun obtainData() {
        presenter.recordDetail(id)
    }

    @SuppressLint("SetTextI18n")
    override fun success(entity: AuditRecipeInfoEntity) {
        // Only presType 0 is western; any other value shows the herbal section.
        val western = entity.presType == 0
        binding.llWestern.visibility = if (western) View.VISIBLE else View.GONE
        binding.llChina.visibility = if (western) View.GONE else View.VISIBLE
        if (western) adapter.setList(entity.child) else {
            chineseAdapter.setList(entity.herbalChild?.herbalChildList)
            val herbal = entity.herbalChild
            // herbal may be null here. Then herbal?.frying is null rather than 0, so the text
            // reads 代煎 and 颗粒 with empty amounts.
            binding.tvChinaInfo.text = "${if (herbal?.frying != 0) "代煎" else "自煎"}\n${if (herbal?.dosageForm != 0) "颗粒" else "饮片"}\n付数：${herbal?.dosage ?: ""}付\n频次：${herbal?.frequency ?: ""}\n服法：${herbal?.dosageValue ?: ""}\n煎法：${herbal?.decoctingMethod ?: ""}"
        }
        binding.tvUserInfo.text = getString(R.string.home_audit_detail_user_info, entity.patientName ?: "", entity.sex.sex(), entity.birthday.age())
        binding.tvDiagnosis.text = entity.diagnosis
        imgUrl = entity.imgUrl
        // Clearing first keeps a repeated success from stacking a second checker panel under the
        // first.
        binding.flBottomView.removeAllViews()
        // With status 1 the bottom stays empty.
        if (status == 2) {
            val checker = IncludeAuditSuccessBinding.inflate(layoutInflater, binding.flBottomView, true)
            GlideUtil.loadImage(checker.ivCover, entity.avatar ?: "")
            checker.tvName.text = entity.doctorName
            checker.tvAudit.text = entity.doctorCheckTime
        } else if (status == 3) {
            val checker = IncludeAuditErrorBinding.inflate(layoutInflater, binding.flBottomView, true)
            GlideUtil.loadImage(checker.ivCover, entity.avatar ?: "")
            checker.tvName.text = entity.doctorName
            checker.tvAudit.text = entity.doctorCheckTime
            checker.tvReason.text = entity.reason
        }
    }

    /** Records are only read here: nothing is checked or signed. */
    override fun checkSuccess(status: Int) {
    }

    /**
     * Left empty: a signed URL is not used on this screen.
     */
    override fun signSuccess(url: String) {
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        if (!errorMsg.isNullOrEmpty()) show(errorMsg)
    }
}
