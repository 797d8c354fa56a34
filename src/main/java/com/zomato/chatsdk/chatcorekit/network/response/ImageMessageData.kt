/*
 * Describes an image inside a chat message as parsed by Gson: bucket and key strings, a URL, a
 * caption and pixel width and height.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Width and height are nullable Ints, so code that sizes the image must handle their absence.
 */
data class ImageMessageData(
    @Expose @SerializedName("bucket") val bucket: String?,
    @Expose @SerializedName("caption") val caption: String?,
    @Expose @SerializedName("height") val height: Int?,
    @Expose @SerializedName("key") val key: String?,
    @Expose @SerializedName("width") val width: Int?,
    @Expose @SerializedName("url") val url: String?
) : Serializable
