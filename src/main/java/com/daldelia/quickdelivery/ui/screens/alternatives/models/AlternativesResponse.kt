/*
 * Top-level Gson model of the alternatives endpoint's page, which
 * AlternativesDataSource.buildRequest turns into recycler items.
 */
package com.daldelia.quickdelivery.ui.screens.alternatives.models

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.base.BasePageResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

data class AlternativesResponse(
    @SerializedName("layout_config") @Expose
    val layoutConfig: LayoutConfig,

    @SerializedName("layout_name") @Expose
    val layoutSubtitle: String,

    @SerializedName("objects") @Expose
    val objects: List<WidgetModel<BaseWidgetData>>?

) : BasePageResponse()
