package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererListener
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData

/**
 * Implementation of LoadMoreListener to handle pagination in horizontal lists
 *
 * This class forwards the adapter's load more callbacks to the renderer, passing
 * the data currently bound to the view holder. It determines when load more is
 * enabled and provides the appropriate loading indicator view.
 *
 * @param renderer Listener for horizontal list load more events
 * @param holder The view holder containing the horizontal list
 */
class SnapAdapterCallback(
    private val renderer: ViewRendererListener<HorizontalListData>,
    private val holder: BaseHorizontalListSnapViewHolder<BaseHorizontalSnapRvData>
) : UniversalAdapter.LoadMoreListener {

    /**
     * currentData is read at call time, so the renderer sees the latest bound data, or null before
     * the first bind.
     */
    override fun isLoadMoreEnabled(): Boolean = renderer.isLoadMoreEnabled(holder.currentData)

    override fun getPageSize(): Int {
        return renderer.getPageSize()
    }

    /**
     * nextPageProvider is not passed on. The renderer gets only the holder's current data.
     */
    override fun onLoadMoreRequested(nextPageProvider: Any?) {
        renderer.onLoadMoreRequested(holder.currentData)
    }

    override fun createLoadMoreRenderer(context: Context): LoadMoreViewHolder =
        renderer.createLoadMoreRenderer(context, holder.currentData)
}
