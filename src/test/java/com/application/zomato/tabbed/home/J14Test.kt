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

// J14: signed in with a location, Splash opens Home, which fetches its tabs for that location and shows them;
// its side-menu tab lists the side menu's sections (a search answer without header_snippet must not end Home).
@RunWith(RobolectricTestRunner::class)
class J14Test {
    @Test
    fun homeFetchesTabsForLocation() {
        fun tab(id: String, t: String, page: String = "PAGE_SEARCH_V14") = """{"id":"$id","title":{"text":"$t"},"subtabs":[{"title":"$t","page_type":"$page"}]}"""
        val tabs = listOf(tab("TAB_TYPE_HOME", "Delivery"), tab("TAB_TYPE_DINEOUT", "Dining"), tab("TAB_TYPE_PROFILE", "Profile", "PAGE_SIDE_MENU"))
        val server = TestServer(mapOf("tabbed/home" to """{"status":"success","tabs":$tabs}""", "get_search_results_v2" to """{"results":[]}""",
            "side_menu.json" to """{"side_menu_data":{"sections":[{"title":{"text":"Your orders"}}]}}""")).routeApp()
        SharedPrefs.putInt(7, "uid")
        LocationController.instance.updateLocation(ZomatoLocation().apply {
            city = City().apply { id = 3 }; cityId = 3; entityId = 11; entityType = "subzone"; entityName = "Indiranagar"
        }, false)
        val next = shadowOf(Robolectric.buildActivity(Splash::class.java).setup().get()).nextStartedActivity
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val bar = home.findViewById<android.view.ViewGroup>(R.id.bottom_navigation_bar)
        TestServer.idleUntil { bar.childCount == 3 }
        assert(server.requests.any { it.contains("tabbed/home?") && it.contains("entity_id=11") })
        assertEquals("Dining", bar.getChildAt(1).findViewById<TextView>(R.id.text_view).text.toString())
        // The English language button is its globe icon in an outline (no text).
        val language = home.findViewById<com.zomato.ui.atomiclib.atom.ZButton>(R.id.change_language_btn)
        assertTrue(language.isShown && language.buttonType == com.zomato.ui.atomiclib.atom.ZButton.TYPE_OUTLINE && language.compoundDrawablesRelative[0] != null)
        fun texts(v: android.view.View): List<String> = if (v is TextView) listOf(v.text.toString()) else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        bar.getChildAt(2).performClick()
        assertTrue(TestServer.idleUntil { "Your orders" in texts(home.window.decorView) })
        server.stop()
    }
}
