/*
 * Hands a successful additional-info result, which may be null, and the requested vouchers to
 * processAdditionalInfoResponse.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import com.library.zomato.ordering.newpromos.repo.model.Voucher

fun PromoFlowViewModel.onAdditionalInfoCollect(currentRequestList: List<Voucher>, value: List<Voucher>?) {
    processAdditionalInfoResponse(currentRequestList, value)
}
