/*
 * Connects the payment kit's base helper to a generic cart screen. Payment callbacks become
 * LiveData posts that the UI observes, and order placement and status polling run as suspend
 * functions against the cart repository. A caller sets the coroutine scope and calls startPayment
 * to store extra params. The base flow then calls makeOrder and pollPaymentStatus. The loading
 * flag is raised in makeOrder and lowered on cancellation, failure or completion, and request
 * fields come from the inherited sdkData and from LocationController.
 */
package com.application.zomato.genericcart

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.location.LocationController
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton

import java.lang.ref.WeakReference

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperImpl
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureStatus
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.wallet.WalletEventKeys
import unnamed.CommonHelpers

class GenericCartPaymentHelperImpl(
    contextRef: WeakReference<Context>,
    val repository: GenericCartRequestState,
) : BasePaymentHelperImpl(contextRef), GenericCartPaymentHelper {
    /**
     * Null until setCoroutineScope is called; getScope returns whatever was last set.
     */
    private var coroutineScope: CoroutineScope? = null
    private val cartButtonDataLD = MutableLiveData<GenericCartButton.CartButtonData>()
    private val refreshParamsLD = SingleEventLiveData<Map<String, String>>()
    private val loadingLD = MutableLiveData<Boolean>()
    /**
     * startActivityForResult posts the intent and request code here, so the observing screen does
     * the actual launch.
     */
    override val paymentSdkIntentLD = SingleEventLiveData<Pair<Intent, Int>>()
    override val paymentFailureLD = SingleEventLiveData<PaymentFailureData?>()
    private val paymentSuccessData = SingleEventLiveData<Any?>()
    override val paymentSuccessfulLD = SingleEventLiveData<PaymentSuccessData2?>()
    override val pollingFinishedLD = SingleEventLiveData<Triple<Long, Int?, String?>?>()
    private val paymentCancelledEvent = SingleEventLiveData<Void?>()
    override val paymentMethodChangeLD = SingleEventLiveData<Void>()
    override val paymentSdkErrorLD = SingleEventLiveData<String>()
    private val actionItemLD = SingleEventLiveData<ActionItemData?>()
    override val closeCardNoCvvFlow = SingleEventLiveData<Void>()
    override val openCardNoCvvFlow = MutableLiveData<NoCvvDetailsData?>()
    /**
     * Set by startPayment and merged into the order params by makeOrder, so startPayment must run
     * first for these entries to be sent; while null, nothing extra is added.
     */
    private var extraParams: HashMap<String, Any?>? = null

    override val paymentCancelledLD: SingleEventLiveData<Void>
        get() = throw NullPointerException()

    override fun getCustomerId(): String {
        // Uses the same location description that buildPreOrderRequest sends as the address.
        return CommonHelpers.describeLocation(LocationController)
    }

    override fun getSessionId(): String {
        // Falls back to an empty string when no city is known.
        return LocationController.city?.name.orEmpty()
    }

    override fun buildPreOrderRequest(): PreOrderPaymentRequest {
        // Every field but address and cityName comes from sdkData; amount becomes an empty string
        // when sdkData or its amount is null, while the other fields stay null.
        return PreOrderPaymentRequest(
            amount = sdkData?.amount.orEmpty(),
            phone = sdkData?.userDetails?.phoneNumber,
            address = CommonHelpers.describeLocation(LocationController),
            cityName = LocationController.city?.name,
            promoCode = sdkData?.promoCode,
            email = sdkData?.userDetails?.userEmail,
            credits = sdkData?.zcredits,
            gatewayInfo = sdkData?.gatewayInfo,
            mandateRegistration = sdkData?.mandateRegistration,
            mandateConfig = sdkData?.mandateConfig,
        )
    }

    override fun postPaymentParams(refreshParams: Map<String, String>) {
        refreshParamsLD.postValue(refreshParams)
    }

    override fun getPaymentParams() = refreshParamsLD

    override fun getLoadingLD(): LiveData<Boolean> = loadingLD

    override fun getPaymentInstrument(): PaymentInstrument? = paymentInstrument

    override fun getCartButtonDataLD(): LiveData<GenericCartButton.CartButtonData> = cartButtonDataLD

    override fun onPersonalDetailsSaved() {
        // no op
    }

    override fun setCoroutineScope(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    override fun getScope(): CoroutineScope? = coroutineScope

    /**
     * Falls back to a fixed string when sdkData or its serviceType is null; pollPaymentStatus
     * sends this same value as service_type.
     */
    override fun getTrackingSource(): String = sdkData?.serviceType ?: "zomaland"

    override fun onPaymentCancelled() {
        // Lowers the loading flag that makeOrder raised before the cancellation event goes out.
        loadingLD.postValue(false)
        paymentCancelledEvent.postValue(null)
    }

    override fun startPayment(data: HashMap<String, Any?>?) {
        this.extraParams = data
    }

    override fun startActivityForResult(
        requestCode: Int,
        intent: Intent,
    ) {
        paymentSdkIntentLD.postValue(Pair(intent, requestCode))
    }

    override fun renderCartButton(buttonData: GenericCartButton.CartButtonData) {
        cartButtonDataLD.postValue(buttonData)
    }

    override fun showFailureDialog(
        failureData: PaymentFailureData,
    ) {
        // A failure action is posted only when orderResponse is a GenericCartPlaceOrderResponse
        // with a non-null failureAction; the failure data is posted in every case.
        loadingLD.postValue(false)
        (orderResponse as? GenericCartPlaceOrderResponse)?.failureAction?.let { action ->
            actionItemLD.postValue(action)
        }
        paymentFailureLD.postValue(failureData)
    }

    override fun onPaymentSuccess() {
        // Posts a change event with no payload.
        paymentMethodChangeLD.postValue(null)
    }

    override fun onPaymentCompleted(successData: PaymentSuccessData2?) {
        loadingLD.postValue(false)
        // Broadcasts the wallet event with no payload before the success data reaches observers.
        EventBus.post(EventMessage(WalletEventKeys.eventKey, null))
        paymentSuccessfulLD.postValue(successData)
    }

    override fun getActionItemEvent() = actionItemLD

    override fun clearErrors() {
        closeCardNoCvvFlow.postValue(null)
    }

    override fun getSourceScreen() = "zomato_pay_cart"

    override fun setNoCvvDetails(noCvvDetailsData: NoCvvDetailsData?) {
        openCardNoCvvFlow.postValue(noCvvDetailsData)
    }

    override suspend fun makeOrder(userData: HashMap<String, String>): PaymentFailureStatus {
        // Raised here and lowered only by onPaymentCancelled, showFailureDialog or
        // onPaymentCompleted.
        loadingLD.postValue(true)
        val orderParams = HashMap<String, Any?>()

        // Entries go in this order so that later sources overwrite earlier keys: userData, then
        // extraParams, then the init model map, then cart_id. If userData and extraParams both
        // hold "x", the extraParams value is sent.
        orderParams.putAll(userData)

        extraParams?.let { orderParams.putAll(it) }

        val initModel = repository.dataFetcher.initModel

        initModel?.map?.let { map ->
            orderParams.putAll(map)
        }

        repository.cartId?.let { cartId ->
            orderParams["cart_id"] = cartId
        }

        val dataFetcher = repository.dataFetcher

        // Throws instead of placing an order when no init model is loaded.
        if (dataFetcher.initModel == null) throw Exception("init model is null")

        return dataFetcher.placeOrder(orderParams)
    }

    override suspend fun pollPaymentStatus(orderId: String?): Resource<PaymentSuccessData2>? {
        // When the order response carries a postPaymentClickAction, that action is posted and null
        // is returned without any polling.
        orderResponse?.let { orderResponse ->
            val action = (orderResponse as? GenericCartPlaceOrderResponse)?.postPaymentClickAction
            if (action != null) {
                actionItemLD.postValue(action)
                return null
            }
        }

        val startTime = System.currentTimeMillis()

        // Suspends until PaymentStatusPollCallback resumes the continuation with the final
        // resource and a polling count.
        val poller: Pair<Resource<PaymentSuccessData2>, Int?> = suspendCancellableCoroutine { continuation ->
            val params = HashMap<String, String>().apply {
                put("service_type", getTrackingSource())
                put("order_id", orderId.toString())
            }
            // Shared with the poller and its callback, which update them while polling
            val retryCount = Ref.ObjectRef<Int?>()
            val delay = Ref.ObjectRef<Int?>()
            // delay starts at 0, while retryCount starts null.
            delay.element = 0
            val poller = PaymentStatusPoller(params, this, retryCount, delay)

            poller.explicitStart(
                callback = PaymentStatusPollCallback(continuation, retryCount),
            )

            // Cancelling the calling coroutine stops the poller, so polling does not outlive the
            // caller.
            continuation.invokeOnCancellation {
                poller.explicitStop()
            }
        }

        val endTime = System.currentTimeMillis()

        val result = poller.first

        val pollingCount: Int? = poller.second

        // Reports elapsed wall time in milliseconds together with the polling count and the status
        // enum name; a start of 1000 and an end of 4500 give 3500.
        pollingFinishedLD.postValue(Triple(endTime - startTime, pollingCount, result.status.name))

        return result
    }
}
