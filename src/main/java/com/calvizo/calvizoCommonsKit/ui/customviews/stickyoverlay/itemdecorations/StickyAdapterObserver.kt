/*
 * Forwards every adapter change notification to the decoration's refreshSticky for one
 * RecyclerView, so the sticky position is worked out again after data changes, even before the
 * next draw. The decoration registers this observer when it meets a new adapter and unregisters it
 * when the adapter is swapped.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations

import androidx.recyclerview.widget.RecyclerView

class StickyAdapterObserver(
    private val decoration: StickyItemDecoration, val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        decoration.refreshSticky(recyclerView)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, any: Any?) {
        decoration.refreshSticky(recyclerView)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        decoration.refreshSticky(recyclerView)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        decoration.refreshSticky(recyclerView)
    }

    override fun onItemRangeMoved(from: Int, to: Int, itemCount: Int) {
        decoration.refreshSticky(recyclerView)
    }

    override fun onStateRestorationPolicyChanged() {
        decoration.refreshSticky(recyclerView)
    }
}
