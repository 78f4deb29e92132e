package com.xy51.medical.doctor.mine.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.draneria.utils.show
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.databinding.ActivityDiagnosisPriceBinding

/**
 * Sets one consultation service: its price in yuan (type 1) and whether it is open, or only the switch (type 2, the
 * remote clinic). 保存 returns RESULT_OK with "price" (whole fen as a String), "status" and the caller's "typeCode".
 */
class DiagnosisPriceActivity : BaseMVPActivity<NullObjectPresenter, ActivityDiagnosisPriceBinding>() {

    @JvmField
    var titleName: String = ""

    /** 1: price and switch; 2: switch only. */
    @JvmField
    var type: Int = 1

    @JvmField
    var typeCode: Int = 0

    /** The present price in yuan, as the caller shows it. */
    @JvmField
    var price: String = ""

    @JvmField
    var isSwitch: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        setTitleName(titleName)
        tvBarRight.visibility = View.VISIBLE
        tvBarRight.text = getString(R.string.mine_save)
        tvBarRight.setOnClickListener { save() }
    }

    override fun obtainData() {
        binding.llPrice.visibility = if (type == 2) View.GONE else View.VISIBLE
        // "0.00" is what the caller shows for a price never set.
        binding.etPrice.setText(if (price == "0.00") "" else price)
        binding.swStatus.isChecked = isSwitch
    }

    private fun save() {
        val status = binding.swStatus.isChecked
        if (type == 2) return done("0", status)
        val text = binding.etPrice.text.toString().trim()
        // At most two decimals and above zero; the price goes back in fen.
        val fen = text.toBigDecimalOrNull()?.takeIf { it.scale() <= 2 && it.signum() > 0 }?.movePointRight(2)?.toInt()
        when {
            text.isEmpty() -> show("请输入价格")
            fen == null -> show("请输入正确的价格")
            else -> done(fen.toString(), status)
        }
    }

    private fun done(price: String, status: Boolean) {
        setResult(RESULT_OK, Intent().putExtra("price", price).putExtra("status", status).putExtra("typeCode", typeCode))
        finish()
    }

    companion object {
        /** The extras of the route: [configType] goes as "type", [status] as "isSwitch". */
        fun getParam(title: String, configType: Int = 1, typeCode: Int, price: String = "", status: Boolean = false) =
            Bundle().apply {
                putString("title", title)
                putInt("type", configType)
                putInt("typeCode", typeCode)
                putString("price", price)
                putBoolean("isSwitch", status)
            }
    }
}
