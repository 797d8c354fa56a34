/*
 * Fetches a calculated cart from the network on a background dispatcher and wraps the result in a
 * NetworkResource. getData adds postback and post fields to the request's form builder, builds
 * query parameters from locale and location, and calls the cart API with the payment kit's
 * headers. It then copies request-side values onto the returned cart, so code reading the cart can
 * tell which request produced it. A null response, or any exception other than cancellation, is
 * reported to screen-failure and app-error logging (exceptions also to the crash reporter) and
 * becomes an error resource with the default error code. The request trace is stopped when a
 * response or null comes back, but not when the call throws.
 */
package com.library.zomato.ordering.menucart.datafetcher

import android.os.Build
import com.application.zomato.data.AppUtils
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.menucart.CartApi
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.utils.ScreenFailureLogger
import com.zomato.commons.common.CommonApp
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.perftrack.PerfTraceManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payments.zomato.paymentkit.common.ApiHeaderProvider
import java.util.concurrent.CancellationException

class CalculateCartDataFetcher(private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) : BaseDataFetcher<CalculateCartRequestBody, CalculateCart>() {

    companion object {
        /**
         * Created once when the companion object is first used and shared by every fetcher
         * instance.
         */
        private val apiService = ZomatoNetworkHelper.createService(CartApi::class.java)
    }

    /**
     * The whole body, including the blocking API call, runs on ioDispatcher; the constructor
     * parameter lets callers replace the default IO dispatcher.
     */
    override suspend fun getData(requestBody: CalculateCartRequestBody) : NetworkResource<CalculateCart> = withContext(ioDispatcher) {
        try {
            PerfTraceManager.startTrace("CART_REQUEST")
            JumboPerfTrace.startTrace("CART_REQUEST")
            // The fields below are added through the builder held by the request body, which is
            // built again at the API call.
            val formBuilder = requestBody.formBuilder
            formBuilder.apply {
                // An empty postback string is skipped, while the additional postback and post
                // params are added whenever they are non-null, even if empty.
                requestBody.postbackParams?.let { if (it.isNotEmpty()) add("postback_params", it) }
                requestBody.additionalPostbackParams?.let { add("additional_postback_params", it) }
                requestBody.postParams?.let { add("post_params", it) }
            }
            val queryParams = NetworkUtils.getLocaleParams()
            // Location params are put after the locale params, so on a shared key the location
            // value wins.
            LocationController.LocationHelper.getLocation()?.locationParams?.let { queryParams.putAll(it) }
            val response =  apiService.calculateCart(queryParams, requestBody.formBuilder.build(), ApiHeaderProvider.getHeaders(CommonApp.getInstance().context))
            // A null body is treated as a failure of its own, separate from a thrown exception.
            if (null != response) {
                PerfTraceManager.stopTrace("CART_REQUEST", hashMapOf("res_id" to requestBody.resId.toString()))
                JumboPerfTrace.endPageTrace(
                    "CART_REQUEST",
                    JumboPerfTrace.PageName.CART,
                    JumboPerfTrace.BusinessType.O2,
                    requestBody.resId.toString()
                )
                PerfTraceManager.startTrace("CART_PARSED")
                JumboPerfTrace.startTrace("CART_PARSED")
                // Item lists are filled from the parsed order before the cart leaves the fetcher,
                // so callers see them already populated.
                response.cart.order.populateItemLists()
                // These values come only from the request, not the server, so they are copied on
                // for later code to compare with newer requests or to pick a handling path.
                response.cart.orderJson = requestBody.orderJson
                response.cart.requestTriggerTimestamp = requestBody.requestTriggerTimestamp
                response.cart.cartMode = requestBody.cartMode
                response.cart.cartPageLoadCallType = requestBody.cartPageLoadCallType
                response.cart.calculateCartSource = requestBody.calculateCartSource
                NetworkResource.success(response.cart)
            } else {
                PerfTraceManager.stopTrace("CART_REQUEST", hashMapOf("res_id" to requestBody.resId.toString()))
                JumboPerfTrace.endPageTrace("CART_REQUEST",
                    JumboPerfTrace.PageName.CART,
                    JumboPerfTrace.BusinessType.O2,
                    requestBody.resId.toString())
                // The failure is logged against the new-cart endpoint path with the default error
                // code and message joined by a comma.
                ScreenFailureLogger.logScreenFailure(SCREEN_FAILURE_TYPE.CART_SCREEN_FAILURE,
                    "Response is null",
                    "order/new_cart.json",
                    OrderCustomErrorCodes.DEFAULT_ERROR.errorCode()
                        .toString() + ", " + OrderCustomErrorCodes.DEFAULT_ERROR.errorMessage())
                val networkMetric = AppErrorMetric.Builder().apply {
                    eventName = "CART_SCREEN_FAILURE"
                    appType = ZomatoNetworkHelper.getAppId()
                    appVersion = ZomatoNetworkHelper.getClientId()
                    deviceName = String.format("", Build.MANUFACTURER, Build.MODEL)
                    osVersion = Build.VERSION.SDK_INT.toString()
                    networkType = NetworkUtils.getNetworkTypeName()
                    networkOperator = NetworkUtils.getCarrierName()
                    errorMessage =
                        "Response is null : " + OrderCustomErrorCodes.DEFAULT_ERROR.errorCode()
                            .toString() + ", " + OrderCustomErrorCodes.DEFAULT_ERROR.errorMessage()
                    errorContext = ZomatoNetworkHelper.getPackageSignature()
                    isConnected = NetworkUtils.isNetworkConnected()
                }.build()
                JumboLogger.logAppError(networkMetric, "order/new_cart.json")
                // A null response is returned as the same default error as an exception, so
                // callers cannot tell the two apart.
                NetworkResource.error(OrderCustomErrorCodes.DEFAULT_ERROR)
            }
        } catch (e: Exception) {
            // Cancellation skips all reporting but still falls through to the error result below
            // rather than being rethrown.
            if (e !is CancellationException) {
            CrashReporter.logException(e)
            ScreenFailureLogger.logScreenFailure(SCREEN_FAILURE_TYPE.CART_SCREEN_FAILURE,
                e.localizedMessage,
                "order/new_cart.json",
                "${OrderCustomErrorCodes.DEFAULT_ERROR.errorCode()}${OrderCustomErrorCodes.DEFAULT_ERROR.errorMessage()}", e)
            val networkMetric = AppErrorMetric.Builder().apply {
                eventName = "CART_SCREEN_FAILURE"
                appType = ZomatoNetworkHelper.getAppId()
                appVersion = ZomatoNetworkHelper.getClientId()
                deviceName = String.format("", Build.MANUFACTURER, Build.MODEL)
                osVersion = Build.VERSION.SDK_INT.toString()
                networkType = NetworkUtils.getNetworkTypeName()
                networkOperator = NetworkUtils.getCarrierName()
                // If the exception has no message, the text falls back to whatever the concat
                // helper does with null.
                errorMessage =
                    AppUtils.concat(
                        e.message,
                        " : ",
                        OrderCustomErrorCodes.DEFAULT_ERROR.errorCode().toString(),
                        ", ",
                        OrderCustomErrorCodes.DEFAULT_ERROR.errorMessage()
                    )
                errorContext = ZomatoNetworkHelper.getPackageSignature()
                isConnected = NetworkUtils.isNetworkConnected()
            }.build()
            JumboLogger.logAppError(networkMetric, "order/new_cart.json")
            }
            // Every caught exception, cancellation included, ends in the default error resource.
            NetworkResource.error(OrderCustomErrorCodes.DEFAULT_ERROR)
        }
    }
}
