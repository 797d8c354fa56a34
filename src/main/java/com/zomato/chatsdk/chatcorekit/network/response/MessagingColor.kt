/*
 * Groups message colors by kind: one for system messages and one bubble type used separately for
 * incoming and outgoing messages.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each group is null when its key is absent.
 */
data class MessagingColor(
    @Expose @SerializedName("systemMessage") val systemMessage: SystemMessageColor?,
    @Expose @SerializedName("incomingMessage") val incomingMessage: MessageBubbleColor?,
    @Expose @SerializedName("outgoingMessage") val outgoingMessage: MessageBubbleColor?
) : Serializable
