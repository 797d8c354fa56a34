/*
 * Wraps a single nullable text, which Gson writes and reads under the key text.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextMessageQueueData(
    @Expose
    @SerializedName("text")
    val text: String?
) : Serializable
