/*
 * Handles the payment-methods page load. It toggles progress, publishes the header, warning banner
 * and curated sections, then starts the wallet fetch and logs a page-loaded event with the ids and
 * titles of every card in the response. The wallet request runs only after a successful page load,
 * and its result is reported through repository.walletLiveData.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import okhttp3.FormBody
import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.utils.CardListUtils
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentMethodsResponse
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2 as PaymentTrackingHelper

internal class PaymentOptionsViewModelObserverLDForGetPaymentMethods1(private val viewModel: PaymentOptionsViewModel) : (Resource<ApiResponse2<PaymentMethodsResponse>>) -> Unit {
    override fun invoke(res: Resource<ApiResponse2<PaymentMethodsResponse>>) {
        when (res.status) {
            Resource.Status.LOADING -> {
                viewModel.showProgress()
            }
            Resource.Status.SUCCESS -> {
                viewModel.hideProgress()
                res.data?.response?.let {
                    // postValue delivers later on the main thread, while sectionsLiveData below is
                    // set at once, so observers may see the new sections before the header and
                    // banner.
                    viewModel.headerData.postValue(it.header)
                    viewModel.warningBannerData.postValue(it.warningBanner)
                }
                // A null body sets sections to null rather than keeping the old list.
                viewModel.sectionsLiveData.value = res.data?.let { viewModel.listCurator.buildPageItems(it) }
                val requestBuilder = FormBody.Builder()
                // The form stays empty except on the manage page, which adds
                // payment_settings_page=1.
                if (viewModel.pageType == PaymentOptionsPageType.MANAGE) {
                    requestBuilder.add("payment_settings_page", "1")
                }
                val request = requestBuilder.build()
                // Loading is published before the request is enqueued, so it comes ahead of any
                // callback result.
                viewModel.repository.walletLiveData.value = Resource.loading()
                PaymentSdkState.paymentService.getAllWallets(request).enqueue(WalletCallback(viewModel.repository))
                val methods = res.data?.response
                val cards = ArrayList<ZCard>()
                // Cards are gathered from every data item of every section, in order. Null
                // sections, item lists or cards are skipped, so the list may be empty.
                methods?.sections?.forEach { section ->
                    section.dataItems?.forEach { row ->
                        row.card?.let { cards.add(it) }
                    }
                }
                // Both CSVs come from the same list, so ids and titles line up by position.
                val ids = CardListUtils.getCardIdsCsv(cards)
                val titles = CardListUtils.getCardTitlesCsv(cards)
                PaymentTrackingHelper.trackEventWithOptionals("SDKPaymentPageLoaded", ids, titles, PaymentOptionsActivity.pageTrackingName(viewModel.pageType))
            }
            Resource.Status.ERROR -> {
                viewModel.progressVisible.value = true
                viewModel.loadingState.value = false
            }
            else -> {}
        }
    }

}
