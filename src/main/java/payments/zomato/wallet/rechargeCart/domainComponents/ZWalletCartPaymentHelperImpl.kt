/*
 * Drives payments for a wallet recharge cart on top of BasePaymentHelperImpl, turning the base
 * class's payment events into LiveData emissions that a screen observes. Orders are placed, and
 * their status polled, through the fetcher's service, with one repeated request when ZWalletUtil
 * flags a response. Polling suspends the caller until the poll callback resumes it, then reports
 * the elapsed time. Parameters stored by setPaymentParams are merged into every later order, and
 * getScope returns null until attachScope has been called. refreshCartButton chooses which cart
 * button to show from the base class's flags and the payment instrument.
 */
package payments.zomato.wallet.rechargeCart.domainComponents

import android.content.Context
import android.content.Intent
import android.view.Gravity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.application.zomato.R
import com.library.zomato.ordering.location.LocationController
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.lib.snippets.GenericCartButton.CartButtonData
import com.zomato.ui.lib.snippets.GenericCartButton.CheckoutData

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperImpl
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureStatus
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.commons.utils.ZWalletAPIData
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.rechargeCart.data.ZWalletCartPlaceOrderResponse
import payments.zomato.wallet.rechargeCart.data.ZWalletCartPaymentStatusResponse

import unnamed.CommonHelpers

/**
 * The context is handed to the base class as a WeakReference, the fetcher supplies the network
 * service, and apiData is optional and read only to add grand_total and page_source to poll
 * requests.
 */
