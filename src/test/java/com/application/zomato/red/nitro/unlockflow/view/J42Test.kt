package com.application.zomato.red.nitro.unlockflow.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.app.TestServer
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// J42: Gold unlock at a restaurant. Opened for a city and restaurant, the screen fetches the
// restaurant's Gold data and shows the restaurant with its unlock button.
@RunWith(RobolectricTestRunner::class)
class J42Test {
    @Test
    fun unlockPageShowsRestaurantAndUnlockButton() {
        val server = TestServer(mapOf("red/pre_unlock_visit.json" to """{"response":{"red_data":{"is_user_red":1,"unlock_page_data":{
            "unlock_button_text":"Unlock Gold","max_visits":3,"visits_remaining":2,"has_visits":true,"restaurant":{"id":55,"name":"Cafe Uno"}}}}}""")).routeApp()
        try {
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            GoldUnlockActivity.startForCity(1, host, 55)
            val unlock = Robolectric.buildActivity(GoldUnlockActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            server.routeApp()
            assertTrue(TestServer.idleUntil(8000) { shows(unlock, "Unlock Gold") } && shows(unlock, "Cafe Uno"))
            assertTrue(server.requests.any { "pre_unlock_visit.json" in it && "res_id=55" in it })
        } finally { server.stop() }
    }

    private fun shows(a: Activity, text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        fun find(v: View): Boolean = (v is TextView && v.isShown && v.text.toString().equals(text, true)) ||
            (v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        return find(a.window.decorView)
    }
}
