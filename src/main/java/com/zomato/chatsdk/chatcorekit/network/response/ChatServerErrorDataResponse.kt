/*
 * Carries the ChatSessionPubSubChannel from an error payload's "session" key, or null when that
 * key is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatServerErrorDataResponse (
    @SerializedName("session")
    @Expose
    val session: ChatSessionPubSubChannel?
): Serializable
