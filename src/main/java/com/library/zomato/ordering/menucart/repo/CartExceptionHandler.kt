/*
 * Handles uncaught exceptions from cart coroutines. For every failure except cancellation it
 * reports the crash, logs a cart-screen failure, lets the repository react through onCartError,
 * and then sends an error metric with device and network details to the tracker. As a coroutine
 * context element keyed by CoroutineExceptionHandler, it takes effect once added to a scope or
 * launch context.
 */
package com.library.zomato.ordering.menucart.repo

import android.os.Build
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboTracker
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.utils.ScreenFailureLogger
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CartExceptionHandler(private val cartRepo: CartRepoImpl) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is normal coroutine shutdown, so it is ignored; nothing is logged and the
        // repository is not told.
        if (exception is CancellationException) return

        CrashReporter.logException(exception)

        ScreenFailureLogger.logScreenFailure(
            SCREEN_FAILURE_TYPE.CART_SCREEN_FAILURE,
            exception.localizedMessage.orEmpty(),
            "order/new_cart.json",
            "${OrderCustomErrorCodes.TEMP_CART_ERROR_DEFAULT.errorCode()}${
                ""
            }${OrderCustomErrorCodes.TEMP_CART_ERROR_DEFAULT.errorMessage()
            }",
            throwable = exception
        )
        // The repository is told before the metric is built, so the cart reacts to the error even
        // if building or sending the metric later throws.
        cartRepo.onCartError()

        val metric = AppErrorMetric.Builder().apply {
            appType = ZomatoNetworkHelper.getAppId()
            appVersion = ZomatoNetworkHelper.getClientId()
            deviceName = String.format("", Build.MANUFACTURER, Build.MODEL)
            osVersion = "${Build.VERSION.SDK_INT}"
            networkType = NetworkUtils.getNetworkTypeName()
            networkOperator = NetworkUtils.getCarrierName()
            eventName = "CART_SCREEN_FAILURE"
            errorMessage = exception.message.let {
                "$it : ${OrderCustomErrorCodes.TEMP_CART_ERROR_DEFAULT.errorCode()}, ${
                    OrderCustomErrorCodes.TEMP_CART_ERROR_DEFAULT.errorMessage()
                }"
            }
            errorContext = ZomatoNetworkHelper.getPackageSignature()
            isConnected = NetworkUtils.isNetworkConnected()
        }.build()
        // The metric carries the same endpoint path as the screen-failure log, so both records
        // point at the build-cart call.
        JumboTracker.sendErrorMetric(metric, "order/new_cart.json")
    }
}
