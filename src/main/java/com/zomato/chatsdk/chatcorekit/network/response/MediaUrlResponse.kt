/*
 * Carries a Gson-parsed reply of a success flag, URL and session channel, read only through the
 * getters; each may be null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MediaUrlResponse constructor(
    @field:Expose @field:SerializedName("success") private val success: Boolean?,
    private @field:Expose @field:SerializedName("url") val url: String?,
    private @field:Expose @field:SerializedName("sessionInfo") val session: ChatSessionPubSubChannel?
) : Serializable {
    /**
     * The JSON key for this field is sessionInfo, not session.
     */
    fun getSession(): ChatSessionPubSubChannel? {
        return session
    }

    fun getSuccess(): Boolean? {
        return success
    }

    fun getUrl(): String? {
        return url
    }

}
