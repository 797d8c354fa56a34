/*
 * Collects the repository's additional-info flow for a voucher list, sending each value to
 * onAdditionalInfoCollect and upstream errors to onAdditionalInfoError.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import com.library.zomato.ordering.newpromos.repo.model.Voucher
import kotlinx.coroutines.flow.catch

suspend fun PromoFlowViewModel.fetchPromoAdditionalInfo(currentRequestList: List<Voucher>) {
    // An empty list returns at once, so the repository is not called.
    if (currentRequestList.isEmpty()) {
        return
    }

    repo.fetchAdditionalPromoInfo(currentRequestList)
        .catch { onAdditionalInfoError(currentRequestList, it) }
        .collect { onAdditionalInfoCollect(currentRequestList, it) }
}
