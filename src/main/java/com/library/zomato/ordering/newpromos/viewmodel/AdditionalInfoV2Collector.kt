/*
 * The V2 collector hands the requested vouchers and a PromoResponse, which may be null, on to
 * processAdditionalInfoResponseV2.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import com.library.zomato.ordering.newpromos.repo.model.PromoResponse
import com.library.zomato.ordering.newpromos.repo.model.Voucher

fun PromoFlowViewModel.onAdditionalInfoV2Collect(currentRequestList: List<Voucher>, value: PromoResponse?) {
    processAdditionalInfoResponseV2(currentRequestList, value)
}
