/*
 * Adds to the tag pill interaction a callback, onTagSelected, that receives a review and a source
 * string.
 */
package com.zomato.library.mediakit.reviews.display.listener

import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewTagViewModel
import com.zomato.zdatakit.restaurantModals.Review

interface ReviewTagListener : ReviewTagViewModel.ReviewTagInteraction {
    fun onTagSelected(review: Review?, reviewSource: String?)
}
