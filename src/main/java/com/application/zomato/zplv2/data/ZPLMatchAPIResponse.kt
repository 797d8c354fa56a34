/*
 * Holds the body of a match screen response as Gson maps it: toolbar data, a header, snippet
 * items, blocker items and polling fields. Every field is nullable with a null default, so a
 * missing JSON key leaves that field null.
 */
package com.application.zomato.zplv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.gamification.trivia.models.TriviaPollingData
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class ZPLMatchAPIResponse(

    @Expose
    @SerializedName("navigation_data")
    val toolbarData: TriviaToolbarData? = null,

    @Expose
    @SerializedName("header")
    val headerData: ZPLMatchHeaderData? = null,

    @Expose
    @SerializedName("items")
    val items: List<SnippetResponseData>? = null,

    @Expose
    @SerializedName("blocker_items")
    val blockerItems: List<BlockerItemData>? = null,

    @Expose
    @SerializedName("polling_time")
    val pollingInterval: Long? = null,

    @Expose
    @SerializedName("should_stop_polling")
    val shouldStopPolling: Boolean? = null,

    @Expose
    @SerializedName("polling_data")
    val pollingData: TriviaPollingData? = null


) : BaseTrackingData()
