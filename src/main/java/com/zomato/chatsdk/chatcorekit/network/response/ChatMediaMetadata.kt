package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "metadata" object of a document message: the file size in bytes, shown on the bubble.
 */
data class ChatMediaMetadata(
    @Expose @SerializedName("size") val size: Long?
) : Serializable
