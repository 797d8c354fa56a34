/*
 * Implements the repo by turning each parameter map into a form request body with
 * OrderUtils.toFormBuilder and passing it to the matching API call, returning the response
 * unchanged.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.library.zomato.ordering.utils.OrderUtils

class PostOrderPaymentRepoImpl(
    val service: PostOrderPaymentApiService,
) : PostOrderPaymentRepo {

    override suspend fun submitPayment(params: HashMap<String, String>): PostOrderPaymentResponse {
        return service.submitPayment(OrderUtils.toFormBuilder(params).build())
    }

    override suspend fun fetchPaymentStatus(params: HashMap<String, String>): PostOrderPaymentStatusWrapper {
        return service.fetchPaymentStatus(OrderUtils.toFormBuilder(params).build())
    }
}
