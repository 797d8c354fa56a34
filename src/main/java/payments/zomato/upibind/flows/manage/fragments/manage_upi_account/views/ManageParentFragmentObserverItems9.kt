/*
 * Observer that routes each ActionItemData. The QR bottom-sheet type goes to the fragment's own
 * onActionItemSelected, and every other type goes to UpiUtils with the host activity.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.upibind.utils.UpiUtils

internal class ManageParentFragmentObserverItems9(private val parent: ManageParentFragment) : (ActionItemData) -> Unit {
    override fun invoke(actionItemData: ActionItemData) {
        when {
            // Passing false for ignoreCase makes the match case-sensitive.
            actionItemData.actionType.equals("open_qr_generic_bottom_sheet", false) -> {
                parent.onActionItemSelected(actionItemData)
            }
            else -> {
                // Other actions are dropped silently if the fragment is detached or its activity
                // is finishing or destroyed.
                parent.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    UpiUtils.handleActionItem(it, actionItemData)
                }
            }
        }
    }
}
