/*
 * Carries the audio attachment settings that AttachmentConfig reads from its audio key, including
 * recording time bounds, an auto-download flag and a nested bottom sheet payload.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * minRecordTime and maxRecordTime are stored exactly as sent, with no ordering enforced between
 * them, and like every field are null when the JSON omits them.
 */
data class AudioAttachmentConfig(
    @SerializedName("enabled")
    @Expose
    val isEnabled: Boolean?,
    @SerializedName("icon")
    @Expose
    val icon: IconData?,
    @SerializedName("iconName")
    @Expose
    val icon_name: TextData?,
    @SerializedName("bottomSheetData")
    @Expose
    val bottomSheetData: AudioBottomSheetData?,
    @SerializedName("maxRecordTime")
    @Expose
    val maxRecordTime: Int?,
    @SerializedName("minRecordTime")
    @Expose
    val minRecordTime: Int?,
    @SerializedName("autoDownloadEnabled")
    @Expose
    val autoDownloadEnabled: Boolean?
) : Serializable
