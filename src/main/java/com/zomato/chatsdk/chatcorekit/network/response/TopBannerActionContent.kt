package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Content of the "banner" chat action: status "hidden" hides the top info banner; otherwise the
 * title (required to show it), image, icon and background colour fill it.
 */
data class TopBannerActionContent(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("id") val id: Int?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("image") val image: ImageData?,
    @Expose @SerializedName("icon") val icon: IconData?,
    @Expose @SerializedName("bg_color") val backgroundColor: ColorData?,
) : Serializable
