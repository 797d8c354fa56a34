// Members of PromoFlowViewModel (PromoFlowViewModel.kt) that nothing in the source calls. They came from a
// piece of the view model whose constructor held promoCancelledRepo (PromoCancellationRepo) and orderID; the
// merged class kept another constructor. They need classes and members the source does not hold
// (GenericCarouselData, BaseSnippetInteractionProvider.onLabelCarouselItemViewed, CancelReasonsSheetData,
// PromoCancellationRepo, action, _cancelReasonsSheetData, _showDialog, promoCancelledRepo, orderID), so they
// stay outside the build. The lines stand here as they stood in the class.
package com.library.zomato.ordering.newpromos.viewmodel

import android.view.View
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.action.ActionItemData

fun PromoFlowViewModel.onLabelCarouselItemViewed(
    data: GenericCarouselData,
    position: Int,
    referenceView: View?
) {
    // The item position and a possibly null referenceView are forwarded together with the
    // carousel data, without any checks here.
    snippetInteractionProvider.onLabelCarouselItemViewed(data, position, referenceView)
}

// Reads the cancel reasons sheet from the action and shows it as a dialog
private fun PromoFlowViewModel.launchInforailOptionsDailog(actionData: ActionItemData?) {
    // A null action exits without reading or storing anything, so the action saved by an
    // earlier call stays available to onRemindMeAlways.
    if (actionData != null) {
        // Only a Map payload yields text to parse. Any other actionData type gives JSON null,
        // for which Gson returns null, and then no dialog is shown. The map is serialised to
        // JSON text before parsing, and new Gson instances are built for this
        // call.
        val cancelReasonsSheetData = Gson().fromJson(
            Gson().toJson(actionData.actionData as? Map<*, *>),
            CancelReasonsSheetData::class.java
        )
        // The action is stored even when the sheet data comes out null, so onRemindMeAlways
        // can still save a preference for it. Each non-null call replaces the action stored
        // before it.
        action = actionData
        if (cancelReasonsSheetData != null) {
            // The sheet data is set before the dialog flag, so an observer that reacts to
            // _showDialog finds the matching sheet data already in place.
            _cancelReasonsSheetData.value = cancelReasonsSheetData
            // This method only ever sets the flag to true and never resets it.
            _showDialog.value = true
        }
    }
}

/**
 * Saves the reminder preference against the action that was stored last when the options
 * dialog was launched.
 */
fun PromoFlowViewModel.onRemindMeAlways() {
    // Nothing is saved until launchInforailOptionsDailog has received a non-null action.
    // orderID is a var, so the preference goes under whatever order id the view model holds
    // when this runs.
    action?.let {
        promoCancelledRepo.saveReminderDontTellMePreference(
            orderId = orderID,
            actionItemData = it
        )
    }
}
