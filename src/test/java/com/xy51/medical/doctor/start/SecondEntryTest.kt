/*
 * Starts HomeActivity directly and follows the intents it fires, one at a time: nextStarted waits
 * for each and start runs it, asserting that every screen is already finishing once set up.
 */
package com.xy51.medical.doctor.start

import com.xy51.medical.doctor.HomeActivity
import com.xy51.medical.doctor.SplashActivity
import com.xy51.medical.doctor.start.SplashTest.Companion.nextStarted
import com.xy51.medical.doctor.support.AppTestBase
import com.xy51.medical.doctor.view.activity.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** HomeActivity → LaunchActivity → the guide pages, each step closing itself. */
class SecondEntryTest : AppTestBase() {
    @Test
    fun homeActivityLeadsToTheGuidePages() {
        val home = start(HomeActivity::class.java)
        assertTrue(home.isFinishing)
        val launch = nextStarted()
        assertEquals(LaunchActivity::class.java.name, launch.component!!.className)
        // start(intent) loads the class the intent's component names; the type argument only fixes
        // T for its unchecked cast.
        assertTrue(start<LaunchActivity>(launch).isFinishing)
        assertEquals(SplashActivity::class.java.name, nextStarted().component!!.className)
    }
}
