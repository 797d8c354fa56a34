/*
 * Describes one promo offer card as a Gson-mapped model that is also a universal RecyclerView item
 * carrying tracking data through BaseTrackingData. Much of its content comes in two shapes: plain
 * strings such as title, sub_title and image, and richer TextData, ImageData or TextObject fields,
 * so a renderer can read either form. Every field is nullable, and nothing here checks or derives
 * values.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15ImageContainerData
import com.zomato.ui.lib.snippets.ZIconWithTextData

import java.util.ArrayList

/**
 * Declared open so other types can subclass it, and its no-arg constructor lets Gson keep the
 * property initialisers for any key absent from the JSON.
 */
open class OrderPromo : BaseTrackingData(), UniversalRvData {

    @SerializedName(value = "display_code")
    @Expose
    var displayCodeTagData: TagData? = null

    /**
     * This empty-string default, like those on the other String fields, holds only when the key is
     * missing, because an explicit JSON null overwrites it with null.
     */
    @SerializedName(value = "voucher_code")
    @Expose
    var voucherCode: String? = ""

    @SerializedName(value = "code_available")
    @Expose
    var codeAvailable: Boolean? = false

    @SerializedName(value = "title_obj")
    @Expose
    var titleObj: TextData? = null

    @SerializedName(value = "header_title")
    @Expose
    var heading: TextData? = null

    @SerializedName(value = "title")
    @Expose
    var title: String? = ""

    @SerializedName(value = "border_color")
    @Expose
    val borderColor: ColorData? = null

    @SerializedName(value = "corner_radius")
    @Expose
    val cornerRadius: Int? = null

    @SerializedName(value = "tile_bg_color")
    @Expose
    var tileBgColor: ColorData? = null

    @SerializedName(value = "tile_border_color")
    @Expose
    var tileBorderColor: ColorData? = null

    @SerializedName(value = "subtitle1")
    @Expose
    var subtitle1: TextData? = null

    @SerializedName(value = "subtitles_list")
    @Expose
    var verticalSubTitles: List<ZIconWithTextData>? = null

    @SerializedName(value = "sub_title")
    @Expose
    var subtitle: String? = ""

    @SerializedName(value = "image")
    @Expose
    var image: String? = ""

    @SerializedName(value = "image_obj")
    @Expose
    val imageData: ImageData? = null

    @SerializedName(value = "bg_image")
    @Expose
    val bgImageData: ImageData? = null

    @SerializedName(value = "promo_image")
    @Expose
    var promoImage: String? = ""

    /**
     * The element type is nullable, so the parsed list may hold null entries between colors.
     */
    @SerializedName(value = "bg_colors")
    @Expose
    var gradientColorData: List<ColorData?>? = null

    @SerializedName(value = "offer")
    @Expose
    var offer: BaseOfferData? = null

    /**
     * Starts as an empty list, so a missing terms key reads as no terms, while a JSON null leaves
     * the field null.
     */
    @SerializedName(value = "terms")
    @Expose
    var terms: ArrayList<String>? = ArrayList()

    @SerializedName(value = "button_title")
    @Expose
    var buttonTitle: TextObject? = null

    /**
     * Gson matches keys case-sensitively, so only the capitalised Button_sub_title key fills this
     * field.
     */
    @SerializedName(value = "Button_sub_title")
    @Expose
    var buttonSubTitle: TextObject? = null

    @SerializedName(value = "button_bg_color")
    @Expose
    var buttonBgColor: String? = ""

    @SerializedName(value = "button_border_color")
    @Expose
    var buttonBorderColor: String? = ""

    @SerializedName(value = "promo_action")
    @Expose
    var promoActionButton: ButtonData? = null

    var isV2Enabled: Boolean? = null

    @SerializedName(value = "title1")
    @Expose
    var titleData: TextObject? = null

    @SerializedName(value = "sub_title1")
    @Expose
    var subtitleData: TextObject? = null

    @SerializedName(value = "should_hide_shadow")
    @Expose
    val shouldHideShadow: Boolean? = null

    @SerializedName(value = "image_container")
    @Expose
    var imageContainer: V2ImageTextSnippetDataType15ImageContainerData? = null
}
