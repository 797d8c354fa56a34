/*
 * Describes bookmark request settings as four nullable strings, each read and written by Gson
 * under its JSON key.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, two configs are equal when all four strings match, nulls included.
 */
data class BoomarkRequestConfig(
    @SerializedName("source") @Expose val source: String?,
    @SerializedName("entity_type") @Expose val entityType: String?,
    @SerializedName("search_index") @Expose val searchIndex: String?,
    @SerializedName("metadata") @Expose val metadata: String?
) : Serializable
