package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Refresh data for the trivia lobby and zpl home pages; postBody is the url the lobby fetches.
 */
data class TriviaRefreshPagesModel(
    @SerializedName("post_body") @Expose val postBody: String? = null
) : Serializable
