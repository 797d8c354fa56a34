/*
 * Gson models for the cancellation reasons. Only fields marked with Expose and their
 * SerializedName keys are mapped.
 */
package com.daldelia.quickdelivery.ui.screens.cancelorder

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelOrderResponse(
    @SerializedName("order_cancellation_reason_list")
    @Expose
    var orderCancelReasonList: List<OrderCancelReason?>? = null
) : BaseWidgetData() {

    /**
     * The sheet reads only message. id is private and defaults to 0.
     */
    data class OrderCancelReason(
        @SerializedName("message")
        @Expose
        val message: String? = null,

        @SerializedName("id")
        @Expose
        private val id: Int? = 0
    )
}
