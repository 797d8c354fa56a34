/*
 * Handles a tap on a restaurant card by opening that restaurant's dining menu screen, and on the
 * similar-restaurants page it first sends a tracking event. It reaches the host activity through
 * the view model's callback, so nothing happens when that callback is null.
 */
package com.application.zomato.activities.recentRestaurants

import android.os.Bundle
import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.user.beenThere.adapter.BeenThereAdapter
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class RestaurantTapListener(val activity: RecentRestaurantsViewModel) : BeenThereAdapter.CardClickCallback {
    override fun onCardClick(resData: RestaurantCompact, position: Int) {
        (activity.callback as RecentRestaurantsBaseActivity.ViewCallbackImpl?)?.let {
            // The event is only sent when the intent has extras and the page type is the one
            // SimilarRestaurantListActivity returns; the current restaurant id falls back to 0
            // when that extra is absent.
            if (it.activity.intent != null && it.activity.intent.extras != null && it.activity.getPageType() == "similar_restaurant_page") {
                RestaurantTracker.sendEvent(
                    "res_page_similar_restaurant_tapped",
                    it.activity.intent.extras!!.getInt("current_res_id_bundle_key", 0)
                        .toString(),
                    resData.id.toString(), position.toString(), "", "similar_restaurant_page"
                )
            }
            // The bundle carries the tapped restaurant plus the page's title and type as the
            // trigger; it is given to createIntent and attached again under Init.
            val bundle = Bundle()
            bundle.putInt("res_id", resData.id)
            bundle.putSerializable("Restaurant", resData.strippedDownRestaurantObject)
            bundle.putString("Source", RecentRestaurantsBaseActivity.ViewCallbackImpl::class.java.simpleName)
            bundle.putString("trigger_identifier", it.activity.getPageTitle())
            bundle.putString("event_type", "button_tap")
            bundle.putString("trigger_page", it.activity.getPageType())
            val intent = ResMenuCartActivity.createIntent(
                it.activity, bundle,
                resData.id, ResMenuInitModel.Flow.DINING, null)
            intent.putExtra("Init", bundle)
            it.activity.startActivity(intent)
        }
    }
}
