/*
 * Drives a cart checkout through an external payment client. It picks a default or user-chosen
 * payment instrument, can run an eligibility check, and asks the cart view model for a payment
 * hash; when paymentTransactionHash emits, it starts the client's payment. Control moves through
 * two LiveData observers on cartViewModel and through client screens opened with
 * paymentResultLauncher. Before each launch, setActiveIntent records which screen was opened, and
 * onPaymentResult uses that value to route the returned ActivityResult. awaitingPaymentResult is
 * shared with RetryPaymentCompletionListener, so a cancelled result shows a cancel message only
 * while a payment is awaited.
 */
package com.daldelia.quickdelivery.ui.base.payments.views

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ErrorEvent
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.base.payments.PaymentViewModel
import com.daldelia.quickdelivery.ui.base.payments.models.PostFetchDefaultAction
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentIntents
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.daldelia.quickdelivery.ui.screens.cart.CartViewModel
import com.daldelia.quickdelivery.ui.screens.cart.models.CartImageTextData
import com.daldelia.quickdelivery.ui.screens.cart.models.OrderCancelBottomSheetData
import com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.library.zomato.ordering.utils.AppUtils
import com.zomato.commons.helpers.ResourceHelper
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.PaymentSdkActionResult

abstract class PaymentFragment<T : ViewBinding, VM> : BasePaymentFragment<T, VM>() {
    /**
     * Final, so every subclass hands the base class its cartViewModel, whatever VM is.
     */
    final override fun getViewModel(): PaymentViewModel<*> = cartViewModel

    /**
     * Listener for the sheet opened by showOrderCancelSheet. Dismissing it tracks an event and
     * ends the flow, and confirming it moves on to the eligibility check.
     */
    val orderCancelCallback =
            object : OrderCancelBottomSheetFragment.OrderCancelListener {
                override fun onDismissed() {
                    val map = hashMapOf<String, Any?>()
                    map["event_name"] = "Cancel Before Checkout Clicked"
                    map["payable_amount"] = cartViewModel.cartAmount
                    // Tracking errors are logged and swallowed, so finishPaymentFlow and
                    // payWithInstrument below still run. The cast assumes event_name holds the
                    // String set above.
                    try {
                        val eventName = map["event_name"]
                        if (eventName != null) {
                            AnalyticsManager.track(ErrorEvent(eventName as String, map))
                        }
                    } catch (e: Exception) {
                        CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
                    }
                    finishPaymentFlow()
                    return payWithInstrument(this@PaymentFragment)
                }

                override fun onConfirmed() {
                    // startEligibilityCheck uses requireActivity and the launcher, so it runs only
                    // while isAttachedAndResumed holds; otherwise confirming does nothing.
                    if (isAttachedAndResumed()) {
                        startEligibilityCheck()
                    }
                }
            }

    abstract val cartViewModel: CartViewModel

    abstract fun onPaymentFlowStarted()
    abstract fun onPaymentComplete()
    abstract fun finishPaymentFlow()
    abstract fun showMessage(message: String?)

    abstract val cartImageTextData: List<CartImageTextData>

    /**
     * Set true by RetryPaymentCompletionListener.onStart and cleared on its final actions.
     * onPaymentResult reads it on RESULT_CANCELED, so the cancel message appears at most once per
     * awaited payment.
     */
    var awaitingPaymentResult: Boolean = false
    /**
     * Records which client screen paymentResultLauncher last opened. onPaymentResult routes
     * RESULT_OK by it, so it must be set through setActiveIntent before each launch. A null value
     * falls into the generic error branch.
     */
    var activeIntentAction: PaymentIntents? = null

