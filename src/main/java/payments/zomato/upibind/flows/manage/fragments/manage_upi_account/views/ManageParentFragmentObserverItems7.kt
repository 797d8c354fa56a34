/*
 * Observer that passes each ReclaimFlowResponse straight to the parent's openReclaimBottomSheet
 * and adds no logic of its own.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import payments.zomato.upibind.flows.reclaim.ReclaimFlowResponse

internal class ManageParentFragmentObserverItems7(private val parent: ManageParentFragment) : (ReclaimFlowResponse) -> Unit {
    override fun invoke(data: ReclaimFlowResponse) {
        ManageParentFragment.openReclaimBottomSheet(parent, data)
    }
}
