/*
 * Splits a presence block into its pub/sub topic settings and current status; the JSON key
 * presencePubsubConfig fills presencePubsubInfo.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Presence(
    @Expose @SerializedName("presencePubsubConfig") val presencePubsubInfo: PubsubInfo?,
    @Expose @SerializedName("currentStatus") val currentStatus: PresenceCurrentStatus?,
) : Serializable
