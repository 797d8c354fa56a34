package com.library.zomato.ordering.feed.model.action

import com.library.zomato.ordering.feed.model.action.payload.DeleteCommentPayload
import com.zomato.commons.events.EventMessage
import com.zomato.zdatakit.userModals.BaseResponse

class DeleteCommentCallback(
    val manager: FeedActionManagerImpl,
    val commentId: String,
    val reviewId: String) : FeedLikeActionCallback {

    /**
     * Nothing is published on failure: the feed removes the comment row and lowers the count for
     * every DeleteCommentPayload it receives.
     */
    override fun onFailure(throwable: Throwable?) = Unit

    override fun onSuccess(data: Any?) {
        val response = (data as? BaseResponse.Container)?.resp
        manager.eventManager.post(
            EventMessage(
                FeedCommentEvent,
                DeleteCommentPayload(commentId, reviewId, response?.status.orEmpty())
            )
        )
    }
}
