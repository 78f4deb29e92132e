package com.xy51.medical.doctor.mine.view.activity

import android.os.Bundle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.xy51.medical.doctor.mine.databinding.ActivityIncomeDetailBinding
import com.xy51.medical.doctor.mine.view.fragment.IncomeDetailFragment

/**
 * 收入明细: one tab per consultation type, each listing that type's paid orders by month.
 */
class IncomeDetailActivity : BaseMVPActivity<NullObjectPresenter, ActivityIncomeDetailBinding>() {

    /** Tab title and the consultation type it lists (the types of the order detail). */
    private val pages = listOf("图文问诊" to 1, "语音问诊" to 2, "视频问诊" to 3, "复方购药" to 4, "极速问诊" to 5, "药品订单" to 6)

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("收入明细")
        binding.vpContent.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = IncomeDetailFragment(pages[position].second)
        }
        binding.tlTitle.setViewPager2(binding.vpContent, ArrayList(pages.map { it.first }))
    }

    override fun obtainData() {
    }
}
