/*
 * Action payload for refreshing the dine checkout cart, usable wherever ActionData is expected. It
 * carries postback params, an option key, which entries to reload and how to load them.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutRefreshTypes
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

data class DineRefreshCartActionData(
    @Expose @SerializedName("postback_params")
    val postbackParams: String? = null,

    @Expose @SerializedName("option_key")
    val optionKey: String? = null,

    @Expose @SerializedName("load_indexes")
    val refreshIdList: List<String>? = null,

    @Expose @SerializedName("load_type")
    val refreshType: DineCheckoutRefreshTypes? = null

) : ActionData, Serializable {
    override fun toString(): String {
        return "DineRefreshCartActionData(postbackParams=$postbackParams, optionKey=$optionKey, " +
            "refreshIdList=$refreshIdList, refreshType=$refreshType)"
    }
}
