/*
 * Function object that passes non-null next-action data to the fragment navigator's
 * handleNextAction. Null input is ignored.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData

internal class NextActionHandler(
    private val fragment: BaseCartFragment
) : (CartNextActionData?) -> Unit {
    override fun invoke(nextActionData: CartNextActionData?) {
        nextActionData?.let { fragment.navigator.handleNextAction(it) }
    }
}
