/*
 * Action payload listing the cart item ids to remove, read by Gson from the item_ids key.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class RemoveCartItemsActionData(
    @Expose @SerializedName("item_ids") val itemIds: List<String>? = null
) : ActionData
