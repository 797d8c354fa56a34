package com.zomato.ui.lib.molecules

import android.view.View
import android.widget.ViewSwitcher
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

/**
 * What an [AnimHandler] asks of the view that owns the switcher: bind one item into one of the
 * switcher's views, react once an item is shown, follow the position and report impressions.
 *
 * @param T data type of one switcher item
 */
interface DataCommunicator<T> {
    fun bind(view: View?, data: T?, viewSwitcher: View)
    fun onSwitcherReady(viewSwitcher: ViewSwitcher, data: T?)
    fun setCurrentPosition(currentPosition: Int)
    fun trackImpression(tracking: AtomicTrackingInteraction?)
}
