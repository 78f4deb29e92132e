/*
 * Hosts one RecordListFragment, built with argument 3, inside a horizontal ViewPager2 and sets the
 * screen title. It uses a NullObjectPresenter and obtainData is empty, so the activity loads no
 * data itself.
 */
package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.xy51.medical.doctor.home.contract.AuditPageContract
import com.xy51.medical.doctor.home.databinding.ActivityRejectPageBinding
import com.xy51.medical.doctor.home.view.adapter.ConsultationVPAdapter
import com.xy51.medical.doctor.home.view.fragment.RecordListFragment
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.draneria.utils.ScreenUtils

class RejectRecordPageActivity :
    BaseMVPActivity<NullObjectPresenter, ActivityRejectPageBinding>(),
    AuditPageContract.View {
    private val fragments: MutableList<Fragment> = mutableListOf(
        RecordListFragment(3)
    )
    /**
     * Created lazily on first access in initViewPager, after the fragments list exists, and backed
     * by that same list.
     */
    private val adapter by lazy { ConsultationVPAdapter(this, fragments) }
    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("驳回处方")
        initViewPager()
    }

    override fun obtainData() {
    }

    private fun initViewPager() {
        binding.vpContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.vpContent.adapter = adapter
        // Sets the swipe-back edge per page. On a 1080 px wide screen, page 0 gets a 108 px edge.
        // Any other page gets 0, so horizontal swipes go to the pager.
        binding.vpContent.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Swipe-back only from the first page
                if (position == 0) {
                    getSwipeBackLayout()?.edgeSize = ScreenUtils.getScreenWidth() / 10
                } else {
                    getSwipeBackLayout()?.edgeSize = 0
                }
            }
        })
    }
}
