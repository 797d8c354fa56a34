/*
 * Adapts a PaymentMethodData to the cart button's payment-data interface. Each property is a
 * getter, so values are read from the wrapped object on each access.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.application.zomato.R
import com.library.zomato.ordering.menucart.NewCartButton
import com.zomato.commons.helpers.ResourceHelper
import payments.zomato.paymentkit.basePaymentHelper.PaymentMethodData

class PaymentMethodButtonData(
    private val paymentMethodData: PaymentMethodData
) : NewCartButton.CartButtonData.CartButtonPaymentData {

    /**
     * rightSubtitle and its colour come from the rightSubtitle2 fields of the payment data.
     */
    override val rightSubtitle: String? get() = paymentMethodData.rightSubtitle2

    override val subtitle2: String? get() = paymentMethodData.subtitle2

    override val subtitle1: String? get() = paymentMethodData.subtitle1

    override val rightSubtitleColor: String? get() = paymentMethodData.rightSubtitle2Color

    override val imageUrl: String? get() = paymentMethodData.imageUrl

    /**
     * The title never reads the payment data; it is the pay_using string resource, looked up on
     * every access.
     */
    override val title: String? get() = ResourceHelper.getString(R.string.pay_using)

}
