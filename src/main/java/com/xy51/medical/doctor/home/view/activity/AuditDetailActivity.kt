/*
 * Shows one prescription under review and lets the doctor approve or reject it. initView first has
 * ARouter fill id, status and checkStatus, then titles the screen, wires the reject dialog and
 * attaches both list adapters; obtainData asks the presenter for the detail. The presenter answers
 * through success, which fills either the western or the herbal list, the patient lines and a
 * bottom panel picked by status. Approving goes check(id, 2), then checkSuccess, then sign, then
 * signSuccess, which opens a web page and closes with RESULT_OK, while rejecting closes straight
 * from checkSuccess.
 */
package com.xy51.medical.doctor.home.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.AuditDetailContract
import com.xy51.medical.doctor.home.databinding.ActivityAuditDetailBinding
import com.xy51.medical.doctor.home.databinding.IncludeAuditErrorBinding
import com.xy51.medical.doctor.home.databinding.IncludeAuditSuccessBinding
import com.xy51.medical.doctor.home.databinding.IncludeAuditWaitBinding
import com.xy51.medical.doctor.home.entity.AuditRecipeInfoEntity
import com.xy51.medical.doctor.home.presenter.AuditDetailPresenter
import com.xy51.medical.doctor.home.view.adapter.AuditChineseDetailAdapter
import com.xy51.medical.doctor.home.view.adapter.AuditDetailAdapter
import com.xy51.medical.doctor.home.view.dialog.auditDialog
import com.draneria.base.activity.PdfActivity
import com.draneria.base.activity.WebActivity
import com.draneria.base.utils.age
import com.draneria.base.utils.intent
import com.draneria.base.utils.sex
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ToastUtil
import com.draneria.utils.show

