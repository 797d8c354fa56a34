/*
 * Wraps an error reply read by Gson: a status string, a numeric code and the nested backend error
 * body, each null when absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChatCoreBaseErrorResponse(
    @Expose @SerializedName("status")
    val status: String?,
    @Expose @SerializedName("code")
    val code: Int?,
    @Expose @SerializedName("backendErrorResponse")
    val backendErrorResponse: BaseErrorResponse?
): Serializable
