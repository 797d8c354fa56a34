/*
 * Defines what the cart screen observes on its view model and what it calls on it. Lasting state,
 * such as the list items, toolbar, cart button and overlay, is held in LiveData. One-shot events
 * such as row updates, alerts, actions, toasts, navigation and close use SingleEventLiveData. User
 * actions come in through the listed functions, and payment and location callbacks arrive through
 * the two inherited interfaces.
 */
package com.application.zomato.zomatoPayV2.cartPage.domain

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ZPayData
import com.application.zomato.zomatoPay.common.FirstTimeVisitData
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2ToolbarData
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet.ZomatoPayV2CapsuleData
import com.library.zomato.ordering.location.LocationUpdateListener
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.basePaymentHelper.PaymentLiveDataProvider
import java.text.DecimalFormat

interface ZomatoPayV2CartViewContract : PaymentLiveDataProvider, LocationUpdateListener {

    /**
     * Carries (index, item) pairs, the same shape that filterCartItems returns.
     */
    val rvItemsUpdates: SingleEventLiveData<List<Pair<Int, UniversalRvData>>>
    /**
     * The full current list of rows, read-only to observers.
     */
    val rvItemsLD: LiveData<List<UniversalRvData>>
    val toolbarData: MutableLiveData<ZomatoPayV2ToolbarData>
    val startPlaceOrderProgress: SingleEventLiveData<DineActionProgressData>
    val alertActionData: SingleEventLiveData<AlertActionData>
    val primaryAction: SingleEventLiveData<ActionItemData>
    val cartButtonDataLD: LiveData<GenericCartButton.CartButtonData>
    val isPaymentPending: Boolean
    /**
     * Its value type is nullable ZTextData, the only nullable payload type among these streams.
     */
    val paymentInProgressLD: MediatorLiveData<ZTextData?>
    /**
     * Pairs the chosen payment data, which may be null, with a string that is never null.
     */
    val selectedPaymentData: SingleEventLiveData<Pair<ZPayData?, String>>

    // Page status events
    val startActivityForResult: SingleEventLiveData<Pair<Intent, Int>>
    val startPaymentBundle: SingleEventLiveData<Bundle>
    val nitroOverlayLD: MutableLiveData<NitroOverlayData>
    val hideKeyboardLD: SingleEventLiveData<Int>
    val showToastLD: SingleEventLiveData<String>
    val firstTimeVisitLD: SingleEventLiveData<FirstTimeVisitData>
    /**
     * Typed Void because the event has no payload; only its arrival matters.
     */
    val closeEvent: SingleEventLiveData<Void>
    fun isCheckoutEnabled(): Boolean
    val isFirstTimeUserLD: Boolean
    fun isCartRefreshing(): Boolean
    fun onCapsuleSectionViewed()
    fun onCapsuleSelected(id: String?, data: ZomatoPayV2CapsuleData?)
    fun onFirstTimeVisitFeedback(state: String?, showToast: Boolean)
    val isLoading: Boolean
    val isPaymentInProgress: Boolean
    val secondaryAction: SingleEventLiveData<ActionItemData>

    fun onChangePaymentClicked()

    //Users actions
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    /**
     * Payment lifecycle calls sit alongside the inherited payment LiveData, which the screen
     * observes separately.
     */
    fun onPaymentComplete()
    fun retryPayment()
    fun refreshCart()
    fun loadCart()
    fun setItemLoading(itemId: String?, newValue: Boolean)
    fun clearPaymentState()
    fun onCheckoutClicked()
    fun handlePlaceOrderAction()

    /**
     * All three parameters default to null, so callers pass only the action or key they have.
     */
    fun handleClickAction(primaryActionData: ActionItemData? = null, secondaryAction: ActionItemData? = null, actionKey: String? = null)
    /**
     * Takes the DecimalFormat from the caller, so the number format used is the caller's choice
     * rather than one held by the view model.
     */
    fun getFormattedPrice(price: Int, amountFormatter: DecimalFormat): PriceFormatter
}
