/*
 * Callback contract through which an implementer receives one Review object.
 */
package com.zomato.zdatakit.interfaces

import com.zomato.zdatakit.restaurantModals.Review

interface ReviewListener {
    fun onReview(review: Review)
}
