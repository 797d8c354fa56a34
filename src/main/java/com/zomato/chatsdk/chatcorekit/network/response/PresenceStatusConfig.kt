/*
 * Maps the JSON keys offline and online to two nullable integers, which stay null when missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PresenceStatusConfig(
    @Expose @SerializedName("offline") val offline: Int?,
    @Expose @SerializedName("online") val online: Int?,
) : Serializable
