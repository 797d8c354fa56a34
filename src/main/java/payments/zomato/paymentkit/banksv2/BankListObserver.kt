/*
 * Turns each bank-list network result into view-model state. A success clears the empty flag and
 * publishes items built from the response. An error or a loading result sets the loading and empty
 * flags instead.
 */
package payments.zomato.paymentkit.banksv2

import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.banksv2.response.BankListResponse

internal class BankListObserver(private val viewModel: BankOptionsViewModel)
    : (Resource<ApiResponse2<BankListResponse>?>?) -> Unit {
    override fun invoke(resource: Resource<ApiResponse2<BankListResponse>?>?) {
        if (resource == null) return

        when (resource.status) {
            Resource.Status.SUCCESS -> {
                viewModel.emptyState.value = false
                // A success with a null payload clears emptyState but leaves the previous
                // bankListSource value in place.
                resource.data?.response?.let {
                    viewModel.bankListSource.value = viewModel.itemBuilder.buildItems(it)
                }
            }
            Resource.Status.ERROR -> {
                viewModel.loadingState.value = false
                viewModel.emptyState.value = true
            }
            Resource.Status.LOADING -> {
                viewModel.loadingState.value = true
                viewModel.emptyState.value = true
            }
            else -> {
                //do nothing
            }
        }
    }
}
