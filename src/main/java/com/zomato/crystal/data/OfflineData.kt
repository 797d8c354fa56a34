/*
 * Carries the parsed payload for an offline view: a title, active orders, order-switching data,
 * snippet items and a type string.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class OfflineData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("active_orders")
    val activeOrders: ArrayList<ActiveOrder>? = null,
    @Expose
    @SerializedName("switch_order_data")
    val switchOrderData: SwitchOrderData? = null,
    @Expose
    @SerializedName("offline_items")
    var items: List<SnippetResponseData>? = null,
    @Expose
    @SerializedName("crystal_type")
    val crystalType: String? = null
): Serializable
