/*
 * Serializable nested block of a listing response, read from its response key, carrying header,
 * snippet results, pull-to-refresh data and polling data. The repository falls back to these
 * results when the top-level results are missing.
 */
package com.application.zomato.user.genericlisting.data

import com.application.zomato.user.genericlisting.utils.GenericListingPollingModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshData
import java.io.Serializable

class GenericListingResponseModel(
        @Expose
        @SerializedName("header_data")
        val headerTitle: HeaderData?,
        @Expose
        @SerializedName("results")
        val results: List<SnippetResponseData>?,
        @Expose
        @SerializedName("pull_to_refresh_data")
        val pullToRefreshModel: PullToRefreshData?,
        @Expose
        @SerializedName("polling_data")
        val pollingData: GenericListingPollingModel?
) : Serializable
