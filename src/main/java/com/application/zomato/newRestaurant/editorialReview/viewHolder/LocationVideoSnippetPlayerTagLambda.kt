package com.application.zomato.newRestaurant.editorialReview.viewHolder

/**
 * Calls C() on the holder at every invocation, so the value is never cached.
 */
internal class LocationVideoSnippetPlayerTagLambda(private val thisApply: LocationVideoSnippetVH) : () -> Int? {
    override fun invoke(): Int? {
        return thisApply.C()
    }
}
