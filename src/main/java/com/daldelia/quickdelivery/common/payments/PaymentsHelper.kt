/*
 * Coordinates a screen's payment flow through one process-wide object that holds the payment
 * client, the activity result launcher, the intent last launched and an in-progress flag.
 * observePayments must run first for a screen: it registers the result launcher and subscribes to
 * the view model's LiveData. handlePayment then shows a confirmation sheet, pays with the default
 * instrument through processPayment, or opens the instrument picker. processPayment runs the
 * pre-order eligibility check for positive amounts before asking the view model for a payment
 * hash. Each external screen is launched only after setActiveIntent records which flow it belongs
 * to, because the single result handler routes RESULT_OK by that value.
 */
package com.daldelia.quickdelivery.common.payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.application.zomato.R
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.common.payments.data.PaymentsData
import com.daldelia.quickdelivery.common.payments.interactors.PaymentsInteractor
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsInfoCallback
import com.daldelia.quickdelivery.ui.base.payments.models.PostFetchDefaultAction
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentIntents
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import com.daldelia.quickdelivery.ui.screens.cart.models.OrderCancelBottomSheetData
import com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ChatDataMapper

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest

/**
 * Its fields are shared by every screen: a later observePayments call replaces the launcher
 * registered by an earlier one.
 */
object PaymentsHelper {

    /**
     * Every use in this object skips its step while this is null; startPayment asks the view model
     * to create a client first.
     */
    var paymentsClient: CalvizoPaymentClient? = null

    /**
     * Set by observePayments; launches made while it is null are dropped without a message.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Renaming the generated setter keeps it from clashing on the JVM with
     * setActiveIntent(PaymentIntents?), which would otherwise have the same name and signature.
     */
    @set:JvmName("setActiveIntentValue")
    var activeIntent: PaymentIntents? = null

    /**
     * Only cleared in this object, on an online success or a cancel; while it is true, a cancel
     * also shows the cancelled message.
     */
    var isPaymentInProgress = false

    /** The screen and view model of the payment in progress; the owning screen clears them on destroy. */
    var interactor: PaymentsInteractor? = null

    var paymentsViewModel: PaymentsHelperViewModel? = null

    // Runs the pre-order check; on failure the returned intent is launched so the user can resolve it.
    fun checkEligibility(fragment: Fragment, paymentViewModel: PaymentsHelperViewModel): Boolean {
        // True only when the pre-order launch reports success; an inactive screen, a
        // non-interactor, or a missing client, default instrument or activity gives false without
        // a message.
        if (!isFragmentActive(fragment)) return false
        return if (fragment is PaymentsInteractor) {
            val paymentClient = paymentsClient
            val paymentCheckoutDetails = paymentViewModel.paymentModel.value?.defaultPaymentInformation?.paymentInstrument
            if (paymentClient != null && paymentCheckoutDetails != null) {
                fragment.activity?.let {
                    paymentClient.run {
                        // The amount goes to the request as text, e.g. 249.5f becomes "249.5".
                        val ratio = fragment.getPaymentRatio().toString()
                        val preOrderRequest = PaymentRequestUtils.buildPreOrderPaymentRequest(ratio)
                        launchPreOrderPayment(it, paymentCheckoutDetails, preOrderRequest).let { preAuthApiResponse ->
                            with(preAuthApiResponse) {
                                // A failure without a payload also returns false but shows nothing
                                // and launches nothing.
                                if (!isSuccess) {
                                    payload?.also {
                                        fragment.onPaymentError(it.message)
                                        // The intent is recorded before the launch so that its
                                        // result lands in the ELIGIBILITY_CHECK branch of the
                                        // result handler.
                                        setActiveIntent(PaymentIntents.ELIGIBILITY_CHECK)
                                        activityResultLauncher?.launch(it.intent)
                                    }
                                    false
                                } else {
                                    true
                                }
                            }
                        }
                    }
                } ?: false
            } else {
                false
            }
        } else {
            false
        }
    }

    fun startPayment(
        paymentViewModel: PaymentsHelperViewModel,
        instrument: PaymentInstrument? = paymentViewModel.paymentModel.value?.defaultPaymentInformation?.paymentInstrument,
        onlyPaymentApps: Boolean = false,
        action: PostFetchDefaultAction = PostFetchDefaultAction.NONE,
        paymentsData: PaymentsData,
        fragment: Fragment
    ) {
        if (!isFragmentActive(fragment)) return
        if (fragment is PaymentsInteractor) {
            // Each call builds a new callback carrying the caller's action, e.g. END_TXN from the
            // retry result or SKIP_ELIGIBILITY_CHECK_AND_START_TXN after an eligibility result
            // without data.
            val callback = PaymentsInfoCallback(paymentViewModel, action)
            val request = PaymentRequestUtils.buildDefaultPaymentMethodRequest(
                paymentMethod = instrument,
                payableAmount = fragment.getPaymentRatio(),
                onlyPaymentApps = onlyPaymentApps,
                paymentInstrumentType = paymentsData.paymentInstrumentType
            )
            // The registration below uses a safe call, so if the client is still null after the
            // create request, nothing is registered.
            if (paymentsClient == null) paymentViewModel.createPaymentsClient()
            paymentsClient?.registerDefaultPaymentMethod(callback, request)
        }
    }

