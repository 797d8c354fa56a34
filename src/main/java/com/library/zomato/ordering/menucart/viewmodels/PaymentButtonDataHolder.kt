package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.NewCartButton
import payments.zomato.paymentkit.basePaymentHelper.PaymentMethodData

/**
 * Shows the selected payment instrument on the cart button: its display text as the title, its
 * subtitle under it, and its right subtitle with that subtitle's colour.
 */
class PaymentButtonDataHolder(data: PaymentMethodData) : NewCartButton.CartButtonData.CartButtonPaymentData {
    override val imageUrl: String? = data.imageUrl
    override val title: String? = data.subtitle1
    override val subtitle1: String? = data.subtitle2
    override val subtitle2: String? = null
    override val rightSubtitle: String? = data.rightSubtitle2
    override val rightSubtitleColor: String? = data.rightSubtitle2Color
}
