package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Typing indicator settings; throttles in milliseconds. Missing keys leave ChatSdkConfig's defaults.
 */
data class TypingIndicatorConfig(
    @Expose @SerializedName("typingFeatureEnabled") val typingFeatureEnabled: Boolean?,
    @Expose @SerializedName("typingFeatureSubscriptionThrottle") val typingFeatureSubscriptionThrottle: Long?,
    @Expose @SerializedName("typingFeaturePublishingThrottle") val typingFeaturePublishingThrottle: Long?
) : Serializable
