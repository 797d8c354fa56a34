/*
 * Models a bottom chat banner with a styled title, one action button, a background color and a
 * banner type string. All are nullable, since Gson leaves absent keys null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomActionableBanner(
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("actionButton")
    val actionButton: ActionButton?,
    @Expose
    @SerializedName("backgroundColor")
    val backgroundColor: ColorData?,
    @Expose
    @SerializedName("bannerType")
    val bannerType: String?
) : Serializable
