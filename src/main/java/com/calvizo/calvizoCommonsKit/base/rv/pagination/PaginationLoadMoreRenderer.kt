/*
 * Connects a LoadMoreHelper to the adapter's load-more hooks. The adapter asks hasMore whether
 * paging is enabled, calls loadMore when another page is requested, and gets a footer view holder
 * built on a LoadingErrorOverlay. The footer's state is set only from LoadingErrorOverlayDataType
 * values.
 */
package com.calvizo.calvizoCommonsKit.base.rv.pagination

import android.content.Context
import com.calvizo.calvizoCommonsKit.base.rv.pagination.interfaces.LoadMoreHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder

class PaginationLoadMoreRenderer(val loadMoreHelper: LoadMoreHelper) : UniversalAdapter.LoadMoreListener {
    override fun isLoadMoreEnabled(): Boolean {
        return loadMoreHelper.hasMore
    }

    override fun onLoadMoreRequested(data: Any?) {
        loadMoreHelper.loadMore()
    }

    override fun createLoadMoreRenderer(parent: Context): LoadMoreViewHolder {
        return object : LoadMoreViewHolder(LoadingErrorOverlay(parent)) {
            /**
             * Reset puts the footer back to the non-paginated state for the helper's screen type.
             */
            override fun reset() {
                (itemView as? LoadingErrorOverlay)?.setData(LoadingErrorOverlayDataType.nonePaginated(loadMoreHelper.screenType))
            }

            override fun showLoading(`object`: Any?) {
                // Payloads of any other type are ignored, so the overlay keeps whatever state it
                // last had.
                if (`object` is LoadingErrorOverlayDataType)
                    (itemView as? LoadingErrorOverlay)?.setData(`object`)
            }

            override fun showError(`object`: Any?, buttonAction: String?) {
                // Error uses the same type check as loading, and buttonAction is not used.
                if (`object` is LoadingErrorOverlayDataType)
                    (itemView as? LoadingErrorOverlay)?.setData(`object`)
            }
        }
    }

    override fun getPageSize(): Int {
        return 4
    }

}
