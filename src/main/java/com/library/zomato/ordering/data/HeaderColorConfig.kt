/*
 * Serializable Gson model of five optional header colors: background, icon, separator, title text
 * and subtitle text. Each ColorData is null when its key is absent, so callers need their own
 * fallback colour.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class HeaderColorConfig(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("icon_color") @Expose val iconColor: ColorData? = null,
    @SerializedName("separator_color") @Expose val separatorColor: ColorData? = null,
    @SerializedName("title_text_color") @Expose val titleTextColor: ColorData? = null,
    @SerializedName("subtitle_text_color") @Expose val subtitleTextColor: ColorData? = null
) : Serializable
