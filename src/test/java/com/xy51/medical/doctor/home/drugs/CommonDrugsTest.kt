/*
 * Drives the common-drug list from sign-in to the end against the test server: the screen is
 * reached from the doctor's page menu, one row's usage is changed, another row is deleted, a drug
 * is added from a category, and a duplicate is tried through search. Each step acts through the UI
 * and is then checked twice, once in the shown rows and once in the server's "commonDrugs" array.
 * The steps depend on their order. The delete expects the row the change left, the add expects one
 * row left, and the search step relies on the first seeded drug still being listed. The helpers
 * read rows and adapter data by recycler id.
 */
package com.xy51.medical.doctor.home.drugs

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.home.view.activity.AddCommonDrugsActivity
import com.xy51.medical.doctor.home.view.activity.AddDrugListActivity
import com.xy51.medical.doctor.home.view.activity.CommonDrugsActivity
import com.xy51.medical.doctor.home.view.activity.DoseActivity
import com.xy51.medical.doctor.home.view.activity.DoseCommonActivity
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.main.MainTestSupport.texts
import com.xy51.medical.doctor.mine.MineTestSupport
import com.xy51.medical.doctor.mine.MineTestSupport.click
import com.xy51.medical.doctor.mine.MineTestSupport.forResult
import com.xy51.medical.doctor.mine.MineTestSupport.text
import com.xy51.medical.doctor.mine.MineTestSupport.toast
import com.xy51.medical.doctor.mine.MineTestSupport.type
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The doctor's common drugs, from the doctor's page: change one, delete one, add by category and by search. */
class CommonDrugsTest : AppTestBase() {
    /**
     * Reads the stored list again on each call, so the assertions see what the screens wrote to
     * the server.
     */
    private fun common() = server().db().getAsJsonArray("commonDrugs").map { it.asJsonObject }

    /**
     * The default is the screen's main list; the add screen's category column is read by passing
     * rvLeft.
     */
    private fun list(a: Activity, id: Int = R.id.rootRecycler) = a.findViewById<RecyclerView>(id)

    /**
     * Counts the adapter's data rather than laid-out children, so the count follows the loaded
     * data even before rows are bound.
     */
    private fun size(a: Activity) = (list(a).adapter as BaseQuickAdapter<*, *>).data.size

    /** The row texts of [a]'s list once it shows [n] rows. */
    private fun rowTexts(a: Activity, n: Int, id: Int = R.id.rootRecycler) =
        MineTestSupport.rows(list(a, id), n).take(n).map { texts(it).joinToString(" ") }

    /**
     * Asks for pos + 1 rows so the row at pos exists, then clicks either the row itself or the
     * child view with id [child], such as a row's edit or delete button.
     */
    private fun tapRow(a: Activity, pos: Int, child: Int? = null, id: Int = R.id.rootRecycler) {
        val row = MineTestSupport.rows(list(a, id), pos + 1)[pos]
        (if (child == null) row else row.findViewById<View>(child)).performClick()
    }

    @Test
    fun changesDeletesAndAddsCommonDrugs() {
        MainTestSupport.signIn()
        val (_, me) = MineTestSupport.doctorsPage()
        MineTestSupport.tapMenu(me, "常开药品")
        val screen = start<CommonDrugsActivity>(MineTestSupport.started(CommonDrugsActivity::class.java))
        // The seed holds two drugs, and the first one stores 3 days, which the change step edits.
        val rows = rowTexts(screen, 2)
        assertTrue(rows[0], rows[0].startsWith("布洛芬缓释胶囊 0.3g*20粒*2盒 用法用量：每日两次，每次1粒，口服，用药天数：3天"))
        assertTrue(rows[1], rows[1].startsWith("氨溴索口服液 100ml*1瓶"))

        // change: the stored usage, checked before it is sent
        tapRow(screen, 0, R.id.itemBtnEditDosage)
        // The block works on the dose screen that the edit button opened for a result from the
        // list screen.
        forResult<DoseCommonActivity>(screen) { dose ->
            assertEquals("3", dose.text(R.id.etDays))
            // An empty day count is refused with a toast before anything is sent, which is why the
            // value is typed a second time.
            dose.type(R.id.etDays, "")
            dose.click(R.id.btnSave)
            assertEquals("请输入用药天数", toast())
            dose.type(R.id.etDays, "5")
            dose.click(R.id.btnSave)
        }
        // The save goes through the server, so the row is polled rather than read at once.
        waitFor("the changed row") { rowTexts(screen, 2)[0].contains("用药天数：5天") }
        // Only the stored record with id 8802 is checked, and it must now hold 5 days.
        assertEquals(5, common().single { it["id"].asString == "8802" }["days"].asInt)

        // delete, after the confirmation
        tapRow(screen, 1, R.id.itemBtnDelete)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Two rows minus one leaves one, and the row left is the one changed above, so the second
        // seeded drug was the one removed.
        waitFor("the row gone") { size(screen) == 1 }
        assertEquals(listOf("8802"), common().map { it["id"].asString })

        // add: the first category's drugs, one taken with its usual usage
        screen.click(R.id.btnAdd)
        forResult<AddCommonDrugsActivity>(screen) { add ->
            assertEquals(listOf("抗感染药", "呼吸系统用药", "解热镇痛药"), rowTexts(add, 3, R.id.rvLeft))
            // Row 1 of the right-hand list belongs to the first category, which is selected when
            // the screen opens.
            assertTrue(rowTexts(add, 2)[1].startsWith("头孢克肟分散片 0.1g*6片 示范制药有限公司"))
            // Tapping a drug opens the dose screen filled with that drug's usual usage, so saving
            // it needs no typing.
            tapRow(add, 0)
            forResult<DoseActivity>(add) { dose ->
                waitFor("the usual usage") { dose.text(R.id.tvFrequency) == "每日三次" }
                dose.click(R.id.btnSave)
            }
        }
        waitFor("the added row") { size(screen) == 2 }
        // The added drug with sku m101 is stored with the 5 days that came from its usual usage.
        assertEquals("5", common().single { it["skuId"].asString == "m101" }["days"].asString)

        // search; a drug already listed is refused
        screen.click(R.id.btnAdd)
        forResult<AddCommonDrugsActivity>(screen) { add ->
            add.findViewById<EditText>(R.id.etSearch).apply { setText("布洛芬") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            forResult<AddDrugListActivity>(add) { found ->
                assertTrue(rowTexts(found, 1)[0].startsWith("布洛芬缓释胶囊"))
                assertEquals(1, size(found))
                assertEquals("布洛芬", found.titleName)
                tapRow(found, 0)
                forResult<DoseActivity>(found) { dose ->
                    waitFor("the usual usage") { dose.text(R.id.tvFrequency) == "每日两次" }
                    dose.click(R.id.btnSave)
                    // The drug is already on the list, so the server refuses it and the refusal
                    // toast is awaited.
                    waitFor("the refusal") { toast() == "该药品已在常用药品中" }
                    // None of these screens returns a result here, so each is closed by hand from
                    // the innermost outward.
                    dose.finish()
                }
                found.finish()
            }
            add.finish()
        }
        // The list still holds 2 drugs, so the duplicate was not stored.
        assertEquals(2, common().size)
    }
}
