/*
 * Mutable holder for gold checkout state: payment text, request objects, order and cart ids, payer
 * details and flags. Nothing here checks or links the fields, so callers set them directly.
 * GoldPaymentSdkHandler reads the SDK data, user email and payment instrument from it when it
 * starts a payment.
 */
package com.application.zomato.gold.newgold.cart.models

import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.CartButtonNetworkData
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

class GoldCheckoutModel {
    var isProcessing: Boolean = false
    var paymentTitle: String? = null
    var paymentSubtitle: String? = null
    var paymentCode: String? = null
    var errorMessage: String? = null
    var statusMessage: String? = null
    var voucherPaymentInfo: GoldVoucherPaymentInfo? = null
    var callbackUrl: String? = null
    var uiTrackingData: AtomicTrackingInteraction? = null
    var toastData: GoldToastData? = null
    var isVoucherApplied: Boolean = false
    var paymentInstrument: PaymentInstrument? = null
    var preOrderRequest: PreOrderPaymentRequest? = null
    var postOrderRequest: PostOrderPaymentRequest? = null
    var orderId: String? = null
    /**
     * Source of the amount, phone, email and extra parameters for the payment method request; if
     * this is null, all of those are sent as null.
     */
    var dinePaymentSdkData: DinePaymentSdkData? = null
    var cartId:String? = null
    var restaurantId:String? = null
    var sessionId:String? = null
    var amount:Double? = null
    var isPaymentSelectionNeeded : Boolean = false
    var promoCode:String? = null
    var isCheckoutEnabled:Boolean = false
    var payerName:String? = null
    var payerPhone:String? = null
    var payerEmail:String? = null
    var billingAddress:String? = null
    var currencyCode:String? = null
    var merchantId:String? = null
    /**
     * Sent as the last argument of the payment method request, apart from the email held inside
     * dinePaymentSdkData.
     */
    var userEmail:String? = null
    var additionalParams:String? = null
    var vatNumber:String? = null
    /**
     * Like retryCount and isCodAllowed, this is nullable despite its non-null default, so readers
     * must handle null apart from false or zero.
     */
    var isPaymentRequired : Boolean? = false
    var cartButtonNetworkData :CartButtonNetworkData? = null
    var source: String? = null
    var retryCount: Int? = 0
    var isCodAllowed:Boolean? = false
    var label:String? = ""
}
