/*
 * Abstracts the payment kit that runs a promo's payment-method flow. The promo view model can use
 * either adapter, and isEnabled decides whether that flow is started.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import android.content.Context
import android.content.Intent
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.PromoCallback

interface PaymentHandler {
    val isEnabled: Boolean
    fun getPaymentInstrument(data: Intent): PaymentInstrument?
    fun startPaymentFlow(context: Context, promoCode: String, callback: PromoCallback): Unit?
}
