/*
 * Handles taps on the cart's offer strip. A strip tap logs two OfferTracker events and clears the
 * navigator state. An action tap opens navigation only for the "open_offer_item_selection_sheet"
 * type. Tracking is skipped when the view model or shared model is null, but the navigator calls
 * still run.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.OfferStripViewHolder
import com.library.zomato.ordering.menucart.tracking.OfferTracker
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.OfferItemSelectionSheetData

/**
 * Handler for Offer Strip callbacks.
 */
class OfferStripHandler(private val fragment: BaseCartFragment) :
    OfferStripViewHolder.OfferStripListener {
    override fun onStripClicked() {
        // A new OfferTracker is built from the shared model for each event.
        fragment.viewModel?.sharedModel?.let {
            OfferTracker(it).trackSnippetTap()
        }
        fragment.viewModel?.sharedModel?.let {
            OfferTracker(it).trackItemSelectionAction(
                null, "add",
                "cart_offer_available_strip"
            )
        }
        // Runs even when both tracking steps were skipped.
        fragment.navigator.clearState()
    }

    override fun onActionClicked(actionItem: ActionItemData?) {
        actionItem?.let {
            // A null action item or any other action type is ignored.
            if ("open_offer_item_selection_sheet" == it.actionType) {
                fragment.viewModel?.sharedModel?.let {
                    OfferTracker(it).trackSnippetTap()
                }
                (it.actionData as? OfferItemSelectionSheetData)?.source =
                    "cart_offer_available_strip"
                // The source is stamped before performAction, so the sheet data carries it. Data
                // that is not an OfferItemSelectionSheetData is still passed on without the
                // source, or passed as null if it is not an ActionData.
                fragment.navigator.performAction(it.actionData as? ActionData)
            }
        }
    }
}
