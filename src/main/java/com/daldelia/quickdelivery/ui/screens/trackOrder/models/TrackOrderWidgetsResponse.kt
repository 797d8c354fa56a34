/*
 * Gson model of a track-order page response: the widget list, refresh interval, order ids and
 * actions. Every field is nullable and defaults to null, and the class extends BasePageResponse.
 */
package com.daldelia.quickdelivery.ui.screens.trackOrder.models

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.base.BasePageResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class TrackOrderWidgetsResponse(
    @SerializedName("objects")
    @Expose
    val objects: List<WidgetModel<BaseWidgetData>>? = null,
    @SerializedName("refresh_interval")
    @Expose
    val refresh_interval: Long? = null,
    @SerializedName("order_id")
    @Expose
    val orderId: Int? = null,
    @SerializedName("external_order_id")
    @Expose
    val externalOrderId: String? = null,
    @SerializedName("actions")
    @Expose
    val actions: List<ActionItemData>? = null
) : BasePageResponse()
