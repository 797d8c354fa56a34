package com.application.zomato.restaurant

import android.os.Bundle
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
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
            putSerializable("call_data", RestaurantContactNextPageData().apply { phone = "011 1234:022 5678" })
            putInt("RESTAURANT_ID", 7)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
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
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MapsActivity::class.java.name, started.component?.className)
        assertEquals(restaurant, started.getSerializableExtra("restaurant"))
    }
}
