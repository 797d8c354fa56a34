/*
 * Robolectric test that sets a location, opens EventListActivity with a category id, and waits
 * until the canned event reply is drawn. TestServer answers the tabbed/event path. The test then
 * checks the request's query and the list's item count.
 */
package com.application.zomato.search.events

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The events page (zomato://events?ctl_id=77) asks for that category's events and shows the category rail and one card per event.
@RunWith(RobolectricTestRunner::class)
class EventsListingTest {
    /**
     * Collects the text of every TextView under v, depth first, whether or not it is visible.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eventListShowsTheCategoriesAndEventsOfTheDeepLinkedCategory() {
        // One event's JSON; the venue's restaurant id reuses the event id.
        fun event(id: Int, title: String, venue: String) = """{"event_id":$id,"title":"$title","friendly_timing_str":"Tonight","date_obj":{"date":"16","month":"Dec"},"restaurant":{"id":$id,"name":"$venue"}}"""
        // Two categories for the rail and two events; has_more 0 means no further page.
        val server = TestServer(mapOf("tabbed/event" to """{"data":{"ctls":[{"ctl_id":77,"name":"Music","img_url":""},{"ctl_id":78,"name":"Comedy","img_url":""}],
            "events":{"has_more":0,"payload":[${event(901, "Jazz Night", "Blue Frog")},${event(902, "Open Mic", "The Humming Tree")}]}}}""")).routeApp()
        try {
            // entityId 11 is what the events request must carry as entity_id=11.
            LocationController.instance.updateLocation(ZomatoLocation().apply { city = City().apply { id = 3 }; cityId = 3; entityId = 11; entityType = "subzone" }, false)
            val ctx = RuntimeEnvironment.getApplication()
            // As DeepLinkRouter.openEventList builds it.
            val a = Robolectric.buildActivity(EventListActivity::class.java, Intent(ctx, EventListActivity::class.java).putExtra("ctl_id", "77")).setup().get()
            val root = a.window.decorView
            assertTrue(TestServer.idleUntil { texts(root).containsAll(listOf("Jazz Night", "Blue Frog", "Open Mic", "The Humming Tree")) })
            // The request must name both the category from the extra and the location's entity.
            assertTrue(server.requests.any { "tabbed/event?" in it && "ctl_id=77" in it && "entity_id=11" in it })
            // The rv list holds exactly one item per event in the payload.
            assertEquals(2, root.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        } finally { server.stop() }
    }
}
