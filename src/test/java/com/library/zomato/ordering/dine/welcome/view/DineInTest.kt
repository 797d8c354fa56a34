/*
 * Opens the dine-in screens with intents that carry an init model of string parameters, and checks
 * each screen against canned TestServer replies. The checkout cart sends the table id and turns
 * its two bill sections into two RecyclerView rows. A recreated cart activity holds only one cart
 * fragment. The welcome page shows its header and finishes on back. A new intent on the payment
 * status page requests the new order id. TestServer.idleUntil runs the loopers until a condition
 * holds, and its Boolean result is asserted where a timeout must fail the test.
 */
package com.library.zomato.ordering.dine.welcome.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartInitModel
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActivity
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusInitModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Dine-in. The table's cart (zomato://dine/cart) is asked for and its sections, parsed by their type,
// become the cart's rows.
@RunWith(RobolectricTestRunner::class)
class DineInTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun dineCartShowsTheBillRows() {
        // Builds the JSON for one CHECKOUT_BILL_ITEM_TYPE_1 section from a title and a subtitle;
        // two such sections go into cart_items.
        val row = { t: String, v: String -> """{"type":"CHECKOUT_BILL_ITEM_TYPE_1","title":{"text":"$t"},"subtitle":{"text":"$v"}}""" }
        val server = TestServer(mapOf("dining/cart" to """{"status":"success","page_header":{"title":{"text":"Table 7"}},
            "cart_items":[${row("Item total", "₹760")},${row("Bill total", "₹840")}]}""")).routeApp()
        // The model carries res_id 55 and table_id 7; the request check below looks for
        // "table_id=7" in the query.
        val intent = Intent(app, DineCheckoutCartActivity::class.java)
            .putExtra("init_model", DineCheckoutCartInitModel(mapOf("res_id" to "55", "table_id" to "7")))
        val cart = Robolectric.buildActivity(DineCheckoutCartActivity::class.java, intent).setup().get()
        server.routeApp()
        // A lambda, so every call looks the RecyclerView up again instead of keeping a view found
        // before the cart loaded.
        val rv = { cart.findViewById<RecyclerView>(R.id.rv) }
        // A missing view or adapter counts as 0 items, so the wait continues until rows appear.
        TestServer.idleUntil { (rv()?.adapter?.itemCount ?: 0) > 0 }
        server.stop()
        assertTrue(server.requests.any { "dining/cart" in it && "table_id=7" in it })
        // Two sections sent and two items shown, so no extra rows are added around them.
        assertEquals(2, rv()?.adapter?.itemCount)
    }

    @Test
    fun dineCartKeepsOneCartAfterRotation() {
        // Returns an empty cart, since this test checks only the fragments.
        val server = TestServer(mapOf("dining/cart" to """{"status":"success","cart_items":[]}""")).routeApp()
        val intent = Intent(app, DineCheckoutCartActivity::class.java)
            .putExtra("init_model", DineCheckoutCartInitModel(mapOf("res_id" to "55", "table_id" to "7")))
        val controller = Robolectric.buildActivity(DineCheckoutCartActivity::class.java, intent).setup()
        // recreate tears the activity down and builds it again from saved state. The restored cart
        // fragment plus a newly added one would make two.
        controller.recreate()
        server.stop()
        // Counts fragments tagged with the cart's TAG; exactly one means the rebuilt activity kept
        // a single cart.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it.tag == DineCheckoutCartFragment.TAG })
    }

    @Test
    fun dineWelcomeBackButtonLeavesThePage() {
        val server = TestServer(mapOf("dining/welcome_page" to """{"status":"success","header":{"title":{"text":"Welcome to Cafe Uno"}}}""")).routeApp()
        val intent = Intent(app, DineWelcomeActivity::class.java)
            .putExtra("init_model", DineWelcomeInitModel(mapOf("res_id" to "55", "table_id" to "7")))
        val welcome = Robolectric.buildActivity(DineWelcomeActivity::class.java, intent).setup().get()
        // A lambda, so each check reads the header again; a missing view gives null rather than
        // throwing.
        val title = { welcome.findViewById<TextView>(R.id.headerTitle)?.text?.toString() }
        // idleUntil returns whether the condition was met, so a header that never arrives fails
        // here.
        assertTrue(TestServer.idleUntil { title() == "Welcome to Cafe Uno" })
        server.stop()
        // The server is already stopped, so the back button must work without any network.
        welcome.findViewById<View>(R.id.backButton).performClick()
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun dinePaymentStatusShowsTheNewIntentsPayment() {
        val server = TestServer(mapOf("generic_payment_status_page" to """{"status":"success"}""")).routeApp()
        // Builds a payment status intent for the given order id; it is used for P-1 and then P-2.
        val open = { id: String -> Intent(app, DinePaymentStatusActivity::class.java)
            .putExtra("init_model", DinePaymentStatusInitModel(mapOf("order_id" to id))) }
        val controller = Robolectric.buildActivity(DinePaymentStatusActivity::class.java, open("P-1")).setup()
        server.routeApp()
        // newIntent delivers P-2 to the same, already running activity instead of starting a new
        // one.
        controller.newIntent(open("P-2"))
        // A request carrying order_id=P-2 shows that the page read the new intent's model and not
        // the first one.
        assertTrue(TestServer.idleUntil { server.requests.any { "order_id=P-2" in it } })
        server.stop()
    }
}
