package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The gift card landing page: its header, snippets and footer button. Tracked as one impression
 * when it loads.
 */
data class GiftCardLandingPageData(
    @Expose @SerializedName("header") val headerData: HeaderData? = null,

    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,

    @Expose @SerializedName("footer") val footer: FooterData? = null
) : BaseTrackingData()
