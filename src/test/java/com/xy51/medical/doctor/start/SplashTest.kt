/*
 * Drives the launcher screen against the in-process stub server, whose banner list feeds the guide
 * pager. Before each test the stored preferences are cleared and the first-start flag is set to
 * false. withBanners swaps the server's banners entry for one test and puts it back afterwards.
 * The companion's launch and nextStarted are shared with other test classes to start the launcher
 * and catch the next screen it opens.
 */
package com.xy51.medical.doctor.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.draneria.base.utils.AndroidSPUtil
import com.draneria.base.utils.SPUtil
import com.google.gson.JsonArray
import com.xy51.medical.doctor.MainActivity
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.login.view.activity.LoginActivity
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The launcher: guide pages from the server, the start button of the last page, and what an empty or failed list does. */
class SplashTest : AppTestBase() {

    @Before
    fun firstStart() {
        SPUtil.clearAll()
        AndroidSPUtil.setFirst(false)
    }

    @Test
    fun guidePagesComeFromTheServerAndTheLastPageStarts() {
        // Set beforehand so the later null check shows that starting from the last page clears the
        // token.
        SPUtil.token = "left over"
        val splash = launch()
        val pager = splash.findViewById<ViewPager2>(R.id.splashVp)
        // Counted from the server's own data, so e.g. 3 banners of type 5 mean 3 pages, 3
        // indicator dots and a last page at index 2.
        val pages = server().db().getAsJsonArray("banners").count { it.asJsonObject["type"].asInt == 5 }
        // The list arrives asynchronously, so this idles the paused main looper until the adapter
        // holds every page.
        waitFor("the guide pages") { pager.adapter!!.itemCount == pages }
        assertEquals(pages, splash.findViewById<ViewGroup>(R.id.indicator).childCount)
        val start = splash.findViewById<View>(R.id.startMain)
        assertEquals(View.GONE, start.visibility)
        // Jumping without animation and then idling runs the posted page callbacks that reveal the
        // start button.
        pager.setCurrentItem(pages - 1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, start.visibility)

        // Tapping the last page starts as the button does: no stored login, so the login screen, state cleared.
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pages - 1)!!.itemView.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertNull(SPUtil.token)
        assertNull("the ping of the server's host went through", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEmptyGuideListGoesToLogin() {
        // An empty array makes the list reply succeed with no pages.
        withBanners(JsonArray()) {
            launch()
            assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        }
    }

    @Test
    fun anEmptyGuideListSignsAStoredLoginInAgain() {
        // A stored login with credentials; the empty list must then lead to MainActivity and keep
        // the username.
        SPUtil.Login.isLogin = true
        SPUtil.Login.username = "13800138000"
        SPUtil.Login.password = "Doctor123"
        withBanners(JsonArray()) {
            launch()
            assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
            assertEquals("13800138000", SPUtil.Login.username)
        }
    }

    @Test
    fun aFailedListGoesToLoginOnlyOnceThePrivacyPolicyWasAgreed() {
        // With null, the banners entry stays removed from the db for the whole test.
        withBanners(null) {
            val splash = launch()
            // Waits for the dialog to close rather than for a screen, since no screen is expected
            // to start.
            waitFor("the failure to close the loading dialog") { ShadowDialog.getLatestDialog()?.isShowing == false }
            // Read directly, because nextStarted would wait until it timed out.
            assertNull(shadowOf(app()).nextStartedActivity)
            assertEquals(0, splash.findViewById<ViewPager2>(R.id.splashVp).adapter!!.itemCount)

            AndroidSPUtil.setFirst(true)
            launch()
            assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        }
    }

    /**
     * The previous value is restored in finally, so a failing assertion inside test still leaves
     * the entry as it was.
     */
    private fun withBanners(banners: JsonArray?, test: () -> Unit) {
        val db = server().db()
        val saved = db.remove("banners")
        if (banners != null) db.add("banners", banners)
        try {
            test()
        } finally {
            db.add("banners", saved)
        }
    }

    companion object {
        fun launch(): Activity = start(app().packageManager.getLaunchIntentForPackage(app().packageName)!!)

        /**
         * getNextStartedActivity removes the intent it returns, so the predicate keeps it in next
         * instead of asking twice.
         */
        fun nextStarted(): Intent {
            var next: Intent? = null
            waitFor("a screen to start") { shadowOf(app()).nextStartedActivity?.also { next = it } != null }
            return next!!
        }
    }
}
