package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.lannevan.home_export.path.RoutePath
import com.xy51.medical.doctor.home.databinding.ActivityArticleMineBinding
import com.xy51.medical.doctor.home.view.fragment.ArticleMineFragment

/**
 * 我的文章: the doctor's published articles and those under review, as tabs; 草稿箱 leads to the drafts.
 */
class ArticleMineActivity : BaseMVPActivity<NullObjectPresenter, ActivityArticleMineBinding>() {

    /** Tab title and the article status it lists (2 published, 1 under review). */
    private val pages = listOf("已审核" to 2, "审核中" to 1)

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("我的文章")
        tvBarRight.visibility = View.VISIBLE
        tvBarRight.text = "草稿箱"
        tvBarRight.setOnClickListener { ARouter.getInstance().build(RoutePath.Activity.articleDraftPath).navigation() }
        binding.vpContent.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = ArticleMineFragment(pages[position].second)
        }
        binding.tlTitle.setViewPager2(binding.vpContent, ArrayList(pages.map { it.first }))
    }

    override fun obtainData() {
    }
}
