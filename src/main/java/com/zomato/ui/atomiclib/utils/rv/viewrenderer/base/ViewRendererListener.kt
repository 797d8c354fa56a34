/*
 * Contract that AdapterChange passes into each HorizontalListViewHolder. shouldHandle reports
 * whether a data item is accepted, createPlaceholder builds a placeholder holder, onPayload and
 * reset take updates, and the load-more methods control paging of a rail.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder
import com.library.zomato.ordering.home.HomeListPlaceholderViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData

interface ViewRendererListener<T : HorizontalListData> {
    fun shouldHandle(data: T): Boolean
    fun createPlaceholder(context: Context, data: HorizontalListData): HomeListPlaceholderViewHolder
    fun onPayload(payload: Any?)
    fun reset()

    /** Load-more hooks of a paging rail, asked with the rail's current data (HorizontalAdapterCallback, SnapAdapterCallback). */
    fun isLoadMoreEnabled(data: T?): Boolean
    fun getPageSize(): Int
    fun onLoadMoreRequested(data: T?)
    fun createLoadMoreRenderer(context: Context, data: T?): LoadMoreViewHolder
}
