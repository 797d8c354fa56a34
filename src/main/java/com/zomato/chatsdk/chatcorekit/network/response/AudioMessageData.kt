/*
 * Carries an audio message's stored location (bucket and key), its url, caption, dimensions and
 * AudioAttributes as parsed by Gson. Every property is nullable, so any JSON key may be missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AudioMessageData(
    @Expose @SerializedName("bucket")
    val bucket: String?,
    @Expose @SerializedName("caption")
    val caption: String?,
    @Expose @SerializedName("height")
    val height: Int?,
    @Expose @SerializedName("key")
    val key: String?,
    @Expose @SerializedName("width")
    val width: Int?,
    @Expose @SerializedName("url")
    val url: String?,
    @Expose @SerializedName("audioAttributes")
    val audioAttributes: AudioAttributes?
) : Serializable
