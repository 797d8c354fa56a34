/*
 * Carries message input settings parsed from JSON: a character limit, preview icon configurations
 * and placeholder text, each null when the response omits it.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * sendMessageCharLimit reads the JSON key charLimit, so renaming the Kotlin property keeps the
 * wire name unchanged.
 */
data class MessageInputSnippetConfig (
    @Expose @SerializedName("charLimit") val sendMessageCharLimit: Int?,
    @Expose @SerializedName("previewIconConfigs") val previewIconConfigs: List<PreviewIconConfig>?,
    @Expose @SerializedName("placeholderText") val placeholderText: TextData?
) : Serializable
