package payments.zomato.upibind.flows.manage.viewmodel

import payments.npci.GenericUpiCallback
import payments.zomato.upibind.flows.manage.data.GenericUpiResponse

/**
 * Loading starts in onStart and is hidden on both success and error before the result is handled.
 */
class UpiFlowCallback(
    private val viewModel: ManageViewModelImpl
) : GenericUpiCallback {
    override fun onGenericSuccess(response: GenericUpiResponse) {
        viewModel.hideLoading()
        ManageViewModelImpl.handleActionItem(viewModel, response.responseActionResponse)
    }
    override fun onError(error: String?) {
        viewModel.hideLoading()
        viewModel.showErrorMessage(error)
    }
    override fun onStart() {
        viewModel.showLoading()
    }
}
