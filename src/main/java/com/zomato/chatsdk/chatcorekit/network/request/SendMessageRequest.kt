package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One user message sent to user/users/sendMessage. A plain text message leaves message_type at
 * "text_message"; a location message sets "location" and its coordinates.
 */
data class SendMessageRequest(
    @SerializedName("conversationId") @Expose val conversationId: String,
    @SerializedName("text") @Expose val text: String,
    @SerializedName("messageId") @Expose val messageId: String,
    @SerializedName("replyMessage") @Expose val replyMessage: ParentMessageRequest?,
    @SerializedName("message_type") @Expose val message_type: String = "text_message",
    @SerializedName("latitude") @Expose val latitude: Double? = null,
    @SerializedName("longitude") @Expose val longitude: Double? = null,
    @SerializedName("pill_id") @Expose val pill_id: Int? = null
) : Serializable
