/*
 * Records one user in a chat event: client id, user id and a timestamp, each null when its JSON
 * key is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventUser(
    @SerializedName("clientId")
    @Expose
    val clientId: Int?,
    @SerializedName("userId")
    @Expose
    val userId: String?,
    @SerializedName("timestamp")
    @Expose
    val timestamp: Long?
    ): Serializable
