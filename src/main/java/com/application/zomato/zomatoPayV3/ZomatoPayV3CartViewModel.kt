package com.application.zomato.zomatoPayV3

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3HeaderData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.snippets.SnippetResponseData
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

    val cartButtonLD: LiveData<*>
    /**
     * This returns plain data rather than a stream, so callers get a snapshot.
     */
    fun getRibbonData(): ZomatoPayV3CartPageResponse.RibbonData?

    /** The last cart page response, as a snapshot; null before the first load. */
    fun getCartPageResponse(): ZomatoPayV3CartPageResponse?

    /** The menu cart behind this page, if any. */
    fun getCartRepo(): MenuCartRepo?

    fun getResId(): Int

    val cartUpdateItemLD: LiveData<*>
    val headerLD: MutableLiveData<Pair<ZomatoPayV3HeaderData?, Boolean>>
    /**
     * PlaceOrderParamsCallback posts null here before it merges params and refreshes the cart.
     */
    val placeOrderInProgressLD: MediatorLiveData<ZTextData>
    /**
     * The Boolean travels with each item list, so both always arrive together.
     */
    val rvItemsLD: MutableLiveData<Pair<List<UniversalRvData>, Boolean>>

    val showLoader: SingleEventLiveData<Boolean>
    val overlayLD: SingleEventLiveData<NitroOverlayData>

    val startPlaceOrderProgress: SingleEventLiveData<DineActionProgressData>

    /**
     * Void streams only signal that the event happened and carry no payload.
     */
    val requestLocationLD: SingleEventLiveData<Void>
    val openMenuLD: SingleEventLiveData<Void>

    val showToastLD: SingleEventLiveData<String>
    val hideKeyboardLD: SingleEventLiveData<Int>
    val successActionLD: MutableLiveData<ActionItemData>
    val actionLD: SingleEventLiveData<ActionItemData>
    val openPromoPageLD: SingleEventLiveData<Bundle>
    val fullPageLoaderLD: SingleEventLiveData<Boolean>
    val loaderIndexesLD: SingleEventLiveData<Set<String>>
    val cartNextActionLD: SingleEventLiveData<CartNextActionData>

    // Bottom bar
    val bottomButtonLD: MutableLiveData<ButtonData>
    /**
     * Nullable getter beside the stream, for reading the current button without observing it.
     */
    fun getCartButtonData(): ButtonData?
    val inputAmountEditableLD: SingleEventLiveData<Boolean>

    /**
     * Streams of the page's parts, each with the element type the implementation posts.
     */
    val paymentActionLD: SingleEventLiveData<ActionItemData>
    val inputAmountLD: MutableLiveData<InputTextDataType4>
    val topStickySnippetLD: MutableLiveData<SnippetResponseData>
    val ribbonLD: MutableLiveData<ZomatoPayV3CartPageResponse.RibbonData>

    // ── Lifecycle ─────────────────────────────────────────────────────────────
    var pageVisible: Boolean

    fun onDetailPageAnimationCompleted()

    /**
     * Takes the standard activity result arguments; data may be null.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    // ── Cart Lifecycle ────────────────────────────────────────────────────────

    fun loadCart(params: HashMap<String, String>?)

    // ── Order Items ───────────────────────────────────────────────────────────

    fun addItem(orderItem: OrderItem)

    fun removeItem(orderItem: OrderItem)

    /**
     * Updates the quantity of [orderItem] in the cart.
     * @param position       the item's position in the list
     * @param editPartially  whether only part of the item changes
     */
    fun updateItemQuantity(orderItem: OrderItem, position: Int, editPartially: Boolean)

    /**
     * Unlike updateItemQuantity, this takes no partial-edit flag.
     */
    fun setItemQuantity(orderItem: OrderItem, position: Int)

    // ── Address ───────────────────────────────────────────────────────────────

    fun updateFormField(data: FormFieldData?)

    // ── Extra Params ──────────────────────────────────────────────────────────

    fun updateExtraParams(param: HashMap<String, String> = HashMap())

    // ── Input amount ──────────────────────────────────────────────────────────

    fun setInputAmountEditable(isEditable: Boolean)

    /**
     * Getter paired with setInputAmountEditable above.
     */
    fun isInputAmountEditable(): Boolean

    fun isCartRefreshInProgress(): Boolean

    // ── Payment ───────────────────────────────────────────────────────────────

    fun onPaymentButtonClicked()

    fun retryPayment()

    // ── Page ──────────────────────────────────────────────────────────────────

    fun shouldHidePaymentButton(): Boolean

    /**
     * Whether a coupon stands applied on the page (read from the name); while true the item list is
     * not redrawn (DispatchObserver 3).
     */
    val isCouponApplied: Boolean

    fun onChangePaymentClicked()

    fun handleBackPress(): Boolean

    // ── Actions ───────────────────────────────────────────────────────────────

    fun handleActionClick(
        clickAction: ActionItemData?,
        bottomClickAction: ActionItemData? = null,
        formKey: String? = null
    )

    /**
     * Tracking of the page's visit.
     */
    fun trackPageViewed()

    /** Tracks leaving the page. */
    fun trackPageExited()

    fun updateHeaderState(state: Boolean)
}
