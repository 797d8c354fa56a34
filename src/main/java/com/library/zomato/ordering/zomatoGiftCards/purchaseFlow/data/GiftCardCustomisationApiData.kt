/*
 * Holds the gift card customisation response. It carries status, message and currency, a header, a
 * tab snippet, result snippets, a footer snippet, a bottom button and greeting card entries.
 * Missing keys leave the nullable fields null.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * hasMore reads "has_more" and ends up false when the key is absent. tabsData comes from
 * "tab_snippet", greetingsData from "greeting_cards_data", and footer is a snippet, not
 * FooterData.
 */
data class GiftCardCustomisationApiData(
    @Expose @SerializedName("status") val status: String?,

    @Expose @SerializedName("message") val message: String?,

    @Expose @SerializedName("currency") val currency: String?,

    @Expose @SerializedName("has_more") val hasMore: Boolean = false,

    @Expose @SerializedName("header") val header: HeaderData? = null,

    @Expose @SerializedName("tab_snippet") val tabsData: SnippetResponseData?,

    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,

    @Expose @SerializedName("footer") val footer: SnippetResponseData? = null,

    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,

    @Expose @SerializedName("greeting_cards_data") val greetingsData: List<GiftGreetingCardData>? = null


) : BaseTrackingData()
