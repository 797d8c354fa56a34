/*
 * Logs a failed V2 additional-info fetch to CrashReporter, then passes the same vouchers with a
 * null response to processAdditionalInfoResponseV2.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.zomato.commons.logging.CrashReporter

fun PromoFlowViewModel.onAdditionalInfoV2Error(currentRequestList: List<Voucher>, e: Throwable) {
    CrashReporter.logException(e)
    processAdditionalInfoResponseV2(currentRequestList, null)
}
