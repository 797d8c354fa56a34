/*
 * Handles the place-order stage of the pay-bill fragment, with kind choosing the branch. Kind 0
 * reacts to the place-order response, kind 1 replaces the adapter's items, and any other kind
 * updates the cart button with payment data. A success or pending response stores a post-order
 * request in state and launches the pre-order payment through the view model's payment helper. It
 * then either processes the payment or hands an intent or a message to the view model's LiveData.
 * A failed response posts its message and any next action.
 */
package com.zomato.library.editiontsp.paybill

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.editiontsp.misc.error.EditionErrorCodes
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlin.Pair
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest

class PlaceOrderObserver(private val fragment: EditionPayBillFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val t = value as EditionPayBillPlaceOrderResponse?
                val context = if (fragment.isAdded) fragment else null
                val activity = context?.activity
                // A null response or a missing, finishing or destroyed activity ends handling,
                // since the payment launch needs a live activity.
                if (t != null && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val vm = fragment.viewModel
                    when (t.status) {
                        "success", "pending" -> {
                            val orderID = t.orderID
                            // The order id and the payment hash are both needed for the post-order
                            // request; each one that is missing shows its own logged error overlay
                            // and returns.
                            if (orderID == null) {
                                vm.showErrorOverlay(EditionErrorCodes.logErrorCode(EditionErrorCodes.AMANDINE))
                                return
                            }
                            val paymentHash = t.paymentHash
                            if (paymentHash == null) {
                                vm.showErrorOverlay(EditionErrorCodes.logErrorCode(EditionErrorCodes.CHEESECAKE))
                                return
                            }
                            val postPaymentRequest = PostOrderPaymentRequest(orderId = orderID, paymentsHash = paymentHash)
                            // Stored in state so the processPayment call below can read it back
                            // together with the pre-order request and instrument.
                            vm.state.paymentParams.postOrderRequest = postPaymentRequest
                            val preRequest = vm.state.paymentParams.preOrderRequest
                            val paymentInstrument = vm.state.paymentParams.paymentInstrument
                            // Without a pre-order request or instrument, nothing is launched and
                            // no message is posted.
                            if (preRequest != null && paymentInstrument != null) {
                                val launchResult = vm.paymentHelper?.launchPreOrderPayment(activity, paymentInstrument, preRequest)
                                // A null payment helper gives a null result, which takes the else
                                // branch and ends by posting the proceed-for-payment message.
                                if (launchResult?.isSuccess == true) {
                                    // Re-reads all three params from state after the launch and
                                    // processes the payment only if every one is set.
                                    val pi = vm.state.paymentParams.paymentInstrument
                                    val preOrder = vm.state.paymentParams.preOrderRequest
                                    val postOrder = vm.state.paymentParams.postOrderRequest
                                    if (pi != null && preOrder != null && postOrder != null) {
                                        vm.processPayment(activity, pi, preOrder, postOrder)
                                    }
                                } else {
                                    // The payment kit needs an extra step, started from the fragment for a result
                                    val intent = launchResult?.payload?.intent
                                    if (intent != null) {
                                        // Posted as a Pair of the intent and request code 901, so
                                        // an observer can start the activity for a result.
                                        vm.intentLiveData.postValue(Pair(intent, 901))
                                    } else {
                                        vm.messageLiveData.postValue(ResourceHelper.getString(R.string.proceed_for_payment))
                                    }
                                }
                            }
                        }
                        "failed" -> {
                            vm.messageLiveData.postValue(t.message)
                            t.nextActionItemData?.let { nextActionData -> vm.actionItemLiveData.postValue(nextActionData) }
                        }
                    }
                }
            }
            1 -> {
                val t = value as List<*>?
                if (t != null) {
                    // Clearing first makes the new list replace the shown items. Elements that are
                    // not UniversalRvData are dropped, and a null list leaves the adapter
                    // unchanged.
                    fragment.adapter.clearItems()
                    BaseItemAdapter.appendAll(fragment.adapter, t.filterIsInstance<UniversalRvData>())
                }
            }
            else -> {
                val t = value as GenericCartButton.PaymentData?
                if (t != null) {
                    val cartData = GenericCartButton.CartButtonData()
                    // Enabled for any amount other than exactly 0, including null.
                    cartData.checkoutCardEnabled = fragment.viewModel.state.amount != 0F
                    cartData.paymentData = t
                    fragment.cartButton?.setCartButtonData(cartData)
                }
            }
        }
    }
}
