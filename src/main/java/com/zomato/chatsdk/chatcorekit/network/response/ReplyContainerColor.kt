/*
 * Four optional ColorData values for a reply container (background, username, text and cancel
 * icon), read from the JSON keys bgColor, usernameColor, textColor and cancelIconColor; each is
 * null when omitted.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class ReplyContainerColor(
    @Expose @SerializedName("bgColor") val bgColor: ColorData?,
    @Expose @SerializedName("usernameColor") val usernameColor: ColorData?,
    @Expose @SerializedName("textColor") val textColor: ColorData?,
    @Expose @SerializedName("cancelIconColor") val cancelIconColor: ColorData?
) : Serializable
