package com.library.zomato.ordering.menucart.rv.data.cart

import android.os.Bundle
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

/**
 * A step the cart asks its host to take (login, promos, instructions, customisation...), with the
 * arguments for the screen it opens.
 */
class CartNextActionData(
    val nextAction: NextActionType?,
    val extras: Bundle?
) {
    val nextActionType: NextActionType?
        get() = nextAction

    val bundle: Bundle?
        get() = extras
}
