/*
 * Describes a type-14 text snippet: a title, a list of icon-and-subtitle rows, and the card's
 * background color, border color and corner radius. It also has spacing and radius settings that
 * its interfaces require.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * bgColor, borderColor, cornerRadius and spacingConfiguration are var, so they can change after
 * parsing. spacingConfiguration carries no Gson annotations, unlike the constructor fields before
 * it.
 */
data class TextSnippetType14Data(
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose @SerializedName("icon_subtitle_list")
    val iconSubtitleList: List<IconSubtitleData>? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color")
    var borderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius")
    var cornerRadius: Int? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseTrackingData(), HasRightButton, SpacingConfigurationHolder, UniversalRvData, BgColorAware, RadiusHolder {
    /**
     * topRadius and bottomRadius are declared in the body, so the data class equals, hashCode,
     * copy and toString ignore them.
     */
    override var topRadius: Float? = null
    override var bottomRadius: Float? = null
}
