/*
 * Asks the view model to load the manage screen with a normal request type each time it is
 * invoked.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.zomato.android.zcommons.baseClasses.RequestType

private class LoadManageScreenAction(
    val viewModel: ManageViewModelImpl
) : () -> Unit {
    override fun invoke() {
        viewModel.loadManageScreen(requestType = RequestType.NORMAL)
    }

}
