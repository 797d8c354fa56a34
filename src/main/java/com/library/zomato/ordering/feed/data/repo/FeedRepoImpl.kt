/*
 * Fetches one page of the feed through the shared action repository's API service, wrapping the
 * network call so the result comes back as a Resource.
 */
package com.library.zomato.ordering.feed.data.repo

import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.library.zomato.ordering.feed.util.LocationParams
import com.zomato.commons.network.Resource

internal class FeedRepoImpl(private val apiService: FeedApiService) :
    FeedActionRepoImpl(apiService), FeedRepo {
    override suspend fun fetchData(start: Int): Resource<FeedAPIResponse> {
        // Location parameters are rebuilt on every call, so each page request uses the location
        // current at that moment.
        return safeApiCall { apiService.fetchFeed(start, LocationParams.build()) }
    }
}
