/*
 * Suspending source that submits a payment or fetches its status from string parameters.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

interface PostOrderPaymentRepo {
    suspend fun submitPayment(params: HashMap<String, String>): PostOrderPaymentResponse
    suspend fun fetchPaymentStatus(params: HashMap<String, String>): PostOrderPaymentStatusWrapper
}
