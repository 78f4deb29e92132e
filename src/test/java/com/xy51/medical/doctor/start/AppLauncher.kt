package com.xy51.medical.doctor.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.draneria.base.utils.SPUtil
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.support.AppTestBase
import com.xy51.medical.doctor.support.AppTestRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (scripts/start.sh; not a unit test: surefire's default includes miss this name). Boots the app
 * as a device would: the runner starts the stand-in server, Robolectric creates the Application from the manifest,
 * then the manifest's launcher starts. Shows the guide pages, goes to the last one and taps start, then shows the
 * screen the app opens: login, or with -Dstart.login=phone:password (a sign-in kept from an earlier run) the main
 * screen. Each screen is printed (views with their texts) and saved under target/screens/.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private var shots = 0

    @Test
    fun start() {
        val app = AppTestBase.app()
        System.getProperty("start.login").orEmpty().split(":").takeIf { it.size == 2 }?.let { (phone, password) ->
            SPUtil.Login.isLogin = true
            SPUtil.Login.username = phone
            SPUtil.Login.password = password
        }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = AppTestBase.start<Activity>(launcher)
        show(splash)
        val pager = splash.findViewById<ViewPager2>(R.id.splashVp)
        val pages = pager.adapter!!.itemCount
        if (pages > 0) {
            pager.setCurrentItem(pages - 1, false)
            show(splash)
            splash.findViewById<View>(R.id.startMain).performClick()
        }
        var next: Intent? = null
        AppTestBase.waitFor("the screen after the guide pages") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        show(AppTestBase.start<Activity>(next!!))
    }

    /** Lets the app finish its calls and image loads for a moment, then prints the screen and saves a picture. */
    private fun show(activity: Activity) {
        val until = System.currentTimeMillis() + 2000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val root = activity.window.decorView
        println("=== ${activity.javaClass.name}:")
        print(dump(root, 0))
        val file = File(System.getProperty("screens.dir", "target/screens"), "${++shots}-${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot: ${file.absolutePath}")
    }

    private fun dump(v: View, depth: Int): String {
        if (v.visibility != View.VISIBLE) return ""
        val id = if (v.id != View.NO_ID && v.id ushr 24 != 0) "#" + runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = if (v is TextView) " \"${v.text}\"" else ""
        val children = if (v is ViewGroup) (0 until v.childCount).joinToString("") { dump(v.getChildAt(it), depth + 1) } else ""
        return "  ".repeat(depth) + v.javaClass.simpleName + id + text + " [${v.width}x${v.height}]\n" + children
    }
}
