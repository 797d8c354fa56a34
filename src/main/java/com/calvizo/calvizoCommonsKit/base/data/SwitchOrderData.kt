/*
 * Carries a title and a list of ActiveOrder entries parsed by Gson. It extends BaseTrackingData,
 * so it also carries whatever that base class defines.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.util.ArrayList

data class SwitchOrderData constructor(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("active_orders")
    @Expose
    val activeOrders: ArrayList<ActiveOrder>? = null
) : BaseTrackingData()
