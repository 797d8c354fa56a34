/*
 * Wraps the additional-info request in a cold flow that emits the response's voucher list once, or
 * null when the wrapped call yields no data.
 */
package com.library.zomato.ordering.newpromos.repo.network

import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun PromoServiceRepoImpl.fetchAdditionalPromoInfoFlow(voucherList: List<Voucher>): Flow<List<Voucher>?> =
    flow {
        val response = safeApiCall { fetchAdditionalPromoInfoResponse(voucherList) }.data
        emit(response?.vouchers)
    }
