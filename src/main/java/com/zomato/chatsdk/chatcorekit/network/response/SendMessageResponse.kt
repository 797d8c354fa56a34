/*
 * Describes the server's reply to sending a message: a success flag, an internal message id, the
 * session, a timestamp and the message body, each nullable and filled by Gson from its JSON key.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key sessionInfo is read into the property named session, so renaming the key or the
 * annotation on either side breaks the mapping.
 */
data class SendMessageResponse(
                               @SerializedName("success")
                               @Expose
                               val success: Boolean?,
                               @SerializedName("internalMessageId")
                               @Expose
                               val internalMessageId: String?,
                               @SerializedName("sessionInfo")
                               @Expose
                               val session: ChatSessionPubSubChannel?,
                               @SerializedName("timestamp")
                               @Expose
                               val timestamp: Long?,
                               @SerializedName("message")
                               @Expose
                               val message: MessageBody?): Serializable
