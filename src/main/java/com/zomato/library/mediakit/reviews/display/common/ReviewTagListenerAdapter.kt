/*
 * Adapts a ReviewTagListener to the ReviewTagInteraction a tag pill view model expects, so that
 * clicking a pill reports the stored review and reviewSource through onTagSelected.
 */
package com.zomato.library.mediakit.reviews.display.common

import com.zomato.library.mediakit.reviews.display.listener.ReviewTagListener
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewTagViewModel
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewTag

class ReviewTagListenerAdapter(val listener: ReviewTagListener?, val review: Review?) :
    ReviewTagViewModel.ReviewTagInteraction {
    val reviewSource: String = ""
    /**
     * The clicked tag is not passed on. When listener is null, nothing happens.
     */
    override fun onTagClick(tag: ReviewTag) {
        listener?.onTagSelected(review, reviewSource)
    }
}
