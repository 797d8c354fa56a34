/*
 * Splits an Int and String pair into the two arguments of showCartMessage.
 */
package com.library.zomato.ordering.menucart.views

class ErrorPairObserver(private val fragment: BaseCartFragment) : (Pair<Int, String>) -> Unit {
    override fun invoke(pair: Pair<Int, String>) {
        fragment.showCartMessage(pair.first, pair.second)
    }
}
