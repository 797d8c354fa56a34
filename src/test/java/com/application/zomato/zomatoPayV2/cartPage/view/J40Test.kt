package com.application.zomato.zomatoPayV2.cartPage.view

import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.application.zomato.zomatoPay.ZomatoPayDeeplinkRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// J40: pay a restaurant bill. The pay deep link of a restaurant asks for that restaurant's bill and lists
// its rows with room on screen.
@RunWith(RobolectricTestRunner::class)
class J40Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun payLinkShowsTheBillOfTheRestaurant() {
        val row = { t: String, v: String -> """{"type":"ZOMATO_PAY_CART_ITEM","id":"$t","title":{"text":"$t"},"subtitle":{"text":"$v"}}""" }
        val server = TestServer(mapOf("cashless/restaurant" to """{"status":"success","header":{"title":{"text":"Pay bill"}},"can_pay":1,
            "items":[${row("Bill amount", "₹1,250")},${row("To pay", "₹1,125")}]}""",
            "get_payments_sdk_token" to """{"response":{"access_token":"t","expires_in":3600,"status_code":200}}""")).routeApp()
        val intent = ZomatoPayDeeplinkRouter.buildIntentFromUri(app, Uri.parse("zomato://pay/restaurant?res_id=12&source=qr"))!!
        val cart = Robolectric.buildActivity(ZomatoPayV2CartActivity::class.java, intent).setup().get()
        server.routeApp()
        val rv = { cart.findViewById<RecyclerView>(R.id.rv) }
        TestServer.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); (rv()?.childCount ?: 0) > 0 }
        server.stop()
        assertTrue(server.requests.any { "cashless/restaurant" in it && "res_id=12" in it })
        assertEquals(2, rv()?.adapter?.itemCount)
        assertTrue(rv()!!.height > 0)
    }
}
