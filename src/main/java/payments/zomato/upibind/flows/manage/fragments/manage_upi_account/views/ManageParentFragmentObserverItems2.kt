/*
 * Mirrors a loading flag onto the submit button's loader, when that button exists.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views


class ManageParentFragmentObserverItems2(val parent: ManageParentFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        parent.submitButton?.isLoading = it
    }
}
