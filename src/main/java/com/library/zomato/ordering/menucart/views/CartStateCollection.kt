package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewContract

/**
 * Suspends as long as the cart state flow is collected; every emission reaches CartStateCollector.
 */
internal suspend inline fun MenuFragment.collectCartState(viewModel: MenuCartViewContract) {
    viewModel.getCartStateFlow().collect(CartStateCollector(this))
}
