/*
 * Models an out-of-stock recommendation sheet for a cart. It carries a header, the unavailable and
 * available OosItem lists, a checkout button, a dismiss action, a source, a restaurant id and a
 * mutable focusedItem. Because it extends BaseTrackingData and implements ActionData, it can be
 * passed as an action payload. clone produces copies that keep the tracking data.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.HeaderData

data class CartOosRecommendationData(
        @SerializedName("header")
        @Expose
        val header: HeaderData? = null,

        @SerializedName("unavailable_items_details")
        @Expose
        val unavailableItemDetails: List<OutOfStockItemData.OosItem>? = null,

        @SerializedName("available_items_details")
        @Expose
        val availableItemDetails: List<OutOfStockItemData.OosItem>? = null,

        @SerializedName("checkout_button")
        @Expose
        val checkoutButton: ButtonData? = null,

        @SerializedName("source")
        @Expose
        val source: String? = null,

        @SerializedName("res_id")
        @Expose
        val resId: String? = null,

        @SerializedName("focused_item")
        @Expose
        var focusedItem: OutOfStockItemData.OosItem? = null,

        @SerializedName("dismiss_action")
        @Expose
        val dismissAction: ActionItemData? = null

) : BaseTrackingData(), ActionData {
    /**
     * The parameter shadows the property, so clone() with no argument gives a copy whose
     * focusedItem is null, not the original's. The lists and other objects are passed by
     * reference, so both instances share them.
     */
    fun clone(focusedItem: OutOfStockItemData.OosItem? = null): CartOosRecommendationData {
        return CartOosRecommendationData(
                header = header,
                unavailableItemDetails = unavailableItemDetails,
                availableItemDetails = availableItemDetails,
                checkoutButton = checkoutButton,
                source = source,
                resId = resId,
                focusedItem = focusedItem,
                dismissAction = dismissAction
        ).apply {
            // Tracking fields are not constructor parameters, so this step hands the original's
            // tracking data (this@CartOosRecommendationData) to the new copy.
            this.extractAndSaveBaseTrackingData(this@CartOosRecommendationData)
        }
    }
}
