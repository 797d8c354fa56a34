/*
 * Holds the data for one image-and-text snippet: title, subtitle, image, right button, background
 * color, tags and a bottom separator, read from JSON by Gson. It also carries layout, spacing and
 * corner-radius settings that are set in code. The class implements several atomiclib interfaces,
 * so shared list and rendering code can read its id, text, background, layout config and spacing
 * through those interfaces without knowing this concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type66

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class V2ImageTextSnippetType66Data(
    @Expose
    @SerializedName(value = "id", alternate = ["identifier"])
    override val id: String? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("right_button")
    var rightButton: ButtonData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("tags")
    val tags: List<TagData>? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var bottomSeparatorLayoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var spacingConfiguration: SpacingConfiguration? = null,
    var cornerRadius: Float? = null
) : BaseSnippetData(), BgColorAware, HasRightIcon, Identifiable, UniversalRvData, BgColorHolder, DecorationMarker,
    HasLayoutConfig, SpacingConfigurationHolder, TitleDataProvider, SubtitleDataProvider
