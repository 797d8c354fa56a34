/*
 * Gson model of an order-status reply. It holds a refresh interval, a timestamp, a transaction id
 * and a status string, each read from the snake_case JSON key named beside it.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GenericOrderStatusResponse(
    @Expose @SerializedName("refresh_interval")val refreshInterval: Long,
    @Expose @SerializedName("timestamp")val timestamp: Long,
    @Expose @SerializedName("txn_id")val transactionId: String,
    @Expose @SerializedName("status")val status: String,
) : Serializable
