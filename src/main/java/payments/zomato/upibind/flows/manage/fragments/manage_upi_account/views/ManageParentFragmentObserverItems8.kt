/*
 * Observer with the same body as ManageParentFragmentObserverItems7: every ReclaimFlowResponse
 * goes to openReclaimBottomSheet on the parent.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import payments.zomato.upibind.flows.reclaim.ReclaimFlowResponse

internal class ManageParentFragmentObserverItems8(private val parent: ManageParentFragment) : (ReclaimFlowResponse) -> Unit {
    override fun invoke(data: ReclaimFlowResponse) {
        ManageParentFragment.openReclaimBottomSheet(parent, data)
    }
}
