/*
 * Base item for collection cards in a horizontal list. It holds the collection and its list
 * position, keeps the first and last flags that the boundary listener methods set, and reports
 * that it should be tracked until isTracked is set. Subclasses give the card height and width.
 */
package com.application.zomato.baseItemData

import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData
import com.zomato.ui.android.mvvm.data.helpers.ItemBoundaryListener
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData
import com.zomato.zdatakit.restaurantModals.ZCollection

abstract class BaseCollectionItemData(var data: ZCollection?, var position: Int) : HorizontalRvListItemData(4),
    ItemBoundaryListener,
    TrackableData {

    var firstDataItem: Boolean = false
    var lastDataItem: Boolean = false

    /**
     * Open, so subclasses may replace these checks; by default they return whatever the setters
     * below last stored, false before any call.
     */
    open fun isFirstDataItem(): Boolean = firstDataItem

    open fun isLastDataItem(): Boolean = lastDataItem

    override fun setFirstItemData(firstItem: Boolean) {
        firstDataItem = firstItem
    }

    override fun setLastItemData(lastItem: Boolean) {
        lastDataItem = lastItem
    }

    /**
     * Nothing in this class sets this, so shouldTrack stays true until some caller marks the item
     * as tracked.
     */
    var isTracked : Boolean = false

    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    /**
     * Empty here, so recording an impression does not change isTracked.
     */
    override fun trackImpression(impressionType: Int) {}

    abstract fun getCardHeight(): Int
    abstract fun getCardWidth(): Int

}
