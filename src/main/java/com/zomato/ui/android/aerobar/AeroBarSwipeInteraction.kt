/*
 * Hooks that AeroBarSwipeTouchListener queries and notifies: whether swiping is on, which
 * directions are allowed, distances, and begin, move and complete events.
 */
package com.zomato.ui.android.aerobar

interface AeroBarSwipeInteraction {
    fun isSwipeEnabled(): Boolean
    fun getItemCount(): Int
    fun getSwipeDistance(): Float
    fun onSwipeBegin(view: AeroBarData?)
    fun onSwipeMove(offset: Float): Boolean
    fun onSwipeComplete(view: AeroBarData?)
    fun canSwipeLeft(): Boolean
    fun canSwipeRight(): Boolean
}
