/*
 * Gson-parsed page response: status, message, a postback string, two snippet lists, bottom
 * buttons, header, bottom container and page styling, plus whatever BaseTrackingData adds.
 */
package com.application.zomato.trBookingFlowV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * All fields are nullable vals defaulting to null; bottom_button_data gives a list of
 * BottomContainerData, while bottom_container gives a single one.
 */
data class TrBookingResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("postback_params") val postBackParams: String? = null,
    @Expose @SerializedName("results") val items: List<SnippetResponseData>? = null,
    @Expose @SerializedName("additional_snippets") val additionalSnippets: List<SnippetResponseData>? = null,
    @Expose @SerializedName("bottom_button_data") val bottomButtonDataList: List<BottomContainerData>? = null,
    @Expose @SerializedName("header_data") val headerData: TrHeaderData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainerData? = null,
    @Expose @SerializedName("page_config") val pageConfig: PageUIConfig? = null
) : BaseTrackingData()
