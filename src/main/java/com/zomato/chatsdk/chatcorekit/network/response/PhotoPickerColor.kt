/*
 * Holds the photo picker's selection and album title colors plus a nested MessageInputBoxColor,
 * all nullable and parsed from JSON by Gson.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class PhotoPickerColor(
    @SerializedName("selectionColor")
    @Expose
    val selectionColor: ColorData?,
    @SerializedName("selectedAlbumTitleColor")
    @Expose
    val selectedAlbumTitleColor: ColorData?,
    @SerializedName("messageInputBox")
    @Expose
    val messageInputBox: MessageInputBoxColor?,
) : Serializable
