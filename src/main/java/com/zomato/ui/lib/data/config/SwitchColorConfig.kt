/*
 * Holds optional colors, read by Gson from snake_case JSON keys, for a snippet background and for
 * titles and backgrounds in a default and a selected state; any color whose key is absent stays
 * null.
 */
package com.zomato.ui.lib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class SwitchColorConfig(
    @Expose @SerializedName("snippet_bg_color") val snippetBgColor: ColorData? = null,
    @Expose @SerializedName("default_title_color") val defaultTitleColor: ColorData? = null,
    @Expose @SerializedName("selected_title_color") val selectedTitleColor: ColorData? = null,
    @Expose @SerializedName("default_bg_color") val defaultBgColor: ColorData? = null,
    @Expose @SerializedName("selected_bg_color") val selectedBgColor: ColorData? = null
) : Serializable
