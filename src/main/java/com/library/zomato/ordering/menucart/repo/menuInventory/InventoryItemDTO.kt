/*
 * Gson model of one item's inventory state in a validation response. It holds the item and
 * restaurant ids, the requested and available quantities, an action for when the available
 * quantity is reached, and an info message.
 */
package com.library.zomato.ordering.menucart.repo.menuInventory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * maxQuantity is filled from the available_quantity key.
 */
class InventoryItemDTO(
    @SerializedName("item_id")
    @Expose
    val itemId: String? = null,

    @SerializedName("quantity")
    @Expose
    val quantity: Int? = null,

    @SerializedName("res_id")
    @Expose
    val resId: String? = null,

    @SerializedName("available_quantity")
    @Expose
    val maxQuantity: Int? = null,

    @SerializedName("available_quantity_reached_action")
    @Expose
    val availableQuantityReachedAction: ActionItemData? = null,

    @SerializedName("info_message")
    @Expose
    val infoMessage: InfoMessageItem? = null
) : Serializable
