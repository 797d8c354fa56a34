package com.application.zomato.activities.recentRestaurants

import android.content.Intent
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SimilarRestaurantsTest {

    private fun start(intent: Intent) =
        Robolectric.buildActivity(SimilarRestaurantListActivity::class.java, intent).setup().get()
            .viewModel as RecentRestaurantsViewModel

    @Test
    fun similarRestaurantsListAHeaderRowAndOneRowPerRestaurant() {
        val ctx = RuntimeEnvironment.getApplication()
        val intent = Intent(ctx, SimilarRestaurantListActivity::class.java)
            .putExtra("similar_restaurant_list", arrayListOf(RestaurantCompact(), RestaurantCompact()))
            .putExtra("similar_restaurant_header", "Similar places")
            .putExtra("current_res_id_bundle_key", 5)
        val viewModel = start(intent)
        assertEquals(3, viewModel.createAdapter().itemCount)
        assertEquals(5, viewModel.repository.resId)
    }

    @Test
    fun withoutRestaurantsTheEmptyStateShows() {
        val ctx = RuntimeEnvironment.getApplication()
        val viewModel = start(Intent(ctx, SimilarRestaurantListActivity::class.java))
        assertEquals(1, viewModel.progressOverlay.overlayType)
    }
}
