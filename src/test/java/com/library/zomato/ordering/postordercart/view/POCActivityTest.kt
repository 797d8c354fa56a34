/*
 * Robolectric tests for the post-order cart activity. Each test answers order/post_order_cart from
 * a TestServer and opens the activity with a POCInitModel. The first test finds the POCFragment by
 * tag, waits for the header title to be bound and stops the server. It then checks the bound text
 * and the recorded request, which must carry tab_id=5001 from the init model. The second test
 * recreates the activity and counts POCFragment instances in the fragment manager.
 */
package com.library.zomato.ordering.postordercart.view

import android.content.Intent
import com.application.zomato.app.TestServer
import com.library.zomato.ordering.postordercart.data.POCInitModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Add to the order after placing it: opened as CrystalActionHandler2 opens it, with the order's init model.
@RunWith(RobolectricTestRunner::class)
class POCActivityTest {

    @Test
    fun postOrderCartAsksForTheOrderAndShowsItsHeader() {
        val server = TestServer(mapOf("order/post_order_cart" to """{"status":"success","response":{
            "header_data":{"title":{"text":"Add to your order"}},"footer_data":{"vertical_buttons":[{"text":"Place order"}]}}}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        val intent = Intent(ctx, POCActivity::class.java).putExtra("init_model", POCInitModel("5001", "55"))
        val activity = Robolectric.buildActivity(POCActivity::class.java, intent).setup().get()
        // routeApp is called again after setup, and the request check below relies on calls from
        // here on going to this server.
        server.routeApp()
        // The unsafe cast throws if no fragment has the PostOrderCartFragment tag.
        val fragment = activity.supportFragmentManager.findFragmentByTag("PostOrderCartFragment") as POCFragment
        // Not asserted here; if the wait times out, the assertEquals below fails and shows the
        // actual text.
        TestServer.idleUntil { fragment.headerTitle.text?.toString() == "Add to your order" }
        // Stopped before the assertions, and server.requests is still read afterwards.
        server.stop()
        assertEquals("5001", fragment.initModel.tabId)
        // tab_id must equal the first POCInitModel argument, 5001, and it must appear on the same
        // request line as the path.
        assertTrue(server.requests.any { "order/post_order_cart" in it && "tab_id=5001" in it })
        assertEquals("Add to your order", fragment.headerTitle.text.toString())
    }

    // Recreated after a rotation: the restored cart fragment stays the only one in the container.
    @Test
    fun recreatedActivityKeepsOneCartFragment() {
        val server = TestServer(mapOf("order/post_order_cart" to """{"status":"success","response":{
            "header_data":{"title":{"text":"Add to your order"}}}}""")).routeApp()
        val intent = Intent(RuntimeEnvironment.getApplication(), POCActivity::class.java).putExtra("init_model", POCInitModel("5001", "55"))
        // recreate() comes straight after setup(), so the count covers the fragment restored from
        // saved state plus anything the new activity adds, and exactly one POCFragment must
        // remain.
        val activity = Robolectric.buildActivity(POCActivity::class.java, intent).setup().recreate().get()
        server.stop()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is POCFragment })
    }
}
