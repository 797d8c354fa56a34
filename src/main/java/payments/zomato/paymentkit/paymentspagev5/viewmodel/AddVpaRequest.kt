/*
 * Sends the given VPA to the fetcher's UPI collect endpoint and turns the reply into view-model
 * updates. Progress is hidden before any branch is taken. A failure posts a toast. A success posts
 * the server message and then either refreshes the page or posts result data, depending on the
 * page type. Every update is posted rather than set, so this can run on the IO thread that
 * AddVpaLauncher uses.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import java.util.Locale
import okhttp3.FormBody
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2 as PaymentTrackingHelper

class AddVpaRequest(
    private val viewModel : PaymentsOptionsViewModelImpl,
    private val vpa : String
) {


    suspend fun execute(){
        val remoteSource = viewModel.fetcher
        val builder = FormBody.Builder()
        // Lowercasing with the English locale keeps the value the same on any device locale.
        builder.addNonBlankHeader("vpa", vpa.lowercase(Locale.ENGLISH))
        val vpaHeaders = builder.build()
        val addVpaResponse  = remoteSource.fetchUpiCollectStatus(vpaHeaders)
        viewModel.hideProgress()
        when {
            // A non-2xx reply or an empty body shows the generic failure text, and no server
            // message is read.
            !(addVpaResponse.isSuccessful && addVpaResponse.body() != null) -> viewModel.toast.postValue(ResourceHelper.getString(R.string.payments_failed_to_add_upi_id))
            else -> {
                val responseContainer = addVpaResponse.body()
                val response = responseContainer?.response
                // Success needs both the status string and a upiCollect object. A success status
                // without one falls to the failure branch.
                if (response?.status == "success" && response.upiCollect != null) {
                    viewModel.toast.postValue(response.message)
                    when (viewModel.initModel.pageType) {
                        PaymentOptionsPageType.MANAGE -> {
                            viewModel.refreshPage(false)
                        }
                        PaymentOptionsPageType.SELECT -> {
                            viewModel.resultData.postValue(
                                PaymentOptionsUtils.ResultData(
                                    response.upiCollect,
                                    "upi_collect"
                                )
                            )
                        }
                        else -> { }
                    }
                } else {
                    viewModel.toast.postValue(
                        response?.message ?: ResourceHelper.getString(R.string.payments_failed_to_add_upi_id)
                    )
                    // Tracked only for replies the server rejected, not for HTTP failures.
                    PaymentTrackingHelper.trackEventWithOptionals("SDKAddVpaFailure")

                }
            }
        }
    }
}
