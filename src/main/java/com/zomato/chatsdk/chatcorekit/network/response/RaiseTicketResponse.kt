/*
 * Reply to raising a ticket: Gson maps the JSON conversation_id key to conversationId, which stays
 * null when the key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RaiseTicketResponse(
    @Expose
    @SerializedName("conversation_id")
    val conversationId: String?
) : Serializable
