/*
 * Names one media file by its key and content type for a JSON request.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MediaFile(@Expose @SerializedName("key") val key: String, @Expose @SerializedName("contentType") val contentType: String) : Serializable{
    var mediaUri: String? = null
}
