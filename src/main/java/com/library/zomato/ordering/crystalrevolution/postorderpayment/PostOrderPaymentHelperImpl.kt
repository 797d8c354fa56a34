/*
 * Connects the payment SDK's base helper to a post-order payment screen. SDK callbacks become
 * LiveData posts that an observer reacts to, while order submission and status checks go through
 * the repository. Maps passed to setPaymentData are merged into every order request. A scope must
 * be supplied through setScope or attachViewModel before getScope returns non-null. Status polling
 * runs a lifecycle-aware poller inside a cancellable coroutine, and the poller and its callback
 * share one retry count.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.location.LocationController
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperImpl
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureStatus
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.tracking.dispatchEventWithDefaults
import payments.zomato.wallet.WalletEventKeys
import unnamed.CommonHelpers

class PostOrderPaymentHelperImpl(contextRef: WeakReference<Context>,
                                 private val fetcher: PostOrderPaymentRepo)
    : PostOrderPaymentHelper, BasePaymentHelperImpl(contextRef) {

    /**
     * Carries the intent and request code posted by startActivityForResult, so the observer can
     * launch the SDK screen.
     */
    override val paymentSdkIntentLD = SingleEventLiveData<Pair<Intent, Int>>()
    override val paymentFailureLD = SingleEventLiveData<PaymentFailureData?>()
    override val paymentSuccessfulLD = SingleEventLiveData<PaymentSuccessData2?>()
    override val pollingFinishedLD = SingleEventLiveData<Triple<Long, Int?, String?>?>()
    override val paymentCancelledLD = SingleEventLiveData<Void>()
    override val paymentMethodChangeLD = SingleEventLiveData<Void>()
    override val paymentSdkErrorLD = SingleEventLiveData<String>()
    /**
     * Unlike the single-event fields, this is plain MutableLiveData, so its last value is
     * delivered again to each new observer.
     */
    override val openCardNoCvvFlow = MutableLiveData<NoCvvDetailsData?>()
    override val closeCardNoCvvFlow = SingleEventLiveData<Void>()

    private var scope: CoroutineScope? = null
    /**
     * Holds the caller's map by reference, so later changes to that map appear in later orders.
     */
    private var extraParams: HashMap<String, String>? = null

    override fun getCustomerId(): String {
        return CommonHelpers.describeLocation(LocationController);
    }

    override fun getSessionId(): String? {
        return LocationController.city?.name;
    }

    override fun getScope(): CoroutineScope? {
        return scope
    }

    override fun onPaymentCancelled() {
        paymentCancelledLD.postValue(null)
    }

    override fun showFailureDialog(data: PaymentFailureData) {
        paymentFailureLD.postValue(data)
    }

    /**
     * This does not report the final result; onPaymentCompleted posts that.
     */
    override fun onPaymentSuccess() {
        paymentMethodChangeLD.postValue(null)
    }

    override fun onPaymentCompleted(data: PaymentSuccessData2?) {
        // The wallet event goes out before the success value is posted.
        EventBus.post(EventMessage(WalletEventKeys, null))
        paymentSuccessfulLD.postValue(data)
    }

    override fun setNoCvvDetails(noCvvDetailsData: NoCvvDetailsData?) {
        openCardNoCvvFlow.postValue(noCvvDetailsData)
    }

    /**
     * Extra params are added last, so they win on duplicate keys. For example, params order_id=1
     * with extras order_id=2 sends 2.
     */
    override suspend fun makeOrder(params: HashMap<String, String>): PaymentFailureStatus {
        val finalParams: HashMap<String, String> = HashMap()
        finalParams.putAll(params)
        extraParams?.let {
            finalParams.putAll(it)
        }
        return fetcher.submitPayment(finalParams)
    }

    override fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    override suspend fun pollPaymentStatus(orderId: String?): Resource<PaymentSuccessData2>? {

        val params: HashMap<String, String> = HashMap()
        params["service_type"] = "DELIVERY_BP"
        params["order_id"] = orderId.toString()

        // Shared by the poller overrides and the callback. It starts null, so the first request
        // sends no retry_count.
        val retryCount = Ref.ObjectRef<Int?>()

        // Only the first element of the resumed pair is used. It becomes a Resource with the same
        // status, data and message, or null if absent, and the Int is dropped.
        return suspendCancellableCoroutine<Pair<Resource<PostOrderPaymentStatusResponse>?, Int?>> { continuation ->
            val poller = object : LifecycleAwarePoller() {
                // The server delay is in seconds, so a delay of 3 gives 3000 ms. A null response
                // or delay gives 0.
                override fun nextIntervalDelayInMillis(value: Any?): Long {
                    val data = value as PostOrderPaymentStatusResponse?
                    return TimeUnit.SECONDS.toMillis(data?.delay?.toLong() ?: 0)
                }

                // Also stores the returned retry count for the next request. Polling stops unless
                // the status is "pending" with a count above zero, so a pending response with
                // count 0 or null ends it.
                override fun shouldContinuePolling(value: Any?): Boolean {
                    val data = value as PostOrderPaymentStatusResponse?
                    retryCount.element = data?.retryCount
                    return data?.status == "pending" && (retryCount.element
                            ?: 0) > 0
                }

                override suspend fun doWork(): PostOrderPaymentStatusResponse? {
                    // Copies the base params on every run, so retry_count never lands in the
                    // shared map.
                    val finalParams: HashMap<String, String> = HashMap()
                    finalParams.putAll(params)
                    retryCount.element?.let {
                        finalParams["retry_count"] = it.toString()
                    }
                    val apiResponse: PostOrderPaymentStatusWrapper =
                            fetcher.fetchPaymentStatus(finalParams)

                    return apiResponse.response;
                }
            }

            // The result reaches the continuation through this callback, which also receives the
            // shared retry count.
            poller.explicitStart(callback = PostOrderPaymentPollCallback(continuation, retryCount))

            // Stops the poller when the awaiting coroutine is cancelled, so no further requests
            // are made.
            continuation.invokeOnCancellation {
                poller.explicitStop()
            }
        }.first?.let { Resource<PaymentSuccessData2>(it.status, it.data, it.message) }
    }

    override suspend fun processPayment() = onCheckoutClicked()

    override fun hasPendingPayment() = isPaymentInProgress()

    override val isPaymentSdkReady: Boolean get() = isReady

    // The new method is registered again through the eligibility check, which sets isReady.
    override suspend fun awaitPaymentMethodChange() {
        canProceedWithPayment(sdkData)
    }

    /**
     * A view model that is not a CoroutineScope leaves the current scope unchanged.
     */
    override fun attachViewModel(viewModel: PostOrderPaymentVM) {
        (viewModel as? CoroutineScope)?.let { scope = it }
    }

    /**
     * Missing tab_id, amount or source keys are passed as null.
     */
    override fun trackEvent(params: HashMap<String, String>) {
        PaymentSdkState.paymentsTracker?.dispatchEventWithDefaults("payment_method_changed", params["tab_id"], params["amount"], params["source"])
    }

    override fun clearErrors() {
        closeCardNoCvvFlow.postValue(null)
    }

    override fun refreshCartButton() {}

    override fun renderCartButton(buttonData: GenericCartButton.CartButtonData) {}

    override fun getSourceScreen() = ""

    /**
     * Matches the service_type sent with status polls.
     */
    override fun getTrackingSource() = "DELIVERY_BP"

    override fun postPaymentParams(refreshParams: Map<String, String>) {}

    override fun onPersonalDetailsSaved() {}

    /**
     * Replaces any earlier map rather than merging into it.
     */
    override fun setPaymentData(paymentData: HashMap<String, String>) {
        this.extraParams = paymentData
    }

    override fun startActivityForResult(requestCode: Int, intent: Intent) {
        paymentSdkIntentLD.postValue(Pair(intent, requestCode))
    }

    fun isShowCancelOption() = showCancelOption
}
