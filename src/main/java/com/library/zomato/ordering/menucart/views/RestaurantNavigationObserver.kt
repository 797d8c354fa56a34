/*
 * Opens the media kit screen for a restaurant. It copies the restaurant's id, name and location
 * into a compact model, asks the media kit communicator for an intent carrying that id and the
 * paired string, and starts that intent from the fragment.
 */
package com.library.zomato.ordering.menucart.views

import com.application.zomato.app.MediaKitCommunicatorImpl
import com.library.zomato.ordering.data.Restaurant
import com.zomato.library.mediakit.initialise.MediaKitInitializer
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.RestaurantLocation

/**
 * Observer that starts the media kit screen for a restaurant.
 */
class RestaurantNavigationObserver(private val fragment: MenuFragment) : (Pair<String, Restaurant?>) -> Unit {
    override fun invoke(pair: Pair<String, Restaurant?>) {
        // A null restaurant still yields a model, with id 0 and null name and location fields.
        val restaurant: RestaurantCompact? = pair.second
        val location = restaurant?.location

        val resModel =
            RestaurantCompact(
                restaurant?.id ?: 0,
                restaurant?.name,
                RestaurantLocation(
                    location?.address,
                    restaurant?.name,
                    location?.latitude,
                    location?.longitude,
                    location?.address,
                    location?.city,
                    location?.mapImageUrlWithoutSize,
                    location?.locality
                )
            )

        // Nothing opens while the fragment has no activity, because the let block is skipped.
        fragment.activity?.let { context ->
            val intent = (MediaKitInitializer.communicator as MediaKitCommunicatorImpl).getIntentWithData(
                context,
                resModel.id,
                pair.first,
                null
            )
            fragment.startActivity(intent)
        }
    }
}
