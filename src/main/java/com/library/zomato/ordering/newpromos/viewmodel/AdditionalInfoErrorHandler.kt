/*
 * Logs a failed additional-info fetch to CrashReporter, then passes the same vouchers with a null
 * result to processAdditionalInfoResponse.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.zomato.commons.logging.CrashReporter

fun PromoFlowViewModel.onAdditionalInfoError(currentRequestList: List<Voucher>, e: Throwable) {
    CrashReporter.logException(e)
    processAdditionalInfoResponse(currentRequestList, null)
}
