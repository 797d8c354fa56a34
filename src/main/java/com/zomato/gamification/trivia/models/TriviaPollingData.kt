/*
 * Describes how the trivia lobby polls: the interval, the API to call and a retry limit.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiActionData
import java.io.Serializable

/**
 * The key polling_time fills pollingInterval and api fills apiData. Every field is null when its
 * key is missing.
 */
data class TriviaPollingData(
    @SerializedName("polling_time")
    @Expose
    val pollingInterval: Long? = null,
    @SerializedName("api")
    @Expose
    val apiData: ApiActionData? = null,
    @SerializedName("max_retry_count")
    @Expose
    val maxRetryCount: Int? = null,
) : Serializable
