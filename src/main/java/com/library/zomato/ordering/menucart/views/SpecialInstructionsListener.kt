/*
 * Shows the received special instructions text in a snackbar on the fragment.
 */
package com.library.zomato.ordering.menucart.views

class SpecialInstructionsListener(private val fragment: BaseCartFragment) : (String) -> Unit {
    override fun invoke(specialInstructions: String) {
        fragment.showSnackbar(specialInstructions)
    }
}
