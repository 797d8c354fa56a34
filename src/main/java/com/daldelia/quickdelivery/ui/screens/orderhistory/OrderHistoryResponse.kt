/*
 * Gson model for one order history page, holding the widget list and the paging fields start, end,
 * has_more_orders and pagination. Every field defaults to null, so a missing key leaves its field
 * null. Only pagination is a var and can be reassigned after parsing. Being Serializable lets the
 * response be put into a Bundle or Intent.
 */
package com.daldelia.quickdelivery.ui.screens.orderhistory

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import java.io.Serializable

data class OrderHistoryResponse(
    @SerializedName("has_more_orders") @Expose val hasMoreOrders: Boolean? = null,
    @SerializedName("end") @Expose val end: Int? = null,
    @SerializedName("is-presentation-layer") @Expose val isPresentationLayer: Boolean? = null,
    @SerializedName("layout_name") @Expose val layoutName: String? = null,
    @SerializedName("start") @Expose val start: Int? = null,
    @SerializedName("widgets") @Expose val widgets: List<WidgetModel<BaseWidgetData>>? = null,
    @SerializedName("pagination") @Expose var pagination: Pagination? = null
) : Serializable
