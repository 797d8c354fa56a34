/*
 * Bridges the payment kit's base helper to the Feeding India cart screen. Base-class callbacks and
 * results become LiveData events that the screen observes, and order placement and payment-status
 * checks go to the injected repository. makeOrder merges any parameters stored by
 * applyPaymentParams into each order request. pollPaymentStatus turns a callback-driven poller
 * into one suspending result and reports its timing through pollingFinishedLD. refreshCartButton
 * picks a button from base-class state, stores it and posts it, so it has to be called again
 * whenever that state changes.
 */
package com.application.zomato.feedingindia.cartPage.domain.payment

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartPaymentViewModel
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartRepository
import com.library.zomato.ordering.location.LocationController
import unnamed.CommonHelpers
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperImpl
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureStatus
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import payments.zomato.paymentkit.models.NoCvvDetailsData
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * Implements both the payment kit's base helper and the cart view-model contract, so one object
 * drives the payment and exposes its outcome to the screen.
 */
class FeedingIndiaCartPaymentHelperImpl(
    contextRef: WeakReference<Context>,
    private val fetcher: FeedingIndiaCartRepository
) : BasePaymentHelperImpl(contextRef), FeedingIndiaCartPaymentViewModel {

    /**
     * Receives every button chosen by refreshCartButton, by way of renderCartButton.
     */
    override val cartButtonDataLD = MutableLiveData<GenericCartButton.CartButtonData>()
    private val refreshLD = SingleEventLiveData<Void>()
    /**
     * Same object as refreshLD, so each postPaymentParams call fires finishEvent for its
     * observers.
     */
    override val finishEvent: SingleEventLiveData<Void> = refreshLD
    override val paymentSdkIntentLD = SingleEventLiveData<Pair<Intent, Int>>()
    override val paymentFailureLD = SingleEventLiveData<PaymentFailureData?>()
    override val paymentSuccessfulLD = SingleEventLiveData<PaymentSuccessData2?>()
    /**
     * Carries the elapsed polling time in milliseconds, the last retry count and the name of the
     * final resource status.
     */
    override val pollingFinishedLD = SingleEventLiveData<Triple<Long, Int?, String?>?>()
    override val paymentCancelledLD = SingleEventLiveData<Void>()
    override val paymentMethodChangeLD = SingleEventLiveData<Void>()
    override val paymentSdkErrorLD = SingleEventLiveData<String>()
    override val closeCardNoCvvFlow = SingleEventLiveData<Void>()
    /**
     * Unlike the event holders above, this plain MutableLiveData keeps its last value, and a newly
     * attached observer receives that value again.
     */
    override val openCardNoCvvFlow = MutableLiveData<NoCvvDetailsData>()

    /**
     * Set by applyPaymentParams and merged into every later makeOrder request; null until then.
     */
    private var extraParams: HashMap<String, String>? = null
    override fun getCustomerId(): String? = CommonHelpers.describeLocation(LocationController)
    override fun getSessionId(): String? = LocationController.getCity()?.name

    override fun onPaymentCancelled() {
        paymentCancelledLD.postValue(null)
    }

    override fun showFailureDialog(data: PaymentFailureData) {
        paymentFailureLD.postValue(data)
    }

    override fun onPaymentSuccess() {
        paymentMethodChangeLD.postValue(null)
    }

    override fun onPaymentCompleted(data: PaymentSuccessData2?) {
        paymentSuccessfulLD.postValue(data)
    }

    override fun setNoCvvDetails(data: NoCvvDetailsData?) {
        openCardNoCvvFlow.postValue(data)
    }

    override suspend fun makeOrder(params: HashMap<String, String>): PaymentFailureStatus {
        // A fresh map leaves the caller's params untouched. extraParams are added last, so they
        // win on a shared key: params {a=1} with extraParams {a=2} sends a=2.
        val payload = HashMap<String, String>()
        payload.putAll(params)
        extraParams?.let { payload.putAll(it) }
        return fetcher.placeOrder(payload)
    }

    override fun postPaymentParams(refreshParams: Map<String, String>) {
        refreshLD.postValue(null)
    }

    /**
     * Null until setScope is called; getScope returns whatever was last set.
     */
    private var coroutineScope: CoroutineScope? = null
    override fun getScope(): CoroutineScope? = coroutineScope
    override fun setScope(scope: CoroutineScope) {
        coroutineScope = scope
    }

    /**
     * Suspends until polling ends, reports elapsed time, the last retry count and the final status
     * name through pollingFinishedLD, then returns the final resource: success only for a
     * "success" status.
     */
    override suspend fun pollPaymentStatus(
        orderId: String?
    ): Resource<PaymentSuccessData2>? {
        // Taken before polling starts, so the reported time covers every poll and every delay
        // between polls.
        val stTime = System.currentTimeMillis()
        val result = suspendCancellableCoroutine<Pair<Resource<PaymentSuccessData2>, Int?>> { continuation ->
            val requestParams = HashMap<String, String>()
            requestParams["service_type"] = "FEEDING_INDIA"
            requestParams["order_id"] = orderId.toString()

            // Last retry count reported by the server, sent back with the next poll
            var retryCount: Int? = null
            // Polling stops on any status other than "pending", on a missing response, or when
            // the count is 0 or absent.
            fun isFinal(response: FeedingIndiaCartPaymentStatusResponse?): Boolean =
                !(response?.status == "pending" && (response.retryCount ?: 0) > 0)
            val poller = object : LifecycleAwarePoller() {
                override suspend fun doWork(): FeedingIndiaCartPaymentStatusResponse? {
                    val requestParamsWithBuilder = HashMap<String, String>()
                    // Copied on each poll so that retry_count is never written into the shared
                    // base parameters.
                    requestParamsWithBuilder.putAll(requestParams)
                    retryCount?.let { requestParamsWithBuilder["retry_count"] = it.toString() }

                    return fetcher.fetchPaymentStatus(requestParamsWithBuilder).response
                }

                override fun nextIntervalDelayInMillis(responses: Any?): Long {
                    val response = responses as? FeedingIndiaCartPaymentStatusResponse
                    // poll_interval is read as seconds, so 3 becomes 3000 ms, and a missing value
                    // means the next poll has no delay.
                    return TimeUnit.SECONDS.toMillis(response?.delay?.toLong() ?: 0)
                }

                // Stores the latest retry count for the next request and for the final report.
                override fun shouldContinuePolling(responses: Any?): Boolean {
                    val response = responses as? FeedingIndiaCartPaymentStatusResponse
                    // Set to null when the response has no count, which by isFinal also ends
                    // polling.
                    retryCount = response?.retryCount
                    return !isFinal(response)
                }
            }

            // Every poll result reaches onSuccess; only the one that ends polling resumes the
            // suspended call, with the last stored retry count. A failed poll resumes with an error.
            poller.explicitStart(callback = object : LifecycleAwarePoller.Callback {
                override fun onSuccess(data: Any?) {
                    val response = data as? FeedingIndiaCartPaymentStatusResponse
                    // Ignores intermediate results and any result that arrives after the coroutine
                    // has already resumed or been cancelled.
                    if (!isFinal(response) || !continuation.isActive) return
                    val resource: Resource<PaymentSuccessData2> =
                        if (response?.status == "success") Resource.success(response) else Resource.error()
                    // Prefers the count in this response and falls back to the one stored by
                    // shouldContinuePolling.
                    continuation.resume(Pair(resource, response?.retryCount ?: retryCount))
                }

                override fun onFailure(e: Exception?) {
                    if (continuation.isActive) continuation.resume(Pair(Resource.error(), retryCount))
                }
            })
            // Stops the poller when the waiting coroutine is cancelled.
            continuation.invokeOnCancellation {
                poller.explicitStop()
            }
        }

        val endTime = System.currentTimeMillis()

        val pollTime = endTime - stTime

        // For example, polling from 1000 ms to 5200 ms that ends with a count of 0 and a success
        // resource posts 4200, 0 and the name of its status.
        pollingFinishedLD.postValue(Triple(pollTime, result.second, result.first.status.name))
        return result.first
    }

    override fun refreshCartButton() {
        // Cases are checked in order and the first match wins. An unready helper or a pending
        // phone request shows the default button even with no instrument, and an instrument with
        // status "0" shows the change button even while a payment is in progress.
        val cartButton: GenericCartButton.CartButtonData = when {
            !isReady -> buildDefaultCartButton()
            isPhoneRequested -> buildDefaultCartButton()
            paymentInstrument == null -> buildAddPaymentButton()
            paymentInstrument?.status == "0" -> buildChangePaymentButton()
            isPaymentInProgress -> buildInProgressCartButton()
            isCartFlow -> buildPendingCartButton()
            else -> buildPaymentCartButton()
        }

        // Stored in the base-class field as well as posted to the screen.
        cartButtonState = cartButton
        renderCartButton(cartButton)
    }

    override fun renderCartButton(buttonData: GenericCartButton.CartButtonData) {
        cartButtonDataLD.postValue(buttonData)
    }

    /**
     * Tells the screen to close the no-CVV card flow that openCardNoCvvFlow opened.
     */
    fun dismissCardNoCvvFlow() {
        closeCardNoCvvFlow.postValue(null)
    }

    fun getCurrentPaymentInstrument(): PaymentInstrument? = paymentInstrument

    /**
     * Replaces any earlier parameters rather than merging with them; makeOrder reads them only
     * when it is called.
     */
    override fun applyPaymentParams(extraParams: HashMap<String, String>) {
        this.extraParams = extraParams
    }

    override fun startActivityForResult(requestCode: Int, intent: Intent) {
        // Posted as (intent, requestCode), the reverse of the parameter order.
        paymentSdkIntentLD.postValue(intent to requestCode)
    }

    override fun getCartPageId(): String {
        // An instrument with status "0" takes precedence over whatever nextActionType says.
        if (paymentInstrument?.status == "0") return "payment_error"
        return when (nextActionType) {
            NextActionType.ADD_PAYMENT -> "add_payment_method"
            NextActionType.CHANGE_PAYMENT -> "change_payment_method"
            NextActionType.PLACE_ORDER, NextActionType.SHOW_CANCEL_AND_PLACE_ORDER -> "place_order"
            else -> nextActionType.name.orEmptyString()
        }
    }

    override fun getTrackingSource() = "FEEDING_INDIA"

    override fun getSourceScreen() = "zomato_pay_cart"

    override fun onPersonalDetailsSaved() {

    }
}
