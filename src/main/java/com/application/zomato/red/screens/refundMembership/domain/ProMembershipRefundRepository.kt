/*
 * A suspending data source with two calls: fetchPage loads page content from optional parameters,
 * and cancelMembership posts the cancellation fields and returns the reply.
 */
package com.application.zomato.red.screens.refundMembership.domain

import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRespone
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipPageResponse

interface ProMembershipRefundRepository {
    suspend fun fetchPage(paramMap : Map<String, String>?) : RefundMembershipPageResponse
    suspend fun cancelMembership(paramMap : HashMap<String,String>) : CancelMembershipRespone
}
