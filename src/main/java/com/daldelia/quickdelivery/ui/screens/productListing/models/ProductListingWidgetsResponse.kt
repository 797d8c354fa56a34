/*
 * Models one page of listing widgets with its expiry and pagination; Prefetch.withData stores
 * instances of it under string keys.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.models

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.calvizoCommonsKit.models.base.BaseSnippetisedPageResponse
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Expiry
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

/**
 * responseType has no Gson annotations and starts as ApiRequestType.DEFAULT; being a var, it can
 * be reassigned after the object is built, while objects is read back as BaseWidgetData whatever
 * the widget subtype.
 */
data class ProductListingWidgetsResponse(
        @SerializedName("expiry")
        @Expose
        val expiry: Expiry,

        @SerializedName("objects")
        @Expose
        val objects: List<WidgetModel<out BaseWidgetData>>,

        @SerializedName("pagination")
        @Expose
        val pagination: Pagination,

    var responseType: ApiRequestType = ApiRequestType.DEFAULT
) : BaseSnippetisedPageResponse()
