/*
 * Top-level data for the type 7 snippet: Gson fills the top, middle and bottom containers, plus
 * the background color, corner radius and border color. The class also serves as list data, a
 * decoration marker, and a holder of spacing and layout config. List code can therefore read its
 * spacing and layout settings next to the parsed content.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

class MultilineTextSnippetDataType7 : BaseSnippetData(), DecorationMarker, HasLayoutConfig,
    SpacingConfigurationHolder, UniversalRvData, BgColorAware {

    @SerializedName("top_container")
    @Expose
    val topContainerData: TopContainerData? = null

    @SerializedName("middle_container")
    @Expose
    val middleContainerData: MiddleContainerData? = null

    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: BottomContainerData? = null

    /**
     * This is a var that overrides BgColorAware, so the color can be replaced after parsing.
     */
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    /**
     * It is null when corner_radius is absent, so callers must pick their own fallback radius.
     */
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null

    override var spacingConfiguration: SpacingConfiguration? = null
    /**
     * It starts as a fresh LayoutConfigData rather than null, so readers through HasLayoutConfig
     * never get null from it.
     */
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

    /**
     * Each side uses the SpacingConfigurationHolder default (Int.MIN_VALUE when no config).
     */
    override val topSpacing: Int get() = super<SpacingConfigurationHolder>.topSpacing

    override val bottomSpacing: Int get() = super<SpacingConfigurationHolder>.bottomSpacing

    override val leftSpacing: Int get() = super<SpacingConfigurationHolder>.leftSpacing

    override val rightSpacing: Int get() = super<SpacingConfigurationHolder>.rightSpacing
}
