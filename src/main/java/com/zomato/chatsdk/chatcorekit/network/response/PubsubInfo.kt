/*
 * Describes one pub/sub subscription as a topic name and an integer qos, both nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PubsubInfo(
    @Expose @SerializedName("topic") val topic: String?,
    @Expose @SerializedName("qos") val qos: Int?
) : Serializable
