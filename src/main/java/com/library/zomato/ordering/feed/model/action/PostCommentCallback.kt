/*
 * Reports the outcome of posting a comment by posting a FeedCommentEvent through the manager's
 * eventManager, carrying feedId, the comment text and a status. On success the payload's first
 * field is the new comment's id when the response carries one, otherwise feedId; on failure it is
 * feedId.
 */
package com.library.zomato.ordering.feed.model.action

import com.library.zomato.ordering.feed.model.action.payload.PostCommentPayload
import com.zomato.commons.events.EventMessage
import com.zomato.library.mediakit.ResultCallback
import com.zomato.ui.android.snippets.network.data.CommentEnvelope

class PostCommentCallback(
    val manager: FeedActionManagerImpl,
    val feedId: String,
    val commentText: String) : FeedReviewActionCallback {
    override fun onFailure(t: Throwable?) {
        // Status 2 is sent when posting the comment failed.
        manager.eventManager.post(
            EventMessage(
                FeedCommentEvent,
                PostCommentPayload(feedId, feedId, commentText, 2)
            )
        )
    }

    override fun onSuccess(response: Any?) {
        // A null response is accepted and falls back to feedId; a response of another type throws
        // ClassCastException here.
        val commentEnvelope = response as CommentEnvelope?
        // Status 0 is sent when the comment was posted.
        manager.eventManager.post(
            EventMessage(
                FeedCommentEvent,
                PostCommentPayload(
                    commentEnvelope?.response?.comment?.id?.toString() ?: feedId,
                    feedId,
                    commentText,
                    0
                )
            )
        )
    }
}
