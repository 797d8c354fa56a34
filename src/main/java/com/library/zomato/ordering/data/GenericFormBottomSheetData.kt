/*
 * Holds a form bottom sheet parsed by Gson: a header, snippet results, API call data, up to two
 * bottom buttons, a page id and an overlay-cross flag. Nested Header fills the sheet's top row,
 * and SubmitResponseData carries the actions to run after a submit. Every field defaults to null
 * except shouldShowOverlayCross, which defaults to false.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.zdatakit.userModals.BaseResponse
import java.io.Serializable

/**
 * Header is read from either "header" or "header_data". parentData has no JSON annotation and is a
 * var, so it can be set after parsing to link one sheet to another.
 */
data class GenericFormBottomSheetData(
    @SerializedName("header", alternate = ["header_data"])
    @Expose
    val header: Header? = null,

    @SerializedName("results")
    @Expose
    val items: ArrayList<SnippetResponseData>? = null,

    @SerializedName("api_data")
    @Expose
    val apiData: ApiCallActionData? = null,

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,

    @SerializedName("bottom_button_2")
    @Expose
    val bottomButton2 : ButtonData? = null,

    @SerializedName("page_id")
    @Expose
    val pageId: String? = null,

    @SerializedName("should_show_overlay_cross")
    @Expose
    val shouldShowOverlayCross : Boolean? = false,

    var parentData: GenericFormBottomSheetData? = null
) : BaseTrackingData() {


    data class Header(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,
        @SerializedName("left_icon")
        @Expose
        val leftIcon: IconData? = null) : Serializable

    /**
     * The list and single success actions are separate fields, so a response may carry either,
     * both or neither.
     */
    data class SubmitResponseData(

        @SerializedName("success_action_list")
        @Expose
        val successActionList: List<ActionItemData>? = null,

        @SerializedName("success_action")
        @Expose
        val successAction: ActionItemData? = null,

        @SerializedName("failure_action")
        @Expose
        val failureAction: ActionItemData? = null

    ) : BaseResponse()

}
