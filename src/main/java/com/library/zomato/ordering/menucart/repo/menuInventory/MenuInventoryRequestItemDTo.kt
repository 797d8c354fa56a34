/*
 * One requested line of the validation request: an item id and its quantity, sent under the
 * item_id and quantity keys.
 */
package com.library.zomato.ordering.menucart.repo.menuInventory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MenuInventoryRequestItemDTo(
    @SerializedName("item_id")
    @Expose
    val itemId: String? = null,

    @SerializedName("quantity")
    @Expose
    val quantity: Int? = null
) : Serializable
