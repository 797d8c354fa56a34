/*
 * Builds form fields from the page type and SDK state, fetches all wallets through the view
 * model's fetcher, then passes the response body to HandleAllWalletsCoroutine on the main
 * dispatcher.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader

class FetchAllWalletsRequest(
    private val viewModel: PaymentsOptionsViewModelImpl
) {
    suspend fun execute() {
        val remoteSource = viewModel.fetcher
        val pageType = viewModel.initModel.pageType
        val builder = FormBody.Builder()
        // Only the manage page sends the payment settings flag.
        if (pageType == PaymentOptionsPageType.MANAGE) {
            builder.addNonBlankHeader(
                "payment_settings_page", "true"
            )
        }
        // A null flag adds no field. True or false are sent as their string form.
        PaymentSdkState.enablePaymentsPageV5?.let { debugMode ->
            builder.addNonBlankHeader(
                "payment_method_v5_enable", debugMode.toString()
            )
        }
        val headers = builder.build()
        val allWalletsResponseWrapper =
            remoteSource.fetchAllWallets(headers)
        // The body may be null on an unsuccessful reply and is passed on unchanged.
        withContext(Dispatchers.Main) {
            HandleAllWalletsCoroutine(
                allWalletsResponseWrapper.body(),
                viewModel
            ).run()
        }
    }
}
