/*
 * Carries the background, text and icon colors for a permission banner as parsed by Gson; any
 * color is null when its key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class PermissionBannerColor(
    @SerializedName("bgColor")
    @Expose
    val bgColor: ColorData?,
    @SerializedName("textColor")
    @Expose
    val textColor: ColorData?,
    @SerializedName("iconColor")
    @Expose
    val iconColor: ColorData?
) : Serializable
