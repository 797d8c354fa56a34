package com.library.zomato.ordering.dine.tableReview.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.DinePageSection
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.BlockerData
import java.io.Serializable

/**
 * The table review page as the server sends it: one tab per list of sections, the floating
 * action bar, and flags (1 = yes) for polling and for re-rendering an unchanged page.
 */
data class DineTableReviewPageData(
    @SerializedName("page_title") @Expose val pageTitle: String? = null,
    @SerializedName("page_subtitle") @Expose val pageSubtitle: String? = null,
    @SerializedName("tabs") @Expose val tabs: List<Tab?>? = null,
    @SerializedName("floating_bar") @Expose val floatingBar: DineTableReviewFloatingBar? = null,
    @SerializedName("polling_required") @Expose val pollingRequired: Int? = null,
    @SerializedName("refresh_render") @Expose val refreshRender: Int? = null,
    @SerializedName("blocker_data") @Expose val blockerData: BlockerData? = null,
    // Keys as on the sibling dine pages (welcome "poll_delay" in seconds, suborder cart "postback_params").
    @SerializedName("poll_delay") @Expose val pollDelay: Long? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null
) : Serializable {

    data class Tab(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("items") @Expose val items: List<DinePageSection?>? = null
    ) : Serializable
}

/** The action bar floating over the table review page. */
data class DineTableReviewFloatingBar(
    @SerializedName("items") @Expose val items: List<DineTableReviewFloatingBarItem?>? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null
) : Serializable
