package com.application.zomato.zomatoPayV3

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.location.LocationUpdateListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import payments.zomato.paymentkit.basePaymentHelper.PaymentLiveDataProvider

// ─── Contract ─────────────────────────────────────────────────────────────────

interface ZomatoPayV3CartViewModel : PaymentLiveDataProvider, LocationUpdateListener {

    // ── Live Data Streams ─────────────────────────────────────────────────────

    fun getTitleLD(): MutableLiveData<*>
    /**
     * This returns plain data rather than a stream, so callers get a snapshot.
     */
    fun getRibbonData(): ZomatoPayV3CartPageResponse.RibbonData?

    fun getCartLD(): MediatorLiveData<*>
    fun getHeaderLD(): MediatorLiveData<*>
    /**
     * PlaceOrderParamsCallback posts null here before it merges params and refreshes the cart.
     */
    fun getPlaceOrderInProgressLD(): MediatorLiveData<*>
    /**
     * The Boolean travels with each item list, so both always arrive together.
     */
    fun getRvItemsLD(): LiveData<Pair<List<UniversalRvData>, Boolean>>

    fun getShowLoader(): SingleEventLiveData<Boolean>
    fun getOverlayLD(): SingleEventLiveData<NitroOverlayData>

    fun getStartPlaceOrderProgress(): SingleEventLiveData<DineActionProgressData>

    /**
     * Void streams only signal that the event happened and carry no payload.
     */
    fun getFinishLD(): SingleEventLiveData<Void>
    fun getDismissLD(): SingleEventLiveData<Void>

    fun getShowToastLD(): SingleEventLiveData<String>
    fun getHideKeyboardLD(): SingleEventLiveData<Int>
    fun getDialogLD(): SingleEventLiveData<ActionItemData>
    fun getActionLD(): SingleEventLiveData<ActionItemData>
    fun getResultBundleLD(): SingleEventLiveData<Bundle>
    fun getRefreshLD(): SingleEventLiveData<Boolean>
    fun getSnippetTypesLD(): SingleEventLiveData<Set<String>>
    fun getCartNextActionLD(): SingleEventLiveData<CartNextActionData>

    // Bottom bar
    fun getBottomButtonLD(): LiveData<ButtonData>
    /**
     * Nullable getter beside the stream, for reading the current button without observing it.
     */
    fun getBottomButtonData(): ButtonData?
    fun getHideBottomLD(): SingleEventLiveData<Boolean>

    /**
     * Star-projected types mean callers can read values only as Any?.
     */
    fun getPaymentLD(): MutableLiveData<*>
    fun getAddressLD(): MutableLiveData<*>
    fun getBannerLD(): MutableLiveData<*>
    fun getLoaderLD(): MutableLiveData<*>

    // ── Lifecycle ─────────────────────────────────────────────────────────────
    fun resetState()

    fun onDetailPageAnimationCompleted()

    /**
     * Takes the standard activity result arguments; data may be null.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    // ── Cart Lifecycle ────────────────────────────────────────────────────────

    fun clearCart()

    // ── Order Items ───────────────────────────────────────────────────────────

    fun addItem(orderItem: OrderItem)

    fun removeItem(orderItem: OrderItem)

    /**
     * Updates the quantity of [orderItem] in the cart.
     * @param qty            the target quantity
     * @param isChoiceClick  whether the change was triggered from a choice click
     */
    fun updateItemQuantity(orderItem: OrderItem, qty: Int, isChoiceClick: Boolean)

    /**
     * Unlike updateItemQuantity, this takes no choice-click flag.
     */
    fun setItemQuantity(orderItem: OrderItem, quantity: Int)

    // ── Address ───────────────────────────────────────────────────────────────

    fun updateFormField(formField: FormFieldData?)

    // ── Extra Params ──────────────────────────────────────────────────────────

    fun updateExtraParams(param: HashMap<String, String> = HashMap())

    /**
     * Getter paired with setPlaceOrderInProgress below.
     */
    fun isPlaceOrderInProgress(): Boolean

    fun setPlaceOrderInProgress(inProgress: Boolean)

    // ── Payment ───────────────────────────────────────────────────────────────

    fun isPaymentReady(): Boolean

    fun retryPayment()

    // ── Address ───────────────────────────────────────────────────────────────

    fun isAddressValid(): Boolean

    fun isCouponApplied(): Boolean

    fun isLoading(): Boolean

    // ── Actions ───────────────────────────────────────────────────────────────

    fun handleActionItemData(
        actionItemData: ActionItemData?,
        secondaryActionItemData: ActionItemData? = null,
        url: String? = null
    )

    /**
     * Takes no argument; setLoaderVisible below can show or hide.
     */
    fun showLoader()

    /** Sets the loader visibility. */
    fun setLoaderVisible(show: Boolean)

    fun setButtonEnabled(enabled: Boolean)

    /**
     * Takes no parameter, unlike setButtonEnabled, so it cannot disable the form.
     */
    fun setFormEnabled()
}
