/*
 * Runs a callback on the visible item range of a container, padded by a few items on each side.
 */
package com.library.zomato.ordering.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import kotlin.math.max

inline fun Container.invokeOnVisibleRange(action: (first: Int, last: Int) -> Unit) {
    // A detached or empty container skips the callback entirely.
    if (isAttachedToWindow.not() || childCount <= 0) {
        return
    }
    val first = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
    val last = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
    // For visible items 5 to 10 the call gets 3 and 13. When both positions are NO_POSITION it
    // gets 0 and 2.
    action(max(0, first - 2), last + 2 + 1)
}
