/*
 * Forwards the nested list adapter's load-more calls to the renderer listener. Each call reads the
 * holder's current horizontalData instead of data captured when the callback was built, so the one
 * callback attached on the first bind keeps following later binds; the page size needs no data.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererListener

class HorizontalAdapterCallback(
    private val handler: ViewRendererListener<HorizontalListData>,
    private val holder: HorizontalListViewHolder
) : UniversalAdapter.LoadMoreListener {
    override fun onLoadMoreRequested(data: Any?) {
        handler.onLoadMoreRequested(holder.horizontalData)
    }

    override fun createLoadMoreRenderer(context: Context): LoadMoreViewHolder {
        return handler.createLoadMoreRenderer(context, holder.horizontalData)
    }

    override fun isLoadMoreEnabled(): Boolean {
        return handler.isLoadMoreEnabled(holder.horizontalData)
    }

    override fun getPageSize(): Int {
        return handler.getPageSize()
    }
}
