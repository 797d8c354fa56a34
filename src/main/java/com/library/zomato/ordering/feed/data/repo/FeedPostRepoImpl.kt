/*
 * Fetches a post's info through safeApiCall, sending LocationParams built at call time along with
 * the id. It inherits the shared comment and post actions from FeedActionRepoImpl over the same
 * service.
 */
package com.library.zomato.ordering.feed.data.repo

import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.library.zomato.ordering.feed.util.LocationParams
import com.zomato.commons.network.Resource

internal class FeedPostRepoImpl(private val apiService: FeedApiService) : FeedActionRepoImpl(apiService), FeedPostRepo {
    override suspend fun fetchPostInfo(postId: String?): Resource<FeedAPIResponse> {
        // A null postId is passed on unchanged.
        return safeApiCall { apiService.getPostInfo(postId, LocationParams.build()) }
    }

    override suspend fun fetchPostMoreComments(pageKey: Int): Resource<FeedAPIResponse> {
        return Resource.error()
    }
}
