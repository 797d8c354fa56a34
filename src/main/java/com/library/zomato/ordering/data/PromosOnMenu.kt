/*
 * Gson model for the menu's promo section: the list of OrderPromo entries plus display flags and
 * colors for applied and non-applied states.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

class PromosOnMenu {
    @SerializedName("promos")
    @Expose
    var promos: ArrayList<OrderPromo> = ArrayList()

    @SerializedName("show_old_rail")
    @Expose
    var showOldRail: Boolean? = false

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null

    @SerializedName("is_hidden")
    var isHidden: Boolean = false

    @SerializedName("is_applied_color")
    @Expose
    var appliedColor: ColorData? = null

    @SerializedName("is_not_applied_color")
    @Expose
    var notAppliedColor: ColorData? = null

    @SerializedName("vertical_separator_color")
    @Expose
    var verticalSeparatorColor: ColorData? = null
}
