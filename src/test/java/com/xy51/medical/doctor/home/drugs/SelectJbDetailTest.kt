/*
 * Opens the disease picker through its route for category c1 with d2 chosen before. It checks that
 * the first page loads 10 rows with row 1 checked. It unchecks that row and confirms, which must
 * be refused. It then checks row 0, loads a second page, searches, checks the single hit and
 * confirms. The result carries the ids joined by commas and the chosen entities in the order they
 * were picked.
 */
package com.xy51.medical.doctor.home.drugs

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.xy51.medical.doctor.home.view.activity.SelectJbDetailActivity
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.mine.MineTestSupport
import com.xy51.medical.doctor.mine.MineTestSupport.click
import com.xy51.medical.doctor.mine.MineTestSupport.toast
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The disease picker as its route opens it: the diseases of one category, those chosen before checked. */
class SelectJbDetailTest : AppTestBase() {
    /**
     * Each adapter item is cast to IdAndNameEntity, so a different item type fails here.
     */
    private fun data(a: Activity) = (a.findViewById<RecyclerView>(R.id.rootRecycler).adapter as BaseQuickAdapter<*, *>).data
        .map { it as IdAndNameEntity }

    private fun tap(a: Activity, pos: Int) = MineTestSupport.rows(a.findViewById(R.id.rootRecycler), pos + 1)[pos].performClick()

    @Test
    fun choosesDiseasesOfTheCategory() {
        MainTestSupport.signIn()
        ARouter.getInstance().build("/home/selectJbDetailActivity").withString("jbId", "c1").withString("ids", "d2").navigation()
        val screen = start<SelectJbDetailActivity>(MineTestSupport.started(SelectJbDetailActivity::class.java))
        // The first page holds 10 diseases.
        waitFor("the first page") { data(screen).size == 10 }
        val row1 = MineTestSupport.rows(screen.findViewById(R.id.rootRecycler), 2)[1]
        assertEquals(true, row1.findViewById<CheckBox>(R.id.itemCb).isChecked)
        assertEquals("急性支气管炎", data(screen)[1].name)

        // none left chosen: refused
        tap(screen, 1)
        screen.click(R.id.btnConfirm)
        assertEquals("请选择疾病", toast())

        tap(screen, 0)
        // Load-more is called on the screen directly instead of by a swipe, and it adds one row to
        // the 10.
        screen.onLoadMore(screen.findViewById<SmartRefreshLayout>(R.id.rootRefresh))
        waitFor("the second page") { data(screen).size == 11 }
        screen.findViewById<EditText>(R.id.etSearch).apply { setText("咳嗽") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The search replaces the list with its single hit.
        waitFor("the search") { data(screen).size == 1 }
        tap(screen, 0)
        screen.click(R.id.btnConfirm)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        // d1 from the first page and the search hit d11 are both kept, so choices survive both
        // paging and search.
        assertEquals("d1,d11", result.getStringExtra("ids"))
        assertEquals(listOf("急性上呼吸道感染", "咳嗽"),
            result.getParcelableArrayListExtra<IdAndNameEntity>("list")!!.map { it.name })
    }
}
