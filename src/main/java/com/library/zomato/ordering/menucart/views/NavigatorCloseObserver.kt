/*
 * Closes the cart through the navigator whenever an event arrives, whatever its value.
 */
package com.library.zomato.ordering.menucart.views

class NavigatorCloseObserver(private val fragment: BaseCartFragment) : (Void?) -> Unit {
    override fun invoke(event: Void?) {
        fragment.navigator.closeCart()
    }
}
