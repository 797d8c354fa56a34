/*
 * Watches app bar state changes and, only while the search adapter has at least one item, animates
 * the toolbar bottom separator and calls one of two callbacks. Expanded or idle fades the
 * separator out, and collapsed fades it to a faint alpha. The last reported state is kept in a
 * public field whatever the item count.
 */
package com.zomato.ui.lib.data.tab

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Fades the toolbar separator in or out and notifies the matching callback
 * whenever the app bar changes state while the search list has items.
 */
class SearchBarAppBarListener(
    val toolbarBottomSeparator: View, val searchAdapter: UniversalAdapter,
    val expandedAndIdleCallback: () -> Unit, val collapsedCallback: () -> Unit) :
    AppBarStateChangeListener() {

    /**
     * Set before the item-count check, so it follows the state even when nothing is animated; null
     * until the first change arrives.
     */
    var currentState2: State? = null

    private val alphaThreshold = 0.1f

    private val animationDuration: Long = 200

    override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
        currentState2 = state
        if (state != null && searchAdapter.itemCount > 0) {
            when (state) {
                State.EXPANDED, State.IDLE -> {
                    if (toolbarBottomSeparator.alpha != 0f) {
                        toolbarBottomSeparator.animate().alpha(0f).setDuration(animationDuration).start()
                    }
                    expandedAndIdleCallback()
                }
                State.COLLAPSED -> {
                    if (toolbarBottomSeparator.alpha != alphaThreshold) {
                        toolbarBottomSeparator.animate().alpha(alphaThreshold).setDuration(animationDuration).start()
                    }
                    collapsedCallback()
                }
                else -> Unit
            }
        }
    }
}
