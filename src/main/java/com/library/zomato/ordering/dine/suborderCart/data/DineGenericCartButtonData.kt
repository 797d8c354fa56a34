/*
 * Pairs the cart button data with the next payment action type; both may be null.
 */
package com.library.zomato.ordering.dine.suborderCart.data

import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

data class DineGenericCartButtonData(
    val genericCartButtonData: GenericCartButton.CartButtonData?,
    val nextActionType: NextActionType?) {
}
