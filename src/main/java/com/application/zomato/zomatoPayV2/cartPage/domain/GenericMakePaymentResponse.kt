/*
 * Holds the parsed reply of a make-payment request, with every field nullable. Implementing
 * Serializable lets the object go through Java serialization, which also requires BlockerData to
 * be serializable.
 */
package com.application.zomato.zomatoPayV2.cartPage.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.BlockerData
import java.io.Serializable

data class GenericMakePaymentResponse(
        @Expose
        @SerializedName("status")
        val status: String?,
        @Expose
        @SerializedName("message")
        val message: String?,
        @Expose
        @SerializedName("order_id")
        val orderID: String?,
        @Expose
        @SerializedName("payments_hash")
        val paymentHash: String?,
        @Expose
        @SerializedName("blocker_data")
        val blockerData: BlockerData?
) : Serializable
