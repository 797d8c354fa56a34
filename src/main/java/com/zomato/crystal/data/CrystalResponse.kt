/*
 * Gson maps a JSON response into this data class, binding each snake_case key to a nullable
 * property. Because every parameter has a default, Kotlin emits a no-arg constructor, so keys
 * absent from the JSON leave their properties null.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Only mapData, orderStatusData and items are var, so callers can replace them after parsing while
 * the rest stay fixed. Java serialization succeeds at runtime only if each non-null property's
 * type is also serializable.
 */
data class CrystalResponse(
    @Expose @SerializedName("order_details") val orderDetails: OrderDetailsWrapper? = null,
    @Expose @SerializedName("header_data") val headerData: HeaderData? = null,
    @Expose @SerializedName("banners") val banners: List<SnippetResponseData>? = null,
    @Expose @SerializedName("map_data") var mapData: MapData? = null,
    @Expose @SerializedName("delivery_bg_data") val deliveryBgData : DeliveryBgData2? = null,
    @Expose @SerializedName("announcement_data") val announcementData : AnnouncementData? = null,
    @Expose @SerializedName("blocker_data") val blockerData: BlockerData? = null,
    @Expose @SerializedName("blocker_items") val blockerItems: List<BlockerItemData>? = null,
    @Expose @SerializedName("order_status_data") var orderStatusData: OrderStatusData? = null,
    @Expose @SerializedName("items") var items: List<SnippetResponseData>? = null,
    @Expose @SerializedName("server_timestamp") val serverTimestamp: Long? = null
) : Serializable
