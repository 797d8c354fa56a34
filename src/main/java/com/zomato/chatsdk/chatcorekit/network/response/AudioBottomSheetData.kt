/*
 * Holds the server-sent texts and submit button for an audio attachment bottom sheet, read through
 * Gson. The JSON keys differ from the property names, so sheetTitle, subtitle1, subtitle2 and
 * submitButton fill the audioAttachment properties.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AudioBottomSheetData(
        @Expose @SerializedName("sheetTitle")
        val audioAttachmentTitle: TextData?,
        @Expose @SerializedName("subtitle1")
        val audioAttachmentSubtitle1: TextData?,
        @Expose @SerializedName("subtitle2")
        val audioAttachmentSubtitle2: TextData?,
        @Expose @SerializedName("submitButton")
        val audioAttachmentSubmitButton: ButtonData?
) : Serializable
