/*
 * Singleton that fetches the payments SDK token through Retrofit and keeps the latest one in
 * cachedToken, which PaymentTokenCallback also writes. fetchPaymentsToken enqueues an asynchronous
 * call whose callback builds a PaymentSdkClient once a new token arrives. fetchTokenBlocking runs
 * the same request on the calling thread. Both paths log start, success and save events through
 * trackEvent.
 */
package com.zomato.library.paymentskit.utils

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.interfaces.PaymentTokenService
import com.zomato.library.paymentskit.models.TokenRequest
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

object PaymentTokenHelper {

    private val tokenService: PaymentTokenService =
        RetrofitHelper.createRetrofitService(PaymentTokenService::class.java, "Zomato")

    var cachedToken: String = String()

    /**
     * Chosen once, when the object is first initialised, from a remote-config flag; later changes
     * to the flag do not switch the endpoint.
     */
    private val tokenUrl: String =
        if (FirebaseRemoteConfig.getInstance().getBoolean("use_payments_token_gateway_api")) {
            ZomatoNetworkHelper.getApiKey() + "gw/payments/in/get-sdk-token"
        } else {
            ZomatoNetworkHelper.getBaseUrl() + "get_payments_sdk_token"
        }

    fun fetchPaymentsToken(source: String, countryId: String, weakRefContext: WeakReference<Context>) {


        val tokenCall = tokenService.fetchToken(tokenUrl)
        val tokenCallBack = PaymentTokenCallback(source) {
            // The context is held weakly so the pending call does not keep it alive; if it has
            // been collected, no client is built.
            weakRefContext.get()?.let { context ->
                PaymentSdkClient(context, TokenRequest("DELIVERY", countryId), true)
            }
        }

        trackEvent("payments_token_call_started", source)
        tokenCall.enqueue(tokenCallBack)
    }

    fun trackEvent(eventName: String, value1: String? = null, value2: String? = null, value3: String? = null) {

        CustomEventMetric.TrackingEvent().let {
            it.eventName = eventName
            it.value1 = value1
            it.value2 = value2
            it.value3 = value3
            it.value4 = null
            // value5 carries System.nanoTime, a monotonic clock reading rather than wall-clock
            // time.
            it.value5 = System.nanoTime().toString()
            it.userId = SharedPrefs.getUid().toString()
            JumboLogger.logEvent(it.build())
        }
    }

    fun fetchTokenBlocking(): String? {

        return try {
            trackEvent("payments_token_call_started")
            // A non-2xx response gives a null body and so a null token, while network errors throw
            // from execute into the catch below.
            val token = tokenService.fetchToken(tokenUrl).execute().body()?.response?.token
            trackEvent("payments_token_call_success")
            // A null token clears the cache to empty instead of keeping the previous token.
            cachedToken = token ?: String()
            PaymentTrackingHelper2.trackEventWithOptionals("payments_token_saved")
            token
        } catch (ex: Exception) {

            CustomEventMetric.TrackingEvent().let {
                it.eventName = "PaymentSDKTokenError"
                it.value1 = ex.message.orEmpty()
                it.userId = SharedPrefs.getUid().toString()
                JumboLogger.logEvent(it.build())
            }
            String()
        }
    }
}
