/*
 * Carries the reply to a bookmark request: a status string plus the bookmark's ids under the
 * bookmark key.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Neither field has a default, so callers must pass both explicitly and check each for null.
 */
data class BookmarkApiResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("bookmark") val bookmarkData: BookmarkResponseData?
) : Serializable
