/*
 * Gson model holding the body found under the JSON key "response"; the field is null when that key
 * is absent.
 */
package com.application.zomato.zomatoPayV2.cartPage.domain.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentStatusResponseWrapper(
    @Expose
    @SerializedName("response")
    val response: com.application.zomato.zomatoPayV2.cartPage.domain.payment.ZomatoPayV2PaymentStatusResponse? = null
)
