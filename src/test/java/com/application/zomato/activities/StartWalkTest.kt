package com.application.zomato.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.application.zomato.login.MoreLoginBottomSheet
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

// The walk from the start on a phone of 360 x 740 dp: each control within a few touches of the first screen (sign-in,
// its other ways in, Home's tabs, location and search bar) is touched as a finger does, and the walk fails on one
// that is 0 px, off the screen or not reached by the touch. Each screen is drawn to target/walk/<screen>.png.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartWalkTest {
    private var screen: View? = null

    // Robolectric's ViewFlipper divides by its child count when it flips (Android flips an empty one to nothing):
    // the search bars' flippers start empty, so they are stopped before the looper runs.
    private fun idle() {
        fun stop(v: View) { if (v is android.widget.ViewFlipper && v.childCount == 0) { v.isAutoStart = false; v.stopFlipping() }; if (v is ViewGroup) for (i in 0 until v.childCount) stop(v.getChildAt(i)) }
        screen?.let { stop(it) }
        TestServer.idleUntil(300) { false }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    private fun shot(root: View, name: String) {
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val f = File("target/walk/$name.png").absoluteFile; f.parentFile.mkdirs()
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("png $f")
    }

    private fun onScreen(v: View): Boolean {
        val loc = IntArray(2).also { v.getLocationOnScreen(it) }
        val dm = v.resources.displayMetrics
        return v.isShown && v.width > 0 && v.height > 0 && loc[0] >= 0 && loc[1] >= 0 && loc[0] + v.width <= dm.widthPixels && loc[1] + v.height <= dm.heightPixels
    }

    // A finger's tap at the view's centre: the view is shown with a size, lies on the screen, and the tap reaches it.
    private fun touch(v: View) {
        val name = try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { v.javaClass.simpleName }
        val loc = IntArray(2).also { v.getLocationOnScreen(it) }
        val dm = v.resources.displayMetrics
        assertTrue("$name is not shown", v.isShown)
        assertTrue("$name is 0 px: ${v.width}x${v.height}", v.width > 0 && v.height > 0)
        val x = loc[0] + v.width / 2f; val y = loc[1] + v.height / 2f
        assertTrue("$name is off the screen at $x,$y", x in 0f..dm.widthPixels.toFloat() && y in 0f..dm.heightPixels.toFloat())
        // The view that takes the tap: the end of the touch-target chain that the DOWN leaves from the root.
        val target = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
        val child = Class.forName("android.view.ViewGroup\$TouchTarget").getDeclaredField("child").apply { isAccessible = true }
        val root = v.rootView; val rl = IntArray(2).also { root.getLocationOnScreen(it) }
        val t = SystemClock.uptimeMillis()
        var taker: View? = null
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(t, t + 50, action, x - rl[0], y - rl[1], 0)
            root.dispatchTouchEvent(e); e.recycle()
            if (action == MotionEvent.ACTION_DOWN) {
                var at: View? = root
                while (at is ViewGroup) at = target.get(at)?.let { child.get(it) as View } ?: break
                taker = at
            }
        }
        fun within(inner: View?, outer: View) = generateSequence(inner) { it.parent as? View }.any { it === outer }
        val reached = taker != null && (within(taker, v) || within(v, taker))
        assertTrue("a tap on $name does not reach it (taken by $taker)", reached)
        idle()
    }

    @Test
    fun walk() {
        // Sign-in: the phone form, Continue and Skip; the last login option opens the other ways in, each on the screen.
        SharedPrefs.putInt(0, "uid")
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        val login = Robolectric.buildActivity(LoginActivityV2::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        shot(login.window.decorView, "login")
        for (id in listOf(R.id.fw_isd_text, R.id.fw_mobile_edit_text, R.id.send_otp_button)) touch(login.findViewById(id))
        val options = login.findViewById<ViewGroup>(R.id.login_options_container)
        touch(options.getChildAt(options.childCount - 1))
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val sheet = all(login.supportFragmentManager).filterIsInstance<MoreLoginBottomSheet>().single()
        val rows = sheet.requireView().findViewById<ViewGroup>(R.id.dataContainer)
        shot(sheet.requireDialog().window!!.decorView, "login-more")
        for (i in 0 until rows.childCount) assertTrue(onScreen(rows.getChildAt(i)))
        touch(sheet.requireView().findViewById(R.id.crossButton))
        assertTrue(sheet.dialog == null || !sheet.requireDialog().isShowing)
        touch(login.findViewById(R.id.skip_button))
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)

        // Home, signed in: each tab of the bar, then the location and the search bar of the first.
        fun tab(id: String, t: String, page: String) = """{"id":"$id","title":{"text":"$t"},"subtabs":[{"title":"$t","page_type":"$page"}]}"""
        val tabs = listOf(tab("TAB_TYPE_HOME", "Delivery", "PAGE_SEARCH_V14"), tab("TAB_TYPE_DINEOUT", "Dining", "PAGE_SEARCH_V14"),
            tab("TAB_TYPE_PROFILE", "Profile", "PAGE_SIDE_MENU"), tab("TAB_TYPE_ZOMATO_MONEY_V2", "Money", "PAGE_MONEY"))
        val server = TestServer(mapOf("tabbed/home" to """{"status":"success","tabs":$tabs}""")).routeApp()
        SharedPrefs.putInt(7, "uid")
        LocationController.instance.updateLocation(ZomatoLocation().apply {
            city = City().apply { id = 3 }; cityId = 3; entityId = 11; entityType = "subzone"; entityName = "Indiranagar"
        }, false)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(Robolectric.buildActivity(Splash::class.java).setup().get()).nextStartedActivity).setup().get()
        screen = home.window.decorView
        val bar = home.findViewById<ViewGroup>(R.id.bottom_navigation_bar)
        TestServer.idleUntil { bar.childCount == 4 }
        val pager = home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)
        for (i in bar.childCount - 1 downTo 0) {
            touch(bar.getChildAt(i))
            assertEquals(i, pager.currentItem)
            shot(home.window.decorView, "home-$i")
        }
        fun shown(v: View, id: Int): View? = if (v.id == id && onScreen(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id) } }
        shadowOf(home).clearNextStartedActivities()
        touch(shown(home.window.decorView, R.id.location_title)!!)
        assertEquals(ConsumerLocationSearchActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        touch(shown(home.window.decorView, R.id.search_edit_text)!!)
        server.stop()
    }
}
