/*
 * Gson model for a reply carrying a success flag and an image URL, both null when their JSON keys
 * are absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationImageResponse constructor(
    @SerializedName("success") @Expose val success: Boolean?,
    @SerializedName("url") @Expose val url : String?
) : Serializable {
    override fun toString(): String {
        return "LocationImageResponse(success=$success, url=$url)"
    }
}
