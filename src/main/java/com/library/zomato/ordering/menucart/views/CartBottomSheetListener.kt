/*
 * Connects the on-time-or-free delivery card to the cart fragment and its view model. Three click
 * callbacks pass their action item straight to handleActionItem, and a selection opens the
 * fragment's delivery feature popup. Two view-model flags gate interaction: isBillVisible allows
 * selection and isItemsVisible allows removal. Each flag is set to false by its own animation
 * callback, so once that animation ends the matching interaction is refused.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.DELIVERY_FEATURE_SNIPPET_TYPE
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder2
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartBottomSheetListener(val fragment: BaseCartFragment) :
    CartOnTimeOrFreeViewHolder2.CartOnTimeOrFreeClickListener{
    override fun onCheckboxAnimationDone() {
        fragment.getViewModel()?.isItemsVisible = false
    }

    override fun onActionClicked(actionItem: ActionItemData?) {
        fragment.getViewModel()?.handleActionItem(actionItem, null)
    }

    override fun onBottomContainerClicked(actionItem: ActionItemData?) {
        fragment.getViewModel()?.handleActionItem(actionItem, null)
    }

    override fun onBottomRightButtonClicked(actionItem: ActionItemData?) {
        fragment.getViewModel()?.handleActionItem(actionItem, null)
    }

    override fun onAnimationFinished() {
        fragment.getViewModel()?.isBillVisible = false
    }

    /**
     * Reads isBillVisible, which onAnimationFinished sets to false; with no view model the answer
     * is also false.
     */
    override fun canSelectItem(): Boolean {
        return fragment.getViewModel()?.isBillVisible ?: false
    }

    /**
     * Reads isItemsVisible, which onCheckboxAnimationDone sets to false; with no view model
     * removal is refused.
     */
    override fun canRemoveItem(): Boolean {
        return fragment.getViewModel()?.isItemsVisible ?: false
    }

    override fun onItemSelected(
        leave: Boolean,
        checkedTip: Double,
        dialogTitle: String,
        popupObject: PopupObject?,
        snippetType:DELIVERY_FEATURE_SNIPPET_TYPE?
    ) {
        // All five arguments reach the fragment unchanged, with no view-model check.
        fragment.showDeliveryFeaturePopup(leave, checkedTip, dialogTitle, popupObject, snippetType)
    }
}
