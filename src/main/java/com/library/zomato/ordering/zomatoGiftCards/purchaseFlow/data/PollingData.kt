/*
 * Retry count and interval for polling, read from JSON. Both are nullable, so callers must supply
 * their own defaults.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PollingData(@SerializedName("retry_count") @Expose val retryCount: Int?,
                       @SerializedName("interval") @Expose val interval: Int?) : Serializable
