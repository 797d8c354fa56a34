/*
 * Gson-serializable record of one past search, holding its type, keyword, display name and
 * timestamp, all nullable and defaulting to null.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * timestamp is the only var, so it can change after construction.
 */
data class RecentSearches(
    @SerializedName("type") @Expose val searchType: SearchType? = null,
    @SerializedName("keyword") @Expose val keyword: String? = null,
    @SerializedName("display_name") @Expose val displayName: String? = null,
    @SerializedName("timestamp") @Expose var timestamp: Long? = null
) : Serializable
