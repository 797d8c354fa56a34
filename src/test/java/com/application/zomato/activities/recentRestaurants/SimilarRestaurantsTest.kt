/*
 * Opens the similar-restaurants screen with the extras it reads: two RestaurantCompact entries, a
 * header and the current restaurant's id. It then flattens the text of every TextView in the
 * window and checks that the header and both cuisine strings are among them.
 */
package com.application.zomato.activities.recentRestaurants

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

// Similar restaurants (as RestaurantPagePresenter opens them) list a header and one card per restaurant with its cuisines.
@RunWith(RobolectricTestRunner::class)
class SimilarRestaurantsTest {
    /**
     * Depth-first walk collecting the text of each TextView; views that are neither a TextView nor
     * a ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun similarRestaurantsShowTheHeaderAndEachRestaurantsCuisines() {
        val ctx = RuntimeEnvironment.getApplication()
        val r1 = RestaurantCompact().apply { id = 1; name = "Toit Brewpub"; cuisines = "Pizza, Beer" }
        val r2 = RestaurantCompact().apply { id = 2; name = "Truffles"; cuisines = "Burgers" }
        val intent = Intent(ctx, SimilarRestaurantListActivity::class.java)
            .putExtra("similar_restaurant_list", arrayListOf(r1, r2))
            .putExtra("similar_restaurant_header", "Similar places")
            .putExtra("current_res_id_bundle_key", 5)
        val a = Robolectric.buildActivity(SimilarRestaurantListActivity::class.java, intent).setup().get()
        // Runs the posted adapter and layout work so the rows exist before the view tree is read.
        ShadowLooper.idleMainLooper()
        assertTrue(texts(a.window.decorView).containsAll(listOf("Similar places", "Pizza, Beer", "Burgers")))
    }
}
