/*
 * Gson models of the chat's colour theme. ColorConfig nests WindowComponentsColor, which groups
 * the colour sets of the window's own controls. Each set is read only from the keys named here.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Server colour theme of the chat: message bubbles, window components and the photo picker. Any
 * section may be null; ChatColors falls back to its defaults then.
 */
data class ColorConfig(
    @Expose @SerializedName("messaging") val messaging: MessagingColor?,
    @Expose @SerializedName("windowComponents") val windowComponents: WindowComponentsColor?,
    @Expose @SerializedName("photoPicker") val photoPicker: PhotoPickerColor?,
    @Expose @SerializedName("accentColor") val accentColor: ColorData? = null,
    @Expose @SerializedName("disabledControlStateColor") val disabledControlStateColor: ColorData? = null
) : Serializable

/**
 * Colours of the window's controls, one nullable colour set per component. A component missing
 * from the JSON stays null. botErrorBanner and errorBanner use the same ErrorBannerColor shape but
 * are set separately.
 */
data class WindowComponentsColor(
    @Expose @SerializedName("botErrorBanner") val botErrorBannerColor: ErrorBannerColor?,
    @Expose @SerializedName("errorBanner") val errorBannerColor: ErrorBannerColor?,
    @Expose @SerializedName("jumpRecentControl") val jumpRecentControlColor: JumpRecentControlColor?,
    @Expose @SerializedName("messageInputBox") val messageInputBox: MessageInputBoxColor?,
    @Expose @SerializedName("permissionBanner") val permissionBanner: PermissionBannerColor?,
    @Expose @SerializedName("replyContainer") val replyContainer: ReplyContainerColor?
) : Serializable
