package com.zomato.android.book.checkavailability.activity

import android.content.Intent
import android.os.Looper
import com.zomato.android.book.checkavailability.fragments.ZBookCheckAvailabilityFragment
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

// J38: book a table. Availability opens for the restaurant with the screen of its booking
// provider (the app's own booking here).
@RunWith(RobolectricTestRunner::class)
class J38Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun availabilityOpensProviderScreenForRestaurant() {
        val restaurant = RestaurantCompact().apply { id = 55; mezzoProvider = "ZOMATO_BOOK" }
        val intent = Intent(app, CheckAvailabilityActivity::class.java)
            .putExtra("res", BookingItemModelData().init(restaurant))
            .putExtra("source", "reserve_again")
        val check = Robolectric.buildActivity(CheckAvailabilityActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = check.supportFragmentManager.findFragmentByTag("check_availability_fragment")
        assertTrue(fragment is ZBookCheckAvailabilityFragment)
        assertEquals(55, (fragment!!.requireArguments().getSerializable("res") as BookingItemModelData).id)
        assertTrue(fragment.requireArguments().getBoolean("reserve_again"))
    }
}