class AuditDetailActivity : BaseMVPActivity<AuditDetailPresenter, ActivityAuditDetailBinding>(),
    AuditDetailContract.View {

    /**
     * Stays empty until injection runs, and is the key for every presenter call.
     */
    @JvmField
    var id = ""

    /**
     * 1 is pending, 2 approved and 3 rejected; it selects both the title and the bottom panel.
     */
    @JvmField
    var status = 1

    /**
     * When false, a pending record gets no approve or reject panel at all.
     */
    @JvmField
    var checkStatus = false


    /**
     * Each panel is inflated only on first use, so only the one that status picks is ever built.
     */
    private val waitLayout: IncludeAuditWaitBinding by lazy {
        IncludeAuditWaitBinding.inflate(layoutInflater)
    }
    private val successLayout: IncludeAuditSuccessBinding by lazy {
        IncludeAuditSuccessBinding.inflate(layoutInflater)
    }
    private val auditErrorLayout: IncludeAuditErrorBinding by lazy {
        IncludeAuditErrorBinding.inflate(layoutInflater)
    }

    private val waitDialog by lazy {
        MaterialDialog(this)

    }

    private val adapter by lazy {
        AuditDetailAdapter()
    }

    private val chineseAdapter by lazy {
        AuditChineseDetailAdapter()
    }

    /**
     * Stays empty until success stores the server value, so a tap before then shows the toast.
     */
    private var imgUrl: String? = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Must run first, because the title and the panel choice read the injected status.
        ARouter.getInstance()
            .inject(this)

        setTitleName(
            when (status) {
                1 -> "待审核"
                2 -> "审核通过"
                3 -> "已驳回"
                else -> ""
            }
        )

        // Rejecting submits status 3 with the reason entered in the dialog
        waitDialog.auditDialog { presenter.check(id, 3, it) }

        initAdapter()


    }

    override fun obtainData() {

        loadData()

        // Opens the stored document URL in PdfActivity, or shows a toast when the URL is null or
        // empty.
        binding.llDzcf.setOnClickListener {
            if (imgUrl.isNullOrEmpty()) {
                ToastUtil.showShort("后台返回的url为null")
            } else {
                startActivity(
                    Intent(
                        activity,
                        PdfActivity::class.java
                    ).putExtra("url", imgUrl)
                )
            }
        }
    }

    private fun loadData() {
        presenter.recipeDetail(id)
    }

    private fun initAdapter() {
        binding.rvRecipe.adapter = adapter
        binding.rvChinaRecipe.adapter = chineseAdapter
    }


    private fun loadStatusLayout(entity: AuditRecipeInfoEntity) {
        when (status) {
            1 -> {
                // The early return leaves flBottomView empty, so a record viewed without
                // checkStatus cannot be acted on.
                if (!checkStatus) return
                binding.flBottomView.addView(waitLayout.root)
                waitLayout.btnCancel.setOnClickListener {
                    waitDialog.show()
                }
                waitLayout.btnCommit.setOnClickListener {
                    // Approval does not finish here; the presenter reports back through
                    // checkSuccess(2), which then starts signing.
                    presenter.check(id, 2)
                }
            }
            2 -> {
                binding.flBottomView.addView(successLayout.root)
                GlideUtil.loadImage(successLayout.ivCover, entity.avatar ?: "")
                successLayout.tvName.text = entity.doctorName
                successLayout.tvAudit.text = entity.doctorCheckTime
            }
            3 -> {
                binding.flBottomView.addView(auditErrorLayout.root)
                GlideUtil.loadImage(auditErrorLayout.ivCover, entity.avatar ?: "")
                auditErrorLayout.tvName.text = entity.doctorName
                auditErrorLayout.tvAudit.text = entity.doctorCheckTime
                auditErrorLayout.tvReason.text = entity.reason
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun success(entity: AuditRecipeInfoEntity) {
        // presType 0 shows the western list, and any other value shows the herbal block.
        if (entity.presType == 0) {
            binding.llWestern.visibility = View.VISIBLE
            binding.llChina.visibility = View.GONE
            adapter.setList(entity.child)
        } else {
            binding.llWestern.visibility = View.GONE
            binding.llChina.visibility = View.VISIBLE
            chineseAdapter.setList(entity.herbalChild?.herbalChildList)
            // If herbalChild is null, null != 0 is true, so "代煎" and "颗粒" are shown and the other
            // fields print as "null".
            binding.tvChinaInfo.text = "${if (entity.herbalChild?.frying != 0) "代煎" else "自煎"}\n${ if (entity.herbalChild?.dosageForm != 0) "颗粒" else "饮片" }\n付数：${entity.herbalChild?.dosage}付\n频次：${entity.herbalChild?.frequency}\n服法：${entity.herbalChild?.dosageValue}\n煎法：${entity.herbalChild?.decoctingMethod}"

        }

        // Fills the resource format with name, a sex label and an age derived from the birthday.
        binding.tvUserInfo.text = String.format(
            getString(R.string.home_audit_detail_user_info),
            entity.patientName,
            entity.sex.sex(),
            entity.birthday.age()
        )
        binding.tvDiagnosis.text = entity.diagnosis

        loadStatusLayout(entity)

        imgUrl = entity.imgUrl

    }

    /**
     * status is the value just submitted: 2 goes on to signing, and 3 from the reject dialog ends
     * the screen at once.
     */
    override fun checkSuccess(status: Int) {
        if (status == 2) {
            presenter.sign(id)

        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }

    }

    /**
     * Only reached after an approval has been signed, so RESULT_OK tells the caller that the
     * record changed.
     */
    override fun signSuccess(url: String) {

        startActivity(
            intent(this, WebActivity::class.java) {
                putExtras(WebActivity.params(url, 8))
            }
        )

        setResult(Activity.RESULT_OK)
        finish()

    }

    /**
     * After the base handling, shows the message only when it has text.
     */
    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        if (!errorMsg.isNullOrEmpty()) {
            show(errorMsg)
        }
    }

}
