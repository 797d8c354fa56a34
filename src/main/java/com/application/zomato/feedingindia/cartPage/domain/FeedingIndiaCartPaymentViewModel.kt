/*
 * Declares what the cart payment view model exposes on top of the payment kit's helper actions and
 * LiveData: a coroutine scope supplied from outside, observable cart button data and a finish
 * event, the chosen payment instrument, and hooks for payment parameters and the cart page id.
 */
package com.application.zomato.feedingindia.cartPage.domain

import androidx.lifecycle.LiveData

import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperActions
import payments.zomato.paymentkit.basePaymentHelper.PaymentLiveDataProvider

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope

import payments.zomato.commons.paymentkitutils.PaymentInstrument

interface FeedingIndiaCartPaymentViewModel : PaymentHelperActions, PaymentLiveDataProvider {
    fun setScope(scope: CoroutineScope)
    val cartButtonDataLD: LiveData<GenericCartButton.CartButtonData>
    val paymentInstrument: PaymentInstrument?
    fun applyPaymentParams(paymentParams: HashMap<String, String>)
    fun getCartPageId(): String
    val finishEvent: SingleEventLiveData<Void>
}
