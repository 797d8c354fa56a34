/*
 * Horizontal list item, built with 8 passed to its superclass, that wraps one optional editorial
 * review video. The list marks its edge items through the ItemBoundaryListener setters.
 * Impressions are tracked only once, because the first trackImpression call turns shouldTrack
 * false for good.
 */
package com.application.zomato.newRestaurant.models

import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReviewVideo
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData
import com.zomato.ui.android.mvvm.data.helpers.ItemBoundaryListener
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData

class ResEditorialReviewVideoData(
        var videoData: EditorialReviewVideo?
) : HorizontalRvListItemData(8), TrackableData, ItemBoundaryListener {

    var firstDataItem: Boolean = false
    var lastDataItem: Boolean = false

    private var isTracked = false

    fun isFirstDataItem(): Boolean {
        return firstDataItem
    }

    fun isLastDataItem(): Boolean {
        return lastDataItem
    }

    override fun setFirstItemData(firstDataItem: Boolean) {
       this.firstDataItem = firstDataItem
    }

    override fun setLastItemData(lastDataItem: Boolean) {
        this.lastDataItem = lastDataItem
    }

    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    /**
     * Only the flag changes here; nothing else is reported from this method.
     */
    override fun trackImpression(position: Int) {
        isTracked = true
    }
}
