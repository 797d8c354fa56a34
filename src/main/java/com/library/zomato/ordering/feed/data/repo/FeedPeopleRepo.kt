/*
 * Adds paged fetches of top foodies for a city and of a post's likes to the shared actions. create
 * returns the internal implementation, so callers depend only on this interface.
 */
package com.library.zomato.ordering.feed.data.repo

import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource

interface FeedPeopleRepo : FeedActionRepo {

    suspend fun fetchTopFoodies(start: Int, cityId: String?): Resource<FeedAPIResponse>

    suspend fun fetchAllLikes(start: Int, postId: String?): Resource<FeedAPIResponse>

    companion object {
        fun create(apiService: FeedApiService) : FeedPeopleRepo {
            return FeedPeopleRepoImpl(apiService)
        }
    }
}
