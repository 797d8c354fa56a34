/*
 * Holds the whole parsed page response in one Serializable value. Each field takes its JSON key
 * from Gson's SerializedName. Every parameter defaults to null, so Kotlin generates a no-argument
 * constructor, and keys missing from the payload stay null instead of failing.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Only mapData and items are var, so callers can replace them after parsing while the other fields
 * stay fixed. The unit of serverTimestamp and refreshInterval is not set here.
 */
data class CrystalResponseV2(
    @SerializedName("order_details")
    @Expose
    val orderDetails: OrderDetails? = null,
    @SerializedName("header_data")
    @Expose
    val headerData: HeaderData? = null,
    @SerializedName("map_data")
    @Expose
    var mapData: MapData? = null,
    @SerializedName("timeline_data")
    @Expose
    val timelineData: TimelineDataV2? = null,
    @SerializedName("config_data")
    @Expose
    val stateConfigData: StateConfigData? = null,
    @SerializedName("delivery_bg_data")
    @Expose
    val deliveryBgData: DeliveryBgData? = null,
    @SerializedName("items")
    @Expose
    var items: List<CrystalSnippetItemsData>? = null,
    @SerializedName("server_timestamp")
    @Expose
    val serverTimestamp: Long? = null,
    @SerializedName("refresh_interval")
    @Expose
    val refreshInterval: Long? = null,
    @SerializedName("banner_data")
    @Expose
    val bannerData: List<UniversalRvData>? = null,
    @SerializedName("page_meta")
    @Expose
    val pageMeta: PageMeta? = null,
    @SerializedName("actions")
    @Expose
    val actions: List<ActionItemData>? = null,
) : Serializable
