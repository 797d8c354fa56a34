package com.application.zomato.zomatoPayV2.cartPage.domain

import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2CartPageData
import com.application.zomato.zomatoPay.common.ZomatoPayPaymentConfirmationResponse
import com.application.zomato.zomatoPay.common.ZomatoPayApi

/**
 * Adds cart, payment submit and payment result calls to the generic fetch and fetchPaymentStatus of
 * ZomatoPayApi.
 */
interface ZomatoPayV2CartFetcher : ZomatoPayApi {
    suspend fun fetchCart(map: HashMap<String, String>): ZomatoPayV2CartPageData
    suspend fun submitPayment(map: HashMap<String, String>)
    suspend fun fetchPaymentResult(map: HashMap<String, String>): ZomatoPayPaymentConfirmationResponse?
}
