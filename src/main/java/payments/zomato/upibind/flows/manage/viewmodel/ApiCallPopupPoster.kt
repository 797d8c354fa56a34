/*
 * Hands each received alert to the view model by posting it to the view model's alert event.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.zomato.ui.atomiclib.data.AlertData

private class ApiCallPopupPoster(
    val viewModel: ManageViewModelImpl
) : (AlertData) -> Unit {
    override fun invoke(p1: AlertData) {
        viewModel.alertEvent.postValue(p1)
    }

}
