/*
 * Describes a banner with header, body text, background and border colours, and a flag saying
 * whether it can expand, all read from JSON through Gson.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The flag uses the exact key is_Expandable, and Gson matches keys case-sensitively.
 */
data class ExpandableBannerData(
    @SerializedName("header")
    @Expose
    val headerData: ChatHeaderData?,
    @SerializedName("body")
    @Expose
    val body : TextData?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData?,
    @SerializedName("is_Expandable")
    @Expose
    val isExpandable: Boolean?
):Serializable
