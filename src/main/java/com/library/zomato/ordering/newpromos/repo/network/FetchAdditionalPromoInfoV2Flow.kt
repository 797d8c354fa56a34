/*
 * Runs the V2 additional-info request inside a cold flow and emits the whole PromoResponse once,
 * or null when the wrapped call produces no data.
 */
package com.library.zomato.ordering.newpromos.repo.network

import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.library.zomato.ordering.newpromos.repo.model.PromoResponse
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun PromoServiceRepoImpl.fetchAdditionalPromoInfoV2Flow(voucherList: List<Voucher>): Flow<PromoResponse?> =
    flow {
        val apiResponse = safeApiCall { fetchAdditionalPromoInfoV2Response(voucherList) }.data

        emit(apiResponse)
    }
