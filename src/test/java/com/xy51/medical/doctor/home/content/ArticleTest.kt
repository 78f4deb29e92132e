/*
 * Drives the article screens end to end under Robolectric against the test server, whose db holds
 * an "articles" array. Each test starts an activity, waits with waitFor for asynchronous loads,
 * taps views, then checks the screen, the toasts and the db. Navigation is checked by reading the
 * next started intent through next(). An activity is started from that intent only when the test
 * goes on with it. Tests that add or change rows read them back through articles() and item(), so
 * the checks see the server's state after each request.
 */
package com.xy51.medical.doctor.home.content

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.draneria.base.activity.WebActivity
import com.xy51.medical.doctor.MainActivity
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.home.content.ContentTestSupport.assertToast
import com.xy51.medical.doctor.home.content.ContentTestSupport.column
import com.xy51.medical.doctor.home.content.ContentTestSupport.item
import com.xy51.medical.doctor.home.content.ContentTestSupport.next
import com.xy51.medical.doctor.home.content.ContentTestSupport.tapRow
import com.xy51.medical.doctor.home.view.activity.ArticleDraftActivity
import com.xy51.medical.doctor.home.view.activity.ArticleListActivity
import com.xy51.medical.doctor.home.view.activity.ArticleMineActivity
import com.xy51.medical.doctor.home.view.activity.ArticlePublishActivity
import com.xy51.medical.doctor.home.view.activity.SelectArticleCateActivity
import com.xy51.medical.doctor.home.view.fragment.ArticleMineFragment
import com.xy51.medical.doctor.home.view.fragment.MeFragment
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.main.MainTestSupport.fragment
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** Articles: 文章中心 from the doctor's page, publishing with a picture, drafts edited, published or deleted, my articles. */
class ArticleTest : AppTestBase() {

    /**
     * Runs before every test so the screens load as the signed-in doctor; the draft test later
     * expects doctorId "1001" on what it stores.
     */
    @Before
    fun signIn() = MainTestSupport.signIn()

    /**
     * Reads the live array on every call, so a size taken before saving and one taken after differ
     * by the stored draft.
     */
    private fun articles() = server().db().getAsJsonArray("articles")

