/*
 * Holds a nullable success flag and session info from a CSAT submit reply; a missing success key
 * leaves null, not false.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubmitCSATResponse(

    @SerializedName("success")
    @Expose
    val success: Boolean?,

    @SerializedName("sessionInfo")
    @Expose
    val sessionInfo: ChatSessionPubSubChannel?

) : Serializable
