package com.application.zomato.newRestaurant.editorialReview.viewHolder

/**
 * Calls C() on the holder at every invocation, so the value is never cached.
 */
internal class EditorialReviewVideoPlayerTagLambda(private val thisApply: EditorialReviewVideoVH) : () -> Int? {
    override fun invoke(): Int? {
        return thisApply.C()
    }
}
