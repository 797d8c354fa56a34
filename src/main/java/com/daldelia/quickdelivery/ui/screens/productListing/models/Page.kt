/*
 * Groups the page part of a product listing response: an optional expiry, an optional left section
 * and a top section, each read from its snake_case JSON key.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.models

import com.calvizo.calvizoCommonsKit.models.base.BaseSnippetisedPageResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Expiry

/**
 * topSection is the only field with neither a default nor a nullable type.
 */
data class Page(
        @SerializedName("expiry")
        @Expose
        val expiry: Expiry? = null,
        @SerializedName("left_section")
        @Expose
        val leftSection: LeftSection? = null,
        @SerializedName("top_section")
        @Expose
        val topSection: TopSection) : BaseSnippetisedPageResponse()
