/*
 * Handles offer strip taps in the menu cart exactly as OfferStripHandler does. A strip tap logs a
 * snippet tap and an "add" item selection, then clears navigator state. A selection-sheet action
 * logs a tap, tags the sheet data with the strip source and performs it.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.OfferStripViewHolder
import com.library.zomato.ordering.menucart.tracking.OfferTracker
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.OfferItemSelectionSheetData

// for menu cart offer strip click
class OfferStripSheetHandler(private val fragment: BaseCartFragment):
    OfferStripViewHolder.OfferStripListener {
    override fun onStripClicked() {
        // Each event builds its own OfferTracker; a null view model or shared model skips only the
        // tracking.
        fragment.viewModel?.sharedModel?.let {
            OfferTracker(it).trackSnippetTap()
        }
        fragment.viewModel?.sharedModel?.let {
            OfferTracker(it).trackItemSelectionAction(null, "add", "cart_offer_available_strip")
        }
        // Clears navigator state whether or not tracking ran.
        fragment.navigator.clearState()
    }

    override fun onActionClicked(actionItem: ActionItemData?) {
        actionItem?.let {
            // Only this action type is acted on; a null item or any other type does nothing.
            if ("open_offer_item_selection_sheet" == it.actionType) {
                fragment.viewModel?.sharedModel?.let {
                    OfferTracker(it).trackSnippetTap()
                }
                (it.actionData as? OfferItemSelectionSheetData)?.source = "cart_offer_available_strip"
                // The source must be set before this call for the sheet data to carry it; a
                // non-ActionData payload is passed as null.
                fragment.navigator.performAction(it.actionData as? ActionData)
            }
        }
    }
}
