/*
 * Pairs an optional navigation header with an optional header snippet, both mapped from JSON by
 * Gson. Either one stays null when its key is missing.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.home.quickLinks.data.NavigationHeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class HeaderData(@SerializedName("navigation_header_data") @Expose val navigationHeaderData: NavigationHeaderData? = null,
                      @SerializedName("header_snippet") @Expose val headerSnippet: SnippetResponseData? = null) : Serializable
