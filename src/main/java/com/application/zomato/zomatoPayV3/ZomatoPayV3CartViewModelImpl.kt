/*
 * Drives a pay-at-restaurant cart page. It fetches the cart through the repo and pushes each part
 * of the response into LiveData that the view observes. Click actions from the page, the server
 * and other screens are routed by their action type. Every refresh builds its request from the
 * shared cartParams map under that map's lock and runs on the cancellable refreshJob, and the
 * response comes back through handleResult, which may start checkout or dispatch further actions.
 * Payment events come from the payment helper; the terminal ones are merged into
 * placeOrderInProgressLD, which also clears the placingOrder guard that blocks edits while an
 * order is in flight.
 */
package com.application.zomato.zomatoPayV3

import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.zomatoPay.ZomatoPayTrackingHelper
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2NewUserInteractionException
import com.application.zomato.zomatoPayV3.data.ZPayV3AnimationActionData
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3HeaderData
import com.application.zomato.zomatoPayV3.network.ZomatoPayV3CartRepo
import com.application.zomato.zomatoPayV3.payment.ZomatoPayV3PaymentHelper
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.RefreshProfileData
import com.library.zomato.ordering.data.dine.ZomatoPayLoaderType
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateItemData
import com.library.zomato.ordering.newpromos.repo.PaymentFlowState
import com.library.zomato.ordering.newpromos.repo.PromoCheckoutSession
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.uikit.OrderingUiKit
import com.library.zomato.ordering.utils.LiveDataUtils
import com.library.zomato.ordering.utils.PaymentSdkUtils
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.ApplyPromoActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputTextDataType3
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputText4MiddleContainer
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.commons.CommonConstants
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.wallets.ZWallet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

/**
 * View model and coroutine scope for the cart page; it registers itself as the payment helper's
 * callback at construction, so helper callbacks can reach it from the start.
 */
