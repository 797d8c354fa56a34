/*
 * Adapts the fragment's view model to the LoadMoreHelper contract for the product listing screen.
 * The pagination code can then ask hasMore and call loadMore, which starts the paginated widget
 * fetch.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.rv.pagination.interfaces.LoadMoreHelper

class ProductListingPaginationListener(private val fragment: ProductListingFragment) : LoadMoreHelper {

    override val screenType: ScreenType
        get() = ScreenType.PRODUCT_LISTING

    // More pages exist while the last pagination still carries a next url
    override val hasMore: Boolean
        get() = fragment.viewModel.pagination?.nextUrl != null

    override fun loadMore() {
        fragment.viewModel.fetchPaginatedListingWidgetData()
    }
}
