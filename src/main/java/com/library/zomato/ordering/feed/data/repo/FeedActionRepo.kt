/*
 * Declares the comment-edit and post-action calls that the post, people and feed repository
 * interfaces all inherit. Each result comes back wrapped in a Resource.
 */
package com.library.zomato.ordering.feed.data.repo

import com.library.zomato.ordering.feed.data.network.model.FeedPostActionRequest
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.android.snippets.network.data.CommentEnvelope

interface FeedActionRepo {

    suspend fun editCommentAction(
        text: String,
        commentId: String,
        reviewId: String
    ): Resource<out CommentEnvelope>

    suspend fun performPostAction(action: FeedPostActionRequest): Resource<FeedPostActionResponse>

}
