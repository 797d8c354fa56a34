/*
 * One time slot of a table booking section, read by Gson and usable as a recycler view item.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The is_slot_enabled key fills isSlotDisabled, a var that can be changed after parsing.
 */
data class TableBookingTimingItemData(
        @Expose  @SerializedName("text")
        val time: String?,
        @Expose @SerializedName("is_slot_enabled")
        var isSlotDisabled: Boolean?) : UniversalRvData
