/*
 * Gson-mapped switch-order data: a title, the list of active orders and tooltip content. Every
 * field defaults to null, so Kotlin gives a no-argument constructor and missing keys stay null.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.util.ArrayList

data class SwitchOrderData (
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("active_orders")
    @Expose
    val activeOrders: ArrayList<ActiveOrder>? = null,
    @SerializedName("tooltip_data")
    @Expose
    val tooltipData: TooltipData? = null
) : BaseTrackingData()
