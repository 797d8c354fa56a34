/*
 * Calls the fragment's refreshCart on every emission and ignores the Void value.
 */
package com.library.zomato.ordering.menucart.views

class RefreshCartObserver(private val fragment: BaseCartFragment) : (Void?) -> Unit {
    override fun invoke(value: Void?) {
        fragment.refreshCart()
    }
}
