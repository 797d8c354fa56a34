/*
 * Feeds payment-SDK events into the pay-bill view model: a result stores the returned instrument
 * as selected, a result or a status refresh rebuilds the cart button from the selected instrument,
 * and onStart shows a shimmer button.
 */
package com.zomato.library.editiontsp.paybill

import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.commons.model.PaymentInstrumentData
import payments.zomato.commons.paymentkitutils.PaymentCallback

class EditionPayBillPaymentCallback(val viewModel: EditionPayBillViewModelImpl) : PaymentCallback {

    override fun onPaymentResult(paymentInstrumentData: PaymentInstrumentData?) {
        // A null result keeps the previously selected instrument, but the button is still rebuilt
        // from it.
        paymentInstrumentData?.let { viewModel.state.paymentData.selectedInstrument = it.instrument }
        viewModel.updateCartButton(viewModel.state.paymentData.selectedInstrument)
    }

    override fun onPaymentStatusRefresh() {
        viewModel.updateCartButton(viewModel.state.paymentData.selectedInstrument)
    }

    override fun onStart() {
        viewModel.cartButtonLiveData.postValue(GenericCartButton.CartButtonData().apply {
            showShimmer = true
        })
    }

}
