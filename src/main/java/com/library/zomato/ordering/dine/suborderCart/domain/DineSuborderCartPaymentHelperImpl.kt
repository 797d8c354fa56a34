/*
 * Drives payment for a dine-in suborder cart: it lets the user pick a payment instrument through
 * the payment SDK, places the order through the repository, runs the SDK eligibility and payment
 * calls, and then polls for the final status. The UI watches LiveData for the cart button and
 * one-shot events for intents, blockers, failures, cancellation and success. Activity results come
 * back through handleActivityResult, which resumes the chain at the matching step. Shared flags
 * such as isPlacingOrder, paymentPending, deferPayment and selectedInstrument feed
 * refreshCartButton. setScope must be called before payBill does anything, and processPayment
 * creates the SDK client that every step uses.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import unnamed.CommonHelpers
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPlaceOrderResponse
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.snippets.GenericCartButton.CartButtonData
import com.zomato.ui.lib.snippets.GenericCartButton.CheckoutData
import com.zomato.ui.lib.snippets.GenericCartButton.PaymentData
import java.lang.ref.WeakReference
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.commons.paymentkitutils.PaymentCompletion
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.ForwardingPaymentCart
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.PaymentsHost
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.PhoneVerificationCart
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.CartButtonFactory

/**
 * Holds the context only weakly, so every step that needs a context reads contextRef first and
 * quietly stops or falls back when the context is gone. The fetcher serves both the place-order
 * call and the status poller.
 */
