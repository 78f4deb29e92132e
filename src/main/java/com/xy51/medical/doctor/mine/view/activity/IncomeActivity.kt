package com.xy51.medical.doctor.mine.view.activity

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.f2y
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPActivity
import com.xy51.medical.doctor.mine.contract.IncomeContract
import com.xy51.medical.doctor.mine.databinding.ActivityIncomeBinding
import com.xy51.medical.doctor.mine.entity.IncomeEntity
import com.xy51.medical.doctor.mine.presenter.IncomePresenter

/**
 * 我的收入: the income in all and this month; 收入明细 opens the orders by type and month, 银行卡 the card the income
 * is paid to, which is read again once the card is saved.
 */
class IncomeActivity : BaseMVPActivity<IncomePresenter, ActivityIncomeBinding>(), IncomeContract.View {

    private val cardLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) presenter.myIncome()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("我的收入")
        binding.llDetail.setOnClickListener { ARouter.getInstance().build("/mine/incomeDetailActivity").navigation() }
        binding.llBankCard.setOnClickListener { cardLaunch.launch(intent(BankCardActivity::class.java)) }
    }

    override fun obtainData() {
        presenter.myIncome()
    }

    override fun incomeSuccess(entity: IncomeEntity) {
        binding.tvTotalIncome.text = entity.totalIncome.f2y()
        binding.tvMonthIncome.text = entity.monthIncome.f2y()
        val card = entity.cardId
        binding.tvBankCard.text = if (card.isNullOrEmpty()) "未绑定" else "${entity.bankName.orEmpty()}(尾号${card.takeLast(4)})"
    }
}
