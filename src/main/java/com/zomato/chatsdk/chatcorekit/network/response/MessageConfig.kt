/*
 * Carries chat message and polling settings parsed by Gson from JSON; every field is nullable, so
 * a key missing from the payload leaves its field null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Property names need not match keys: oldMessagesKeepTime fills messageKeepTime and
 * defaultRetryCount fills defaultPollingRetryCount.
 */
data class MessageConfig (
    @Expose @SerializedName("oldMessagesKeepTime") val messageKeepTime: Int?,
    @Expose @SerializedName("enableGetMessageApiPolling") val enableGetMessageApiPolling: Boolean?,
    @Expose @SerializedName("defaultRetryCount") val defaultPollingRetryCount: Int?,
    @Expose @SerializedName("defaultPollingTimeInterval") val defaultPollingTimeInterval: Long?,
    @Expose @SerializedName("defaultFixedDelayPollingInitiationTime") val defaultFixedDelayPollingInitiationTime: Long?,
    @Expose @SerializedName("defaultRandomDelayInPollingInitiationTime") val defaultRandomDelayInPollingInitiationTime: Long?,
    @Expose @SerializedName("initial_send_message_delay") val initialSendMessageDelay: Long?,
)
