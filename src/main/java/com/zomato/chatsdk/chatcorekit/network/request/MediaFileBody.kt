/*
 * Wraps a list of MediaFile entries as the "files" array of a JSON request body.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MediaFileBody(@Expose @SerializedName("files") val files: List<MediaFile>) : Serializable
