/*
 * Models a bottom sheet with a title, a subtitle, a list of action buttons and a bottomSheetType
 * string. Each field mirrors its JSON key and stays null when that key is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomSheetDataTypeV1(
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData?,
    @Expose
    @SerializedName("buttons")
    val buttons: List<ActionButton>?,
    @Expose
    @SerializedName("bottomSheetType")
    val bottomSheetType: String?
) : Serializable
