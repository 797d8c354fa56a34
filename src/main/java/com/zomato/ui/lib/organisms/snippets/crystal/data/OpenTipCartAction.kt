package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class OpenTipCartAction(
    @SerializedName("res_id") @Expose var resId: Int = 0,
    @SerializedName("page_type") @Expose val pageType: String? = null,
    @SerializedName("is_draggable") @Expose val isDraggable: Boolean? = null,
    @SerializedName("most_tipped_amount") @Expose var mostTippedAmount: Double? = null,
    @SerializedName("order_id") @Expose var orderID: String? = null,
    @SerializedName("order_status") @Expose var orderStatus: String? = null,
    @SerializedName("default_tip_flag") @Expose val defaultTipFlag: Boolean? = null
) : ActionData
