/*
 * Holds the parsed data for a list item with a stroke color and two stacked sections, top and
 * bottom. Each section carries its own background and items. Gson fills the exposed fields by JSON
 * key and leaves missing keys null.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Unlike the other fields, spacingConfiguration has no Gson annotations. It is a var, so spacing
 * can be set after parsing.
 */
data class EditionCashbackSliderModel(
    @Expose
    @SerializedName("stroke_color")
    val strokeColor: ColorData?,
    @Expose
    @SerializedName("top_section")
    val topSection: EditionCashbackSliderSectionModel?,
    @Expose
    @SerializedName("bottom_section")
    val bottomSection: EditionCashbackSliderSectionModel?,
    override var spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
