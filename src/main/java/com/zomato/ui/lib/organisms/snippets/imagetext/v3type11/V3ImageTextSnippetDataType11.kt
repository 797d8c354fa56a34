/*
 * Holds the data for one image-and-text snippet, filled by Gson from JSON: a left image, a title,
 * two subtitles, a right title, a primary click action and secondary ones, a background colour and
 * a bottom separator. It implements the shared snippet, colour, spacing, title and subtitle
 * interfaces, so generic code can read it through them, and V3ImageTextSnippetView binds it in
 * setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type11

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class V3ImageTextSnippetDataType11(
    @Expose
    @SerializedName("left_image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName(value = "subtitle", alternate = ["subtitle1"])
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData? = null,
    @Expose
    @SerializedName(value = "action", alternate = ["click_action"])
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?,
    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null
) : InteractiveBaseSnippetData(), UniversalRvData, HasRightIcon, BgColorHolder, SpacingConfigurationHolder,
    DecorationMarker, TitleDataProvider, SubtitleDataProvider {
    /**
     * Returns false, so click tracking stays on; the impression override below keeps impression
     * tracking on in the same way.
     */
    override fun disableClickTracking(): Boolean = false

    override fun disableImpressionTracking(): Boolean = false
}
