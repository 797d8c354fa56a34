package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Video upload limits (durations in milliseconds, width in pixels). Each value stays null when its
 * key is absent; ChatSdkConfig keeps its own default then.
 */
data class VideoFlowAttachmentConfig(
    @Expose @SerializedName("maxDuration") val maxDuration: Long?,
    @Expose @SerializedName("minDuration") val minDuration: Long?,
    @Expose @SerializedName("compressionMaxWidth") val compressionMaxWidth: Int?,
) : Serializable
