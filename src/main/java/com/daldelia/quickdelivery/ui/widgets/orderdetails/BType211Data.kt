/*
 * Order summary: id, payment info, delivery address and placed time, each a nullable string from
 * its JSON key.
 */
package com.daldelia.quickdelivery.ui.widgets.orderdetails

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.SerializedName

/**
 * A plain class, so no value-based equals, copy or toString.
 */
class BType211Data(
        @SerializedName("order_id") val orderId: String? = null,
        @SerializedName("payment_info") val paymentInfo: String? = null,
        @SerializedName("address") val orderDeliverAddress: String? = null,
        @SerializedName("placed_time") val orderPlacedTime: String? = null
) : BaseWidgetData()
