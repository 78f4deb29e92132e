/*
 * Checks the update prompt that MainActivity shows on start. With storage marked as mounted, the
 * dialog for the newer version shows its notes. Its positive button downloads the file into the
 * app's Download folder and hands it to an ACTION_VIEW installer intent. With the newer seed entry
 * removed, no MaterialDialog appears. The second test puts the versions array back in finally.
 */
package com.xy51.medical.doctor.main

import android.content.Intent
import android.os.Environment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.gson.JsonElement
import com.xy51.medical.doctor.MainActivity
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Entering main asks for the latest version; the seed's 1.0.1 is newer than the app's 1.0.0. */
class VersionCheckTest : AppTestBase() {

    @Before
    fun signIn() = MainTestSupport.signIn()

    @Test
    fun aNewerVersionIsOfferedAndItsFileGoesToTheInstaller() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // the device's storage (Robolectric: removed)
        start(MainActivity::class.java)
        waitFor("the update dialog") { ShadowDialog.getLatestDialog() is MaterialDialog }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // The date and the notes must sit in the same text, so one string has to contain both.
        assertTrue(MainTestSupport.texts(dialog.view).any { "2025-03-01" in it && "修复已知问题" in it })

        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // Polls until the download has finished and the installer intent is queued.
        waitFor("the installer") { shadowOf(app()).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val install = shadowOf(app()).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        val file = File(app().getExternalFilesDir("Download"), "doctor-1.0.1.apk")
        // The saved file must match the server's stub file in full, which shows that the whole
        // body was written.
        assertEquals(File("stubs/server/files/doctor-1.0.1.apk").readText(), file.readText())
    }

    @Test
    fun theSameVersionShowsNothing() {
        val versions = server().db().getAsJsonArray("versions")
        // The last entry is taken as the newer version, and removing it leaves the app's own
        // version as the latest.
        val newer: JsonElement = versions.remove(versions.size() - 1)
        try {
            start(MainActivity::class.java)
            // Waits until the version reply has been handled, otherwise the missing dialog could
            // just mean the reply had not arrived yet.
            MainTestSupport.requestsDone()
            assertTrue(ShadowDialog.getShownDialogs().none { it is MaterialDialog })
        } finally {
            // Restored even when an assertion fails, so the server's seed stays whole for later
            // tests.
            versions.add(newer)
        }
    }
}
