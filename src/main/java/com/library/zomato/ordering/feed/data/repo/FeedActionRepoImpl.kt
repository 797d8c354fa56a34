/*
 * Sends each shared action to FeedApiService inside safeApiCall, so a failed status, an empty body
 * or a thrown exception becomes an error Resource instead of escaping. The class is open so that
 * the post and people repositories can reuse these actions.
 */
package com.library.zomato.ordering.feed.data.repo

import com.google.gson.Gson
import com.library.zomato.commonskit.NetworkHelper
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionRequest
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionResponse
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.snippets.network.data.CommentEnvelope

open class FeedActionRepoImpl(private val apiService: FeedApiService) : FeedActionRepo {

    override suspend fun editCommentAction(
        text: String,
        commentId: String,
        reviewId: String
    ): Resource<out CommentEnvelope> {
        // Passes the review id before the comment id, which is the reverse of this method's
        // parameter order.
        return safeApiCall { apiService.editReviewComment(NetworkHelper.getAppId(), reviewId, commentId, text, NetworkUtils.getLocaleParams()) }
    }

    override suspend fun performPostAction(action: FeedPostActionRequest): Resource<FeedPostActionResponse> {
        // Sends the request as a JSON string built by a new Gson instance.
        return safeApiCall {  apiService.feedPostAction(Gson().toJson(action)) }
    }
}
