/*
 * Handles coroutine failures after an order is placed. For anything other than a
 * CancellationException, it reports the crash and logs a make-order screen failure. It then
 * empties the cart through the repo and sends an error metric filled with app, device, network and
 * user details. Because it extends AbstractCoroutineContextElement keyed by
 * CoroutineExceptionHandler, it can be added directly to a coroutine context.
 */
package com.library.zomato.ordering.menucart.repo

import android.os.Build
import com.library.zomato.commonskit.AppInfoHelper
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.utils.ScreenFailureLogger
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PostMakeOrderExceptionHandler(
    val cartRepo: CartRepoImpl
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellations return early, so a cancelled coroutine is not reported and does not clear
        // the cart.
        if (exception is CancellationException) return
        CrashReporter.logException(exception)
        ScreenFailureLogger.logScreenFailure(
            screenFailureType = SCREEN_FAILURE_TYPE.MAKE_ORDER_SCREEN_FAILURE,
            extraInfo = "Failure in postMakeOrderError",
            extraInfo2 = "order/make.json",
            extraInfo3 = exception.localizedMessage ?: "In exception handler but throwable is null",
            throwable = exception,
        )
        // The cart is emptied on every non-cancellation failure, with an empty string as the
        // argument.
        cartRepo.onCartEmpty("")
        val builder = AppErrorMetric.Builder()
        // App fields as CartExceptionHandler and CalculateCartDataFetcher fill them.
        builder.appVersion = ZomatoNetworkHelper.getClientId()
        builder.appType = ZomatoNetworkHelper.getAppId()
        // The device name joins manufacturer and model with a single space.
        builder.deviceName = String.format("%s %s", Build.MANUFACTURER, Build.MODEL)
        builder.osVersion = Build.VERSION.SDK_INT.toString()
        builder.networkType = NetworkUtils.getNetworkTypeName()
        builder.networkOperator = NetworkUtils.getCarrierName()
        builder.eventName = "MAKE_ORDER_SCREEN_FAILURE"
        // The raw message is used here, while the screen-failure log above uses localizedMessage;
        // both fall back to the same placeholder text when null.
        builder.errorMessage = "Failure in postMakeOrderError : " +
            (exception.message ?: "In exception handler but throwable is null")
        builder.userId = AppInfoHelper.getUserId()
        builder.networkSpeed = NetworkUtils.getNetworkSpeed()
        JumboLogger.sendErrorMetric(builder.build(), "order/make.json")
    }
}
