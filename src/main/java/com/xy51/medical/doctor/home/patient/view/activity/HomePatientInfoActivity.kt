/*
 * Shows one consultation order's patient card and that patient's past consultations. ARouter fills
 * orderId and title when initView injects them. obtainData then asks the presenter for the card,
 * and cardDetail fills the text fields before it requests the records. So the list arrives only
 * after the card, and only when the card carries a patientId. Tapping a record row flips its
 * isExpansion.
 */
package com.xy51.medical.doctor.home.patient.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.age
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.home.databinding.ActivityHomePatientInfoBinding
import com.xy51.medical.doctor.home.entity.ChatCardInfoEntity
import com.xy51.medical.doctor.home.patient.contract.HomePatientInfoContract
import com.xy51.medical.doctor.home.patient.presenter.HomePatientInfoPresenter
import com.xy51.medical.doctor.home.patient.view.activity.adapter.SurveyAdapter
import com.xy51.medical.doctor.patient_export.entity.RecordEntity

/**
 * 患者信息 of a consultation order: the patient, the complaint and histories, then the patient's consultations
 * (a row opens or closes on a tap).
 */
class HomePatientInfoActivity : BaseMVPActivity<HomePatientInfoPresenter, ActivityHomePatientInfoBinding>(),
    HomePatientInfoContract.View {

    @Autowired
    @JvmField
    var orderId = ""

    @Autowired
    @JvmField
    var title = ""

    private val adapter by lazy { SurveyAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before setTitleName, which reads the injected title.
        ARouter.getInstance().inject(this)
        setTitleName(title)
        binding.rvRecord.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].isExpansion = !adapter.data[position].isExpansion
            // Redraws just the tapped row.
            adapter.notifyItemChanged(position)
        }
    }

    override fun obtainData() {
        presenter.getCardDetail(orderId)
    }

    override fun cardDetail(entity: ChatCardInfoEntity) {
        // Sex 1 shows 男, and any other value, null included, shows 女; a missing name or birthday
        // leaves a blank in its place.
        binding.tvInfo.text = "${entity.patientName ?: ""}    ${if (entity.sex == 1) "男" else "女"}    ${entity.birthday?.age() ?: ""}"
        binding.tvConditions.text = "病情描述：${entity.conditions ?: ""}"
        // Absent histories and remark read 无, while an absent complaint stays blank.
        binding.tvHistory.text = "既往史：${entity.historyContent ?: "无"}"
        binding.tvAllergy.text = "过敏史：${entity.allergyContent ?: "无"}"
        binding.tvBirth.text = "生育史：${entity.birthContent ?: "无"}"
        binding.tvRemark.text = "备注：${entity.remark ?: "无"}"
        entity.patientId?.let { presenter.patientRecord(it) }
    }

    override fun records(list: List<RecordEntity>) {
        adapter.setList(list)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.show()
    }
}
