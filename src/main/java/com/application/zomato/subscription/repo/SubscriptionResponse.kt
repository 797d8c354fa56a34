/*
 * Gson model of a subscription page: header, snippet results, footer, page config, a main page
 * action and secondary actions. Every field is nullable and defaults to null, so a missing key
 * leaves its field null.
 */
package com.application.zomato.subscription.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class SubscriptionResponse(
    @Expose
    @SerializedName("header")
    val headerData: SubscriptionHeaderData? = null,

    @Expose
    @SerializedName("results")
    val results: List<SnippetResponseData>? = null,

    @Expose
    @SerializedName("footer")
    val footerData: SubscriptionFooterData? = null,

    @Expose
    @SerializedName("page_config")
    val pageConfig: PageConfigData? = null,

    @Expose
    @SerializedName("page_action")
    val pageActionData: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_page_actions")
    val secondaryPageActions: List<ActionItemData>? = null
) : BaseTrackingData()
