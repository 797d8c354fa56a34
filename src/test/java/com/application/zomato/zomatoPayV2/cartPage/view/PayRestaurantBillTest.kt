/*
 * Opens the restaurant pay cart from its deep link against canned answers for the cart call and
 * the payments SDK token, then checks what the RecyclerView with id rv holds. Each test builds its
 * server before the activity so the first cart request is answered. Each test polls the main
 * looper in 50 ms steps, because the list fills only after the answer is posted back. The second
 * test edits the route map mid-test so one refresh fails and the next load succeeds. The third
 * rotates the activity and presses back on the recreated fragment.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.application.zomato.zomatoPay.ZomatoPayDeeplinkRouter
import com.application.zomato.zomatoPayV2.cartPage.domain.ZomatoPayV2CartViewModelImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Pay a restaurant bill. The pay deep link of a restaurant asks for that restaurant's bill and lists
// its rows with room on screen.
@RunWith(RobolectricTestRunner::class)
class PayRestaurantBillTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun payLinkShowsTheBillOfTheRestaurant() {
        // Builds one cart row whose title doubles as its id, so the two rows here get distinct
        // ids.
        val row = { t: String, v: String -> """{"type":"ZOMATO_PAY_CART_ITEM","id":"$t","title":{"text":"$t"},"subtitle":{"text":"$v"}}""" }
        val server = TestServer(mapOf("cashless/restaurant" to """{"status":"success","header":{"title":{"text":"Pay bill"}},"can_pay":1,
            "items":[${row("Bill amount", "₹1,250")},${row("To pay", "₹1,125")}]}""",
            "get_payments_sdk_token" to """{"response":{"access_token":"t","expires_in":3600,"status_code":200}}""")).routeApp()
        // The router must return an intent for this link, or the !! throws before any activity is
        // built.
        val intent = ZomatoPayDeeplinkRouter.buildIntentFromUri(app, Uri.parse("zomato://pay/restaurant?res_id=12&source=qr"))!!
        val cart = Robolectric.buildActivity(ZomatoPayV2CartActivity::class.java, intent).setup().get()
        server.routeApp()
        val rv = { cart.findViewById<RecyclerView>(R.id.rv) }
        // Each poll advances the main looper by 50 ms, running the work due by then, and stops
        // once the list has laid out at least one child.
        TestServer.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); (rv()?.childCount ?: 0) > 0 }
        server.stop()
        // The res_id=12 from the link's query has to reach the cart request.
        assertTrue(server.requests.any { "cashless/restaurant" in it && "res_id=12" in it })
        assertEquals(2, rv()?.adapter?.itemCount)
        // A zero height would mean the list got no room on screen even with its rows bound.
        assertTrue(rv()!!.height > 0)
    }

    private val row = { t: String, v: String -> """{"type":"ZOMATO_PAY_CART_ITEM","id":"$t","title":{"text":"$t"},"subtitle":{"text":"$v"}}""" }
    /**
     * Wraps any number of rows in a successful bill answer; can_pay is 1 in every bill built here.
     */
    private fun bill(vararg rows: String) = """{"status":"success","header":{"title":{"text":"Pay bill"}},"can_pay":1,"items":[${rows.joinToString(",")}]}"""
    /**
     * The token answer is paired with its route so it can go straight into a route map.
     */
    private val token = "get_payments_sdk_token" to """{"response":{"access_token":"t","expires_in":3600,"status_code":200}}"""

    @Test
    fun retryAfterAFailedRefreshShowsTheNewBill() {
        // The map is mutable, so the test can remove and re-add the cart route after the server is
        // built. The later steps rely on the server reading this map when it answers.
        val routes = linkedMapOf("cashless/restaurant" to bill(row("Bill amount", "₹1,250"), row("To pay", "₹1,125")), token)
        val server = TestServer(routes).routeApp()
        val intent = ZomatoPayDeeplinkRouter.buildIntentFromUri(app, Uri.parse("zomato://pay/restaurant?res_id=12&source=qr"))!!
        val cart = Robolectric.buildActivity(ZomatoPayV2CartActivity::class.java, intent).setup().get()
        server.routeApp()
        val rv = { cart.findViewById<RecyclerView>(R.id.rv) }
        TestServer.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); (rv()?.adapter?.itemCount ?: 0) == 2 }
        // Reaches the fragment's view model through the fragment's tag and casts it to the
        // implementation, so the test can call refreshCart and loadCart directly.
        val vm = (cart.supportFragmentManager.findFragmentByTag("ZomatoPayV2CartFragment") as ZomatoPayV2CartFragment).viewModel as ZomatoPayV2CartViewModelImpl
        // Counts every cart request so far, failed ones included.
        val calls = { server.requests.count { "cashless/restaurant" in it } }
        // The refresh fails (no answer for the cart), then the retry loads a bill with a third row.
        routes.remove("cashless/restaurant")
        vm.refreshCart()
        // Waits until the refresh has sent its request, the second cart call.
        TestServer.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); calls() == 2 }
        TestServer.idleUntil(1_000) { false } // lets the failed answer reach the view model
        routes["cashless/restaurant"] = bill(row("Bill amount", "₹1,250"), row("Tip", "₹50"), row("To pay", "₹1,175"))
        // The retry is a fresh load after the failed refresh.
        vm.loadCart()
        TestServer.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); rv()?.adapter?.itemCount == 3 }
        server.stop()
        // Three cart calls: the first load, the failed refresh and the retry.
        assertEquals(3, calls())
        assertEquals(3, rv()?.adapter?.itemCount)
    }

    @Test
    fun backAfterRotationHidesThePaymentFailure() {
        val server = TestServer(mapOf("cashless/restaurant" to bill(row("Bill amount", "₹1,250"), row("To pay", "₹1,125")), token)).routeApp()
        val intent = ZomatoPayDeeplinkRouter.buildIntentFromUri(app, Uri.parse("zomato://pay/restaurant?res_id=12&source=qr"))!!
        val controller = Robolectric.buildActivity(ZomatoPayV2CartActivity::class.java, intent).setup()
        server.routeApp()
        TestServer.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); (controller.get().findViewById<RecyclerView>(R.id.rv)?.childCount ?: 0) > 0 }
        // recreate destroys the activity and builds a new one, so cart and the fragment looked up
        // below belong to the new instance.
        val cart = controller.recreate().get()
        // Runs what the recreation posted to the main looper before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = cart.supportFragmentManager.findFragmentByTag("ZomatoPayV2CartFragment") as ZomatoPayV2CartFragment
        // The payment failed: its view is up when the user presses back.
        shown.paymentFailureContainer!!.visibility = View.VISIBLE
        cart.onBackPressed()
        server.stop()
        // Back must hide the failure view, and the next line checks that the activity stays open
        // instead of finishing.
        assertEquals(View.GONE, shown.paymentFailureContainer!!.visibility)
        assertFalse(cart.isFinishing)
    }
}
