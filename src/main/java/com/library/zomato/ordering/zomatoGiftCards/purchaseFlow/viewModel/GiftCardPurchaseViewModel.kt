package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.interactions.TitleInteraction
import payments.zomato.paymentkit.basePaymentHelper.CartButtonNetworkData
import payments.zomato.paymentkit.basePaymentHelper.PaymentLiveDataProvider

/**
 * Screen-facing view model. It merges payment LiveData, the purchase streams above and title
 * interactions.
 */
interface GiftCardPurchaseViewModel : PaymentLiveDataProvider, GiftCardPurchaseLiveData,
    TitleInteraction {
    /** The message above the checkout button. */
    val checkoutLiveData: MutableLiveData<String>

    /** The checkout button when its action is a deeplink; the screen runs that action. */
    val toastLiveData: MutableLiveData<CartButtonNetworkData>

    val actionData: SingleEventLiveData<ActionItemData?>?

    fun onChangePaymentClicked()

    fun onCheckoutClicked()

    fun loadCart()

    /** Called by the screen when the retry (error) overlay is shown. */
    fun onRetryOverlayShown()

    /**
     * A null request is accepted.
     */
    fun applyCartRequest(request: GiftCartRequestData?)

    /**
     * Takes the request code, result code and Intent from a finished launch.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
