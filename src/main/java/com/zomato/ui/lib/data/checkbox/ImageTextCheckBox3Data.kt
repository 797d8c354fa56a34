/*
 * Holds the JSON-decoded content of a list row that pairs a left image or icon, title, subtitle
 * and checkbox with optional separators, border, corner radius and a bottom button. Gson fills
 * each annotated property from its named key, and "id" also accepts the alternate key
 * "identifier". The same type nests inside itself through checkedData and uncheckedData, so one
 * payload can carry separate variants of the row for the checked and unchecked states. The
 * unannotated layout and spacing properties have no JSON key of their own and are left as plain
 * mutable settings.
 */
package com.zomato.ui.lib.data.checkbox

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property,
 * including the nested checked and unchecked variants and the mutable var fields. Reassigning a
 * var such as subtitleData or bgColor therefore changes the object's equality and hash. Any
 * collection that relies on those values should have the object removed before the change and
 * added again afterwards.
 */
data class ImageTextCheckBox3Data(
    @Expose
    @SerializedName(value = "id", alternate = ["identifier"])
    override val id: String? = null,

    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,

    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    override var subtitleData: TextData? = null,

    @Expose
    @SerializedName("checkbox")
    override val checkBoxData: CheckBoxData? = null,

    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("top_separator")
    val topSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("should_force_hide_ripple")
    var shouldForceHideRipple: Boolean? = null,

    @Expose
    @SerializedName("should_center_align_images")
    var shouldCenterAlignImages: Boolean? = null,

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("bottom_button")
    val bottomButtonData: ButtonData? = null,

    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,

    @Expose
    @SerializedName("border_width")
    val borderWidth: Int? = null,

    var separatorConfigData: LayoutConfigData? = null,

    var layoutConfigData: LayoutConfigData? = null,

    @Expose
    @SerializedName("checked_data")
    val checkedData: ImageTextCheckBox3Data? = null,

    @Expose
    @SerializedName("unchecked_data")
    val uncheckedData: ImageTextCheckBox3Data? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null

): InteractiveBaseSnippetData(), BgColorHolder, DecorationMarker, CheckBoxItem, BgColorAware, UniversalRvData, SpacingConfigurationHolder, TitleDataProvider, SubtitleDataProvider