    fun observePayments(fragment: Fragment, paymentViewModel: PaymentsHelperViewModel, paymentsData: PaymentsData) {
        if (!isFragmentActive(fragment)) return
        // AndroidX requires registerForActivityResult before the fragment is started, while the
        // observers below need the view lifecycle owner, so this call belongs after the view
        // exists and before the screen starts.
        activityResultLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            getActivityResultHandler(fragment, paymentViewModel, paymentsData)
        )
        // The client is created up front only when the login check returns true; a null answer
        // counts as logged out.
        if (ChatDataMapper.calvizoCommonsKitCallback.isUserLoggedIn() == true) paymentViewModel.createPaymentsClient()
        if (isFragmentActive(fragment)) {
            paymentViewModel.sdkInitResponse.observe(fragment.viewLifecycleOwner) {
                // A new callback object is built for each emitted value and invoked with it; the
                // other observers follow the same pattern.
                PaymentClientCreatorCallback(fragment, paymentViewModel, paymentsData)(it)
            }
        }
        if (isFragmentActive(fragment)) {
            paymentViewModel.errorMessage.observe(fragment.viewLifecycleOwner) {
                ToastMessageObserver(fragment)(it)
            }
        }
        if (isFragmentActive(fragment)) {
            paymentViewModel.paymentActionPayload.observe(fragment.viewLifecycleOwner) {
                // Null payloads are ignored; a non-null one is passed to a fresh hash callback.
                it?.let(PaymentHashCallback(fragment, paymentViewModel))
            }
            paymentViewModel.genericPaymentActionPayload.observe(fragment.viewLifecycleOwner) {
                it?.let(GenericPaymentHashCallback(fragment, paymentViewModel))
            }
        }
        // The paymentModel observer is only registered for screens that are interactors, and such
        // a screen is passed in both as the fragment and as the interactor.
        if (isFragmentActive(fragment) && fragment is PaymentsInteractor) {
            paymentViewModel.paymentModel.observe(fragment.viewLifecycleOwner) {
                SelectedPaymentInformationObserver(
                    fragment,
                    paymentViewModel,
                    paymentsData,
                    fragment
                )(it)
            }
        }
    }

    fun getActivityResultHandler(
        fragment: Fragment,
        paymentViewModel: PaymentsHelperViewModel,
        paymentsData: PaymentsData
    ): ActivityResultCallback<ActivityResult> = ActivityResultCallback { result ->
        // Results reaching an inactive fragment, or one that takes no payment events, are dropped.
        if (!isFragmentActive(fragment)) return@ActivityResultCallback
        val interactor = fragment as? PaymentsInteractor ?: return@ActivityResultCallback
        // Result codes other than OK and CANCELED are ignored; an OK with activeIntent null or an
        // unlisted value shows a generic error.
        when (result.resultCode) {
            // The result does not say which launch it answers, so OK is routed by activeIntent.
            Activity.RESULT_OK -> when (activeIntent) {
                PaymentIntents.PAYMENT_INSTRUMENT_SHEET -> {
                    // The picked instrument becomes the default; paying waits for the next tap.
                    result.data?.let { intent ->
                        paymentsClient?.getPaymentInstrument(intent)?.let { instrument ->
                            startPayment(paymentViewModel, instrument, paymentsData = paymentsData, fragment = fragment)
                        }
                    }
                }
                PaymentIntents.ELIGIBILITY_CHECK -> {
                    // With result data the default instrument goes to the hash request for the
                    // payment type, with the eligibility info in the standard flow (or the picker
                    // opens when there is none); without data the default is fetched again and
                    // paid with the check skipped.
                    result.data?.let { intent ->
                        paymentViewModel.paymentModel.value?.defaultPaymentInformation?.paymentInstrument
                            ?.let { instrument ->
                                if (paymentsData.paymentType == "generic_payment") {
                                    // The generic request gets the amount truncated to a whole
                                    // number (249.9f gives 249), while the standard request below
                                    // gets the text "249.9" and the eligibility info read from the
                                    // result.
                                    paymentViewModel.getGenericPaymentHashResponse(
                                        instrument = instrument,
                                        cartAmount = interactor.getPaymentRatio().toInt(),
                                        extraCheckoutParams = HashMap<String, String>().apply {
                                            put("entity_id", paymentsData.entityId)
                                            put("entity_type", paymentsData.entityType)
                                        }
                                    )
                                } else {
                                    paymentViewModel.getPaymentHashResponse(
                                        instrument,
                                        paymentsData.entityId,
                                        interactor.getPaymentRatio().toString(),
                                        paymentsClient?.getEligibilityInfo(intent)
                                    )
                                }
                            } ?: showPaymentInstrumentSheet(fragment, paymentsData)
                    } ?: startPayment(
                        paymentViewModel,
                        action = PostFetchDefaultAction.SKIP_ELIGIBILITY_CHECK_AND_START_TXN,
                        paymentsData = paymentsData,
                        fragment = fragment
                    )
                }
                PaymentIntents.RETRY -> {
                    // An OK result without data does nothing in the retry branch.
                    result.data?.let { intent ->
                        try {
                            // A null instrument from the client is passed on as null, not replaced
                            // by the default; any exception while reading it or starting the
                            // payment is logged and shown as a generic error.
                            val instrument = paymentsClient?.getPaymentInstrument(intent)
                            // END_TXN makes the observer end this attempt once the instrument is set.
                            startPayment(
                                paymentViewModel,
                                instrument,
                                action = PostFetchDefaultAction.END_TXN,
                                paymentsData = paymentsData,
                                fragment = fragment
                            )
                        } catch (e: Exception) {
                            QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(e)
                            interactor.onPaymentError("Something went wrong!")
                        }
                    }
                }
                // The screen hears of the success before the in-progress flag is cleared.
                PaymentIntents.ONLINE_SUCCESS -> {
                    interactor.onPaymentSuccess()
                    isPaymentInProgress = false
                }
                else -> interactor.onPaymentError("Something went wrong!")
            }
            Activity.RESULT_CANCELED -> {
                // Cancelling always ends the payment; the message shows at most once per payment.
                interactor.onPaymentFailed()
                if (isPaymentInProgress) {
                    interactor.onPaymentError("Transaction Cancelled!")
                    isPaymentInProgress = false
                }
            }
            else -> {}
        }
    }

    fun isFragmentActive(fragment: Fragment): Boolean {
        val activity = fragment.activity
        // Active means an attached activity that is not finishing, a fragment that is not
        // detached, and a lifecycle of CREATED, STARTED or RESUMED; INITIALIZED and DESTROYED
        // fail.
        return activity != null && !activity.isFinishing && !fragment.isDetached && fragment.lifecycle.currentState.let { lifeCycleState ->
            lifeCycleState.isAtLeast(Lifecycle.State.CREATED)
        }
    }

    fun showPaymentInstrumentSheet(
        fragment: Fragment,
        paymentsData: PaymentsData
    ) {
        if (!isFragmentActive(fragment)) return
        // Only interactor screens can open the picker; without a client or an activity nothing is
        // launched.
        when (fragment) {
            is PaymentsInteractor -> {
                paymentsClient?.let { paymentsClient ->
                    val request = PaymentRequestUtils.buildPaymentMethodRequest(
                        fragment.getPaymentRatio(),
                        paymentInstrumentType = paymentsData.paymentInstrumentType
                    )
                    fragment.activity?.let { activity ->
                        val intent = paymentsClient.getSelectPaymentOptionsIntent(activity, request)
                        // Recorded before launch so that the chosen instrument is handled by the
                        // PAYMENT_INSTRUMENT_SHEET branch.
                        setActiveIntent(PaymentIntents.PAYMENT_INSTRUMENT_SHEET)
                        activityResultLauncher?.launch(intent)
                    }
                }
            }
        }
    }

    fun setActiveIntent(paymentIntent: PaymentIntents?) {
        // Each change, including back to null, is written through logError before it is stored.
        QuickDeliveryLib.quickDeliverySDKCallback.logError("activeIntentAction $paymentIntent")
        activeIntent = paymentIntent
    }

    fun launchRetryPayment(fragment: Fragment, viewModel: PaymentsHelperViewModel, request: RetryPaymentRequest) {
        if (!isFragmentActive(fragment)) return
        if (fragment is PaymentsInteractor) {
            // The retry request is built from the current default payment information, which may
            // be null; a null request, client or activity stops the retry with no message.
            PaymentRequestUtils.buildRetryPaymentMethodRequest(
                viewModel.paymentModel.value?.defaultPaymentInformation,
                fragment.getPaymentRatio(),
                request
            )?.let { retryRequest ->
                paymentsClient?.let { paymentsClient ->
                    fragment.activity?.let { activity ->
                        val intent = paymentsClient.getRetryPaymentIntent(activity, retryRequest)
                        // Recorded before launch so that the result reaches the RETRY branch.
                        setActiveIntent(PaymentIntents.RETRY)
                        activityResultLauncher?.launch(intent)
                    }
                }
            }
        }
    }

    fun processPayment(fragment: Fragment, paymentViewModel: PaymentsHelperViewModel, paymentsData: PaymentsData) {
        if (!isFragmentActive(fragment)) return
        if (fragment is PaymentsInteractor) {
            if (paymentsData.paymentType == "generic_payment") {
                paymentViewModel.paymentModel.value?.defaultPaymentInformation?.paymentInstrument?.let { paymentInstrument ->
                    val isPreAuthSuccessful = if (fragment.getPaymentRatio() <= 0f) true else checkEligibility(fragment, paymentViewModel)
                    val paymentData = HashMap<String, String>().apply {
                        put("entity_id", paymentsData.entityId)
                        put("entity_type", paymentsData.entityType)
                    }
                    // After a failed check nothing more happens here; a resolution screen launched
                    // by checkEligibility reports back through the result handler's
                    // ELIGIBILITY_CHECK branch.
                    if (isPreAuthSuccessful)
                        paymentViewModel.getGenericPaymentHashResponse(
                            instrument = paymentInstrument,
                            cartAmount = fragment.getPaymentRatio().toInt(),
                            extraCheckoutParams = paymentData
                        )
                }
            } else {
                paymentViewModel.paymentModel.value?.defaultPaymentInformation?.paymentInstrument?.let { paymentInstrument ->
                    val isPreAuthSuccessful = if (fragment.getPaymentRatio() <= 0f) true else checkEligibility(fragment, paymentViewModel)
                    val paymentData = HashMap<String, String>().apply {
                        put("entity_id", paymentsData.entityId)
                        put("entity_type", paymentsData.entityType)
                    }
                    if (isPreAuthSuccessful)
                        // The standard request uses the entity id as the cart id and the amount as
                        // text, e.g. 249.9f as "249.9".
                        paymentViewModel.getPaymentHashResponse(
                            instrument = paymentInstrument,
                            cartId = paymentsData.entityId,
                            cartAmount = fragment.getPaymentRatio().toString(),
                            extraCheckoutParams = paymentData
                        )
                }
            }
        }
    }

    // Pays with the default instrument when one is available, otherwise opens the instrument picker.
    fun handlePayment(fragment: Fragment, paymentViewModel: PaymentsHelperViewModel, paymentsData: PaymentsData) {
        // Generic payments skip the confirmation sheet: any default information goes straight to
        // processPayment, whether or not it is selected.
        if (paymentsData.paymentType == "generic_payment") {
            paymentViewModel.paymentModel.value?.run {
                defaultPaymentInformation?.let {
                    return processPayment(fragment, paymentViewModel, paymentsData)
                }
            }
        } else {
            paymentViewModel.paymentModel.value?.defaultPaymentInformation?.run {
                // A selected default with an instrument shows the confirmation sheet, a selected
                // default without one falls through to the picker, and an unselected default goes
                // to processPayment.
                if (isSelected) {
                    paymentInstrument?.let { paymentInstrument ->
                        if (isFragmentActive(fragment)) {
                            with(fragment) {
                                if (this is PaymentsInteractor) {
                                    val orderCancelBottomSheetFragment = OrderCancelBottomSheetFragment()
                                    val bundle = Bundle()
                                    // The sheet's title comes from a string resource and its image
                                    // text data from the screen, empty when the screen returns
                                    // null.
                                    val orderCancelBottomSheetData = OrderCancelBottomSheetData(
                                        ResourceHelper.getString(R.string.qd_place_order_text),
                                        3100,
                                        "Cancel",
                                        this.getImageTextData().orEmpty()
                                    )
                                    bundle.apply {
                                        putSerializable("model", orderCancelBottomSheetData)
                                        putSerializable("sheetData", paymentInstrument)
                                    }
                                    orderCancelBottomSheetFragment.arguments = bundle
                                    // The listener gets the same fragment, view model and data, so
                                    // confirming leads to processPayment and dismissing restarts
                                    // the default-method request.
                                    orderCancelBottomSheetFragment.listener =
                                        PaymentCancelListener(fragment, paymentViewModel, paymentsData)
                                    activity?.supportFragmentManager?.let {
                                        orderCancelBottomSheetFragment.show(it, "")
                                    }
                                }
                            }
                        }
                        // This return runs even when the screen is inactive or the sheet could not
                        // be shown, so no picker opens in that case either.
                        return
                    }
                } else {
                    return processPayment(fragment, paymentViewModel, paymentsData)
                }
            }
        }
        // Reached when there is no payment model or default information, or when a selected
        // standard default has no instrument.
        showPaymentInstrumentSheet(fragment, paymentsData)
    }
}
