/*
 * Forwards each received message string to the fragment's showMessage.
 */
package com.library.zomato.ordering.menucart.views

internal class CartMessageHandler(
    private val fragment: BaseCartFragment
) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.showMessage(message)
    }
}
