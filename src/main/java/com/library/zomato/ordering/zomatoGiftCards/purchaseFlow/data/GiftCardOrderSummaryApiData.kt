package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The gift card order summary: its snippets and bottom button, and the polling settings the
 * summary poller follows until status is "success".
 */
data class GiftCardOrderSummaryApiData(
    @Expose @SerializedName("status") val status: String? = null,

    @Expose @SerializedName("polling_data") val pollingData: PollingData? = null,

    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,

    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,

    @Expose @SerializedName("header") val header: HeaderData? = null
) : BaseTrackingData(), Serializable
