package com.zomato.android.zcommons.scrollView

/**
 * Told by a scrolling view (the app's web views) each time its scroll position changes: the new
 * top offset and the one before it, in pixels.
 */
interface OnScrollChangedCallback {
    fun onScrollPositionChanged(topPx: Int, oldTopPx: Int)
}
