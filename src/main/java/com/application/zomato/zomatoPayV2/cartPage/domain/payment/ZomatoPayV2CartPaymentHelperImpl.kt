package com.application.zomato.zomatoPayV2.cartPage.domain.payment

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.zomatoPay.common.ZomatoPayApi
import com.application.zomato.zomatoPay.common.ZomatoPayPlaceOrderResponse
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
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureStatus
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.wallet.WalletEventKeys
import unnamed.CommonHelpers
import java.lang.ref.WeakReference

/**
 * Turns payment kit callbacks into LiveData posts for the cart screen. The context is held weakly.
 */
open class ZomatoPayV2CartPaymentHelperImpl(
    contextRef: WeakReference<Context>,
    val fetcher: ZomatoPayApi,
) : CartPaymentHelper, BasePaymentHelperImpl(contextRef) {
    /**
     * Stays null until setScope is called, and getScope returns null until then.
     */
    private var scope: CoroutineScope? = null

    private var extraParams: HashMap<String, String>? = null

    private val cartButtonDataLD: MutableLiveData<GenericCartButton.CartButtonData> =
        MutableLiveData()
    private val refreshParamsLD = SingleEventLiveData<Map<String, String>>()
    override val paymentSdkIntentLD = SingleEventLiveData<Pair<Intent, Int>>()
    override val paymentFailureLD = SingleEventLiveData<PaymentFailureData?>()
    override val paymentSuccessfulLD = SingleEventLiveData<PaymentSuccessData2?>()
    override val pollingFinishedLD = SingleEventLiveData<Triple<Long, Int?, String?>?>()
    override val paymentCancelledLD = SingleEventLiveData<Void>()
    override val paymentMethodChangeLD = SingleEventLiveData<Void>()
    override val paymentSdkErrorLD = SingleEventLiveData<String>()
    private val paymentActionLD = SingleEventLiveData<ActionItemData>()

    private val closeCardNoCvvLD = SingleEventLiveData<Void>()
    private val openCardNoCvvLD: MutableLiveData<NoCvvDetailsData?> = MutableLiveData()

    override val closeCardNoCvvFlow: SingleEventLiveData<Void>
        get() = closeCardNoCvvLD

    override val openCardNoCvvFlow: LiveData<NoCvvDetailsData?>
        get() = openCardNoCvvLD

    override fun getCustomerId(): String = CommonHelpers.describeLocation(LocationController)

    override fun getSessionId(): String = LocationController.getCity()?.name.orEmpty()

    override fun getScope(): CoroutineScope? = scope

    /**
     * Also sent as "service_type" when polling. Falls back to "CASHLESS" when no SDK data is set.
     */
    override fun getTrackingSource(): String = sdkData?.serviceType ?: "CASHLESS"

    override fun onPaymentCancelled() {
        // postValue may be called from any thread. Values posted before the main thread runs are
        // merged, and only the last one is kept.
        paymentCancelledLD.postValue(null)
    }

    override fun showFailureDialog(data: PaymentFailureData) {
        paymentFailureLD.postValue(data)
    }

    /**
     * This signals a payment-method change. Final success is posted from onPaymentCompleted.
     */
    override fun onPaymentSuccess() {
        paymentMethodChangeLD.postValue(null)
    }

    override fun onPaymentCompleted(data: PaymentSuccessData2?) {
        // Wallet listeners are told to refresh before the success event is posted.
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
        // Works on a copy so the caller's map is left unchanged. On a key clash, extraParams wins.
        val newParams = HashMap(params)
        extraParams?.let { newParams.putAll(it) }
        return fetcher.fetch(newParams)
    }

    override fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    override suspend fun pollPaymentStatus(orderID: String?): Resource<PaymentSuccessData2>? {
        // Any other response type yields no action, so status polling runs.
        val orderResponse = orderResponse as? ZomatoPayPlaceOrderResponse
        val responseAction = orderResponse?.postPaymentClickAction

        // If a responseAction is present, set it in paymentActionLD and do not poll for status.
        if (responseAction != null) {
            paymentActionLD.postValue(responseAction)
            // No polling takes place, so no pollingFinishedLD event is posted.
            return null
        }

        val startTime = System.currentTimeMillis()

        val orderStatusRequestParams = HashMap<String, String>()
        orderStatusRequestParams["service_type"] = getTrackingSource()
        orderStatusRequestParams["order_id"] = orderID.toString()
        // One holder is shared by the poller and the callback.
        val finalRetryCount = Ref.ObjectRef<Int?>()
        // Suspends until the callback resumes with the resource and the retry count.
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
            // Cancelling the calling coroutine stops the poller.
            continuation.invokeOnCancellation {
                poller.explicitStop()
            }
        }

        val endTime = System.currentTimeMillis()
        // Posts the elapsed milliseconds, the retry count and the status name. This happens only
        // after polling ran.
        pollingFinishedLD.postValue(Triple(endTime - startTime, retryCount, resource.status.name))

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
        paymentSdkIntentLD.postValue(Pair(intent, requestCode))
    }

    override fun getCartButtonDataLD(): LiveData<GenericCartButton.CartButtonData> = cartButtonDataLD

    override fun onPersonalDetailsSaved() {}

    override fun renderCartButton(buttonData: GenericCartButton.CartButtonData) {
        cartButtonDataLD.postValue(buttonData)
    }

    override fun clearErrors() {
        closeCardNoCvvLD.postValue(null)
    }

    override fun getPaymentActionLD(): SingleEventLiveData<ActionItemData> {
        return paymentActionLD
    }

    override fun getSourceScreen(): String {
        return "zomato_pay_cart"
    }

}
