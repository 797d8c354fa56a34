/*
 * Click action that opens a story, adding version, display count, position and orientation to the
 * fields inherited from ApiCallActionData.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Every field is nullable and defaults to null.
 */
class OpenStoryClickActionData(
    @SerializedName("version") @Expose val version: String? = null,
    @SerializedName("display_count") @Expose val displayCount: Int? = null,
    @SerializedName("position") @Expose val position: Int? = null,
    @SerializedName("orientation") @Expose val orientation: String? = null,
) : ApiCallActionData()
