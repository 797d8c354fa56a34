/*
 * Sends feed actions such as like, follow and comment changes to the server and announces each
 * change on the event bus. Like and follow post the expected new state before the request and post
 * the reverse if the request fails. Comment add and delete go through the review service's
 * Retrofit API, which calls back asynchronously. performPostAction turns a repository response
 * into one success or failure callback.
 */
package com.library.zomato.ordering.feed.model.action

import com.library.zomato.ordering.feed.data.network.model.FeedPostAction
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionParams
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionParamsPostId
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionParamsUserId
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionRequest
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionResponse
import com.library.zomato.ordering.feed.data.repo.FeedActionRepo
import com.library.zomato.ordering.feed.model.action.payload.FollowPersonPayload
import com.library.zomato.ordering.feed.model.action.payload.LikePostPayload
import com.library.zomato.ordering.feed.model.action.payload.PostCommentPayload
import com.zomato.commons.events.EventBusContract
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.mediakit.reviews.display.network.ReviewFollowCallback
import com.zomato.library.mediakit.reviews.display.network.ReviewLikeCallback
import com.zomato.library.mediakit.reviews.display.network.ReviewServiceImpl
import com.zomato.library.mediakit.reviews.display.network.ReviewServiceProvider
import com.zomato.library.mediakit.reviews.display.network.RetrofitCallbackAdapter
import com.zomato.ui.android.snippets.network.observable.EventObservable
import com.zomato.ui.android.snippets.network.observable.SimpleEvent

class FeedActionManagerImpl(val repo: FeedActionRepo, val eventManager: EventBusContract) : FeedActionManager {

    override suspend fun handleLikeDislikeEvent(postId: String, isLiked: Boolean) {
        // This optimistic update is posted before the request. For isLiked=true it posts (postId,
        // false, -1) and sends ACTION_POST_UNLIKE. If that fails, it posts (postId, true, +1).
        eventManager.post(EventMessage(FeedActionUtils, LikePostPayload(postId, !isLiked, if (isLiked) -1 else 1)))
        // onSuccess is not supplied, so a successful request posts nothing further.
        performPostAction(
            actionName = if (isLiked) {
                "ACTION_POST_UNLIKE"
            } else {
                "ACTION_POST_LIKE"
            },
            params = FeedPostActionParamsPostId(postId),
            onFailure = {
                eventManager.post(EventMessage(FeedActionUtils, LikePostPayload(postId, isLiked, if (!isLiked) -1 else 1)))
            }
        )
    }

    override suspend fun handleFollowUnfollowEvent(userId: String, isFollowing: Boolean) {
        // This follows the same optimistic pattern as the like handler, but the event key here is
        // EventDataTracker.
        eventManager.post(EventMessage(EventDataTracker, FollowPersonPayload(userId, !isFollowing, if (isFollowing) -1 else 1)))
        performPostAction(
            actionName = if (isFollowing) {
                "ACTION_USER_UNFOLLOW"
            } else {
                "ACTION_USER_FOLLOW"
            },
            params = FeedPostActionParamsUserId(userId),
            onFailure = {
                eventManager.post(EventMessage(EventDataTracker, FollowPersonPayload(userId, isFollowing, if (!isFollowing) -1 else 1)))
            }
        )
    }

    override fun postComment(comment: String, reviewId: String, feedId : String) {
        // A reviewId that is not an integer makes the whole call a no-op: no event is posted and
        // no request is sent.
        reviewId.toIntOrNull()?.let { reviewIdInt ->
            eventManager.post(EventMessage(FeedCommentEvent, PostCommentPayload(feedId, feedId, reviewId, 1)))
            val callback = PostCommentCallback(this, feedId, reviewId)
            EventObservable.instance.postSimple(SimpleEvent(800, reviewIdInt, "", null))

            (ReviewServiceProvider.getService() as ReviewServiceImpl).api.addReviewComment(
                reviewIdInt,
                comment,
                NetworkUtils.getLocaleParams()
            ).enqueue(
                RetrofitCallbackAdapter(
                    ReviewFollowCallback(reviewIdInt, callback)
                )
            )
        }
    }

    override suspend fun editComment(postId: String, commentId: String, text: String) {
        // The repository result is discarded here, so callers get no success or failure signal
        // from this method.
        repo.editCommentAction(postId, commentId, text)
    }

    override fun deleteComment(commentId: String, reviewId: String) {
        reviewId.toIntOrNull()?.let {
            val deleteCommentCallback = DeleteCommentCallback(this, commentId, reviewId)
            // Only reviewId is checked. commentId must also be numeric, since toInt throws
            // NumberFormatException otherwise.
            EventObservable.instance.postSimple(SimpleEvent(802, commentId.toInt(), "" + it, null))

            (ReviewServiceProvider.getService() as ReviewServiceImpl).api.deleteReviewComment("" + it, commentId, NetworkUtils.getLocaleParams()).enqueue(
                RetrofitCallbackAdapter(
                    ReviewLikeCallback(it, deleteCommentCallback, commentId)
                )
            )
        }
    }

    suspend fun performPostAction(actionName: String, params: FeedPostActionParams, onSuccess: ((FeedPostActionResponse?) -> Unit)? = null, onFailure: (() -> Unit)? = null) {
        val actionParams = FeedPostActionRequest(FeedPostAction(actionName, params))
        // The coroutine suspends until the repository returns a Resource, and only then is a
        // callback chosen.
        val response = repo.performPostAction(actionParams)
        when (response.status) {
            Resource.Status.SUCCESS -> {
                // A null top-level status, or one other than "success" or "failure", invokes
                // neither callback.
                when (response.data?.status) {
                    "success" -> {
                        // the overall call succeeded, so the first action's own status decides
                        response.data?.actions?.let { ListUtils.getItemSafely(0, it) }?.status.let {
                            when (it) {
                                "success" -> onSuccess?.invoke(response.data)
                                "failure" -> onFailure?.invoke()
                            }
                        }
                    }
                    "failure" -> onFailure?.invoke()
                }
            }

            Resource.Status.ERROR -> {
                onFailure?.invoke()
            }

            else -> {}
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
