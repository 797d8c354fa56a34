/*
 * Declares the aerobar's swipe, action, link and long-press callbacks; onSwipe, onRightAction and
 * isDismissible return a Boolean.
 */
package com.zomato.ui.android.aerobar

interface AeroBarEventHandler: AeroBarSwipeInteraction {
    fun onSwipe(data: AeroBarData?): Boolean
    fun onRightAction(data: AeroBarData) : Boolean
    fun isDismissible(data: AeroBarData): Boolean
    fun onLinkAction(data: AeroBarData?, deeplink: String)
    fun onLeftAction(data: AeroBarData)
    fun onLongPress(data: AeroBarData)
}
