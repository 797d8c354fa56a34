/*
 * Connects the gift card purchase flow to the payment kit base helper by turning each payment
 * callback into a LiveData event the screen observes. placeOrder only stores the request;
 * makeOrder later writes the payment info into that stored request and sends it through the
 * repository. pollPaymentStatus polls the repository for the order's status, keeping a retry count
 * shared across polls, and posts timing data when it ends. refreshCartButton picks one cart button
 * state from the stored error message, readiness and payment instrument, then publishes it through
 * cartButtonDataLD.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatusResponse
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderResponseData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.lib.snippets.GenericCartButton.CartButtonData
import com.zomato.ui.lib.snippets.GenericCartButton.CheckoutData
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperImpl
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureStatus
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/**
 * The context is passed to the base helper as a weak reference, and fetcher serves both placing
 * the order and polling its payment status.
 */
class GiftCartPaymentHelperImpl(
    contextRef: WeakReference<Context>,
    private val fetcher: GiftCardPurchaseRepository,
) : BasePaymentHelperImpl(contextRef),
    GiftCardPurchaseView {
    /**
     * Receives every button state that refreshCartButton builds, through renderCartButton.
     */
    override val cartButtonDataLD: MutableLiveData<CartButtonData> =
        MutableLiveData<CartButtonData>()

    /**
     * Fired by postPaymentParams and also handed out by getVoidResult, so both paths reach the
     * same observers.
     */
    val refreshLD: SingleEventLiveData<Void?> = SingleEventLiveData<Void?>()

    override val paymentSdkIntentLD: SingleEventLiveData<Pair<Intent, Int>> =
        SingleEventLiveData<Pair<Intent, Int>>()

    /**
     * Carries the failure action of a gift card place order response, and is also what
     * getActionData returns.
     */
    val failureActionLD: SingleEventLiveData<ActionItemData?> =
        SingleEventLiveData<ActionItemData?>()

    override val paymentFailureLD: SingleEventLiveData<PaymentFailureData?> =
        SingleEventLiveData<PaymentFailureData?>()

    override val paymentSuccessfulLD: SingleEventLiveData<PaymentSuccessData2?> =
        SingleEventLiveData<PaymentSuccessData2?>()

    /**
     * Holds the elapsed polling time in milliseconds, the poll count from the poll callback, and
     * the final resource status name.
     */
    override val pollingFinishedLD: SingleEventLiveData<Triple<Long, Int?, String?>?> =
        SingleEventLiveData<Triple<Long, Int?, String?>?>()

    override val paymentCancelledLD: SingleEventLiveData<Void> =
        SingleEventLiveData<Void>()

    override val paymentMethodChangeLD: SingleEventLiveData<Void> =
        SingleEventLiveData<Void>()

    override val paymentSdkErrorLD: SingleEventLiveData<String> =
        SingleEventLiveData<String>()

    /**
     * A plain MutableLiveData, unlike most events here, so it keeps its last value for observers
     * that subscribe later.
     */
    override val openCardNoCvvFlow: MutableLiveData<NoCvvDetailsData?> =
        MutableLiveData<NoCvvDetailsData?>()

    override val closeCardNoCvvFlow: SingleEventLiveData<Void> =
        SingleEventLiveData<Void>()

    /**
     * Set only by showMessage and never cleared here; while it is non-blank, refreshCartButton
     * shows it in place of any payment button.
     */
    private var errorMessage: String? = ""
    /**
     * Must be set by placeOrder before makeOrder runs; otherwise makeOrder returns an empty
     * response without calling the repository.
     */
    private var placeOrderRequestData: GiftPlaceOrderRequestData? = null
    /**
     * Null until setCoroutineScope is called, so getScope returns null before then.
     */
    private var coroutineScope: CoroutineScope? = null

    override fun getSourceScreen(): String? = "zomato_pay_cart"

    override fun getTrackingSource(): String? = "GIFT_CARD"

    override fun getActionData(): SingleEventLiveData<ActionItemData?> = failureActionLD

    // The customer id the payment kit reads is the current city id (as describeLocation gives).
    override fun getCustomerId(): String = LocationController.getCityId().toString()

    override fun getSessionId(): String? = LocationController.getCity()?.name

    override fun onPersonalDetailsSaved() {}

    /**
     * The amount prefers amountPlusZCredits, then amount, then an empty string; for example, a
     * null amountPlusZCredits with amount "500" sends "500".
     */
    override fun buildPreOrderRequest(): PreOrderPaymentRequest = PreOrderPaymentRequest(
        sdkData?.amountPlusZCredits ?: sdkData?.amount ?: "",
        sdkData?.userDetails?.phoneNumber,
        getCustomerId(),
        null,
        getSessionId(),
        sdkData?.promoCode,
        sdkData?.userDetails?.userEmail,
        null,
        sdkData?.zcredits,
        sdkData?.gatewayInfo,
        sdkData?.mandateRegistration,
        sdkData?.mandateConfig,
        null,
    )

    override fun getScope(): CoroutineScope? = this.coroutineScope

    /**
     * Gift card responses post their failure action, which may be null, instead of taking the base
     * handling, and the message is ignored; any other response type goes to the base.
     */
    override fun onPlaceOrderError(placeOrderResponse: PaymentFailureStatus, message: String) {
        if (placeOrderResponse is GiftPlaceOrderResponseData) {
            failureActionLD.postValue(placeOrderResponse.failureAction)
        } else {
            super.onPlaceOrderError(placeOrderResponse, message)
        }
    }

    /**
     * The gift card message, or the generic error string when that message is null, applies only
     * when a failure action is present.
     */
    override fun getOrderErrorMessage(response: PaymentFailureStatus): String? =
        if (response is GiftPlaceOrderResponseData && response.failureAction != null) {
            val msg = response.message
            msg ?: ResourceHelper.getString(R.string.error_generic)
        } else {
            super.getOrderErrorMessage(response)
        }

    override fun onPaymentCancelled() {
        paymentCancelledLD.postValue(null)
    }

    override fun showFailureDialog(data: PaymentFailureData) {
        paymentFailureLD.postValue(data)
    }

    /**
     * Payment success is signalled through paymentMethodChangeLD, while the completed payment data
     * goes out separately through onPaymentCompleted.
     */
    override fun onPaymentSuccess() {
        paymentMethodChangeLD.postValue(null)
    }

    override fun onPaymentCompleted(data: PaymentSuccessData2?) {
        paymentSuccessfulLD.postValue(data)
    }

    override fun setNoCvvDetails(data: NoCvvDetailsData?) {
        openCardNoCvvFlow.postValue(data)
    }

    /**
     * Only stores the message; it shows on screen at the next refreshCartButton call.
     */
    override fun showMessage(message: String?) {
        errorMessage = message
    }

    /**
     * Mutates the stored request in place, so the payment_info value it writes stays on that
     * request for any later call.
     */
    override suspend fun makeOrder(paymentParams: HashMap<String, String>): PaymentFailureStatus {
        val data = placeOrderRequestData
        // Nothing is written when there is no stored request or its paymentInfo is null; a missing
        // payment_info key writes null.
        data?.paymentInfo?.paymentInfoData = paymentParams["payment_info"]
        // No stored request or no response gives an empty reply (null status), which the base
        // handles as a failed order.
        return data?.let { fetcher.placeOrder(it) } ?: GiftPlaceOrderResponseData(null, null, null, null)
    }

    override fun setCoroutineScope(scope: CoroutineScope?) {
        this.coroutineScope = scope
    }

    override fun postPaymentParams(refreshParams: Map<String, String>) {
        refreshLD.postValue(null)
    }

    override suspend fun pollPaymentStatus(orderId: String?): Resource<PaymentSuccessData2>? {
        var pollingResult: Resource<GiftCartPaymentStatusResponse?>?
        val startTime = System.currentTimeMillis()
        val extraPaymentParams = java.util.HashMap<String?, String?>()
        extraPaymentParams.put("service_type", "GIFT_CARD")
        extraPaymentParams.put("order_id", orderId.toString())
        // A mutable box shared by doWork, shouldContinuePolling and the poll callback: the first
        // request sends a null retry count, and each later request sends the count from the
        // previous response.
        val retryCount = Ref.ObjectRef<Int?>()
        val poller: LifecycleAwarePoller =
            object : LifecycleAwarePoller() {
                public override suspend fun doWork(): GiftCartPaymentStatusResponse? {
                    val request =
                        GiftCartPaymentStatusRequest(
                            orderId,
                            "GIFT_CARD",
                            retryCount.element,
                            "",
                            ""
                        )
                    return fetcher.getPaymentStatus(request)?.response
                }

                public override fun nextIntervalDelayInMillis(value: Any?): Long? {
                    // The server delay is in seconds; a delay of 3 gives 3000 ms, and a missing
                    // response or delay gives 0 ms.
                    val response = value as GiftCartPaymentStatusResponse?
                    val delayInSeconds: Long = response?.delay?.toLong() ?: 0L
                    return TimeUnit.SECONDS.toMillis(delayInSeconds)
                }

                // Records the server retry count first so the next doWork sends it. Polling
                // continues only when the status is exactly "pending" and the retry count is above
                // zero, so "pending" with 0, or a null response, stops it.
                public override fun shouldContinuePolling(value: Any?): Boolean {
                    val response = value as GiftCartPaymentStatusResponse?
                    retryCount.element = response?.retryCount
                    val status = response?.status
                    return "pending" == status && (response?.retryCount ?: 0) > 0
                }
            }

        // Suspends until PaymentStatusPollCallback resumes the continuation with the last result
        // and a poll count.
        val resultPair = suspendCancellableCoroutine<Pair<Resource<GiftCartPaymentStatusResponse?>?, Int?>> { continuation: CancellableContinuation<Pair<Resource<GiftCartPaymentStatusResponse?>?, Int?>> ->
            poller.explicitStart(
                null,
                PaymentStatusPollCallback(continuation, retryCount),
                0L
            )
            // Stops the poller when the calling coroutine is cancelled, so no further status
            // requests are made after cancellation.
            continuation.invokeOnCancellation { poller.explicitStop() }
        }
        // The elapsed time covers every poll and every delay between them, measured from just
        // before the poller was built.
        val endTime = System.currentTimeMillis()
        pollingResult = resultPair.first
        val pollCount = resultPair.second
        pollingFinishedLD.postValue(
            Triple<kotlin.Long, Int?, String?>(
                endTime - startTime,
                pollCount,
                pollingResult?.status?.name
            )
        )
        // Keeps the same status, data and message, so the status response is passed on as the
        // payment success data; a null result returns null.
        return pollingResult?.let { Resource<PaymentSuccessData2>(it.status, it.data, it.message) }
    }

    // The next step reported as var3 when checkout is tapped.
    override val paymentMethodTypeForTracking: String?
        get() {
        // A payment instrument whose status is "0" reports "payment_error" whatever the next
        // action is. Otherwise the known actions map to fixed names, for example CHANGE_PAYMENT
        // gives "change_payment_method", and any other action reports its enum name.
        val paymentInfo = this.paymentInstrument
        val orderId2: String?
        if (paymentInfo?.status == "0") {
            orderId2 = "payment_error"
        } else {
            orderId2 = when (this.nextActionType) {
                NextActionType.ADD_PAYMENT -> "add_payment_method"
                NextActionType.CHANGE_PAYMENT -> "change_payment_method"
                NextActionType.SHOW_CANCEL_AND_PLACE_ORDER, NextActionType.PLACE_ORDER -> "place_order"
                else -> nextActionType.name.orEmptyString()
            }
        }
        return orderId2
    }

    override fun getVoidResult(): SingleEventLiveData<Void?> = refreshLD

    override fun getSelectedPaymentInstrument(): PaymentInstrument? = paymentInstrument

    /**
     * Swaps the argument order into an intent and request code pair for the screen to launch.
     */
    override fun startActivityForResult(requestCode: Int, intent: Intent) {
        paymentSdkIntentLD.postValue(Pair(intent, requestCode))
    }

    /**
     * Checks run in priority order and the first match wins. A stored error message beats
     * everything, and a ready cart with no instrument and no error gets the add payment button.
     */
    override fun refreshCartButton() {
        val finalData =
            if (!errorMessage.isNullOrBlank()) {
                CartButtonData().apply {
                    hidePayment = true
                    checkoutData = CheckoutData(null, null, errorMessage)
                    checkoutAlignment = Gravity.CENTER
                }
            } else if (!isReady) {
                buildDefaultCartButton()
            } else if (this.isPhoneRequested) {
                buildDefaultCartButton()
            } else if (paymentInstrument == null) {
                // No payment method selected
                buildAddPaymentButton()
            } else if (paymentInstrument?.status == "0") {
                // Error in payment method
                buildChangePaymentButton()
            } else if (this.isPaymentInProgress) {
                // When payment is currently in progress
                buildInProgressCartButton()
            } else if (this.isCartFlow) {
                buildPendingCartButton()
            } else {
                // Default
                buildPaymentCartButton()
            }

        // Stores the chosen state on the base helper before posting it, so the base sees the same
        // button the screen renders.
        cartButtonState = finalData
        renderCartButton(finalData)
    }

    override fun renderCartButton(buttonData: CartButtonData) {
        cartButtonDataLD.postValue(buttonData)
    }

    /**
     * Only stores the request without sending it; makeOrder sends it later.
     */
    override fun placeOrder(data: GiftPlaceOrderRequestData?) {
        placeOrderRequestData = data
    }

    /**
     * Posts the close event that ends the no CVV flow opened through openCardNoCvvFlow.
     */
    fun dismissCardNoCvvFlow() {
        closeCardNoCvvFlow.postValue(null)
    }
}
