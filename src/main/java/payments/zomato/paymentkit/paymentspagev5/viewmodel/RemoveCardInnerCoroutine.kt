/*
 * Sends a card id form through the fetcher, hides progress and reports the outcome as a toast,
 * refreshing the page only on success.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import okhttp3.FormBody

internal class RemoveCardInnerCoroutine(
    private val viewModel: PaymentsOptionsViewModelImpl,
    private val cardId: Int
) {

    suspend fun run() {
        val form = FormBody.Builder().apply {
            add("card_id", cardId.toString())
        }.build()

        val response = viewModel.fetcher.fetchCardDetails(form)

        // Progress is hidden before the result is checked, so it is cleared on both the failure
        // and success paths.
        viewModel.hideProgress()
        // Toasts go through postValue because RemoveCardCoroutine runs this on the IO dispatcher.
        if (!response.isSuccessful || response.body() == null) {
            viewModel.toast.postValue(
                ResourceHelper.getString(R.string.payments_failed_to_remove_card)
            )
            return
        }
        val message = response.body()?.getResponse()?.message
        when (response.body()?.getResponse()?.status) {
            "success" -> {
                message?.let {
                    viewModel.toast.postValue(it)
                }
                viewModel.refreshPage(true)
            }

            "failed" -> message?.let {
                viewModel.toast.postValue(it)
            }

            else -> {
                viewModel.toast.postValue(
                    ResourceHelper.getString(R.string.payments_failed_to_remove_card)
                )
            }
        }
    }
}
