/*
 * Gson model for a search listing page response, mapping snake_case JSON keys onto nullable Kotlin
 * fields and extending the commons snippetised page response base.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.models

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.calvizoCommonsKit.models.base.BaseSnippetisedPageResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.BType140Data
import com.daldelia.quickdelivery.ui.widgets.common.models.Merchant
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import java.io.Serializable

/**
 * Every field defaults to null, so keys missing from the JSON stay null; searchCategoryProducts is
 * typed Any, so Gson fills it with generic maps, lists or primitives rather than a concrete class.
 */
data class SearchListingResponse(
    @SerializedName("merchant") @Expose
    val merchant: Merchant? = null,
    @SerializedName("metadata") @Expose
    val metadata: Metadata? = null,
    @SerializedName("objects") @Expose
    val objects: List<WidgetModel<BaseWidgetData>>? = null,
    @SerializedName("pagination") @Expose
    val pagination: Pagination? = null,
    @SerializedName("search_category_products") @Expose
    val searchCategoryProducts: Any? = null,
    @SerializedName("suggested_keywords") @Expose
    val suggestedKeywords: BType140Data.SuggestedKeywords? = null
) : BaseSnippetisedPageResponse() {
    /**
     * Nested holder for the start and end integers of the "metadata" object.
     */
    data class Metadata(
        @SerializedName("end") @Expose
        val end: Int? = null,
        @SerializedName("start") @Expose
        val start: Int? = null
    ) : Serializable
}
