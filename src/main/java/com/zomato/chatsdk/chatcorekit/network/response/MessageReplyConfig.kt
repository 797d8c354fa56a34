/*
 * Wraps one nullable flag, read from the JSON key enabled, that says whether message replies are
 * on.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessageReplyConfig(
    @Expose @SerializedName("enabled") val isEnabled: Boolean?
): Serializable
