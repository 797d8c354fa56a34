package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One file of a completed upload, as the message it became.
 */
data class UploadedFileResponse(
    @Expose @SerializedName("success") val success: Boolean?,
    @Expose @SerializedName("internalMessageId") val internalMessageId: String?,
    @Expose @SerializedName("timestamp") val timestamp: Long?,
    @Expose @SerializedName("message") val message: MessageBody?
) : Serializable
