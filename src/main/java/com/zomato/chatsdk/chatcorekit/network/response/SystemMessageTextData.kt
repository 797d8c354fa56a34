/*
 * Wraps one optional string, content, for a system message, which Gson fills from the "content"
 * key.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SystemMessageTextData(
        @Expose @SerializedName("content") val content: String?): Serializable
