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
        viewModel.stopLoading()
        ManageViewModelImpl.handleActionItem(viewModel, response.responseActionResponse)
    }
    override fun onError(error: String?) {
        viewModel.stopLoading()
        viewModel.showToast(error)
    }
    override fun onStart() {
        viewModel.showLoading()
    }
}
