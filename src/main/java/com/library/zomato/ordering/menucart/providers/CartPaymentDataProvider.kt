/*
 * Keeps the cart's chosen payment instrument and checkout payment flags, and exposes them through
 * CartDataProvider.PaymentDataProvider. Most overridden properties read straight from the current
 * instrument, so they return null until one is set. The change source, sub-source and retry flag
 * come from the constructor vars. A new instrument goes in only through setPaymentInstrument,
 * which also copies it into the current PromoCheckoutSession so promo checks see the same choice.
 */
package com.library.zomato.ordering.menucart.providers

import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.newpromos.repo.PromoCheckoutSession
import payments.zomato.commons.paymentkitutils.PaymentInstrument

class CartPaymentDataProvider(
    paymentInstrument: PaymentInstrument? = null,
    var paymentsData: PaymentsData? = null,
    var changeSource: String? = null,
    var changeSubSource: String? = null,
    var fromRetryPayment: Boolean = false
) : CartDataProvider.PaymentDataProvider {

    var paymentFlag: Boolean = false

    // The selected instrument; set only through setPaymentInstrument (a public setter would clash with it)
    var paymentInstrument: PaymentInstrument? = paymentInstrument
        private set
    var paymentType: String? = null
    var isPaymentChecked: Boolean = false
    var showCancelAndPlaceOrder: Boolean = false
    var cancelDialogEnabled: Boolean = false
    var eligibilityData: Map<String, String>? = null

    // Also hands the selected instrument to the current promo session, if there is one
    override fun setPaymentInstrument(paymentInstrument: PaymentInstrument) {
        // The local field is set first, so the getters below reflect the new instrument even when
        // no promo session exists.
        this.paymentInstrument = paymentInstrument
        PromoCheckoutSession.getInstance()?.paymentInstrument = paymentInstrument
    }

    /**
     * Returns paymentMethodType, the same value as selectedPaymentType below, not
     * paymentMethodName.
     */
    override val selectedPaymentName: String?
        get() = paymentInstrument?.paymentMethodType

    override val selectedPaymentType: String?
        get() = paymentInstrument?.paymentMethodType

    override val selectedPaymentDisplayName: String?
        get() = paymentInstrument?.paymentMethodName

    /**
     * Fixed at 0.0 whatever instrument is selected.
     */
    override val selectedPaymentBalance: Double
        get() = 0.0

    override val paymentMethodId: String?
        get() = paymentInstrument?.paymentMethodId

    override val paymentMethodTypeForPromo: String?
        get() = paymentInstrument?.paymentMethodTypeForPromo

    override val paymentMethodSubtitle: String?
        get() = paymentInstrument?.subtitle

    override val paymentMethodImageUrl: String?
        get() = paymentInstrument?.imageURL

    override val paymentMethodDisplayText: String?
        get() = paymentInstrument?.displayText

    override val paymentMethodChangeSource: String?
        get() = changeSource

    override val paymentMethodChangeSubSource: String?
        get() = changeSubSource

    override val isFromRetryPayment: Boolean
        get() = fromRetryPayment

    /**
     * Starts null, and nothing in this class fills it.
     */
    var paymentExtras: HashMap<String, String>? = null
}
