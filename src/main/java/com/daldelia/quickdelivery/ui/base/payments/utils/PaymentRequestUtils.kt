/*
 * Builds the payment kit's request objects from cart amounts, chosen instruments and the user's
 * contact number, which is read from the current value of userDetailsLd at call time. Each amount
 * goes through formatAmount, so every request sends amounts in the same text form. The retry
 * request wraps the instrument with a fresh payment method request built from the same cart
 * amount.
 */
package com.daldelia.quickdelivery.ui.base.payments.utils

import com.daldelia.quickdelivery.ui.base.payments.models.PaymentHashRequestBody
import com.daldelia.quickdelivery.ui.base.payments.models.PaymentHashResponse
import com.daldelia.quickdelivery.ui.base.payments.models.PaymentMethodData
import payments.zomato.commons.model.PaymentInstrumentData
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.upibind.sushi.data.BlockedPageEvent.userDetailsLd
import java.util.Locale

object PaymentRequestUtils {
    // Whole amounts are sent without decimals, others with two decimal places
    fun formatAmount(amount: Float): String =
        amount.takeIf { it % 1 == 0f }?.toInt()?.toString() ?: String.format(Locale.US, "%.2f", amount)

    /**
     * A missing payment method id is sent as 0, and a missing type is sent as an empty type.
     */
    fun buildPaymentHashRequestBody(cartId: String, paymentInstrument: PaymentInstrument): PaymentHashRequestBody =
        PaymentHashRequestBody(
            cartId,
            paymentInstrument.paymentMethodId?.toInt() ?: 0,
            paymentInstrument.paymentMethodType ?: ""
        )

    fun buildDefaultPaymentMethodRequest(
        instrument: PaymentInstrument? = null,
        cartAmount: Float = 0.0f,
        isPreOrder: Boolean = false,
        extraParams: String? = "1",
        coinCode: String? = null
    ): DefaultPaymentMethodRequest {
        // For example, 120f gives "120" and 99.5f gives "99.50".
        val amountString = formatAmount(cartAmount)
        // This is null when no user details are loaded, and then the request carries no phone.
        val phoneNumber = userDetailsLd.value?.contactDetails?.contactNumber
        // The pay-later flag is sent as the text "1" or "0", not as a boolean.
        val isPreOrderString = if (isPreOrder) "1" else "0"

        // The two branches differ only in that the instrument branch also passes the method id and
        // type.
        return if (instrument == null) {
            DefaultPaymentMethodRequest(
                amount = amountString,
                extraParams = extraParams,
                phone = phoneNumber,
                payLater = isPreOrderString,
                autopayValue = coinCode
            )
        } else {
            DefaultPaymentMethodRequest(
                amount = amountString,
                extraParams = extraParams,
                paymentMethodId = instrument.paymentMethodId,
                paymentMethodType = instrument.paymentMethodType,
                phone = phoneNumber,
                payLater = isPreOrderString,
                autopayValue = coinCode
            )
        }
    }

    /**
     * The same request under the names the quick-delivery helper passes. No request field carries
     * onlyPaymentApps or paymentInstrumentType, so they are taken and not sent.
     */
    fun buildDefaultPaymentMethodRequest(
        paymentMethod: PaymentInstrument?,
        payableAmount: Float,
        onlyPaymentApps: Boolean = false,
        paymentInstrumentType: String? = null
    ): DefaultPaymentMethodRequest =
        buildDefaultPaymentMethodRequest(instrument = paymentMethod, cartAmount = payableAmount)

    /** No request field carries paymentInstrumentType, so it is taken and not sent. */
    fun buildPaymentMethodRequest(
        amount: Float,
        zomatoPayBalance: String? = null,
        extraParams: String? = "1",
        paymentInstrumentType: String? = null
    ): PaymentMethodRequest {
        val phoneNumber = userDetailsLd.value?.contactDetails?.contactNumber
        val amountString = formatAmount(amount)
        // For example, an amount of 250f gives a display amount of "₹250", and 12.5f gives
        // "₹12.50".
        val showPayAmount = "\u20b9".plus(formatAmount(amount))
        // The UPI handle is the phone number with the fixed domain added, or null when there is no
        // phone.
        val upi = phoneNumber?.plus("@quickpay.example")

        // Requests built here always start at retryCount 0.
        return PaymentMethodRequest(
            amount = amountString,
            phone = phoneNumber,
            zomatoPayBalance = zomatoPayBalance,
            showPayAmount = showPayAmount,
            upi = upi,
            extraParams = extraParams,
            retryCount = 0
        )
    }

    /**
     * Any missing image, title or subtitle becomes empty text.
     */
    fun buildPaymentMethodData(instrument: PaymentInstrument) = PaymentMethodData(
        instrument.imageURL.orEmpty(),
        instrument.displayText.orEmpty(),
        instrument.subtitle.orEmpty()
    )

    /**
     * The order id and the hash both come from the hash response's meta.
     */
    fun buildPostOrderPaymentRequest(hashObject: PaymentHashResponse.PaymentHashMeta) =
        PostOrderPaymentRequest(hashObject.orderId, hashObject.paymentsHash)

    fun buildPreOrderPaymentRequest(amount: String): PreOrderPaymentRequest {
        val userData = userDetailsLd.value?.contactDetails
        val pa = userData?.contactNumber.plus("@quickpay.example")
        // Without contact details, only the amount is sent, and the built pa is not used.
        return userData?.let {
            PreOrderPaymentRequest(
                amount = amount,
                phone = it.contactNumber,
                pa = pa
            )
        } ?: PreOrderPaymentRequest(amount = amount)
    }

    fun buildRetryPaymentMethodRequest(
        paymentInstrument: PaymentInstrumentData?,
        cartAmount: Float,
        retryRequest: RetryPaymentRequest
    ): RetryPaymentMethodRequest? {
        // Returns null when there is no instrument data or it holds no instrument. The nested
        // request uses the defaults, with no balance and extraParams "1".
        return paymentInstrument?.paymentInstrument?.let {
            RetryPaymentMethodRequest(it, buildPaymentMethodRequest(cartAmount), retryRequest)
        }
    }
}
