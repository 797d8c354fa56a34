/*
 * Maps the JSON payload of a generic cart page onto Gson data classes, binding each property to a
 * snake_case key through @SerializedName and @Expose. Every field is nullable, so a key missing
 * from the JSON leaves that field null. The outer response holds page-level data such as status,
 * cart id, snippet lists, payment SDK data and click actions. Three nested classes group page
 * styling, a bottom toggle input and header content. No logic runs here, and callers read the
 * parsed fields directly.
 */
package com.application.zomato.genericcart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.BottomStickySnippetData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData

/**
 * Extends BaseTrackingData, so the response also carries whatever tracking state that base class
 * defines.
 */
data class GenericCartPageResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("cart_id")
    @Expose
    val cartId: String? = null,

    @SerializedName("page_config")
    @Expose
    val pageConfig: PageUIConfig? = null,

    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>? = null,

    @SerializedName("header_data")
    @Expose
    val headerData: HeaderData? = null,

    @SerializedName("top_sticky_header")
    @Expose
    val topStickyHeader: SnippetResponseData? = null,

    @SerializedName("postback_params")
    @Expose
    val postBackParams: String? = null,

    @SerializedName("payment_sdk_data")
    @Expose
    val paymentSdkData: GenericPaymentSdkData? = null,

    @SerializedName("back_click_action")
    @Expose
    val backClickAction: ActionItemData? = null,

    @SerializedName("cross_button_data")
    @Expose
    val crossButtonData: ButtonData? = null,

    @SerializedName("bottom_sticky_snippet")
    @Expose
    val bottomStickySnippetData: BottomStickySnippetData? = null,

    @SerializedName("bottom_input_container")
    @Expose
    val bottomInputContainerData: BottomInputContainerData? = null,

    @SerializedName("checkout_button_data")
    @Expose
    val checkoutButtonData: ButtonData? = null,

    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null

) : BaseTrackingData()  {

    // bgColor is a var, unlike the other fields, so it can be reassigned after parsing, and doing
    // so changes this data class's equals and hashCode.
    data class PageUIConfig(
        @SerializedName("should_add_offset")
        @Expose
        val shouldAddOffset: Boolean? = null,

        @SerializedName("bg_color")
        @Expose
        var bgColor: ColorData? = null

    ): Serializable

    // Unlike its siblings, this class gives its parameters no defaults, so Kotlin callers must
    // pass both; titleData fulfils the property required by HasRightButton.
    data class BottomInputContainerData(
        @SerializedName("title")
        @Expose
        override val titleData: TextData?,

        @SerializedName("toggle_button")
        @Expose
        val toggleButtonData: ToggleButtonData?
    ): Serializable, HasRightButton

    // titleData and subtitleData override properties from an implemented interface, and the
    // subtitle is read from the key subtitle1.
    data class HeaderData(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,

        @SerializedName("subtitle1")
        @Expose
        override val subtitleData: TextData? = null,

        @SerializedName("right_buttons")
        @Expose
        val rightButtons: List<ButtonData>? = null
    ): BgColorHolder, Serializable
}
