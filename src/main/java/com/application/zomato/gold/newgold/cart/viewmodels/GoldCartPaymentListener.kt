/*
 * Applies payment-kit instrument callbacks to a GoldCartViewModel. Both callbacks end by clearing
 * isCartValid and posting false to loaderLiveData. A success also stores the chosen instrument.
 * Only while the cart is still valid does it track the page and then either open payment selection
 * or fetch voucher details.
 */
package com.application.zomato.gold.newgold.cart.viewmodels

import com.application.zomato.gold.newgold.cart.models.GoldCartData
import payments.zomato.commons.model.PaymentInstrumentData
import payments.zomato.commons.paymentkitutils.PaymentCallback

class GoldCartPaymentListener(val viewModel: GoldCartViewModel, val data: GoldCartData): PaymentCallback {
    override fun onStart() {}

    override fun onFailure() {
        viewModel.isCartValid = false
        viewModel.loaderLiveData.postValue(false)
        viewModel.showError(300)
    }

    override fun onSuccess(instrumentData: PaymentInstrumentData) {
        viewModel.cartData.paymentInstrument = instrumentData.paymentInstrument

        // isCartValid is cleared at the end of both callbacks, so this branch runs once per
        // validation; a repeated success only updates the instrument.
        if (viewModel.isCartValid) {
            viewModel.trackPageSuccess(data.response, viewModel.cartData.paymentInstrument?.paymentMethodType ?: "")

            val voucherPaymentInfo = viewModel.cartData.voucherPaymentInfo
            if (voucherPaymentInfo != null) {
                // Payment selection opens only when the flag is exactly true and SDK data is
                // present; otherwise nothing happens for a present voucherPaymentInfo.
                if (voucherPaymentInfo.shouldStartPaymentSelection == true
                    && voucherPaymentInfo.paymentSdkData != null) {
                    viewModel.cartData.label = voucherPaymentInfo.paymentSdkData!!
                    viewModel.paymentSelectionLiveData.postValue(true)
                    viewModel.cartData.toastData = voucherPaymentInfo.toastData
                }
            } else if(viewModel.cartData.paymentCode != null){
                viewModel.fetchVoucherDetails()
            }
        }

        // This check runs whatever the validity, so a success with no payment selection to show
        // still ends in showError(300).
        if(!viewModel.shouldShowPaymentSelection()){
            viewModel.showError(300)
        }
        viewModel.isCartValid = false
        viewModel.loaderLiveData.postValue(false)
    }
}
