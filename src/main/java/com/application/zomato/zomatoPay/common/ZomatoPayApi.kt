package com.application.zomato.zomatoPay.common

import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureStatus
import java.io.Serializable
import java.util.HashMap

/**
 * fetchPaymentStatus returns a Serializable result, which fits in a Bundle.
 */
interface ZomatoPayApi {
    suspend fun fetch(addressIdMap: HashMap<String, String>): PaymentFailureStatus
    suspend fun fetchPaymentStatus(addressIdMap: HashMap<String, String>): Serializable?
}
