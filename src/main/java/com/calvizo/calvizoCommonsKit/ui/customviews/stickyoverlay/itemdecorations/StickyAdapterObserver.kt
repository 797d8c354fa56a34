package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations

import androidx.recyclerview.widget.RecyclerView

/**
 * Every callback recomputes the sticky position, so any adapter data change resets the container
 * state to -1 until h runs again.
 */
class StickyAdapterObserver(
    private val decoration: StickyItemDecoration, val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {

    override fun a() {
        decoration.refreshSticky(recyclerView)
    }

    override fun c(positionStart: Int, itemCount: Int, any: Any?) {
        decoration.refreshSticky(recyclerView)
    }

    override fun d(positionStart: Int, itemCount: Int) {
        decoration.refreshSticky(recyclerView)
    }

    override fun e(positionStart: Int, itemCount: Int) {
        decoration.refreshSticky(recyclerView)
    }

    override fun f(from: Int, to: Int) {
        decoration.refreshSticky(recyclerView)
    }

    override fun b() {
        decoration.refreshSticky(recyclerView)
    }
}
