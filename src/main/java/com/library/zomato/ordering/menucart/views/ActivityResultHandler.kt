/*
 * Routes results from activities the cart fragment launched back into its view model and cart
 * repository, choosing the branch by request code and, within it, by result code and extras. Promo
 * results update voucher and payment state before refetching the cart. Payment SDK results set the
 * payment instrument, place the order, start polling or raise an error. Every call first logs a
 * funnel event and, whenever the fragment has a view model, ends by refreshing the cart button.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.action.ApplySaltOfferActionData
import com.library.zomato.ordering.action.RemoveSaltOfferActionData
import com.library.zomato.ordering.data.CartSections
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.library.zomato.ordering.menucart.repo.OrderStates
import com.library.zomato.ordering.menucart.repo.PollingSource
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.utils.PaymentTransactionLogger
import com.zomato.android.zcommons.baseClasses.ActivityResult2
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.PaymentSdkActionResult
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.wallet.WalletSecurity

/**
 * Implements the function type (ActivityResult2) -> Unit, so it can be handed over as a plain
 * callback; it keeps only the fragment and reads its view model again on every call.
 */
class ActivityResultHandler(val fragment: BaseCartFragment) : (ActivityResult2) -> Unit {

    /**
     * When the fragment's view model is null, nothing below runs, including the funnel event and
     * updateCartButton.
     */
    override fun invoke(activityResult2: ActivityResult2) {
        fragment.viewModel?.apply {
            val requestCode = activityResult2.requestCode
            val resultCode = activityResult2.resultCode
            val data = activityResult2.data
            val bundle = data?.extras
            // Logged before any routing, so every result is recorded with its request code, result
            // code and whether data was present, even if no branch matches.
            val event = CustomEventMetric.TrackingEvent()
            event.eventName = "order_placement_funnel"
            event.message = "CartFragmentViewModel onActivityResult called"
            event.firstValue = requestCode.toString()
            event.secondValue = resultCode.toString()
            event.thirdValue = (data != null).toString()
            JumboLogger.logEvent(event.build())
            // Only the first matching branch runs; codes 103 and 601 share the promo handling and
            // need non-null extras, while the other branches mostly check the result code
            // themselves.
            if ((requestCode == 103 ||
                            requestCode == 601) &&
                    bundle != null) {
                // Passed to each fetchCartData call in this branch as its promoSection argument.
                val promoSection = CartSections.PROMO_V2.value
                // Both the custom action and the promocode key can be present; each is handled in
                // turn, the action first.
                if (bundle.containsKey("promo_custom_action")) {
                    // Values other than ActionItemData, and action data other than the two offer
                    // types, are ignored.
                    when (val serializable = bundle.getSerializable("promo_custom_action")) {
                        is ActionItemData -> {
                            serializable.actionData?.let { actionData ->
                                when {
                                    actionData is ApplySaltOfferActionData -> {
                                        // When the offer can't be combined with a promo code, the
                                        // entered promo and voucher are cleared first, so the
                                        // later offer discount does not stack on them.
                                        if (!cartRepo.canOfferApplyWithPromoCode(actionData.offerId)) {
                                            cartRepo.cartVoucherDataProvider?.promoCancelled = true
                                            cartRepo.cartVoucherDataProvider?.promoCodeEntered = ""
                                            cartRepo.cartVoucherDataProvider?.voucher = null
                                            cartRepo.cartVoucherDataProvider?.voucherCode = ""
                                        }
                                        cartRepo.applyOfferDiscount(actionData.offerId)
                                    }
                                    actionData is RemoveSaltOfferActionData -> {
                                        // Only the offer discount is removed; promo state is left
                                        // as it is.
                                        cartRepo.removeOfferDiscount(actionData.offerId)
                                    }
                                }
                            }
                        }
                    }
                }
                // Both sub-branches end in fetchCartData, except when payment_method holds
                // something other than a PaymentInstrument, in which case nothing is refetched.
                if (bundle.containsKey("promocode")) {
                    if (bundle.containsKey("payment_method")) {
                        val pm = bundle.getSerializable("payment_method")
                        // A payment_method value of any other type leaves this whole block
                        // skipped.
                        val paymentInstrument = if (pm is PaymentInstrument) pm else null
                        paymentInstrument?.let {
                            // Bundle.getInt and getBoolean return 0 and false for missing keys, so
                            // promocodeid and promotyped default quietly.
                            val promoCode = bundle.getString("promocode")!!
                            val promoCodeId = bundle.getInt("promocodeid")
                            val promoTyped = bundle.getBoolean("promotyped")
                            val paymentChangeSource = bundle.getString("payment_change_source")
                            val paymentChangeSubSource = bundle.getString("payment_change_sub_source")
                            val promoOfferType = bundle.getString("promo_offer_type")
                            // Read before the instrument may be replaced below.
                            cartRepo.selectedPaymentName = cartRepo.paymentDataProvider.selectedPaymentDisplayName
                            val paymentsData = cartRepo.paymentDataProvider.paymentsData
                            var isError = false
                            // An error is flagged only when an allowed map exists and lacks the
                            // instrument's promo method type; a null allowed map compares as null,
                            // not false, so it passes. Example: allowed {upi}, instrument type
                            // card, containsKey is false, so isError is true.
                            paymentsData?.paymentsErrorMap?.apply {
                                isError = allowedPaymentMethod?.containsKey(paymentInstrument.paymentMethodTypeForPromo) == false
                            }
                            // The disallowed map is checked only when the allowed check passed; a
                            // null map again counts as no error.
                            if (!isError) {
                                paymentsData?.paymentsErrorMap?.apply {
                                    isError = disallowedPaymentMethod?.containsKey(paymentInstrument.paymentMethodTypeForPromo) == true
                                }
                            }
                            // On error the instrument is not applied, yet the promo below is still
                            // stored and the cart is still fetched.
                            if (!isError) {
                                // The instrument is replaced when none is set, or when its type or
                                // id differs. Example: current card with id 5, new card with id 7,
                                // so it is replaced along with the change source values.
                                if (cartRepo.paymentDataProvider.paymentInstrument == null ||
                                        cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodType != paymentInstrument.paymentMethodType ||
                                        paymentInstrument.paymentMethodId != cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodId) {
                                    cartRepo.paymentDataProvider.setPaymentInstrument(paymentInstrument)
                                    cartRepo.paymentDataProvider.changeSource = paymentChangeSource
                                    cartRepo.paymentDataProvider.changeSubSource = paymentChangeSubSource
                                }
                            }

                            // String?.equals with ignoreCase treats a null offer type as unequal
                            // to "salt", so a missing type is handled as a normal promo; an empty
                            // code skips storing.
                            if (!TextUtils.isEmpty(promoCode) && !promoOfferType.equals("salt", true)) {
                                cartRepo.cartVoucherDataProvider?.promoCodeEntered = promoCode
                                cartRepo.cartVoucherDataProvider?.promoTyped = promoTyped ?: false
                                cartRepo.cartVoucherDataProvider?.enteredPromoCodeId = promoCodeId ?: 0
                                cartRepo.cartVoucherDataProvider?.promoApplicationSource = "offer_wall_tapped"
                            }
                            cartRepo.fetchCartData(promoSection = promoSection)
                        }
                    } else {
                        // Without a payment method, the promo fields are stored even when the code
                        // is empty, unlike the path above, and the voucher is kept only when the
                        // extra is a Voucher.
                        val promoCode = bundle.getString("promocode")!!
                        val promoTyped = bundle.getBoolean("promotyped")
                        val promoCodeId = bundle.getInt("promocodeid")
                        val promoObject = bundle.getSerializable("voucher")

                        val promoOfferType = bundle.getString("promo_offer_type")

                        // Salt offers skip the voucher fields here too, yet still trigger the
                        // refetch.
                        if (!promoOfferType.equals("salt", true)) {
                            cartRepo.cartVoucherDataProvider?.promoCodeEntered = promoCode
                            cartRepo.cartVoucherDataProvider?.promoTyped = promoTyped
                            cartRepo.cartVoucherDataProvider?.enteredPromoCodeId = promoCodeId
                            cartRepo.cartVoucherDataProvider?.voucher = if (promoObject is Voucher) promoObject else null
                            cartRepo.cartVoucherDataProvider?.promoApplicationSource = "offer_wall_tapped"
                        }
                        cartRepo.fetchCartData(promoSection = promoSection)
                    }
                }
            } else if (requestCode == 102 && bundle?.getBoolean("phone_verification_complete", false) == true) {
                // Runs only when the extras carry phone_verification_complete as true; a missing
                // key reads as false.
                cartRepo.updatePersonalDetails()
                (data?.getSerializableExtra("extra_user_address") as? AddressResultModel)?.let {
                    // The selected location changes only when the extra is an AddressResultModel;
                    // any other value leaves it as it was.
                    cartRepo.selectedLocation = it
                }
                // Cleared after the location may have been set.
                cartRepo.addressLiveData.value = null
            } else if (requestCode == 301 && bundle != null) {
                // getString yields null when contact_id is absent, which clears any stored contact
                // id before the refetch.
                cartRepo.contactId = bundle.getString("contact_id")
                cartRepo.fetchCartData(true)
            } else if (requestCode == 900) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Needs both RESULT_OK and data; any other result is ignored apart from the
                    // button refresh.
                    applyPaymentInstrument(paymentSdkClient.getPaymentInstrument(data), isFromPK = false)
                }
            } else if (requestCode == 901) {
                // Result codes other than OK and CANCELED do nothing here; a cancel still
                // refetches the cart.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (data != null) {
                            applyPaymentInstrument(paymentSdkClient.getPaymentInstrument(data), isFromPK = false)
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        cartRepo.fetchCartData()
                    }
                }

            } else if (requestCode == 401) {
                if (resultCode == Activity.RESULT_OK) {
                    // Null when data is null; it is still passed on as the postback parameters.
                    val postBackParams = data?.getStringExtra("delivery_postback_params")
                    applyDeliveryInstruction(postBackParams, false, null)
                }
            } else if (requestCode == 902) {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Eligibility info is stored before the order is placed at the MAKE_ORDER
                        // step; with null data the extras become null.
                        cartRepo.paymentDataProvider.paymentExtras = data?.let { paymentSdkClient.getEligibilityInfo(it) }
                            cartRepo.placeOrder(false, OrderStates.MAKE_ORDER)
                    }
                    Activity.RESULT_CANCELED -> {
                        // A cancel in this branch goes to the same cancelled-from-payments-SDK
                        // error as 903 and 905.
                        cartRepo.handleError(OrderCustomErrorCodes.CANCELLED_FROM_PAYMENTS_SDK)
                    }
                }
            } else if (requestCode == 903) {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Loading is shown before polling; with no stored online order response,
                        // handleError runs instead of polling.
                        cartRepo.loadingLive.postValue(true)
                        cartRepo.makeOnlineOrderResponse?.let { orderResponseV2 ->
                            cartRepo.startPolling(orderResponseV2, PollingSource.V1_PENDING, null)
                        } ?: cartRepo.handleError("")
                    }
                    Activity.RESULT_CANCELED -> {
                        cartRepo.handleError(OrderCustomErrorCodes.CANCELLED_FROM_PAYMENTS_SDK)
                    }
                }
            } else if (requestCode == 905) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The parsed result decides the branch: Success and Failure both poll, Retry
                    // retries the payment, and any other value is only logged.
                    val paymentSdkActionResult = paymentSdkClient.getPaymentResult(data)
                    // Logged on every RESULT_OK with data, before the result type is examined.
                    PaymentTransactionLogger.logPaymentEvent(eventName = AppOrderTransactionMetrics.EventName.EVENT_MAKE_PAYMENT_FLOW,
                        paymentMethodType = PaymentTrackingHelper2.parseMethodType(cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodType),
                        paymentMethodId = cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodId,
                        orderId = cartRepo.orderId,
                        transactionId = cartRepo.transactionId,
                        executionFlowInfo = "makePaymentV2Result Received"
                    )
                    // Only Success and Failure reach this branch, so the tag passed to startPolling
                    // below is either "success" or "unknown".
                    when (paymentSdkActionResult) {
                        is PaymentSdkActionResult.Success,
                        is PaymentSdkActionResult.Failure -> {
                            // The stored order response is preferred; the wallet module's copy is
                            // used only when the stored one is null.
                            cartRepo.loadingLive.postValue(true)
                            val makeOrderResponse = cartRepo.makeOnlineOrderResponse
                            if (makeOrderResponse != null) {
                                cartRepo.startPolling(makeOrderResponse, PollingSource.V2_PENDING_NOT_NULL, when (paymentSdkActionResult) {
                                    is PaymentSdkActionResult.Success -> "success"
                                    is PaymentSdkActionResult.Retry -> "retry"
                                    else -> "unknown"
                                })
                            } else {
                                // Falls back to the order response kept by the wallet module when the remote flag is on
                                WalletSecurity.orderResponse?.takeIf {
                                    // The fallback is read only when this remote config flag is
                                    // on; with the flag off, or no wallet response, the
                                    // null-response path runs.
                                    FirebaseRemoteConfig.getInstance().getBoolean("enabled_null_make_order_fix")
                                }?.let { orderResponseData ->
                                    cartRepo.startPolling(orderResponseData, PollingSource.V2_PENDING_NULL, when (paymentSdkActionResult) {
                                        is PaymentSdkActionResult.Success -> "success"
                                        is PaymentSdkActionResult.Retry -> "retry"
                                        else -> "unknown"
                                    })
                                } ?: run {
                                    // Reached when neither response is available: the event is
                                    // logged to the payment logger, the funnel and the crash
                                    // reporter, then an error is raised.
                                    PaymentTransactionLogger.logPaymentEvent(eventName = AppOrderTransactionMetrics.EventName.EVENT_MAKE_PAYMENT_FLOW,
                                        paymentMethodType = PaymentTrackingHelper2.parseMethodType(cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodType),
                                        paymentMethodId = cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodId,
                                        orderId = cartRepo.orderId,
                                        transactionId = cartRepo.transactionId,
                                        executionFlowInfo = "makeOrderResponse is null"
                                    )
                                    val nullResponseEvent = CustomEventMetric.TrackingEvent()
                                    nullResponseEvent.eventName = "order_placement_funnel"
                                    nullResponseEvent.message = "Make order response is null"
                                    JumboLogger.logEvent(nullResponseEvent.build())
                                    CrashReporter.logMessage("Make order response is null")
                                    cartRepo.handleError("")
                                }
                            }

                        }
                        is PaymentSdkActionResult.Retry -> {
                            // Loading is hidden; a retry starts only when both payments data and
                            // an instrument are present, but the retry log is written either way.
                            cartRepo.loadingLive.postValue(false)
                            paymentSdkActionResult.apply {
                                if (cartRepo.paymentDataProvider.paymentsData != null &&
                                    cartRepo.paymentDataProvider.paymentInstrument != null) {
                                    cartRepo.retryPayment(cartRepo.paymentDataProvider.paymentsData!!, cartRepo.paymentDataProvider.paymentInstrument!!, paymentSdkActionResult.request)
                                }
                                PaymentTransactionLogger.logPaymentEvent(eventName = AppOrderTransactionMetrics.EventName.EVENT_MAKE_PAYMENT_FLOW,
                                    paymentMethodType = PaymentTrackingHelper2.parseMethodType(cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodType),
                                    paymentMethodId = cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodId,
                                    orderId = cartRepo.orderId,
                                    transactionId = cartRepo.transactionId,
                                    executionFlowInfo = "RetryFlowStarted",
                                    trackId = request.trackId
                                )
                            }
                        }
                        else -> {
                            // Any other result type is logged without raising an error or changing
                            // loading state.
                            PaymentTransactionLogger.logPaymentEvent(eventName = AppOrderTransactionMetrics.EventName.EVENT_MAKE_PAYMENT_FLOW,
                                paymentMethodType = PaymentTrackingHelper2.parseMethodType(cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodType),
                                paymentMethodId = cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodId,
                                orderId = cartRepo.orderId,
                                transactionId = cartRepo.transactionId,
                                executionFlowInfo = "MakePaymentV2Result is invalid"
                            )
                            CrashReporter.logMessage("MakePaymentResult is invalid")
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // A cancel is logged and turned into the cancelled-from-payments-SDK error.
                    PaymentTransactionLogger.logPaymentEvent(eventName = AppOrderTransactionMetrics.EventName.EVENT_MAKE_PAYMENT_FLOW,
                        paymentMethodType = PaymentTrackingHelper2.parseMethodType(cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodType),
                        paymentMethodId = cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodId,
                        orderId = cartRepo.orderId,
                        transactionId = cartRepo.transactionId,
                        executionFlowInfo = "makePaymentV2Result Result Canceled"
                    )
                    cartRepo.handleError(OrderCustomErrorCodes.CANCELLED_FROM_PAYMENTS_SDK)
                } else {
                    // Reached for a result code other than OK or CANCELED, or for RESULT_OK with
                    // null data. The message reads "invalid" when data exists and "null"
                    // otherwise; for example, RESULT_OK with no data logs "Make payment v2 data is
                    // null".
                    PaymentTransactionLogger.logPaymentEvent(eventName = AppOrderTransactionMetrics.EventName.EVENT_MAKE_PAYMENT_FLOW,
                        paymentMethodType = PaymentTrackingHelper2.parseMethodType(cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodType),
                        paymentMethodId = cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodId,
                        orderId = cartRepo.orderId,
                        transactionId = cartRepo.transactionId,
                        executionFlowInfo = "Make payment v2 data is ${data?.let { "invalid" } ?: "null"}"
                    )
                    CrashReporter.logMessage("Make payment v2 data is ${data?.let { "invalid" } ?: "null"}")
                }
            } else if (requestCode == 906) {
                // Loading is hidden for every result of 906, before the result code is checked.
                cartRepo.loadingLive.postValue(false)
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Null when the intent carries no extras, and false when the key alone is
                    // missing.
                    cartRepo.isFallbackPayment = data.extras?.getBoolean("is_fallback_payment_method")
                    applyPaymentInstrument(paymentSdkClient.getPaymentInstrument(data), isFromPK = true)
                }
            }  else if (requestCode == 907) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    data.extras?.let { extras ->
                        cartRepo.isFallbackPayment = extras.getBoolean("is_fallback_payment_method")
                        // Choosing the same instrument places the order again at the payment
                        // eligibility step instead of reapplying it.
                        if (extras.getBoolean("is_same_payment_instrument_selected")) {
                            cartRepo.placeOrder(false, OrderStates.PAYMENT_ELIGIBILITY)
                        } else {
                            applyPaymentInstrument(paymentSdkClient.getPaymentInstrument(data), isFromPK = true)
                        }
                    }
                }
            } else if (requestCode == 104) {
                // Runs for any result code of 104.
                refreshCaches()
            }
            // Runs after any branch and also for unmatched request codes, whenever the view model
            // is present.
            updateCartButton()
        }
    }
}
