/*
 * Names a message for a blue tick by conversation id and internal message id, read from the
 * conversationID and internalMessageID keys.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlueTickMessage(
        @Expose @SerializedName("conversationID")
        val conversationId: String?,
        @Expose @SerializedName("internalMessageID")
        val internalMessageId: String?
) : Serializable
