/*
 * Models a paged widget layout response as a BasePageResponse: layout config, name and subtitle, a
 * meta block typed as WidgetizedLayoutResponse.Meta, a widget list with its pagination, and a
 * primary button. No field has a default, so code that builds it must pass all seven.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.models

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.calvizoCommonsKit.models.base.BasePageResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.screens.widgetizedlayout.models.WidgetizedLayoutResponse
import com.daldelia.quickdelivery.ui.widgets.common.models.PageLayoutConfig
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

/**
 * primaryButton is typed Any?, so Gson fills it with generic maps, lists, strings, numbers or
 * booleans instead of a dedicated model; objects accepts widgets of any BaseWidgetData subtype.
 */
data class ProductBuyMoreResponseModel(

    @SerializedName("layout_config")
    @Expose
    val layoutConfig: PageLayoutConfig?,

    @SerializedName("layout_name")
    @Expose
    val layoutName: String?,

    @SerializedName("layout_subtitle")
    @Expose
    val layoutSubtitle: String?,

    @SerializedName("meta")
    @Expose
    val meta: WidgetizedLayoutResponse.Meta?,

    @SerializedName("objects")
    @Expose
    var objects: List<WidgetModel<out BaseWidgetData>>?,

    @SerializedName("pagination")
    @Expose
    val pagination: Pagination?,

    @SerializedName("primary_button")
    @Expose
    val primaryButton: Any?

) : BasePageResponse()
