/*
 * Gson model of the chat window settings, holding only a retry-screen retry count that is null if
 * absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatWindowConfig(
    @Expose @SerializedName("retryScreenRetriesCount") val retryScreenRetriesCount: Int?
): Serializable
