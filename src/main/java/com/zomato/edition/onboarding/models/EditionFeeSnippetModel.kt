/*
 * Models a fee list item with stroke and background colors and a left and right
 * EditionFeeSectionModel, each made of a title, a price and a discount. Any JSON key that is
 * absent leaves its field null.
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
 * spacingConfiguration has no Gson annotations and is a var, so spacing can be assigned after
 * parsing.
 */
data class EditionFeeSnippetModel(
    @Expose @SerializedName("stroke_color") val strokeColor: ColorData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose @SerializedName("left_section") val leftSection: EditionFeeSectionModel?,
    @Expose @SerializedName("right_section") val rightSection: EditionFeeSectionModel?,
    override var spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
