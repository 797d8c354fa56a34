/*
 * Adapts the payment-kit base helper to tip payments. It exposes the cart button and payment
 * outcome streams as LiveData for a UI to observe, and sends SDK intents out as events instead of
 * starting them itself. Order and status requests go through the injected TipsDataSource, and
 * parameters given to startPayment are merged into the next makeOrder request. pollPaymentStatus
 * turns a callback-driven LifecycleAwarePoller into a suspend call by handing the continuation to
 * PaymentStatusCallback, and it stops the poller if the waiting coroutine is cancelled.
 * refreshCartButton picks one button state from the base helper's flags and publishes it through
 * renderCartButton.
 */
package com.library.zomato.ordering.crystal.tips

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponse
import com.library.zomato.ordering.location.LocationController
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.lib.snippets.GenericCartButton.CartButtonData
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperImpl
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureStatus
import com.library.zomato.ordering.crystal.network.data.TipsMakeOrderResponse
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.wallet.WalletEventKeys
import unnamed.CommonHelpers

class TipsCartPaymentHelperImpl(
    contextRef: WeakReference<Context>,
    private val fetcher: TipsDataSource
) : BasePaymentHelperImpl(contextRef), TipsPaymentView {

    /**
     * Backing stream for cartButtonDataLD, which exposes it read-only. Updates use postValue, so
     * they can be sent from any thread.
     */
    val cartButtonLD = MutableLiveData<CartButtonData>()
    override val cartButtonDataLD: LiveData<CartButtonData>
        get() = cartButtonLD

    /**
     * Fired with null by postPaymentParams. The refresh parameters themselves are not passed on to
     * observers.
     */
    val refreshLD = SingleEventLiveData<Void>()
    override val paymentResultLD: SingleEventLiveData<Void>
        get() = refreshLD

    /**
     * Nothing is launched here. The intent and request code go out as one event on
     * paymentSdkIntentLD, so an observer that holds a fragment can start the activity.
     */
    override fun startActivityForResult(requestCode: Int, intent: Intent) {
        paymentSdkIntentLD.postValue(Pair(intent, requestCode))
    }

    /**
     * Set by startPayment and never cleared in this class, so every later makeOrder call merges
     * the same values again.
     */
    private var extraParams: HashMap<String, String>? = null
    private var scope: CoroutineScope? = null
    override fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    override fun getScope(): CoroutineScope? = scope

    override fun getCustomerId(): String {
        return CommonHelpers.describeLocation(LocationController)
    }

    override fun getSessionId(): String? {
        return LocationController.getCity()?.name
    }

    override fun startPayment(params: HashMap<String, String>) {
        extraParams = params
    }

    /**
     * The caller's params are copied first and extraParams second, so on a duplicate key the
     * startPayment value wins. For example, params {a=1} with extraParams {a=2} sends a=2.
     */
    override suspend fun makeOrder(params: HashMap<String, String>): PaymentFailureStatus {
        val map = HashMap<String, String>()
        map.putAll(params)
        extraParams?.let {
            map.putAll(it)
        }
        // No response gives an empty reply (null status), which the base handles as a failure.
        return fetcher.makeOrder(map) ?: TipsMakeOrderResponse()
    }

    override fun postPaymentParams(refreshParams: Map<String, String>) {
        refreshLD.postValue(null)
    }

    override suspend fun pollPaymentStatus(orderId: String?): Resource<PaymentSuccessData2>? {
        val map = HashMap<String, String>()
        map["service_type"] = "ZTIP"
        map["order_id"] = orderId.toString()
        // Shared by doWork and shouldContinuePolling, and also given to PaymentStatusCallback.
        // Each status reply's retryCount is stored here and sent as retry_count on the next
        // request. It is null before the first reply, so the first request has no retry_count.
        val retryCount = Ref.ObjectRef<Int>()
        val result = suspendCancellableCoroutine<Pair<Resource<TipsPaymentStatusResponse>, Int>> { continuation ->
            val poller = object: LifecycleAwarePoller() {

                override suspend fun doWork(): Any? {
                    val map2 = HashMap<String, String>()
                    map2.putAll(map)
                    retryCount.element?.let {
                        map2["retry_count"] = it.toString()
                    }
                    return fetcher.fetchPaymentStatus(map2)?.response
                }

                // Keeps polling while the payment is pending and retries remain
                override fun shouldContinuePolling(result: Any?): Boolean {
                    result as TipsPaymentStatusResponse?
                    retryCount.element = result?.retryCount
                    val status = result?.status
                    // Polling stops on any status other than "pending", or when retryCount is null
                    // or zero. For example, "pending" with retryCount 3 keeps polling, while
                    // "pending" with 0 stops it.
                    return status == "pending" && (result?.retryCount ?: 0) > 0
                }

                // The reply's delay is read as seconds. A delay of 5 gives 5000 ms, and a missing
                // reply or delay gives 0 ms.
                override fun nextIntervalDelayInMillis(result: Any?): Long {
                    result as TipsPaymentStatusResponse?
                    return TimeUnit.SECONDS.toMillis(result?.delay?.toLong() ?: 0)
                }
            }
            // Only the result callback is given; the other arguments keep their defaults
            poller.explicitStart(callback = PaymentStatusCallback(continuation, retryCount))
            // Stops the poller when the waiting coroutine is cancelled, so it does not keep
            // sending status requests after nobody is waiting.
            continuation.invokeOnCancellation {
                poller.explicitStop()
            }
        }
        // The poll-count half of the pair is dropped. Callers only see the Resource.
        return result.first.let { Resource<PaymentSuccessData2>(it.status, it.data, it.message) }
    }


    /**
     * The first matching branch wins. Not ready, or a phone number being requested, gives the
     * default button. An instrument with status "0" is checked before isPaymentInProgress, so it
     * shows the change button even while a payment is in progress.
     */
    override fun refreshCartButton() {
        val cartButton = if(!isReady) {
            buildDefaultCartButton()
        } else {
            when {
                isPhoneRequested -> {
                    buildDefaultCartButton()
                }
                paymentInstrument == null -> {
                    buildAddPaymentButton()
                }
                paymentInstrument?.status == "0" -> {
                    buildChangePaymentButton()
                }
                isPaymentInProgress -> {
                    buildInProgressCartButton()
                }
                isCartFlow -> {
                    buildPendingCartButton()
                }
                else -> {
                    buildPaymentCartButton()
                }
            }
        }
        // Stored before rendering, so cartButtonState always matches the last button that was
        // posted.
        cartButtonState = cartButton
        renderCartButton(cartButton)
    }

    override fun renderCartButton(buttonData: CartButtonData) {
        cartButtonLD.postValue(buttonData)
    }

    override fun getSourceScreen(): String {
        return "zomato_pay_cart"
    }

    override fun getTrackingSource(): String {
        return "ZTIP"
    }

    override fun onPaymentCompleted(result: PaymentSuccessData2?) {
        // A wallet refresh event goes out on the EventBus before the success result is published
        // to observers.
        EventBus.post(EventMessage(WalletEventKeys.refresh, null))
        paymentSuccessfulLD.postValue(result)
    }

    override fun onPaymentCancelled() {
        paymentCancelledLD.postValue(null)
    }

    override fun showFailureDialog(params: PaymentFailureData) {
        paymentFailureLD.postValue(params)
    }

    override fun onPaymentSuccess() {
        // nothing to do
    }

    override fun onPersonalDetailsSaved() {
        // nothing to do
    }

    override val paymentSdkIntentLD = SingleEventLiveData<Pair<Intent, Int>>()

    override val paymentFailureLD = SingleEventLiveData<PaymentFailureData?>()

    override val paymentSuccessfulLD = SingleEventLiveData<PaymentSuccessData2?>()

    override val pollingFinishedLD = SingleEventLiveData<Triple<Long, Int?, String?>?>()

    override val paymentCancelledLD = SingleEventLiveData<Void>()

    override val paymentMethodChangeLD = SingleEventLiveData<Void>()

    override val paymentSdkErrorLD = SingleEventLiveData<String>()

    override fun clearErrors() {
        // Only the no-CVV flow is closed here. The failure, success and other event streams are
        // not reset.
        closeCardNoCvvFlow.postValue(null)
    }

    /**
     * Unlike closeCardNoCvvFlow, this is a plain MutableLiveData. It keeps the last value from
     * setNoCvvDetails and delivers it again to each new observer.
     */
    override val openCardNoCvvFlow = MutableLiveData<NoCvvDetailsData?>()

    override fun setNoCvvDetails(result: NoCvvDetailsData?) {
        openCardNoCvvFlow.postValue(result)
    }

    override val closeCardNoCvvFlow = SingleEventLiveData<Void>()
}
