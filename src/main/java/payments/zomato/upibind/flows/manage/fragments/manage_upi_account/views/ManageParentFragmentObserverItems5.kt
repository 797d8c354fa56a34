/*
 * Shows the manage-account page from a wrapped response. It forwards the header and caches it with
 * no footer. It then adds the page fragment with both the response and the wrapper's action item
 * as arguments, and marks the page type as MANAGE_ACCOUNT.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.os.Bundle
import com.zomato.crystal.data.ResourceHelper
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageAccountResponse
import payments.zomato.upibind.network.RequestWrapper

class ManageParentFragmentObserverItems5(val parent: ManageParentFragment) : (RequestWrapper<ManageAccountResponse>) -> Unit {
    override fun invoke(it: RequestWrapper<ManageAccountResponse>) {
        // A null response sends a null header to the host.
        ManageParentFragment.sendToHostActivity(parent, it.response?.header)
        // Tracking runs only for a non-null response, but the caching and fragment steps below run
        // either way.
        it.response?.let { response ->
            ResourceHelper.logger?.trackingProvider?.trackEvent(response, "page_success")
        }
        parent.sharedViewModel.headerFooterCache[parent.manageAccountFragmentTag] = Pair(it.response?.header, null)
        ManageParentFragment.addChildFragment(parent, ManageAccountFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", it.response)
                    // The action item travels with the wrapper, not with the response, so it is
                    // passed as its own argument.
                    putSerializable("action_item", it.actionItemData)
                }
            }, parent.manageAccountFragmentTag)
        parent.initModel?.pageType = ManagePageType.MANAGE_ACCOUNT
    }
}
