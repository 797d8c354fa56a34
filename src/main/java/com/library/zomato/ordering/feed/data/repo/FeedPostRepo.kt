/*
 * Adds a fetch of a single post's info and a paged comment fetch to the shared actions. create
 * returns the internal implementation built on the given service.
 */
package com.library.zomato.ordering.feed.data.repo

import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource

interface FeedPostRepo  : FeedActionRepo {

    suspend fun fetchPostInfo(postId: String?): Resource<FeedAPIResponse>

    suspend fun fetchPostMoreComments(pageKey: Int): Resource<FeedAPIResponse>

    companion object {
        fun create(apiService: FeedApiService) : FeedPostRepo {
            return FeedPostRepoImpl(apiService)
        }
    }
}
