/*
 * A no-argument callback that sets the cart repository's gold state to 2 for the source stored at
 * construction.
 */
package com.library.zomato.ordering.menucart.viewmodels

class GoldUnlockAnimationCompleteAction(
    private val viewModel: CartFragmentViewModel,
    private val source: Int
) : Function0<Unit> {

    override fun invoke() {
        viewModel.cartRepo.updateGoldState(2, source)
    }
}
