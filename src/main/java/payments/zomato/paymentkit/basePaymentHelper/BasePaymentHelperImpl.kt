/*
 * Drives a checkout cart's payment flow on Android. It keeps the chosen payment instrument and the
 * SDK data, decides what the cart button shows and what a tap on it does, and runs the pay
 * sequence. A checkout tap goes through handleRetryPayment into payBill, which launches one
 * coroutine per step: eligibility check, order creation through makeOrder, payment start through
 * the payments kit, then status polling. Steps that need another screen start it with a request
 * code, and handleActivityResult resumes the sequence at the matching step. The shared
 * isPaymentInProgress flag, nextActionType and cartButtonState tie these together.
 * canProceedWithPayment must run first so that sdkData and paymentUtils are set.
 */
package payments.zomato.paymentkit.basePaymentHelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import com.application.zomato.R
import com.application.zomato.payments.PaymentsKitFactory
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference
import java.net.UnknownHostException
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import payments.zomato.commons.paymentkitutils.PaymentAction
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.commons.paymentkitutils.PaymentCompletion
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.PaymentSdkActionResult
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.ForwardingPaymentCart
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.PaymentsHost
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.PhoneVerificationCart
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.tracking.dispatchEventWithDefaults
import payments.zomato.paymentkit.tracking.PaymentTrackingDispatcher

/**
 * Subclasses supply the UI, scope, order and polling hooks declared abstract below, and cart
 * behaviour is forwarded to a PhoneVerificationCart and a PaymentsHost. The context is held
 * through a WeakReference, and every use of it returns early once it has been cleared, so the step
 * that needed it just stops.
 */
