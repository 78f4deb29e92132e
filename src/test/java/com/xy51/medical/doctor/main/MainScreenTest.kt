/*
 * Starts MainActivity with the stored session and drives its bottom buttons. After each tap it
 * checks the pager's current page, each label's colour, the patient icon's resource, and the
 * status-bar text mode read from the window's system UI flags. The first tap expects the patient
 * tab at page 1 and the mine tap page 2, out of 3 pages. Two back presses must then start the
 * launcher's home screen.
 */
package com.xy51.medical.doctor.main

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.xy51.medical.doctor.MainActivity
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.databinding.ActivityMainBinding
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The main screen: its three tabs, the bottom buttons, leaving with back twice. */
class MainScreenTest : AppTestBase() {

    @Before
    fun signIn() = MainTestSupport.signIn()

    @Test
    fun bottomButtonsSwitchTabsIconsAndColoursAndBackTwiceLeaves() {
        val main = start(MainActivity::class.java)
        // The binding is bound to the pager's parent view, which is taken as the root of the main
        // layout.
        val b = ActivityMainBinding.bind(main.findViewById<View>(R.id.vp2).parent as View)
        assertEquals(3, b.vp2.adapter!!.itemCount)
        val blue = ContextCompat.getColor(main, R.color.color_218DFF)
        val grey = ContextCompat.getColor(main, R.color.color_999999)
        assertEquals(blue, b.tvHome.currentTextColor)

        b.btnPatient.performClick()
        assertEquals(1, b.vp2.currentItem)
        assertEquals(blue, b.tvPatient.currentTextColor)
        assertEquals(grey, b.tvHome.currentTextColor)
        assertEquals(R.drawable.app_navigation_patient_true, shadowOf(b.ivPatient.drawable).createdFromResId)
        // Dark status-bar text is expected on the patient and mine tabs, and light text on the
        // workbench.
        assertTrue(darkStatusBarText(main))
        b.btnHome.performClick()
        assertFalse(darkStatusBarText(main)) // light text on the workbench's blue title bar

        b.btnMine.performClick()
        assertEquals(2, b.vp2.currentItem)
        assertTrue(darkStatusBarText(main))
        assertEquals(blue, b.tvMine.currentTextColor)
        assertEquals(grey, b.tvPatient.currentTextColor)

        // After two presses in a row, the test reads the intent from the application's queue of
        // started activities rather than checking whether the activity finished.
        main.onBackPressed()
        main.onBackPressed()
        val home = shadowOf(app()).nextStartedActivity
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
    }

    /**
     * True when the light-status-bar flag is set, which asks for dark status-bar icons and text.
     */
    private fun darkStatusBarText(main: MainActivity) =
        main.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0
}
