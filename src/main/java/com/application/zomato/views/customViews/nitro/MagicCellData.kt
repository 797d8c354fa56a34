/*
 * Wraps a restaurant page magic cell as list data that reports its impression once. The list
 * checks shouldTrack, and trackImpression then sends a scroll-tracking event and the cell's ad
 * impression. It also sets the flag on the wrapped cell, so later checks return false.
 */
package com.application.zomato.views.customViews.nitro

import com.application.zomato.tracking.TrackingHelper
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.restaurantkit.newRestaurant.data.MagicCell
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData

class MagicCellData(val magicCell: MagicCell, var restaurantId: Int) : CustomRestaurantData, TrackableData {

    var isTracked: Boolean = false

    override fun shouldTrack() = !magicCell.isTracked

    override fun trackImpression(position: Int) {
        magicCell.isTracked = true
        CustomEventMetric.newEvent().run {
            category = "RestaurantPageScrollTracking"
            // The integer id is sent as its decimal text, for example 42 becomes "42". Null title,
            // subtitle, deeplink and tag are sent as empty strings.
            this.restaurantId = this@MagicCellData.restaurantId.toString()
            action = "MagicCellShown"
            title = this@MagicCellData.magicCell.title ?: ""
            subtitle = this@MagicCellData.magicCell.subtitle ?: ""
            deeplinkUrl = this@MagicCellData.magicCell.deeplinkUrl ?: ""
            tagTitle = this@MagicCellData.magicCell.tagTitle ?: ""
            send()
        }
        TrackingHelper.trackImpression(this@MagicCellData.magicCell.adsMetaDeta)
    }

    override fun getType(): Int  = 128
}
