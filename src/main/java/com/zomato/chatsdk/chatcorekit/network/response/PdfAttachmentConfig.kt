/*
 * Holds the server's settings for PDF attachments in chat, read from JSON by Gson through the
 * SerializedName keys and kept Serializable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * All fields are nullable, so a missing key leaves null and callers must pick their own default.
 */
data class PdfAttachmentConfig(
    @SerializedName("enabled")
    @Expose
    val isEnabled: Boolean?,
    @SerializedName("icon")
    @Expose
    val icon: IconData?,
    @SerializedName("bubbleImage")
    @Expose
    val bubbleImage: ImageData?,
    @SerializedName("autoDownloadEnabled")
    @Expose
    val autoDownloadEnabled: Boolean?,
    @SerializedName("maxFileSize")
    @Expose
    val maxFileSize: Int?,
) : Serializable
