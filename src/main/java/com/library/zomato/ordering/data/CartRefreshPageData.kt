/*
 * Holds the Gson-mapped request data for refreshing the cart page; every field is nullable and
 * defaults to null, so keys missing from the JSON stay null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.PostBodyProvider
import java.io.Serializable

/**
 * postBody overrides the PostBodyProvider property and, like postParams, is a var that can be
 * reassigned after parsing.
 */
data class CartRefreshPageData(
    @Expose @SerializedName("show_partial_loader") val showPartialLoader: Boolean? = null,
    @Expose @SerializedName("additional_postback_params") val additionalPostbackParams: String? = null,
    @Expose @SerializedName("post_body") override var postBody: String? = null,
    @Expose @SerializedName("post_params") var postParams: String? = null
) : Serializable, PostBodyProvider
