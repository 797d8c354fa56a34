/*
 * Handles taps on an action button in the generic UPI bottom sheet. Each tap is tracked first,
 * then the action type, compared case-insensitively, picks one of four routes, and any other type
 * does nothing beyond the tracking. Clicks go through DebouncedClickListener with a 500 ms
 * interval.
 */
package payments.zomato.upibind.generic.bottomsheet

import android.view.View
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.DebouncedClickListener

class UpiBottomSheetActionClickListener(
    private val buttonData: ButtonData,
    private val actionItemData: ActionItemData,
    private val bottomSheet: UpiGenericBottomSheet,
    private val view: View?
) : DebouncedClickListener(intervalMillis = 500) {
    override fun onDebouncedClick(clickedView: View) {
        ResourceHelper.logger?.trackingProvider?.trackClick(buttonData)
        // Close-style actions only call setDismissAllowed(false) on the sheet, and no action is
        // dispatched.
        if (actionItemData.actionType.equals("dismiss_page", true) || actionItemData.actionType.equals("close_deregister_pop_up", true) || actionItemData.actionType.equals("close_remove_account_pop_up", true)) {
            bottomSheet.setDismissAllowed(false)
        } else if (actionItemData.actionType.equals("send_back_result", true)) {
            // The nested actionData is sent on, not the outer item; if it is not an
            // ActionItemData, null is dispatched instead.
            UpiGenericBottomSheet.dispatchActionClick(bottomSheet, actionItemData.actionData as? ActionItemData)
            bottomSheet.setDismissAllowed(false)
        } else if (actionItemData.actionType.equals("share_snapshot", true)) {
            bottomSheet.shareSnapshot(actionItemData)
            bottomSheet.setDismissAllowed(false)
        } else if (actionItemData.actionType.equals("deregister_upi_account", true) ||
            actionItemData.actionType.equals("upi_api_call_on_tap", true) ||
            actionItemData.actionType.equals("remove_bank_account", true) ||
            actionItemData.actionType.equals("upi_cancel_active_mandate", true) ||
            actionItemData.actionType.equals("upi_cancel_mandate_request", true) ||
            actionItemData.actionType.equals("upi_approve_mandate_request", true) ||
            actionItemData.actionType.equals("raise_upi_complaint", true)
        ) {
            // API-backed actions turn on the loader for the passed view first, then dispatch the
            // whole item, and unlike the other routes they leave setDismissAllowed untouched.
            UpiGenericBottomSheet.setLoaderVisible(view, true)
            UpiGenericBottomSheet.dispatchActionClick(bottomSheet, actionItemData)
        }
    }
}
