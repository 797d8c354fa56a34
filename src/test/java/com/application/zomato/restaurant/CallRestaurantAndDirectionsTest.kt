/*
 * Robolectric tests of restaurant contact screens. RestaurantCallFragment is attached to a bare
 * FragmentActivity with its arguments in a Bundle, and the tests then read its phone ListView's
 * adapter. RestaurantDirectionsLauncher is checked only by the intent it records as started. In
 * the tap test the fragment is a child of CallHost, which records what reaches its
 * ActionResultListener callback.
 */
package com.application.zomato.restaurant

import android.os.Bundle
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.data.Restaurant
import com.application.zomato.newRestaurant.listeners.ActionResultListener
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CallRestaurantAndDirectionsTest {

    @Test
    fun callFragmentListsEachNumberOfTheContactData() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RestaurantCallFragment()
        fragment.arguments = Bundle().apply {
            // Two numbers joined by a colon; the test expects the fragment to split them, so
            // adapter item 1 is the second number.
            putSerializable("call_data", RestaurantContactNextPageData().apply { phone = "011 1234:022 5678" })
            putInt("RESTAURANT_ID", 7)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs work posted to the main looper so the list is filled before the adapter is read.
        ShadowLooper.idleMainLooper()
        val list = fragment.rootView.findViewById<ListView>(R.id.phone_nos_list)!!
        assertEquals(2, list.adapter.count)
        assertEquals("022 5678", list.adapter.getItem(1))
    }

    @Test
    fun directionsOpenTheMapScreenWithTheRestaurant() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val restaurant = RestaurantCompact()
        RestaurantDirectionsLauncher(activity, restaurant).launchDirections()
        // Takes the intent the activity recorded as started; no real activity is launched.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MapsActivity::class.java.name, started.component?.className)
        assertEquals(restaurant, started.getSerializableExtra("restaurant"))
    }

    /**
     * Parent fragment that keeps every value passed to onActionResult in order; actionName is
     * ignored.
     */
    class CallHost : Fragment(), ActionResultListener {
        val called = ArrayList<String>()
        override fun onActionResult(actionName: Int, photoId: String) { called.add(photoId) }
    }

    @Test
    fun tappingANumberCallsItsDialerNumber() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = CallHost()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val fragment = RestaurantCallFragment()
        fragment.arguments = Bundle().apply {
            // Shown text and dialer text are parallel colon-separated lists: the row shows the
            // labelled form, but a tap must report the plain digits at the same index.
            putSerializable("RESTAURANT", Restaurant().apply { phone = "011 1234 (main):022 5678 (bar)"; phoneDialerDisplay = "0111234:0225678" })
            putInt("RESTAURANT_ID", 7)
        }
        // Added through host's childFragmentManager, so host is the fragment's parent and can take
        // the tap result.
        host.childFragmentManager.beginTransaction().add(fragment, "call").commitNow()
        ShadowLooper.idleMainLooper()
        val list = fragment.rootView.findViewById<ListView>(R.id.phone_nos_list)!!
        assertEquals("022 5678 (bar)", list.adapter.getItem(1))
        // getView builds row 1 apart from the list's own rows, and its click alone must deliver
        // the number.
        list.adapter.getView(1, null, list).performClick()
        // Exactly one call, carrying the dialer form of the second entry.
        assertEquals(listOf("0225678"), host.called)
    }
}
