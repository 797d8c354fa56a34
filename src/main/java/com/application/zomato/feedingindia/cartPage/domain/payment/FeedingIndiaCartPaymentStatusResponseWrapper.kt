/*
 * Gson model that wraps the payment status payload found under the "response" key.
 */
package com.application.zomato.feedingindia.cartPage.domain.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedingIndiaCartPaymentStatusResponseWrapper(
    @Expose
    @SerializedName("response")
    val response: FeedingIndiaCartPaymentStatusResponse?
) : Serializable
