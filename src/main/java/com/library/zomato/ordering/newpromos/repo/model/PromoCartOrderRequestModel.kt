/*
 * Wraps an order, a phone string and payment info into one Gson-mapped request body.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.Order
import java.io.Serializable

/**
 * Only paymentInfo is a var, so it can be replaced on an existing instance while the order and
 * phone stay fixed.
 */
data class PromoCartOrderRequestModel(
        @Expose
        @SerializedName("order")
        val order: Order? = null,

        @Expose
        @SerializedName("phone")
        val phone: String? = null,

        @Expose
        @SerializedName("payment_info")
        var paymentInfo: PromoCartPaymentInfo? = null) : Serializable
