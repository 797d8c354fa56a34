package com.application.zomato.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.login.v2.LoginActivityV2
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartWalkTest {
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

    private fun dump(v: View, d: Int = 0) {
        if (v.visibility != View.VISIBLE) return
        val loc = IntArray(2).also { v.getLocationOnScreen(it) }
        val id = if (v.id != View.NO_ID) try { "@" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "#" + v.id } else ""
        val txt = if (v is TextView && !v.text.isNullOrEmpty()) " \"" + v.text.toString().take(40) + "\"" else ""
        println("  ".repeat(d) + v.javaClass.simpleName + " " + id + " [" + loc[0] + "," + loc[1] + " " + v.width + "x" + v.height + "]" + txt + (if (v.hasOnClickListeners()) " CLICK" else ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
    }

    private fun shot(root: View, name: String) {
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val f = File("target/walk/$name.png").absoluteFile; f.parentFile.mkdirs()
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("png $f")
    }

    @Test
    fun walk() {
        SharedPrefs.putInt(0, "uid")
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        val login = Robolectric.buildActivity(LoginActivityV2::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        dump(login.window.decorView)
        shot(login.window.decorView, "login")
    }
}
