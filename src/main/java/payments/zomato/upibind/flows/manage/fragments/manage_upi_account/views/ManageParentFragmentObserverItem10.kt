/*
 * Routes an emitted action. The open_qr_generic_bottom_sheet type, matched case-sensitively, goes
 * to the fragment's onActionItemSelected. Any other type goes to UpiUtils.handleActionItem, but
 * only while the fragment is attached and its activity is alive.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.upibind.utils.UpiUtils

class ManageParentFragmentObserverItem10(
    val fragment: ManageParentFragment
) : (ActionItemData) -> Unit {
    override fun invoke(data: ActionItemData) {
        // A null action type compares unequal and takes the else branch.
        if(data.actionType.equals("open_qr_generic_bottom_sheet", false)){
            fragment.onActionItemSelected(data)
        }
        else{
            (fragment.takeIf { it.isAdded })?.let {
                it.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
                    UpiUtils.handleActionItem(it, data)
                }
            }
        }
    }
}