class ZomatoPayV3CartViewModelImpl(
    internal val repo: ZomatoPayV3CartRepo,
    val curator: ZomatoPayV3CuratorHelper,
    val paymentHelper: ZomatoPayV3PaymentHelper,
) : ViewModel(),
    ZomatoPayV3CartViewModel,
    CoroutineScope {

    /**
     * Set from the response's extraData (false when absent) and then overwritten by
     * updateInputAmountView with the editable flag, so an editable amount view hides the payment
     * button; read through shouldHidePaymentButton.
     */
    private var hidePaymentButton = false
    /**
     * Once true it is never reset here, so a response asking for a location update posts at most
     * one request per view model instance.
     */
    private var locationUpdateRequested = false
    /**
     * Last amount text taken from updateFormField; an identical value is ignored there, and it is
     * reused as the form value when input actions are re-dispatched and in every tracking event
     * ("" when null).
     */
    var enteredAmount: String? = null
    /**
     * Bottom action given with an apply_promo click; handleActivityResult replays it with the
     * chosen promo code as its form value.
     */
    private var promoBottomClickAction: ActionItemData? = null
    /**
     * Promo alert held back while the amount view is editable; onDetailPageAnimationCompleted
     * posts it and clears it.
     */
    private var pendingAlertAction: ActionItemData? = null
    /**
     * Latest cart fetch. refreshCart and refreshCartCall cancel it while it is active, but
     * loadCart replaces it without cancelling.
     */
    private var refreshJob: Job? = null
    /**
     * While true, addItem, removeItem, onChangePaymentClicked and onPaymentButtonClicked return at
     * once, and the confirmation path of handlePlaceOrderAction will not start a second countdown.
     */
    var placingOrder = false
    /**
     * Click action of the order items card that the curator builds from the latest response items;
     * null when the curator returns no card.
     */
    private var itemsClickAction: ActionItemData? = null

    /**
     * Combines viewModelScope's context, so launched work is cancelled with the view model, with
     * Dispatchers.Default, so a plain launch here runs off the main thread.
     */
    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + Dispatchers.Default

    /**
     * Identity map that re-exposes the payment helper's cart button LiveData as this page's own.
     */
    override val cartButtonLD = LiveDataUtils.map(paymentHelper.getCartButtonDataLD()) { it }

    /**
     * Pairs the toolbar data with a header state flag; handleResult keeps the flag and replaces
     * the toolbar, and updateHeaderState changes the flag.
     */
    override val headerLD: MutableLiveData<Pair<ZomatoPayV3HeaderData?, Boolean>> = MutableLiveData()
    override val inputAmountLD: MutableLiveData<InputTextDataType4> = MutableLiveData()
    override val topStickySnippetLD: MutableLiveData<SnippetResponseData> = MutableLiveData()
    override val ribbonLD: MutableLiveData<ZomatoPayV3CartPageResponse.RibbonData> = MutableLiveData()
    override val bottomButtonLD: MutableLiveData<ButtonData> = MutableLiveData()
    /**
     * Row indexes to shimmer during a shimmer_right_container refresh; posted only when the list
     * is non-empty and the set has entries.
     */
    override val loaderIndexesLD: SingleEventLiveData<Set<String>> = SingleEventLiveData()
    override val requestLocationLD: SingleEventLiveData<Void> = SingleEventLiveData()
    override val openMenuLD: SingleEventLiveData<Void> = SingleEventLiveData()
    override val openPromoPageLD: SingleEventLiveData<Bundle> = SingleEventLiveData()
    override val overlayLD: SingleEventLiveData<NitroOverlayData> = SingleEventLiveData()
    override val fullPageLoaderLD: SingleEventLiveData<Boolean> = SingleEventLiveData()

    /**
     * Request params for the next cart fetch. It is touched from the main thread and from Default
     * and IO coroutines, and every access in this class is inside synchronized(cartParams).
     * handleResult clears it on each response, so form values and payment keys must be written
     * again before every refresh.
     */
    internal val cartParams = HashMap<String, String>()

    // Params sent along with the checkout call instead of refreshing the cart
    private val piggybackParams = HashMap<String, String>()

    /**
     * Lets updateFormField send the start-typing event only once per view model instance.
     */
    private var shouldTrackFirstInput = true
    override var pageVisible: Boolean = true

    override val successActionLD: MutableLiveData<ActionItemData> = MutableLiveData()

    /**
     * Hides the loader when a coroutine launched with it fails, for example when setupPaymentSdk
     * throws inside handleResult. Job.cancel takes a CancellationException, and coroutine
     * exception handlers ignore those, so a refresh cancelled by a newer one never reaches this.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        showLoader.postValue(false)
    }

    override val showToastLD: SingleEventLiveData<String> = SingleEventLiveData()
    /** The page state set by CartActionHandler (1 once a cart message has arrived). */
    val pageStateLD: MutableLiveData<Int> = MutableLiveData()
    override val cartNextActionLD: SingleEventLiveData<CartNextActionData> = SingleEventLiveData()
    override val inputAmountEditableLD: SingleEventLiveData<Boolean> = SingleEventLiveData()
    override val showLoader: SingleEventLiveData<Boolean> = SingleEventLiveData()
    /**
     * From here on, each payment LiveData is the helper's own instance, so the helper and this
     * page's observers share the same events.
     */
    override val paymentSdkIntentLD: SingleEventLiveData<Pair<Intent, Int>> = paymentHelper.paymentSdkIntentLD
    override val paymentFailureLD: SingleEventLiveData<PaymentFailureData?> = paymentHelper.paymentFailureLD
    override val paymentCancelledLD: SingleEventLiveData<Void> = paymentHelper.paymentCancelledLD
    override val paymentSuccessfulLD: SingleEventLiveData<PaymentSuccessData?> = paymentHelper.paymentSuccessfulLD
    override val paymentMethodChangeLD: SingleEventLiveData<Void> = paymentHelper.paymentMethodChangeLD
    override val paymentSdkErrorLD: SingleEventLiveData<String> = paymentHelper.paymentSdkErrorLD
    override val hideKeyboardLD: SingleEventLiveData<Int> = SingleEventLiveData()
    override val rvItemsLD: MutableLiveData<Pair<List<UniversalRvData>, Boolean>> = MutableLiveData()
    override val startPlaceOrderProgress: SingleEventLiveData<DineActionProgressData> = SingleEventLiveData()
    override val actionLD: SingleEventLiveData<ActionItemData> = SingleEventLiveData()
    override val paymentActionLD: SingleEventLiveData<ActionItemData> = paymentHelper.getPaymentActionLD()
    override val openCardNoCvvFlow: LiveData<NoCvvDetailsData?> = paymentHelper.openCardNoCvvFlow
    override val closeCardNoCvvFlow: SingleEventLiveData<Void> = paymentHelper.closeCardNoCvvFlow
    override val pollingFinishedLD: SingleEventLiveData<Triple<Long, Int?, String?>?> = paymentHelper.pollingFinishedLD

    /**
     * Set when refreshCart starts and cleared once refreshCartCall's fetch returns, before the
     * result is handled; loadCart and the retry overlay do not set it.
     */
    private val isRefreshing = AtomicBoolean(false)
    /**
     * Source and sub-source from the promo page's payment change, "" until then; sent with every
     * refreshCartCall as payment_source and payment_subsource.
     */
    private var paymentChangeSource = ""
    private var paymentChangeSubSource = ""

    /**
     * The view shows progress text while this holds a value. showProcessingPayment posts the text,
     * and each terminal payment event below posts null to hide it. A mediator only forwards its
     * sources while it has an active observer, so the guard resets below also depend on the view
     * observing it.
     */
    override val placeOrderInProgressLD: MediatorLiveData<ZTextData> = MediatorLiveData<ZTextData>().apply {
        // A failure clears the guard and tracks the failure with the helper's order id, the
        // entered amount and the SDK amount ("" for each that is null).
        addSource(paymentFailureLD) {
            placingOrder = false
            ZomatoPayTrackingHelper.trackCartPayFailureEvent(
                paymentHelper.orderId ?: "",
                enteredAmount ?: "",
                repo.cartPageResponse?.paymentSdkData?.amount ?: "",
                getPaymentSdkVersion(),
                repo.cartPageResponse,
            )
            postValue(null)
        }
        addSource(paymentCancelledLD) {
            placingOrder = false
            postValue(null)
        }
        addSource(paymentSdkErrorLD) {
            placingOrder = false
            postValue(null)
        }
        // Success hides the progress but leaves placingOrder set, so the page stays locked after a
        // successful payment.
        addSource(paymentSuccessfulLD) {
            postValue(null)
        }
        addSource(paymentHelper.getPaymentStatusLD()) {
            placingOrder = false
            postValue(null)
        }
        // Copies the newly chosen instrument into the shared promo session. refreshCartCall reads
        // its payment keys from there, so the next refresh carries the new method. Nothing is
        // posted, so the progress state is unchanged.
        addSource(paymentMethodChangeLD) {
            PromoCheckoutSession.getInstance()?.paymentInstrument = paymentHelper.getPaymentInstrument()
            val trackingDataList = repo.cartPageResponse?.trackingDataList
            ZomatoPayTrackingHelper.trackCartChangedPaymentMethodEvent(
                paymentHelper.getPaymentInstrument()?.paymentMethodType ?: "",
                enteredAmount ?: "",
                repo.cartPageResponse?.paymentSdkData?.amount ?: "",
                getPaymentSdkVersion(),
                trackingDataList,
            )
        }
    }

    /**
     * When the repo has no menu cart, this maps a new empty LiveData that never emits.
     */
    override val cartUpdateItemLD = LiveDataUtils.map(
        repo.menuCart?.updateCartItemLD ?: MutableLiveData<CartUpdateItemData>()
    ) { it }

    init {
        paymentHelper.setCallback(this)
    }

    /**
     * Applies a fetched response. cartParams is cleared first so keys from the previous request do
     * not leak into the next one. A blocker action is dispatched like a user click.
     * setupPaymentSdk runs before the proceed-to-pay check so that checkout uses the new payment
     * data. If it throws, the later steps are skipped and the launching coroutine's handler hides
     * the loader.
     */
    suspend fun handleResult(response: ZomatoPayV3CartPageResponse) {
        synchronized(cartParams) { cartParams.clear() }
        hidePaymentButton = response.extraData?.hidePaymentButton ?: false
        withContext(Dispatchers.Default) {
            inputAmountLD.postValue(response.inputAmountData)
        }
        (response.blockerItemData?.blockerData as? ActionItemData)?.let {
            handleActionClick(it)
        }
        response.successActionData?.let {
            successActionLD.postValue(it)
        }
        val updateLocation = response.extraData?.updateLocation
        // A location request needs updateLocation == 1, granted permission, location turned on,
        // and no earlier request from this instance; onLocationChanged then refreshes the cart.
        if (updateLocation == 1) {
            if (LocationController.hasLocationPermission() &&
                LocationController.isLocationEnabled() &&
                !locationUpdateRequested
            ) {
                locationUpdateRequested = true
                requestLocationLD.postValue(null)
            }
        }
        // Keeps the header state flag from the previous value (false when there is none) and
        // replaces only the toolbar data.
        headerLD.postValue(Pair(response.toolbarData, headerLD.value?.second ?: false))
        topStickySnippetLD.postValue(response.topStickySnippetData)
        ribbonLD.postValue(response.ribbon)
        bottomButtonLD.postValue(response.button)
        val toastText = response.extraData?.toast?.text
        // Null or blank toast text is not shown.
        if (!toastText.isNullOrBlank()) {
            showToastLD.postValue(toastText)
        }
        setupPaymentSdk(response.paymentSdkData)
        // When the server asks to pay straight away, checkout runs through the same confirmation
        // or processing path as a tap.
        if (response.shouldProceedToPay == true) {
            handlePlaceOrderAction()
        }
        itemsClickAction = curator.createOrderItemsCard(response.items)?.clickAction
    }

    override fun getCartButtonData(): ButtonData? {
        return repo.cartPageResponse?.button
    }

    override fun addItem(orderItem: OrderItem) {
        // Edits are ignored while an order is being placed.
        if (placingOrder) {
            return
        }
        repo.addOrderItem(orderItem)
        // resId.toString() on a null menu cart gives the text "null".
        ZomatoPayTrackingHelper.trackItemQuantityChanged(
            repo.menuCart?.resId.toString(),
            repo.getPageSource(),
            "add",
        )
    }

    override fun removeItem(orderItem: OrderItem) {
        if (placingOrder) {
            return
        }
        repo.removeOrderItem(orderItem)
        ZomatoPayTrackingHelper.trackItemQuantityChanged(
            repo.menuCart?.resId.toString(),
            repo.getPageSource(),
            "remove",
        )
    }

    /**
     * Asks the view to open customisation editing for this item, passing its id, uuid, list
     * position and the partial-edit flag.
     */
    override fun updateItemQuantity(orderItem: OrderItem, position: Int, editPartially: Boolean) {
        val bundle = Bundle()
        bundle.putString("item_id", orderItem.item_id)
        bundle.putInt("position", position)
        bundle.putString("uuid", orderItem.uuid)
        bundle.putBoolean("edit_partially", editPartially)
        cartNextActionLD.postValue(CartNextActionData(NextActionType.EDIT_CUSTOMISATIONS, bundle))
    }

    /**
     * Dispatches a click action by type. Each handled type returns early, and custom_alert posts
     * the action itself, deferred or not. An unknown type, a null action or a null type falls
     * through to actionLD, so a null clickAction posts null. formKey carries the value that
     * refresh actions write under their form key.
     */
    override fun handleActionClick(
        clickAction: ActionItemData?,
        bottomClickAction: ActionItemData?,
        formKey: String?
    ) {
        val actionType = clickAction?.actionType
        if (clickAction != null && actionType != null) {
            when (actionType) {
                "apply_promo" -> {
                    // Builds the promo page arguments. With no selected instrument, the payment id
                    // and type are null, and so are the postback params and source when the action
                    // data is not ApplyPromoActionData.
                    val applyPromoActionData = clickAction.actionData as? ApplyPromoActionData
                    val bundle = Bundle()
                    bundle.putInt("PROMO_INIT_RES_ID", repo.resId)
                    bundle.putString("PROMO_INIT_PAYMENT_ID", paymentHelper.getPaymentInstrument()?.paymentMethodId)
                    bundle.putString("PROMO_INIT_POSTBACK_PARAMS", applyPromoActionData?.postBackParams)
                    bundle.putString("PROMO_PAYMENT_METHOD_TYPE", paymentHelper.getPaymentInstrument()?.paymentMethodType)
                    bundle.putString("PROMO_CART_BUSINESS_TYPE", PromoActivity.BusinessType.ZOMATO_PAY.name)
                    bundle.putString("source", applyPromoActionData?.source)
                    // Kept for handleActivityResult, which replays it with the promo code once the
                    // promo page returns.
                    promoBottomClickAction = bottomClickAction
                    openPromoPageLD.postValue(bundle)
                    return
                }
                "refresh_pages" -> {
                    // Only the GDP-cart and menu refreshes do anything here; the other page kinds
                    // are ignored on this page.
                    RefreshDispatcher.dispatchRefresh(clickAction, object : RefreshDispatcher.RefreshPageView {
                        override fun showGdpCart(data: ZomatoPayRefreshCartActionData?) {
                            handleRefreshCartAction(data, formKey)
                        }

                        override fun showMenu(data: MenuRefreshPageData?) {
                            openMenuLD.postValue(null)
                            val menuCartRepo = repo.menuCart
                            // After opening the menu, a cart with zero selected items also asks
                            // the view to dismiss this page.
                            if (menuCartRepo != null && menuCartRepo.getCartItemCount(menuCartRepo.selectedItems) == 0) {
                                actionLD.postValue(ActionItemData("dismiss_page"))
                            }
                        }

                        override fun showGenericCart(data: RefreshGenericCartData?) {}

                        override fun showProfile(data: RefreshProfileData?) {}

                        override fun showTrBooking(data: RefreshTrBookingPageActionData?) {}

                        override fun showRestaurant() {}

                        override fun showOrp(data: ORPRefreshPageData?) {}

                        override fun showGenericListing(data: GenericRefreshData?) {}

                        override fun showContactPermissions() {}

                        override fun showCart(data: CartRefreshPageData?) {}

                        override fun showSearch(data: SearchRefreshData?) {}
                    })
                    return
                }
                "payment_confirmed" -> {
                    handlePlaceOrderAction()
                    return
                }
                "show_zpay_full_page_view" -> {
                    // Switches to the non-editable full view and applies its postback params. If a
                    // refresh is running and the input has its own click action, that action is
                    // dispatched again with enteredAmount. When it is gdp_refresh_cart,
                    // refreshCart cancels the running job and starts one that carries the current
                    // amount and the new params.
                    updateInputAmountView(clickAction.actionData as? ZPayV3AnimationActionData, false)
                    val inputData = repo.cartPageResponse?.inputAmountData?.middleContainer?.inputData ?: return
                    if (isCartRefreshInProgress() && inputData.clickAction != null) {
                        handleActionClick(inputData.clickAction, formKey = enteredAmount)
                    }
                    return
                }
                "menu" -> {
                    openMenuLD.postValue(null)
                    return
                }
                "custom_alert" -> {
                    val alertData = clickAction.actionData as? AlertData
                    // Promo alerts are deferred while the amount view is editable; all other
                    // alerts are posted at once.
                    if (alertData?.type == "promo") {
                        // Promo alerts wait until the detail page animation has completed
                        if (isInputAmountEditable()) {
                            pendingAlertAction = clickAction
                            return
                        }
                        actionLD.postValue(clickAction)
                        return
                    }
                    actionLD.postValue(clickAction)
                    return
                }
                "gdp_refresh_cart" -> {
                    handleRefreshCartAction(clickAction.actionData as? ZomatoPayRefreshCartActionData, formKey)
                    return
                }
                "show_zpay_input_amount_view" -> {
                    // Same as the full-page case but makes the amount view editable, which also
                    // sets hidePaymentButton.
                    updateInputAmountView(clickAction.actionData as? ZPayV3AnimationActionData, true)
                    val inputData = repo.cartPageResponse?.inputAmountData?.middleContainer?.inputData ?: return
                    if (isCartRefreshInProgress() && inputData.clickAction != null) {
                        handleActionClick(inputData.clickAction, formKey = enteredAmount)
                    }
                    return
                }
                else -> Unit
            }
        }
        // Unhandled or null actions go to the view as they are.
        actionLD.postValue(clickAction)
    }

    override fun onLocationError(error: String?) {
        // Stops location updates after an error; no refresh follows.
        LocationController.getInstance().unregisterObserver(this)
    }

    override fun trackPageViewed() {
        val trackingDataList = repo.cartPageResponse?.trackingDataList
        ZomatoPayTrackingHelper.trackCartCapsuleFocusLossEvent(enteredAmount ?: "", getPaymentSdkVersion(), trackingDataList)
    }

    override fun setItemQuantity(orderItem: OrderItem, position: Int) {
        val bundle = Bundle()
        bundle.putString("item_id", orderItem.item_id)
        bundle.putInt("position", position)
        bundle.putString("uuid", orderItem.uuid)
        bundle.putString("category_id", orderItem.categoryId)
        cartNextActionLD.postValue(CartNextActionData(NextActionType.MENU_REPEAT, bundle))
    }

    /**
     * Back is consumed only in the non-editable view, when its bottom button has a click action
     * and the loader value reads false; a loader that was never posted (null) does not qualify.
     * The button tap is tracked and its action run instead of leaving the page.
     */
    override fun handleBackPress(): Boolean {
        val inputAmountData = repo.cartPageResponse?.inputAmountData
        if (inputAmountData?.isEditable == false) {
            val clickAction = inputAmountData.bottomContainer?.button?.clickAction
            if (clickAction != null && showLoader.value == false) {
                OrderingUiKit.trackEvent(inputAmountData.bottomContainer?.button, "tap", null, null, null)
                handleActionClick(inputAmountData.bottomContainer?.button?.clickAction)
                return true
            }
        }
        return false
    }

    /**
     * Mutates the stored response's editable flag in place, replaces the repo's extra params with
     * the action's postbacks, and tells the view the new state; hidePaymentButton follows the same
     * flag.
     */
    fun updateInputAmountView(data: ZPayV3AnimationActionData?, isEditable: Boolean) {
        hidePaymentButton = isEditable
        val inputAmountData = repo.cartPageResponse?.inputAmountData
        inputAmountData?.isEditable = isEditable
        repo.setExtraParams(NetworkUtils.getPostBackParamsMap(data?.postBackParams))
        inputAmountEditableLD.postValue(isEditable)
    }

    fun getPaymentSdkVersion(): String {
        return CommonConstants.SDK_VERSION.toString()
    }

    /**
     * Unregisters first so that only one location update triggers a refresh. Null refresh data
     * means no loader change and no debounce.
     */
    override fun onLocationChanged(location: Location) {
        LocationController.getInstance().unregisterObserver(this)
        launch {
            refreshCart(null)
        }
    }

    /**
     * With place-order confirmation, it starts a countdown unless an order is already being
     * placed. The duration is the confirmation time in seconds times 1000, for example 5 giving
     * 5000 ms, or 3000 ms when the time is absent. The first callback checks out and the second
     * clears the guard. Without confirmation it may show processing text and then checks out at
     * once.
     */
    fun handlePlaceOrderAction() {
        if (paymentHelper.shouldShowPlaceOrderConfirmation()) {
            if (!placingOrder) {
                placingOrder = true
                hideKeyboardLD.postValue(1)
                val confirmationData = repo.cartPageResponse?.paymentSdkData?.cartButtonsData?.confirmationData
                val timeInMillis = (confirmationData?.time ?: 3L) * 1000L
                val placeOrderProgressData = DineActionProgressData(
                    100,
                    0,
                    timeInMillis,
                    ZTextData.create(25, confirmationData?.title),
                    confirmationData?.button,
                    ColorData("green", "300"),
                    ColorData("teal", "400"),
                    { paymentHelper.onCheckoutClicked() },
                    { placingOrder = false },
                )
                startPlaceOrderProgress.postValue(placeOrderProgressData)
            }
        } else {
            // This path has no placingOrder check of its own; onPaymentButtonClicked returns
            // earlier while an order is in progress.
            if (paymentHelper.shouldShowProcessingPayment()) {
                placingOrder = true
                showProcessingPayment(repo.cartPageResponse?.extraData?.processingPaymentTitle)
            }
            paymentHelper.onCheckoutClicked()
        }
    }

    /**
     * Loaders are shown only when refresh data exists and the list has already been posted.
     * full_page uses setValue, which must run on the main thread; onLocationChanged, the only
     * off-main caller here, passes null data and skips it. With shouldDebounce == 1 the fetch
     * starts after 500 ms on a launch that is not kept in refreshJob, so two quick debounced calls
     * both fetch, and the second cancels the first's job.
     */
    fun refreshCart(data: ZomatoPayRefreshCartActionData?) {
        // A newer refresh replaces the one still running
        if (refreshJob?.isActive == true) {
            refreshJob?.cancel(ZomatoPayV2NewUserInteractionException)
        }
        if (data != null && rvItemsLD.value != null) {
            when (data.loaderType) {
                ZomatoPayLoaderType.full_page -> fullPageLoaderLD.value = true
                ZomatoPayLoaderType.shimmer_right_container -> {
                    if (!ListUtils.isEmpty(rvItemsLD.value?.first)) {
                        data.loaderIndexes?.takeIf { it.isNotEmpty() }?.let {
                            loaderIndexesLD.postValue(it)
                        }
                    }
                }
                else -> Unit
            }
        }
        isRefreshing.set(true)
        paymentHelper.onCartRefresh()
        if (data?.shouldDebounce == 1) {
            launch(coroutineExceptionHandler) {
                delay(500L)
                refreshCartCall()
            }
        } else {
            refreshCartCall()
        }
    }

    override fun getRibbonData(): ZomatoPayV3CartPageResponse.RibbonData? {
        return repo.cartPageResponse?.ribbon
    }

    override fun getCartPageResponse(): ZomatoPayV3CartPageResponse? = repo.cartPageResponse

    override fun getCartRepo(): MenuCartRepo? = repo.menuCart

    override fun getResId(): Int = repo.resId

    /**
     * Payment keys are rebuilt from the promo checkout session on every call and fall back to "" when
     * no instrument is selected. Card digits and wallet type are added only when the instrument is
     * a ZCard or a ZWallet.
     */
    fun refreshCartCall() {
        // Cancelled here too, because the retry overlay and debounced launches call this directly
        // rather than through refreshCart.
        if (refreshJob?.isActive == true) {
            refreshJob?.cancel(ZomatoPayV2NewUserInteractionException)
        }
        synchronized(cartParams) {
            cartParams["payment_method_type"] =
                PromoCheckoutSession.getInstance()?.paymentInstrument?.paymentMethodType ?: ""
            cartParams["payment_method_id"] =
                PromoCheckoutSession.getInstance()?.paymentInstrument?.paymentMethodId ?: ""
            cartParams["payment_sdk_version_number"] = getPaymentSdkVersion()
            // The card and wallet keys are written only when present, so a key written earlier
            // stays until handleResult clears the map.
            val card = PromoCheckoutSession.getInstance()?.paymentInstrument?.defaultObject as? ZCard
            card?.firstSixDigits?.let {
                cartParams["card_first_six_digits"] = it
            }
            val wallet = PromoCheckoutSession.getInstance()?.paymentInstrument?.defaultObject as? ZWallet
            wallet?.type?.let {
                cartParams["wallet_type"] = it
            }
            cartParams["payment_source"] = paymentChangeSource
            cartParams["payment_subsource"] = paymentChangeSubSource
            cartParams["payment_method_name"] =
                PromoCheckoutSession.getInstance()?.paymentInstrument?.paymentMethodName ?: ""
        }
        // Runs the fetch on IO with its own handler, which hides the loader if the coroutine
        // fails.
        refreshJob = launch(CoroutineExceptionHandler { _, _ ->
            showLoader.postValue(false)
        } + Dispatchers.IO) {
            // The bottom action's postbacks are merged into cartParams itself, not just this
            // request. The map is then copied under the lock, so later writes do not change the
            // params of the request in flight.
            val animationActionData =
                inputAmountLD.value?.bottomContainer?.bottomClickAction?.actionData as? ZPayV3AnimationActionData
            val requestParams = synchronized(cartParams) {
                cartParams.putAll(NetworkUtils.getPostBackParamsMap(animationActionData?.postBackParams))
                HashMap(cartParams)
            }
            showLoader.postValue(true)
            val resource = repo.fetchCart(requestParams)
            // Cleared before the result is handled, so isCartRefreshInProgress is already false
            // while handleResult runs.
            isRefreshing.set(false)
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    resource.data?.let {
                        handleResult(it)
                        showLoader.postValue(false)
                    }
                }
                Resource.Status.ERROR -> {
                    // The retry overlay calls refreshCartCall directly, so a retry shows no
                    // refresh-data loader and does not set isRefreshing.
                    overlayLD.postValue(DineUtils.createRetryOverlayData { refreshCartCall() })
                    fullPageLoaderLD.postValue(false)
                    showLoader.postValue(false)
                }
                else -> Unit
            }
        }
    }

    /**
     * Builds the checkout params in this order: postback params and current config, the repo's
     * extra params, then piggyback params, which win on shared keys, and last order and
     * total_amount, which win over both.
     */
    override fun onPaymentButtonClicked() {
        if (placingOrder) {
            return
        }
        val params = HashMap<String, String>()
        repo.postBackParams?.let {
            params["postback_params"] = it
        }
        repo.currentConfig?.let {
            params["current_config"] = it
        }
        repo.getExtraParams()?.let {
            params.putAll(it)
        }
        params.putAll(piggybackParams)
        params["order"] = repo.getOrderJson()
        repo.getTotalAmount().let {
            params["total_amount"] = it
        }
        paymentHelper.setCheckoutParams(params)
        // When confirmation or processing applies and the response has a payment-confirm action,
        // that action runs instead of placing the order; a payment_confirmed action reaches
        // handlePlaceOrderAction through handleActionClick.
        if (paymentHelper.shouldShowPlaceOrderConfirmation() || paymentHelper.shouldShowProcessingPayment()) {
            hideKeyboardLD.postValue(1)
            val rightButtonData = repo.cartPageResponse?.paymentSdkData?.cartButtonsData?.rightButtonData
            ZomatoPayTrackingHelper.trackCartPayAttemptEvent(
                paymentHelper.getPaymentInstrument()?.paymentMethodType ?: "",
                enteredAmount ?: "",
                repo.cartPageResponse?.paymentSdkData?.amount ?: "",
                getPaymentSdkVersion(),
                true,
                "tap",
                rightButtonData,
            )
            repo.cartPageResponse?.extraData?.paymentConfirmActionItemData?.let { paymentConfirmActionItemData ->
                handleActionClick(paymentConfirmActionItemData)
                repo.cartPageResponse?.let {
                    OrderingUiKit.trackingProvider.trackEvent(it, "impression")
                }
                return
            }
        }
        handlePlaceOrderAction()
    }

    /**
     * The value comes from the action's formValue, then the passed formValue, then "". For
     * example, a form key K with no formValue and typed text 250 gives cartParams[K] = "250". A
     * piggyback request also stores the pair in piggybackParams and skips the refresh, so the next
     * checkout carries it. This class never clears piggybackParams.
     */
    private fun handleRefreshCartAction(data: ZomatoPayRefreshCartActionData?, formValue: String?) {
        val formKey = data?.formKey
        val value = data?.formValue ?: formValue
        if (!formKey.isNullOrBlank()) {
            synchronized(cartParams) { cartParams[formKey] = value ?: "" }
        }
        if (data?.piggyBackRequest == 1) {
            val piggyBackKey = data.formKey
            val piggyBackValue = data.formValue ?: formValue
            if (!piggyBackKey.isNullOrBlank()) {
                piggybackParams[piggyBackKey] = piggyBackValue ?: ""
            }
        } else {
            refreshCart(data)
        }
    }

    /**
     * Returns quietly when the payment SDK is disabled or no data came. The promo session and flow
     * state are filled even when setup fails, and only then does it throw.
     */
    suspend fun setupPaymentSdk(data: GenericPaymentSdkData?) {
        if (!PaymentSdkUtils.isPaymentSdkEnabled() || data == null) {
            return
        }
        val isSetupSuccessful = paymentHelper.initPaymentSdk(data)
        PromoCheckoutSession.getInstance()?.paymentsData = paymentHelper.getPaymentsData()
        PromoCheckoutSession.getInstance()?.paymentInstrument = paymentHelper.getPaymentInstrument()
        PaymentFlowState.getInstance()?.sdkData = data
        if (!isSetupSuccessful) {
            throw Exception("Payment sdk setup failed")
        }
    }

    /**
     * Posts the processing title at text size 25 and hides the keyboard.
     */
    internal fun showProcessingPayment(title: TextData?) {
        placeOrderInProgressLD.postValue(ZTextData.create(25, title))
        hideKeyboardLD.postValue(1)
    }

    /**
     * Tracks a retry pay attempt with the current instrument type, the amounts and the SDK
     * version.
     */
    fun trackPaymentInitiated() {
        val trackingDataList = repo.cartPageResponse?.trackingDataList
        ZomatoPayTrackingHelper.trackCartRetryPayAttemptEvent(
            paymentHelper.getPaymentInstrument()?.paymentMethodType ?: "",
            enteredAmount ?: "",
            repo.cartPageResponse?.paymentSdkData?.amount ?: "",
            getPaymentSdkVersion(),
            trackingDataList,
        )
    }

    override fun setInputAmountEditable(isEditable: Boolean) {
        updateInputAmountView(null, isEditable)
    }

    /**
     * Handles the two amount field types. Unchanged text is ignored. Otherwise the text is stored
     * and the field's click action is dispatched with the text as its form value; an
     * InputText4MiddleContainer without a click action only records the amount. The first call
     * tracks the start-typing event whatever the data type, with "" when no amount is set.
     */
    override fun updateFormField(data: FormFieldData?) {
        if (data is ZInputTextDataType3) {
            if (enteredAmount == data.text) {
                return
            }
            enteredAmount = data.text
            handleActionClick(data.clickAction, formKey = data.text)
        } else if (data is InputText4MiddleContainer) {
            if (enteredAmount == data.inputData?.text) {
                return
            }
            enteredAmount = data.inputData?.text
            data.inputData?.clickAction?.let {
                handleActionClick(it, formKey = data.inputData?.text)
            }
        }
        if (shouldTrackFirstInput) {
            shouldTrackFirstInput = false
            ZomatoPayTrackingHelper.trackCartCapsuleStartTypingEvent(enteredAmount ?: "", getPaymentSdkVersion(), repo.cartPageResponse)
        }
    }

    /**
     * Payment method changes are ignored while an order is being placed.
     */
    override fun onChangePaymentClicked() {
        if (placingOrder) {
            return
        }
        paymentHelper.onChangePaymentClicked()
    }

    /**
     * Initial load: merges the caller's params into cartParams and fetches. It neither cancels a
     * running job nor sets isRefreshing, and it hides the loader before handleResult runs.
     */
    override fun loadCart(params: HashMap<String, String>?) {
        refreshJob = launch(coroutineExceptionHandler + Dispatchers.IO) {
            val requestParams = synchronized(cartParams) {
                params?.let { cartParams.putAll(it) }
                HashMap(cartParams)
            }
            showLoader.postValue(true)
            val resource = repo.fetchCart(requestParams)
            showLoader.postValue(false)
            resource.data?.let { handleResult(it) }
        }
    }

    /**
     * Replaces the repo's extra params; onPaymentButtonClicked sends them with the next checkout.
     */
    override fun updateExtraParams(param: HashMap<String, String>) {
        repo.setExtraParams(param)
    }

    override fun shouldHidePaymentButton(): Boolean {
        return hidePaymentButton
    }

    /**
     * For request code 904, it clears the guard and tracks a retry attempt. For 2929, a returned
     * promo code replays the stored promo bottom action with the code as its form value; the
     * instrument and change sources are taken only when a payment_method extra exists. Every
     * result, whatever its code, is then passed on to the payment helper.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 904) {
            placingOrder = false
            trackPaymentInitiated()
        } else if (requestCode == 2929 && data != null) {
            val extras = data.extras
            if (extras != null) {
                val promoCode = extras.getString("promocode")
                if (promoCode != null) {
                    if (extras.containsKey("payment_method")) {
                        val instrument = extras.getSerializable("payment_method") as? PaymentInstrument
                        if (instrument != null) {
                            PromoCheckoutSession.getInstance()?.paymentInstrument = instrument
                        }
                        extras.getString("payment_change_source")?.let {
                            paymentChangeSource = it
                        }
                        extras.getString("payment_change_sub_source")?.let {
                            paymentChangeSubSource = it
                        }
                    }
                    handleActionClick(promoBottomClickAction, formKey = promoCode)
                }
            }
        }
        paymentHelper.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Read from the name. The page keeps no applied-coupon state: a promo code chosen on the promo page
     * goes straight into the cart refresh (handleActivityResult), so none stands applied here.
     */
    override val isCouponApplied: Boolean
        get() = false

    /**
     * True between refreshCart starting and its fetch returning.
     */
    override fun isCartRefreshInProgress(): Boolean {
        return isRefreshing.get()
    }

    override fun isInputAmountEditable(): Boolean {
        // False when there is no response yet or the editable flag is null.
        val inputAmountData = repo.cartPageResponse?.inputAmountData ?: return false
        return inputAmountData.isEditable == true
    }

    /**
     * Posts the deferred promo alert once, then forgets it.
     */
    override fun onDetailPageAnimationCompleted() {
        pendingAlertAction?.let {
            actionLD.postValue(it)
            pendingAlertAction = null
        }
    }

    /**
     * Shows the processing text and tracks the attempt before the helper retries; placingOrder is
     * not changed here.
     */
    override fun retryPayment() {
        showProcessingPayment(repo.cartPageResponse?.extraData?.processingPaymentTitle)
        trackPaymentInitiated()
        paymentHelper.retryPayment()
    }

    override fun trackPageExited() {
        val trackingDataList = repo.cartPageResponse?.trackingDataList
        ZomatoPayTrackingHelper.trackCartBackPressedEvent(enteredAmount ?: "", getPaymentSdkVersion(), trackingDataList)
    }

    /**
     * Posts only when there is no value yet or the state differs, taking the toolbar from the
     * latest stored response.
     */
    override fun updateHeaderState(state: Boolean) {
        val value = headerLD.value
        if (value == null || state != value.second) {
            headerLD.postValue(Pair(repo.cartPageResponse?.toolbarData, state))
        }
    }

    /**
     * Always returns a new instance of this view model built from the given dependencies, whatever
     * modelClass is asked for, through an unchecked cast.
     */
    class Factory(
        private val repo: ZomatoPayV3CartRepo,
        private val curator: ZomatoPayV3CuratorHelper,
        private val paymentHelper: ZomatoPayV3PaymentHelper,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ZomatoPayV3CartViewModelImpl(repo, curator, paymentHelper) as T
        }
    }
}
