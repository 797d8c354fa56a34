/*
 * Gson model for a location message with text content, latitude, longitude and a URL.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationMessageData constructor(
    @SerializedName("content") @Expose val content: String?,
    @SerializedName("latitude") @Expose val latitude: Double?,
    @SerializedName("longitude") @Expose val longitude: Double?,
    @SerializedName("url") @Expose val url : String?
) : Serializable {
    override fun toString(): String {
        return "LocationMessageData(content=$content, latitude=$latitude, longitude=$longitude, url=$url)"
    }
}
