/*
 * Implements the cart fetcher over ZomatoPayV2Api. Each call turns its map into a form body with
 * OrderUtils.toFormBuilder and sends it. Nothing here catches errors, so any exception from the
 * service reaches the caller.
 */
package com.application.zomato.zomatoPayV2.cartPage.domain

import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2CartPageData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureStatus
import com.application.zomato.zomatoPay.common.ZomatoPayPaymentConfirmationResponse
import com.application.zomato.zomatoPayV2.ZomatoPayV2Api
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.network.utils.NetworkUtils
import java.io.Serializable

class ZomatoPayV2CartFetcherImpl(private val service: ZomatoPayV2Api) : ZomatoPayV2CartFetcher {
    override suspend fun fetchCart(map: HashMap<String, String>): ZomatoPayV2CartPageData {
        // Only the cart call also sends the locale parameters.
        return service.restaurant(OrderUtils.toFormBuilder(map).build(), NetworkUtils.getLocaleParams())
    }

    override suspend fun fetch(map: HashMap<String, String>): PaymentFailureStatus {
        return service.makePayment(OrderUtils.toFormBuilder(map).build())
    }

    override suspend fun fetchPaymentStatus(map: HashMap<String, String>): Serializable? {
        // The status call's wrapper is unwrapped, and only its response field is returned,
        // possibly null.
        val result = service.transactionStatus(OrderUtils.toFormBuilder(map).build())
        return result.response
    }

    override suspend fun submitPayment(map: HashMap<String, String>) {
        // Posts to firstTimeResVisitState and ignores whatever that call returns.
        service.firstTimeResVisitState(OrderUtils.toFormBuilder(map).build())
    }

    override suspend fun fetchPaymentResult(map: HashMap<String, String>): ZomatoPayPaymentConfirmationResponse? {
        return service.paymentConfirmationDialog(OrderUtils.toFormBuilder(map).build())
    }
}
