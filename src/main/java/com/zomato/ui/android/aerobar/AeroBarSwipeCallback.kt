/*
 * Receives start, progress-offset and end notifications for an aerobar swipe.
 */
package com.zomato.ui.android.aerobar

interface AeroBarSwipeCallback {
    fun onSwipeProgress(offset: Float)
    fun onSwipeStart()
    fun onSwipeEnd()
}
