/*
 * Holds an order as Gson reads it from snake_case JSON keys, with nested status, business type and
 * polling values. Every field is nullable and defaults to null, so a key missing from the payload
 * leaves its field null. Serializable also requires each nested field type to be serializable.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key address_id fills crystalAddressId, so renaming the property leaves the wire key
 * unchanged.
 */
data class OrderDetails(
    @Expose @SerializedName("tab_id") val tabId: String? = null,
    @Expose @SerializedName("status") val status: OrderStatus? = null,
    @Expose @SerializedName("order_type") val orderType: String? = null,
    @Expose @SerializedName("res_id") val resId: Int? = null,
    @Expose @SerializedName("polling_data") val pollingData: PollingData? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose @SerializedName("show_order_summary") val showOrderSummary: Boolean? = null,
    @Expose @SerializedName("business_type") val businessType: BusinessType? = null,
    @Expose @SerializedName("is_post_order_review_enabled") val isPostOrderReviewEnabled: Boolean? = null,
    @Expose @SerializedName("address_id") val crystalAddressId: Int? = null,
    @Expose @SerializedName("order_id") val orderId: Int? = null
) : Serializable
