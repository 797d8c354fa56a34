package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A video message: the same fields as ImageMessageData plus the video's duration, sent under
 * "videoAttributes" as completed uploads send it.
 */
data class VideoMessageData(
    @Expose @SerializedName("bucket") val bucket: String?,
    @Expose @SerializedName("caption") val caption: String?,
    @Expose @SerializedName("height") val height: Int?,
    @Expose @SerializedName("key") val key: String?,
    @Expose @SerializedName("width") val width: Int?,
    @Expose @SerializedName("url") val url: String?,
    @Expose @SerializedName("videoAttributes") val videoAttributes: AudioAttributes?
) : Serializable
