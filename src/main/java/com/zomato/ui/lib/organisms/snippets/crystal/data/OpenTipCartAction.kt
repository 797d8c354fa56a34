package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class OpenTipCartAction(
    @SerializedName("res_id") @Expose var resId: Int? = null,
    @SerializedName("page_type") @Expose val pageType: String? = null,
    @SerializedName("is_draggable") @Expose val isDraggable: Boolean? = null,
    @SerializedName("most_tipped_amount") @Expose var mostTippedAmount: Double? = null,
    @SerializedName("order_id") @Expose var orderID: String? = null,
    @SerializedName("order_status") @Expose var orderStatus: String? = null,
    @SerializedName("default_tip_flag") @Expose val defaultTipFlag: Boolean? = null,
    @SerializedName("amount") @Expose val amount: Double? = null,
    @SerializedName("is_custom_tip") @Expose val isCustomTip: Boolean? = null,
    @SerializedName("source") @Expose val source: String? = null,
    /** Set by the page when the tapped tip pill is the most tipped one. */
    var isMostTippedAmount: Boolean? = null
) : ActionData
