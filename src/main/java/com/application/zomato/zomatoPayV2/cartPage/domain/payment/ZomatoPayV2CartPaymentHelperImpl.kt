/*
 * Bridges the payment kit's base helper to the cart screen by turning each kit callback into a
 * posted LiveData value the UI observes. Placing an order merges the stored extra params into the
 * request and sends it through the injected fetcher. Status is then polled inside a suspended
 * coroutine, unless the placed order already carries a post-payment action. The caller must supply
 * a coroutine scope through setScope or setCallback, which getScope hands back to the base class,
 * while SDK data, the order response and the instrument live in the base class and are read here.
 */
package com.application.zomato.zomatoPayV2.cartPage.domain.payment

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.zomatoPay.common.ZomatoPayApi
import com.application.zomato.zomatoPay.common.ZomatoPayPlaceOrderResponse
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.location.LocationController
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperImpl
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureStatus
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.wallet.WalletEventKeys
import unnamed.CommonHelpers
import java.lang.ref.WeakReference

open class ZomatoPayV2CartPaymentHelperImpl(
    contextRef: WeakReference<Context>,
    val fetcher: ZomatoPayApi,
) : CartPaymentHelper, BasePaymentHelperImpl(contextRef) {
    /**
     * Null until setScope runs; getScope returns it as is.
     */
    private var scope: CoroutineScope? = null

    /**
     * Set through setExtraParams or setCheckoutParams; makeOrder copies it over the order params
     * on every call.
     */
    private var extraParams: HashMap<String, String>? = null

    /**
     * Plain MutableLiveData, so a new observer gets the last button data again; the same holds for
     * openCardNoCvvLD.
     */
    private val cartButtonDataLD: MutableLiveData<GenericCartButton.CartButtonData> =
        MutableLiveData()
    private val refreshParamsLD = SingleEventLiveData<Map<String, String>>()
    /**
     * Each kit event is posted with postValue, which can be called off the main thread; if several
     * posts land before the main thread runs, observers see only the last one.
     */
    override val paymentSdkIntentLD = SingleEventLiveData<Pair<Intent, Int>>()
    override val paymentFailureLD = SingleEventLiveData<PaymentFailureData?>()
    override val paymentSuccessfulLD = SingleEventLiveData<PaymentSuccessData2?>()
    override val pollingFinishedLD = SingleEventLiveData<Triple<Long, Int?, String?>?>()
    /**
     * Void carries no payload, so these are posted with null and serve only as signals.
     */
    override val paymentCancelledLD = SingleEventLiveData<Void>()
    override val paymentMethodChangeLD = SingleEventLiveData<Void>()
    override val paymentSdkErrorLD = SingleEventLiveData<String>()
    private val paymentActionLD = SingleEventLiveData<ActionItemData>()
    private val paymentStatusLD = SingleEventLiveData<Resource<PaymentSuccessData2>>()

    private val closeCardNoCvvLD = SingleEventLiveData<Void>()
    private val openCardNoCvvLD: MutableLiveData<NoCvvDetailsData?> = MutableLiveData()

    override val closeCardNoCvvFlow: SingleEventLiveData<Void>
        get() = closeCardNoCvvLD

    override val openCardNoCvvFlow: LiveData<NoCvvDetailsData?>
        get() = openCardNoCvvLD

    override fun getCustomerId(): String = CommonHelpers.describeLocation(LocationController)

    /**
     * Empty string when LocationController has no city.
     */
    override fun getSessionId(): String = LocationController.getCity()?.name.orEmpty()

    override fun getScope(): CoroutineScope? = scope

    /**
     * Falls back to "CASHLESS" when sdkData or its serviceType is null; the same value becomes
     * service_type in polling and serviceType in PaymentsData.
     */
    override fun getTrackingSource(): String = sdkData?.serviceType ?: "CASHLESS"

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
        // The wallet update goes out on the EventBus with no payload before the success data
        // reaches the screen observers.
        EventBus.post(
            EventMessage(
                WalletEventKeys.WALLET_UPDATE_EVENT,
                null
            )
        )
        paymentSuccessfulLD.postValue(data)
    }

    override fun setNoCvvDetails(noCvvDetailsData: NoCvvDetailsData?) {
        openCardNoCvvLD.postValue(noCvvDetailsData)
    }

    override suspend fun makeOrder(params: HashMap<String, String>): PaymentFailureStatus {
        // Copying leaves the caller's map untouched; putAll runs after, so extra params win on a
        // key clash, e.g. params {a=1} with extras {a=2} sends a=2.
        val newParams = HashMap(params)
        extraParams?.let { newParams.putAll(it) }
        return fetcher.fetch(newParams)
    }

    override fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    override suspend fun pollPaymentStatus(orderID: String?): Resource<PaymentSuccessData2>? {
        // orderResponse comes from the base class; any other type or null yields no action, and
        // polling goes ahead.
        val orderResponse = orderResponse as? ZomatoPayPlaceOrderResponse
        val responseAction = orderResponse?.postPaymentClickAction

        // If a responseAction is present, set it in paymentActionLD and do not poll for status.
        if (responseAction != null) {
            paymentActionLD.postValue(responseAction)
            return null
        }

        // Start time for the duration posted to pollingFinishedLD.
        val startTime = System.currentTimeMillis()

        val orderStatusRequestParams = HashMap<String, String>()
        orderStatusRequestParams["service_type"] = getTrackingSource()
        orderStatusRequestParams["order_id"] = orderID.toString()
        // One holder shared by the poller and its callback, so both work on the same retry count.
        val finalRetryCount = Ref.ObjectRef<Int?>()
        // The coroutine stays suspended until the callback resumes the continuation with a
        // resource and retry count, which are then destructured.
        val (resource, retryCount) = suspendCancellableCoroutine<Pair<Resource<PaymentSuccessData2>, Int?>> { continuation ->
            val poller = PaymentStatusPoller(
                orderStatusRequestParams,
                finalRetryCount,
                this@ZomatoPayV2CartPaymentHelperImpl
            )
            poller.explicitStart(
                callback = PaymentStatusCallback(
                    continuation,
                    finalRetryCount
                )
            )
            // Cancelling the waiting coroutine, for instance when its scope ends, calls
            // explicitStop on the poller.
            continuation.invokeOnCancellation {
                poller.explicitStop()
            }
        }

        val endTime = System.currentTimeMillis()
        // Reports elapsed milliseconds, retry count and status name; a start at 1000 and end at
        // 4500 ms gives 3500.
        pollingFinishedLD.postValue(Triple(endTime - startTime, retryCount, resource.status.name))
        // A confirmed order is reported through onPaymentCompleted; any other outcome is posted here.
        if (resource.status != Resource.Status.SUCCESS) {
            paymentStatusLD.postValue(resource)
        }

        // The resource is returned in every polled case, whatever its status; null is returned
        // only when an action was posted instead.
        return resource
    }

    override fun postPaymentParams(refreshParams: Map<String, String>) {
        refreshParamsLD.postValue(refreshParams)
    }

    override fun getRefreshParamsLD() = refreshParamsLD

    override fun getPaymentInstrument() = paymentInstrument

    override fun setExtraParams(params: HashMap<String, String>?) {
        extraParams = params
    }

    override fun startActivityForResult(requestCode: Int, intent: Intent) {
        // Posts the pair for an observer to launch; the helper itself starts nothing.
        paymentSdkIntentLD.postValue(Pair(intent, requestCode))
    }

    override fun getCartButtonDataLD(): LiveData<GenericCartButton.CartButtonData> = cartButtonDataLD

    override fun onPersonalDetailsSaved() {}

    override fun renderCartButton(buttonData: GenericCartButton.CartButtonData) {
        cartButtonDataLD.postValue(buttonData)
    }

    override fun clearErrors() {
        // Clearing errors here only posts the close signal for the no-CVV card flow.
        closeCardNoCvvLD.postValue(null)
    }

    override fun getPaymentActionLD(): SingleEventLiveData<ActionItemData> {
        return paymentActionLD
    }

    override fun getSourceScreen(): String {
        return "zomato_pay_cart"
    }

    /**
     * Polling outcomes other than a confirmed order.
     */
    open fun getPaymentStatusLD(): LiveData<Resource<PaymentSuccessData2>> = paymentStatusLD

    /**
     * The helper only needs the caller's scope, the same as setScope.
     */
    open fun setCallback(scope: CoroutineScope) {
        setScope(scope)
    }

    /**
     * A timed confirmation is shown while a payment is in progress.
     */
    open fun shouldShowPlaceOrderConfirmation(): Boolean = isPaymentInProgress()

    /**
     * The processing view is shown while the SDK waits for the order to be placed.
     */
    open fun shouldShowProcessingPayment(): Boolean = isSdkWaiting()

    /**
     * Shows the loading button until the refreshed cart sets the SDK up again.
     */
    open fun onCartRefresh() {
        resetPaymentState()
    }

    /**
     * The params are merged into the place order request by makeOrder.
     */
    open fun setCheckoutParams(params: HashMap<String, String>) {
        setExtraParams(params)
    }

    /**
     * Delegates to the base check of whether payment can go ahead with this SDK data.
     */
    open suspend fun initPaymentSdk(data: GenericPaymentSdkData): Boolean = canProceedWithPayment(data)

    /**
     * Built from the SDK data and the current instrument; null before the SDK is set up.
     */
    open fun getPaymentsData(): PaymentsData? {
        val data = sdkData ?: return null
        val instrument = paymentInstrument
        // Text fields are parsed leniently: amount "12.5" becomes 12.5f, a non-number becomes
        // null, and onlinePaymentFlag "1" becomes 1; fields with no source here are passed as
        // null.
        return PaymentsData(
            serviceType = getTrackingSource(),
            countryId = data.countryID,
            userID = null,
            phone = data.userDetails?.phoneNumber,
            amount = data.amount?.toFloatOrNull(),
            creditsUsed = data.zcredits?.toFloatOrNull(),
            onlinePaymentFlag = data.onlinePaymentFlag?.toIntOrNull(),
            paymentMethodID = instrument?.paymentMethodId,
            paymentMethodType = instrument?.paymentMethodType,
            forceActiveCheck = null,
            criteria = data.criteria,
            address = null,
            userData = null,
            paymentsErrorMap = null,
            additionalParams = data.additionalParams,
            applyZomatoBalanceData = null,
            cityId = LocationController.getCity()?.id,
            cityName = LocationController.getCity()?.name,
            resCft = null,
            email = data.userDetails?.userEmail,
            subscriptionSupport = null,
            priceText = data.priceText,
            amountText = null,
            promoCode = data.promoCode,
            gatewayInfo = data.gatewayInfo,
            businessFeatures = data.businessFeatures
        )
    }

}
