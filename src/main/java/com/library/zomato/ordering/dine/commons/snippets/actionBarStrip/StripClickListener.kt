/*
 * One listener serves two kinds of target, chosen by mode. With 0, a ZActionStripView's
 * interaction gets the position, the item's action data, the item and the strip data. With any
 * other value, a CarouselPagerAdapter's itemClickCallback gets only the position. Target and
 * payload are kept as Any and Serializable and cast back on each click, so the secondary
 * constructors are what keep mode and the target and payload types in step.
 */
package com.library.zomato.ordering.dine.commons.snippets.actionBarStrip

import android.view.View
import com.zomato.restaurantkit.newRestaurant.adapters.CarouselPagerAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.Serializable

class StripClickListener(
    val mode: Int,
    val position: Int,
    val target: Any,
    val payload: Serializable?
) :
    View.OnClickListener {
    constructor(
        target: ZActionStripView,
        position: Int,
        payload: ZV2ImageTextSnippetDataType7
    ) : this(0, position, target, payload)

    constructor(
        target: CarouselPagerAdapter,
        payload: ZPhotoDetails?,
        position: Int
    ) : this(1, position, target, payload)

    override fun onClick(view: View?) {
        // A mode that does not match the stored target type makes the cast throw
        // ClassCastException on click, and a null interaction or callback turns the click into a
        // no-op.
        when (mode) {
            0 -> {
                val target = target as ZActionStripView
                val position = position
                val payload = payload as ZV2ImageTextSnippetDataType7
                target.run {
                    this.interaction?.onItemClick(
                        position,
                        payload.actionItemData,
                        payload,
                        this.stripData
                    )
                }
            }
            else -> {
                val target = target as CarouselPagerAdapter
                val payload = payload as ZPhotoDetails?
                val position = position
                target.run {
                    itemClickCallback?.onItemClick(position)
                }
            }
        }
    }

}
