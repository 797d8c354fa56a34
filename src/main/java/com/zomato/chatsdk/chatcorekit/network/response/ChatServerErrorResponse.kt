/*
 * Server error body parsed by Gson into code, message and productMessage, each nullable and read
 * from the JSON key of the same name.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatServerErrorResponse(
    @SerializedName("code")
    @Expose
    val code: String?,

    @SerializedName("message")
    @Expose
    val message: String?,

    @SerializedName("productMessage")
    @Expose
    val productMessage: String?
) : Serializable
