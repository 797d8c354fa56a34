/*
 * Wraps the list of users who read a message, taken from the JSON key read.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Events(
    @SerializedName("read")
    @Expose
    val readUsers: List<EventUser>?) : Serializable
