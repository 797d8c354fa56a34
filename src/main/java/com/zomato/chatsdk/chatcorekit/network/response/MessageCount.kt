/*
 * Holds a message count and its colors from JSON; key bg_color maps to bgColor, and a missing
 * count stays null rather than zero.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class MessageCount(
    @Expose @SerializedName("count")
    val count: Int?,
    @Expose @SerializedName("color")
    val color: ColorData?,
    @Expose @SerializedName("bg_color")
    val bgColor: ColorData?
): Serializable
