/*
 * Shows the order history footer only when the fragment's view model reports it has more; no view
 * model hides it.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import com.library.zomato.ordering.home.FooterRendererProvider

class OrderHistoryLoadMoreHandler(
    private val fragment: GiftCardOrderHistoryFragment
) : FooterRendererProvider() {
    override fun shouldShowFooter(): Boolean {
        return fragment.viewModel?.getHasMore() ?: false
    }

}