abstract class BasePaymentHelperImpl(
    private val contextRef: WeakReference<Context>
) : ForwardingPaymentCart(
    PhoneVerificationCart(),
    PaymentsHost()
), PaymentHelperActions {

    /**
     * Payments kit, created lazily in canProceedWithPayment. While it is null, every call through
     * it yields null, and the dependent step stops or is skipped.
     */
    var paymentUtils: PaymentsFunctions? = null
    /**
     * Cart and user data last passed to canProceedWithPayment. All request and button builders
     * read it and fall back to null or empty values when it is null.
     */
    var sdkData: GenericPaymentSdkData? = null
    /**
     * Renames the JVM getter so it cannot clash with a method of the same JVM signature. It is
     * replaced from the change-payment and retry screens' results, and every pay step ends early
     * while it is null.
     */
    @get:JvmName("getPaymentInstrumentField")
    var paymentInstrument: PaymentInstrument? = null
    /**
     * Response of the last makeOrder call. It is stored before its error check, so orderId and
     * buildPostOrderRequest reflect it even when the order failed.
     */
    var orderResponse: PaymentFailureStatus? = null
    /**
     * Eligibility info, written only from the REQUEST_ELIGIBILITY_CHECK screen's result. It is
     * passed to payload building and to both payment-start calls.
     */
    private var paymentExtras: HashMap<String, String>? = null
    /**
     * When the user is ready and the phone is verified, this makes the button show a loading
     * shimmer that cannot be clicked.
     */
    var isCartFlow: Boolean = false
    /**
     * Until this is true, refreshCartButton only shows the default loading button, whatever else
     * is set.
     */
    var isReady: Boolean = false
    /**
     * Set by resetPaymentState and cleared by canProceedWithPayment. While it is true, the button
     * stays in its default loading state.
     */
    var isPhoneRequested: Boolean = false
    /**
     * The getter is renamed because a Boolean property's default getter would have the same JVM
     * signature as the isPaymentInProgress() override below, which answers from nextActionType
     * instead. handleRetryPayment sets this flag and uses it as a guard against a second run. It
     * is cleared on cancel, on failure, on a retry result and after polling.
     */
    @get:JvmName("getPaymentInProgressFlag")
    var isPaymentInProgress: Boolean = false
    /**
     * Last rendered button data. onCheckoutClicked reads its checkoutClickable before starting a
     * payment.
     */
    var cartButtonState = GenericCartButton.CartButtonData()
    /**
     * Set as a side effect by each button builder except buildDefaultCartButton, which leaves the
     * previous value in place. onCheckoutClicked branches on it.
     */
    var nextActionType = NextActionType.NONE
    /**
     * Decides what the ready-to-pay button leaves in nextActionType: SHOW_CANCEL_AND_PLACE_ORDER
     * while this is true, PLACE_ORDER when it is false.
     */
    internal var showCancelOption = true

    abstract fun renderCartButton(data: GenericCartButton.CartButtonData)
    abstract fun showFailureDialog(data: PaymentFailureData)
    /**
     * When this returns null, payBill launches nothing and the flow stops at that step.
     */
    abstract fun getScope(): CoroutineScope?
    abstract fun getSourceScreen(): String?
    abstract suspend fun makeOrder(params: HashMap<String, String>): PaymentFailureStatus
    abstract fun getCustomerId(): String?
    abstract fun onPaymentSuccess()
    abstract fun getSessionId(): String?
    abstract suspend fun pollPaymentStatus(orderId: String?): Resource<PaymentSuccessData2>?
    abstract fun onPaymentCompleted(data: PaymentSuccessData2?)
    abstract fun onPaymentCancelled()
    abstract fun onPersonalDetailsSaved()
    abstract fun postPaymentParams(params: Map<String, String>)
    /**
     * The request code comes first. It is handed back to handleActivityResult along with the
     * screen's result.
     */
    abstract fun startActivityForResult(requestCode: Int, intent: Intent)
    abstract fun getTrackingSource(): String?

    open fun setNoCvvDetails(noCvvDetailsData: NoCvvDetailsData?) {}

    open fun clearErrors() {}

    open fun onPaymentInstrumentUpdated() {}

    /**
     * Resumes the flow from another screen's result, using the request codes in the companion
     * object. For each payment screen, RESULT_CANCELED clears the run flag, tells the subclass and
     * redraws the button. Any other non-OK code returns without changing state.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // On success from the personal details screen, the subclass is told and empty params
            // are posted.
            RESULT_START_PERSONAL_DETAILS -> {
                if (resultCode == Activity.RESULT_OK) {
                    onPersonalDetailsSaved()
                    postPaymentParams(hashMapOf())
                }
            }
            REQUEST_CHANGE_PAYMENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A null Intent is ignored even with RESULT_OK. Otherwise the instrument is
                    // replaced before the button is rebuilt, so the button shows the new method.
                    if (data == null) return
                    paymentInstrument = paymentUtils?.getPaymentInstrument(data)
                    refreshCartButton()
                    onPaymentSuccess()
                    postPaymentParams(hashMapOf())
                }
            }
            REQUEST_ELIGIBILITY_CHECK -> {
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        isPaymentInProgress = false
                        onPaymentCancelled()
                        refreshCartButton()
                    }
                    return
                }
                // With no Intent data, paymentExtras becomes null and the order is still made.
                paymentExtras = data?.let { paymentUtils?.getEligibilityInfo(it) }
                payBill(PayBillStep.MAKE_ORDER)
            }
            REQUEST_MAKE_PAYMENT -> {
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        isPaymentInProgress = false
                        onPaymentCancelled()
                        refreshCartButton()
                    }
                    return
                }
                // An OK result here only means the payment screen finished. The outcome is taken
                // from polling.
                payBill(PayBillStep.POLL_FOR_STATUS)
            }
            PAYMENT_PENDING_CALLBACK -> {
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        isPaymentInProgress = false
                        onPaymentCancelled()
                        refreshCartButton()
                    }
                    return
                }
                val result = data?.let { paymentUtils?.getPaymentResult(it) }
                when {
                    // Success and Failure both lead to polling, so the final outcome comes from
                    // pollPaymentStatus. Retry opens the retry screen only when an instrument is
                    // set, and any other result, including null, does nothing.
                    result is PaymentSdkActionResult.Success || result is PaymentSdkActionResult.Failure -> {
                        payBill(PayBillStep.POLL_FOR_STATUS)
                    }
                    result is PaymentSdkActionResult.Retry -> {
                        paymentInstrument?.let { instrument ->
                            startRetryPayment(instrument, result.request)
                        }
                    }
                }
            }
            PAYMENT_RETRY_CALLBACK -> {
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        isPaymentInProgress = false
                        onPaymentCancelled()
                        refreshCartButton()
                    }
                    return
                }
                // The retry screen returns a new instrument. The run flag is cleared instead of
                // paying, so the next checkout tap starts a fresh run with that instrument. The
                // posted params carry is_from_retry_payment = "true".
                if (data == null) return
                paymentInstrument = paymentUtils?.getPaymentInstrument(data)
                isPaymentInProgress = false
                refreshCartButton()
                onPaymentSuccess()
                postPaymentParams(mapOf("is_from_retry_payment" to "true"))
            }
        }
    }

    /**
     * True only while the ready-to-pay button with a cancel option is shown. It reads
     * nextActionType, not the isPaymentInProgress property used inside this class.
     */
    override fun isPaymentInProgress(): Boolean {
        return nextActionType == NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
    }

    override val orderId: String?
        get() = orderResponse?.orderID

    /**
     * True only while the ready-to-pay button without a cancel option is shown.
     */
    override fun isSdkWaiting(): Boolean {
        return nextActionType == NextActionType.PLACE_ORDER
    }

    /**
     * Opens the payment options screen with a request built from sdkData. Unlike
     * buildPaymentMethodRequest, it also passes mandateRegistration. Nothing happens when the
     * context is gone or the kit gives no Intent.
     */
    override fun onChangePaymentClicked() {
        val context = contextRef.get() ?: return
        val data = sdkData
        val request = PaymentMethodRequest(
            amount = data?.amount,
            cityId = getCustomerId(),
            phone = data?.userDetails?.phoneNumber,
            additionalParams = data?.additionalParams,
            priceText = data?.priceText,
            email = data?.userDetails?.userEmail,
            onlinePaymentsFlag = data?.onlinePaymentFlag,
            businessS2SFeatures = data?.businessFeatures,
            mandateRegistration = data?.mandateRegistration
        )
        val intent = paymentUtils?.getSelectPaymentOptionsIntent(context, request)
        if (intent != null) {
            startActivityForResult(REQUEST_CHANGE_PAYMENT, intent)
        }
    }

    /**
     * Dispatches on the action chosen by the last button built. Example: after
     * buildVerifyPhoneButton, nextActionType is ADD_PHONE, so a tap opens personal details with a
     * bundle in which an ISD code "91" becomes 91 and a non-numeric one becomes 0.
     */
    override fun onCheckoutClicked() {
        when (nextActionType) {
            NextActionType.CHANGE_PAYMENT, NextActionType.ADD_PAYMENT -> {
                onChangePaymentClicked()
            }
            NextActionType.PLACE_ORDER, NextActionType.SHOW_CANCEL_AND_PLACE_ORDER -> {
                // Payment starts only when the rendered button is clickable. handleRetryPayment
                // then also refuses to start while a run is in progress.
                if (cartButtonState.checkoutClickable)
                    handleRetryPayment()
            }
            NextActionType.ADD_PHONE -> {
                val data = sdkData?.userDetails
                val bundle = createPhoneVerificationBundle(
                    countryId = data?.countryID ?: 0,
                    countryIsdCode = data?.countryISDCode?.toIntOrNull() ?: 0,
                    source = getSourceScreen().orEmpty(),
                    phone = data?.phoneNumber ?: "",
                    deliveryAlias = data?.userName
                )
                val context = contextRef.get() ?: return
                // The details screen opens only when PaymentSdkState.appPayments is set. Otherwise
                // the tap does nothing.
                val intent = if (PaymentSdkState.appPayments != null)
                    Intent(context, PersonalDetailsActivity::class.java)
                else null
                intent?.putExtras(bundle)
                if (intent != null)
                    startActivityForResult(RESULT_START_PERSONAL_DETAILS, intent)
            }
            else -> {}
        }
    }

    /**
     * Puts the button back into its default loading state until canProceedWithPayment clears
     * isPhoneRequested.
     */
    override fun resetPaymentState() {
        isPhoneRequested = true
        refreshCartButton()
    }

    override fun retryPayment() {
        handleRetryPayment()
    }

    /**
     * Used by the eligibility check, payload building and both payment starts. amount falls back
     * to "" without sdk data, and address and cityName are filled from getCustomerId and
     * getSessionId as they stand.
     */
    open fun buildPreOrderRequest(): PreOrderPaymentRequest {
        val data = sdkData
        return PreOrderPaymentRequest(
            amount = data?.amountPlusZCredits ?: "",
            phone = data?.userDetails?.phoneNumber,
            address = getCustomerId(),
            cityName = getSessionId(),
            promoCode = data?.promoCode,
            email = data?.userDetails?.userEmail,
            credits = data?.zcredits,
            gatewayInfo = data?.gatewayInfo,
            mandateRegistration = data?.mandateRegistration,
            mandateConfig = data?.mandateConfig
        )
    }

    /**
     * Built from the last makeOrder response. Before one exists, both fields are empty strings.
     */
    private fun buildPostOrderRequest(): PostOrderPaymentRequest {
        return PostOrderPaymentRequest(
            orderId = orderResponse?.orderID ?: "",
            paymentsHash = orderResponse?.paymentHash ?: ""
        )
    }

    /**
     * Opens the retry screen with the current instrument, the retry details and a fresh payment
     * method request. Its result arrives under PAYMENT_RETRY_CALLBACK.
     */
    private fun startRetryPayment(instrument: PaymentInstrument, retryPaymentRequest: RetryPaymentRequest) {
        val context = contextRef.get() ?: return
        val request = RetryPaymentMethodRequest(
            currentPaymentInstrument = instrument,
            paymentMethodRequest = buildPaymentMethodRequest(),
            retryPaymentRequest = retryPaymentRequest
        )
        val intent = paymentUtils?.getRetryPaymentIntent(context, request)
        if (intent != null)
            startActivityForResult(PAYMENT_RETRY_CALLBACK, intent)
    }

    /**
     * Entry point of a pay run. The flag is set and the button redrawn before the first step, so a
     * second tap is ignored and the button can show progress. A card passes its no-CVV details to
     * the subclass, and any other instrument passes null.
     */
    private fun handleRetryPayment() {
        if (isPaymentInProgress) return
        isPaymentInProgress = true
        val instrument = paymentInstrument
        val objected = instrument?.defaultObject
        val noCvvDetails = when (objected) {
            is ZCard -> objected.noCvvDetailsData
            else -> null
        }
        setNoCvvDetails(noCvvDetails)
        refreshCartButton()
        payBill(PayBillStep.ELIGIBLE_FOR_PAYMENT)
    }

    /**
     * Each call launches a new coroutine on getScope() with its own error handler. Each step ends
     * by calling payBill with the next step, or by starting a screen whose result calls it again.
     * Steps run in the order ELIGIBLE_FOR_PAYMENT, MAKE_ORDER, MAKE_PAYMENT, POLL_FOR_STATUS.
     */
    private fun payBill(step: PayBillStep) {
        val exceptionHandler = CoroutineErrorHandler()
        getScope()?.launch(exceptionHandler) {
            when (step) {
                PayBillStep.ELIGIBLE_FOR_PAYMENT -> {
                    val instrument = paymentInstrument ?: return@launch
                    val context = contextRef.get() ?: return@launch
                    val result = paymentUtils?.launchPreOrderPayment(context, instrument, buildPreOrderRequest())
                        ?: return@launch
                    // A successful pre-order check goes straight to MAKE_ORDER. A failed one opens
                    // the payload's eligibility screen if there is one, and with no Intent the run
                    // ends here.
                    if (result.isSuccess) {
                        payBill(PayBillStep.MAKE_ORDER)
                    } else {
                        val intent = result.payload?.intent
                        if (intent != null)
                            startActivityForResult(REQUEST_ELIGIBILITY_CHECK, intent)
                    }
                }
                PayBillStep.MAKE_ORDER -> {
                    val instrument = paymentInstrument ?: return@launch
                    val result = paymentUtils?.buildPaymentPayload(
                        instrument,
                        buildPreOrderRequest(),
                        paymentExtras
                    ) ?: ""
                    // A null kit yields "", which is handled like an empty payload: a tracked
                    // failure and the generic error dialog.
                    if (result.isEmpty()) {
                        PaymentSdkState.paymentsTracker?.dispatchEventWithDefaults(
                            "payment_failure_dialog_impression", getTrackingSource(),
                            "payment_info_empty_error"
                        )
                        showPaymentFailure(
                            ResourceHelper.getString(R.string.something_went_wrong_generic), null
                        )
                        return@launch
                    }
                    val params = hashMapOf(
                        "cart" to sdkData?.cart.toString(),
                        "payment_info" to result
                    )
                    // orderResponse is stored before it is checked. Any message from
                    // getOrderErrorMessage sends the response to onPlaceOrderError and stops the
                    // run.
                    val orderStatus = makeOrder(params)
                    orderResponse = orderStatus
                    getOrderErrorMessage(orderStatus)?.let {
                        onPlaceOrderError(orderStatus, it)
                        return@launch
                    }
                    payBill(PayBillStep.MAKE_PAYMENT)
                }
                PayBillStep.MAKE_PAYMENT -> {
                    val instrument = paymentInstrument ?: return@launch
                    val context = contextRef.get() ?: return@launch
                    // Only the exact string "V2" takes the method-based path. Any other value,
                    // including null, uses the order payment call below.
                    if (sdkData?.paymentSdkVersion == "V2") {
                        // Suspends until PaymentCompletedCallback resumes c. A null result ends
                        // the step.
                        val result: PaymentAction = suspendCancellableCoroutine<PaymentAction?> { c ->
                            paymentUtils?.startPaymentWithMethod(
                                context = context,
                                paymentInstrument = instrument,
                                preOrderRequest = buildPreOrderRequest(),
                                postOrderRequest = buildPostOrderRequest(),
                                paymentCompletionListener = PaymentCompletedCallback(c, this@BasePaymentHelperImpl),
                                eligibilityInfo = paymentExtras,
                                paymentMethodRequest = buildPaymentMethodRequest()
                            )
                        } ?: return@launch
                        // Success and failure both poll for status. A pending result opens its
                        // Intent under PAYMENT_PENDING_CALLBACK, and a retry request opens the
                        // retry screen when an instrument is set.
                        when (result) {
                            is PaymentAction.PaymentFailure,
                            is PaymentAction.PaymentSuccess -> {
                                payBill(PayBillStep.POLL_FOR_STATUS)
                            }
                            is PaymentAction.PaymentPending -> {
                                startActivityForResult(PAYMENT_PENDING_CALLBACK, result.intent)
                            }
                            is PaymentAction.RetryRequired -> {
                                paymentInstrument?.let { instrument ->
                                    startRetryPayment(instrument, result.request)
                                }
                            }
                        }
                    } else {
                        // Suspends until PaymentResultCallback resumes c. A null completion ends
                        // the step.
                        val result: PaymentCompletion = suspendCancellableCoroutine<PaymentCompletion?> { c ->
                            paymentUtils?.startOrderPayment(
                                context = context,
                                paymentInstrument = instrument,
                                preOrderRequest = buildPreOrderRequest(),
                                postOrderRequest = buildPostOrderRequest(),
                                paymentStartCallback = PaymentResultCallback(c, this@BasePaymentHelperImpl),
                                eligibilityInfo = paymentExtras
                            )
                        } ?: return@launch
                        when (result.status) {
                            // A failed status shows its message, or "Make payment status failed"
                            // when it has none, and stops the run.
                            PaymentCompleteStatus.failed -> (result.message ?: "Make payment status failed").also {
                                PaymentSdkState.paymentsTracker?.dispatchEventWithDefaults(
                                    "payment_failure_dialog_impression",
                                    getTrackingSource(), "payment_make_payment_error"
                                )
                                showPaymentFailure(it, null)
                                return@launch
                            }
                            else -> {}
                        }
                        // With an Intent, the payment screen opens and its OK result resumes at
                        // POLL_FOR_STATUS. Without one, the step polls right away.
                        result.intent?.let { intent ->
                            startActivityForResult(REQUEST_MAKE_PAYMENT, intent)
                        } ?: payBill(PayBillStep.POLL_FOR_STATUS)
                    }
                }
                PayBillStep.POLL_FOR_STATUS -> {
                    val result = pollPaymentStatus(orderResponse?.orderID) ?: return@launch
                    val isSuccess = result.status == Resource.Status.SUCCESS
                    // The flag is cleared whichever way a non-null poll result turns out.
                    isPaymentInProgress = false
                    if (!isSuccess) {
                        PaymentSdkState.paymentsTracker?.dispatchEventWithDefaults(
                            "payment_failure_dialog_impression",
                            getTrackingSource(), "payment_poll_for_status_error"
                        )
                        // The failure text prefers the subtitle from paymentFailureData, then the
                        // Resource message, then the data's own message, then the generic error
                        // string. Example: Resource message null, data message "Declined" and no
                        // failure data give the subtitle "Declined" and the default title.
                        val message = result.message
                            ?: result.data?.message ?: ResourceHelper.getString(R.string.error_generic)
                        val failureSubtitle = result.data?.paymentFailureData?.subtitle1?.text ?: message
                        val failureTitle = result.data?.paymentFailureData?.title?.text
                        showPaymentFailure(failureSubtitle, failureTitle)
                    } else {
                        onPaymentCompleted(result.data)
                    }
                }
            }
        }
    }

    /**
     * Returns null only for a usable order, and status is checked first. Example: status "success"
     * with orderID "" gives the response message or "Invalid order id (Null or blank)". Status
     * "failed" gives the message or the generic error string, whatever the id and hash are.
     */
    open fun getOrderErrorMessage(response: PaymentFailureStatus): String? {
        return if (response.status != "success") {
            response.message ?: ResourceHelper.getString(R.string.error_generic)
        } else if (response.orderID.isNullOrBlank()) {
            response.message ?: "Invalid order id (Null or blank)"
        } else if (response.paymentHash.isNullOrBlank()) {
            response.message ?: "Invalid payment hash (Null or blank)"
        } else null
    }

    open fun onPlaceOrderError(placeOrderResponse: PaymentFailureStatus, message: String) {
        clearErrors()
        PaymentSdkState.paymentsTracker?.dispatchEventWithDefaults(
            "payment_failure_dialog_impression", getTrackingSource(), "payment_handle_make_order_error"
        )
        // The dialog prefers paymentFailureData's subtitle and title over the plain message.
        val failureMessage = placeOrderResponse.paymentFailureData?.subtitle1?.text ?: message
        val failureTitle = placeOrderResponse.paymentFailureData?.title?.text
        showPaymentFailure(failureMessage, failureTitle)
    }

    fun showPaymentFailure(message: String?, title: String?) {
        // The run flag is cleared before the redraw, so the button leaves its in-progress state. A
        // missing title falls back to the gateway failure title, and the dialog offers retry and a
        // different method.
        isPaymentInProgress = false
        clearErrors()
        refreshCartButton()
        showFailureDialog(
            PaymentFailureData(
                title ?: ResourceHelper.getString(R.string.payment_gateway_failure_title),
                message,
                ResourceHelper.getString(R.string.retry_generic),
                ResourceHelper.getString(R.string.order_retry_different_payment_method)
            )
        )
    }

    /**
     * Catches exceptions thrown inside a payBill step coroutine, reports them to tracking and ends
     * the run through showPaymentFailure.
     */
    private inner class CoroutineErrorHandler :
        CoroutineExceptionHandler {

        /**
         * Returns CoroutineExceptionHandler's key, so the coroutine context finds this element as
         * its exception handler.
         */
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            PaymentTrackingDispatcher.dispatchException(PaymentSdkState.paymentsTracker, Exception(exception), null)
            PaymentSdkState.paymentsTracker?.dispatchEventWithDefaults(
                "payment_failure_dialog_impression", getTrackingSource(),
                "payment_coroutine_exception_error", exception.localizedMessage
            )
            // Host lookup failures show the generic error text. Every other exception shows the
            // "something went wrong" text.
            if (exception is UnknownHostException) {
                showPaymentFailure(
                    ResourceHelper.getString(R.string.error_generic), null
                )
            } else {
                showPaymentFailure(
                    ResourceHelper.getString(R.string.something_went_wrong_generic), null
                )
            }
        }
    }

    /**
     * Must run before any flow step. It clears isPhoneRequested, stores sdkData and creates the
     * payments kit once, and only while a context is still held. The !! makes it throw when
     * PaymentSdkState.appPayments is unset at that point.
     */
    override suspend fun canProceedWithPayment(sdkData: GenericPaymentSdkData?): Boolean {
        isPhoneRequested = false
        this.sdkData = sdkData
        if (paymentUtils == null) {
            contextRef.get()?.let { context ->
                PaymentSdkState.appPayments!!
                paymentUtils = PaymentsKitFactory.createPaymentsKit(
                    context = context,
                    serviceType = getTrackingSource().orEmpty(),
                    countryId = sdkData?.countryID.toString()
                )
            }
        }
        return checkEligibility()
    }

    private suspend fun checkEligibility(): Boolean {
        // Suspends until InstrumentFetchCallback resumes c. The Boolean result is whatever that
        // callback reports. Without a payments kit there is nothing to register, so false is
        // returned.
        val utils = paymentUtils ?: return false
        return suspendCoroutine { c ->
            utils.registerDefaultPaymentMethod(
                defaultPaymentRequestCallback = InstrumentFetchCallback(this@BasePaymentHelperImpl, c),
                defaultPaymentMethodRequest = buildDefaultRequest()
            )
        }
    }

    /**
     * Request for registering the default method. It combines sdkData with the current
     * instrument's id, type and retain flag, all of which are null when no instrument is set.
     */
    open fun buildDefaultRequest(): DefaultPaymentMethodRequest {
        val instrument = paymentInstrument
        val data = sdkData
        return DefaultPaymentMethodRequest(
            amount = data?.amount,
            onlinePaymentsFlag = data?.onlinePaymentFlag,
            paymentMethodId = instrument?.paymentMethodId,
            paymentMethodType = instrument?.paymentMethodType,
            criteria = data?.criteria,
            phone = data?.userDetails?.phoneNumber,
            creditsUsed = data?.zcredits,
            cityId = getCustomerId(),
            additionalParams = data?.additionalParams,
            shouldRetainPaymentMethod = instrument?.shouldRetainPaymentMethod
        )
    }

    open fun onPlaceOrderCancelClicked() {

    }

    /**
     * Picks the button by the first matching case, top down, then stores and renders it. Example:
     * ready, phone verified, not cart flow and instrument status "0" give the change payment
     * button. The same with status "1" and no run in progress gives the pay button.
     */
    open fun refreshCartButton() {
        val data = sdkData
        val userDetails = data?.userDetails
        val cartButtonData = when {
            !isReady || isPhoneRequested -> buildDefaultCartButton()
            // A null userDetails makes the second check true too, so missing user details also
            // lead to the verify phone button.
            userDetails?.isPhoneVerified == 0 || userDetails?.phoneNumber == null -> {
                buildVerifyPhoneButton()
            }
            isCartFlow -> buildPendingCartButton()
            paymentInstrument == null -> buildAddPaymentButton()
            paymentInstrument?.status == "0" -> buildChangePaymentButton()
            isPaymentInProgress -> buildInProgressCartButton()
            else -> buildPaymentCartButton()
        }
        cartButtonState = cartButtonData
        renderCartButton(cartButtonData)
    }

    /**
     * With an instrument, its view stays clickable. Without one, the payment part is hidden.
     */
    private fun buildVerifyPhoneButton(): GenericCartButton.CartButtonData {
        val instrument = paymentInstrument
        return GenericCartButton.CartButtonData().apply {
            if (instrument != null) {
                paymentData = getInstrumentView(instrument)
                paymentClickable = true
            } else {
                hidePayment = true
            }
            checkoutData = GenericCartButton.CheckoutData(
                actionText = ResourceHelper.getString(R.string.verify_phone_number_string)
            )
            checkoutAlignment = Gravity.CENTER
        }.also {
            nextActionType = NextActionType.ADD_PHONE
        }
    }

    /**
     * The action text prefers the instrument's cartCheckoutText over the configured right title.
     * The checkout card is disabled only when the config marks it disabled.
     */
    fun buildPaymentCartButton(): GenericCartButton.CartButtonData {
        val data = sdkData
        val instrument = paymentInstrument
        return GenericCartButton.CartButtonData().apply {
            if (instrument != null) {
                paymentData = getInstrumentView(instrument)
                instrument.description?.takeIf { it.isNotEmpty() }?.let {
                    cartMessageData = ZTextData.create(
                        12,
                        TextData(it),
                        color = R.color.sushi_white
                    )
                }
                paymentClickable = true
            }
            checkoutData = GenericCartButton.CheckoutData(
                title = data?.cartButtonsData?.rightButtonData?.leftTitle?.text,
                subtitle = data?.cartButtonsData?.rightButtonData?.leftSubtitle?.text,
                actionText = instrument?.cartCheckoutText
                    ?: data?.cartButtonsData?.rightButtonData?.rightTitle?.text
            )
            checkoutCardEnabled = !(data?.cartButtonsData?.rightButtonData?.isDisabled ?: false)
        }.also {
            nextActionType = if (showCancelOption) {
                NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
            } else {
                NextActionType.PLACE_ORDER
            }
        }
    }

    /**
     * Shown during a run. Payment and checkout cannot be clicked, checkout shows loading, and NONE
     * makes a tap do nothing.
     */
    fun buildInProgressCartButton(): GenericCartButton.CartButtonData {
        val data = sdkData
        val instrument = paymentInstrument
        return GenericCartButton.CartButtonData().apply {
            if (instrument != null) {
                paymentData = getInstrumentView(instrument)
                paymentClickable = false
            }
            checkoutData = GenericCartButton.CheckoutData(
                title = data?.cartButtonsData?.rightButtonData?.leftTitle?.text,
                subtitle = data?.cartButtonsData?.rightButtonData?.leftSubtitle?.text,
                actionText = data?.cartButtonsData?.rightButtonData?.rightTitle?.text
            )
            checkoutClickable = false
            checkoutLoading = true
        }.also {
            nextActionType = NextActionType.NONE
        }
    }

    /**
     * Shown in cart flow: a shimmer with a loading, unclickable checkout, and NONE so a tap does
     * nothing.
     */
    fun buildPendingCartButton(): GenericCartButton.CartButtonData {
        val data = sdkData
        return GenericCartButton.CartButtonData().apply {
            checkoutData = GenericCartButton.CheckoutData(
                title = data?.cartButtonsData?.rightButtonData?.leftTitle?.text,
                subtitle = data?.cartButtonsData?.rightButtonData?.leftSubtitle?.text,
                actionText = data?.cartButtonsData?.rightButtonData?.rightTitle?.text
            )
            showShimmer = true
            checkoutLoading = true
            checkoutClickable = false
        }.also {
            nextActionType = NextActionType.NONE
        }
    }

    /**
     * Shown for an instrument with status "0". ADD_PAYMENT makes a tap open the payment options
     * screen.
     */
    open fun buildChangePaymentButton(): GenericCartButton.CartButtonData {
        val instrument = paymentInstrument
        return GenericCartButton.CartButtonData().apply {
            if (instrument != null) {
                paymentData = getInstrumentView(instrument)
                instrument.description?.takeIf { it.isNotEmpty() }?.let {
                    cartMessageData = ZTextData.create(
                        12,
                        TextData(it),
                        color = R.color.sushi_white
                    )
                }
                paymentClickable = true
            } else {
                hidePayment = true
            }
            checkoutAlignment = Gravity.CENTER
            checkoutData = GenericCartButton.CheckoutData(
                actionText = ResourceHelper.getString(R.string.change_payment_method)
            )
        }.also {
            nextActionType = NextActionType.ADD_PAYMENT
        }
    }

    /**
     * Leaves nextActionType as it was, so a tap still follows the previous button's action.
     */
    fun buildDefaultCartButton(): GenericCartButton.CartButtonData {
        return GenericCartButton.CartButtonData().apply {
            showShimmer = true
            checkoutLoading = true
        }
    }

    /**
     * No payment part is shown. ADD_PAYMENT makes a tap open the payment options screen.
     */
    fun buildAddPaymentButton(): GenericCartButton.CartButtonData {
        return GenericCartButton.CartButtonData().apply {
            hidePayment = true
            checkoutData = GenericCartButton.CheckoutData(
                actionText = ResourceHelper.getString(R.string.payment_add_payment)
            )
            checkoutAlignment = Gravity.CENTER
        }.also {
            nextActionType = NextActionType.ADD_PAYMENT
        }
    }

    /**
     * Same fields as the request in onChangePaymentClicked, except mandateRegistration. Used for
     * the retry screen and the "V2" payment start.
     */
    private fun buildPaymentMethodRequest(): PaymentMethodRequest {
        val data = sdkData
        return PaymentMethodRequest(
            amount = data?.amount,
            cityId = getCustomerId(),
            phone = data?.userDetails?.phoneNumber,
            additionalParams = data?.additionalParams,
            priceText = data?.priceText,
            email = data?.userDetails?.userEmail,
            onlinePaymentsFlag = data?.onlinePaymentFlag,
            businessS2SFeatures = data?.businessFeatures
        )
    }

    /**
     * Falls back to an empty PaymentData when the context is gone or getCartButton returns null.
     */
    internal fun getInstrumentView(paymentInstrument: PaymentInstrument): GenericCartButton.PaymentData {
        var cartButton: GenericCartButton.PaymentData? = null
        contextRef.get()?.let {
            cartButton = getCartButton(it, paymentInstrument)
        }
        return cartButton ?: GenericCartButton.PaymentData()
    }

    companion object {
        /**
         * handleActivityResult tells results apart only by these codes, so all of them must stay
         * distinct. This one is public, and the rest are private to this class.
         */
        const val RESULT_START_PERSONAL_DETAILS = 23436

        private const val REQUEST_CHANGE_PAYMENT = 900
        private const val REQUEST_ELIGIBILITY_CHECK = 901
        private const val REQUEST_MAKE_PAYMENT = 902
        private const val PAYMENT_PENDING_CALLBACK = 903
        private const val PAYMENT_RETRY_CALLBACK = 904
    }

    /**
     * Steps of payBill, in the order a run passes through them.
     */
    private enum class PayBillStep {
        ELIGIBLE_FOR_PAYMENT,
        MAKE_ORDER,
        MAKE_PAYMENT,
        POLL_FOR_STATUS
    }
}
