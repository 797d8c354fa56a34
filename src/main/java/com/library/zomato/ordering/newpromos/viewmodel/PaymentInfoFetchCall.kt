package com.library.zomato.ordering.newpromos.viewmodel

import androidx.lifecycle.viewModelScope
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.launch

/**
 * Triggers the call to fetch payment flow config info from the promo API
 * when a payment handler is enabled; otherwise sends the selected promo back.
 */
internal fun PromoFlowViewModel.triggerPaymentInfoFetchCall(
    isTypedPromo: Boolean,
    promoCode: String,
    url: String?,
    successAction: ActionItemData?,
    failureAction: ActionItemData?
) {
    // A null handler counts as disabled, so the else branch also covers a missing handler.
    if (paymentHandler?.isEnabled == true) {
        updatePaymentFlowLoader(isTypedPromo, true)
        // If the fetch throws, exceptionCatcher handles it and processPaymentInfoResponse is not
        // called.
        viewModelScope.launch(exceptionCatcher) {
            val payMethodResponse = repo.fetchPromoPaymentInfo(url, promoCode)
            processPaymentInfoResponse(
                promoCode,
                payMethodResponse,
                successAction,
                failureAction,
                isTypedPromo
            )
        }
    } else {
        // With no enabled handler the promo goes back at once, with no fetch and no loader.
        sendSelectedPromoInfoBack(
            voucherCode = promoCode,
            isAutoApplied = isTypedPromo
        )
    }
}
