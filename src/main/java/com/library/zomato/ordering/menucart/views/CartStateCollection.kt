package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewContract
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentContract

/**
 * Suspends as long as the cart state flow is collected; every emission reaches CartStateCollector.
 */
internal suspend inline fun MenuFragment.collectCartState(viewModel: MenuCartViewContract) {
    viewModel.getCartStateFlow().collect(CartStateCollector(this))
}

/**
 * Join: the menu updates the fragment collects while started are the view model's cart state
 * flow, which nothing else collects; every emission reaches CartStateCollector.
 */
internal suspend fun MenuFragmentContract.collectMenuUpdates(fragment: MenuFragment) {
    fragment.collectCartState(this)
}
