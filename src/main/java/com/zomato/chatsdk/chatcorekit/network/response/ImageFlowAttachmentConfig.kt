/*
 * Carries Gson-parsed image attachment settings: compression ratio, auto download, selection count
 * and maximum dimension. Each setting stays null when its key is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ImageFlowAttachmentConfig(
    @Expose @SerializedName("compressionRatio") val compressionRatio: Int?,
    @Expose @SerializedName("autoDownloadEnabled") val autoDownloadEnabled: Boolean?,
    @Expose @SerializedName("maxSelectable") val maxSelectable: Int?,
    @Expose @SerializedName("maxDimen") val maxDimen: Int?,
) : Serializable
