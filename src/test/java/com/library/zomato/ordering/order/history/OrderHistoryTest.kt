/*
 * Builds OrderHistoryActivity and OrderSummaryActivity from intents, with canned TestServer
 * answers for order/alltabs.json and order/tab.json/5001. The first test waits for the history
 * list to show the order's restaurant and checks that the page header has text. The second waits
 * for the summary's restaurant name, clicks its parent row and reads the menu launch that
 * Robolectric recorded.
 */
package com.library.zomato.ordering.order.history

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Order history.
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {

    // Opened with the extras DeepLinkRouter.openOrderHistory builds: the orders come back and the list shows
    // its page header and the order's restaurant.
    @Test
    fun historyShowsTheOrders() {
        // One delivered order tab with restaurant id 55 and has_more false.
        val server = TestServer(mapOf("order/alltabs.json" to """{"response":{"has_more":false,"ordering_tabs":[{"tab":{"id":"5001",
            "currency":"₹","current_status":"Delivered","restaurant":{"id":55,"name":"Cafe Uno"},"order":{"dishes":[{"item_name":"Naan","quantity":1}]}}}]}}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        val intent = Intent(ctx, OrderHistoryActivity::class.java)
            .putExtra("order_history_type", OrderHistoryType.ALL)
            .putExtra("extra_top_padding", false)
            .putExtra("KEY_DISABLE_PAGE_HEADER", false)
        val activity = Robolectric.buildActivity(OrderHistoryActivity::class.java, intent).setup().get()
        server.routeApp()
        // Re-reads the first view with that id on each call.
        val name = { activity.findViewById<TextView>(R.id.order_res_name)?.text?.toString() }
        TestServer.idleUntil { name() == "Cafe Uno" }
        server.stop()
        assertEquals("Cafe Uno", name())
        // isNullOrEmpty is also true for a missing view, so the header must exist and have text.
        assertEquals(false, activity.findViewById<TextView>(R.id.page_header_title)?.text.isNullOrEmpty())
    }

    // Order summary opened with the tab id (zomato://order_summary/5001): tapping the restaurant row opens that
    // restaurant's menu.
    @Test
    fun summaryRestaurantTapOpensItsMenu() {
        // Status 6 with one dish costing 120; restaurant id 55 is what the tap below must pass on.
        val server = TestServer(mapOf("order/tab.json/5001" to """{"tab":{"id":"5001","currency":"₹","current_status":"Delivered","status":6,
            "restaurant":{"id":55,"name":"Cafe Uno"},"order":{"dishes":[{"type":"dish","item_name":"Naan","quantity":1,"total_cost":120}]}}}""")).routeApp()
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderSummaryActivity::class.java).putExtra("tabId", "5001")
        val activity = Robolectric.buildActivity(OrderSummaryActivity::class.java, intent).setup().get()
        server.routeApp()
        val name = { activity.findViewById<TextView>(R.id.restaurant_name) }
        TestServer.idleUntil { name()?.text?.toString() == "Cafe Uno" }
        server.stop()
        (name()!!.parent as View).performClick()
        // getIntExtra falls back to 0, and a missing intent gives null, so either case fails
        // against 55.
        assertEquals(55, shadowOf(activity).nextStartedActivity?.getIntExtra("res_id", 0))
    }
}
