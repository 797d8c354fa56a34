/*
 * Runs a dine-in checkout payment from choosing an instrument, through creating the order and
 * paying, to polling for the final status, and reports each outcome through LiveData for a screen
 * to observe. A caller first sets a coroutine scope and starts the payment kit with sdk data, then
 * forwards checkout clicks and activity results. A checkout click starts the chain MAKE_ORDER,
 * ELIGIBLE_FOR_PAYMENT, MAKE_PAYMENT, POLL_FOR_STATUS, and payBill launches each step as its own
 * coroutine. When a step needs a screen, it posts an intent with a request code, and
 * handleActivityResult picks the chain up again. The selected instrument, the sdk data, the
 * make-order response and the progress flags all feed updateCartButton, and the nextAction it
 * picks decides what the next click does.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartMakePaymentResponse
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference
import java.net.UnknownHostException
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
import com.library.zomato.ordering.dine.suborderCart.domain.PaymentResultCallback
import unnamed.CommonHelpers

/**
 * Phone verification and payments are delegated through ForwardingPaymentCart, and the context is
 * held weakly, so every step that needs one returns early once it has been collected.
 */
class DineCheckoutCartPaymentHelperImpl(
    val contextRef: WeakReference<Context>,
    val cartRepository: CheckoutCartRepository
) : DineCheckoutCartPaymentHelper, ForwardingPaymentCart(
    delegateCart = PhoneVerificationCart(),
    delegatePayments = PaymentsHost()
) {
    // Launches the given pay bill step in the coroutine scope
    fun payBill(step: PayBillStep) {
        // Nothing happens when setCoroutineScope has not been called yet, because the scope is
        // null. Every step runs under this handler, so any exception thrown inside a step ends up
        // as a payment error here rather than escaping the scope.
        coroutineScope?.launch(CoroutineExceptionHandler { _, exception ->
            CrashReporter.logException(exception)
            // A lookup failure on the host is treated as a network problem and gets a different
            // message from any other exception.
            if (exception is UnknownHostException) {
                showPaymentError(this, ResourceHelper.getString(R.string.error_generic))
            } else {
                showPaymentError(this, ResourceHelper.getString(R.string.something_went_wrong_generic))
            }
        }) {
            runPayBill(step)
        }
    }

    // Constants
    companion object {
        const val UNSET_VALUE = 0
    }

    /**
     * The steps run in declaration order. Each step starts the next one by calling payBill itself,
     * or by posting an intent whose activity result triggers the next step.
     */
    enum class PayBillStep {
        MAKE_ORDER,
        ELIGIBLE_FOR_PAYMENT,
        MAKE_PAYMENT,
        POLL_FOR_STATUS
    }

    // Members
    private var cartButtonData: GenericCartButton.CartButtonData = GenericCartButton.CartButtonData()
    /**
     * This is set by updateCartButton and read by onCheckoutClicked and by the two state queries,
     * so it always reflects the last button that was built.
     */
    private var nextAction: NextActionType = NextActionType.NONE

    private val cartButtonLiveData = MutableLiveData<GenericCartButton.CartButtonData>()
    override val activityResultLD = SingleEventLiveData<Pair<Intent, Int>>()
    override val blockerLD = SingleEventLiveData<BlockerData?>()
    override val paymentFailureLD = SingleEventLiveData<DineCartPaymentFailureUIData>()
    override val paymentSuccessfulLD = SingleEventLiveData<String>()
    override val paymentCancelledLD = SingleEventLiveData<Void>()

    /**
     * This is created lazily in startPaymentSdk and reused afterwards. Selecting a payment method
     * and every pay step need it, so they do nothing or fail until it exists.
     */
    private var paymentKit: PaymentSdkClient? = null
    internal var selectedInstrument: PaymentInstrument? = null
    private var paymentSdkData: DinePaymentSdkData? = null
    /**
     * The make-order step stores this response, and the payment and polling steps later read its
     * order id and payment hash from it.
     */
    private var makePaymentResponse: DineCheckoutCartMakePaymentResponse? = null
    internal var statusPoller: PaymentStatusPoller? = null
    private var coroutineScope: CoroutineScope? = null

    /**
     * When true, updateCartButton shows only a loading shimmer. clearPaymentErrors sets it, and
     * startPaymentSdk clears it.
     */
    private var isPaymentCancelled: Boolean = false
    var isOrderSummaryOnly: Boolean = false
    var isCartActive: Boolean = false
    /**
     * This is a private flag that is separate from the isPaymentInProgress() override, which
     * reports from nextAction instead.
     */
    private var isPaymentInProgress: Boolean = false
    var isCancelAllowed: Boolean = true

    override fun setCoroutineScope(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    // Public methods
    override val cartButtonDataLD: LiveData<GenericCartButton.CartButtonData> get() = cartButtonLiveData
    /**
     * Opens the payment kit's method picker using the current sdk data. It returns silently when
     * the context is gone or the kit has not been created.
     */
    override fun resetPaymentState() {
        val context = contextRef.get() ?: return
        val selectPaymentIntent = paymentKit?.getSelectPaymentOptionsIntent(
            context = context,
            paymentMethodRequest = PaymentMethodRequest(
                amount = paymentSdkData?.amount,
                cityId = CommonHelpers.describeLocation(LocationController),
                phone = paymentSdkData?.userDetails?.phoneNumber,
                additionalParams = paymentSdkData?.additonalParams,
                priceText = paymentSdkData?.priceText,
                email = paymentSdkData?.userDetails?.userEmail,
                onlinePaymentsFlag = paymentSdkData?.onlinePaymentFlag,
            )
        ) ?: return
        // Request code 900 marks the picker, and handleActivityResult reads the chosen instrument
        // back under this same code.
        activityResultLD.postValue(selectPaymentIntent to 900)
    }
    /**
     * Handles only result codes OK and CANCELED for requests 900, 901 and 902; any other code or
     * result is ignored. On 901 and 902, OK resumes the chain at the step after the external
     * screen, while CANCELED drops the progress flag, notifies cancellation and rebuilds the
     * button.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            900 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (intent == null) return
                        // A new instrument changes which branch updateCartButton takes, so the
                        // button is rebuilt right after it is stored.
                        selectedInstrument = paymentKit?.getPaymentInstrument(intent)
                        updateCartButton()
                    }
                }
            }

            901 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        payBill(PayBillStep.MAKE_PAYMENT)
                    }

                    Activity.RESULT_CANCELED -> {
                        isPaymentInProgress = false
                        paymentCancelledLD.postValue(null)
                        updateCartButton()
                    }
                }
            }

            902 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        payBill(PayBillStep.POLL_FOR_STATUS)
                    }

                    Activity.RESULT_CANCELED -> {
                        isPaymentInProgress = false
                        paymentCancelledLD.postValue(null)
                        updateCartButton()
                    }
                }
            }
        }
    }
    /**
     * These state queries read nextAction, so their answers only change after updateCartButton
     * runs.
     */
    override fun isPaymentInProgress(): Boolean = nextAction == NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
    override fun isCheckoutEnabled(): Boolean = nextAction == NextActionType.PLACE_ORDER
    override val selectedPaymentInstrument: PaymentInstrument? get() = selectedInstrument
    /**
     * Suspends until PaymentSdkCallback resumes with the default-method registration result. It
     * returns false at once if the kit cannot be created because no context is available.
     */
    override suspend fun startPaymentSdk(paymentSdkData: DinePaymentSdkData?): Boolean {
        isPaymentCancelled = false
        this.paymentSdkData = paymentSdkData
        if (paymentKit == null) {
            // A missing country id is sent as the text "null", because toString is called on a
            // nullable value.
            paymentKit = contextRef.get()?.let { context ->
                PaymentSdkClient(
                    context = context,
                    tokenRequest = TokenRequest(
                        serviceType = "CONTACTLESS_DINING",
                        countryID = paymentSdkData?.countryID.toString()
                    )
                )
            }
        }
        if (paymentKit == null) return false
        // The currently selected instrument, if any, is passed as the preferred default method.
        return suspendCoroutine { continuation ->
            paymentKit?.registerDefaultPaymentMethod(
                defaultPaymentRequestCallback = PaymentSdkCallback(this, continuation),
                defaultPaymentMethodRequest = DefaultPaymentMethodRequest(
                    amount = paymentSdkData?.amount,
                    onlinePaymentsFlag = paymentSdkData?.onlinePaymentFlag,
                    paymentMethodId = selectedInstrument?.paymentMethodId,
                    paymentMethodType = selectedInstrument?.paymentMethodType,
                    criteria = paymentSdkData?.criteria,
                    phone = paymentSdkData?.userDetails?.phoneNumber,
                    cityId = CommonHelpers.describeLocation(LocationController),
                    additionalParams = paymentSdkData?.additonalParams,
                )
            )
        }
    }
    override fun clearPaymentErrors() {
        // Despite the name, this sets the cancelled flag, so the button becomes a loading shimmer
        // until startPaymentSdk runs again.
        isPaymentCancelled = true
        updateCartButton()
    }
    override fun onCheckoutClicked() {
        // The action comes from the last updateCartButton call. For example, if no instrument is
        // selected, a click opens the method picker.
        when (nextAction) {
            NextActionType.ADD_PAYMENT -> resetPaymentState()

            NextActionType.ADD_PHONE -> {
                // Without user details or a bundle, the click does nothing. Otherwise the
                // personal-details screen is posted with request code 23436.
                val bundle = paymentSdkData?.userDetails?.getPhoneVerificationBundle(this)
                    ?: return
                contextRef.get()?.let { safeContext ->
                    Intent(safeContext, PersonalDetailsActivity::class.java).apply { putExtras(bundle) }
                        .let { activityResultLD.postValue(it to 23436) }
                }
            }

            NextActionType.CHANGE_PAYMENT -> resetPaymentState()

            NextActionType.PLACE_ORDER,
            NextActionType.SHOW_CANCEL_AND_PLACE_ORDER -> {
                // A null clickable value counts as not clickable. The flag is raised before the
                // chain starts so that the button shows loading at once.
                if (cartButtonData.checkoutClickable == true) {
                    isPaymentInProgress = true
                    updateCartButton()
                    payBill(PayBillStep.MAKE_ORDER)
                }
            }

            else -> Unit
        }
    }
    override fun retryPayment() {
        // Starts again from MAKE_ORDER, so a retry sends a new make-order request rather than
        // reusing the earlier response.
        payBill(PayBillStep.MAKE_ORDER)
    }

    // Private Checkout related methods
    private suspend fun runPayBill(step: PayBillStep) {
        when (step) {
            PayBillStep.MAKE_ORDER -> {
                // Nothing runs without a selected instrument, and no error is shown in that case.
                val instrument = selectedInstrument ?: return
                isPaymentInProgress = true
                updateCartButton()
                
                val paymentInfo = paymentKit?.buildPaymentPayload(
                    instrument,
                    this.buildPreOrderRequest(),
                    null
                ).orEmpty()
                if (paymentInfo.isEmpty()) {
                    showPaymentError(this, ResourceHelper.getString(R.string.something_went_wrong_generic))
                    return
                }

                val params = hashMapOf<String, String>().apply {
                    // Missing sdk fields are sent as the text "null", because toString is called
                    // on nullable values.
                    this["cart"] = paymentSdkData?.cartJson.toString()
                    this["dining_order_id"] = paymentSdkData?.diningOrderId.toString()
                    this["payment_info"] = paymentInfo
                }

                // This suspends on the repository call. The stored response is then read by
                // handleMakeOrderResponse and by the later steps.
                makePaymentResponse = cartRepository.makeOrder(params)
                handleMakeOrderResponse()
            }

            PayBillStep.ELIGIBLE_FOR_PAYMENT -> {
                val instrument = selectedInstrument ?: return
                val context = contextRef.get() ?: return
                paymentKit?.launchPreOrderPayment(
                    context = context,
                    paymentInstrument = instrument,
                    paymentRequest = this.buildPreOrderRequest()
                )?.let { launchResult ->
                    when {
                        // When the kit can proceed without a screen, payment starts directly.
                        // Otherwise its intent is posted under 901, and a missing intent or a
                        // missing kit shows the generic error.
                        launchResult.isSuccess -> payBill(PayBillStep.MAKE_PAYMENT)

                        else -> {
                            launchResult.payload?.intent?.let { intent ->
                                activityResultLD.postValue(intent to 901)
                            } ?: showPaymentError(this, ResourceHelper.getString(R.string.something_went_wrong_generic))
                        }
                    }
                } ?: showPaymentError(this, ResourceHelper.getString(R.string.something_went_wrong_generic))
            }

            PayBillStep.MAKE_PAYMENT -> {
                val instrument = selectedInstrument ?: return
                val context = contextRef.get() ?: return

                // Suspends until PaymentResultCallback resumes with the completion. The order id
                // and payment hash come from the stored make-order response.
                val paymentCompletion = suspendCancellableCoroutine<PaymentCompletion> {
                    paymentKit?.let { safePaymentKit ->
                        safePaymentKit.startOrderPayment(
                            context = context,
                            paymentInstrument = instrument,
                            preOrderRequest = this.buildPreOrderRequest(),
                            postOrderRequest = PostOrderPaymentRequest(
                                orderId = makePaymentResponse?.orderID.toString(),
                                paymentsHash = makePaymentResponse?.paymentHash.toString(),
                            ),
                            paymentStartCallback = PaymentResultCallback(it)
                        )
                    }
                }

                // Only the failed status counts as an error. Success, pending and unknown all go
                // on to status polling, so polling makes the final decision.
                val errorMessage = when (paymentCompletion.status) {
                    PaymentCompleteStatus.success,
                    PaymentCompleteStatus.pending,
                    PaymentCompleteStatus.unknown -> null

                    PaymentCompleteStatus.failed -> paymentCompletion.message ?: "Make payment status failed"
                }

                when {
                    errorMessage != null -> {
                        showPaymentError(this, errorMessage)
                        return
                    }

                    else -> {
                        // If the kit returns an intent, that screen runs first under 902, and its
                        // OK result starts polling. Without an intent, polling starts at once.
                        paymentCompletion.intent?.let {
                            activityResultLD.postValue(it to 902)
                        } ?: payBill(PayBillStep.POLL_FOR_STATUS)
                    }
                }
            }

            PayBillStep.POLL_FOR_STATUS -> {
                // The poller is kept in a field so that cancelling the coroutine can stop it.
                // PaymentStatusPollCallback resumes this continuation with the final Resource.
                val pollResource = suspendCancellableCoroutine<Resource<*>> { cancellableContinuation ->
                    val params = hashMapOf<String, String>().apply {
                        this["service_type"] = "CONTACTLESS_DINING"
                        this["order_id"] = makePaymentResponse?.orderID.toString()
                    }

                    statusPoller = PaymentStatusPoller(cartRepository, params)
                    statusPoller?.explicitStart(
                        callback = PaymentStatusPollCallback(cancellableContinuation, this)
                    )

                    // Without this, a cancelled scope would leave the poller running and holding
                    // the continuation.
                    cancellableContinuation.invokeOnCancellation {
                        statusPoller?.explicitStop()
                        statusPoller = null
                    }
                }

                // Any status other than SUCCESS counts as a failure. The server message in the
                // data is preferred, and the generic error text is the fallback.
                val pollError = when (pollResource.status) {
                    Resource.Status.SUCCESS -> null
                    else -> (pollResource.data as DineCartPaymentStatusResponse?)?.message
                        ?: ResourceHelper.getString(R.string.error_generic)
                }

                when {
                    pollError != null -> {
                        showPaymentError(this, pollError)
                        return
                    }

                    else -> {
                        isPaymentInProgress = false
                        val deeplink = (pollResource.data as DineCartPaymentStatusResponse?)?.deeplink
                        // On success, the deeplink from the status response, which may be null, is
                        // handed to observers.
                        paymentSuccessfulLD.postValue(deeplink)
                    }
                }
            }
        }
    }
    /**
     * Turns the stored response into an error text, or null, using the first rule that matches.
     * For example, a response with status "success", a valid order id and a blank payment hash
     * gives its message, or the fixed hash text if there is no message.
     */
    private fun handleMakeOrderResponse() {
        val makeOrderError = when {
            makePaymentResponse?.blockerData != null -> {
                isPaymentInProgress = false
                updateCartButton()
                makePaymentResponse?.blockerData.let { blockerLD.postValue(it) }
                // This return leaves the whole method. A blocker is posted instead of a payment
                // error, and the chain stops.
                return
            }

            makePaymentResponse?.status == "success" -> when {
                makePaymentResponse?.orderID.isNullOrBlank() -> {
                    makePaymentResponse?.message ?: "Invalid order id (Null or blank)"
                }

                makePaymentResponse?.paymentHash.isNullOrBlank() -> {
                    makePaymentResponse?.message ?: "Invalid payment hash (Null or blank)"
                }

                else -> null
            }

            // A response with any status other than "success" shows its message, or the generic
            // error when it has none.
            makePaymentResponse != null -> {
                makePaymentResponse?.message ?: ResourceHelper.getString(R.string.error_generic)
            }

            else -> ResourceHelper.getString(R.string.error_generic)
        }

        when {
            makeOrderError != null -> {
                showPaymentError(this, makeOrderError)
            }

            else -> payBill(PayBillStep.ELIGIBLE_FOR_PAYMENT)
        }
    }
    /**
     * Built again for each step from the current sdk data and location. The amount becomes the
     * text "null" when it is missing.
     */
    private fun buildPreOrderRequest(): PreOrderPaymentRequest {
        return PreOrderPaymentRequest(
            amount = paymentSdkData?.amount.toString(),
            phone = paymentSdkData?.userDetails?.phoneNumber,
            address = CommonHelpers.describeLocation(LocationController),
            cityName = LocationController.getCity()?.name.toString(),
            email = paymentSdkData?.userDetails?.userEmail,
            gatewayInfo = paymentSdkData?.gatewayInfo
        )
    }
    /**
     * Resets the progress flag on the given instance and rebuilds its button before posting the
     * failure dialog data, which holds a title, the message, a retry label and a change-method
     * label.
     */
    private fun showPaymentError(delegate: DineCheckoutCartPaymentHelperImpl, paymentErrorMessage: String) {
        delegate.isPaymentInProgress = false
        delegate.updateCartButton()
        DineCartPaymentFailureUIData(
            ResourceHelper.getString(R.string.payment_gateway_failure_title),
            paymentErrorMessage,
            ResourceHelper.getString(R.string.retry_generic),
            ResourceHelper.getString(R.string.order_retry_different_payment_method)
        ).let { paymentFailureLD.postValue(it) }
    }


    // Cart button related methods
    fun updateCartButton() {
        val userDetails = paymentSdkData?.userDetails
        val cartButtonData = when {
            isCartActive.not() -> GenericCartButton.CartButtonData().apply {
                showShimmer = true
                checkoutLoading = true
            }
            isPaymentCancelled -> GenericCartButton.CartButtonData().apply {
                showShimmer = true
                checkoutLoading = true
            }
            // A phone check that fails comes before any instrument check, so verifying the phone
            // takes priority over adding a payment method.
            userDetails?.isPhoneVerified == 0 || userDetails?.phoneNumber == null -> GenericCartButton.CartButtonData().apply {
                selectedInstrument?.let {
                    paymentData = buildInstrumentButton(it)
                    paymentClickable = true
                } ?: run { hidePayment = true }
                checkoutData = GenericCartButton.CheckoutData(
                    title = null,
                    subtitle = null,
                    actionText = ResourceHelper.getString(R.string.verify_phone_number_string)
                )
                checkoutAlignment = Gravity.CENTER
                nextAction = NextActionType.ADD_PHONE
            }
            selectedInstrument == null -> GenericCartButton.CartButtonData().apply {
                hidePayment = true
                checkoutData = GenericCartButton.CheckoutData(
                    title = null,
                    subtitle = null,
                    actionText = ResourceHelper.getString(R.string.payment_add_payment)
                )
                checkoutAlignment = Gravity.CENTER
                nextAction = NextActionType.ADD_PAYMENT
            }
            // An instrument whose status is "0" is shown with a change-method prompt. Its action,
            // like the no-instrument case, opens the picker.
            selectedInstrument?.status == "0" -> GenericCartButton.CartButtonData().apply {
                selectedInstrument?.let {
                    paymentData = buildInstrumentButton(it)
                    paymentClickable = true
                } ?: run { hidePayment = true }
                checkoutAlignment = Gravity.CENTER
                checkoutData = GenericCartButton.CheckoutData(
                    title = null,
                    subtitle = null,
                    actionText = ResourceHelper.getString(R.string.change_payment_method)
                )
                nextAction = NextActionType.ADD_PAYMENT
            }
            // This branch comes before the order-summary and default branches, so a payment that
            // is running always shows a loading button that cannot be clicked.
            isPaymentInProgress -> GenericCartButton.CartButtonData().apply {
                selectedInstrument?.let {
                    paymentData = buildInstrumentButton(it)
                    paymentClickable = false
                }
                checkoutData = GenericCartButton.CheckoutData(
                    title = paymentSdkData?.priceText.toString(),
                    subtitle = paymentSdkData?.priceSubtext.toString(),
                    actionText = paymentSdkData?.purchaseText.toString()
                )
                nextAction = NextActionType.NONE
                checkoutClickable = false
                checkoutLoading = true
            }
            isOrderSummaryOnly -> GenericCartButton.CartButtonData().apply {
                checkoutData = GenericCartButton.CheckoutData(
                    title = paymentSdkData?.priceText.toString(),
                    subtitle = paymentSdkData?.priceSubtext.toString(),
                    actionText = paymentSdkData?.purchaseText.toString()
                )
                showShimmer = true
                checkoutLoading = true
                checkoutClickable = false
                nextAction = NextActionType.NONE
            }
            else -> GenericCartButton.CartButtonData().apply {
                selectedInstrument?.let {
                    paymentData = buildInstrumentButton(it)
                    paymentClickable = true
                }
                checkoutData = GenericCartButton.CheckoutData(
                    title = paymentSdkData?.priceText.toString(),
                    subtitle = paymentSdkData?.priceSubtext.toString(),
                    actionText = paymentSdkData?.purchaseText.toString()
                )
                // Elvis binds before the comparison: an amount of "250.00" gives 250.0, so the
                // card is enabled, while a null or non-numeric amount gives 0.0 and leaves it
                // disabled.
                checkoutCardEnabled = paymentSdkData?.amount?.toDoubleOrNull() ?: 0.0 > 0.0
                nextAction = when {
                    isCancelAllowed -> NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
                    else -> NextActionType.PLACE_ORDER
                }
            }
        }
        // Stored before posting so that onCheckoutClicked checks the same data the observers
        // receive.
        this.cartButtonData = cartButtonData
        cartButtonLiveData.postValue(cartButtonData)
    }
    /**
     * Falls back to an empty PaymentData when the context is no longer available.
     */
    fun buildInstrumentButton(paymentInstrument: PaymentInstrument): GenericCartButton.PaymentData {
        return contextRef.get()?.let { context -> getCartButton(context, paymentInstrument) }
            ?: GenericCartButton.PaymentData()
    }
}
