/*
 * Describes one separator placed above or below a snippet. Gson maps its kind and its optional
 * color, triangle, background, gradient and title from JSON keys.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * The "type" key goes through the adapter declared on SnippetConfigSeparatorType, so it may arrive
 * as a bare string like "dashed" or as an object like {"type": "dashed"}.
 */
data class SnippetConfigSeparator(
        @Expose @SerializedName("type") val snippetConfigSeparatorType: SnippetConfigSeparatorType? = null,
        @Expose @SerializedName("color") val colorData: ColorData? = null,
        @Expose @SerializedName("triangle") val triangleData: TriangleData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("gradient") val gradient: GradientColorData? = null,
        @Expose @SerializedName("title") val title: TextData? = null
) : Serializable {
}
