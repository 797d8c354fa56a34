/*
 * Returns a new single-entry list pairing 1 with RestaurantCardPool on every call.
 */
package com.application.zomato.newRestaurant.view

import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.RestaurantCardPool

object CachedViewsFactory : () -> List<Pair<Int, RestaurantCardPool>> {
    override fun invoke(): List<Pair<Int, RestaurantCardPool>> =
        listOf(
            Pair(1, RestaurantCardPool)
        )
}
