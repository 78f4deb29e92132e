package com.xy51.medical.doctor.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draneria.base.utils.SPUtil
import com.google.gson.JsonObject
import com.xy51.medical.doctor.MainActivity
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.home.view.fragment.MeFragment
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.support.AppTestBase
import com.xy51.medical.doctor.support.AppTestBase.waitFor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Readers and drivers of the doctor's screens, shared by the mine tests. */
object MineTestSupport {
    val db get() = AppTestBase.server().db()

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** A doctor of one test alone (tests share the server), signed in; [fields] fill the profile. */
    fun signInAs(id: String, vararg fields: Pair<String, Any>): JsonObject {
        val d = JsonObject()
        d.addProperty("id", id)
        d.addProperty("phone", "1390000" + id.padStart(4, '0'))
        d.addProperty("password", "Pwd12345")
        d.addProperty("imId", "doctor$id")
        fields.forEach { (k, v) -> if (v is Number) d.addProperty(k, v) else d.addProperty(k, v.toString()) }
        db.getAsJsonArray("doctors").add(d)
        db.getAsJsonObject("sessions").addProperty("session-$id", id)
        SPUtil.clearAll()
        SPUtil.token = "session-$id"
        SPUtil.imId = "doctor$id"
        return d
    }

    fun doctor(id: String): JsonObject? = db.getAsJsonArray("doctors").map { it.asJsonObject }.firstOrNull { it["id"].asString == id }

    /** The main screen on the doctor's page (the third tab), once the page shows the doctor. */
    fun doctorsPage(): Pair<MainActivity, View> {
        val main = AppTestBase.start(MainActivity::class.java)
        main.findViewById<LinearLayout>(R.id.btnMine).performClick()
        waitFor("the doctor's page") { MainTestSupport.fragment(main, MeFragment::class.java) != null }
        val me = MainTestSupport.fragment(main, MeFragment::class.java)!!.requireView()
        waitFor("the doctor's profile") { SPUtil.userInfoEntity != null }
        return main to me
    }

    /** Taps the entry labelled [label] in the page's menus. */
    fun tapMenu(me: View, label: String) {
        fun rows(v: View): List<View> = when (v) {
            is RecyclerView -> (0 until v.childCount).map { v.getChildAt(it) }
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
            else -> emptyList()
        }
        rows(me).first { label in MainTestSupport.texts(it) }.performClick()
    }

    /** The next screen started (ARouter starts from the application), skipping others until one of [cls]. */
    fun started(cls: Class<*>): Intent {
        var next: Intent? = null
        waitFor("${cls.simpleName} started") {
            var i = shadowOf(AppTestBase.app()).nextStartedActivity
            while (i != null && i.component?.className != cls.name) i = shadowOf(AppTestBase.app()).nextStartedActivity
            next = i
            i != null
        }
        return next!!
    }

    /** Opens the screen [parent] started for a result, lets [use] work on it, then hands its result back to [parent]. */
    fun <T : Activity> forResult(parent: Activity, use: (T) -> Unit): T {
        var req: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor("a screen for a result") { shadowOf(parent).nextStartedActivityForResult.also { req = it } != null }
        val child = AppTestBase.start<T>(req!!.intent)
        use(child)
        waitFor("${child.javaClass.simpleName} done") { child.isFinishing }
        shadowOf(parent).receiveResult(req!!.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        return child
    }

    /** Waits until [rv] shows at least [n] rows; the row views. */
    fun rows(rv: RecyclerView, n: Int): List<View> {
        waitFor("$n rows") { rv.adapter != null && rv.adapter!!.itemCount >= n && rv.childCount >= n.coerceAtMost(8) }
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }
}
