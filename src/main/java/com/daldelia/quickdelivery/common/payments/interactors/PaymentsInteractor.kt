/*
 * Defines what a payment host implements: the four lifecycle callbacks that
 * FragmentPaymentCallback invokes, plus getters for a payment ratio and cart image-text data.
 */
package com.daldelia.quickdelivery.common.payments.interactors

import com.daldelia.quickdelivery.ui.screens.cart.models.CartImageTextData

interface PaymentsInteractor {

    fun onPaymentError(errorMessage: String?)

    fun onPaymentFailed()

    fun onPaymentStarted()

    fun onPaymentSuccess()

    fun getPaymentRatio(): Float

    fun getImageTextData(): List<CartImageTextData>?

}
