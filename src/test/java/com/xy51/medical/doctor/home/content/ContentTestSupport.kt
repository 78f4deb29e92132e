package com.xy51.medical.doctor.home.content

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast

/** Small readers and taps for the content screens' tests. */
object ContentTestSupport {

    /** The seed object of list [key] whose id is [id]. */
    fun item(key: String, id: String): JsonObject =
        AppTestBase.server().db().getAsJsonArray(key).map { it.asJsonObject }.single { it["id"].asString == id }

    /** Taps the row of [list] that shows [text] (the row's own click, as a finger on it). */
    fun tapRow(list: RecyclerView, text: String) {
        AppTestBase.waitFor("a row with $text") { MainTestSupport.texts(list).contains(text) }
        val view: View = (0 until list.childCount).map { list.getChildAt(it) }.first { MainTestSupport.texts(it).contains(text) }
        view.performClick()
    }

    /** The texts of view [id] in every row of [list], top to bottom. */
    fun column(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    fun assertToast(text: String) {
        AppTestBase.waitFor("the toast $text") { ShadowToast.getTextOfLatestToast() == text }
        assertEquals(text, ShadowToast.getTextOfLatestToast())
    }

    /** The screen the app started next, checked to be [cls]. */
    fun <T> next(cls: Class<T>): Intent {
        val next = com.xy51.medical.doctor.start.SplashTest.nextStarted()
        assertEquals(cls.name, next.component!!.className)
        return next
    }
}
