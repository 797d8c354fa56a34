package com.application.zomato.activities

import android.content.Intent
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import java.io.File

// The start: the manifest's Application and its launcher activity, as the app runs them.
// README's start command runs it: each screen reached is printed (its activity and the text its views show)
// and drawn to target/start/<activity>.png.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SplashStartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun splashSends(): Intent {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        return shadowOf(splash).nextStartedActivity
    }

    // The user id is set through the app's preference store: SharedPrefs keeps the preferences of
    // the first Application of the JVM (Robolectric makes one per test, a real process has one).
    private fun signIn(uid: Int) = SharedPrefs.putInt(uid, "uid")

    // The screen's layout is in its content view (a view of that layout is found); the screen is shown.
    private fun layoutShown(activity: android.app.Activity, viewOfLayout: Int) {
        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content)!!.childCount > 0)
        assertNotNull(activity.findViewById(viewOfLayout))
        show(activity)
    }

    private fun show(activity: android.app.Activity) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        val root = activity.window.decorView
        println("Screen: " + activity.javaClass.name)
        fun texts(view: View, depth: Int) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && !view.text.isNullOrBlank()) println("  ".repeat(depth) + view.javaClass.simpleName + ": " + view.text)
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), depth + 1)
        }
        texts(root, 1)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/" + activity.javaClass.simpleName + ".png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }

    @Test
    fun newUserIsSentToLogin() {
        assertTrue(app is ZomatoApp)
        signIn(0)
        val next = splashSends()
        assertEquals(LoginActivityV2::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("fromSplash", false))
    }

    @Test
    fun signedInUserGoesHome() {
        signIn(7)
        assertEquals(HomeActivity::class.java.name, splashSends().component?.className)
    }

    // "geo:-33.8688,151.2093" must open the app at latitude -33.8688, not at +33.8688 in the wrong hemisphere.
    @Test
    fun geoIntentKeepsNegativeLatitude() {
        signIn(7)
        val geo = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("geo:-33.8688,151.2093"))
        val splash = Robolectric.buildActivity(Splash::class.java, geo).setup().get()
        val home = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        val location = home.getParcelableExtra<com.zomato.commons.ZLatLng>("geo_intent_latitude_longitude")!!
        assertEquals(-33.8688, location.latitude, 1e-9)
        assertEquals(151.2093, location.longitude, 1e-9)
    }

    @Test
    fun loginScreenStarts() {
        signIn(0)
        layoutShown(Robolectric.buildActivity(LoginActivityV2::class.java, splashSends()).setup().get(), R.id.send_otp_button)
    }

    @Test
    fun homeScreenStarts() {
        signIn(7)
        layoutShown(Robolectric.buildActivity(HomeActivity::class.java, splashSends()).setup().get(), R.id.bottom_navigation_bar)
    }
}
