/*
 * Wrapper for the validation response; items is null when the JSON has no items key.
 */
package com.library.zomato.ordering.menucart.repo.menuInventory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InventoryResponse(
    @SerializedName("items")
    @Expose
    val items: List<InventoryItemDTO>? = null
) : Serializable
