/*
 * Unpacks a Triple of an Int and two Strings and passes them, in order, to showCartError.
 */
package com.library.zomato.ordering.menucart.views

class ErrorMessageObserver(private val fragment: BaseCartFragment) : (Triple<Int, String, String>) -> Unit {
    override fun invoke(triple: Triple<Int, String, String>) {
        fragment.showCartError(triple.first, triple.second, triple.third)
    }
}
