/*
 * Posts the wallet items from a wallets response to the view model's walletsLD, and a null wrapper
 * or null response posts nothing.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper

internal class HandleAllWalletsCoroutine(
    private val wrapper: GetAllWalletsResponseWrapper?,
    private val viewModel: PaymentsOptionsViewModelImpl
) {

    fun run() {
        wrapper?.response?.let { response ->
            viewModel.walletsLD.postValue(response.items)
        }
    }
}
