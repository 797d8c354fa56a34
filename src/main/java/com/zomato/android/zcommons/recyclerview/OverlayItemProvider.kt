/*
 * Supplies a load-more listener that keeps loading off, reports a page size of 4, and draws its
 * footer with an OverlayViewHolder that holds a reference back to this provider.
 */
package com.zomato.android.zcommons.recyclerview

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder

open class OverlayItemProvider : UniversalAdapter.LoadMoreListener {
    override fun isLoadMoreEnabled(): Boolean = false

    override fun getPageSize(): Int = 4

    override fun createLoadMoreRenderer(context: Context): LoadMoreViewHolder {
        return OverlayViewHolder(context, this)
    }

    override fun onLoadMoreRequested(data: Any?) {
        /* Ignored */
    }
}
