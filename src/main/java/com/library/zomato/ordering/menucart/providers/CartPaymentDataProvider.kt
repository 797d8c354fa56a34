package com.library.zomato.ordering.menucart.providers

import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.newpromos.repo.PromoCheckoutSession
import payments.zomato.commons.paymentkitutils.PaymentInstrument

class CartPaymentDataProvider(
    var instrument: PaymentInstrument? = null,
    var paymentsData: PaymentsData? = null,
    var changeSource: String? = null,
    var changeSubSource: String? = null,
    var fromRetryPayment: Boolean = false
) : CartDataProvider.PaymentDataProvider {

    var paymentFlag: Boolean = false

    // Also hands the selected instrument to the current promo session, if there is one
    override fun setPaymentInstrument(paymentInstrument: PaymentInstrument) {
        // Only this method updates the promo session; assigning the public instrument property
        // directly leaves the session's instrument unchanged.
        instrument = paymentInstrument
        PromoCheckoutSession.getInstance()?.paymentInstrument = paymentInstrument
    }

    /**
     * Returns the same field as getSelectedPaymentType. Both are null while no instrument is set.
     */
    override fun getSelectedPaymentName(): String? {
        return instrument?.paymentMethodType
    }

    override fun getSelectedPaymentType(): String? {
        return instrument?.paymentMethodType
    }

    override fun getSelectedPaymentDisplayName(): String? {
        return instrument?.paymentMethodName
    }

    /**
     * Always zero; the instrument is not read here.
     */
    override fun getSelectedPaymentBalance(): Double {
        return 0.0
    }

    override fun getPaymentMethodId(): String? {
        return instrument?.paymentMethodId
    }

    /**
     * Like the other instrument getters, this is null until an instrument is set.
     */
    override fun getPaymentMethodTypeForPromo(): String? {
        return instrument?.paymentMethodTypeForPromo
    }

    override fun getPaymentMethodSubtitle(): String? {
        return instrument?.subtitle
    }

    override fun getPaymentMethodImageUrl(): String? {
        return instrument?.imageURL
    }

    override fun getPaymentMethodDisplayText(): String? {
        return instrument?.displayText
    }

    override fun getPaymentMethodChangeSource(): String? {
        return changeSource
    }

    override fun getPaymentMethodChangeSubSource(): String? {
        return changeSubSource
    }

    override fun isFromRetryPayment(): Boolean {
        return fromRetryPayment
    }

    /**
     * Stays null unless a caller sets it.
     */
    var paymentExtras: HashMap<String, String>? = null
}
