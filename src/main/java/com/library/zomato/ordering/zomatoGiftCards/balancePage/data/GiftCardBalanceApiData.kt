/*
 * Gson model for the top level of the balance response.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3ItemData

/**
 * Every field defaults to null, so absent JSON keys leave the field null. The response field
 * carries the page content, and errorSnippetData carries the error snippet.
 */
data class GiftCardBalanceApiData(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("response") @Expose val response: GiftCardBalanceResponseData? = null,
    @SerializedName("error_snippet") @Expose val errorSnippetData: ViewPagerSnippetType3ItemData? = null
) : BaseTrackingData()
