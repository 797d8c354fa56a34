package com.library.zomato.ordering.feed.ui.interactions.communicator

/**
 * Feed actions the view model queues: follow and like toggles (a null selection sends no toggle)
 * and comment edits.
 */
interface FeedInteractionListener {
    /** isSelected is the toggle state at click time (selected means unfollow). */
    fun handleFollowUnfollowClick(isSelected: Boolean?, userId: String)

    /** isSelected is the toggle state at click time (selected means unlike). */
    fun handleLikeDislikeClick(isSelected: Boolean?, postId: String)

    /** An edited comment's new text. */
    fun handleCommentUpdated(text: String, commentId: String, reviewId: String)
}
