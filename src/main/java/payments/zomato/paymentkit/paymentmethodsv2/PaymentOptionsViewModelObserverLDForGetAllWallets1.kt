/*
 * Keeps the wallet rows of the payment list in step with a wallet-fetch result. Loading and error
 * both pass the current sections through listCurator.updateWalletOptions, with true and false
 * respectively. Success merges the fetched balances through mergeWalletBalances. Each branch does
 * nothing when sections.value is null.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.network.Resource
import payments.zomato.paymentkit.wallets.ZWalletWrapper

internal class PaymentOptionsViewModelObserverLDForGetAllWallets1(private val viewModel: PaymentOptionsViewModel) : (Resource<out ZWalletWrapper.Container>) -> Unit {
    override fun invoke(res: Resource<out ZWalletWrapper.Container>) {
        when (res.status) {
            Resource.Status.LOADING -> {
                viewModel.sections.value?.let {
                    val updated = viewModel.listCurator.updateWalletOptions(it, true)
                    viewModel.sectionsLiveData.value = updated
                }
            }
            Resource.Status.SUCCESS -> {
                viewModel.sections.value?.let {
                    // res.data is passed as is and can be null; handling that case is left to
                    // mergeWalletBalances.
                    var updated = viewModel.listCurator.mergeWalletBalances(it, res.data)
                    viewModel.sectionsLiveData.value = updated
                }
            }
            Resource.Status.ERROR -> {
                viewModel.sections.value?.let {
                    val updated = viewModel.listCurator.updateWalletOptions(it, false)
                    viewModel.sectionsLiveData.value = updated
                }
            }
            else -> {}
        }
    }
}
