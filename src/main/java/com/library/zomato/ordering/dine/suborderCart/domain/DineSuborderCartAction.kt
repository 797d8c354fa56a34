/*
 * Declares the closed set of events the suborder cart handles: item updates and removals,
 * instruction edits, option picks, cart button taps, refreshes, item id lists, a progress signal
 * and dismissal. Most variants carry a mutable, nullable page model that defaults to null; because
 * it is a var, it can be set after the action is built.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.zomato.ui.lib.snippets.GenericCartButton

sealed class DineSuborderCartAction {
    class UpdateItemAction(
        val orderItem: OrderItem,
        var pageModel: DineSuborderCartPageModel? = null
    ) : DineSuborderCartAction()
    class RemoveItemAction(
        val orderItem: OrderItem,
        var pageModel: DineSuborderCartPageModel? = null
    ) : DineSuborderCartAction()
    class PageModelAction(
        var pageModel: DineSuborderCartPageModel? = null
    ) : DineSuborderCartAction()
    class UpdateInstructionsAction(
        val specialCookingInstructions: String,
        var pageModel: DineSuborderCartPageModel? = null
    ) : DineSuborderCartAction()
    class SelectOptionAction(
        val position: Int,
        val optionIndex: Int,
        val optionData: DineButtonOptionsSingleSelectData,
        var pageModel: DineSuborderCartPageModel? = null
    ) : DineSuborderCartAction()
    /**
     * The button data may be null, and this variant has no page model.
     */
    class CartButtonAction(
        val button: GenericCartButton.CartButtonData?
    ) : DineSuborderCartAction()
    class RefreshAction(
        var pageModel: DineSuborderCartPageModel? = null
    ) : DineSuborderCartAction()
    class ItemIdsAction(
        val items: List<String>? = null
    ) : DineSuborderCartAction()
    /**
     * These are stateless singletons. placeOrder sends ShowProgressAction to
     * repo.handleActionRequest before its network call.
     */
    object ShowProgressAction : DineSuborderCartAction()
    object DismissAction : DineSuborderCartAction()
}
