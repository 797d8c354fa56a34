/*
 * Opens the restaurant menu screen in the dining flow when a bookmarked restaurant card is tapped,
 * starting it from the activity of the view model's navigator.
 */
package com.application.zomato.user.bookmarks

import android.os.Bundle
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.user.beenThere.adapter.BeenThereAdapter
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class BookmarksRestaurantClickListener(private val host: BookmarksViewModel) : BeenThereAdapter.CardClickCallback {
    override fun onCardClick(compactRestaurant: RestaurantCompact, pos: Int) {
        val id = compactRestaurant.id
        // The cast throws if the navigator is not a BookmarksActionDelegate.
        val delegate = (host.navigator as BookmarksActionDelegate)
        delegate.also {
            val init = Bundle().apply { putInt("res_id", id) }
            val intent = ResMenuCartActivity.createIntent(it.activity, init, id, ResMenuInitModel.Flow.DINING, null)
            // The same init bundle holds res_id and also gets Source and trigger_page below.
            intent.putExtra("Init", init)
            init.putString("Source", "BookMarks")
            init.putString("trigger_page", "bookmark_page")
            it.activity.startActivity(intent)
        }
    }
}
