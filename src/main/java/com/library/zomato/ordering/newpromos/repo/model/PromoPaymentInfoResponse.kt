/*
 * Wraps a promo payment reply as Gson reads it: status and message sit beside the nested payment
 * container found under the key response.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoPaymentInfoResponse(

    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("response")
    @Expose
    val paymentInfo: PromoPaymentInfoContainer? = null

): Serializable
