/*
 * Gson model for a snippet that shows a list of text rows over a styled background, with an
 * optional separator between them. The six annotated fields are read from their JSON keys. The
 * last four have no JSON key and stay null until code sets them. The interfaces let shared list,
 * spacing and background code handle this item without knowing its concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.BackgroundStyleData

/**
 * cornerRadiusModel, read from the "corners" key as CornerRadiusData, and cornerRadius, a plain
 * Int, are separate fields that are both kept. A null or empty itemsList means the snippet has no
 * rows.
 */
data class MultilineTextSnippetType4Data(
    @Expose @SerializedName("bg_color") override val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") override val borderColor: ColorData? = null,
    @Expose @SerializedName("corners") override var cornerRadiusModel: CornerRadiusData? = null,
    @Expose @SerializedName("separator") val separatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("items") val itemsList: List<MultilineTextSnippetType4ItemData>? = null,
    @Expose @SerializedName("gradient") override val gradientColorData: GradientColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var shouldShowMargin: Boolean? = null,
    override var hasElevation: Boolean? = null,
    override var cornerRadius: Int? = null
) : UniversalRvData,
    SpacingConfigurationHolder,
    BackgroundStyleData
