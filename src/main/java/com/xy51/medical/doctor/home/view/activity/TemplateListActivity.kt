package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.xy51.medical.doctor.home.databinding.ActivityTemplateListBinding

/**
 * 处方模板: the doctor's western and herbal templates as two tabs. Extras: "page" the tab shown first (0 western,
 * 1 herbal), "type" the lists' mode (0 keep the templates, 1 choose one).
 */
class TemplateListActivity : BaseMVPActivity<NullObjectPresenter, ActivityTemplateListBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("处方模板")
        val type = intent.getIntExtra("type", 0)
        binding.vpContent.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) TemplateListFragment(type, 0) else TemplateListFragmentNew(type, 1)
        }
        binding.tlTitle.setViewPager2(binding.vpContent, arrayListOf("西药模板", "中药模板"))
        binding.vpContent.setCurrentItem(intent.getIntExtra("page", 0).coerceIn(0, 1), false)
    }

    override fun obtainData() {
    }
}
