/*
 * Groups the colours for an error banner's background, title and button as parsed from JSON; a
 * null entry means the key was absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class ErrorBannerColor(
    @SerializedName("bgColor")
    @Expose
    val bgColor: ColorData?,
    @SerializedName("titleColor")
    @Expose
    val titleColor: ColorData?,
    @SerializedName("buttonColor")
    @Expose
    val buttonColor: ColorData?
):Serializable
