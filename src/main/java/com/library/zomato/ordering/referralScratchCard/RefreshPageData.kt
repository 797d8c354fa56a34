/*
 * Carries a page string and an API call action, read by Gson from the keys page and data. Both
 * default to null, and the class is Serializable.
 */
package com.library.zomato.ordering.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

import java.io.Serializable

data class RefreshPageData(
    @Expose @SerializedName("page")
    val page: String? = null,

    @Expose @SerializedName("data")
    val data: ApiCallActionData? = null
) : Serializable
