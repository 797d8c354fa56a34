/*
 * A callback that sets the cart repository's gold state to 0 for the source given at construction.
 */
package com.library.zomato.ordering.menucart.viewmodels

class PerformGoldActionCallback(
    private val viewModel: CartFragmentViewModel,
    private val originalSource: Int

) : Function0<Unit> {

    override fun invoke() {
        viewModel.cartRepo.updateGoldState(0, originalSource)
    }
}
