/*
 * Describes the cart-page payload of the pay flow as Gson-mapped Kotlin data classes, one property
 * per JSON key named in its @SerializedName annotation. The top-level response holds the page
 * sections, such as header, input snippet, sticky header, result list, ribbon, button, payment SDK
 * data and blocker. It also holds the order and unavailable items, and it nests the ribbon and the
 * page-wide settings in ExtraData. Every parameter defaults to null, so a missing key leaves its
 * property null rather than failing.
 */
package com.application.zomato.zomatoPayV3.data

import com.application.zomato.zomatoPay.common.FirstTimeVisitData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.NonAvailableOrderItem
import com.library.zomato.ordering.data.Order
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData

data class ZomatoPayV3CartPageResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("current_config")
    @Expose
    val currentConfig: String? = null,
    @SerializedName("postback_params")
    @Expose
    val postBackParams: String? = null,
    @SerializedName("header_data")
    @Expose
    val toolbarData: ZomatoPayV3HeaderData? = null,
    @SerializedName("input_amount_snippet")
    @Expose
    val inputAmountSnippet: SnippetResponseData? = null,
    @SerializedName("top_sticky_header")
    @Expose
    val topStickySnippetData: SnippetResponseData? = null,
    @SerializedName("results")
    @Expose
    val items: List<SnippetResponseData>? = null,
    @SerializedName("ribbon")
    @Expose
    val ribbon: RibbonData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("payment_sdk_data")
    @Expose
    val paymentSdkData: GenericPaymentSdkData? = null,
    @SerializedName("extra_data")
    @Expose
    val extraData: ZomatoPayV3CartPageResponse.ExtraData? = null,
    @SerializedName("should_proceed_to_payment")
    @Expose
    val shouldProceedToPay: Boolean? = null,
    @SerializedName("blocker_data")
    @Expose
    val blockerItemData: BlockerItemData? = null,
    @SerializedName("order")
    @Expose
    val updatedOrder: Order? = null,
    @SerializedName("items_not_available")
    @Expose
    val nonAvailableOrderItem: List<NonAvailableOrderItem.Container>? = null,
    @SerializedName("success_action")
    @Expose
    val successActionData: ActionItemData? = null,
    var inputAmountData: InputTextDataType4? = null
) : BaseTrackingData() {
    // imageData and titleData are overrides, so they satisfy the property contracts of
    // HasRightIcon and HasRightButton and can be handed to code written against those interfaces.
    // bgColor is an extra property outside them.
    data class RibbonData(
        @SerializedName("image")
        @Expose
        override val imageData: ImageData? = null,
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
    ) : HasRightIcon, HasRightButton, Serializable

    // Implements java.io.Serializable, so Java serialization writes every non-null field as well,
    // and each field type must itself be serializable at runtime. The Boolean? flags stay null
    // when their keys are absent, which keeps "not sent" apart from false.
    // paymentConfirmActionItemData and hidePaymentButton are vars and can change after parsing.
    data class ExtraData(
        @SerializedName("first_time_visit_data")
        @Expose
        val firstTimeVisitDialogueData: FirstTimeVisitData? = null,

        @SerializedName("payment_confirmation_action")
        @Expose
        var paymentConfirmActionItemData: ActionItemData? = null,

        @SerializedName("update_location")
        @Expose
        val updateLocation: Int? = null,

        @SerializedName("processing_payment_title")
        @Expose
        val processingPaymentTitle: TextData? = null,

        @SerializedName("currency_comma_type")
        @Expose
        val currencyCommaType: Int? = null,

        @SerializedName("currency")
        @Expose
        val currency: String? = null,

        @SerializedName("toast")
        @Expose
        val toast: TextData? = null,

        @SerializedName("replace_point_with_decimal_separator")
        @Expose
        val replacePointWithDecimalSeparator: Boolean? = null,

        @SerializedName("disable_grouping")
        @Expose
        val disableGrouping: Boolean? = null,

        @SerializedName("hide_payment_button")
        @Expose
        var hidePaymentButton: Boolean? = null
    ) : Serializable
}
