package com.library.zomato.ordering.home.data

import android.content.Context
import android.os.Bundle
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Action data of a dish search result's add button: the dish, its restaurant and whether it
 * opens the customisation sheet first.
 */
class DishSearchCartDataModel(
    @field:Expose @field:SerializedName("res_id")
    val resId: Int? = null,
    @field:Expose @field:SerializedName("item_id")
    val itemId: String? = null,
    @field:Expose @field:SerializedName("is_customizable")
    val isCustomizable: Boolean? = null,
    @field:Expose @field:SerializedName("add_button_click_action")
    val addButtonClickAction: ActionItemData? = null,
    @field:Expose @field:SerializedName("postback_params")
    val postbackParams: String? = null,
    @field:Expose @field:SerializedName("deeplink_params")
    val deeplinkParams: String? = null
) : ActionData {

    /** The dish as added from the customisation sheet (DishSearchCartRepository sets it). */
    var item: ZMenuItem? = null

    /**
     * Extras for the restaurant menu: its id, and the dish to scroll to and highlight. Both callers
     * (cart-image snippet or not) get the same extras.
     */
    fun getMenuCartBundle(context: Context, isCartImageSnippet: Boolean = true): Bundle =
        MenuCartInitModel(
            resId ?: 0,
            OrderType.DELIVERY,
            false,
            source = "dish_search",
            scrollAndAnimateItemId = itemId
        ).toBundle()
}
