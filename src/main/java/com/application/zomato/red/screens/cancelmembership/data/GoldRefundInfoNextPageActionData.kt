/*
 * Holds a refund info page's title and item list, along with the type names that
 * RefundInfoNextPageItemDeserializer matches to pick each item's class.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GoldRefundInfoNextPageActionData(
    @Expose @SerializedName("page_title") val pageTitle: String?,
    @Expose @SerializedName("page_items") val sectionItems: List<RefundInfoNextPageItem>?
) : Serializable {
    /**
     * The item's "type" key and the three values that the deserializer accepts.
     */
    companion object {
        const val TYPE = "type"
        const val TYPE_BUTTON_ITEM = "BUTTON_ITEM"
        const val TYPE_CALCULATION_ITEM = "CALCULATION_ITEM"
        const val TYPE_ITEM_SEPERATOR = "ITEM_SEPERATOR"
    }
}
