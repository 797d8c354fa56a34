/*
 * Robolectric tests that open SubscriptionActivity with a SubscriptionsInitModel naming the intro
 * page, then wait until its rows show. The first test serves the page from the start. The second
 * starts with no route, waits for the error screen's refresh button, adds the route and taps
 * retry. shows advances the main looper 50 ms before each search, so every poll of idleUntil also
 * runs pending UI work.
 */
package com.application.zomato.subscription.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.application.zomato.subscription.repo.SubscriptionsInitModel
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Subscriptions. The page named by the init model is fetched on open and its rows are listed.
@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {
    @Test
    fun introPageListsItsRows() {
        // Builds one section_header_type_1 row whose title is t.
        val row = { t: String -> """{"layout_config":{"snippet_type":"section_header_type_1"},"section_header_type_1":{"title":{"text":"$t"}}}""" }
        // The intro page is fetched from gw/subscription/intro, matching the name in the init
        // model.
        val server = TestServer(mapOf("gw/subscription/intro" to """{"header":{"title":{"text":"Food Pass"}},"results":[${row("Unlimited free delivery")},${row("₹99 for 1 month")}]}""")).routeApp()
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity::class.java)
                .putExtra("init_model", SubscriptionsInitModel("intro", null))
            val page = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
            // Routing is applied again after the activity is built.
            server.routeApp()
            // Waits for one row, then checks the other once, since both come in the same reply.
            assertTrue(TestServer.idleUntil(8000) { shows(page, "₹99 for 1 month") } && shows(page, "Unlimited free delivery"))
        } finally { server.stop() }
    }

    @Test
    fun retryOnTheErrorScreenLoadsThePage() {
        // Empty at first, so the first fetch finds no route and the test expects the error screen.
        // The map stays shared with the server, so a later put changes what it answers. It is a
        // concurrent map because the test writes it while the server may be reading it.
        val routes = java.util.concurrent.ConcurrentHashMap<String, String>()
        val server = TestServer(routes).routeApp()
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity::class.java)
                .putExtra("init_model", SubscriptionsInitModel("intro", null))
            val page = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
            server.routeApp()
            // Depth-first search for a shown view with id refresh_button; it returns null while no
            // error screen is showing.
            fun retry(v: View): View? = if (v.id == R.id.refresh_button && v.isShown) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { retry(g.getChildAt(it)) } }
            assertTrue(TestServer.idleUntil(8000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); retry(page.window.decorView) != null })
            // The route is added only after the error screen shows, so the retry is what loads the
            // page.
            routes["gw/subscription/intro"] = """{"results":[{"layout_config":{"snippet_type":"section_header_type_1"},"section_header_type_1":{"title":{"text":"Unlimited free delivery"}}}]}"""
            retry(page.window.decorView)!!.performClick()
            // The row from the new reply must show after the retry.
            assertTrue(TestServer.idleUntil(8000) { shows(page, "Unlimited free delivery") })
        } finally { server.stop() }
    }

    /**
     * True once a shown TextView under the activity window reads exactly text.
     */
    private fun shows(a: Activity, text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        fun find(v: View): Boolean = (v is TextView && v.isShown && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        return find(a.window.decorView)
    }
}
