/*
 * Holds the cart page's state and drives its network calls, and delegates every shared menu/cart
 * member to menuRepository. A calculate-cart starts in loadCart, which cancels any calculation
 * still running and launches a CartCalculationLoader on IO. Its answer ends in
 * continueCalculateCartFlow, which publishes success or error, syncs the local order and may chain
 * a payment continuation. placeOrder builds params from the local order and calls make-order, then
 * either hands the response to the payment lambda or posts it to instructionsLiveData. Polling
 * also delivers its final result to instructionsLiveData. Bill edits such as tip, promo, credits
 * and items change the local order or the selection, and most of them then recalculate.
 */
package com.library.zomato.ordering.menucart.repo

import android.content.Intent
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.CartHeaderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.data.NonAvailableOrderItem
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.OrderItemsConfig
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.CartChangeListener
import com.library.zomato.ordering.menucart.base.CartRequestBuilder
import com.library.zomato.ordering.menucart.datafetcher.BuildCartDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.CalculateCartDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.CartRecommendationsDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.CartSimilarItemDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.LocalOrderMaintainer
import com.library.zomato.ordering.menucart.datafetcher.MakeOrderDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.MakeOrderRequestBody
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.cart.ActionMappingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.lib.data.action.SnippetStateStatusData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/**
 * The cart page's repository: the menu/cart shared model (every MenuCartRepo member is forwarded
 * to [menuRepository]) plus the cart-only state: the local order (bill items, tip, OTOF, priority
 * delivery), the calculate-cart / make-order / recommendation calls and the LiveData the cart view
 * model observes.
 */
