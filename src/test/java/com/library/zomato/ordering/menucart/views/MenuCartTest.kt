package com.library.zomato.ordering.menucart.views

import android.content.Intent
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.helpers.MenuCartSubtotalHelper
import com.application.zomato.R
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.TestServer
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// J29 Menu and cart.
@RunWith(RobolectricTestRunner::class)
class MenuCartTest {

    private fun item(total: Double, gold: Double, goldApplicable: Boolean) = OrderItem().apply {
        total_cost = total
        costAfterApplyingGold = gold
        setGoldApplicable(goldApplicable)
    }

    // The cart total prices gold items at their gold cost once gold is applied, then adds the plan.
    @Test
    fun cartTotalUsesGoldPriceAndAddsPlan() {
        val cart = hashMapOf("1" to arrayListOf(item(200.0, 150.0, true), item(100.0, 80.0, false)))
        val plan = GoldPlanResult(planId = 3, cost = 49.0)
        assertEquals(300.0, MenuCartSubtotalHelper.getCartTotal(cart, null, false, false), 0.001)
        assertEquals(150.0 + 100.0 + 49.0, MenuCartSubtotalHelper.getCartTotal(cart, plan, true, false), 0.001)
    }

    // Delivery instructions (deep link delivery_instructions) open the instructions sheet for the address.
    @Test
    fun deliveryInstructionsShowForAddress() {
        val ctx = RuntimeEnvironment.getApplication()
        val intent = Intent(ctx, DeliveryInstructionActivity::class.java)
            .putExtra("address_id", "42").putExtra("tab_id", "7")
        val activity = Robolectric.buildActivity(DeliveryInstructionActivity::class.java, intent).setup().get()
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(sheet is InstructionsFragment)
        assertEquals("42", sheet!!.arguments?.getString("address_id"))
    }

    // The menu opened as OrderSDK.openMenu opens it asks the server for the restaurant's menu.
    @Test
    fun openMenuRequestsRestaurantMenu() {
        val server = TestServer(mapOf()).routeApp()
        SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "t")
        SharedPrefs.putString("cached_zomato_location_v2", """{"address_id":0,"city_id":1,"entity_id":1,"entity_type":"city","lat":28.63,"lon":77.21}""")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        OrderSDK.openMenu(123, host, null, null, "test")
        val intent = shadowOf(host).nextStartedActivity
        Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup()
        server.routeApp()
        assertTrue(TestServer.idleUntil { server.requests.any { it.startsWith("POST api.foodapp.example/order/menu.json/123") } })
        server.stop()
    }
}
