/*
 * Holds the data for one image-and-text snippet. Gson fills the annotated properties from JSON
 * keys such as image, image1, title, subtitle1, button and click_action. The snippet's implemented
 * interfaces read those values back through the overridden members. A nested TopContainer carries
 * its own title, subtitle and background color. The padding, layout config, spacing and image size
 * properties have no JSON key, so they stay null unless assigned in code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type30

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Every parameter defaults to null, so the JSON may leave any key out. The key subtitle1, not
 * subtitle, fills subtitleData. As a data class, equals and hashCode include the var properties.
 * Changing bgColor, bottomSeparator or the sizing fields after the object is stored in a hashed
 * collection therefore changes its hash.
 */
data class ImageTextSnippetDataType30(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("image1") val imageData1: ImageData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("bottom_separator") var bottomSeparator: SnippetConfigSeparator? = null,
    var horizontalPadding: Int? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var imageWidth: Int? = null,
    var imageHeight: Int? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, HasRightIcon, BgColorHolder, BgColorAware, DecorationMarker, SpacingConfigurationHolder, SubtitleDataProvider, TitleDataProvider
