/*
 * Configures the shared recent-restaurants screen for recently viewed restaurants:
 * RecentRestaurantsDataProvider supplies the list, and the title and page type strings go into the
 * tap bundle.
 */
package com.application.zomato.activities.recentRestaurants

import com.application.zomato.activities.recentRestaurants.dataProvider.RecentRestaurantsDataProvider

class RecentlyViewedRestaurantActivity : RecentRestaurantsBaseActivity() {
    override fun getRestaurantListener(): RecentRestaurantsRepository.RecentRestaurantsHost =
        RecentRestaurantsDataProvider()

    override fun getPageTitle(): String {
        return "recently_viewed"
    }

    override fun getPageType(): String {
        return "recent_restaurant_page"
    }
}
