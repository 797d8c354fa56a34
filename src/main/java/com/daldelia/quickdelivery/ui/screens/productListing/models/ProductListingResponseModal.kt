/*
 * Top-level product listing response: a required Page plus an optional Prefetch, whose withData
 * entries reuse ProductListingWidgetsResponse.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.models

import com.calvizo.calvizoCommonsKit.models.base.BasePageResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductListingResponseModal(
        @SerializedName("page")
        @Expose
        val page: Page,
        @SerializedName("prefetch")
        @Expose
        val prefetch: Prefetch? = null) : BasePageResponse()
