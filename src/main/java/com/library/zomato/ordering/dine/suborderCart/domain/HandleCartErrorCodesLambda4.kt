/*
 * No-argument callback that hands its captured unavailable items to handleUnavailableItems with
 * isPositiveAction set to true, as HandleCartErrorCodesLambda2 and 3 do.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.data.NonAvailableOrderItem

class HandleCartErrorCodesLambda4(private final val viewModel: DineSuborderCartViewModelImpl, private final val items: List<NonAvailableOrderItem.Container>) : Function0<Unit> {
    override fun invoke() {
        viewModel.handleUnavailableItems(items, isPositiveAction = true)
    }
}
