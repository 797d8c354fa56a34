/*
 * Serializable payload for a generic listing page: the API call, an optional header and a
 * background color.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * apiCallActionData has no default, so Kotlin callers must pass it, even as null.
 */
data class OpenGenericListingPageAction(
    @SerializedName("api_data")
    @Expose
    val apiCallActionData: ApiCallActionData?,
    @SerializedName("header_data")
    @Expose
    val headerData: HeaderData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData? = null,
) : Serializable
