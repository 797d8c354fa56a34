package com.application.zomato.newRestaurant.editorialReview.viewHolder

/**
 * Reads the holder's adapter position at every invocation, so the value is never cached.
 */
internal class LocationVideoSnippetPlayerTagLambda(private val thisApply: LocationVideoSnippetVH) : () -> Int? {
    override fun invoke(): Int? {
        return thisApply.adapterPosition
    }
}
