/*
 * Holds a restaurant section's header as Gson reads it from JSON: title and subtitle text, a
 * background colour, a disclosure button, a capitalisation flag and a click action, all optional,
 * plus tracking data inherited from BaseTrackingData.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class RestaurantSectionHeader(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    var headerBgColor: ColorData? = null,

    @SerializedName("disclosure")
    @Expose
    var disclosure: RestaurantSectionHeaderItem? = null,

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null,

    @SerializedName("shouldCapitalise")
    @Expose
    var shouldCapitalize: Boolean? = false,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null

): BaseTrackingData() {
}
