package com.zomato.android.zcommons.view.nitro.nitroTooltip

/**
 * Tracks a single-message tooltip: its impression (the shown text) and taps on it (the tapped part,
 * "message" or "cross", with the shown text).
 */
interface TooltipTrackingHelper {
    fun onTooltipImpression(impressionUrl: String?)

    fun onTooltipTap(clickActionUrl: String?, impressionUrl: String?)

    fun trackImpression(text: String?) = onTooltipImpression(text)

    fun trackClick(text: String?, clickedPart: String) = onTooltipTap(clickedPart, text)
}
