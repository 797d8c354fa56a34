package com.zomato.ui.android.aerobar

/**
 * The aerobar pager as its pages (multi-card bar, item views) see it: they report interactions,
 * expansion, measured card size, impression tracking and the collapsed look back to it, and hand
 * it their own [AeroBarViewContract].
 */
interface AeroBarView : AeroBarViewContract {
    fun setViewContract(contract: AeroBarViewContract)
    fun onItemInteraction()
    fun onExpandStateChanged(isExpanded: Boolean)
    fun onItemDimensionsChanged(height: Int, width: Int)
    fun setShouldTrackImpression(shouldTrack: Boolean)
    fun setCollapsed(isCollapsed: Boolean)
}
