/*
 * Implements the fetcher over a single service. Each call turns its param map into a form body
 * with toFormBuilder and forwards it. The cart page request also carries the locale params. The
 * payment status call returns only the response field of the status reply. Nothing here catches
 * errors, so service exceptions reach the caller, and the cart repository turns them into error
 * resources.
 */
package com.application.zomato.zomatoPayV3.network

import com.application.zomato.zomatoPay.common.ZomatoPayPaymentConfirmationResponse
import com.application.zomato.zomatoPayV3.ZomatoPayV3Api
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.ordering.utils.toFormBuilder
import com.zomato.loginkit.common.LocaleUtils
import java.io.Serializable

class ZomatoPayV3FetcherImpl(private val service: ZomatoPayV3Api) : ZomatoPayV3Fetcher {
    override suspend fun fetch(params: HashMap<String, String>) = service.makePayment(params.toFormBuilder().build())

    override suspend fun fetchPaymentStatus(params: HashMap<String, String>): Serializable? {
        return service.fetchTransactionStatus(params.toFormBuilder().build()).response
    }

    override suspend fun fetchCart(params: HashMap<String, String>): ZomatoPayV3CartPageResponse? {
        return service.fetchCartPage(
            params.toFormBuilder().build(),
            LocaleUtils.getLocaleParams()
        )
    }

    override suspend fun fetchPaymentConfirmationDialogData(params: HashMap<String, String>): ZomatoPayPaymentConfirmationResponse {
        return service.fetchPaymentConfirmationDialog(params.toFormBuilder().build())
    }
}
