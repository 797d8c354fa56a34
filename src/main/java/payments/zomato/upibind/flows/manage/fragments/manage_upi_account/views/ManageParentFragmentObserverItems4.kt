/*
 * Shows the manage-UPI page: it forwards the header, logs page success and caches the header
 * without a footer. It then adds the page fragment under its tag and marks the page type as
 * MANAGE.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.os.Bundle
import com.zomato.crystal.data.ResourceHelper
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageUpiResponse

class ManageParentFragmentObserverItems4(val parent: ManageParentFragment) : (ManageUpiResponse) -> Unit {
    override fun invoke(it: ManageUpiResponse) {
        ManageParentFragment.sendToHostActivity(parent, it.header)
        ResourceHelper.logger?.trackingProvider?.trackEvent(it, "page_success")
        // A null footer is cached for this tag because this page supplies no footer.
        parent.sharedViewModel.headerFooterCache[parent.manageUpiFragmentTag] = Pair(it.header, null)
        ManageParentFragment.addChildFragment(parent, 
            ManageUpiFragment().apply {
            arguments = Bundle().apply {
                putSerializable("init_model", it)
            }
        }, parent.manageUpiFragmentTag)
        // The page type is updated only after the child fragment is added.
        parent.initModel?.pageType = ManagePageType.MANAGE
    }
}
