/*
 * Holds the parsed content of a generic bottom sheet: header, snippet lists, buttons, texts,
 * actions and layout settings, with Gson field mapping. The nested classes carry header text,
 * snackbar styling, padding and page type. Copies are made by serializing the object to JSON with
 * the Gson held by ResourceHelper.logger and parsing it back, so they work only when that logger
 * and its Gson are present.
 */
package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable
import java.util.ArrayList

/**
 * Two JSON keys map to header ("header" or "header_data") and to items ("items" or "results").
 * Only crystalItems, type and useDarkBackground are var, so only they can be changed after
 * construction.
 */
open class GenericBottomSheetData @JvmOverloads constructor(
    @Expose
    @SerializedName(value = "header", alternate = ["header_data"])
    val header: Header? = null,

    @Expose
    @SerializedName(value = "items", alternate = ["results"])
    val items: ArrayList<SnippetResponseData>? = null,

    @Expose
    @SerializedName("crystal_items")
    var crystalItems: ArrayList<SnippetResponseData>? = null,

    @Expose
    @SerializedName("api_data")
    val apiData: ApiCallActionData? = null,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,

    @Expose
    @SerializedName("bottom_button_2")
    val bottomButton2: ButtonData? = null,

    @Expose
    @SerializedName("bottom_text")
    val bottomText: TextData? = null,

    @Expose
    @SerializedName("bottom_text_1")
    val bottomText1: TextData? = null,

    @Expose
    @SerializedName("should_show_overlay_cross")
    val shouldShowOverlayCross: Boolean? = false,

    @Expose
    @SerializedName("type")
    var type: String? = null,

    @Expose
    @SerializedName("page_load_action")
    val pageLoadAction: ActionItemData? = null,

    @Expose
    @SerializedName("snackbar")
    val snackBarData: SnackBarData? = null,

    @Expose
    @SerializedName("bottom_sheet_config")
    val bottomSheetConfigData: BottomSheetConfigData? = null,

    @Expose
    @SerializedName("page_config")
    val pageConfig: PageConfig? = null,

    @Expose
    @SerializedName("should_disable_dimming_view_tap")
    val shouldDisableDimmingTap: kotlin.Boolean? = null,

    @Expose
    @SerializedName("dismiss_action")
    val dismissActionData: ActionItemData? = null,

    @Expose
    @SerializedName("header_lottie")
    val headerLottie: ImageData? = null,

    var useDarkBackground: Boolean = false
) : BaseTrackingData(), Cloneable {
    // Deep copy through a JSON round trip; falls back to a plain Object when no copy can be made
    public override fun clone(): Any {
        return try {
            val json: String? = ResourceHelper.logger?.gson?.toJson(this)
            // The elvis operator covers a missing logger or Gson, since the JSON string and the
            // parse then both become null. Callers must therefore check the type before casting
            // the result.
            ResourceHelper.logger?.gson?.fromJson(json, GenericBottomSheetData::class.java) ?: Object()
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught here. Any other exception from toJson or fromJson
            // reaches the caller.
            ResourceHelper.logThrowable(e)
            Object()
        }
    }

    // This is a typed form of clone. It returns null in each case where clone returns a bare
    // Object.
    fun copy(): GenericBottomSheetData? {
        return try {
            val json = ResourceHelper.logger?.gson?.toJson(this)
            // The JSON is always parsed as GenericBottomSheetData, even when this is called on a
            // subclass. The copy therefore loses the subclass type and any fields only the
            // subclass declares.
            ResourceHelper.logger?.gson?.fromJson(json, GenericBottomSheetData::class.java)
        } catch (e: JsonSyntaxException) {
            ResourceHelper.logThrowable(e)
            null
        }
    }

    // The subtitle is read from the JSON key "subtitle1", not "subtitle".
    data class Header(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("subtitle1")
        val subtitle: TextData? = null
    ): Serializable

    data class SnackBarData(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("bg_color")
        val bgColorData: ColorData? = null
        ): Serializable

    // Each padding value is nullable, so null marks a side the payload left unset. This class does
    // not define the units.
    data class BottomSheetConfigData(
        @Expose
        @SerializedName("top_padding")
        val topPadding: Int? = null,

        @Expose
        @SerializedName("bottom_padding")
        val bottomPadding: Int? = null,

        @Expose
        @SerializedName("start_padding")
        val startPadding: Int? = null,

        @Expose
        @SerializedName("end_padding")
        val endPadding: Int? = null
    ): Serializable

    data class PageConfig(
        @Expose
        @SerializedName("page_type")
        val pageType: String? = null
    ): Serializable
}
