/*
 * On any event, closes the cart when the repository is empty and otherwise reloads the cart with
 * defaults.
 */
package com.library.zomato.ordering.menucart.views

class CartEmptyObserver(private val fragment: BaseCartFragment) : (Any) -> Unit {
    override fun invoke(it: Any) {
        fragment.viewModel?.apply {
            if(cartRepo.isCartEmpty)
            {
                // Setting null on closeCartEvent is the close signal, and the event value carries
                // nothing.
                closeCartEvent.setValue(null)
            }
            else
                cartRepo.loadCartWithDefaults()
        }
    }
}
