/*
 * Checks how the know-more screen handles its restaurant_id extra. Given an id, it hosts exactly
 * one RestaurantKnowMoreFragment whose arguments carry that id. Given none, the activity is
 * already finishing once setup() returns.
 */
package com.application.zomato.newRestaurant.view

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KnowMoreRestaurantTest {

    @Test
    fun knowMoreShowsTheRestaurantsFragment() {
        val ctx = RuntimeEnvironment.getApplication()
        val intent = Intent(ctx, KnowMoreRestaurantActivity::class.java).putExtra("restaurant_id", "123")
        val activity = Robolectric.buildActivity(KnowMoreRestaurantActivity::class.java, intent).setup().get()
        // single() throws unless exactly one fragment is attached, so a missing or extra fragment
        // fails here before the type check.
        val fragment = activity.supportFragmentManager.fragments.single()
        assertTrue(fragment is RestaurantKnowMoreFragment)
        assertEquals("123", fragment.requireArguments().getString("restaurant_id"))
    }

    @Test
    fun knowMoreWithoutARestaurantCloses() {
        val ctx = RuntimeEnvironment.getApplication()
        // This intent has no restaurant_id extra at all, unlike the first test's intent.
        val activity = Robolectric.buildActivity(KnowMoreRestaurantActivity::class.java,
            Intent(ctx, KnowMoreRestaurantActivity::class.java)).setup().get()
        assertTrue(activity.isFinishing)
    }
}
