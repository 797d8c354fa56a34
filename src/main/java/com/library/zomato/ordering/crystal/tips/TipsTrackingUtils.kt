/*
 * Analytics helpers for tip selection. trackTipSelected sends the tip-tap event through
 * LocationAnalytics and, when a custom tip is selected, also sends the custom-tip event. Nullable
 * model fields are replaced with defaults (false, 0.0 or an empty string), so each event always
 * carries a value.
 */
package com.library.zomato.ordering.crystal.tips

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.LocationAnalytics

object TipsTrackingUtils {

    fun trackTipSelected(cartModel: TipsCartModel) {
        val resId = cartModel.resId?.toInt()
        LocationAnalytics.trackRunnrTipAmountTapped(
            cartModel.tabID,
            cartModel.tipAmount,
            cartModel.isCustomTipSelected,
            cartModel.isSaveTipForLaterChecked ?: false,
            cartModel.mostTippedAmount ?: 0.0,
            cartModel.isMostTippedAmount ?: false
        )
        if (cartModel.isCustomTipSelected) {
            // This path passes isTapped as true and isFromRetry as false; other callers set both
            // explicitly.
            trackCustomTipTapped(cartModel, true, isFromRetry = false)
        }
    }

    fun trackCustomTipTapped(cartModel: TipsCartModel, isTapped: Boolean, isFromRetry: Boolean, source: String? = null) {
        val resId = cartModel.resId?.toInt()
        JumboLogger.push(
            CustomEventMetric.TrackingEvent().apply {
                builder = "O2RunnrTipCustomTapped"
                action = cartModel.tabID
                label = cartModel.tipAmount.toString()
                cc = isTapped.toString()
                value4 = isFromRetry.toString()
                value5 = "Crystal"
                value6 = cartModel.isSaveTipForLaterChecked?.toString() ?: "false"
                // Slot 7 carries the most-tipped amount, or "0.0" when it is null, and slot 8
                // carries the source, or an empty string when it is null.
                setValue(7, (cartModel.mostTippedAmount ?: 0.0).toString())
                setValue(8, source ?: "")
            }.build()
        )
    }
}
