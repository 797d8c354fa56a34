/*
 * Handles quantity, customisation and offer interactions from regular cart item rows. Stepper adds
 * are checked against the cart's quantity limit before they reach the view model. Customisation
 * taps are packed into a Bundle and posted on the view model's nextActionData rather than opening
 * anything here. Limit problems surface either as a one-shot toastEvent or as an action item built
 * by getMaxQuantityReachedAction. The state that is read or changed lives in the fragment's view
 * model and its cartRepo, and most methods do nothing while that view model is null.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder.CartItemActionListener
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.tracking.OfferTracker
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.common.Event
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.OfferItemSelectionSheetData
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

class CartItemInteractionListener(val fragment: BaseCartFragment) : CartItemActionListener {

    /**
     * Tracking still fires, with a null restaurant id, if the view model is missing. Items without
     * a currentSource are reported as "cart".
     */
    override fun addButtonTapped(orderItem: OrderItem, isUserLoggedIn: Boolean) {
        MenuTrackingImpl.trackAddButtonTap(
            fragment.viewModel?.sharedModel?.resId,
            orderItem.item_id,
            isUserLoggedIn,
            orderItem.currentSource ?: "cart"
        )
    }

    /**
     * Returns false both when the view model is missing and when the limit helper returns a
     * message, and in the second case the message is posted as a toast event. An item with no
     * weight is checked as weight 0.0.
     */
    override fun canItemBeAdded(orderItem: OrderItem): Boolean {
        val cartFragmentViewModel = fragment.viewModel
        cartFragmentViewModel?.let {
            val qty = MenuCartUIHelper.getCartLimitMessage(cartFragmentViewModel.cartRepo, orderItem.weight?.value ?: 0.0)
            // A non-null result is the message explaining the limit, while null means the item
            // fits.
            qty?.let {
                cartFragmentViewModel.toastEvent.postValue(Event(qty))
                return false
            }
            return true
        }
        return false
    }

    /**
     * A missing view model or repo counts as the limit not being reached.
     */
    override fun isCartMaxCountReached(): Boolean {
        return fragment.viewModel?.cartRepo?.isInvalidCartQuantity() ?: false
    }

    /**
     * Only the offer item selection sheet action is handled, and any other action type is ignored.
     */
    override fun onClickChangeFreeDishButton(actionItemData: ActionItemData?) {
        if ("open_offer_item_selection_sheet" == actionItemData?.actionType) {
            fragment.viewModel?.sharedModel?.apply {
                OfferTracker(this).trackOfferEdit()
            }

            (actionItemData?.actionData as? OfferItemSelectionSheetData)?.apply {
                source = "cart_change_offer_button"
            }

            // If the action data is not an ActionData, the navigator receives null.
            fragment.getNavigator().performAction(actionItemData?.actionData as? ActionData)
        }
    }

    override fun onClickEditCustomizations(orderItem: OrderItem, position: Int, editPartially: Boolean) {
        // Analytics fire only for full edits, and partial edits skip the event but still post the
        // edit action.
        if (!editPartially) {
            fragment.viewModel?.cartRepo?.let {
                AnalyticsTracker.trackEvent(
                    "O2CartItemCustomiseButtonTapped",
                    it.resId.toString(),
                    orderItem.item_id,
                    orderItem.unit_cost.toString(),
                    orderItem.quantity.toString(),
                    OrderUtils.joinGroupItemNames(orderItem)
                )
            }
        }
        fragment.viewModel?.let {
            // This bundle carries edit_partially and no category_id, unlike the one in
            // onCustomizeAdd. A null categoryName is sent as an empty string.
            val variantBundle = Bundle().apply {
                putString("item_id", orderItem.item_id)
                putInt("position", position)
                putString("uuid", orderItem.uuid)
                putBoolean("edit_partially", editPartially)
                putString("source", it.getSuperAddOnSource(orderItem, false))
                putString("menu_name", orderItem.categoryName ?: "")
                putSerializable("customisation_config", it.cartRepo.menuInfo?.customisationConfig)
            }
            // Nothing opens here directly; the EDIT_CUSTOMISATIONS type tells whatever observes
            // nextActionData which flow to run with this bundle.
            it.nextActionData.postValue(CartNextActionData(NextActionType.EDIT_CUSTOMISATIONS, variantBundle))
        }
    }

    /**
     * Posts a MENU_REPEAT action that carries the item's category_id. Unlike the edit path, it
     * sends no edit_partially flag and fires no analytics.
     */
    override fun onCustomizeAdd(orderItem: OrderItem, position: Int) {
        fragment.viewModel?.let {
            val bundle = Bundle().apply {
                putString("item_id", orderItem.item_id)
                putInt("position", position)
                putString("uuid", orderItem.uuid)
                putString("category_id", orderItem.categoryId)
                putString("source", it.getSuperAddOnSource(orderItem, false))
                putString("menu_name", orderItem.categoryName ?: "")
                putSerializable("customisation_config", it.cartRepo.menuInfo?.customisationConfig)
            }
            it.nextActionData.postValue(CartNextActionData(NextActionType.MENU_REPEAT, bundle))
        }
    }

    /**
     * Image taps on regular cart rows do nothing.
     */
    override fun onImageClick(orderItem: OrderItem, position: Int) {}

    /**
     * The view model builds the max-quantity action from the failed item and its message, then
     * handles that action itself.
     */
    override fun onIncrementFail(item: OrderItem?, message: String?) {
        fragment.viewModel?.let {
            val actionItemData = fragment.viewModel?.getMaxQuantityReachedAction(item, message)
            it.handleActionItem(actionItemData)
        }
    }

    override fun onItemQuantityAdded(orderItem: OrderItem, position: Int) {
        if (fragment.viewModel?.cartRepo?.isInvalidCartQuantity() == true) {
            // Cart limit reached: show the limit action instead of adding
            fragment.viewModel?.let {
                // Passes no item and the fixed "global" message, in contrast to onIncrementFail,
                // which passes the failing item.
                val actionItemData = fragment.viewModel?.getMaxQuantityReachedAction(null, "global")
                it.handleActionItem(actionItemData)
            }
        } else {
            // Freebie steppers are updated before the item is added. addItemToCart gets false
            // here, while the super add-on listener passes true.
            fragment.viewModel?.updateFreebieSteppers(false)
            fragment.viewModel?.addItemToCart(orderItem, false)
        }
    }

    /**
     * Reductions skip the limit check and go through onItemQuantityChanged.
     */
    override fun onItemQuantityReduced(orderItem: OrderItem, position: Int) {
        fragment.viewModel?.updateFreebieSteppers(false)
        fragment.viewModel?.onItemQuantityChanged(orderItem)
    }

    /**
     * Only the message is shown, and the title is ignored.
     */
    override fun onMaxQuantityAdded(title: String?, message: String?) {
        fragment.showMessage(message)
    }

    override fun onSuperAddonItemViewed(item: OrderItem?, position: Int) {
        // A null item returns early, so no impression is tracked.
        fragment.viewModel?.trackSuperAddOnImpression(item ?: return, position, null)
    }

    override fun setThumbsupAnimationComplete() {
        // Clears the repo flag once the thumbs-up animation has finished.
        fragment.viewModel?.cartRepo?.showThumbsupAnimation = false
    }
}
