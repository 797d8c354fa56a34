/*
 * Copies the laid-out view's height into the given handler after each layout pass, choosing how to
 * cast the handler by viewHolderType.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.view.View

class LayoutChangeListener(
    private val viewHolder: Any,
    private val viewHolderType: Int
    ) : View.OnLayoutChangeListener {

    companion object {
        const val VIEW_HOLDER_TYPE_DRAG_AND_PULL = 0
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (viewHolderType) {
            VIEW_HOLDER_TYPE_DRAG_AND_PULL -> {
                // A viewHolder whose class does not match its type makes this cast throw
                // ClassCastException.
                viewHolder as DragAndPullHandler
                viewHolder.viewHeight = v.height
                v.width
            }
            else -> {
                viewHolder as com.zomato.ui.lib.utils.rv.pulltorefresh.DragAndPullHandler
                v.height
                v.width
            }
        }
    }
}
