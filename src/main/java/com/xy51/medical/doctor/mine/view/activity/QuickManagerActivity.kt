/*
 * Shows quick-reply categories as tabs, one QuickListEditFragment page per category, in a
 * ViewPager2 with swiping turned off. On every resume, loadData either fetches the category list
 * (first time only) or auto-refreshes the visible page. The presenter answers through
 * cateListSuccess, which rebuilds the titles and fragments lists and then the pager. A QuickEvent
 * from EventBus also refetches categories, so tabs follow group changes made on other screens.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.contract.QuickContract
import com.xy51.medical.doctor.mine.databinding.ActivityQuickManageBinding
import com.xy51.medical.doctor.mine.entity.QuickCateEntity
import com.xy51.medical.doctor.mine.entity.QuickEvent
import com.xy51.medical.doctor.mine.presenter.QuickPresenter
import com.xy51.medical.doctor.mine.view.adapter.FragmentVpAdapter
import com.xy51.medical.doctor.mine.view.fragment.QuickListEditFragment
import com.xy51.medical.doctor.mine.view.fragment.QuickListFragment
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ScreenUtils
import com.draneria.utils.show
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuickManageActivity: BaseMVPActivity<QuickPresenter, ActivityQuickManageBinding>(), QuickContract.View {

    /**
     * Registered as a property because the Activity Result API needs registration before the
     * activity reaches STARTED; the edit-group button in obtainData launches it.
     */
    private val groupEdit = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ activityResult ->
        when (activityResult.resultCode) {
            RESULT_OK -> {

            }
            else -> {

            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.mine_quick_title))
        // Paired with unregister in onDestroy; without it onMessageEvent never receives
        // QuickEvent.
        EventBus.getDefault().register(this)
    }

    override fun obtainData() {
        binding.editGroup.setOnClickListener {
            groupEdit.launch(Intent(this, QuickEditGroupActivity::class.java))
        }

    }

    /**
     * Runs on each onResume. The first call clears isTabRefresh and asks the presenter for
     * categories; later calls only refresh the current page, e.g. returning from
     * QuickEditGroupActivity reloads the visible list, not the tabs.
     */
    private fun loadData(){
        if (isTabRefresh){
            isTabRefresh = false
            presenter.getCateList()
        }else{
            // fragments is empty until cateListSuccess has added a named category, so this guard
            // prevents an index error on currentItem below.
            if (fragments.isEmpty()){
                show("请选择分组")
                return
            }
            val fragment = fragments[binding.vpContent.currentItem]
            if (fragment is QuickListEditFragment){
                // Only a QuickListEditFragment page is refreshed; other page types are left as they
                // are.
                fragment.rootRefresh.autoRefresh(500)
            }
        }
    }

    private val cateList = mutableListOf<QuickCateEntity>()
    /**
     * Replaces all tab state on each reply. A category with a null name is skipped for both lists,
     * keeping titles and fragments the same length and index-aligned; a null id becomes "".
     * Example: three categories whose second name is null give two tabs, while cateList still
     * holds all three.
     */
    override fun cateListSuccess(list: MutableList<QuickCateEntity>) {
        cateList.clear()
        cateList.addAll(list)
        titles.clear()
        fragments.clear()
        list.forEach{
            val name = it.name ?: return@forEach
            titles.add(name)
            fragments.add(QuickListEditFragment(it.id ?: ""))
        }
        initViewPager()
    }

    override fun addGroupSuccess() {

    }

    override fun addQuickSuccess() {

    }

    override fun editSuccess() {
    }

    private val titles = mutableListOf<String>()//初始化标题
    private val fragments = mutableListOf<Fragment>() //初始化Fragment
    /**
     * True only until the first loadData; after that, category reloads come only from QuickEvent.
     */
    private var isTabRefresh = true
    /**
     * Last selected page index, set by the page callback.
     */
    private var currentPosition = 0
    private fun initViewPager(){
        binding.vpContent.isUserInputEnabled = false //是否允许左右滑动
        binding.vpContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL //滑动方向
        //绑定Adapter
        binding.vpContent.adapter = FragmentVpAdapter(this, fragments)
        binding.vpContent.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Swipe-back works only from the first tab: the edge is a tenth of the screen
                // width, e.g. 108 px on a 1080 px screen; other tabs set it to 0.
                if (position == 0){
                    swipeBackLayout?.setEdgeSize(ScreenUtils.getScreenWidth() / 10)
                }else{
                    swipeBackLayout?.setEdgeSize(0)
                }
                currentPosition  = position
            }
        })
        // Passes a copy of titles, so the tab layout keeps the names as they were when the pager
        // was built.
        binding.tlTitle.setViewPager2(binding.vpContent, ArrayList(titles))
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QuickEvent){
        presenter.getCateList()
    }
}
