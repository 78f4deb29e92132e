package com.xy51.medical.doctor.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.draneria.base.utils.SPUtil
import com.draneria.network.HttpManager
import com.xy51.medical.doctor.support.AppTestBase
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** The stored session of doctor 1001 that the main screen starts with, and small readers of the screen. */
object MainTestSupport {
    const val TOKEN = "main-session-1001"

    fun signIn() {
        AppTestBase.server().db().getAsJsonObject("sessions").addProperty(TOKEN, "1001")
        SPUtil.clearAll()
        SPUtil.token = TOKEN
        SPUtil.imId = "doctor1001"
        SPUtil.refreshToken = null
    }

    /** The shown fragment of class [cls] in [activity] (the pager's pages are child fragments of the activity). */
    fun <T : Fragment> fragment(activity: FragmentActivity, cls: Class<T>): T? =
        activity.supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull { it.view != null }

    /** Every text under [view], depth first. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Idles the main looper for [ms] milliseconds (for "nothing happens" checks). */
    fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        AppTestBase.waitFor("$ms ms", ms + 5_000) { System.currentTimeMillis() >= end }
    }

    /** Idles until every request is answered and its reply handled, with the requests that starts: 100 ms with none. */
    fun requestsDone() {
        val retrofit = HttpManager::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.get(HttpManager.getInstance())
        val calls = ((retrofit as Retrofit).callFactory() as OkHttpClient).dispatcher
        var quiet = 0
        AppTestBase.waitFor("the requests") {
            quiet = if (calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle) quiet + 1 else 0
            quiet == 10
        }
    }

    /** The mPaaS stand-in's consent flag (push is on once the privacy policy is agreed to). */
    fun privacyAgreed(): Boolean =
        QuinoxlessPrivacyUtil::class.java.getDeclaredField("privacyAgreed").apply { isAccessible = true }.getBoolean(null)
}
