/*
 * Holds the strip's optional background color, which bind animates to when present.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class StripLayoutConfig(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
) : Serializable