class ZWalletCartPaymentHelperImpl(
    contextRef: WeakReference<Context>,
    private val fetcher: ZWalletPaymentFetcherImpl,
    private val apiData: ZWalletAPIData? = null
) : BasePaymentHelperImpl(contextRef), ZWalletCartPaymentHelper {

    private var scope: CoroutineScope? = null

    /**
     * Mutable backing field, exposed read-only through cartButtonDataLD and written only by
     * renderCartButton.
     */
    private val cartButtonLiveData = MutableLiveData<CartButtonData>()
    override val cartButtonDataLD: LiveData<CartButtonData> get() = cartButtonLiveData
    /**
     * Posted by postPaymentParams and exposed to observers as finishLD.
     */
    private val refreshLD = SingleEventLiveData<Void?>()
    override val paymentSdkIntentLD = SingleEventLiveData<Pair<Intent, Int>>()
    override val paymentFailureLD = SingleEventLiveData<PaymentFailureData?>()
    override val paymentSuccessfulLD = SingleEventLiveData<PaymentSuccessData2?>()
    override val pollingFinishedLD = SingleEventLiveData<Triple<Long, Int?, String?>?>()
    override val paymentCancelledLD = SingleEventLiveData<Void>()
    override val paymentMethodChangeLD = SingleEventLiveData<Void>()
    override val paymentSdkErrorLD = SingleEventLiveData<String>()
    override val openCardNoCvvFlow = MutableLiveData<NoCvvDetailsData?>()
    override val closeCardNoCvvFlow = SingleEventLiveData<Void>()
    /**
     * Exposed as errorLD and carries the selected payment method name when placing an order fails.
     */
    private val paymentPlaceOrderErrorLD = SingleEventLiveData<String?>()

    /**
     * Returns null whenever TrackerHolder.tracker is null, otherwise the location string, which
     * buildDefaultRequest sends as cityId.
     */
    override fun getCustomerId(): String? {
        return TrackerHolder.tracker?.let { CommonHelpers.getLocationAsString(LocationController.LocationHelper) }
    }

    /**
     * Same null rule as getCustomerId; with a tracker but no known city it returns an empty string
     * instead of null.
     */
    override fun getSessionId(): String? {
        return TrackerHolder.tracker?.let { LocationController.getCity()?.name ?: "" }
    }

    /**
     * Most fields come only from sdkData. Method id and type fall back to paymentInstrument when
     * sdkData or its field is null, and shouldRetainPaymentMethod comes only from the instrument.
     */
    override fun buildDefaultRequest(): DefaultPaymentMethodRequest {
        return DefaultPaymentMethodRequest(
            amount = sdkData?.amount,
            onlinePaymentsFlag = sdkData?.onlinePaymentFlag,
            paymentMethodId = sdkData?.paymentMethodId ?: paymentInstrument?.paymentMethodId,
            paymentMethodType = sdkData?.paymentMethodType ?: paymentInstrument?.paymentMethodType,
            criteria = sdkData?.criteria,
            phone = sdkData?.userDetails?.phoneNumber,
            creditsUsed = sdkData?.zcredits,
            cityId = getCustomerId(),
            additionalParams = sdkData?.additionalParams,
            shouldRetainPaymentMethod = paymentInstrument?.shouldRetainPaymentMethod
        )
    }

    override fun getScope() = scope

    override fun getTrackingSource(): String {
        return "ZM_RECHARGE"
    }

    override fun onPlaceOrderError(placeOrderResponse: PaymentFailureStatus, selectedPaymentMethod: String) {
        // Cleared before refreshCartButton so the rebuilt button is no longer chosen as the
        // in-progress one.
        isPaymentInProgress = false
        refreshCartButton()
        paymentCancelledLD.postValue(null)
        paymentPlaceOrderErrorLD.postValue(selectedPaymentMethod)
    }

    /**
     * Null means no error. For example, status "failed" with no message gives the generic error
     * string, while status "success" with a blank order id gives the message or the fixed
     * invalid-id text.
     */
    override fun getOrderErrorMessage(response: PaymentFailureStatus): String? {
        if (response.status != "success") {
            return response.message ?: ResourceHelper.getString(R.string.error_generic)
        }
        return if (response.orderID.isNullOrBlank()) {
            response.message ?: "Invalid order id (Null or blank)"
        } else {
            null
        }
    }

    override fun onPaymentCancelled() {
        paymentCancelledLD.postValue(null)
    }

    override fun showFailureDialog(data: PaymentFailureData) {
        paymentFailureLD.postValue(data)
    }

    override val errorLD: SingleEventLiveData<String?>
        get() = paymentPlaceOrderErrorLD

    /**
     * Signals paymentMethodChangeLD, not paymentSuccessfulLD; completion data is posted separately
     * by onPaymentCompleted.
     */
    override fun onPaymentSuccess() {
        paymentMethodChangeLD.postValue(null)
    }

    override fun onPaymentCompleted(successData: PaymentSuccessData2?) {
        paymentSuccessfulLD.postValue(successData)
    }

    override fun setNoCvvDetails(noCvvDetails: NoCvvDetailsData?) {
        openCardNoCvvFlow.postValue(noCvvDetails)
    }

    override suspend fun makeOrder(cartPlaceOrderPostData: HashMap<String, String>): ZWalletCartPlaceOrderResponse {
        // Copies into a new map so the caller's map is left unchanged; extraParams are added last,
        // so their values replace caller values under the same keys.
        val postData = HashMap<String, String>().apply {
            putAll(cartPlaceOrderPostData)
            extraParams?.let { putAll(it) }
        }
        var response = fetcher.service.placeOrder(
            ZWalletUtil.buildJsonParams(postData),
            ZWalletUtil.orderUrl,
            ZWalletUtil.getPaymentHeaders()
        )
        // Repeat the request once when the first response asks for a retry
        if (ZWalletUtil.handleForbiddenResponse(response)) {
            // Params and headers are rebuilt for the second attempt, and its response is used
            // whatever it contains; there is no third attempt.
            response = fetcher.service.placeOrder(
                ZWalletUtil.buildJsonParams(postData),
                ZWalletUtil.orderUrl,
                ZWalletUtil.getPaymentHeaders()
            )
        }
        // A missing body surfaces as an IllegalArgumentException in the calling coroutine.
        return response.body() ?: throw IllegalArgumentException("Place order response is null")
    }

    override fun attachScope(scope: CoroutineScope) {
        this.scope = scope
    }

    override fun getSourceScreen(): String {
        return "ZOMATO_PAY_CART"
    }

    override fun postPaymentParams(refreshParams: Map<String, String>) {
        // refreshParams is not read; the call only fires finishLD.
        refreshLD.postValue(null)
    }

    // Polls the payment status while it is pending and reports how long the polling took
    override suspend fun pollPaymentStatus(
        orderID: String?
    ): Resource<PaymentSuccessData2> {
        // Taken before suspending, so the reported duration covers every poll request and every
        // delay between them.
        val pollStartTime = System.currentTimeMillis()
        val pollResult = suspendCancellableCoroutine<Pair<Resource<PaymentSuccessData2>, Int?>> { continuation ->
            val paramsMap = HashMap<String, String>().apply {
                put("service_type", getTrackingSource())
                put("order_id", orderID.toString())
                // Converted through Double, so a total of 100 is sent as "100.0".
                apiData?.grandTotalAmount?.let { put("grand_total", it.toDouble().toString()) }
                apiData?.pageSource?.let { put("page_source", it) }
            }
            // Shared box. shouldContinuePolling stores the server's retry count in it, doWork
            // sends it back as retry_count on the next request, and the callback also receives it.
            val retryCount = Ref.ObjectRef<Int?>()
            val pollingCallback = ZWalletCartPollCallback(continuation, retryCount)
            val poller = object : LifecycleAwarePoller() {
                override suspend fun doWork(): ZWalletCartPaymentStatusResponse? {
                    // A fresh copy per request keeps retry_count out of paramsMap. The first
                    // request carries none because the box starts out null.
                    val pollingParamsCopy = HashMap<String, String>().apply {
                        putAll(paramsMap)
                        retryCount.element?.let { put("retry_count", it.toString()) }
                    }
                    var statusResponse = fetcher.service.fetchPaymentStatus(
                        ZWalletUtil.orderStatusUrl,
                        ZWalletUtil.buildQueryParams(pollingParamsCopy),
                        ZWalletUtil.getPaymentHeaders()
                    )
                    // Repeat the request once when the first response asks for a retry
                    if (ZWalletUtil.handleForbiddenResponse(statusResponse)) {
                        statusResponse = fetcher.service.fetchPaymentStatus(
                            ZWalletUtil.orderStatusUrl,
                            ZWalletUtil.buildQueryParams(pollingParamsCopy),
                            ZWalletUtil.getPaymentHeaders()
                        )
                    }
                    // Null when either the body or its response is missing, and
                    // shouldContinuePolling treats null as a reason to stop.
                    return statusResponse.body()?.response
                }

                override fun nextIntervalDelayInMillis(response: Any?): Long {
                    // Server delay is in seconds: a delay of 3 waits 3000 ms, and a null response
                    // or delay waits 0 ms.
                    return TimeUnit.SECONDS.toMillis(
                        (response as ZWalletCartPaymentStatusResponse?)?.delay?.toLong() ?: 0L)
                }

                override fun shouldContinuePolling(response: Any?): Boolean {
                    val statusResponse = response as ZWalletCartPaymentStatusResponse?
                    retryCount.element = statusResponse?.retryCount
                    // Continues only while pending with a positive count. For example, "pending"
                    // with retryCount 2 polls again, while "pending" with 0 or null stops.
                    return statusResponse != null && statusResponse.status == "pending"
                            && (statusResponse.retryCount ?: 0) > 0
                }
            }

            poller.explicitStart(callback = pollingCallback)
            // Cancelling the awaiting coroutine stops the poller, so no further status requests
            // run after cancellation.
            continuation.invokeOnCancellation {
                poller.explicitStop()
            }
        }
        val endTime = System.currentTimeMillis()
        val response = pollResult.first
        // Posts the elapsed milliseconds, the Int the callback resumed with, and the Resource
        // status name before the result is returned.
        pollingFinishedLD.postValue(Triple(endTime - pollStartTime, pollResult.second, response.status.name))
        return response
    }

    override fun getPaymentInstrument(): PaymentInstrument? {
        return paymentInstrument
    }

    override val finishLD: SingleEventLiveData<Void?>
        get() = refreshLD

    /**
     * Null until setPaymentParams is called; passing null there clears earlier params so later
     * orders send only the caller's map.
     */
    private var extraParams: HashMap<String, String>? = null
    override fun setPaymentParams(params: HashMap<String, String>?) {
        this.extraParams = params
    }

    override fun startActivityForResult(requestCode: Int, intent: Intent) {
        // The Pair puts the intent first, the reverse of this method's parameter order.
        paymentSdkIntentLD.postValue(Pair(intent, requestCode))
    }

    override fun refreshCartButton(): Unit {
        // The first matching case wins. Not ready or phone requested gives the default button
        // whatever else holds, and an instrument with status "0" gets the change button even while
        // a payment is in progress.
        val cartButtonData = when {
            !isReady -> {
                buildDefaultCartButton()
            }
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
        // Stored in cartButtonState before posting, so the base class sees the same button that
        // observers receive.
        cartButtonState = cartButtonData
        renderCartButton(cartButtonData)
    }

    override fun renderCartButton(buttonData: CartButtonData) {
        cartButtonLiveData.postValue(buttonData)
    }

    override fun buildChangePaymentButton(): CartButtonData {
        val cartButtonData: CartButtonData = CartButtonData()
        paymentInstrument?.let {
            cartButtonData.paymentData = getInstrumentView(it)
        }
        // The payment row is hidden and unclickable, leaving only the centred select-method
        // action.
        cartButtonData.paymentClickable = false
        cartButtonData.hidePayment = true
        cartButtonData.checkoutAlignment = Gravity.CENTER
        val checkoutData =
            CheckoutData(
                title = null,
                subtitle = null,
                actionText = ResourceHelper.getString(R.string.payments_select_payment_method_title)
            )
        cartButtonData.checkoutData = checkoutData
        // Records ADD_PAYMENT as the next action in the base class alongside building the button.
        nextActionType = NextActionType.ADD_PAYMENT
        return cartButtonData
    }

    override fun onPersonalDetailsSaved() {}

    override fun clearErrors() {
        // Clearing errors here only closes the no-CVV card flow; errorLD and paymentFailureLD are
        // not reset.
        closeCardNoCvvFlow.postValue(null)
    }
}
