/*
 * Holds the request body for a gift card payment status check; Gson serializes each exposed field
 * under the snake_case key shown.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field has a default, so omitted strings are empty and retryCount is 5; paymetnMethodName
 * is serialized as payment_method_name.
 */
data class GiftCartPaymentStatusRequest(
    @SerializedName("order_id") @Expose val orderID: String? = "",
    @SerializedName("service_type") @Expose val serviceType: String? = "",
    @SerializedName("retry_count") @Expose val retryCount: Int? = 5,
    @SerializedName("message") @Expose val message: String? = "",
    @SerializedName("payment_method_name") @Expose val paymetnMethodName: String? = ""
) : Serializable
