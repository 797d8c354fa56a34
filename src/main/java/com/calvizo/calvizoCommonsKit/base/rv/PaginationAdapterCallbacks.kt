/*
 * Bridges load-more hooks to the initializer's view model: loadMore triggers its request, and
 * hasMore and screenType are read from the view model on every access, not cached.
 */
package com.calvizo.calvizoCommonsKit.base.rv

import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.rv.pagination.interfaces.LoadMoreHelper

class PaginationAdapterCallbacks(val initializer: BaseRecyclerViewInitializerImpl<*>) :
    LoadMoreHelper {
    override fun loadMore() {
        initializer.viewModel.callLoadMoreRequest()
    }

    override val hasMore: Boolean
        get() = initializer.viewModel.hasMoreData

    override val screenType: ScreenType
        get() = initializer.viewModel.screenType
}
