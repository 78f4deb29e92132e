/*
 * Shows the details of one income order and, for drug orders, the prescription behind it. initView
 * has ARouter copy the launch extras into consultType and orderId. loadData sends those two fields
 * to the presenter, and the presenter's result arrives in orderSuccess, which fills every view.
 * consultType decides which pay-mode table is used and whether the drug section appears. The drug
 * section's list layout depends on the order's presType.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.contract.IncomeOrderContract
import com.xy51.medical.doctor.mine.databinding.ActivityIncomeOrderBinding
import com.xy51.medical.doctor.mine.entity.OrderIdEntity
import com.xy51.medical.doctor.mine.presenter.IncomeOrderPresenter
import com.xy51.medical.doctor.mine.view.adapter.IncomeOrderChineseAdapter
import com.xy51.medical.doctor.mine.view.adapter.IncomeOrderWesternAdapter
import com.draneria.base.utils.age
import com.draneria.base.utils.f2y
import com.draneria.mvp.BaseMVPActivity

class IncomeOrderActivity : BaseMVPActivity<IncomeOrderPresenter, ActivityIncomeOrderBinding>(), IncomeOrderContract.View {

    @JvmField
    var consultType: Int = 1
    @JvmField
    var orderId: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // consultType and orderId are only overwritten here, so a request sent before this line
        // would use 1 and an empty id.
        ARouter.getInstance().inject(this)
        setTitleName("订单详情")
    }

    override fun obtainData() {
        loadData()
    }

    private fun loadData() {
        presenter.orderDetail(consultType, orderId)
    }

    override fun orderSuccess(entity: OrderIdEntity) {
        binding.tvName.text = entity.patientName
        // Any value other than "0", including null, is shown as male.
        binding.tvSex.text = if (entity.patientSex == "0") "女" else "男"
        binding.tvAge.text = entity.patientBirthday?.age()
        binding.tvPhone.text = entity.patientPhone
        // A null consultType leaves both type labels with null text.
        binding.tvType.text = entity.consultType?.let { typeContent(it) }
        binding.tvPriceType.text = entity.consultType?.let { typeContentPrice(it) }
        binding.tvDepartment.text = entity.deptName
        binding.tvPrice.text = entity.price.f2y()
        binding.tvPreferential.text = String.format(
            getString(R.string.mine_spend_amount),
            entity.reducePrice.f2y()
        )
        binding.tvPay.text = String.format(getString(R.string.mine_income_amount), entity.payPrice.f2y())
        binding.tvOrderCode.text = entity.code
        binding.tvOrderCreateTime.text = entity.createTime
        binding.tvOrderPayTime.text = entity.paytime
        // Type 6, which typeContent labels as a drug order, decodes payMode with payContent2's
        // numbering. For example, payMode 1 reads as WeChat Pay there but as Alipay through
        // payContent.
        if (consultType == 6) {
            binding.tvPayType.text = entity.payMode?.let { payContent2(it) }
        } else {
            binding.tvPayType.text = entity.payMode?.let { payContent(it) }
        }

        if (consultType == 6) {
            // presType 0 gets the Western/patent medicine title. Any other value, including null,
            // gets the herbal title.
            binding.tvDrugInfoTitle.text =
                if (entity.presType == 0) "西/成药处方" else "中草药处方"
            binding.groupDrugInfo.visibility = View.VISIBLE
            // A null presType is passed as 0, which selects the Western adapter.
            initAdapter(entity.presType ?: 0, entity.proList)
            // The preparation text appears only when presType is exactly 1. frying 0 means
            // self-decocted and any other value means decocted for the patient. dosageForm 0 means
            // slices, otherwise granules. A missing dosage prints 0, and the other missing fields
            // print empty.
            if (entity.presType == 1) {
                binding.tvDrugInfo.visibility = View.VISIBLE
                binding.tvDrugInfo.text = StringBuilder()
                    .append(if (entity.frying == 0) "自煎" else "代煎")
                    .append("\n")
                    .append(if (entity.dosageForm == 0) "饮片" else "颗粒")
                    .append("\n")
                    .append("付数：${entity.dosage ?: 0}\n频次：${entity.frequency ?: ""}\n服法：${entity.dosageValue ?: ""}\n煎法：${entity.decoctingMethod ?: ""}")
                    .toString()
            } else {
                binding.tvDrugInfo.visibility = View.GONE
            }
        } else {
            binding.groupDrugInfo.visibility = View.GONE
        }
    }

    /**
     * Each call creates a new adapter and layout manager, replacing whatever rvDrug held. Type 0
     * lists one drug per row, and any other type uses a three-column grid.
     */
    private fun initAdapter(type: Int, list: List<OrderIdEntity.ProList>?) {
        if (type == 0) {
            val incomeOrderWesternAdapter = IncomeOrderWesternAdapter()
            binding.rvDrug.layoutManager = LinearLayoutManager(this)
            binding.rvDrug.adapter = incomeOrderWesternAdapter
            incomeOrderWesternAdapter.setList(list)
        } else {
            val incomeOrderChineseAdapter = IncomeOrderChineseAdapter()
            binding.rvDrug.layoutManager = GridLayoutManager(this, 3)
            binding.rvDrug.adapter = incomeOrderChineseAdapter
            incomeOrderChineseAdapter.setList(list)
        }
    }

    /**
     * Known codes are 0–3 and 9. Any other code shows "Other".
     */
    private fun payContent(payMode: Int): String {
        return when (payMode) {
            0 -> "微信支付"
            1 -> "支付宝支付"
            2 -> "余额支付"
            3 -> "银联支付"
            9 -> "虚拟支付"
            else -> "其他"
        }
    }

    /**
     * Used only for consultType 6. Known codes are 1–4, and the rest show "Other".
     */
    private fun payContent2(payMode: Int): String {
        return when (payMode) {
            1 -> "微信支付"
            2 -> "支付宝支付"
            3 -> "银联支付"
            4 -> "优惠券支付"
            else -> "其他"
        }
    }

    /**
     * Codes 1–6 get a label. Unknown codes give an empty string rather than null.
     */
    private fun typeContent(type: Int): String {
        return when (type) {
            1 -> "图文问诊"
            2 -> "语音问诊"
            3 -> "视频问诊"
            4 -> "复方购药"
            5 -> "极速问诊"
            6 -> "药品订单"
            else -> ""
        }
    }

    private fun typeContentPrice(type: Int): String {
        // Types 1–5 switch this to "consultation unit price". Every other value, including 6,
        // keeps "drug amount".
        var content = "药品金额"
        when (type) {
            1 -> content = "问诊单价"
            2 -> content = "问诊单价"
            3 -> content = "问诊单价"
            4 -> content = "问诊单价"
            5 -> content = "问诊单价"
        }
        return content
    }

}
