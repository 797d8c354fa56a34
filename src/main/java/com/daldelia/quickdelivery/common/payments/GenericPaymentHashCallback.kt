/*
 * Runs when a payment hash payload arrives for a fragment and starts the payment on the shared
 * client held by PaymentsHelper. It stops early if the fragment is inactive or isn't a
 * PaymentsInteractor. If the payload asks to skip the client, it reports success at once.
 * Otherwise the payload version picks the flow: version 1 gives the order-payment call a start
 * callback, and version 2 gives it a completion listener. That listener sets and clears
 * PaymentsHelper.isPaymentInProgress and routes pending results to the shared result launcher. Any
 * other version does nothing.
 */
package com.daldelia.quickdelivery.common.payments

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.daldelia.quickdelivery.common.payments.interactors.PaymentsInteractor
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.ui.base.payments.models.GenericPaymentActionPayload
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentIntents
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import kotlinx.coroutines.launch
import payments.zomato.commons.paymentkitutils.PaymentAction
import payments.zomato.commons.paymentkitutils.PaymentCompletionListener
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest

/**
 * Used as a plain function value, so it can be passed wherever a (GenericPaymentActionPayload) ->
 * Unit is expected.
 */
class GenericPaymentHashCallback(
    private val fragment: Fragment,
    private val paymentViewModel: PaymentsHelperViewModel,
) : Function1<GenericPaymentActionPayload, Unit> {

    override fun invoke(it: GenericPaymentActionPayload) {
        if (!PaymentsHelper.isFragmentActive(fragment)) return

        // The fragment itself must implement PaymentsInteractor, since it supplies the amount and
        // receives the outcome; a fragment that doesn't is silently ignored.
        val interactor = fragment as? PaymentsInteractor ?: return

        // Handle skip payment client request
        if (it.skipPaymentClientRequest == true) {
            interactor.onPaymentSuccess()
            return
        }

        // Proceed only if payments client is initialized
        val paymentsFunctions = PaymentsHelper.paymentsClient ?: return

        val paymentHash = it.paymentHash
        when (it.version) {
            1 -> {
                // Without an attached activity there is no context to launch the payment from, so
                // nothing starts.
                val activity = fragment.activity ?: return
                // The pre-order amount is the interactor's payment ratio turned into text with
                // toString, and the order id is stringified the same way, e.g. an id of 42 is sent
                // as "42".
                paymentsFunctions.startOrderPayment(
                    context = activity,
                    paymentInstrument = it.instrument,
                    preOrderRequest =
                        PaymentRequestUtils.buildPreOrderPaymentRequest(amount = interactor.getPaymentRatio().toString()),
                    postOrderRequest =
                        PostOrderPaymentRequest(
                            orderId = it.orderId.toString(),
                            paymentsHash = paymentHash
                        ),
                    paymentStartCallback = FragmentPaymentCallback(fragment),
                    eligibilityInfo = it.extraParam
                )
            }
            2 -> {
                val activity = fragment.activity ?: return

                // Success and failure both finish the flow, a pending payment hands its
                // intent to the result launcher and a retry request is relaunched.
                val paymentCompletionListener = object : PaymentCompletionListener {
                    // Re-checked on every callback because the result can arrive after the
                    // fragment has left its active state.
                    override fun onPaymentAction(completeInfo: PaymentAction) {
                        // Check if fragment is still active
                        if (!PaymentsHelper.isFragmentActive(fragment)) return
                        val fragmentCreationCallback = fragment as? PaymentsInteractor ?: return

                        when (completeInfo) {
                            is PaymentAction.PaymentSuccess,
                            is PaymentAction.PaymentFailure -> {
                                // Handle successful or failed payment
                                fragmentCreationCallback.onPaymentSuccess()
                                // Clears the flag that onStart set, so the shared state shows this
                                // flow as finished.
                                PaymentsHelper.isPaymentInProgress = false
                            }
                            is PaymentAction.PaymentPending -> {
                                // Set active intent as pending
                                PaymentsHelper.setActiveIntent(PaymentIntents.PENDING)
                                // If no launcher is registered the pending intent is dropped,
                                // though the active intent has already been marked pending.
                                PaymentsHelper.activityResultLauncher?.launch(completeInfo.intent)
                            }
                            is PaymentAction.RetryRequired -> {
                                // The retry runs in the view's lifecycle scope, so it is cancelled
                                // with the view, and the flag is cleared only after
                                // launchRetryPayment returns.
                                fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    PaymentsHelper.launchRetryPayment(
                                        fragment,
                                        paymentViewModel,
                                        completeInfo.request
                                    )
                                    PaymentsHelper.isPaymentInProgress = false
                                }
                            }
                        }
                    }

                    // Sets the shared flag before notifying the interactor, so onPaymentStarted
                    // already sees the payment as in progress.
                    override fun onStart() {
                        // Check if fragment is still active
                        if (PaymentsHelper.isFragmentActive(fragment)) {
                            val fragmentCreationCallback = fragment as? PaymentsInteractor ?: return
                            PaymentsHelper.isPaymentInProgress = true
                            fragmentCreationCallback.onPaymentStarted()
                        }
                    }
                }
                val paymentShortcodeArguments: HashMap<String, String>? = it.extraParam

                // The payment ratio is read twice here: once as a string for the pre-order amount
                // and once as is for the method request.
                paymentsFunctions.startPaymentWithMethod(
                    context = activity,
                    paymentInstrument = it.instrument,
                    preOrderRequest =
                        PaymentRequestUtils.buildPreOrderPaymentRequest(
                            amount = interactor.getPaymentRatio().toString()
                        ),
                    postOrderRequest =
                        PostOrderPaymentRequest(
                            orderId = it.orderId.toString(),
                            paymentsHash = paymentHash
                        ),
                    paymentCompletionListener = paymentCompletionListener,
                    eligibilityInfo = paymentShortcodeArguments,
                    paymentMethodRequest = PaymentRequestUtils.buildPaymentMethodRequest(interactor.getPaymentRatio())
                )
            }
        }
    }
}
