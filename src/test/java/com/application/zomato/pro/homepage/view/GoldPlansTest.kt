package com.application.zomato.pro.homepage.view

import android.content.Intent
import android.net.Uri
import com.application.zomato.app.TestServer
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.commons.helpers.SharedPrefs
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Gold plans. zomato://gold_home opens the Gold home page, which fetches the plans and lists them.
@RunWith(RobolectricTestRunner::class)
class GoldPlansTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun goldHomeLinkListsThePlans() {
        SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "tok")
        SharedPrefs.putString("cached_zomato_location_v2", """{"city_id":1,"city":{"id":1,"name":"C"},"entity_id":11,"entity_type":"subzone"}""")
        val plan = { t: String -> """{"layout_config":{"snippet_type":"section_header_type_1"},"section_header_type_1":{"title":{"text":"$t"}}}""" }
        val server = TestServer(mapOf("red/homepageV15" to """{"view_type":"plan","snippets":[${plan("Gold - 3 months")},${plan("Gold - 12 months")}]}""")).routeApp()
        try {
            val link = Intent(app, DeepLinkRouter::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse("zomato://gold_home"))
            val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
            // The condition is never true, so this never ends early, giving the router the whole
            // limit to start its activities.
            TestServer.idleUntil(1500) { false }
            // generateSequence stops at the first null, so this drains every queued intent in
            // start order. first() then throws if none targets ProHomePageActivity.
            val intents = generateSequence { shadowOf(router).nextStartedActivity }.toList()
            val home = intents.first { it.component?.className == ProHomePageActivity::class.java.name }
            val page = Robolectric.buildActivity(ProHomePageActivity::class.java, home).setup().get()
            server.routeApp()
            // Only the 12-month title is waited for; the 3-month title is then checked once,
            // without waiting.
            assertTrue(TestServer.idleUntil(8000) { shows(page, "Gold - 12 months") } && shows(page, "Gold - 3 months"))
        } finally { server.stop() }
    }

    private fun shows(a: Activity, text: String): Boolean {
        // Each check first advances the main looper's clock by 50 ms so that tasks due by then run
        // before the tree is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // A match must be a shown TextView with exactly that text; hidden views with the same text
        // do not count.
        fun find(v: View): Boolean = (v is TextView && v.isShown && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        return find(a.window.decorView)
    }
}
