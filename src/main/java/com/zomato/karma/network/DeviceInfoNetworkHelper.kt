/*
 * Collects device tracking data through DeviceInfoAggregator and posts it to the Karma backend on
 * a background IO coroutine, then reports the outcome through the KarmaSdkBridge. Any exception
 * thrown inside that coroutine reaches the shared handler, which only logs it, so in that case the
 * bridge gets neither a success nor a failure callback.
 */
package com.zomato.karma.network

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.karma.KarmaSdk
import com.zomato.karma.KarmaSdkBridge
import com.zomato.karma.deviceInfo.DeviceInfoAggregator
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DeviceInfoNetworkHelper {

    /**
     * Created on first access, so no Retrofit service is built until the first push's coroutine
     * reaches the call.
     */
    private val service: KarmaNetworkApi by lazy {
        RetrofitHelper.createRetrofitService(
            KarmaNetworkApi::class.java,
            "KarmaNetworkKit"
        )
    }

    private val exceptionHandler = DeviceInfoExceptionHandler();

    private class DeviceInfoExceptionHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            KarmaSdk.logAndPrintException(exception)
        }
    }

    fun pushToServer(bridge: KarmaSdkBridge) {
        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            val data = DeviceInfoAggregator(bridge).fetchTrackingData()
            val retrofitResponse = service.postDeviceInfo(
                bridge.getGatewayIdentifier(),
                bridge.getServiceType(),
                data
            )
            // Success is judged on the raw HTTP response, so the body passed on with the status
            // code may still be null.
            if (retrofitResponse.raw().isSuccessful) {
                bridge.notifyKarmaNetworkCallSuccess(
                    retrofitResponse.body(),
                    retrofitResponse.raw().code
                )
            } else {
                // The failure text is the status code followed by the reason phrase, for example
                // "500 Internal Server Error".
                bridge.notifyKarmaNetworkCallFailed("${retrofitResponse.raw().code} ${retrofitResponse.raw().message}")
            }
        }
    }
}
