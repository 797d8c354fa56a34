/*
 * Carries prefetched listing content under string keys, either as parsed
 * ProductListingWidgetsResponse objects or as plain strings; both maps iterate their keys in
 * insertion order.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.LinkedHashMap

data class Prefetch(
    @SerializedName("with_data")
    @Expose
    val withData: LinkedHashMap<String, ProductListingWidgetsResponse>? = null,
    @SerializedName("with_url")
    @Expose
    val withUrl: LinkedHashMap<String, String>? = null
) : Serializable
