/*
 * Before each test, seeds the analytics notifier's shared stores with one event, then opens the
 * event list and the detail screen against that data. The list test lays out the RecyclerView by
 * hand so its first row exists, clicks that row and reads the intent it started. The detail test
 * opens the detail screen directly with the same key.
 */
package com.daldelia.analyticsnotifier.eventlist.activities

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.daldelia.analyticsnotifier.NotificationHelper
import com.daldelia.analyticsnotifier.eventdetail.activities.ActivityEventDetail
import com.daldelia.analyticsnotifier.model.EventData
import com.daldelia.analyticsnotifier.singletons.EventDataStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The debug inspector lists the intercepted analytics events and shows one event's details.
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventInspectorTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Key under which the event sits both in the event store and in the list of names.
     */
    private val key = "EventData_1"

    // What AnalyticsManager stores for each intercepted event.
    @Before
    fun interceptedEvent() {
        // The arguments are the event name, its parameters, a single destination, a set holding
        // res_id and a time string. The detail test expects the destination list rendered as
        // "[rudder]".
        EventDataStore.eventDataMap[key] = EventData<Any?, Any?>("cart_opened", mutableMapOf("res_id" to 7),
            listOf("rudder"), setOf("res_id"), "10:00")
        // Clearing first leaves this key as the only entry, so the list shows exactly one row.
        NotificationHelper.eventNames.clear()
        NotificationHelper.eventNames.add(0, key)
    }

    @Test
    fun eventListShowsInterceptedEventAndRowOpensItsDetails() {
        val list = Robolectric.buildActivity(ActivityAnalyticsEventList::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.recyclerViewEvent)!!
        // A manual measure with unspecified sizes and a layout into a 1000 by 2000 box make the
        // list create the holder for position 0. Without it the lookup returns null and the !!
        // throws.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("cart_opened", row.findViewById<TextView>(R.id.txt_event_name)!!.text.toString())
        row.performClick()
        // Robolectric records the intent the click started instead of launching it.
        val detail = shadowOf(list).nextStartedActivity
        assertEquals(ActivityEventDetail::class.java.name, detail.component?.className)
        // The row hands over the store key, which the detail screen uses to look the event up.
        assertEquals(key, detail.getStringExtra("event_key"))
    }

    @Test
    fun eventDetailShowsNameAndDestinations() {
        val detail = Robolectric.buildActivity(ActivityEventDetail::class.java,
            Intent(app, ActivityEventDetail::class.java).putExtra("event_key", key)).setup().get()
        assertEquals("cart_opened", detail.findViewById<TextView>(R.id.tv_event_name)!!.text.toString())
        assertEquals("[rudder]", detail.findViewById<TextView>(R.id.tv_event_destinations)!!.text.toString())
    }
}
