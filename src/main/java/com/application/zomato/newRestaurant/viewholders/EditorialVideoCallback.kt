/*
 * Reports the given video holder's current adapter position each time it is invoked.
 */
package com.application.zomato.newRestaurant.viewholders

private class EditorialVideoCallback(private val thisApply: ResEditorialReviewVideoVH) : Function0<Int> {
    override fun invoke(): Int {
        return thisApply.adapterPosition
    }
}
