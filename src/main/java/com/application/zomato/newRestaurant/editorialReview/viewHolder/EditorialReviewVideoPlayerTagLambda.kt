package com.application.zomato.newRestaurant.editorialReview.viewHolder

/**
 * Reads the holder's adapter position at every invocation, so the value is never cached.
 */
internal class EditorialReviewVideoPlayerTagLambda(private val thisApply: EditorialReviewVideoVH) : () -> Int? {
    override fun invoke(): Int? {
        return thisApply.adapterPosition
    }
}
