package com.application.zomato.newRestaurant.view

import android.os.Bundle
import android.os.Looper.getMainLooper
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.application.zomato.newRestaurant.domain.presenters.RestaurantActivityListenerImpl
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.application.zomato.restaurant.RestaurantCallFragment
import com.library.zomato.ordering.data.ReviewDisabledActionData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.AskPermissionAction
import com.zomato.ui.lib.data.action.ResultActionData
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

// Restaurant page and call the restaurant, started as DeepLinkRouter starts zomato://r/<id>.
@RunWith(RobolectricTestRunner::class)
class ResMenuCartTest {

    private fun openPage(): ResMenuCartActivity {
        val ctx = RuntimeEnvironment.getApplication()
        val bundle = Bundle().apply { putInt("res_id", 123) }
        val intent = ResMenuCartActivity.createIntent(ctx, bundle, 123, ResMenuInitModel.Flow.DINING, null)
        val activity = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).setup().get()
        TestServer.idleUntil(3000) { activity.restaurantFragment != null }
        return activity
    }

    // The page asks for the restaurant and shows the restaurant tab's sections from the answer.
    @Test
    fun restaurantPageShowsRestaurantTab() {
        val tab = """{"id":"info","type":"restaurant","restaurant":{"meta_data":{"name":"Spice Route"},"sections":[{"section_type":"RES_INFO",
            "section_items":[{"type":"RES_HEADER","title":{"text":"Spice Route"},"subtitle":{"text":"South Indian"}}]}]}}"""
        val menu = """{"id":"menu","type":"menu","title":{"text":"Order Online"},"menu":{"postback_params":"pb","currency":"Rs","restaurant":{"id":123,"name":"Spice Route","is_delivering_now":1},
            "menus":[{"menu":{"id":"m1","name":"Mains","categories":[{"category":{"id":"c1","name":"Dosas","items":[{"item":{"id":"i1","name":"Masala Dosa","price":120}}]}}]}}]}}"""
        val server = TestServer(mapOf("restaurant_orp/123" to """{"tabs_meta_data":{"tabs":[$tab,$menu]}}""")).routeApp()
        try {
            // The menu tab loads for a delivery location.
            SharedPrefs.putString("cached_zomato_location_v2", """{"address_id":0,"city_id":1,"entity_id":1,"entity_type":"city","lat":28.63,"lon":77.21}""")
            // A signed-in user's start hands the ordering kit its host, which reads the section types.
            (RuntimeEnvironment.getApplication() as com.application.zomato.app.ZomatoApp).initOrderSdk()
            val page = openPage()
            TestServer.idleUntil(5000) { server.requests.any { "restaurant_orp/123" in it } }
            fun texts(v: android.view.View): List<String> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? android.widget.TextView)?.text?.toString())
            // Each tab's answer reaches its page 100 ms later on the main looper's clock.
            fun waitFor(text: String) = repeat(20) { if (text !in texts(page.window.decorView)) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) } }
            waitFor("South Indian")
            assertTrue("South Indian" in texts(page.window.decorView))
            // Both tabs are in the strip, and the menu tab shows its dishes.
            assertEquals(2, page.binding!!.resInfoTabs.tabCount)
            page.binding!!.viewPager.currentItem = 1
            waitFor("Masala Dosa")
            assertTrue("Masala Dosa" in texts(page.window.decorView))
            // The full-page cart's container is opaque and drawn above the app bar and the menu bar.
            val cart = page.findViewById<android.view.View>(R.id.cart_full_container)!!
            assertEquals(255, (cart.background as android.graphics.drawable.ColorDrawable).alpha)
            assertTrue(cart.z >= page.binding!!.appBar.z)
        } finally { server.stop() }
    }

    // With two numbers the call list opens over the page.
    @Test
    fun twoNumbersOpenCallList() {
        val page = openPage()
        val listener = page.activityListener as RestaurantActivityListenerImpl
        listener.openCallFragment(123, RestaurantContactNextPageData().apply { phone = "011 1234:022 5678" }, null)
        ShadowLooper.idleMainLooper()
        assertTrue(page.supportFragmentManager.findFragmentById(R.id.container_restaurant_call_fragment) is RestaurantCallFragment)
    }

    // A tap on an item whose action carries a message (the review header's icon when reviews are off) shows it.
    @Test
    fun tappedActionShowsItsMessage() {
        val page = openPage()
        page.onActionItemClicked(ActionItemData(null, ReviewDisabledActionData("Reviews are off for this restaurant")))
        ShadowLooper.idleMainLooper()
        assertEquals("Reviews are off for this restaurant", ShadowToast.getTextOfLatestToast())
    }

    // An ask-permission action with notifications off requests the system permission and reports the answer.
    @Test
    fun notificationPermissionAskIsReported() {
        val page = openPage()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        (page.viewModel as ResMenuViewModelImpl).handleActionItem(ActionItemData("ask_permission", AskPermissionAction("push_notification")), null)
        ShadowLooper.idleMainLooper()
        val request = shadowOf(page).lastRequestedPermission
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), request.requestedPermissions.toList())
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper()
        assertTrue(SharedPrefs.getBoolean("push_permission_asked", false))
    }

    // Allowing notifications runs the ask's positive follow-up, and not its negative one.
    @Test
    fun notificationPermissionGrantRunsPositiveAction() {
        val server = TestServer(mapOf("push_allowed" to "{}", "push_refused" to "{}")).routeApp()
        try {
            val page = openPage()
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
            val result = ResultActionData(ActionItemData("api_call_on_tap", ApiCallActionData("gw/push_allowed")), ActionItemData("api_call_on_tap", ApiCallActionData("gw/push_refused")))
            (page.viewModel as ResMenuViewModelImpl).handleActionItem(ActionItemData("ask_permission", AskPermissionAction("push_notification", result)), null)
            ShadowLooper.idleMainLooper()
            val request = shadowOf(page).lastRequestedPermission
            page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
            TestServer.idleUntil(3000) { server.requests.any { "gw/push_" in it } }
            assertEquals(listOf(true), server.requests.filter { "gw/push_" in it }.map { "push_allowed" in it })
        } finally { server.stop() }
    }
}
