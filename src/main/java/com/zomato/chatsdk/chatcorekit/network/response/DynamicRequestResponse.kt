/*
 * Carries the server reply to a dynamic request: a success flag plus messages, actions and session
 * channel info, all nullable when keys are absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Property session is filled from the JSON key sessionInfo.
 */
data class DynamicRequestResponse(
    @SerializedName("success")
    @Expose
    val success: Boolean?,
    @SerializedName("messages")
    @Expose
    val messages: List<MessageBody>?,
    @SerializedName("actions")
    @Expose
    val actions: List<ChatBaseAction>?,
    @SerializedName("sessionInfo")
    @Expose
    val session: ChatSessionPubSubChannel?
): Serializable
