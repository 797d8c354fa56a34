/*
 * Contract for loading saved locations, with a cache-only flag, and for a request keyed by page
 * number that answers with a StatusMessage.
 */
package com.application.zomato.location.search.popular

import com.application.zomato.location.search.ConsumerLocationSearchRepo

interface PopularLocationSource {

    fun loadPopularLocations(callback: ConsumerLocationSearchRepo.SavedLocationsCallback, cacheOnly: Boolean)

    fun loadLocationsPage(pageNo: Int, callback: ConsumerLocationSearchRepo.StatusMessageCallback)

}
