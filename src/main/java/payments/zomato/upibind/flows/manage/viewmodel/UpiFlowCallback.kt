/*
 * Ties a generic flow's lifecycle to the view model. Start shows loading. A response or an error
 * ends loading, then runs the returned action or shows the error text.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import payments.npci.GenericUpiListener
import payments.zomato.upibind.flows.manage.data.GenericUpiResponse

class UpiFlowCallback(
    private val viewModel: ManageViewModelImpl
) : GenericUpiListener {
    override fun onUpiResponse(response: GenericUpiResponse) {
        viewModel.stopLoading()
        viewModel.actionItem(response.responseActionResponse)
    }
    override fun onError(error: String?) {
        viewModel.stopLoading()
        viewModel.showToast(error)
    }
    override fun onStart() {
        viewModel.showLoading()
    }
}
