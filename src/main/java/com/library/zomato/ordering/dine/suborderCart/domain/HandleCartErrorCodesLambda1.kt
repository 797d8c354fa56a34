/*
 * No-argument callback that hands its captured unavailable items to the view model's
 * handleUnavailableItems with isPositiveAction set to false.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.data.NonAvailableOrderItem

class HandleCartErrorCodesLambda1(private final val viewModel: DineSuborderCartViewModelImpl, private final val items: List<NonAvailableOrderItem.Container>) : Function0<Unit> {
    override fun invoke() {
        viewModel.handleUnavailableItems(items, isPositiveAction = false)
    }
}
