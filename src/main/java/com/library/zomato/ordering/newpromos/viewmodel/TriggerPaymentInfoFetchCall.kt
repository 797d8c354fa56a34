package com.library.zomato.ordering.newpromos.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The background task of PromoFlowViewModel.triggerPaymentInfoFetchCall: shows the payment-flow
 * loader, fetches the payment info of the promo and hands the response (null on failure) to
 * processPaymentInfoResponse, which clears the loader again. It runs off the main thread, so the
 * view model posts every LiveData value.
 */
class TriggerPaymentInfoFetchCall(
    private val viewModel: PromoFlowViewModel,
    private val showGlobalLoader: Boolean,
    private val paymentPayload: String?,
    private val voucherCode: String,
    private val paymentAction: ActionItemData?,
    private val fallbackAction: ActionItemData?
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.updatePaymentFlowLoader(showGlobalLoader, true)
        val response = viewModel.repo.fetchPromoPaymentInfo(voucherCode, paymentPayload)
        viewModel.processPaymentInfoResponse(voucherCode, response, paymentAction, fallbackAction, showGlobalLoader)
    }
}
