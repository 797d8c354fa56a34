/*
 * Applies a payment options page response to the view model. It hides progress and curates the
 * items with CuratedDataLambda. It then sets the header, list, back-press action and sticky
 * header, tracks an impression and fetches wallets.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper

internal class HandlePageDataCoroutine(
    private val wrapper: PaymentOptionsPageResponseWrapper?,
    private val viewModel: PaymentsOptionsViewModelImpl
) {

    suspend fun run() {
        // The also call returns the response itself, so the error state is shown only when the
        // wrapper or its response is null. A present response always skips it.
        if (wrapper?.response?.also { resData ->
                viewModel.hideProgress()
                val items = SearchSnippetCurator.curateSnippets(
                    resData.items,
                    customCurator = CuratedDataLambda
                )
                viewModel.navigationHeader.value = resData.navigationHeaderData
                viewModel.rvItems.value = items
                viewModel.pendingAction = resData.clickActionOnBackpress
                viewModel.stickyHeader.value = resData.stickyHeader
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()
                    ?.trackEvent(resData, "impression")
                viewModel.fetchAllWallets()
            } == null) {
            viewModel.showErrorState()
        }
    }
}
