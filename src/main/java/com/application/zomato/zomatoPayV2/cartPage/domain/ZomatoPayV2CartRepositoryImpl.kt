/*
 * Builds query maps for cart and payment-status requests and hands them to the fetcher. Between
 * cart fetches it keeps the server's postback params and current config. processPayment merges
 * these values into its request, then replaces them with the values from the response, so each
 * call sends back what the previous call received. First-visit feedback is sent fire-and-forget on
 * a global IO coroutine, and its errors are only logged.
 */
package com.application.zomato.zomatoPayV2.cartPage.domain

import com.application.zomato.zomatoPay.common.ZomatoPayPaymentConfirmationResponse
import com.application.zomato.zomatoPayV2.cartPage.data.ZomatoPayV2InitModel
import com.library.zomato.ordering.location.LocationController
import com.zomato.commons.logging.CrashReporter
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2CartPageData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ZomatoPayV2CartRepositoryImpl(
        @JvmField val initModel: ZomatoPayV2InitModel?,
        @JvmField val fetcher: ZomatoPayV2CartFetcher
) : CartPaymentContract {
    @JvmField
    var postBackParams: String? = null
    @JvmField
    var currentConfig: String? = null

    override suspend fun processPayment(selectedPaymentData: HashMap<String, String>): ZomatoPayV2CartPageData {
        // Later puts win: init model keys override selected payment keys of the same name, and the
        // stored values override both.
        val queryParamsMap = HashMap<String, String>().apply {
            putAll(selectedPaymentData)
            initModel?.let { putAll(it.queryMap) }

            // Null values are skipped, so on the first call neither key is sent.
            postBackParams?.let { this.put("postback_params", it) }
            currentConfig?.let { this.put("current_config", it) }
            // The value is "1" only when location is both enabled and permitted; otherwise it is
            // "0".
            this.put("location_permission_given", (if (LocationController.LocationHelper.isLocationEnabled() && LocationController.LocationHelper.hasLocationPermission()) 1 else 0).toString())
        }

        return fetcher.fetchCart(queryParamsMap).let {
            postBackParams = it.postBackParams
            currentConfig = it.currentConfig
            it
        }
    }

    override fun getPostBackParams(): String? = postBackParams

    override fun submitFirstTimeVisitFeedback(selectedPaymentData: HashMap<String, String>) {
        // GlobalScope is not tied to any caller, so nothing cancels this request. Failures go to
        // LoggingExceptionHandler.
        GlobalScope.launch(Dispatchers.IO + LoggingExceptionHandler()) {
            fetcher.submitPayment(selectedPaymentData)
        }
    }

    override suspend fun fetchPaymentStatus(): ZomatoPayPaymentConfirmationResponse? {
        val queryParamsMap = HashMap<String, String>().apply {
            initModel?.queryMap?.let { putAll(it) }
            this.put("location_permission_given", (if (LocationController.LocationHelper.isLocationEnabled() && LocationController.LocationHelper.hasLocationPermission()) 1 else 0).toString())
        }
        return fetcher.fetchPaymentResult(queryParamsMap)
    }

    override fun getInitModel(): HashMap<String, String>? = initModel?.queryMap
    /**
     * Returns 0 when there is no init model, no res_id, or a non-numeric value; for example, "12a"
     * gives 0.
     */
    override fun getResId(): Int = initModel?.queryMap?.get("res_id")?.toIntOrNull() ?: 0

    class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashReporter.logException(exception)
        }
    }
}
