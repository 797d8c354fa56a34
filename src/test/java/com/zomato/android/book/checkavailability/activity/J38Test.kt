package com.zomato.android.book.checkavailability.activity

import android.content.Intent
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.zomato.android.book.activities.BookingHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// J38: book a table. The bookings page (zomato://tr_history) asks for the user's bookings and lists them
// under its page header.
@RunWith(RobolectricTestRunner::class)
class J38Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun bookingHistoryListsTheBookings() {
        val server = TestServer(mapOf("/bookings" to """{"has_more":0,"bookings":[{"booking":{"res_id":55,"status":"Confirmed",
            "status_color":"#1BA672","modified_flag":"0","party_size":2,"restaurant":{"id":55,"name":"Cafe Uno"}}}]}""")).routeApp()
        val history = Robolectric.buildActivity(BookingHistoryActivity::class.java, Intent(app, BookingHistoryActivity::class.java)).setup().get()
        server.routeApp()
        val name = { history.findViewById<TextView>(R.id.restaurant_name)?.text?.toString() }
        TestServer.idleUntil { name() == "Cafe Uno" }
        server.stop()
        assertTrue(server.requests.any { "/bookings" in it })
        assertEquals("Cafe Uno", name())
        assertEquals(false, history.findViewById<TextView>(R.id.page_header_title).text.isNullOrEmpty())
    }
}
