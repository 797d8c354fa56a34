/*
 * Configures the shared screen to show similar restaurants passed in the launching intent's
 * extras; its page type is the value RestaurantTapListener checks before sending its
 * similar-restaurant tap event.
 */
package com.application.zomato.activities.recentRestaurants

import com.application.zomato.activities.recentRestaurants.dataProvider.SimilarRestaurantsDataProvider

class SimilarRestaurantListActivity : RecentRestaurantsBaseActivity() {

    override fun getRestaurantListener(): RecentRestaurantsRepository.RecentRestaurantsHost =
        SimilarRestaurantsDataProvider(intent?.extras)

    override fun getPageTitle(): String {
        return "similar_restaurant"
    }

    override fun getPageType(): String {
        return "similar_restaurant_page"
    }

    companion object
}
