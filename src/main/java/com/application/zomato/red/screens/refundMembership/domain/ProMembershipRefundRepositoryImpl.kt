/*
 * Backs the repository with RedApi, turning parameter maps into request bodies and requiring a
 * non-null reply from every call.
 */
package com.application.zomato.red.screens.refundMembership.domain

import com.application.zomato.red.network.RedApi
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRespone
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipPageResponse
import com.library.zomato.ordering.utils.OrderUtils

class ProMembershipRefundRepositoryImpl(private val service: RedApi) :  ProMembershipRefundRepository{
    override suspend fun fetchPage(paramMap: Map<String, String>?): RefundMembershipPageResponse {
        // A null paramMap leaves this map empty, so the request is still sent, just with no
        // fields.
        val map: HashMap<String, String> = HashMap()
        if (paramMap != null) {
            map.putAll(paramMap)
        }
        // The !! turns a null reply into a NullPointerException, which surfaces in the calling
        // coroutine.
        return service.fetchCancelMembershipPage(
                OrderUtils.toFormBuilder(map)
                        .build()
        )!!
    }

    override suspend fun cancelMembership(paramMap: HashMap<String, String>): CancelMembershipRespone {
        return service.cancelMembership(paramMap)!!
    }
}
