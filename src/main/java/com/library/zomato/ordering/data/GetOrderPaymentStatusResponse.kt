/*
 * Gson wrapper whose one nullable field holds the payment status read from the response key.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetOrderPaymentStatusResponse(
    @SerializedName("response")
    @Expose
    val response: GetOrderStatusPayment?
)
