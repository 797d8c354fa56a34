/*
 * Holds the parsed data for one banner snippet in a recycler list: background image, colour,
 * gradient and stroke, corners, margin and elevation flags, a main image, title and subtitle, a
 * close icon, and click and button payloads. Gson fills each annotated field from the matching
 * JSON key. The listed interfaces let shared styling, spacing and decoration code read these
 * fields directly.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.BackgroundStyleData

/**
 * Every field is nullable, so a key missing from the JSON leaves null. The key names differ from
 * the property names in places: "stroke_color" fills borderColor, "elevation" fills hasElevation,
 * and "subtitle1" fills subtitleData. Click and button data each come as a generic type and an
 * edition type, under separate keys. cornerRadius and spacingConfiguration have no SerializedName
 * or Expose, so when Gson is limited to exposed fields they are set in code rather than read from
 * JSON. The var fields can change after parsing.
 */
data class EditionGenericBannerData(

    // Background
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData?,

    @SerializedName("bg_color")
    @Expose
    override val bgColor: ColorData?,

    @SerializedName("stroke_color")
    @Expose
    override val borderColor: ColorData?,

    @SerializedName("corners")
    @Expose
    override var cornerRadiusModel: CornerRadiusData?,

    @SerializedName("should_show_margin")
    @Expose
    override var shouldShowMargin: Boolean?,

    @SerializedName("elevation")
    @Expose
    override var hasElevation: Boolean?,

    @SerializedName("image")
    @Expose
    val image: ImageData?,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,

    @SerializedName("edition_click_action")
    @Expose
    val editionClickAction: EditionActionItemData?,

    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData?,

    @SerializedName("edition_button")
    @Expose
    val editionButtonData: EditionButtonData?,

    @SerializedName("close_icon")
    @Expose
    val iconData: IconData?,

    @SerializedName("gradient")
    @Expose
    override val gradientColorData: GradientColorData?,

    override var cornerRadius: Int?,

    override var spacingConfiguration: SpacingConfiguration? = null,

): BaseSnippetData(), BackgroundStyleData, BgColorHolder, UniversalRvData, DecorationMarker,
    SpacingConfigurationHolder
