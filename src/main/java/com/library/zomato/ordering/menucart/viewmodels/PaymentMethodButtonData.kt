package com.library.zomato.ordering.menucart.viewmodels

import com.application.zomato.R
import com.library.zomato.ordering.menucart.NewCartButton
import com.zomato.commons.helpers.ResourceHelper
import payments.zomato.paymentkit.basePaymentHelper.PaymentMethodData

/**
 * Each getter reads paymentMethodData on every call, so changes to it show up in the button.
 */
class PaymentMethodButtonData(
    private val paymentMethodData: PaymentMethodData
) : NewCartButton.CartButtonData.CartButtonPaymentData {

    /**
     * The right subtitle and its colour come from the second right-subtitle fields.
     */
    override fun getRightSubtitle() = paymentMethodData.rightSubtitle2

    override fun getSubtitle2() = paymentMethodData.subtitle2

    override fun getSubtitle1() = paymentMethodData.subtitle1

    override fun getRightSubtitleColor() = paymentMethodData.rightSubtitle2Color

    override fun getImageUrl() = paymentMethodData.imageUrl

    /**
     * The title comes from a string resource, not from paymentMethodData.
     */
    override fun getTitle() = ResourceHelper.getString(R.string.pay_using)

}