    companion object {
        const val NO_OP_FLAG = 0
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Both observers are tied to viewLifecycleOwner. A payload flagged
        // skipPaymentClientRequest completes at once. Otherwise its version picks the client entry
        // point, and with no paymentClient nothing happens.
        cartViewModel.paymentTransactionHash.observe(viewLifecycleOwner) { paymentActionPayload ->
            if (paymentActionPayload.skipPaymentClientRequest == true) {
                onPaymentComplete()
            } else {
                paymentClient?.let { client ->
                    val amount = PaymentRequestUtils.formatAmount(cartViewModel.cartAmount)
                    val paymentHash = paymentActionPayload.paymentHash
                    when (paymentActionPayload.version) {
                        // Version 1 reports through PaymentResultListener. Version 2 uses
                        // RetryPaymentCompletionListener, which can open pending and retry
                        // screens. Any other version is ignored.
                        1 ->
                                client.startOrderPayment(
                                        requireActivity(),
                                        paymentActionPayload.instrument,
                                        PaymentRequestUtils.buildPreOrderPaymentRequest(amount),
                                        PaymentRequestUtils.buildPostOrderPaymentRequest(paymentHash),
                                        PaymentResultListener(this),
                                        paymentActionPayload.extraParam
                                )
                        2 ->
                                client.startPaymentWithMethod(
                                        requireActivity(),
                                        paymentActionPayload.instrument,
                                        PaymentRequestUtils.buildPreOrderPaymentRequest(amount),
                                        PaymentRequestUtils.buildPostOrderPaymentRequest(paymentHash),
                                        RetryPaymentCompletionListener(this),
                                        paymentActionPayload.extraParam,
                                        PaymentRequestUtils.buildPaymentMethodRequest(cartViewModel.cartAmount)
                                )
                        else -> {}
                    }
                }
            }
        }
        // Reacts to the action chosen after the default payment information is fetched. START_TXN
        // goes through the cancel sheet. SKIP_ELIGIBILITY_CHECK_AND_START_TXN asks for the hash
        // with the stored instrument. END_TXN closes the flow. Null or other actions do nothing.
        cartViewModel.selectedDefaultPaymentInformation.observe(viewLifecycleOwner) {
            when (it?.action) {
                PostFetchDefaultAction.START_TXN -> {
                    showOrderCancelSheet()
                }
                PostFetchDefaultAction.SKIP_ELIGIBILITY_CHECK_AND_START_TXN -> {
                    // The inner it shadows the outer one and is the instrument; with no instrument
                    // nothing is requested.
                    it?.defaultPaymentInformation?.paymentInstrument?.let {
                        cartViewModel.getPaymentHashResponse(it)
                    }
                }
                PostFetchDefaultAction.END_TXN -> {
                    finishPaymentFlow()
                }
                else -> {}
            }
        }
    }

    /**
     * Chooses the next step from the stored default information. With none, or eligible without an
     * instrument, the instrument picker opens. When not eligible, startEligibilityCheck runs. When
     * eligible with an instrument, the cancel sheet opens and its listener continues the flow.
     */
    fun showOrderCancelSheet() {
        val defaultPaymentInformation =
            cartViewModel.selectedDefaultPaymentInformation.value?.defaultPaymentInformation

        if (defaultPaymentInformation != null) {
            if (!defaultPaymentInformation.isEligible) {
                startEligibilityCheck()
            } else {
                val paymentInstrument = defaultPaymentInformation.paymentInstrument
                if (paymentInstrument != null) {
                    val bundle =
                        Bundle().apply {
                            // The sheet reads its display model under model and the instrument
                            // under sheetData, so both must be Serializable.
                            putSerializable(
                                "model",
                                OrderCancelBottomSheetData(
                                    ResourceHelper.getString(R.string.qd_place_order_text),
                                    3100L,
                                    "Cancel",
                                    cartImageTextData
                                )
                            )
                            putSerializable(
                                "sheetData",
                                paymentInstrument
                            )
                        }
                    OrderCancelBottomSheetFragment()
                        .also { it.arguments = bundle }
                        .also { it.listener = orderCancelCallback }
                        .also {
                            // With no host activity the sheet is built but never shown, and
                            // nothing further happens.
                            activity?.supportFragmentManager?.let { fragmentManager: FragmentManager
                                ->
                                it.show(fragmentManager, "")
                            }
                        }
                } else {
                    launchPaymentInstrumentSheet()
                }
            }
        } else {
            launchPaymentInstrumentSheet()
        }
    }

