/*
 * Passes the start value and the city or post id straight to FeedApiService, wrapped in
 * safeApiCall so that failures arrive as error Resources. The shared actions come from
 * FeedActionRepoImpl and use the same service.
 */
package com.library.zomato.ordering.feed.data.repo

import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.zomato.commons.network.Resource

internal class FeedPeopleRepoImpl(private val apiService: FeedApiService):   FeedActionRepoImpl(apiService), FeedPeopleRepo {

    override suspend fun fetchTopFoodies(start: Int, cityId: String?): Resource<FeedAPIResponse> {
        return safeApiCall{ apiService.getTopFoodies(start , cityId) }
    }

    override suspend fun fetchAllLikes(start: Int, postId: String?): Resource<FeedAPIResponse> {
        return safeApiCall{ apiService.getAllLikes(start , postId) }
    }
}
