/*
 * Holds the data for one multiline text snippet row, filled from the JSON keys title, subtitle,
 * subtitle2, subtitle3, rating_snippet, image, bottom_button, config and bg_color. Through its
 * interfaces the same object can be handled as a recycler list item that carries spacing,
 * background colour, selection and layout settings.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class MultilineTextSnippetDataType1(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("rating_snippet") val ratingSnippet: RatingSnippetItemData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("bottom_button") val bottomButtonData: ButtonData? = null,
    @Expose @SerializedName("config") val snippetConfig: SnippetConfig? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    var separatorConfigData: LayoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_page_side),
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseSnippetData(), UniversalRvData, DecorationMarker,
    Selectable, SpacingConfigurationHolder, BgColorAware, HasLayoutConfig
