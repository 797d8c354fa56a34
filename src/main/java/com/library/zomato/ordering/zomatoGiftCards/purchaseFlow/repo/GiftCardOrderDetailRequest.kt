/*
 * Request body naming an order. fetchOrderDetails leaves retryCount null, while fetchOrderSummary
 * sends the given count or 0.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftCardOrderDetailRequest(@SerializedName("order_id") @Expose val orderId: String?,
                                      @SerializedName("retry_count")  @Expose  val retryCount: Int? = null)
    : Serializable
