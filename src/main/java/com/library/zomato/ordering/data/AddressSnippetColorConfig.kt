/*
 * Color set for an address snippet, covering background, title, subtitle, disclaimer, left and
 * right icons, and the action button's foreground and background, each read from its own JSON key.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * All eight colors are read-only and default to null, so a config parsed from partial JSON leaves
 * the missing ones null.
 */
data class AddressSnippetColorConfig(
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("title_color") @Expose val titleColor: ColorData? = null,
        @SerializedName("subtitle_color") @Expose val subTitleColor: ColorData? = null,
        @SerializedName("disclaimer_color") @Expose val disclaimerColor: ColorData? = null,
        @SerializedName("left_icon_color") @Expose val leftIconColor: ColorData? = null,
        @SerializedName("right_icon_color") @Expose val rightIconColor: ColorData? = null,
        @SerializedName("action_button_color") @Expose val actionButtonColor: ColorData? = null,
        @SerializedName("action_button_bg_color") @Expose val actionButtonBgColor: ColorData? = null
) : Serializable