    /**
     * Receives every result from paymentResultLauncher. RESULT_OK is routed by activeIntentAction,
     * RESULT_CANCELED ends the flow, and other result codes are ignored.
     */
    final override fun onPaymentResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                when (activeIntentAction) {
                    // A pending payment screen returned. Success and failure both complete the
                    // flow. Retry builds a retry request from the stored default information, the
                    // cart amount and the SDK's request; if the builder returns null, no retry is
                    // launched.
                    PaymentIntents.PENDING -> {
                        paymentClient?.let { client ->
                            result.data?.let { intent ->
                                when (val paymentResultResponse = client.getPaymentResult(intent)) {
                                    is PaymentSdkActionResult.Success, is PaymentSdkActionResult.Failure -> {
                                        onPaymentComplete()
                                    }
                                    is PaymentSdkActionResult.Retry -> {
                                        // launchWhenStarted holds the retry launch until the
                                        // fragment is at least started, because requireActivity
                                        // and the launcher are used inside.
                                        AppUtils.getLifecycleScope(this).launchWhenStarted {
                                            val defaultPaymentMethodInfo =
                                                cartViewModel.selectedDefaultPaymentInformation.value?.defaultPaymentInformation
                                            val cartAmount = cartViewModel.cartAmount
                                            PaymentRequestUtils.buildRetryPaymentMethodRequest(
                                                    defaultPaymentMethodInfo,
                                                    cartAmount,
                                                    paymentResultResponse.request
                                            )?.let {
                                                paymentClient?.let { client1 ->
                                                    val retryPaymentIntent =
                                                        client1.getRetryPaymentIntent(
                                                                requireActivity(),
                                                                it
                                                        )
                                                    // Set before launching, so the retry screen's result
                                                    // reaches the RETRY branch.
                                                    setActiveIntent(PaymentIntents.RETRY)
                                                    paymentResultLauncher.launch(
                                                            retryPaymentIntent
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                    // The user picked an instrument in the picker. It is stored as the fallback
                    // before paying with it.
                    PaymentIntents.PAYMENT_INSTRUMENT_SHEET -> {
                        paymentClient?.let { client ->
                            result.data?.let { intent ->
                                val paymentInstrument = client.getPaymentInstrument(intent)
                                cartViewModel.setFallbackPaymentInformation(paymentInstrument)
                                payWithInstrument(this, paymentInstrument)
                            }
                        }
                    }
                    // With a data intent, the default instrument and the client's eligibility info
                    // go to getPaymentHashResponse; that info is null when there is no client.
                    // Without a default instrument, the picker opens. With no data intent,
                    // payWithInstrument runs with SKIP_ELIGIBILITY_CHECK_AND_START_TXN.
                    PaymentIntents.ELIGIBILITY_CHECK -> {
                        result.data?.let { intent ->
                            cartViewModel.selectedDefaultPaymentInformation.value?.defaultPaymentInformation?.paymentInstrument
                                ?.let { defaultPaymentMethod ->
                                    cartViewModel.getPaymentHashResponse(
                                        defaultPaymentMethod,
                                        paymentClient?.getEligibilityInfo(intent)
                                    )
                                }
                                    ?: launchPaymentInstrumentSheet()
                        }
                            ?: payWithInstrument(
                                this,
                                postAction = PostFetchDefaultAction.SKIP_ELIGIBILITY_CHECK_AND_START_TXN
                            )
                    }
                    // The retry screen returned an instrument. It becomes the fallback and is paid
                    // with END_TXN as the post action.
                    PaymentIntents.RETRY -> {
                        paymentClient?.let { client ->
                            result.data?.let { intent ->
                                try {
                                    val paymentInstrument = client.getPaymentInstrument(intent)
                                    cartViewModel.setFallbackPaymentInformation(
                                        paymentInstrument
                                    )
                                    payWithInstrument(
                                        this,
                                        paymentInstrument,
                                        postAction = PostFetchDefaultAction.END_TXN
                                    )
                                } catch (e: Exception) {
                                    // Finding any of these extras only adds a logError line. On
                                    // every failure the exception is logged and the generic
                                    // message is shown.
                                    if ((intent.extras?.containsKey("saved_card") == true) ||
                                        (intent.extras?.containsKey(
                                            "saved_bank"
                                        ) == true) ||
                                        (intent.extras?.containsKey(
                                            "bank_transfer"
                                        ) == true) ||
                                        (intent.extras?.containsKey(
                                            "linked_wallet"
                                        ) == true) ||
                                        (intent.extras?.containsKey("upi_data") ==
                                            true) ||
                                        (intent.extras?.containsKey(
                                            "upi_collect"
                                        ) ==
                                            true) ||
                                        (intent.extras?.containsKey(
                                            "generic_payment_method"
                                        ) ==
                                            true) ||
                                        (intent.extras?.containsKey(
                                            "saved_pay_on_delivery"
                                        ) == true)
                                    ) {
                                        QuickDeliveryLib.quickDeliverySDKCallback.logError("No key present")
                                    }
                                    QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(e)
                                    showMessage("Something went wrong!")
                                }
                            }
                        }
                    }
                    PaymentIntents.ONLINE_SUCCESS -> {
                        onPaymentComplete()
                    }

                    else -> {
                        // Covers a null activeIntentAction as well as any value without a branch
                        // here.
                        showMessage("Something went wrong!")
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                finishPaymentFlow()
                // finishPaymentFlow always runs. The message shows only if a payment was awaited,
                // and the reset keeps a second cancel silent.
                if (awaitingPaymentResult) {
                    showMessage("Transaction Cancelled!")
                    awaitingPaymentResult = false
                }
            }
        }
    }

    /**
     * Opens the client's payment-option picker with the cart amount and any additional params. The
     * intent is tagged PAYMENT_INSTRUMENT_SHEET before launch. Without a paymentClient nothing
     * opens.
     */
    fun launchPaymentInstrumentSheet() {
        paymentClient?.let { client ->
            val paymentMethodRequest =
                    PaymentRequestUtils.buildPaymentMethodRequest(
                    cartViewModel.cartAmount,
                    cartViewModel.paymentOptionsDetails?.getAdditionalParams()
            )
            client.getSelectPaymentOptionsIntent(
                            requireActivity(),
                            paymentMethodRequest
                    )
                    .also { setActiveIntent(PaymentIntents.PAYMENT_INSTRUMENT_SHEET) }
                    .let { paymentResultLauncher.launch(it) }
        }
    }

    /**
     * Each change is logged through logError before it is stored.
     */
    fun setActiveIntent(intents: PaymentIntents) {
        QuickDeliveryLib.quickDeliverySDKCallback.logError("activeIntentAction $intents")
        activeIntentAction = intents
    }

    /**
     * Requests the payment hash for the default instrument when the cart amount is zero or less,
     * or when launchPreOrderPayment succeeds. On failure with a payload, it shows the payload
     * message and launches its intent tagged ELIGIBILITY_CHECK, whose result returns through
     * onPaymentResult. With no default instrument or no client, nothing happens.
     */
    fun startEligibilityCheck() {
        val paymentInstrument =
            cartViewModel.selectedDefaultPaymentInformation.value?.defaultPaymentInformation?.paymentInstrument
        paymentInstrument?.let { defaultPaymentMethod: PaymentInstrument ->
            // Nothing payable: the eligibility check is skipped.
            if (cartViewModel.cartAmount <= 0f ||
                    paymentClient?.let {
                            // The amount is the float's toString, so 150.5f is sent as 150.5.
                            val amount = cartViewModel.cartAmount.toString()
                            // Read again inside the lambda. If it is gone, the lambda yields false
                            // and no hash is requested.
                            val selectedInstrument =
                                cartViewModel
                                        .selectedDefaultPaymentInformation
                                        .value
                                        ?.defaultPaymentInformation
                                        ?.paymentInstrument
                                        ?: return@let false
                            val result =
                                it.launchPreOrderPayment(
                                        requireActivity(),
                                        selectedInstrument,
                                        PaymentRequestUtils.buildPreOrderPaymentRequest(amount)
                                )
                            if (result.isSuccess) {
                                return@let true
                            } else {
                                result.payload.let { payload ->
                                    if (payload != null) {
                                        showMessage(payload.message)
                                        setActiveIntent(PaymentIntents.ELIGIBILITY_CHECK)
                                        paymentResultLauncher.launch(payload.intent)
                                    }
                                }
                            }
                            // A failed check never requests the hash here. The flow resumes from
                            // the ELIGIBILITY_CHECK result, or stops if there was no payload.
                            return@let false
                        }
                            ?: false
            ) {
                cartViewModel.getPaymentHashResponse(defaultPaymentMethod)
            }
        }
    }
}
