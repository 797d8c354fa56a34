/*
 * Holds a bot conversation's messages and current state from JSON, and either is null when its key
 * is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BotConversationInfo(
        @Expose @SerializedName("messages")
        val messages: List<MessageBody>?,
        @Expose @SerializedName("currentState")
        val currentState: CurrentState?
) : Serializable
