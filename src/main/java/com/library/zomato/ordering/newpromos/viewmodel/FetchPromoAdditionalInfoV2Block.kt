/*
 * Collects the repository's V2 additional-info flow, sending each response to
 * onAdditionalInfoV2Collect and upstream errors to onAdditionalInfoV2Error.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import com.library.zomato.ordering.newpromos.repo.model.Voucher
import kotlinx.coroutines.flow.catch

suspend fun PromoFlowViewModel.fetchPromoAdditionalInfoV2(currentRequestList: List<Voucher>) {
    // An empty list returns at once, so the repository is not called.
    if (currentRequestList.isEmpty()) {
        return
    }

    repo.fetchAdditionalPromoInfoV2(currentRequestList)
        .catch { onAdditionalInfoV2Error(currentRequestList, it) }
        .collect { onAdditionalInfoV2Collect(currentRequestList, it) }
}
