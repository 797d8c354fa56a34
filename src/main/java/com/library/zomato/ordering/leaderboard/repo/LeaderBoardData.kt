/*
 * Carries the leaderboard payload that LeaderBoardAPIResponse.data holds: tab and header sections,
 * a nullable list of snippet results, and the postback string, has-more flag and page-load action
 * that sit beside them.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * pageLoadAction alone has no default value, so every Kotlin constructor call must pass it, even
 * as null.
 */
data class LeaderBoardData (@SerializedName("tab_data") @Expose val tabData: LeaderBoardTabData? = null,
                            @SerializedName("header_data") @Expose val headerData: LeaderBoardHeaderData? = null,
                            @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
                            @SerializedName("postback_params") @Expose val postBackParams: String? = null,
                            @SerializedName("has_more") @Expose val hasMore: Boolean? = false,
                            @SerializedName("pageload_action") @Expose val pageLoadAction: ActionItemData?):BaseTrackingData()
