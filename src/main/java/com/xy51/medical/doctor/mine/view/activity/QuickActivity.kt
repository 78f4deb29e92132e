/*
 * Lists quick phrases in a non-swipeable ViewPager2, with one QuickListFragment per named category
 * and titles shown in tlTitle. selectType, read from the intent, chooses common-phrase mode (1) or
 * selection mode (2). The first resume, and any return from the manage screen, fetch categories;
 * cateListSuccess then rebuilds the pager. Other resumes and each successful addition just
 * auto-refresh the visible fragment.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.contract.QuickContract
import com.xy51.medical.doctor.mine.databinding.ActivityQuickBinding
import com.xy51.medical.doctor.mine.entity.QuickCateEntity
import com.xy51.medical.doctor.mine.entity.QuickListEntity
import com.xy51.medical.doctor.mine.presenter.QuickPresenter
import com.xy51.medical.doctor.mine.view.adapter.FragmentVpAdapter
import com.xy51.medical.doctor.mine.view.fragment.QuickListFragment
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ScreenUtils
import com.draneria.utils.show

class QuickActivity :
    BaseMVPActivity<QuickPresenter, ActivityQuickBinding>(), QuickContract.View {

    /**
     * Holds only named categories, so addLaunch can look up the current tab's category id by pager
     * position.
     */
    private val cateList = mutableListOf<QuickCateEntity>()
    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()

    /**
     * 1：常用语
     * 2：选择
     */
    @JvmField
    var selectType = 1

    /**
     * When true, the next loadData fetches categories instead of refreshing a fragment; it starts
     * true and is set again before the manage screen opens.
     */
    private var isTabRefresh = true

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        setTitleName(
            when (selectType) {
                1 -> getString(R.string.mine_quick_title)
                else -> getString(R.string.mine_common_select)
            }
        )
        initTypeLayout()
    }

    override fun obtainData() {
        binding.run {
            tvAdd.setOnClickListener {
                // With no category tabs there is no category to file a new phrase under.
                if (fragments.isEmpty()) {
                    show("请选择分组")
                    return@setOnClickListener
                }
                addLaunch.launch(intent(this@QuickActivity, EditQuickActivityActivity::class.java))
            }
            tvManager.setOnClickListener {
                isTabRefresh = true
                startActivity(QuickManageActivity::class.java)
            }
        }
    }

    private fun initTypeLayout() {
        // Selection mode hides the add and manage menu; mode 1, or any other value, keeps it.
        if (selectType == 2) {
            binding.llMenu.visibility = View.GONE
        }
    }

    private fun loadData() {
        // Cleared before the request so that later resumes refresh the current fragment instead of
        // fetching categories again.
        if (isTabRefresh) {
            isTabRefresh = false
            presenter.getCateList()
        } else {
            if (fragments.isEmpty()) {
                show("请选择分组")
                return
            }
            val fragment = fragments[binding.vpContent.currentItem]
            if (fragment is QuickListFragment) {
                // Only QuickListFragment pages are refreshed, and only after a 500 ms delay.
                fragment.rootRefresh.autoRefresh(500)
            }
        }
    }

    private val adapter: FragmentVpAdapter by lazy {
        FragmentVpAdapter(this, fragments)
    }

    private fun initViewPager() {
        binding.vpContent.run {
            isUserInputEnabled = false
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = this@QuickActivity.adapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // On the first page the swipe-back edge is a tenth of the screen width, for
                    // example 108 px on a 1080 px screen; on any other page it is 0.
                    if (position == 0) {
                        swipeBackLayout?.edgeSize = ScreenUtils.getScreenWidth() / 10
                    } else
                        swipeBackLayout?.edgeSize = 0
                }
            })
        }
        binding.tlTitle.setViewPager2(binding.vpContent, ArrayList(titles))
    }

    override fun cateListSuccess(list: MutableList<QuickCateEntity>) {
        cateList.run {
            clear()
            addAll(list.filter { it.name != null })
        }
        titles.clear()
        fragments.clear()
        // Skips null names exactly as the cateList filter does, so cateList, titles and fragments
        // stay index-aligned; a null id becomes an empty string.
        list.forEach {
            it.name?.let { name ->
                titles.add(name)
                fragments.add(
                    QuickListFragment(
                        it.id ?: "",
                        selectType
                    )
                )
            }
        }
        initViewPager()
    }

    /**
     * After an addition isTabRefresh is normally false, so this refreshes the visible list rather
     * than the categories.
     */
    override fun addQuickSuccess() {
        loadData()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    private val addLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.getStringExtra("content")?.let {
                    presenter.addQuick(
                        QuickListEntity(
                            cateList[binding.vpContent.currentItem].id,
                            it
                        )
                    )
                }
            }
        }

}
