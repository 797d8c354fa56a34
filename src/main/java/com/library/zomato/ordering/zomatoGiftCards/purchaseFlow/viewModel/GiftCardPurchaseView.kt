/*
 * Extends the payment kit's PaymentHelperActions and PaymentLiveDataProvider with what the
 * gift-card purchase screen adds. This covers placing an order, showing messages, exposing cart
 * button and action streams, reading the selected payment instrument and receiving a
 * CoroutineScope.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderRequestData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperActions
import payments.zomato.paymentkit.basePaymentHelper.PaymentLiveDataProvider

interface GiftCardPurchaseView : PaymentHelperActions, PaymentLiveDataProvider {
    val cartButtonDataLD: LiveData<GenericCartButton.CartButtonData>

    fun placeOrder(data: GiftPlaceOrderRequestData?)

    fun getActionData(): SingleEventLiveData<ActionItemData?>?

    fun showMessage(message: String?)

    fun setCoroutineScope(scope: CoroutineScope?)

    /**
     * Overrides an orderId member declared in one of the extended payment-kit interfaces.
     */
    override val orderId: String?

    fun getVoidResult(): SingleEventLiveData<Void?>

    fun getSelectedPaymentInstrument(): PaymentInstrument?

    /**
     * The next payment step as a tracking value (for example "place_order").
     */
    val paymentMethodTypeForTracking: String?

}
