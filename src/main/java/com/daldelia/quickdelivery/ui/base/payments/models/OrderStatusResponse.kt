/*
 * Models an order-status JSON reply made of transaction id, status and deeplink strings plus a
 * Long refresh interval and timestamp, all declared non-null and Serializable.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderStatusResponse(
    @Expose @SerializedName("refresh_interval") val refreshInterval: Long,
    @Expose @SerializedName("timestamp") val timestamp: Long,
    @Expose @SerializedName("transaction_id") val transactionId: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("deeplink") val deeplink: String
) : Serializable
