/*
 * Adds paged feed loading by page key to the shared actions. create builds a FeedRepoImpl from the
 * given service, so callers see only this interface.
 */
package com.library.zomato.ordering.feed.data.repo

import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource

interface FeedRepo : FeedActionRepo {

    suspend fun fetchData(pageKey: Int): Resource<FeedAPIResponse>

    companion object {
        fun create(apiService: FeedApiService) : FeedRepo {
            return FeedRepoImpl(apiService)
        }
    }
}
