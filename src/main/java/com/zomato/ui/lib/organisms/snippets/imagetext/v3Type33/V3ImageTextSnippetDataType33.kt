/*
 * Describes one image-and-text snippet as a Gson-mapped data class where every field defaults to
 * null, so any JSON key left out of the payload simply stays null. Most properties are bound to a
 * fixed JSON key through @SerializedName. Several of them override members of the implemented
 * interfaces, so shared list, decoration and background code can read the image, title, subtitle,
 * click actions, background colour and gradient without knowing this concrete type. The class
 * holds no behaviour of its own.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.GradientDataProvider

/**
 * Two keys do not match their property names: "icon" fills subtitle1IconData, and
 * "right_subtitle_1" fills rightTitle3Data. The last four parameters carry no Gson annotations and
 * are var, as are bgColor and gradientColorData, so they can be changed after the object is built.
 * Because this is a data class, those mutable values still take part in equals, hashCode and copy.
 * Setting shouldShowSampleTitleTextView to true on one of two otherwise identical instances
 * therefore makes them compare unequal.
 */
data class V3ImageTextSnippetDataType33(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("image1") val image1: ImageData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("bottom_tag") val bottomTagData: TagData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
    @Expose @SerializedName("icon") val subtitle1IconData: IconData? = null,
    @Expose @SerializedName("top_right_icon") val topRightIconData: IconData? = null,
    @Expose @SerializedName("right_subtitle_1") val rightTitle3Data: TextData? = null,
    @Expose @SerializedName("should_hide_right_subtitle1") val shouldHideRightSubtitle1: Boolean? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("button2") val button2: ButtonData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    var shouldShowSampleTitleTextView: Boolean? = null,
    var shouldShowSampleSubtitle4TextView: Boolean? = null,
    var shouldSetSubtitle1MaxNumberOfLines: Boolean? = null,
    override var gradientColorData: GradientColorData? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    DecorationMarker,
    BgColorAware,
    HasRightIcon,
    BgColorHolder,
    GradientDataProvider, TitleDataProvider, SubtitleDataProvider
