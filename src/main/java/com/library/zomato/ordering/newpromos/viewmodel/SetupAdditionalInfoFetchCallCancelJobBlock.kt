/*
 * Waits for a timeout, cancels the additional-info fetch job if it is still active, then processes
 * the vouchers with a null result.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import com.library.zomato.ordering.newpromos.repo.model.Voucher
import kotlinx.coroutines.delay

suspend fun PromoFlowViewModel.setupAdditionalInfoFetchCallCancelJob(currentRequestList: List<Voucher>) {
    // The configured timeout is in seconds; delay() takes milliseconds
    val requestTimeout = promoAdditionalInfoFetchConfig?.requestTimeout?.let {
        // For example, a configured 5 becomes 5000 ms; a null config or timeout uses
        // REQUEST_TIMEOUT_DEFAULT_VALUE instead.
        it * 1000L
    } ?: REQUEST_TIMEOUT_DEFAULT_VALUE

    delay(requestTimeout)
    if (additionalInfoFetchJob?.isActive == true) {
        additionalInfoFetchJob?.cancel()
    }

    // Runs whether or not the job was cancelled, so a null result is processed even after a
    // finished fetch.
    processAdditionalInfoResponse(currentRequestList, null)
}
