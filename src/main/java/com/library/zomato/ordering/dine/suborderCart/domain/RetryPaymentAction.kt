/*
 * When invoked, it posts the processing-payment text to paymentStatusLD, using an empty string if
 * any link is null, and then asks paymentHelper to retry the payment.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

internal class RetryPaymentAction(
    private val viewModel: DineSuborderCartViewModelImpl
) : (() -> Unit) {
    override fun invoke() {
        viewModel.pageData?.paymentSdkData?.processingPaymentText.orEmpty().also { processingText ->
            viewModel.paymentStatusLD.postValue(processingText)
        }
        viewModel.paymentHelper.retryPayment()
    }
}
