package com.application.zomato.reviewv2.repo

import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.library.zomato.ordering.feed.data.repo.FeedActionRepoImpl
import com.library.zomato.ordering.feed.data.repo.FeedPostRepo
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils

/**
 * Loads one review post and its comments. The postId given here is used only for comment pages.
 */
class ReviewDetailRepo(private val apiService: FeedApiService, private val postId: String) :
    FeedActionRepoImpl(apiService), FeedPostRepo {

    /**
     * This uses the postID argument, which may differ from the postId given at construction;
     * a null postID falls back to that one.
     */
    override suspend fun fetchPostInfo(postID: String?): Resource<FeedAPIResponse> {
        return safeApiCall { apiService.getReview(postID ?: postId, NetworkUtils.getLocaleParams()) }
    }

    /**
     * start is passed through unchanged for paging the comments of the constructor's postId.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchPostMoreComments(start: Int): Resource<FeedAPIResponse> {
        // A null body already ends as an error in safeApiCall, so a success always holds a feed.
        return safeApiCall { apiService.getMoreReviewComments(postId, start, NetworkUtils.getLocaleParams()) } as Resource<FeedAPIResponse>
    }
}
