/*
 * Describes one icon-style attachment option read from JSON, the shape shared by the camera,
 * library and contact entries of AttachmentConfig.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AttachmentIconConfig(
    @SerializedName("allowedMediaTypes") @Expose val allowedMediaTypes: List<String>?,
    @SerializedName("enabled")
    @Expose
    val isEnabled: Boolean?,
    @SerializedName("icon") @Expose val icon: IconData?,
    @SerializedName("iconName") @Expose val icon_name: TextData?
) : Serializable {
    /**
     * Constants for the image and video media-type strings; this class never checks
     * allowedMediaTypes against them.
     */
    companion object {
        const val IMAGE = "image"
        const val VIDEO = "video"
    }
}
