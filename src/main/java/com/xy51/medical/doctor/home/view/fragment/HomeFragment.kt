/*
 * Builds the workbench: a status-bar spacer, a message button with an unread badge, and a
 * ViewPager2 of three consultation lists whose tab titles carry counts. Each child page reports a
 * number through its callback. The presenter also reports numbers through handleOrderNum and
 * handleCalendarList. count stores each number and rebuilds the titles while the fragment is
 * attached. The unread count is fetched again on every onResume.
 */
package com.xy51.medical.doctor.home.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.mvp.BaseMVPFragment
import com.gyf.immersionbar.ImmersionBar
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.PendingDiagnosisContract
import com.xy51.medical.doctor.home.databinding.FragmentPendingDiagnosisBinding
import com.xy51.medical.doctor.home.entity.AppointmentCalendarEntity
import com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis.AppointmentCalendarFragment
import com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis.PendingDiagnosisChildFragment
import com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis.PendingDiagnosisPresenter

/**
 * 工作台, the main screen's first tab: the title, the message button with the unread count, and the consultation
 * lists as tabs whose titles carry their counts (待接诊, 预约, 问诊中).
 */
class HomeFragment : BaseMVPFragment<PendingDiagnosisPresenter, FragmentPendingDiagnosisBinding>(),
    PendingDiagnosisContract.IPendingDiagnosisView {

    /**
     * Lazy and held for the fragment's life, so createFragment hands back these same instances.
     * Each page's callback routes its count to its own tab title.
     */
    private val pages: List<Pair<String, Fragment>> by lazy {
        listOf(
            PENDING to PendingDiagnosisChildFragment { count(PENDING, it) },
            APPOINTMENT to AppointmentCalendarFragment { count(APPOINTMENT, it) },
            ONGOING to HomeConversationFragment { count(ONGOING, it) },
        )
    }

    /**
     * Keyed by tab title; a title with no entry yet shows without a number.
     */
    private val counts = mutableMapOf<String, Int>()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.viewPadding.layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        binding.tvTitle.text = getString(R.string.home_workbench)
        binding.btnMessage.setOnClickListener {
            ARouter.getInstance().build("/mine/messageActivity").navigation()
        }
        // every page loads at once: each reports its count for its tab title
        binding.vpContent.offscreenPageLimit = pages.size
        binding.vpContent.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position].second
        }
        // Run once here so the tabs exist before any count arrives.
        showTitles()
    }

    override fun obtainData() {
    }

    override fun onResume() {
        super.onResume()
        presenter.unRead()
    }

    override fun unRead(unRead: Int) {
        binding.tvUnRead.visibility = if (unRead > 0) View.VISIBLE else View.GONE
        // Counts above 99 are capped, so 120 shows 99+. Zero or less hides the badge.
        binding.tvUnRead.text = if (unRead > 99) "99+" else unRead.toString()
    }

    override fun handleOrderNum(it: Int) = count(PENDING, it)

    /**
     * The appointment count sums, over all calendar entries, the video, voice and hzNum numbers,
     * with null taken as 0. Entries of 2+1+0 and 1+0+1 give 预约(5).
     */
    override fun handleCalendarList(toMutableList: MutableList<AppointmentCalendarEntity>) =
        count(APPOINTMENT, toMutableList.sumOf { (it.videoConsultationNum ?: 0) + (it.voiceConsultationNum ?: 0) + (it.hzNum ?: 0) })

    private fun count(title: String, n: Int) {
        counts[title] = n
        // A count can arrive while the fragment is not added. Then it is only stored, and the next
        // showTitles call picks it up.
        if (isAdded) showTitles()
    }

    /** The tab titles with their counts, e.g. "问诊中(2)". */
    private fun showTitles() {
        // The selected page is saved and set back after the titles are rebuilt, so a count update
        // keeps the current tab.
        val current = binding.vpContent.currentItem
        // A title shows its count only if one is stored. With 3 stored for 预约 and nothing else,
        // the titles read 待接诊, 预约(3), 问诊中.
        binding.tlTitle.setViewPager2(binding.vpContent, ArrayList(pages.map { (t, _) -> counts[t]?.let { "$t($it)" } ?: t }))
        binding.vpContent.currentItem = current
    }

    companion object {
        const val PENDING = "待接诊"
        const val APPOINTMENT = "预约"
        const val ONGOING = "问诊中"
    }
}
