/*
 * Builds a form from the view model's init model and posts it through the fetcher to get the
 * payment options page. A successful response is handed to HandlePageDataCoroutine on the main
 * dispatcher. Request fields, parsed extra params, request flags and the SDK-wide v5 switch each
 * go through addNonBlankHeader. Manage pages also mark the payment settings page. A failed
 * response or a missing body ends in the view model's error state instead.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.google.gson.Gson
import com.zomato.commons.network.GsonHelper
import okhttp3.FormBody
import org.json.JSONArray
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.upibind.generic.bottomsheet.StringMapTypeToken
import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import payments.zomato.paymentkit.tracking.PaymentTrackingDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchPageDataCoroutine(private val viewModel: PaymentsOptionsViewModelImpl) {

    suspend fun run() {
        val pageType = viewModel.initModel.pageType
        val request = viewModel.initModel.paymentMethodRequest

        val form = FormBody.Builder().apply {
            addNonBlankHeader("amount", request.amount)
            addNonBlankHeader("price_text", request.priceText)
            addNonBlankHeader("amount_text", request.amountText)
            addNonBlankHeader("city_id", request.cityId)
            addNonBlankHeader("phone", request.phone)
            addNonBlankHeader("subscription_support", request.subscriptionSupport)
            addNonBlankHeader("user_data", request.userData)
            addNonBlankHeader("additional_params", request.additionalParams)
            addNonBlankHeader("online_payments_flag", request.onlinePaymentsFlag)

            // Extra params arrive as a JSON object; a parse failure is tracked and yields no params
            request.applyZomatoBalanceData?.takeIf { it.isNotEmpty() }?.let {
                val result: Map<String, String> = try {
                    val type = StringMapTypeToken().type
                    val gson: Gson = GsonHelper.getGson("upi_network")
                    val parsed: Map<String, String> = gson.fromJson(it, type)
                    parsed
                } catch (e: Exception) {
                    PaymentSdkState.paymentsTracker?.let { tracker ->
                        PaymentTrackingDispatcher.dispatchException(tracker, e, null)
                    }
                    // Tracking happens only when a tracker is set, and the form is still built and
                    // sent either way.
                    emptyMap()
                }
                result.forEach { entry -> addNonBlankHeader(entry.key, entry.value) }
            }
            // Only a non-null, non-empty value is passed through JSONArray, and its JSON text is
            // sent as the field.
            request.businessS2SFeatures?.takeIf { it.isNotEmpty() }?.let {
                addNonBlankHeader(
                    "business_s2s_features",
                    JSONArray(it).toString()
                )
            }
            request.mandateRegistration?.let {
                addNonBlankHeader(
                    "mandate_registration",
                    it.toInt().toString()
                )
            }
            request.showWarningBanner?.let {
                // True is sent as "1" and false as "0", and a null flag adds no field.
                addNonBlankHeader(
                    "show_warning_banner",
                    (if (it) 1 else 0).toString()
                )
            }

            // Read from global SDK state rather than from the request, and a null value leaves the
            // field out.
            PaymentSdkState.enablePaymentsPageV5?.let {
                addNonBlankHeader(
                    "payment_method_v5_enable",
                    it.toString()
                )
            }

            if (pageType == PaymentOptionsPageType.MANAGE) {
                addNonBlankHeader("payment_settings_page", "1")
            }
        }.build()

        val response = viewModel.fetcher.fetchPaymentOptionsPage(
            form,
            viewModel.initModel.headerMap
        )

        // A non-successful status and a null body both end here, before any page data is applied.
        if (!response.isSuccessful || response.body() == null) {
            viewModel.showErrorState()
            return
        }
        // HandlePageDataCoroutine assigns view-model values through .value rather than postValue,
        // so it is run on the main dispatcher.
        withContext(Dispatchers.Main) {
            HandlePageDataCoroutine(response.body(), viewModel).run()
        }
    }
}
