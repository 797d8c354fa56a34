/*
 * Names a separator style by its type string and lets that style sit in a list as UniversalRvData,
 * with spacing, background and identification. Gson builds it through
 * SnippetConfigSeparatorTypeDeserializer, which sets only type. The color, triangle, title,
 * gradient and spacing fields stay null until code assigns them.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.IdentificationProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * This adapter, not the SerializedName mapping, reads the JSON value when deserializing.
 */
@JsonAdapter(SnippetConfigSeparatorTypeDeserializer::class)
class SnippetConfigSeparatorType(
    @Expose @SerializedName(TYPE) val type: String? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var colorData: ColorData? = null,
    var triangleData: TriangleData? = null,
    override var bgColor: ColorData? = null,
    var title: TextData? = null,
    var gradient: GradientColorData? = null,
    override var identificationData: IdentificationData? = null
) : UniversalRvData, SpacingConfigurationHolder, BgColorAware, IdentificationProvider {

  /**
   * Known separator style strings; each value is the lowercase form of its constant's name.
   */
  companion object {
    const val DASHED = "dashed"
    const val THICK = "thick"
    const val LINE = "line"
    const val LINE_MEDIUM = "line_medium"
    const val LINE_2 = "line_2"
    const val LINE_3 = "line_3"
    const val LINE_END_TO_END = "line_end_to_end"
    const val LINE_END_TO_END_MEDIUM = "line_end_to_end_medium"
    const val WAVY = "wavy"
    const val DASHED_MEDIUM = "dashed_medium"
    /**
     * TYPE is the JSON key used by SerializedName on type, not a separator style.
     */
    const val TYPE = "type"
    const val TRIANGLE = "triangle"
    const val THICK_WIH_TOP_BOTTOM_PADDING = "thick_wih_top_bottom_padding"
    const val THICK_V2_16 = "thick_v2_16"

    /**
     * Builds a line_end_to_end separator with every other field null, for callers that need one
     * without JSON.
     */
    fun createLineEndToEnd(): SnippetConfigSeparatorType {
        return SnippetConfigSeparatorType(LINE_END_TO_END)
    }
  }

}
