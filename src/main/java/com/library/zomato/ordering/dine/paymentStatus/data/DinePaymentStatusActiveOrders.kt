package com.library.zomato.ordering.dine.paymentStatus.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The diner's active orders shown above the payment status page. Entries may be null; they keep
 * their index (see DinePaymentStatusOrdersState.buildActiveOrders).
 */
data class DinePaymentStatusActiveOrders(
    @Expose @SerializedName("orders") val orders: List<DinePaymentStatusActiveOrder?>? = null
) : Serializable

/**
 * One active order. activeState holds the title and icon shown while this order is the selected
 * one.
 */
data class DinePaymentStatusActiveOrder(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose @SerializedName("active_state") val activeState: ActiveState? = null
) : Serializable {

    data class ActiveState(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("icon") val icon: IconData? = null
    ) : Serializable
}
