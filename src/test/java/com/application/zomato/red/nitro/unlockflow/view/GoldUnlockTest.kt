/*
 * Two checks on the Gold unlock screen, on a fixed 360 by 640 dp xhdpi configuration. The first
 * starts it from a plain host activity for city 1 and restaurant 55 and waits for the button text
 * and restaurant name from pre_unlock_visit.json. It then taps the button's clickable ancestor and
 * advances time before expecting an unlock_visit request for res_id 55. The second parses RedData
 * with getGson2 and checks that startWithRedData carries it in the red_data extra.
 */
package com.application.zomato.red.nitro.unlockflow.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.app.TestServer
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.restaurantkit.newRestaurant.data.RedData
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Gold unlock at a restaurant. Opened for a city and restaurant, the screen fetches the
// restaurant's Gold data and shows its unlock button; a tap, once the 3 s countdown ends, sends the unlock.
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
class GoldUnlockTest {
    @Test
    fun unlockButtonSendsTheUnlockAfterTheCountdown() {
        val server = TestServer(mapOf("red/pre_unlock_visit.json" to """{"response":{"red_data":{"is_user_red":1,"unlock_page_data":{
            "unlock_button_text":"Unlock Gold","max_visits":3,"visits_remaining":2,"has_visits":true,"restaurant":{"id":55,"name":"Cafe Uno"}}}}}""")).routeApp()
        try {
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            GoldUnlockActivity.startForCity(1, host, 55)
            // startForCity only queues an intent on the host's shadow; that intent is taken here
            // and built into a real activity.
            val unlock = Robolectric.buildActivity(GoldUnlockActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            server.routeApp()
            // shows ignores case here, so a label rendered as "UNLOCK GOLD" would also match.
            assertTrue(TestServer.idleUntil(8000) { shows(unlock, "Unlock Gold") } && shows(unlock, "Cafe Uno"))
            assertTrue(server.requests.any { "pre_unlock_visit.json" in it && "res_id=55" in it })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // a layout pass places the rows
            var v: View? = find(unlock.window.decorView) { it is TextView && it.text.toString() == "Unlock Gold" }
            // Climbs from the matched TextView through its parents until one has a click listener.
            // If none has, v ends as null and the !! below throws.
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            v!!.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500)) // the countdown runs out
            // The unlock request must also carry res_id=55, the same restaurant the screen was
            // opened for.
            assertTrue(TestServer.idleUntil(5000) { server.requests.any { "red/unlock_visit.json" in it && "res_id=55" in it } })
        } finally { server.stop() }
    }

    @Test
    fun redDataWithoutExtrasStartsTheUnlockScreen() {
        // The restaurant page and the menu gallery start the screen with the restaurant's Red data and no extra bundle.
        val red = ZomatoNetworkHelper.getGson2().fromJson("""{"is_user_red":1,"unlock_page_data":{
            "unlock_button_text":"Unlock Gold","max_visits":3,"visits_remaining":2,"has_visits":true,"restaurant":{"id":55,"name":"Cafe Uno"}}}""",
            RedData::class.java)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GoldUnlockActivity.startWithRedData(host, red, null)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(GoldUnlockActivity::class.java.name, started?.component?.className)
        // If nothing was started, the class-name assertion above already fails, so started is
        // non-null by this line.
        assertEquals("Unlock Gold", (started.getSerializableExtra("red_data") as RedData).unlockPageData?.unlockButtonText)
    }

    /**
     * Pre-order search that tests a view before its children and returns the first match, or null
     * when nothing in the tree matches.
     */
    private fun find(v: View, pred: (View) -> Boolean): View? = if (pred(v)) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), pred) } }

    private fun shows(a: Activity, text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return find(a.window.decorView) { it is TextView && it.isShown && it.text.toString().equals(text, true) } != null
    }
}
