/*
 * Forwards the pair to setMessageVisibility in swapped order, with the message string first and
 * the Boolean flag second.
 */
package com.library.zomato.ordering.menucart.views

class MessageVisibilityObserver(private val fragment: BaseCartFragment) : (Pair<Boolean, String>) -> Unit {

    override fun invoke(it: Pair<Boolean, String>) {
        fragment.setMessageVisibility(it.second, it.first)
    }
}
