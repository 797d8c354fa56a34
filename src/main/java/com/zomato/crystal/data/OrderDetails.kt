/*
 * Describes one order as parsed from JSON: its tab, status, type, restaurant, polling and postback
 * data, flags and address id.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Declared open so OrderDetailsWrapper can extend it; every parameter has a default, so Kotlin
 * emits a no-argument constructor and any key absent from the JSON leaves its property null.
 */
open class OrderDetails(
    @SerializedName("tab_id")
    @Expose
    val tabId: String? = null,
    @SerializedName("status")
    @Expose
    val status: OrderStatus? = null,
    @SerializedName("order_type")
    @Expose
    val orderType: String? = null,
    @SerializedName("res_id")
    @Expose
    val resId: Int? = null,
    @SerializedName("res_name")
    @Expose
    val resName: String? = null,
    @SerializedName("res_image")
    @Expose
    val resImageUrl: String? = null,
    @SerializedName("polling_data")
    @Expose
    val pollingData: PollingData? = null,
    @SerializedName("postback_params")
    @Expose
    val postbackParams: String? = null,
    @SerializedName("show_order_summary")
    @Expose
    val showOrderSummary: Boolean? = null,
    @SerializedName("business_type")
    @Expose
    val businessType: BusinessType? = null,
    @SerializedName("is_post_order_review_enabled")
    @Expose
    val isPostOrderReviewEnabled: Boolean? = null,
    @Expose
    @SerializedName("address_id")
    val crystalAddressId: Int? = null,
    @Expose
    @SerializedName("is_child_order")
    var isChildOrder: Boolean? = null
):Serializable
