package com.application.zomato.zomatoPayV2.cartPage.domain

import com.application.zomato.zomatoPay.common.ZomatoPayPaymentConfirmationResponse
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2CartPageData

/**
 * The cart page's repository as the view model uses it. Maps hold non-null strings, as the fetcher
 * maps do.
 */
interface CartPaymentContract {
    fun submitFirstTimeVisitFeedback(data: HashMap<String, String>)
    fun getInitModel(): HashMap<String, String>?
    fun getResId(): Int
    fun getPostBackParams(): String?
    suspend fun fetchPaymentStatus(): ZomatoPayPaymentConfirmationResponse?
    suspend fun processPayment(queryParams: HashMap<String, String>): ZomatoPayV2CartPageData
}
