/*
 * Forwards review tag events from the review snippet to the interaction listener of the given
 * RestaurantReviewViewRenderer.
 */
package com.application.zomato.newRestaurant.viewrenderers

import com.zomato.library.mediakit.reviews.display.listener.ReviewTagListener
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewTag

class ReviewTagListenerAdapter(val renderer: RestaurantReviewViewRenderer):
    ReviewTagListener {

    override fun onTagSelected(review: Review?, categoryID: String?) {
        // A null review returns early, so the listener is only ever called with a review.
        renderer.interactionListener.onReviewClicked(review ?: return)
    }

    override fun onTagClick(tag: ReviewTag) {
        renderer.interactionListener.onReviewTagSelected(tag)    }
}