class DineSuborderCartPaymentHelperImpl(
    private val contextRef: WeakReference<Context>,
    private val fetcher: SuborderCartRepository,
) : ForwardingPaymentCart(PhoneVerificationCart(), PaymentsHost()), DineSuborderCartPaymentHelper {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Latest cart button state for observers. It is posted rather than set, so refreshCartButton
     * can run from coroutine threads.
     */
    private val cartButtonData = MutableLiveData<CartButtonData>()

    /**
     * One-shot requests to launch an intent, paired with the request code that
     * handleActivityResult matches on: 900 for instrument selection, 901 for the eligibility
     * result, 902 for the payment result, and 23436 for phone verification.
     */
    private val activityResultEvent = SingleEventLiveData<Pair<Intent, Int>>()
    private val blockerEvent = SingleEventLiveData<BlockerData>()
    /**
     * Created lazily by processPayment. While it is null, payBill steps that call the SDK either
     * fail with a generic message or return early.
     */
    private var paymentKit: PaymentSdkClient? = null
    private val paymentFailure = SingleEventLiveData<DineCartPaymentFailureUIData>()
    private val paymentSuccess = SingleEventLiveData<String>()
    /**
     * Read only by refreshCartButton, where it yields a non-clickable loading button. It is
     * declared internal so other code in the module can set it.
     */
    internal var paymentPending: Boolean = false
    private val paymentCancelled = SingleEventLiveData<Void>()
    /**
     * Kept in a field so that cancelling the polling coroutine can stop this exact poller and
     * clear the reference.
     */
    internal var statusPoller: PaymentStatusPoller? = null
    /**
     * Supplied by setScope. payBill launches every step on it and does nothing while it is null.
     */
    private var coroutineScope: CoroutineScope? = null
    private var paymentSdkData: DinePaymentSdkData? = null
    internal var selectedInstrument: PaymentInstrument? = null
    /**
     * True from checkout click until a failure, a cancel, a blocker or a final status. While it is
     * set, refreshCartButton shows a loading, non-clickable checkout button.
     */
    private var isPlacingOrder: Boolean = false
    /**
     * Kept across steps because MAKE_PAYMENT and POLL_FOR_STATUS read the orderID and paymentHash
     * that MAKE_ORDER stored here.
     */
    private var placeOrderResponse: DineSuborderCartPlaceOrderResponse? = null
    /**
     * Set by cancelPayment and cleared by processPayment. While it is true, the button shows only
     * the shimmer.
     */
    private var deferPayment = false
    /**
     * Decides what onCheckoutClicked does, and is the value compared by isPaymentInProgress and
     * isPaymentPending.
     */
    private var nextAction = NextActionType.NONE
    /**
     * Last state posted by refreshCartButton. onCheckoutClicked checks its checkoutClickable
     * before placing an order.
     */
    private var cartButtonState = CartButtonData()
    internal var isCheckoutEnabled = false
    internal var showCancelOption = true
    /**
     * Set by startPaymentSdk and merged into the place-order request, where it can overwrite the
     * cart, dining_order_id or payment_info keys.
     */
    private var extraParams : Map<String,String>? = null
    /**
     * The steps normally run in declared order. Each one ends either by launching the next, by
     * posting an intent whose activity result resumes a later step, or by reporting failure or
     * success.
     */
    enum class PayBillStep {
        /**
         * Places the order along with the payment info
         */
        MAKE_ORDER,

        /**
         * Make pre order eligibility call is executed
         */
        ELIGIBLE_FOR_PAYMENT,

        /**
         * Make payment call is executed via SDK
         */
        MAKE_PAYMENT,

        /**
         * Payment status polling call is executed
         */
        POLL_FOR_STATUS
    }

    /**
     * Each call launches a fresh coroutine with ErrorHandler, so any exception thrown inside a
     * step is logged and turned into a payment failure instead of crashing. Steps chain by calling
     * payBill again rather than looping. Every step except POLL_FOR_STATUS returns silently when
     * no instrument is selected.
     */
    fun payBill(step: PayBillStep) {
        val coroutineScope = coroutineScope ?: return
        coroutineScope.launch(ErrorHandler(helper = this@DineSuborderCartPaymentHelperImpl)) {
            when (step) {
                PayBillStep.MAKE_ORDER -> {
                    val preOrderEligibilityRequest: PaymentInstrument
                    if (selectedInstrument != null) {
                        preOrderEligibilityRequest = selectedInstrument as PaymentInstrument
                    } else return@launch

                    // Set before the SDK call so the button shows loading while the payload is
                    // built and the order is placed.
                    isPlacingOrder = true
                    refreshCartButton()
                    // A null SDK client and an empty payload are handled the same way: both end in
                    // a generic failure.
                    val paymentsInfo = paymentKit?.buildPaymentPayload(
                        preOrderEligibilityRequest,
                        buildPreOrderRequest(),
                        null
                    ) ?: ""
                    if (paymentsInfo.isNullOrEmpty()) {
                        notifyPaymentFailure(ResourceHelper.getString(R.string.something_went_wrong_generic))
                        return@launch
                    }

                    val makeOrderRequestInfo: HashMap<String, String> = HashMap()
                    makeOrderRequestInfo["cart"] = paymentSdkData?.cartJson.toString()
                    makeOrderRequestInfo["dining_order_id"] = paymentSdkData?.diningOrderId.toString()
                    makeOrderRequestInfo["payment_info"] = paymentsInfo
                    makeOrderRequestInfo.putAll(extraParams ?: emptyMap())
                    // The network call suspends here. Any exception it throws reaches
                    // ErrorHandler.
                    placeOrderResponse = fetcher.placeOrder(makeOrderRequestInfo)

                    // A blocker from the server stops the flow before any payment is attempted.
                    // The button is reset and the blocker is passed to the UI.
                    placeOrderResponse?.blockerData?.let { blockerData ->
                        isPlacingOrder = false
                        refreshCartButton()
                        blockerEvent.postValue(blockerData)
                        return@launch
                    }

                    // Only the exact status "success" with a non-blank orderID and a non-blank
                    // paymentHash counts as no error. For example, status "success", orderID "123"
                    // and a blank paymentHash give the server message, or the hash text when there
                    // is no message. A status of "failed" gives the server message, or the generic
                    // error string.
                    val errorMessage: String? = if (placeOrderResponse?.status == "success") {
                        val orderID = placeOrderResponse?.orderID
                        if (orderID.isNullOrBlank()) {
                            placeOrderResponse?.message ?: "Invalid order id (Null or blank)"
                        } else {
                            val paymentHash = placeOrderResponse?.paymentHash
                            if (paymentHash.isNullOrBlank()) {
                                placeOrderResponse?.message ?: "Invalid payment hash (Null or blank)"
                            } else {
                                null // No error
                            }
                        }
                    } else {
                        placeOrderResponse?.message
                            ?: ResourceHelper.getString(R.string.error_generic)
                    }
                    errorMessage?.let { message ->
                        notifyPaymentFailure(message)
                        return@launch
                    }
                    // Runs as a separate coroutine. This launch ends here while the eligibility
                    // step starts.
                    payBill(PayBillStep.ELIGIBLE_FOR_PAYMENT)
                }
                PayBillStep.ELIGIBLE_FOR_PAYMENT -> {
                    val instrument: PaymentInstrument
                    if (selectedInstrument != null) {
                        instrument = selectedInstrument as PaymentInstrument
                    } else return@launch

                    // Needs the context because the SDK may answer with an intent that the UI must
                    // launch.
                    val context = contextRef.get() ?: return@launch
                    val eligibilityResponse = paymentKit?.launchPreOrderPayment(
                        context,
                        instrument,
                        buildPreOrderRequest()
                    ) ?: return@launch notifyPaymentFailure(ResourceHelper.getString(R.string.something_went_wrong_generic))

                    // An eligible instrument moves straight on to payment. Otherwise the SDK
                    // intent is posted with code 901, and a RESULT_OK there re-enters at
                    // MAKE_PAYMENT. With no intent, the step fails with the generic message.
                    eligibilityResponse.run {
                        if (isSuccess) {
                            payBill(PayBillStep.MAKE_PAYMENT)
                            return@launch
                        }
                        payload?.intent?.let { intent ->
                            activityResultEvent.postValue(Pair(intent, 901))
                        } ?: notifyPaymentFailure(ResourceHelper.getString(R.string.something_went_wrong_generic))
                    }
                }
                PayBillStep.MAKE_PAYMENT -> {
                    val user: PaymentInstrument
                    if (selectedInstrument != null) {
                        user = selectedInstrument as PaymentInstrument
                    } else return@launch

                    val applicationContext = contextRef.get() ?: return@launch

                    // Suspends until PaymentResultCallback resumes the continuation with the SDK's
                    // completion. The order id and hash come from the stored place-order response,
                    // so MAKE_ORDER must have run first.
                    val getPaymentCompletionAndCheck = suspendCancellableCoroutine<PaymentCompletion> { continuation ->
                        paymentKit?.run {
                            startOrderPayment(
                                applicationContext,
                                user,
                                buildPreOrderRequest(),
                                PostOrderPaymentRequest(
                                    placeOrderResponse?.orderID.toString(),
                                    placeOrderResponse?.paymentHash.toString()
                                ),
                                PaymentResultCallback(continuation)
                            )
                        }
                    }
                    // Only an explicit failed status is treated as an error. Pending and unknown
                    // go on, as success does, to the intent check and polling.
                    val errorMessage = when (getPaymentCompletionAndCheck.status) {
                        PaymentCompleteStatus.success,
                        PaymentCompleteStatus.pending,
                        PaymentCompleteStatus.unknown -> null
                        PaymentCompleteStatus.failed -> {
                            getPaymentCompletionAndCheck.message ?: "Make payment status failed"
                        }
                    }
                    errorMessage?.let { message ->
                        notifyPaymentFailure(message)
                        return@launch
                    }
                    // An intent from the SDK is posted with code 902, and a RESULT_OK there
                    // re-enters at POLL_FOR_STATUS. Without an intent, polling starts at once.
                    getPaymentCompletionAndCheck.intent?.let { intent ->
                        activityResultEvent.postValue(Pair(intent, 902))
                    } ?: payBill(PayBillStep.POLL_FOR_STATUS)
                }
                PayBillStep.POLL_FOR_STATUS -> {
                    // Suspends until PaymentStatusPollCallback resumes with a Resource. If the
                    // coroutine is cancelled first, the poller is stopped and the field cleared,
                    // so no polling is left running.
                    val pollStatusRequest = suspendCancellableCoroutine<Resource<*>> { continuation ->
                        val pollStatusInfo: HashMap<String, String> = HashMap()
                        pollStatusInfo["service_type"] = "CONTACTLESS_DINING"
                        pollStatusInfo["order_id"] = placeOrderResponse?.orderID.toString()
                        statusPoller = PaymentStatusPoller(fetcher, pollStatusInfo).also { poller ->
                            poller.explicitStart(callback = PaymentStatusPollCallback(continuation, this@DineSuborderCartPaymentHelperImpl))
                            continuation.invokeOnCancellation {
                                statusPoller?.explicitStop()
                                statusPoller = null
                            }
                        }

                    }
                    // Any status other than SUCCESS is a failure. The message comes from the
                    // response data when it is a DineCartPaymentStatusResponse with a message, and
                    // falls back to the generic error otherwise.
                    val errorMessage =  when (pollStatusRequest.status) {
                        Resource.Status.SUCCESS -> null
                        else ->  {
                            val errorData = pollStatusRequest.data as DineCartPaymentStatusResponse?
                            errorData?.message
                                ?: ResourceHelper.getString(R.string.error_generic)
                        }
                    }
                    errorMessage?.let { message ->
                        notifyPaymentFailure(message)
                        return@launch
                    }
                    // On success only isPlacingOrder is cleared and the deeplink is posted. The
                    // button is not refreshed here.
                    isPlacingOrder = false
                    val successData = (pollStatusRequest.data as DineCartPaymentStatusResponse?)
                    paymentSuccess.postValue(successData?.deeplink)
                }
            }
        }
    }

    /**
     * Attached to each payBill launch. It logs the throwable, then reports a payment failure:
     * UnknownHostException gets the generic error text, and every other exception gets the
     * "something went wrong" text.
     */
    private class ErrorHandler(
        private val helper: DineSuborderCartPaymentHelperImpl
    ): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            CrashReporter.logException(throwable)
            if (throwable is UnknownHostException) {
                helper.notifyPaymentFailure(ResourceHelper.getString(R.string.error_generic))
            } else {
                helper.notifyPaymentFailure(ResourceHelper.getString(R.string.something_went_wrong_generic))
            }
        }
    }

    /**
     * Rebuilds the button from scratch on each call. The when branches are checked in order, so
     * earlier conditions win. For example, with checkout enabled, no deferral, a verified phone,
     * an instrument whose status is not "0", and not placing or pending, the final branch runs.
     * There an amount of "120.50" enables the checkout card, while "0" or "abc" leaves it
     * disabled.
     */
    fun refreshCartButton() {
        val userDetails = paymentSdkData?.userDetails
        val buttonState = when {
            !isCheckoutEnabled -> {
                CartButtonData().apply {
                    showShimmer = true
                    checkoutLoading = true
                }
            }
            deferPayment -> {
                CartButtonData().apply {
                    showShimmer = true
                    checkoutLoading = true
                }
            }
            // Missing phone details come before the instrument checks, so an unverified user is
            // asked to verify even with a valid instrument, and the instrument is still shown.
            userDetails?.isPhoneVerified == 0 || userDetails?.phoneNumber == null -> {
                CartButtonData().apply {
                    selectedInstrument?.let {
                        paymentData = buildButtonState(it)
                        paymentClickable = true
                    } ?: run {
                        hidePayment = true
                    }

                    checkoutAlignment = Gravity.CENTER
                    checkoutData = CheckoutData(
                        title = null,
                        subtitle = null,
                        actionText = ResourceHelper.getString(R.string.verify_phone_number_string)
                    )
                    nextAction = NextActionType.ADD_PHONE
                }
            }
            selectedInstrument == null -> {
                CartButtonData().apply {
                    hidePayment = true
                    checkoutData = CheckoutData(
                        title = null,
                        subtitle = null,
                        actionText = ResourceHelper.getString(R.string.payment_add_payment),
                    )
                    checkoutAlignment = Gravity.CENTER
                    nextAction = NextActionType.ADD_PAYMENT
                }
            }
            // An instrument with status "0" keeps the checkout button but changes its text to ask
            // for a different payment method.
            selectedInstrument?.status == "0" -> {
                CartButtonData().apply {
                    selectedInstrument?.let {
                        paymentData = buildButtonState(it)
                        paymentClickable = true
                    } ?: run {
                        hidePayment = true
                    }
                    checkoutAlignment = Gravity.CENTER
                    checkoutData = CheckoutData(
                        title = null,
                        subtitle = null,
                        actionText = ResourceHelper.getString(R.string.change_payment_method)
                    )
                    nextAction = NextActionType.ADD_PAYMENT
                }
            }
            isPlacingOrder -> {
                CartButtonData().apply {
                    selectedInstrument?.let {
                        paymentData = buildButtonState(it)
                        paymentClickable = false
                    }
                    checkoutData = CheckoutData(
                        paymentSdkData?.priceText.toString(),
                        paymentSdkData?.priceSubtext.toString(),
                        paymentSdkData?.purchaseText.toString()
                    )
                    nextAction = NextActionType.NONE
                    checkoutClickable = false
                    checkoutLoading = true
                }
            }
            paymentPending -> {
                CartButtonData().apply {
                    checkoutData = CheckoutData(
                        paymentSdkData?.priceText.toString(),
                        paymentSdkData?.priceSubtext.toString(),
                        paymentSdkData?.purchaseText.toString()
                    )
                    showShimmer = true
                    checkoutLoading = true
                    checkoutClickable = false
                    nextAction = NextActionType.NONE
                }
            }
            else -> {
                CartButtonData().apply {
                    selectedInstrument?.let {
                        paymentData = buildButtonState(it)
                        paymentClickable = true
                    }

                    checkoutData = CheckoutData(
                        paymentSdkData?.priceText.toString(),
                        paymentSdkData?.priceSubtext.toString(),
                        paymentSdkData?.purchaseText.toString()
                    )
                    // A null or non-numeric amount falls back to false.
                    checkoutCardEnabled = paymentSdkData?.amount?.toDoubleOrNull()?.let {
                        it > 0.0
                    } ?: false

                    // showCancelOption picks between the two place-order actions. Both trigger an
                    // order in onCheckoutClicked, but isPaymentInProgress and isPaymentPending
                    // each match only one of them.
                    nextAction = if (showCancelOption)
                        NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
                    else
                        NextActionType.PLACE_ORDER
                }
            }
        }
        // Stored before posting so that onCheckoutClicked sees the state just built, even before
        // observers receive it.
        cartButtonState = buttonState
        cartButtonData.postValue(buttonState)
    }

    /**
     * Clears isPlacingOrder before refreshing, so the button leaves its loading state, then posts
     * a retry dialog that carries the given message.
     */
    private fun notifyPaymentFailure(errorMessage: String) {
        isPlacingOrder = false
        refreshCartButton()

        paymentFailure.postValue(DineCartPaymentFailureUIData(
            title = ResourceHelper.getString(R.string.payment_gateway_failure_title),
            message = errorMessage,
            buttonText = ResourceHelper.getString(R.string.retry_generic),
            tryAgainText = ResourceHelper.getString(R.string.order_retry_different_payment_method)
        ))
    }

    /**
     * Returns an empty PaymentData when the context is gone, so the button still builds without
     * instrument details.
     */
    fun buildButtonState(paymentInstrument: PaymentInstrument): PaymentData {
        return contextRef.get()?.let {
            CartButtonFactory().getCartButton(it, paymentInstrument)
        } ?: PaymentData()
    }

    /**
     * Opens the SDK's payment option picker with code 900. It does nothing when the context or the
     * SDK client is missing.
     */
    override fun resetPaymentState() {
        contextRef.get()?.let { context ->
            val paymentMethodRequest = PaymentMethodRequest(
                amount = paymentSdkData?.amount,
                cityId = CommonHelpers.describeLocation(LocationController),
                phone = paymentSdkData?.userDetails?.phoneNumber,
                additionalParams = paymentSdkData?.additonalParams,
                priceText = paymentSdkData?.priceText,
                email = paymentSdkData?.userDetails?.userEmail,
                onlinePaymentsFlag = paymentSdkData?.onlinePaymentFlag
            )

            paymentKit?.let { kit ->
                val intent = kit.getSelectPaymentOptionsIntent(context, paymentMethodRequest)
                activityResultEvent.postValue(Pair(intent, 900))
            }
        }
    }

    /**
     * Rebuilt on each call from the current paymentSdkData and location, so every step sends the
     * latest amount and user details.
     */
    private fun buildPreOrderRequest() : PreOrderPaymentRequest {
        return PreOrderPaymentRequest(
            paymentSdkData?.amount.toString(),
            paymentSdkData?.userDetails?.phoneNumber,
            CommonHelpers.describeLocation(LocationController),
            cityName = LocationController.getCity()?.name.toString(),
            email = paymentSdkData?.userDetails?.userEmail,
            gatewayInfo = paymentSdkData?.gatewayInfo
        )
    }


    /**
     * Only RESULT_OK and RESULT_CANCELED are acted on, and other result codes are ignored. For
     * code 900, a RESULT_OK with data replaces the selected instrument, which can become null if
     * the SDK returns none.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            900 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) return
                    selectedInstrument = paymentKit?.getPaymentInstrument(data)
                    refreshCartButton()
                }
            }
            901 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> payBill(PayBillStep.MAKE_PAYMENT)
                    // A cancelled eligibility screen ends the attempt. The flow is reset and
                    // cancellation is posted, with no failure dialog.
                    Activity.RESULT_CANCELED -> {
                        isPlacingOrder = false
                        paymentCancelled.postValue(null)
                        refreshCartButton()
                    }
                }
            }
            902 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> payBill(PayBillStep.POLL_FOR_STATUS)
                    Activity.RESULT_CANCELED -> {
                        isPlacingOrder = false
                        paymentCancelled.postValue(null)
                        refreshCartButton()
                    }
                }
            }
        }
    }

    /**
     * Both checks read nextAction as set by refreshCartButton, so they change only after the
     * button is refreshed.
     */
    override fun isPaymentInProgress() = nextAction == NextActionType.SHOW_CANCEL_AND_PLACE_ORDER

    override fun isPaymentPending() = nextAction == NextActionType.PLACE_ORDER

    /**
     * Must be called before payBill, which otherwise returns without doing anything.
     */
    override fun setScope(scope: CoroutineScope) {
        coroutineScope = scope
    }

    override fun startPaymentSdk(extraParamsValue: HashMap<String, String>) {
        extraParams = extraParamsValue
    }

    override val cartButtonDataLD: LiveData<CartButtonData> get() = cartButtonData

    override val paymentCancelledLD: SingleEventLiveData<Void> get() = paymentCancelled

    override val paymentFailureLD: SingleEventLiveData<DineCartPaymentFailureUIData> get() = paymentFailure

    override val paymentSuccessfulLD: SingleEventLiveData<String> get() = paymentSuccess

    override val paymentIntentLD: SingleEventLiveData<Pair<Intent, Int>> get() = activityResultEvent

    override val paymentBlockerLD: SingleEventLiveData<BlockerData> get() = blockerEvent

    override val paymentInstrument: PaymentInstrument? get() = selectedInstrument

    /**
     * Clears any deferral, stores the SDK data, and builds the SDK client only once, on the first
     * call that has a context. It returns false when no client can be made. Otherwise it suspends
     * until PaymentHelperCallback resumes with a result. The current selection is passed as the
     * preferred default method.
     */
    override suspend fun processPayment(
        paymentSdkData: DinePaymentSdkData?
    ) : Boolean {
        deferPayment = false
        this.paymentSdkData = paymentSdkData

        if (paymentKit == null) {
            contextRef.get()?.let {
                paymentKit = PaymentSdkClient(
                    it,
                    TokenRequest(
                        "CONTACTLESS_DINING",
                        paymentSdkData?.countryID.toString()
                    )
                )
            }
        }

        if (paymentKit == null) return false
        return suspendCoroutine<Boolean> { continuation ->
            paymentKit?.also {
                it.registerDefaultPaymentMethod(
                    PaymentHelperCallback(this, continuation),
                    DefaultPaymentMethodRequest(
                        paymentSdkData?.amount,
                        paymentSdkData?.onlinePaymentFlag,
                        selectedInstrument?.paymentMethodId,
                        selectedInstrument?.paymentMethodType,
                        paymentSdkData?.criteria,
                        paymentSdkData?.userDetails?.phoneNumber,
                        cityId = CommonHelpers.describeLocation(LocationController),
                        additionalParams = paymentSdkData?.additonalParams
                    )
                )
            }
        }
    }

    /**
     * Restarts the whole chain from MAKE_ORDER, so a new order is placed with the instrument
     * selected at that moment.
     */
    override fun retryPayment() {
        payBill(PayBillStep.MAKE_ORDER)
    }
    /**
     * Acts on the nextAction chosen by the last refresh. ADD_PHONE opens PersonalDetailsActivity
     * with the verification bundle and returns when there is no bundle. Other actions do nothing.
     */
    override fun onCheckoutClicked() {
        when (nextAction) {
            NextActionType.ADD_PAYMENT, NextActionType.CHANGE_PAYMENT -> {
                resetPaymentState()
            }
            NextActionType.ADD_PHONE -> {
                val bundle = paymentSdkData?.userDetails?.getPhoneVerificationBundle(this@DineSuborderCartPaymentHelperImpl)
                    ?: return

                contextRef.get()?.let { context ->
                    val intent = Intent(context, PersonalDetailsActivity::class.java).apply {
                        putExtras(bundle)
                    }
                    activityResultEvent.postValue(Pair(intent, 23436))
                }
            }
            NextActionType.PLACE_ORDER, NextActionType.SHOW_CANCEL_AND_PLACE_ORDER -> {
                // Guarded by the last posted button state, so a click during loading, when
                // checkoutClickable is false, places no second order.
                if (cartButtonState.checkoutClickable) {
                    isPlacingOrder = true
                    refreshCartButton()
                    payBill(PayBillStep.MAKE_ORDER)
                }
            }
            else -> {}
        }
    }

    /**
     * Leaves the flags for an order in progress as they are. It only makes the next refresh show
     * the shimmer until processPayment runs again.
     */
    override fun cancelPayment() {
        deferPayment = true
        refreshCartButton()
    }
}
