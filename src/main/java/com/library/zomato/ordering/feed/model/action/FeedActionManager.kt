package com.library.zomato.ordering.feed.model.action

/**
 * The social actions of the feed and review screens (like, follow, comments). Like and follow
 * take the current state and flip it.
 */
interface FeedActionManager {
    suspend fun handleLikeDislikeEvent(postId: String, isLiked: Boolean)
    suspend fun handleFollowUnfollowEvent(userId: String, isFollowing: Boolean)
    fun postComment(comment: String, reviewId: String, feedId: String)
    suspend fun editComment(postId: String, commentId: String, text: String)
    fun deleteComment(commentId: String, reviewId: String)
}
