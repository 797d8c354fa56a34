/*
 * Holds server-driven settings for a customisation sheet, read from JSON through Gson by the
 * snake_case key in each SerializedName. Every field is optional. A missing key leaves the field
 * null, except the scroll-out flag, which falls back to false, so readers must treat null as
 * unset. Because the class is Serializable, the whole object and every nested type it holds must
 * also be serializable before it can be written out.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Reflective
 * creation can start from these defaults and then fill in only the keys that are present.
 */
data class CustomisationConfig(
    @SerializedName(value = "hide_checkout_button")
    @Expose
    val hideCheckoutButton: Boolean? = null,
    @SerializedName(value = "snackbar")
    @Expose
    val snackbar: CustomisationSnackbar? = null,
    @SerializedName(value = "should_scroll_out_image_on_add_button_tap")
    @Expose
    val shouldScrollOutImage: Boolean? = false,
    @SerializedName(value = "bottom_button_snackbar")
    @Expose
    var bottomButtonSnackbar: CustomisationBottomSnackBarData? = null,
    @SerializedName(value = "out_of_stock_msg")
    @Expose
    val outOfStockSnackbar: CustomisationSnackbar? = null,
    @SerializedName(value = "item_cant_be_added_msg")
    @Expose
    val itemNotAllowedMessage: CustomisationSnackbar? = null,
    @SerializedName(value = "open_customisation_sheet_item_id")
    @Expose
    val openCustomisationSheetItemId: String? = null,
    @SerializedName(value = "header")
    @Expose
    val headerData: CustomisationSheetHeaderData? = null,
    @SerializedName(value = "choose_selection_type")
    @Expose
    val chooseSelectionType: String? = null,
    @SerializedName(value = "out_of_stock_config")
    @Expose
    val outOfStockConfig: ImageData? = null,
    @SerializedName(value = "is_header_collapsed")
    @Expose
    val isHeaderCollapsed: Boolean? = null,
    @SerializedName(value = "show_item_description")
    @Expose
    val showItemDescription: Boolean? = null,
    @SerializedName(value = "clear_selection_button")
    @Expose
    val clearSelectionButton: ButtonData? = null,
    @SerializedName(value = "grouping_header_config")
    @Expose
    val groupingHeaderConfig: SnippetHeaderResponseData? = null,
    @SerializedName(value = "out_of_stock_section_config")
    @Expose
    val outOfStockSectionConfig: SnippetHeaderResponseData? = null,
    @SerializedName(value = "add_new_config")
    @Expose
    val menuItemAddNewConfigData: MenuItemAddNewConfigData? = null
    ) : Serializable
