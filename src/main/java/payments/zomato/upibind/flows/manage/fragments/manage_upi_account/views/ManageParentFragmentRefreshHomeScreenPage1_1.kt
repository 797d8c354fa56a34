/*
 * Retry callback that calls the shared view model's retry on every invocation.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

internal class ManageParentFragmentRefreshHomeScreenPage1_1(private val parent: ManageParentFragment) : () -> Unit {
    override fun invoke() {
        parent.sharedViewModel.retry()
    }
}
