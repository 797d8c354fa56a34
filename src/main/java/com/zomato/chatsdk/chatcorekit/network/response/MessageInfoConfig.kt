/*
 * Reads JSON key enabled into isEnabled, which is null, not false, when absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessageInfoConfig(
    @Expose @SerializedName("enabled")
    val isEnabled: Boolean?
) : Serializable
