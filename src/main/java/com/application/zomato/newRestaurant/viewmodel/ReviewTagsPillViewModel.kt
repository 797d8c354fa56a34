/*
 * Holds the review tag pill data bound to a row and the listener that ReviewTagClickHandler calls
 * for tracking, post taps and deeplinks.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.models.data.ReviewTagsPillData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
import com.zomato.zdatakit.restaurantModals.ReviewTag

class ReviewTagsPillViewModel(val listener: ReviewTagListener?) : RecyclerItemViewModel<ReviewTagsPillData>() {
    /**
     * Null until setItem runs; ReviewTagClickHandler sets its isExpanded when a show-all tag is
     * tapped.
     */
    var pillData: ReviewTagsPillData? = null

    override fun setItem(item: ReviewTagsPillData?) {
        pillData = item
        notifyChange()
    }

    interface ReviewTagListener {
        fun onTagClicked(tag: ReviewTag)

        fun onShowAllTags(data: ReviewTagsPillData)

        fun onDeepLink(deepLink: String?)

        fun onTagTracked(postId: String?, snippetType: String?)

        fun onTagTrackingData(trackingData: AtomicTrackingInteraction)
    }
}
