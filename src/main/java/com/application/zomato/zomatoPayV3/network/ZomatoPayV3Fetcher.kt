/*
 * Adds to the shared pay API the two calls the cart repository needs: a cart page fetch that may
 * return null and a confirmation dialog fetch.
 */
package com.application.zomato.zomatoPayV3.network

import com.application.zomato.zomatoPay.common.ZomatoPayPaymentConfirmationResponse
import com.application.zomato.zomatoPay.common.ZomatoPayApi
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse

interface ZomatoPayV3Fetcher : ZomatoPayApi {
    suspend fun fetchCart(params: HashMap<String, String>): ZomatoPayV3CartPageResponse?
    suspend fun fetchPaymentConfirmationDialogData(params: HashMap<String, String>): ZomatoPayPaymentConfirmationResponse
}
