package com.application.zomato.tabbed.home

import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.app.TestServer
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

// Signed in with a location, Splash opens Home, which fetches its tabs for that location and shows them;
// its side-menu tab lists the side menu's sections and a row tap opens its action (a search answer without header_snippet
// must not end Home); its money tab lists the money page.
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @Test
    fun homeFetchesTabsForLocation() {
        fun tab(id: String, t: String, page: String = "PAGE_SEARCH_V14") = """{"id":"$id","title":{"text":"$t"},"subtabs":[{"title":"$t","page_type":"$page"}]}"""
        val tabs = listOf(tab("TAB_TYPE_HOME", "Delivery"), tab("TAB_TYPE_DINEOUT", "Dining"), tab("TAB_TYPE_PROFILE", "Profile", "PAGE_SIDE_MENU"),
            tab("TAB_TYPE_ZOMATO_MONEY_V2", "Money", "PAGE_MONEY"))
        val book = """{"title":{"text":"Address book"},"click_action":{"type":"deeplink","deeplink":{"url":"zomato://addressbook"}}}"""
        val banner = """"header_snippet":{"banner":{"bg_color":{"type":"indigo","tint":"900"},"aspect_ratio":3.0}},"""
        val money = """{$banner"results":[{"layout_config":{"snippet_type":"restaurant_card"},"restaurant_card":{"title":{"text":"Money"},"subtitle1":{"text":"Money balance"}}}]}"""
        val server = TestServer(mapOf("tabbed/home" to """{"status":"success","tabs":$tabs}""", "get_search_results_v2" to """{"results":[]}""",
            "side_menu.json" to """{"side_menu_data":{"sections":[{"title":{"text":"Your orders"},"items":[$book]}]}}""",
            "get_payments_sdk_token" to """{"response":{"access_token":"tok-1"}}""", "zomato_money_tab" to money)).routeApp()
        SharedPrefs.putInt(7, "uid")
        LocationController.instance.updateLocation(ZomatoLocation().apply {
            city = City().apply { id = 3 }; cityId = 3; entityId = 11; entityType = "subzone"; entityName = "Indiranagar"
        }, false)
        val next = shadowOf(Robolectric.buildActivity(Splash::class.java).setup().get()).nextStartedActivity
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val bar = home.findViewById<android.view.ViewGroup>(R.id.bottom_navigation_bar)
        TestServer.idleUntil { bar.childCount == 4 }
        assert(server.requests.any { it.contains("tabbed/home?") && it.contains("entity_id=11") })
        assertEquals("Dining", bar.getChildAt(1).findViewById<TextView>(R.id.text_view).text.toString())
        // The English language button is its globe icon in an outline (no text).
        val language = home.findViewById<com.zomato.ui.atomiclib.atom.ZButton>(R.id.change_language_btn)
        assertTrue(language.isShown && language.buttonType == com.zomato.ui.atomiclib.atom.ZButton.TYPE_OUTLINE && language.compoundDrawablesRelative[0] != null)
        fun texts(v: android.view.View): List<String> = if (v is TextView) listOf(v.text.toString()) else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        bar.getChildAt(2).performClick()
        assertTrue(TestServer.idleUntil { "Your orders" in texts(home.window.decorView) })
        // A tap on a side-menu row opens its action; the money tab lists its page.
        fun find(v: android.view.View, t: String): android.view.View? = if (v is TextView && v.text.toString() == t) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), t) } }
        var row = find(home.window.decorView, "Address book")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? android.view.View
        row!!.performClick()
        TestServer.idleUntil(1000) { false }
        assertEquals("zomato://addressbook", (shadowOf(home).nextStartedActivity ?: shadowOf(home.application).nextStartedActivity)?.data?.toString())
        bar.getChildAt(3).performClick()
        assertTrue(TestServer.idleUntil { "Money balance" in texts(home.window.decorView) })
        // The money tab's location row sits in the app bar that the tab paints behind its white texts.
        val moneyTab = home.supportFragmentManager.fragments.filterIsInstance<com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2>().single()
        assertTrue(generateSequence<android.view.ViewParent>(moneyTab.locationContainer?.parent) { it.parent }.any { it === moneyTab.appBarLayout })
        // Its dark banner sits at the top, behind that row (not under the list).
        TestServer.idleUntil(1000) { false }
        fun box(v: android.view.View?) = IntArray(2).also { v!!.getLocationOnScreen(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v!!.width, it[1] + v.height) }
        assertTrue(box(moneyTab.bannerView).contains(box(moneyTab.locationContainer)))
        server.stop()
    }
}
