/*
 * Pull-to-refresh callback that asks the shared view model to reload the manage screen with
 * RequestType.PULL_TO_REFRESH.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import com.zomato.android.zcommons.baseClasses.RequestType

internal class ManageParentFragmentOnViewCreated1_1(private val parent: ManageParentFragment) : () -> Unit {
    override fun invoke() {
        parent.sharedViewModel.loadManageScreen(
            requestType = RequestType.PULL_TO_REFRESH
        )
    }
}
