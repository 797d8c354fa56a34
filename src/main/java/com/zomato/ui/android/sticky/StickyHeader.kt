package com.zomato.ui.android.sticky

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration that keeps the header of the section at the top of the list showing in a
 * [StickyHeadContainer] laid over the RecyclerView. An item is a header when its view type is
 * [stickyHeadType]; subclasses may decide otherwise. The next header pushes the container up as it
 * reaches it.
 */
open class StickyHeader(
    private val stickyHeadContainer: StickyHeadContainer?,
    private val stickyHeadType: Int,
    provider: Provider?,
    var listener: Listener?
) : RecyclerView.ItemDecoration() {

    interface Provider

    interface Listener

    var flag: Boolean = false

    /** The adapter of the list this decoration last drew on. */
    var adapter: RecyclerView.Adapter<*>? = null
        private set

    private var stickyHeaderEnabled = true

    constructor(stickyHeadContainer: StickyHeadContainer?, stickyHeadType: Int, flag: Boolean) :
        this(stickyHeadContainer, stickyHeadType, null, null) {
        this.flag = flag
    }

    fun setStickyHeaderEnabled(enabled: Boolean) {
        stickyHeaderEnabled = enabled
        if (!enabled) {
            stickyHeadContainer?.hideSticky()
        }
    }

    /** The same switch under the name the home and search lists call. */
    fun setStickyEnabled(enabled: Boolean) = setStickyHeaderEnabled(enabled)

    open fun isStickyHeader(v: View?, parent: RecyclerView): Boolean {
        val pos = v?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        if (pos == RecyclerView.NO_POSITION) return false
        return adapter?.getItemViewType(pos) == stickyHeadType
    }

    /** The nearest header at or above [position], or -1. */
    open fun findStickyPositionBefore(position: Int): Int {
        val adapter = adapter ?: return -1
        for (i in position downTo 0) {
            if (adapter.getItemViewType(i) == stickyHeadType) {
                return i
            }
        }
        return -1
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        adapter = parent.adapter
        val container = stickyHeadContainer ?: return
        if (!stickyHeaderEnabled) return
        if (adapter == null || parent.childCount == 0) {
            container.hideSticky()
            return
        }
        val firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0))
        if (firstPosition == RecyclerView.NO_POSITION) return
        val stickyPosition = findStickyPositionBefore(firstPosition)
        if (stickyPosition == -1) {
            container.hideSticky()
            return
        }
        // The first header below the sticky one pushes the container up once it reaches its bottom.
        var offset = 0
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) > stickyPosition && isStickyHeader(child, parent)) {
                if (child.top < container.height) {
                    offset = child.top - container.height
                }
                break
            }
        }
        container.showSticky(stickyPosition, offset)
    }
}
