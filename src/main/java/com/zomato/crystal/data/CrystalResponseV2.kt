/*
 * Maps the top-level JSON order-tracking response onto Kotlin properties through Gson, where each
 * @SerializedName gives the JSON key for its property. The header, map, items and offline_items
 * properties are var, so they can be swapped after parsing, while the others stay fixed. Because
 * the class is Serializable, every object it references must also be Serializable for Java
 * serialization to succeed.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

data class CrystalResponseV2(
        @SerializedName("status")
        @Expose
        val status: String? = null,
        @SerializedName("order_details")
        @Expose
        val orderDetails: OrderDetailsWrapper? = null,
        @SerializedName("header_data")
        @Expose
        var headerData: HeaderData? = null,
        @SerializedName("sticky_header")
        @Expose
        val stickyHeaderData: HeaderData? = null,
        @SerializedName("timeline_data")
        @Expose
        val timelineData: TimelineDataV2? = null,
        @SerializedName("map_data")
        @Expose
        var mapData: MapData? = null,
        @SerializedName("config_data")
        @Expose
        val stateConfigData: StateConfigData? = null,
        @SerializedName("delivery_bg_data")
        @Expose
        val deliveryBgData: DeliveryBgData2? = null,
        @SerializedName("blocker_data")
        @Expose
        val blockerData: BlockerData? = null,
        @SerializedName("blocker_items")
        @Expose
        val blockerItems: List<BlockerItemData> = ArrayList(),
        @SerializedName("items")
        @Expose
        var items: List<SnippetResponseData>? = null,
        @SerializedName("offline_items")
        @Expose
        var offline_items: List<SnippetResponseData>? = null,
        @SerializedName("server_timestamp")
        @Expose
        val serverTimestamp: Long? = null,
        @SerializedName("pip_data")
        @Expose
        val pipData: PIPData? = null,
        val isOfflineData: Boolean = false
): Serializable