    @Test
    fun articleCentreFromTheDoctorsPageListsPublishedArticlesAndLeadsOn() {
        val main = start(MainActivity::class.java)
        main.findViewById<LinearLayout>(R.id.btnMine).performClick()
        // Waits until the doctor's name shows, so the fragment and its view exist before they are
        // searched.
        waitFor("the doctor's page") { fragment(main, MeFragment::class.java)?.view?.findViewById<TextView>(R.id.tvUserName)?.text == "李医生" }
        val me = fragment(main, MeFragment::class.java)!!.requireView()
        // Finds the view showing 文章中心, then climbs its parents until the one whose parent is the
        // RecyclerView, so the click lands on the row itself, as tapRow does for other lists;
        // first() throws if no such text is shown.
        var row = ArrayList<View>().also { me.findViewsWithText(it, "文章中心", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()

        // next() checks the started intent names ArticleListActivity, and start then launches that
        // same intent.
        val centre = start<ArticleListActivity>(next(ArticleListActivity::class.java))
        val list = centre.findViewById<RecyclerView>(R.id.rootRecycler)
        // Rows arrive asynchronously, so the check waits for three titles before reading the
        // columns.
        waitFor("3 published articles") { column(list, R.id.itemTvTitle).size == 3 }
        assertEquals(listOf("儿童咳嗽怎么办", "高血压患者的日常饮食", "糖尿病患者怎样吃水果"), column(list, R.id.itemTvTitle))
        // The preview column is read row by row in the same order as the titles above.
        assertEquals(listOf("300", "120", "80"), column(list, R.id.itemTvPreview))
        tapRow(list, "高血压患者的日常饮食")
        // Tapping the second row opens the web screen on a URL ending in that article's id, 8001.
        assertTrue(next(WebActivity::class.java).getStringExtra("url")!!.endsWith("h5/16?artId=8001"))
        // The bar button and the publish button are only checked for the screen they start;
        // neither screen is launched.
        centre.findViewById<TextView>(R.id.tvBarRight).performClick()
        next(ArticleMineActivity::class.java)
        centre.findViewById<View>(R.id.btnPublish).performClick()
        next(ArticlePublishActivity::class.java)
    }

    @Test
    fun aNewArticleNeedsItsFieldsThenKeepsItsUploadedPictureAsADraft() {
        // Publish is pressed after each field is filled, so the toasts show the order of the
        // checks: title, then category, then content.
        val screen = start(ArticlePublishActivity::class.java)
        val title = screen.findViewById<EditText>(R.id.editTitle)
        screen.findViewById<View>(R.id.btnPublish).performClick()
        assertToast("请输入文章标题")
        title.setText("秋季腹泻的家庭护理")
        screen.findViewById<View>(R.id.btnPublish).performClick()
        assertToast("请选择文章分类")

        // the category comes back from the category screen
        screen.findViewById<View>(R.id.tvCate).performClick()
        // The category screen is started for a result; starting it from that intent and feeding
        // its result back with receiveResult plays the round trip.
        val pick = shadowOf(screen).nextStartedActivityForResult.intent
        val cates = start<SelectArticleCateActivity>(pick)
        tapRow(cates.findViewById(R.id.rootRecycler), "儿科")
        // Hands back the result code and intent that the category screen set when 儿科 was tapped.
        shadowOf(screen).receiveResult(pick, shadowOf(cates).resultCode, shadowOf(cates).resultIntent)
        assertEquals("儿科", screen.findViewById<TextView>(R.id.tvCate).text.toString())
        screen.findViewById<View>(R.id.btnPublish).performClick()
        assertToast("请输入文章内容")

        // a picture: the add tile, 图片, the system picker, then the upload
        val photos = screen.findViewById<RecyclerView>(R.id.rvPhoto)
        // With no picture yet, the only child of rvPhoto is the add tile.
        photos.getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // The file is written before the picker's result is delivered; its five bytes are compared
        // later with the uploaded copy.
        val picked = File(screen.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        val chooser = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.action)
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Two items means one picture plus the add tile that stays after it.
        waitFor("the picture and the add tile") { photos.adapter!!.itemCount == 2 }

        // Counting before saving lets the wait below detect exactly one new row.
        val before = articles().size()
        screen.findViewById<View>(R.id.btnDraft).performClick()
        waitFor("the draft stored") { articles().size() == before + 1 }
        assertToast("已存入草稿箱")
        // Saving a draft also closes the screen.
        assertTrue(screen.isFinishing)
        val draft = articles().last().asJsonObject
        // Checks the stored draft: the typed title, cateId "3" from picking 儿科, status "0" and the
        // signed-in doctor's id.
        assertEquals(listOf("秋季腹泻的家庭护理", "3", "0", "1001"), listOf("name", "cateId", "status", "doctorId").map { draft[it].asString })
        // Fetches the first imgList URL and compares its bytes with the picked file, so the upload
        // stored the same content.
        assertArrayEquals(picked.readBytes(), URL(draft["imgList"].asJsonArray[0].asString).readBytes())
    }

    @Test
    fun aDraftIsEditedAndSentForReviewAnotherDeletedAPublishedOneCannotBeEdited() {
        // deepCopy keeps draft 8003 unchanged while the copy gets its own id and name, giving a
        // second draft to delete.
        articles().add(item("articles", "8003").deepCopy().apply { addProperty("id", "8099"); addProperty("name", "待删除的草稿") })
        val mine = start(ArticleMineActivity::class.java)
        mine.findViewById<TextView>(R.id.tvBarRight).performClick()
        val drafts = start<ArticleDraftActivity>(next(ArticleDraftActivity::class.java))
        val list = drafts.findViewById<RecyclerView>(R.id.rootRecycler)
        // Two rows: draft 8003 and its copy.
        waitFor("two drafts") { column(list, R.id.itemTvTitle).size == 2 }
        // Both rows show the same edit time because the copy carries 8003's fields.
        assertTrue(column(list, R.id.itemTvTime).all { it == "上次编辑于：2025-03-07 21:15:00" })

        // The row is found by the title's index in the column, which matches child order while
        // every row has a title.
        list.getChildAt(column(list, R.id.itemTvTitle).indexOf("待删除的草稿")).findViewById<View>(R.id.itemIvbDelete).performClick()
        // Waits for both the db and the list to lose 8099.
        waitFor("the draft deleted") { articles().none { it.asJsonObject["id"].asString == "8099" } && column(list, R.id.itemTvTitle).size == 1 }

        // Only 8003 is left, so child 0 is its row.
        list.getChildAt(0).findViewById<View>(R.id.itemIvbEdit).performClick()
        val edit = next(ArticlePublishActivity::class.java)
        assertEquals("8003", edit.getStringExtra("articleId"))
        val screen = start<ArticlePublishActivity>(edit)
        // The category is waited on because the draft's fields fill in only after the article
        // loads.
        waitFor("the draft loaded") { screen.findViewById<TextView>(R.id.tvCate).text.toString() == "呼吸" }
        assertEquals("春季过敏性鼻炎防护", screen.findViewById<EditText>(R.id.editTitle).text.toString())
        screen.findViewById<View>(R.id.btnPublish).performClick()
        // Publishing the draft moves its status in the db to 1.
        waitFor("sent for review") { item("articles", "8003")["status"].asInt == 1 }
        assertToast("已提交审核")

        val published = start<ArticlePublishActivity>(Intent(app(), ArticlePublishActivity::class.java).putExtra("articleId", "8001"))
        // A non-empty title shows that article 8001 has loaded before publish is pressed.
        waitFor("the article loaded") { published.findViewById<EditText>(R.id.editTitle).text.isNotEmpty() }
        published.findViewById<View>(R.id.btnPublish).performClick()
        assertToast("已发布的文章不能编辑")
        // The refused publish leaves the article's status at 2.
        assertEquals(2, item("articles", "8001")["status"].asInt)
    }

    @Test
    fun myArticlesShowThePublishedAndTheUnderReviewOnesAndOpenThem() {
        val mine = start(ArticleMineActivity::class.java)
        // ViewPager2 creates the tab fragments lazily and recyclerView is null until a view
        // exists, so the wait checks each fragment for a one-row list.
        waitFor("the first tab") { mine.supportFragmentManager.fragments.filterIsInstance<ArticleMineFragment>().any { it.recyclerView?.let { l -> column(l, R.id.itemTvTitle).size } == 1 } }
        // Takes the first ArticleMineFragment in the manager's list as the first tab.
        val published = mine.supportFragmentManager.fragments.filterIsInstance<ArticleMineFragment>().first().recyclerView
        assertEquals(listOf("高血压患者的日常饮食"), column(published, R.id.itemTvTitle))
        assertEquals(listOf("2025-03-01"), column(published, R.id.itemTvTime))
        tapRow(published, "高血压患者的日常饮食")
        assertTrue(next(WebActivity::class.java).getStringExtra("url")!!.endsWith("h5/16?artId=8001"))
        // Setting currentItem switches to the second tab, which loads its own list.
        mine.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpContent).currentItem = 1
        waitFor("the under-review tab") {
            mine.supportFragmentManager.fragments.filterIsInstance<ArticleMineFragment>().any { f -> f.recyclerView?.let { column(it, R.id.itemTvTitle) } == listOf("冠心病的早期信号") }
        }
        // recreate rebuilds the activity; ViewPager2 keeps only the current page's fragment
        // resumed, so filtering on isResumed checks that the second tab is still the one shown.
        val rotated = recreate(mine)
        waitFor("the under-review tab, rotated") {
            rotated.supportFragmentManager.fragments.filterIsInstance<ArticleMineFragment>().any { f -> f.isResumed && f.recyclerView?.let { column(it, R.id.itemTvTitle) } == listOf("冠心病的早期信号") }
        }
    }
}
