/*
 * Receives the payment kit's instrument result and posts it to the view model as
 * SelectedPaymentInformation together with the post-fetch action given at construction. A failure
 * posts a network error message instead, and onStart does nothing.
 */
package com.daldelia.quickdelivery.common.payments.viewModel

import com.daldelia.quickdelivery.ui.base.payments.models.PostFetchDefaultAction
import com.daldelia.quickdelivery.ui.base.payments.models.SelectedPaymentInformation
import payments.zomato.commons.model.PaymentInstrumentData
import payments.zomato.commons.paymentkitutils.PaymentCallback

class PaymentsInfoCallback(
    val model: PaymentsHelperBaseViewModel,
    val action: PostFetchDefaultAction
) : PaymentCallback {
    override fun onSuccess(instrumentData: PaymentInstrumentData) {
        var data = instrumentData
        // When the kit returns no instrument, the default instrument currently held in
        // paymentModel is used instead, and the returned credits choice and credits info are kept.
        // If paymentModel or its default information is null, the instrument stays null.
        if (instrumentData.paymentInstrument == null) {
            val useCredits = instrumentData.isCreditsSelected
            val creditsInfo = instrumentData.zomatoCreditsInfo

            val paymentInfo = model.paymentModel.value
            val defaultPaymentInfo = paymentInfo?.defaultPaymentInformation
            val defaultInstrument = if (paymentInfo == null || defaultPaymentInfo == null) {
                null
            } else {
                defaultPaymentInfo.paymentInstrument
            }
            data = PaymentInstrumentData(defaultInstrument, creditsInfo, useCredits)
        }
        model.paymentModel.postValue(SelectedPaymentInformation(data, action))
    }

    override fun onFailure() {
        model.errorMessage.postValue(String("Network error".toCharArray()))
    }

    override fun onStart() {
        /* no-op */
    }

}
