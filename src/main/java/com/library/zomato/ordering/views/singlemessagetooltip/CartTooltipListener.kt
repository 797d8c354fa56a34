/*
 * Reports cart tooltip impressions and taps to AnalyticsTracker, tagging each event with the
 * optional context id and type given at construction.
 */
package com.library.zomato.ordering.views.singlemessagetooltip

import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.zomato.android.zcommons.view.nitro.nitroTooltip.TooltipTrackingHelper

class CartTooltipListener(val contextId: String? = null, val contextType: String? = null) :
    TooltipTrackingHelper {

    /**
     * Calling toString() on a null value sends the text "null" instead of dropping the field; this
     * applies to the url and to both context fields.
     */
    override fun onTooltipImpression(impressionUrl: String?) {
        AnalyticsTracker.trackEvent(
            TOOLTIP_IMPRESSION_ACTION,
            impressionUrl.toString(),
            contextId.toString(),
            contextType.toString()
        )
    }

    /**
     * Unlike the impression event, the urls here are passed as they are and may be null.
     */
    override fun onTooltipTap(clickActionUrl: String?, impressionUrl: String?) {
        AnalyticsTracker.trackEvent(
            TOOLTIP_TAP_ACTION,
            clickActionUrl,
            impressionUrl,
            contextId.toString(),
            contextType.toString()
        )
    }

    companion object {
        const val TOOLTIP_IMPRESSION_ACTION = "cart_tooltip_impression"
        const val TOOLTIP_TAP_ACTION = "cart_tooltip_tap"
    }
}
