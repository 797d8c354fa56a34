/*
 * Enables the fragment's cart button from the emitted flag, and a null flag counts as disabled.
 */
package com.library.zomato.ordering.menucart.views

class CartButtonEnabledObserver(private val fragment: BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(isEnabled: Boolean?) {
        fragment.cartButton.isEnabled = isEnabled ?: false
    }
}
