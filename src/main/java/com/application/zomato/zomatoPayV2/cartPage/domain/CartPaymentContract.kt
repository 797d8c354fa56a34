package com.application.zomato.zomatoPayV2.cartPage.domain

import com.application.zomato.zomatoPay.common.ZomatoPayPaymentConfirmationResponse
import java.io.Serializable

/**
 * Maps here allow null values, unlike the fetcher maps, which take non-null strings only.
 */
interface CartPaymentContract {
    fun onInitData(data: HashMap<String, String?>)
    fun getInitModel(): HashMap<String, String?>?
    fun getResId(): Int
    fun getPageName(): String
    suspend fun fetchPaymentStatus(): ZomatoPayPaymentConfirmationResponse?
    suspend fun processPayment(queryParams: HashMap<String, String?>): Serializable
}
