/*
 * Carries the color settings for one chat message bubble, read from JSON by Gson through the
 * @SerializedName keys. Every property is nullable, so a key absent from the payload leaves its
 * property null and any caller must pick its own fallback.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class MessageBubbleColor(
    @Expose @SerializedName("bgColor")
    val bgColor: ColorData?,
    @Expose @SerializedName("usernameColor")
    val usernameColor: ColorData?,
    @Expose @SerializedName("timeLabelColor")
    val timeLabelColor: ColorData?,
    @Expose @SerializedName("textColor")
    val textColor: ColorData?,
    @Expose @SerializedName("linkAttributesColor")
    val linkAttributesColor: ColorData?,
    @Expose @SerializedName("unsupportedTextColor")
    val unsupportedTextColor: ColorData?,
    @Expose @SerializedName("mediaCaptionColor")
    val mediaCaptionColor: ColorData?,
    @Expose @SerializedName("controlsColor")
    val controlsColor: ColorData?,
    @Expose @SerializedName("loaderColor")
    val loaderColor: ColorData?,
    @Expose @SerializedName("verticalSeparatorColor")
    val verticalSeparatorColor: ColorData?,
    @Expose @SerializedName("replyIconColor")
    val replyIconColor: ColorData?,
    @Expose @SerializedName("replyContainer")
    val replyContainer: ReplyContainerColor?,
    @Expose @SerializedName("statusIconColor")
    val statusIconColor: StatusIconColor?,
    @Expose @SerializedName("resendIconColor")
    val resendIconColor: ColorData?
): Serializable
