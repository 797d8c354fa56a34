/*
 * A clickable text span that sends a tap to the view holder's listener, passing the holder's
 * timings view and the header extra data, and draws the span without an underline.
 */
package com.library.zomato.ordering.restaurant.viewholder

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.application.zomato.location.LocationHelpers
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderExtraData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getTextColorSecondary

class TimingDetailsSpan(
    private val adapter: RestaurantBasicInfoViewHolder,
    private val extraData: RestaurantHeaderExtraData,
    private val color: ColorData?,
) : ClickableSpan() {

    override fun onClick(v: View) {
        adapter.listener?.onTimingDetailsTapped(adapter.timingsView, extraData)
    }

    /**
     * Text color is changed only when a color was given: it is resolved against the item view, and
     * the secondary text color is used if that gives null.
     */
    override fun updateDrawState(ds: TextPaint) {
        color?.let {
            ds.color =
                LocationHelpers.getColorFromView(adapter.itemView, "itemView.context", it)
                    ?: getTextColorSecondary(adapter.itemView.context)
        }
        ds.isUnderlineText = false
    }
}