open class CartRepoImpl(
    private var cartMode: CartMode,
    var paymentSdkClient: PaymentSdkClient,
    val menuRepository: MenuCartRepo,
    coroutineScope: CoroutineScope? = null
) : CartInteractor, MenuCartRepo by menuRepository {

    companion object {
        @JvmStatic
        fun logException(e: Throwable, tag: String) {
            // Wraps the error in a RuntimeException whose message is the tag, so the crash report
            // shows the tag with the original error as its cause.
            CrashReporter.logException(RuntimeException(tag, e))
        }

        /**
         * The payment-method request for the retry flow, from the cart's payment data; numbers are
         * sent as strings and null stays null.
         */
        @JvmStatic
        fun buildPaymentInfo(paymentsData: PaymentsData): PaymentMethodRequest {
            // For example, an amount of 250.5 is sent as "250.5", while a null cityId stays null
            // instead of becoming the text "null".
            return PaymentMethodRequest(
                amount = paymentsData.amount?.toString(),
                cityId = paymentsData.cityId?.toString(),
                phone = paymentsData.phone,
                email = paymentsData.email,
                onlinePaymentsFlag = paymentsData.onlinePaymentFlag?.toString(),
                additionalParams = paymentsData.additionalParams,
                userData = paymentsData.userData,
                subscriptionSupport = paymentsData.subscriptionSupport
            )
        }

        /**
         * Copies the eligibility entries; no data gives an empty map.
         */
        @JvmStatic
        fun buildEligibilityInfo(eligibilityData: Map<String, String>?): HashMap<String, String> {
            // The result is a new mutable HashMap, so entries added to it later don't reach the
            // map that was passed in.
            return HashMap(eligibilityData ?: emptyMap())
        }
    }

    /************************************ scope and calls *************************************/
    val scope: CoroutineScope =
        coroutineScope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main + CartExceptionHandler(this))
    /**
     * Kept so that loadCart can cancel the calculation still running before it starts the next
     * one.
     */
    var calculateCartJob: Job? = null
    /**
     * Shared by the post-calculate payment continuation and placeOrder. Each one cancels the job
     * held here before starting its own.
     */
    var paymentJob: Job? = null
    var refreshJob: Job? = null
    /**
     * The single active order-status poller. startPolling stops the old one before it replaces it.
     */
    var poller: OrderStatusPoller? = null
    val handler: Handler = ResClosingTimerHandler()

    /**
     * Holds one fetcher per backend call. placeOrder uses makeOrderFetcher, and
     * fetchRecommendations uses cartRecommendationsFetcher.
     */
    val cartRequestBuilder = CartRequestBuilder(
        CalculateCartDataFetcher(),
        MakeOrderDataFetcher(),
        CartRecommendationsDataFetcher(),
        BuildCartDataFetcher(),
        CartSimilarItemDataFetcher()
    )
    /**
     * Built over this repo, and passed to buildCartParams when an order is placed.
     */
    val cartDataProvider = CartDataAdapter(this)

    /** The local order: dishes, bill items, tip, OTOF and priority delivery. */
    val cartData = LocalOrderMaintainer()

    /************************************ LiveData *************************************/
    val cartDataLiveData = MutableLiveData<CartData>()
    val cartDataLD: LiveData<CartData> get() = cartDataLiveData // the name the full-page cart reads
    val calculateCartLiveData = MutableLiveData<Resource<CalculateCart>>()
    /**
     * The first value is the loading flag. continueCalculateCartFlow resets the pair to (false,
     * "") however the call ended.
     */
    val calculateCartLoadingLiveData = MutableLiveData<Pair<Boolean, String>>()
    /**
     * On success this carries the same CartData just posted for the page. On error it carries no
     * data.
     */
    val menuCheckoutButtonLiveData = MutableLiveData<Resource<CartData>>()
    val buildCartLiveData = MutableLiveData<Void>()
    val recommendationsLiveData = MutableLiveData<Resource<CartRecommendationsResponse>>()
    /** Make-order results; CartFragmentViewModel.onOrderResourceChanged handles them. */
    val instructionsLiveData = MutableLiveData<NetworkResource<MakeOnlineOrderResponse>>()
    val cartHeaderLive = MutableLiveData<CartHeaderItemData.Container?>()
    val addressLiveData = MutableLiveData<AddressResultModel?>()
    val floatingTabLive = MutableLiveData<TabFloatingViewData?>()
    val closeActionLive = MutableLiveData<ActionItemData?>()
    val startActivityForResultEvent = MutableLiveData<Pair<Intent, Int>>()
    val paymentStartedEvent = MutableLiveData<Boolean>()
    val paymentCompletedEvent = MutableLiveData<Void>()
    val paymentResultLive = MutableLiveData<Void>()
    /**
     * onCartEmpty posts its message here, but only when the message is not empty.
     */
    val alertEvent = MutableLiveData<Event<AlertData?>>()
    val dialogEvent = MutableLiveData<Event<CartDialogData?>>()
    val noCvvFlow = MutableLiveData<NoCvvDetailsData>()
    /**
     * placeOrder posts 0 here when it stops at PAYMENT_ELIGIBILITY because no instrument is
     * chosen.
     */
    val fullLoaderLive = MutableLiveData<Int>()
    /**
     * Fired by onCartEmpty after the selection and the local dishes have been cleared.
     */
    val clearEvent = SingleEventLiveData<Void>()
    val closeCartEvent = SingleEventLiveData<Void>()
    val voidEvent = SingleEventLiveData<Void>()
    /**
     * The payment SDK starts a payment only from an Activity, and the repo holds none: it posts the
     * start here and the cart fragment runs it with its activity.
     */
    val paymentLaunchEvent = SingleEventLiveData<(Context) -> Unit>()

    /** Payment-in-progress flag; it drives the button loader of [loadingState]. */
    val loadingLive = MutableLiveData<Boolean>()
    val loadingState = MediatorLiveData<CartLoadingState>().apply {
        // Each change of loadingLive replaces the whole state with only the button loader set. The
        // header, freebie and full loaders are therefore null in every emission from this source.
        addSource(loadingLive) { value = CartLoadingState(showButtonLoader = it) }
    }

    /************************************ cart state *************************************/
    var transactionId: String? = null
    var cartId: String? = null
    var cartTag: String? = null
    var cartTrackingId: String? = null
    var contactId: String? = null
    var makeOnlineOrderResponse: MakeOnlineOrderResponse? = null
    var isFallbackPayment: Boolean? = null
    var trackingMetadata: String? = null
    var trackingDeliveryType: String? = null
    var trackingOpenSource: String? = null
    /**
     * Set by applyTip and zeroed by resetTip. In COD tip handling it can hold an amount whose tip
     * line was removed.
     */
    var selectedTipOption: Double = 0.0
    /**
     * True when the tip came from code rather than the user, and null after resetTip.
     */
    var isTipAutoApplied: Boolean? = null
    var paymentMethodType: String? = null
    var selectedPaymentName: String? = null
    var paymentPostParams: String? = null
    var postParams: String? = null
    /**
     * Set only through setAdditionalPostbackParams. placeOrder sends it as
     * additional_postback_params when it is not null.
     */
    private var additionalPostbackParams: String? = null
    var snippetActionClicked = false
    /** Set when the cart page comes to the foreground; cleared by the next successful load. */
    var forceRefresh = false
    /** When the last calculate-cart succeeded (ms); the cart cache ttl is counted from it. */
    var lastLoadedAt = 0L
    var cartUpdated = false
    var showThumbsupAnimation = true
    var expandCollapseState: Boolean? = null
    /**
     * The listener waiting on the current calculate-cart. continueCalculateCartFlow calls
     * onSuccess or onFailure once and then clears it, so each listener hears only one outcome.
     */
    var pendingItemIds: ApiCallActionListener? = null
    var forwardingEnabled: Boolean? = null
    /**
     * Incremented once per prepareCalculateCart call.
     */
    var calculateCartCount = 0
    var packagingAmount: String? = null
    var discountName: String? = null
    var shouldSendGoldPlanSource = false
    var snippetStateStatus: SnippetStateStatusData? = null
    val sectionIndexMap = HashMap<String, Int>()
    val checkBoxStates = HashMap<String, Pair<Boolean, String?>>()
    val actionDataMap = HashMap<String, ActionMappingData?>()

    /**
     * Read from the local order kept by cartData. placeOrder sends it as the pre-order payment
     * amount.
     */
    val cartTotal: Double
        get() = cartData.utility.totalAmount
    /**
     * Zero when the local order has no second subtotal.
     */
    val cartSubtotal: Double
        get() = cartData.utility.subTotal2?.total_cost ?: 0.0

    open fun getCartMode(): CartMode = this.cartMode

    open fun updateCartMode(cartMode: CartMode) {
        this.cartMode = cartMode
    }

    /************************************ running blocks *************************************/
    /** Runs a block on the main thread (LiveData values, UI state). */
    suspend fun executeBlock(block: suspend () -> Unit) {
        // Suspends the caller until the block has finished on the main thread, so code after
        // executeBlock sees the LiveData values the block set.
        withContext(Dispatchers.Main, MainBlockRunner(block))
    }

    /** Starts a block off the main thread in the cart scope. */
    fun launchIn(scope: CoroutineScope, block: suspend () -> Unit): Job {
        // The scope's dispatcher is overridden by IO. With the default scope's SupervisorJob, one
        // failing block does not cancel the other cart jobs.
        return scope.launch(Dispatchers.IO, block = BackgroundBlockRunner(block))
    }

    /************************************ calculate cart *************************************/
    fun loadCartWithDefaults(forcePromoCall: Boolean = false, trackerName: String? = null) {
        // The tracked event uses the shared repo's restaurant id as its tracking id.
        trackerName?.let { AnalyticsTracker.track(it, trackingId = resId.toString()) }
        // A forced promo call re-sends the entered promo code.
        if (forcePromoCall) cartVoucherDataProvider?.setPromoCancelled(false)
        loadCart()
    }

    override fun loadCart(
        isFromCart: Boolean,
        paymentDataProvider: PaymentsData?,
        paymentCartCallback: CartChangeListener?,
        callType: CartPageLoadCallType,
        source: String?
    ) {
        // Because the old job is cancelled first, a quick series of edits leaves only the newest
        // calculation running.
        calculateCartJob?.cancel()
        // isFromCart is inverted for the loader, and a null source becomes "cart". For example, a
        // call with isFromCart false hands the loader true.
        calculateCartJob = launchIn(
            scope,
            CartCalculationLoader(this, !isFromCart, source ?: "cart", callType, paymentDataProvider, paymentCartCallback)
        )
    }

    /**
     * Recalculates using every default argument of loadCart.
     */
    fun calculateCart() = loadCart()

    /**
     * The payment step's reload. The comment is read from the name only: the cart request carries
     * no comment, and its callers also pass the refresh source or postback params here, so it is
     * not kept.
     */
    fun loadCart(isFromCart: Boolean, orderCommentOrSpecialInstructions: String?) = loadCart(isFromCart = isFromCart)

    fun fetchCartData(showFullLoader: Boolean = false, promoSection: String? = null) {
        // showFullLoader passes through two inversions, so the loader receives it unchanged: true
        // gives isFromCart false, and the loader gets true again. promoSection becomes the request
        // source.
        loadCart(isFromCart = !showFullLoader, source = promoSection)
    }

    fun reloadAfterPromoRemoval(trackerName: String?) = loadCartWithDefaults(trackerName = trackerName)

    /** Brings the local order up to date with the selection before a request is built. */
    fun prepareCalculateCart() {
        // Counts each preparation before the local dishes are rebuilt from the selection.
        calculateCartCount++
        updateCartState()
    }

    /** Copies the selected items into the local order's dishes. */
    fun updateCartState() {
        // If the local order has no dishes list, nothing is copied, and no list is created here.
        val dishes = cartData.utility.dishes ?: return
        // The list is cleared first so it is rebuilt from the selection every time. A removed item
        // doesn't linger, and a kept one isn't added twice.
        dishes.clear()
        // The item lists of all selectedItems entries are flattened into one list, in the map's
        // iteration order.
        selectedItems.values.forEach { dishes.addAll(it) }
    }

    fun handleCalculateCartResult(resource: NetworkResource<CalculateCart>, paymentsData: PaymentsData?, payLaterHelper: CartChangeListener?) {
        continueCalculateCartFlow(resource, paymentsData, payLaterHelper)
    }

    @Suppress("UNCHECKED_CAST")
    fun continueCalculateCartFlow(calculateCart: NetworkResource<*>?, paymentsData: PaymentsData?, payLaterHelper: CartChangeListener?) {
        // The loading flag is cleared before either outcome is published.
        calculateCartLoadingLiveData.value = Pair(false, "")
        // A success status whose data is not a CalculateCart is handled as a failure too.
        val data = calculateCart?.data as? CalculateCart
        if (calculateCart?.status != NetworkResource.Status.SUCCESS || data == null) {
            // The error keeps the last successful CalculateCart as its data. extra becomes the
            // message only when it is a String.
            calculateCartLiveData.value = Resource.error(calculateCart?.extra as? String, calculateCartLiveData.value?.data)
            menuCheckoutButtonLiveData.value = Resource.error()
            // The waiting listener gets a failure with no details and is then dropped, so a later
            // call won't notify it again.
            pendingItemIds?.onFailure(null, null)
            pendingItemIds = null
            return
        }
        calculateCartLiveData.value = Resource.success(data)
        // The sync must run before buildCartData, because the built data's subtotal is read from
        // the local order through cartSubtotal.
        cartData.syncWith(data.order)
        cartDataLiveData.value = buildCartData(data)
        lastLoadedAt = System.currentTimeMillis()
        forceRefresh = false
        // The checkout button gets the same CartData just posted to cartDataLiveData.
        menuCheckoutButtonLiveData.value = Resource.success(cartDataLiveData.value)
        pendingItemIds?.onSuccess(null)
        pendingItemIds = null
        // With payment data, the flow goes on into payment on IO and replaces any payment job
        // still running. Without it, the listener is only told that the cart changed.
        if (paymentsData != null) {
            paymentJob?.cancel()
            // The cast matches because the data was checked to be a CalculateCart above.
            paymentJob = launchIn(scope, PaymentFlowContinuation(this, calculateCart as NetworkResource<CalculateCart>, paymentsData, payLaterHelper))
        } else {
            payLaterHelper?.onCartChanged()
        }
    }

    /** The cart page's data from a calculate-cart answer: the selected dishes, the answer's bill rows (every section but dishes) and its total. */
    fun buildCartData(data: CalculateCart): CartData = CartData(
        address = null, cart = selectedItems, cartItemsHeader = null,
        billItems = ArrayList(data.order.allOrderItem.filter { it !in data.order.dishes.orEmpty() }),
        cartInfoText = null, popUpItems = data.order.popUpItems, dropdownData = null,
        cancellationPopUpItems = data.order.cancellationPopUpItems, subtotalSummaryPopupItems = data.order.subtotalSummaryPopupItems,
        promoCodeOfferSnippetData = null, proBenefitsData = null, promoCodeLegacyData = null, promoVisibility = false,
        extras = null, runnrTip = null, specialInstructions = data.specialInstructions, specialInstruction = specialInstruction,
        subtotal = cartSubtotal, currency = currency, currencySuffix = currencySuffix, sections = emptyList(),
        billSummaryItem = null, extraHashMap = android.util.SparseBooleanArray(), goldData = null,
        goldPlanData = null, cartResInfoData = null, onTimeOrFree = null, checkoutButtonData = null, code = null, status = null,
        message = null, userHasAddresses = false, cartUserInfoData = null, deliveryInstruction = null, deliveryInstructionV2 = null,
        cartItemBottomSectionInfo = null, giftingData = null, numberSharingPermissionData = null, cartHeaderData = null,
        priorityDelivey = null, cartPositionalSnippets = null, postbackParams = null,
        requestTriggerTimestamp = data.requestTriggerTimestamp, cartMode = data.cartMode ?: getCartMode(),
        cartPageLoadCallType = data.cartPageLoadCallType ?: CartPageLoadCallType.CART_INTERACTION, zCreditsData = null,
        promoV2Data = data.promoV2Data, shouldShowHighlightStrip = false
    )

    fun reloadCartAfterPayment(calculateCart: CalculateCart, paymentCartCallback: CartChangeListener?) {
        // This uses postValue, so it can be called off the main thread. Unlike
        // continueCalculateCartFlow, it leaves the local order and cartDataLiveData as they are.
        calculateCartLiveData.postValue(Resource.success(calculateCart))
        paymentCartCallback?.onCartChanged()
    }

    fun onCartError() {
        // Keeps the last successful data beside the error, as the main failure branch does, and
        // turns off the button loader.
        calculateCartLiveData.postValue(Resource.error(null, calculateCartLiveData.value?.data))
        loadingLive.postValue(false)
    }

    fun onCartEmpty(message: String?) {
        // Both the selection and the local dishes are emptied, so a later updateCartState rebuilds
        // nothing.
        selectedItems.clear()
        cartData.utility.dishes?.clear()
        // A null or empty message shows no alert. The clear event is posted either way.
        if (!message.isNullOrEmpty()) alertEvent.postValue(Event(AlertData().apply { this.message = TextData(message) }))
        clearEvent.postValue(null)
    }

    fun loadCartPage(cartData: CartData, requestTriggerTimestamp: Long, cartPageLoadCallType: CartPageLoadCallType, configMode: CartConfigMode) {
        // The value joins call type, config mode and cart mode in lower case with "|", so
        // CART_INTERACTION starts it as "cart_interaction|". The label is the time in ms since the
        // request was triggered.
        AnalyticsTracker.track(
            "O2CartPageLoaded",
            "${cartPageLoadCallType.name.lowercase()}|${configMode.name.lowercase()}|${cartData.cartMode.name.lowercase()}",
            trackingId = resId.toString(),
            trackingLabel = (System.currentTimeMillis() - requestTriggerTimestamp).toString()
        )
    }

    /************************************ recommendations *************************************/
    fun fetchRecommendations(body: com.library.zomato.ordering.menucart.datafetcher.GetRecommendationRequestBody) {
        // Not kept in a job, so a newer request does not cancel an older one. Each response is
        // handed to FetchRecommendationsLambda on the main thread.
        launchIn(scope) {
            val response = cartRequestBuilder.cartRecommendationsFetcher.getData(body)
            executeBlock { FetchRecommendationsLambda(this, response).invoke() }
        }
    }

    /************************************ bill items *************************************/
    fun applyTip(amount: Double, isUserAction: Boolean, animationBottomMinTip: Any?, isCodTipHandling: Boolean, applyCodTip: Boolean) {
        selectedTipOption = amount
        // A tip applied by code rather than by the user is marked as auto-applied.
        isTipAutoApplied = !isUserAction
        // In COD tip handling with applyCodTip false, the tip line is removed even though
        // selectedTipOption keeps the amount. Otherwise the amount is added as the tip.
        if (isCodTipHandling && !applyCodTip) cartData.clearTipData() else cartData.addTip(amount)
        calculateCart()
    }

    /**
     * Local only: unlike applyTip, this starts no calculation.
     */
    fun resetTip() {
        selectedTipOption = 0.0
        isTipAutoApplied = null
        cartData.clearTipData()
    }

    fun updateOtofItem(amount: Double, itemName: String, isSelected: Boolean) {
        // Changes only the local order. No recalculation starts here.
        cartData.addOTOF(amount, itemName, isSelected)
    }

    fun updatePriorityDeliveryItem(amount: Double, itemName: String, isSelected: Boolean) {
        // Changes only the local order. No recalculation starts here.
        cartData.addPriorityDelivery(amount, itemName, isSelected)
    }

    fun updateActionMapping(key: String, data: ActionMappingData) {
        // A later call with the same key replaces the earlier mapping.
        actionDataMap[key] = data
    }

    fun setAdditionalPostbackParams(params: String?) {
        additionalPostbackParams = params
    }

    fun applyPromo(code: String?) {
        // Without a voucher provider, only the recalculation happens. A null code marks the promo
        // as cancelled, and any other code becomes the entered promo.
        cartVoucherDataProvider?.let {
            if (code == null) it.setPromoCancelled(true) else it.promoCodeEntered = code
        }
        calculateCart()
    }

    fun setCreditApplied(isApplied: Boolean) {
        // The flag is set on the shared credit provider before recalculating, so the next request
        // carries it.
        zomatoCreditDataProvider.useZomatoCredits = isApplied
        calculateCart()
    }

    fun updateSnippetState(data: SnippetStateStatusData) {
        snippetStateStatus = data
        calculateCart()
    }

    fun addItem(orderItem: OrderItem, source: String?) {
        // Adds the item to selectedItems with a quantity of 1, then recalculates.
        addOrderItemInCart(orderItem, 1, null, selectedItems, null, source, null)
        calculateCart()
    }

    fun addItem(item: ZMenuItem, quantity: Int) {
        // Unlike the OrderItem overload, this does not recalculate, and its source is always
        // "cart".
        addMenuItemInCart(item, quantity, null, null, "cart", null)
    }

    fun updateItem(orderItem: OrderItem, source: String?) {
        // Equality decides whether the line is already in the cart. An equal line only
        // recalculates; anything else is added as a new line with quantity 1.
        val existing = selectedItems[orderItem.item_id]?.firstOrNull { it == orderItem }
        if (existing == null) addItem(orderItem, source) else calculateCart()
    }

    /** Removes the items of the non-available dialog from the cart; null removes nothing. */
    fun removeNonAvailableItems(containers: List<NonAvailableOrderItem.Container>?, reload: Boolean) {
        // Each container's item is removed by its id. With reload false, the cart is not
        // recalculated here.
        containers?.forEach { removeOrderItemByID(it.item.id) }
        if (reload) calculateCart()
    }

    /**
     * With no cart data yet, or no flag, the address stays clickable.
     */
    fun isAddressClickable(): Boolean = !(cartDataLiveData.value?.shouldDisableAddressChange ?: false)

    /** Whether the cart response asks to hide the location (address) header ("should_hide_location_header"). */
    fun shouldHideCartHeader(): Boolean = cartDataLiveData.value?.cartHeaderData?.shouldHideLocationHeader == true

    /**
     * The bottom-sheet cart's list of locations. Read from the name only: nothing in the cart
     * response or the repo holds such a list, so there is none and the address header is used.
     */
    fun getCartLocationDataList(): List<CartLocationData>? = null

    /**
     * Null until a calculate-cart has produced data.
     */
    fun getServiceabilityStatus(): String? = calculateCartLiveData.value?.data?.serviceabilityStatus

    /** Share of the local subtotal saved by item discounts, in whole percent. */
    fun getDiscountPercent(): String {
        // For example, a local subtotal of 400 and a discounted subtotal of 340 give 60 * 100 /
        // 400 = 15, returned as "15".
        val subtotal = getLocalSubtotal(selectedItems)
        // A zero or negative subtotal returns "0" rather than being divided by.
        if (subtotal <= 0.0) return "0"
        // toInt truncates, so 12.9 percent is returned as "12".
        return ((subtotal - getDiscountedSubtotal(selectedItems)) * 100 / subtotal).toInt().toString()
    }

    /************************************ order and payment *************************************/
    /**
     * PAYMENT_ELIGIBILITY stops at the payment picker when no instrument is chosen yet; otherwise
     * (and for MAKE_ORDER) the order is made.
     */
    fun placeOrder(forcePlaceOrder: Boolean, orderState: OrderStates) {
        if (orderState == OrderStates.PAYMENT_ELIGIBILITY && paymentDataProvider.paymentInstrument == null) {
            fullLoaderLive.postValue(0)
            return
        }
        // A new order attempt replaces any payment job, and the button loader is shown before the
        // request starts.
        paymentJob?.cancel()
        loadingLive.postValue(true)
        // The order request runs on IO with PostMakeOrderExceptionHandler in its context.
        paymentJob = scope.launch(Dispatchers.IO + PostMakeOrderExceptionHandler(this)) {
            // Params come from the cleaned-up local order as JSON, plus the mode: "takeaway" for
            // pickup and "delivery" otherwise.
            val params = CartRequestBuilder.buildCartParams(
                initModel.getCartConfigMode(), if (isPickupFlow) "takeaway" else "delivery",
                MenuCartHelper.toMiscJson(cartData.getCleanedUpOrder(isGoldApplied)),
                cartDataProvider, getCartMode(), null, restoredAppCachedData, cartUnavailableItemsMap
            )
            // Sent as "1" or "0". The optional ids and postback params below are added only when
            // set, so null ones are left out of the request.
            params["force_place_order"] = if (forcePlaceOrder) "1" else "0"
            contactId?.let { params["contact_id"] = it }
            paymentPostParams?.let { params["payment_post_params"] = it }
            postParams?.let { params["postback_params"] = it }
            additionalPostbackParams?.let { params["additional_postback_params"] = it }
            val result = cartRequestBuilder.makeOrderFetcher.getData(MakeOrderRequestBody(params))
            executeBlock {
                // The loader is cleared on the main thread whatever the result.
                loadingLive.value = false
                val response = result.data
                val instrument = paymentDataProvider.paymentInstrument
                // The payment step runs only on success with a response, a chosen instrument and a
                // non-empty payments hash. Any other result, including a success without a hash,
                // goes to instructionsLiveData.
                if (result.status == NetworkResource.Status.SUCCESS && response != null && instrument != null &&
                    !response.paymentsHash.isNullOrEmpty()) {
                    // The order id is stored as the transaction id before payment starts.
                    transactionId = response.orderID
                    // The payment amount is cartTotal as text (250.0 becomes "250.0"), and the
                    // user's phone is added when there is a user.
                    MakeOrderResponseLambda(
                        response, this@CartRepoImpl, instrument,
                        PreOrderPaymentRequest(amount = cartTotal.toString(), phone = user?.phone), HashMap()
                    ).invoke()
                } else {
                    instructionsLiveData.value = result
                }
            }
        }
    }

    fun retryPayment(paymentsData: PaymentsData, instrument: PaymentInstrument, request: Any?) {
        // The instrument is set before placeOrder reads it. MAKE_ORDER with force set to true
        // skips the eligibility stop.
        paymentDataProvider.setPaymentInstrument(instrument)
        paymentDataProvider.paymentsData = paymentsData
        placeOrder(true, OrderStates.MAKE_ORDER)
    }

    /** Polls the order's payment status until the server says stop, then posts the order result. */
    fun startPolling(response: MakeOnlineOrderResponse, source: PollingSource, status: String?) {
        // Without an order id, no poll starts and an error with an empty message is posted.
        val orderId = response.orderID ?: return handleError("")
        // Only one poller runs at a time, so the old one is stopped first.
        poller?.explicitStop()
        // With no status given, the source's name in lower case is sent instead.
        poller = OrderStatusPoller(orderId, status ?: source.name.lowercase()).also { p ->
            p.explicitStart(callback = object : LifecycleAwarePoller.Callback {
                override fun onSuccess(data: Any?) {
                    // Polling ends once the server stops asking for retries: the order result is out.
                    if (!p.shouldContinuePolling(data)) instructionsLiveData.value = NetworkResource.success(response)
                }

                override fun onFailure(e: Exception?) {
                    // A failure turns the loader off and posts an error. A null message becomes an
                    // empty string.
                    handleError(e?.message ?: "")
                }
            })
        }
    }

    /**
     * Posts the error code's own message through the string overload.
     */
    fun handleError(code: OrderCustomErrorCodes) = handleError(code.errorMessage())

    fun handleError(message: String) {
        // Uses postValue, so it works from poll callbacks and IO. The error goes to the same
        // LiveData as make-order results.
        loadingLive.postValue(false)
        instructionsLiveData.postValue(NetworkResource.error<MakeOnlineOrderResponse>(message))
    }

    /************************************ CartInteractor *************************************/
    override fun refreshCart() = loadCartWithDefaults()

    override fun getNavigationLiveData(): MutableLiveData<CartData> = cartDataLiveData

    /**
     * Null until the first cart data is posted.
     */
    override fun getCartEmptyState(): Boolean? = cartDataLiveData.value?.cart?.isEmpty()

    /**
     * Enabled is the negated disabled flag. A null anywhere along the path gives null, not false.
     */
    override fun getCheckoutEnabled(): Boolean? =
        cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.isDisabled?.not()

    /**
     * Also true for an empty map, since all over no entries is true.
     */
    override fun isEmpty(): Boolean = selectedItems.values.all { it.isEmpty() }

    override fun reloadItems() = updateCartState()

    /**
     * Looks up the shared menu by item id. An unknown id gives null.
     */
    override fun findItem(id: String): ZMenuItem? = menuMap[id]

    /**
     * Builds a fresh list of every menu item whose modifierGroupIds contain the group. Items
     * without ids are left out.
     */
    override fun getItemsByGroup(groupId: String): ArrayList<ZMenuItem> =
        ArrayList(menuMap.values.filter { it.modifierGroupIds?.contains(groupId) == true })

    override fun hasItems(): Boolean = !isEmpty()

    /**
     * Null until a calculate-cart has produced data.
     */
    override fun getOrderItemsConfig(): OrderItemsConfig? = calculateCartLiveData.value?.data?.orderItemsConfig
}
