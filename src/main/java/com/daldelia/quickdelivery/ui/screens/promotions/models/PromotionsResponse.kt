/*
 * Models a promotions page that Gson fills from JSON: an optional layout name, a list of widget
 * models and a page layout config, on top of the shared snippetised page response.
 */
package com.daldelia.quickdelivery.ui.screens.promotions.models

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.base.BaseSnippetisedPageResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.PageLayoutConfig
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

/**
 * Each field is nullable and defaults to null, so a key absent from the JSON leaves that field
 * null.
 */
data class PromotionsResponse(
    @SerializedName("layout_name")
    @Expose
    val layoutName: String? = null,

    @SerializedName("objects")
    @Expose
    val objects: List<WidgetModel<BaseWidgetData>>? = null,

    @SerializedName("layout_config")
    @Expose
    val layoutConfig: PageLayoutConfig? = null

) : BaseSnippetisedPageResponse()
