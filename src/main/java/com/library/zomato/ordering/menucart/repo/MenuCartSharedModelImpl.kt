/*
 * Holds the shared state of one restaurant's menu and cart. That state is the menu items by id,
 * the cart as a map from item id to its order-item lines, the offers, the gold membership state,
 * and the LiveData streams that observers read. Cart changes enter through addOrderItemInCart,
 * removeItemInCart, modifyMenuItemInCart and removeItemFromCart. Each one edits the map in place,
 * calls updateItemAndOffers to reprice the touched offer kind and move the gold state, and then
 * posts update events. Offer results are written into each line's offerData object, not returned,
 * so the subtotal and savings getters read whatever the last repricing left there. Most posts use
 * LiveData.value, which the library allows only on the main thread, so the cart mutators must run
 * there. fetchSavedCart restores a stored cart once per init model, and saveCart writes the cart
 * or clears storage when nothing chargeable remains.
 */
package com.library.zomato.ordering.menucart.repo

import android.util.SparseBooleanArray
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.CalculateCartExtra
import com.library.zomato.ordering.data.CartCacheConfig
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.FreebieOfferStep
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuConfig
import com.library.zomato.ordering.data.MinimumOrderValue
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SavedCartConfig
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.menucart.FreebieQuickNavBuilder
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.ProMenuCartModel
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartSubtotalHelper
import com.library.zomato.ordering.menucart.interstitial.MenuInterstitialFlowHelper
import com.library.zomato.ordering.menucart.linkeddish.LinkedDishRecommender
import com.library.zomato.ordering.menucart.models.GlobalLimitData
import com.library.zomato.ordering.menucart.models.LimitItemData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.providers.CartPaymentDataProvider
import com.library.zomato.ordering.menucart.providers.CartZomatoCreditProvider
import com.library.zomato.ordering.menucart.providers.GoldDataProviderImpl
import com.library.zomato.ordering.menucart.providers.InteractiveSnippetsDataProviderImpl
import com.library.zomato.ordering.menucart.providers.PromoVoucherDataProvider
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.OtOfCacheModel
import com.library.zomato.ordering.menucart.rv.data.PriorityDeliveryCacheModel
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateItemData
import com.library.zomato.ordering.menucart.viewmodels.OfferUnlockPopupHelper
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.restaurant.data.CookInfoData
import com.library.zomato.ordering.restaurant.data.SubRestaurantInfoData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.restaurantModals.PickupAddress
import java.lang.ref.WeakReference
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.application.zomato.R
import com.application.zomato.location.LocationHelpers
import com.google.gson.JsonSyntaxException
import com.library.zomato.jumbo2.pref.PreferencesManager
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.common.OrderingCommonHelper
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.MenuItemModifiers
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.groupTemplateTypes.GradientColorListTemplateData
import com.library.zomato.ordering.db.SavedCart
import com.library.zomato.ordering.db.SavedCartWrapper
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.BookmarkHelper
import com.library.zomato.ordering.menucart.filter.MenuFilterCheckerImpl
import com.library.zomato.ordering.menucart.gold.helpers.GoldCartUtils
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.LimitDataWithId
import com.library.zomato.ordering.menucart.models.MenuCartState
import com.library.zomato.ordering.menucart.models.OrderDetails2
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.network.BookmarkResponseCallback
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationMessageInfo
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.tracking.OfferTracker
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.OrderingHelper
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.utils.removeSavedCartFromCache
import com.library.zomato.ordering.utils.removeSavedCartFromCacheAndAeroBarForResID
import com.library.zomato.ordering.utils.eventBus
import com.library.zomato.ordering.utils.getSavedCartByIdentifier
import com.library.zomato.ordering.utils.getSavedCartByIdentifierAndResId
import com.library.zomato.ordering.utils.updateSavedCart
import com.library.zomato.ordering.utils.saveCart as saveCartToDb
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.getOrNull
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.config.BaseLimitConfigData
import com.zomato.ui.atomiclib.data.text.StepperObject
import com.zomato.ui.atomiclib.utils.replacePlaceholders
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.Pair
import kotlin.math.min
import unnamed.ViewBuilderUtils

/**
 * Implements MenuCartRepo on top of an init model. The init model's currency, country id and
 * restaurant id seed the fields below. Most getters further down recompute from selectedItems and
 * offers on every read instead of caching, so they always reflect the latest in-place edits.
 */
class MenuCartSharedModelImpl(override val initModel: MenuCartInitModel) : MenuCartRepo {
    override var calculateCartExtras: List<CalculateCartExtra>? = null
    override var cartCacheConfig: CartCacheConfig? = null
    override var viewCartClickTimestamp: Long = 0
    override var pickupAddress: PickupAddress? = null
    override var filterResId: String? = null
    private var pinRequired: Boolean = false
    override var shouldShowSavedCart: Boolean = false
    override var ivrVerificationFlag: Boolean = false
    var isConfirmLocationVisited: Boolean = false
    override var goldPlanResult: GoldPlanResult? = null
    var isNonPeakTimeV2Available: Boolean? = null
    override var deliveryInstructionData: String? = null
    override var deliveryInstructionV2Data: String? = null
    var orderFailSubReason: String? = null
    /**
     * Freebie budget for the v2 path. updateItemAndOffers and calculateFreebieItemsAvailability
     * reset it to the applicable step's quantity limit. applyFreebieOfferV2 then subtracts every
     * free count it grants. getEligibleFreebieQuantity grants nothing once the budget is zero or
     * below.
     */
    override var maxFreebieThatCanBeClaimed: Int = 0
    var limitItems: List<LimitItemData>? = null
    /**
     * Menu item chosen by autoAddFreebie. getEligibleFreebieQuantity lets a line with this id take
     * free units even before it counts as the availed freebie. The v2 branch of
     * updateItemAndOffers sets it back to null after one repricing pass.
     */
    override var shouldAddFreebieItem: ZMenuItem? = null
    var foodTags: List<FoodTag>? = null
    override var otOfCacheData: OtOfCacheModel? = null
    override var freebieOfferDataFromSavedCart: FreebieOffer? = null
    /**
     * Set at the end of every updateItemAndOffers call. It is the item that was passed in, which
     * can be the caller's object rather than the stored cart line.
     */
    override var lastAddedOrRemovedItem: OrderItem? = null
    override var headerOtOfCacheData: OtOfCacheModel? = null
    override var freebieItemIdFromSavedCart: String? = null
    var orderItems: List<OrderItem>? = null
    override var priorityDeliveryCacheData: PriorityDeliveryCacheModel? = null
    override var freebieOfferIdFromSavedCart: String? = null
    override var user: User? = null
    override var recommendedData: CartRecommendationsResponse? = null
    var phoneNumber: String? = null
    /**
     * Starts false and becomes true on the first add or modify. While it is still false, an add
     * also fires cartAddEvent, which is exposed as loadCachedCart, provided a cart cache config
     * exists. isCartInitiated reads this flag.
     */
    var cartAddStarted: Boolean = false
    override var vendorId: Int = 0
    override var proOfferData: BaseOfferData? = null
    private var preAddress: Boolean = false
    override var subscriptionOfferData: BaseOfferData? = null
    /**
     * Offer list searched by the repricing code. Entries are matched by the runtime type of their
     * offerData (BxGy, freebie, flat rate, absolute, percentage), not by their position in the
     * list.
     */
    var offers: List<Offer>? = null
    override var shouldAlwaysApplyTip: Boolean? = null
    override var runnrTipAmount: Double? = null
    override var tipsPromoAmount: Double? = null
    /**
     * Threshold handed to GoldCartUtils.isGoldEligible whenever the gold state is recomputed.
     */
    override var goldMinOrderValue: Double = 0.0
    override var minDiscountOrder: Double = 0.0
    var nonPeakCost: Double = 0.0
    /**
     * Exposed through isProMember. Together with a chosen plan, it decides whether proOfferData
     * joins the discount in getDiscountedSubtotal and the pro_discount inclusion.
     */
    private var proMember: Boolean = false
    var minimumOrderValue: MinimumOrderValue? = null
    override var additionalOffers: List<Offer>? = null
    var unavailableItemsData: UnavailableItemsBottomSheetData? = null
    override var minOrderValue = 0.0
    override var porItemsAdded: Boolean = false
    override var restaurant: Restaurant? = null
    override var chooseSidesBottomSheetShown: Boolean = false
    var isLoggedIn: Boolean = false
    var hasItemLevelErrorCodes: Boolean = false
    override var mode: Int = 0
    /**
     * Slot that this cart reads from and writes to in saved-cart storage. When the slot is
     * INSTANT_CART, removals by id and inventory updates are also posted to the event bus.
     */
    var savedCartIdentifier: SavedCartIdentifier? = null
    override var menuColorConfig: MenuColorConfig? = null
    override var menuConfig: MenuConfig? = null
    override var menuFilter: MenuFilter? = null
    override var skipCartItemsFromRecommendation: Boolean = false
    override var menuInfo: ZMenuInfo? = null
    override var savedCartConfig: SavedCartConfig? = null

    /**
     * orEmpty turns a missing currency into an empty string, so this field is never null.
     */
    override var currency: String = CommonExtensions.orEmpty(initModel.currency)
    /**
     * A missing country id in the init model becomes 0 rather than null.
     */
    override var countryId: Int? = initModel.countryId ?: 0
    override var currencyCode: String? = initModel.currencyCode
    override var currencySuffix: Boolean = initModel.currencySuffix
    override var resId: Int = initModel.resId
    /**
     * Menu items by id. getMenuItem fails for any id that is missing here. Inventory, stepper and
     * favourite updates change the stored item objects directly, so every holder of a reference
     * sees the change.
     */
    val menuItemsById: HashMap<String, ZMenuItem> = HashMap()
    /**
     * The cart: each item id maps to its lines, one line per distinct customisation. LinkedHashMap
     * keeps the order in which ids were first added, and flattening and iteration follow that
     * order. An id is dropped when its last line is removed, except when that line must always
     * show on checkout.
     */
    override val selectedItems = LinkedHashMap<String, ArrayList<OrderItem>>()
    /**
     * Posted with 1 by add and modify and with 2 by remove. The payload is the whole line list for
     * the affected id.
     */
    val updateItemEvent: MutableLiveData<UpdateItemEventModel> = MutableLiveData()
    val stepperLiveData: MutableLiveData<StepperPayload> = MutableLiveData()
    val inventoryLiveData: MutableLiveData<List<InventoryItemDTO>> = MutableLiveData()
    val cartVisibilityLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val cartUpdateLiveData: MutableLiveData<CartUpdateItemData> = MutableLiveData()
    /**
     * Payload-free single event fired by the freebie repricing paths. It is exposed as
     * updateFreebieItem.
     */
    val cartChangeEvent = SingleEventLiveData<Void>()
    /**
     * Payload-free request for a full cart recalculation. postCartItemUpdate fires it when asked
     * to, modifyMenuItemInCart fires it when the id is in the cart, and refreshCart fires it
     * directly.
     */
    val calculateCartData = SingleEventLiveData<Void>()
    /**
     * Fired once, by the first add, and only when cartCacheConfig is set. It is exposed as
     * loadCachedCart.
     */
    val cartAddEvent = SingleEventLiveData<Void>()
    val actionItemLiveData = MutableLiveData<ActionItemData>()
    val menuItemPayloadLiveData = MutableLiveData<MenuItemPayload>()
    val cartItemsLiveData = MutableLiveData<ArrayList<OrderItem>>()
    /**
     * Snackbar text set by showFreebieFreeItemChangeIfAny. It is exposed as
     * itemStatusChangeAlertLD, and resetItemStatusChangeAlertLDOnConsumed clears it to null.
     */
    val errorMessageEvent = SingleEventLiveData<String>()
    /**
     * Starts from the location controller's current location and is replaced by updateLocation.
     * saveCart stores its user address only when that address has a positive id.
     */
    var addressResult: AddressResultModel = AddressResultModel(
        zomatoLocation = LocationController.getLocation())
    override var specialInstruction: String? = ""
    override var cartPostBackParams: String? = ""
    override var restoredAppCachedData = ""
    override var appCacheData: String = ""
    override var menuPostBackParams: String = ""
    override var serviceType: String = "DELIVERY"
    override var extras: SparseBooleanArray = SparseBooleanArray()
    /**
     * Current gold state, paired with a status number. The value stays null until updateGoldPlan
     * or one of the updateGoldState overloads sets it. While it is null, isGoldApplied is false
     * and updateItemAndOffers skips all gold transitions.
     */
    val goldStateLiveData = MutableLiveData<Pair<GoldState, Int>>()

    /**
     * Receives Event(true) or Event(false) from checkForGoldStatusChange whenever the state
     * crosses into or out of the unlocked pair of states.
     */
    val goldToggleLiveData = MutableLiveData<Event<Boolean>>()

    override var subResHashMap: HashMap<String, SubRestaurantInfoData> = hashMapOf()
    override var cookInfoHashMap: HashMap<String, CookInfoData> = hashMapOf()

    /**
     * These four providers are exposed through paymentDataProvider, cartVoucherDataProvider,
     * zomatoCreditDataProvider and goldCartDataProvider. addonProvider's promoCodeEntered also
     * decides, in isOfferAllowedForCart, whether offers that exclude promo codes still apply.
     */
    val discountProvider = CartPaymentDataProvider()
    val addonProvider = PromoVoucherDataProvider()
    val taxProvider = CartZomatoCreditProvider()
    val deliveryProvider = GoldDataProviderImpl()

    override var proMenuCartModel: ProMenuCartModel = ProMenuCartModel()

    /**
     * Menu items the freebie offer can give away. calculateFreebieItemsAvailability walks them to
     * add or reprice their cart lines, and freebieItemsPostFilters filters and orders them for
     * display.
     */
    override var freebieItems: ArrayList<ZMenuItem> = ArrayList()

    /**
     * Backing value for autoAddFreebiePopupShown. It starts true, and autoAddFreebie sets it to
     * false when it adds an item.
     */
    var autoAddFreebiePopupFlag: Boolean? = true
    override var autoAddOpenOfferSheetCompleted: Boolean? = false
    override var offerSnackBarData: ArrayList<SnackbarStates> = ArrayList()
    /**
     * Offer-unlock popup helper, exposed as menuOfferUnlockPopupHandler. The init block gives it a
     * weak reference back to this model, and onOfferUnlockPopupShown reads dishOffers and resId
     * through that reference.
     */
    val menuCartViewModel = OfferUnlockPopupHelper()

    val snackbarLiveData = MutableLiveData<Pair<String, String>>()

    val cartProvider = InteractiveSnippetsDataProviderImpl()

    override var confirmShare = true

    override var showLikeTutorial = true

    /**
     * Exposed as menuTabItemMap.
     */
    val linkedDishSelections: HashMap<String, Pair<String, LinkedHashSet<String>>> = hashMapOf()

    override val menuCategoryToTabsIdMap: HashMap<String, LinkedHashSet<String>> = hashMapOf()

    /**
     * Exposed as menuToTabsIdMap.
     */
    val customizationSelections: HashMap<String, LinkedHashSet<String>> = hashMapOf()

    val bookmarkLiveData = MutableLiveData<MenuItemFavPayload>()

    val favCategoryLiveData: MutableLiveData<Pair<String, Boolean>> = MutableLiveData()

    val noInternetEvent = SingleEventLiveData<String>()

    val interstitialManager = MenuInterstitialFlowHelper()

    /**
     * Both helpers receive this model as a constructor argument while the model's own constructor
     * is still running.
     */
    override val linkedDishHelper: LinkedDishRecommender = LinkedDishRecommender(this)

    val menuCartEventHandler: FreebieQuickNavBuilder = FreebieQuickNavBuilder(this)

    /**
     * Session id taken from the construction time in milliseconds, as a decimal string.
     */
    override var menuTrackingSessionId: String = System.currentTimeMillis().toString()

    override var socialButtonMap = HashMap<String, SocialButtonData>()

    private var quickNavStripTracked: Boolean? = false

    /**
     * Out-of-stock items of the cart, each mapped to its replacement items (MenuCartRepo's type).
     */
    override val cartUnavailableItemsMap = HashMap<com.library.zomato.ordering.data.OutOfStockItemData.OosItem, ArrayList<com.library.zomato.ordering.data.OutOfStockItemData.OosItem>>()

    /**
     * The reference is weak, so the helper does not keep this model reachable on its own.
     */
    init {
        menuCartViewModel.cartRepositoryRef = WeakReference(this)
    }

    companion object {

        /**
         * Delegates to MenuCartSubtotalHelper.getCartTotal with the model's current isGoldApplied
         * flag and true as the last flag. The model is passed in only so that this static method
         * can read that gold flag.
         */
        @JvmStatic
        fun getSubtotal(
            sharedModel: MenuCartSharedModelImpl,
            cart: HashMap<String, ArrayList<OrderItem>>,
            goldPlanResult: GoldPlanResult?
        ): Double {
            return MenuCartSubtotalHelper.getCartTotal(cart, goldPlanResult, sharedModel.isGoldApplied, true)
        }

        /**
         * Sets discountApplied to 0 on every AbsoluteOffer in the list and skips lines with any
         * other offer type. It is used when the offer no longer applies or is removed.
         */
        @JvmStatic
        fun resetAbsoluteDiscount(list: ArrayList<OrderItem>) {
            for (item in list) {
                val offer = item.offerData as? AbsoluteOffer ?: continue
                offer.discountApplied = 0.0
            }
        }

        /**
         * Sets discountQuantity to 0 on every FlatRateOffer line, which stops any unit from
         * getting the flat discount.
         */
        @JvmStatic
        fun resetFlatRateDiscount(list: ArrayList<OrderItem>) {
            for (item in list) {
                val offer = item.offerData as? FlatRateOffer
                if (offer != null) {
                    offer.discountQuantity = 0
                }
            }
        }

        /**
         * Sets discountApplied to 0 on every PercentageOffer line in the list.
         */
        @JvmStatic
        fun resetPercentageDiscount(list: ArrayList<OrderItem>) {
            for (item in list) {
                val offer = item.offerData as? PercentageOffer ?: continue
                offer.discountApplied = 0.0
            }
        }

        // Spreads each group's free dish quantity over its items in sorted order.
        @JvmStatic
        fun applyFreeDishQuantities(map: HashMap<String, ArrayList<OrderItem>>) {
            // Each group returned by the helper shares one free allowance. The allowance is read
            // after sorting, from the line that sorts first, and it counts down as later lines use
            // it.
            for (list in MenuCartHelper.getFreeDishItems(map)) {
                val orderItems = list as ArrayList<OrderItem>
                MenuCartHelper.sortOrderItems(orderItems)
                var freedishQuantity = list[0].freedishQuantity
                for (item in orderItems) {
                    // Worked example: allowance 3 and two lines of 2 units each. The first line
                    // gets 2 free, so its costAfterFree is 0. The second line gets min(2, 1) = 1
                    // free, so it pays for one unit. The outer max keeps every further line at 0
                    // free once the allowance is used up.
                    item.quantityCalculatedFree = Math.max(Math.min(item.quantity, freedishQuantity), 0)
                    item.costAfterFree = item.unit_cost * (item.quantity - item.quantityCalculatedFree)
                    freedishQuantity -= item.quantityCalculatedFree
                }
            }
        }

        // Returns the error message of the first weight or volume limit the items exceed.
        @JvmStatic
        fun getLimitErrorMessage(data: GlobalLimitData, list: ArrayList<OrderItem>): String? {
            val weight = data.weight?.takeIf { it.value != null }
            if (weight != null) {
                var totalWeight = 0.0
                for (item in list) {
                    totalWeight += item.weight?.value?.let { it * item.quantity } ?: 0.0
                }
                // The comparison is strictly greater than, so a cart exactly at the limit passes.
                if (totalWeight > weight.value!!) {
                    return weight.errorMessage
                }
            }
            // Volume is checked only when weight did not already fail. The rule is the same:
            // volume × quantity summed and compared with strict greater than.
            val volume = data.volume?.takeIf { it.value != null }
            if (volume != null) {
                var totalVolume = 0.0
                for (item in list) {
                    totalVolume += item.volume?.value?.let { it * item.quantity } ?: 0.0
                }
                if (totalVolume > volume.value!!) {
                    return volume.errorMessage
                }
            }
            return null
        }

        /**
         * Finds the stored line that stands for the given item. If neither the searched item nor
         * any stored line is customised, the first stored line is the match. Otherwise the lines
         * are scanned for the same object or an equivalent customisation. Callers read a null
         * result as a reason to add a new line.
         */
        @JvmStatic
        fun findOrderItem(orderItemToFind: OrderItem, cart: HashMap<String, ArrayList<OrderItem>>): OrderItem? {
            // An item id with no lines in the map means there is no match.
            val list = cart[orderItemToFind.item_id] ?: return null
            val hasCustomisedItem = list.firstOrNull { MenuCartHelper.isCustomised(it) } != null
            if (!MenuCartHelper.isCustomised(orderItemToFind) && !hasCustomisedItem) {
                return list[0]
            }
            for (item in list) {
                if (item == orderItemToFind || MenuCartHelper.areEquivalentItems(item, orderItemToFind)) {
                    return item
                }
            }
            return null
        }

        // Number of units of the item that can be free for this freebie step.
        @JvmStatic
        fun getFreebieQuantity(ignoreMinOrder: Boolean?, subtotal: Double, step: FreebieOfferStep, item: OrderItem): Int {
            // When ignoreMinOrder is true, the minimum order is not checked at all. The result is
            // the line's whole quantity if it exceeds the step limit, and otherwise the limit
            // itself (0 when the step has no limit), even when the line holds fewer units.
            // Example: limit 2 gives 2 for a quantity of 1 and 3 for a quantity of 3.
            var freeQuantity = 0
            if (ignoreMinOrder == true) {
                if (item.quantity > (step.quantityLimit ?: 0)) {
                    freeQuantity = item.quantity
                } else {
                    val quantityLimit = step.quantityLimit
                    if (quantityLimit != null) {
                        freeQuantity = quantityLimit
                    }
                }
                return freeQuantity
            }
            // Otherwise the result is the largest count, up to the step limit and the line's
            // quantity, that still leaves subtotal − count × unit cost at or above the step
            // minimum. Example: subtotal 500, unit cost 100, minimum 300, limit 3, quantity 3.
            // Count 1 leaves 400, count 2 leaves 300 and count 3 leaves 200, so the result is 2.
            if (step.quantityLimit != null && step.minOrder != null) {
                val quantityLimit: Int = step.quantityLimit!!
                // A limit of 0 or less makes this range empty and the result stays 0. Without both
                // a limit and a minimum, the result is also 0.
                for (count in 1..quantityLimit) {
                    if (count <= item.quantity) {
                        val remaining = subtotal - item.unit_cost * count
                        if (remaining >= step.minOrder!!.toDouble()) {
                            freeQuantity = count
                        }
                    }
                }
            }
            return freeQuantity
        }
    }

    /**
     * Builds the query string stored as saveCart's trackingQuery. When the menu info lists no
     * saved query param names, only the location_context_checkpoint and source header params are
     * kept. Otherwise only header params whose keys appear in savedQueryParams are kept. The kept
     * params are then serialised by the network helper.
     */
    fun getTrackingQuery(): String {
        val params = initModel.headerParams ?: HashMap()
        val filteredMap = HashMap<String, String>()

        if (menuInfo?.savedQueryParams.isNullOrEmpty()) {
            for ((key, value) in params) {
                if (key == "location_context_checkpoint" || key == "source") {
                    filteredMap[key] = value
                }
            }
        } else {
            // A name listed twice simply writes the same entry twice. A name with no matching
            // header param adds nothing.
            menuInfo?.savedQueryParams?.forEach { queryParam ->
                for ((key, value) in params) {
                    if (key == queryParam) {
                        filteredMap[key] = value
                    }
                }
            }
        }

        return ZomatoNetworkHelper.serialize(filteredMap)
    }

    /**
     * Returns every BxGy line in the grouped cart to full price. Total and discounted price both
     * become total_cost, free units become 0 and every unit counts as paid. The groups come from
     * MenuCartHelper using the current offers.
     */
    fun resetBxgyDiscount(map: HashMap<String, ArrayList<OrderItem>>) {
        for (entry in MenuCartHelper.groupItemsByBxgyOffer(map, offers).entries) {
            for (item in entry.value.second) {
                val offer = item.offerData as? BxgyOffer
                if (offer != null) {
                    offer.totalPrice = item.total_cost
                    offer.discountedPrice = item.total_cost
                    offer.itemsFree = 0
                    offer.itemsPaid = item.quantity
                }
            }
        }
    }

    /**
     * True only when the customisation config type equals TYPE_1, ignoring case. A null anywhere
     * in the chain gives false, because equals on a null string matches only null. The value is
     * read through curatorModel, which builds a new state object on each call.
     */
    fun isType1Customisation(): Boolean {
        val type: String? = curatorModel?.menuInfo?.customisationConfig?.menuItemAddNewConfigData?.type
        return type.equals("TYPE_1", true)
    }

    /**
     * Cap handed to GoldCartUtils.applyGoldDiscount every time the gold discount is applied to the
     * cart lines.
     */
    override var maxGoldDiscount: Double = 0.0

    override var vendorAuthKey: String? = null

    /**
     * Reprices one freebie cart line for the given step on the v1 path. It writes free and paid
     * quantities and prices into the line's FreebieOffer. A null step clears the freebie. A first
     * step, or a step with a higher limit than before, either tops the line up to the limit
     * through addOrderItemInCart2 when the offer adds on reaching the minimum, or splits the
     * existing units. d1 overrides the subtotal used; null means subTotalForFreebieOffer.
     */
    fun applyFreebieOfferToItem(
        step: FreebieOfferStep?, item: OrderItem?, d1: Double?
    ) {
        val subtotal: Double = d1 ?: subTotalForFreebieOffer
        val offer = item?.offerData as? FreebieOffer
        if (item != null && offer != null) {
            // The step applied on an earlier pass. The branches below are chosen by comparing its
            // limit with the new step's limit.
            val prevStep = offer.currentStep

            // No step is reached: no free units, every unit paid, both prices equal to the line
            // total, and a change event so that observers redraw the line.
            if (step == null) {
                offer.addedFreeItemQuantity = 0
                offer.paidItemQuantity = item.quantity
                offer.totalPrice = item.total_cost
                offer.discountedPrice = item.total_cost
                offer.currentStep = null
                cartChangeEvent.value = null
            } else if (prevStep == null) {
                // First step reached while the line holds fewer units than the step limit.
                if (step.quantityLimit != null && item.quantity < step.quantityLimit as Int) {
                    offer.totalPrice = item.total_cost
                    offer.currentStep = step
                    // Auto-add case. The free count is raised to the limit, paid units drop to 0,
                    // and limit − quantity units are added to the cart. Example: limit 2 and
                    // quantity 1 sets free to 2 and adds 1 unit.
                    if (offer.shouldAddOnMovSuccess == true) {
                        offer.addedFreeItemQuantity = step.quantityLimit as Int
                        offer.discountedPrice =
                            item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                        offer.paidItemQuantity = 0
                        MenuCartRepo.MenuCartDefaults.addOrderItemInCart2(this@MenuCartSharedModelImpl,
                            item,
                            offer.addedFreeItemQuantity - item.quantity,
                            null
                        )
                        // Posts the id's line list after the add, so that intermediate-update
                        // observers see the new quantity.
                        cartItemsLiveData.value = selectedItems[item.item_id]

                    } else {
                        // Without auto-add, addedFreeItemQuantity keeps whatever the offer already
                        // held, and paid units are the quantity minus that value.
                        offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                        offer.discountedPrice =
                            item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                        cartChangeEvent.value = null
                    }
                } else if (step.quantityLimit != null && item.quantity >= step.quantityLimit as Int) {
                    offer.addedFreeItemQuantity = getFreebieQuantity(offer.shouldExcludeItemInMov, subtotal, step, item)
                    offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                    offer.totalPrice = item.total_cost
                    offer.discountedPrice = item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                    offer.currentStep = step
                    // With auto-add on and fewer free units than the limit, the free count is
                    // raised to the limit and the shortfall is added to the cart. Example: limit 2
                    // with only 1 qualifying unit gives diff 1, so one unit is added and free
                    // becomes 2.
                    if (offer.shouldAddOnMovSuccess == true && offer.addedFreeItemQuantity < step.quantityLimit as Int) {
                        val diff = (step.quantityLimit as Int) - offer.addedFreeItemQuantity
                        offer.addedFreeItemQuantity = step.quantityLimit as Int
                        MenuCartRepo.MenuCartDefaults.addOrderItemInCart2(this@MenuCartSharedModelImpl, item, diff, null)
                        cartItemsLiveData.value = selectedItems[item.item_id]
                    } else {
                        cartChangeEvent.value = null
                    }
                }
            } else {
                // A step is still reached but the line has been emptied. Every figure goes to 0
                // while the step is kept as current.
                if (item.quantity == 0) {
                    offer.addedFreeItemQuantity = 0
                    offer.paidItemQuantity = 0
                    offer.totalPrice = 0.0
                    offer.discountedPrice = 0.0
                    offer.currentStep = step
                    cartChangeEvent.value = null
                } else if (prevStep.quantityLimit != null && step.quantityLimit != null && prevStep.quantityLimit as Int >= step.quantityLimit as Int) {
                    val oldPaidItemQuantity = offer.paidItemQuantity
                    val oldFreebieQuantity = offer.addedFreeItemQuantity

                    offer.addedFreeItemQuantity = getFreebieQuantity(offer.shouldExcludeItemInMov, subtotal, step, item)
                        offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                        offer.totalPrice = item.total_cost
                        offer.discountedPrice = item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                        offer.currentStep = step

                        val extraPaidItems = offer.paidItemQuantity - oldPaidItemQuantity
                        if (extraPaidItems > 0 && oldFreebieQuantity > offer.addedFreeItemQuantity) {
                            showFreebieFreeItemChangeIfAny(item, extraPaidItems, item.item_name, null)
                        }
                } else if (prevStep.quantityLimit != null && step.quantityLimit != null && (prevStep.quantityLimit as Int) < (step.quantityLimit as Int)) {
                    if (step.quantityLimit != null && item.quantity < step.quantityLimit as Int) {
                        offer.totalPrice = item.total_cost
                        offer.discountedPrice = item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                        offer.currentStep = step
                        if (offer.shouldAddOnMovSuccess == true) {
                            offer.addedFreeItemQuantity = step.quantityLimit as Int
                            offer.paidItemQuantity = 0
                            MenuCartRepo.MenuCartDefaults.addOrderItemInCart2(this@MenuCartSharedModelImpl, item, offer.addedFreeItemQuantity - item.quantity, null)
                            cartItemsLiveData.value = selectedItems[item.item_id]

                        } else {
                            offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                            offer.discountedPrice =
                                item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                            cartChangeEvent.value = null
                        }
                    } else if (step.quantityLimit != null && item.quantity >= step.quantityLimit as Int) {
                        offer.addedFreeItemQuantity = getFreebieQuantity(offer.shouldExcludeItemInMov, subtotal, step, item)
                            offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                            offer.totalPrice = item.total_cost
                            offer.discountedPrice = item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                            offer.currentStep = step
                        cartChangeEvent.value = null
                    }
                }
            }
        }
    }

    /**
     * Reprices one freebie line on the v2 path. Unlike the v1 method, it never adds units to the
     * cart and only splits the line's existing quantity into free and paid. Free units come from
     * getEligibleFreebieQuantity, and each grant is subtracted from maxFreebieThatCanBeClaimed.
     * Because updateItemAndOffers sets that budget once and then loops over all freebie lines,
     * later lines in the same pass can get fewer free units.
     */
    fun applyFreebieOfferV2(
        step: FreebieOfferStep?, item: OrderItem?, d1: Double?
    ) {
        val subtotal: Double = d1 ?: subTotalForFreebieOffer
        val offer = item?.offerData as? FreebieOffer
        if (item != null && offer != null) {
            val prevStep = offer.currentStep

            if (step == null) {
                offer.addedFreeItemQuantity = 0
                offer.paidItemQuantity = item.quantity
                offer.totalPrice = item.total_cost
                offer.discountedPrice = item.total_cost
                offer.currentStep = null
                cartChangeEvent.value = null
            } else if (prevStep == null) {
                // Below the limit on the first step, the free count is whatever the offer already
                // held, and that count is still charged against the budget.
                if (step.quantityLimit != null && item.quantity < step.quantityLimit as Int) {
                    offer.totalPrice = item.total_cost
                    offer.currentStep = step
                    offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                    offer.discountedPrice =
                        item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                    // Lowering the budget here limits what getEligibleFreebieQuantity can grant to
                    // the lines that come after this one.
                    maxFreebieThatCanBeClaimed -= offer.addedFreeItemQuantity
                } else if (step.quantityLimit != null && item.quantity >= step.quantityLimit as Int) {
                    offer.addedFreeItemQuantity =
                        getEligibleFreebieQuantity(
                            offer.shouldExcludeItemInMov,
                            subtotal,
                            step,
                            item
                        )
                    offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                    offer.totalPrice = item.total_cost
                    offer.discountedPrice = item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                    offer.currentStep = step
                    maxFreebieThatCanBeClaimed -= offer.addedFreeItemQuantity
                }
                // One change event covers both first-step cases. The later-step branches below
                // fire no change event.
                cartChangeEvent.value = null
            } else {
                // An emptied line gets every figure zeroed and the new step recorded. Nothing is
                // charged to the budget.
                if (item.quantity == 0) {
                    offer.addedFreeItemQuantity = 0
                    offer.paidItemQuantity = 0
                    offer.totalPrice = 0.0
                    offer.discountedPrice = 0.0
                    offer.currentStep = step
                } else if (prevStep.quantityLimit != null && step.quantityLimit != null && prevStep.quantityLimit as Int >= step.quantityLimit as Int) {
                    val oldPaidItemQuantity = offer.paidItemQuantity
                    val oldFreebieQuantity = offer.addedFreeItemQuantity

                    offer.addedFreeItemQuantity = getEligibleFreebieQuantity(offer.shouldExcludeItemInMov, subtotal, step, item)
                            offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                            offer.totalPrice = item.total_cost
                            offer.discountedPrice = item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                            offer.currentStep = step
                            maxFreebieThatCanBeClaimed -= offer.addedFreeItemQuantity

                            val extraPaidItems = offer.paidItemQuantity - oldPaidItemQuantity
                            if (extraPaidItems > 0 && oldFreebieQuantity > offer.addedFreeItemQuantity) {
                                showFreebieFreeItemChangeIfAny(item, extraPaidItems, item.item_name, null)
                            }
                } else if (prevStep.quantityLimit != null && step.quantityLimit != null && (prevStep.quantityLimit as Int) < (step.quantityLimit as Int)) {
                    if (step.quantityLimit != null && item.quantity < step.quantityLimit as Int
                    ) {
                        offer.addedFreeItemQuantity =
                            getEligibleFreebieQuantity(offer.shouldExcludeItemInMov, subtotal, step, item)
                                offer.totalPrice = item.total_cost
                                offer.discountedPrice = item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                                offer.currentStep = step
                        maxFreebieThatCanBeClaimed -= offer.addedFreeItemQuantity
                        offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                        offer.discountedPrice =
                            item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)

                    } else if (step.quantityLimit != null && item.quantity >= step.quantityLimit as Int) {
                        offer.addedFreeItemQuantity = getEligibleFreebieQuantity(offer.shouldExcludeItemInMov, subtotal, step, item)
                            offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                            offer.totalPrice = item.total_cost
                            offer.discountedPrice = item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                            offer.currentStep = step
                        maxFreebieThatCanBeClaimed -= offer.addedFreeItemQuantity
                    }
                }
            }
        }
    }

    /**
     * Central repricing step after any cart change. The gold discount is first reapplied when gold
     * is unlocked and the item qualifies. Then at most one offer branch runs, chosen by the item:
     * its own BxGy offer, a free dish with an allowance, a BOX combo, any non-freebie item while
     * freebie items exist, a freebie item, and otherwise the remaining offers. After that, totals
     * are set, the gold state may move, and the item is remembered.
     */
    fun updateItemAndOffers(
        cart: HashMap<String, ArrayList<OrderItem>>, item: OrderItem
    ) {
        if (isGoldApplied && item.isGoldApplicable()) {
            GoldCartUtils.applyGoldDiscount(cart, maxGoldDiscount)
        }

        // The chain stops at the first match. So while freebieItems is non-empty, a non-freebie
        // item only rechecks freebie availability here and never reaches applyOffers.
        if (item.offerData is BxgyOffer) {
            applyBxgyOffer(cart)
        } else if ((item.itemType == "free_dish") && item.freedishQuantity > 0) {
            applyFreeDishQuantities(cart)
        } else if (item.comboType == "BOX") {
            // costBeforeBox sums unit cost × quantity over all nested items collected from the
            // combo. Example: parts 50 × 1 and 30 × 2 give 110. subtotalWithoutPlanItem later
            // multiplies this value by the box quantity.
            val boxItems = ArrayList<OrderItem>()
            MenuCartHelper.collectNestedOrderItems(boxItems, item)
            var costBeforeBox = 0.0
            for(boxItem in boxItems){
                costBeforeBox+=(boxItem.unit_cost*boxItem.quantity)
            }
            item.costBeforeBox = costBeforeBox
        } else if (!freebieItems.isNullOrEmpty() && item.offerData !is FreebieOffer) {
            calculateFreebieItemsAvailability(cart, null)
        } else if (item.offerData is FreebieOffer) {
            // An offer version containing v2 takes the budgeted path. Any other version, including
            // a missing one, takes the v1 path.
            if(freebieOfferVersion?.contains("v2") == true){
                val list = MenuCartHelper.getFreebieCartItems(cart)
                val subTotal = subTotalForFreebieOffer
                // The step is chosen from the freebie subtotal, the freebie offer, and the first
                // line of the first freebie group.
                val step = MenuCartHelper.findApplicableFreebieStep(
                    subTotal,  MenuCartHelper.findFreebieOffer(offers), getOrNull(0, list)?.let { getOrNull(0, it) })
                // Resets the v2 budget to the step limit, or to 0 when no step applies, before the
                // lines draw from it.
                maxFreebieThatCanBeClaimed = step?.quantityLimit ?: 0

                list.forEach { it.forEach { item -> applyFreebieOfferV2(step, item, subTotal) } }
                // The pending auto-add pick is consumed after one pass, so later passes no longer
                // treat that line as eligible through it.
                shouldAddFreebieItem = null

            } else {
                val list = MenuCartHelper.getFreebieCartItems(cart)
                val subTotal = subTotalForFreebieOffer
                val step = MenuCartHelper.findApplicableFreebieStep(
                    subTotal,  MenuCartHelper.findFreebieOffer(offers), getOrNull(0, list)?.let { getOrNull(0, it) })
                list.forEach { it.forEach { item -> applyFreebieOfferToItem(step, item, subTotal) } }
            }
        } else if (!offers.isNullOrEmpty()) {
            applyOffers(cart)
        }
        // Totals are set from quantity and unit prices only after the offer pass. The offer code
        // above therefore read total_cost as it stood before this assignment.
        item.total_cost = item.quantity * item.unit_cost
        item.totalMrpPrice = item.quantity * item.mrpPrice
        // Gold transitions run only when a gold state already exists. Eligibility comes from the
        // cart and goldMinOrderValue. The second input is whether the restaurant discount beats
        // gold.
        goldStateLiveData.value?.first?.let { goldStateCurrent ->
            val goldState = goldStateLiveData.value
            var goldStateFinal: GoldState? = null
            // Reading this getter evaluates goldDiscount. When gold is not applied, goldDiscount
            // applies the gold discount to the cart lines in order to measure it.
            val isSaltDiscountHigherThanGold = isSaltDiscountHigherThanGold
            val isGoldEligible = GoldCartUtils.isGoldEligible(selectedItems, goldMinOrderValue)

            // HIDDEN and VISIBLE swap on eligibility. A completed unlock moves to
            // removed-due-to-salt when the restaurant discount is higher, and otherwise toggles
            // between completed and completed-but-hidden on eligibility. From removed-due-to-salt,
            // the state returns to one of the completed states once gold is ahead again. Every
            // other state stays as it is.
            when (goldState?.first) {
                GoldState.UNLOCK_HIDDEN -> {
                    if (isGoldEligible) {
                        goldStateFinal = GoldState.UNLOCK_VISIBLE
                    }
                }

                GoldState.UNLOCK_VISIBLE -> {
                    if (!isGoldEligible) {
                        goldStateFinal = GoldState.UNLOCK_HIDDEN
                    }
                }

                GoldState.UNLOCK_COMPLETED -> {
                    if (isSaltDiscountHigherThanGold) {
                        goldStateFinal = GoldState.UNLOCK_REMOVED_DUE_TO_SALT
                    } else if (!isGoldEligible) {
                        goldStateFinal = GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
                    }
                }

                GoldState.UNLOCK_COMPLETED_BUT_HIDDEN -> {
                    if (isSaltDiscountHigherThanGold) {
                        goldStateFinal = GoldState.UNLOCK_REMOVED_DUE_TO_SALT
                    } else if (isGoldEligible) {
                        goldStateFinal = GoldState.UNLOCK_COMPLETED
                    }
                }

                GoldState.UNLOCK_REMOVED_DUE_TO_SALT -> {
                    if (!isSaltDiscountHigherThanGold && isGoldEligible) {
                        goldStateFinal = GoldState.UNLOCK_COMPLETED
                    } else if (!isSaltDiscountHigherThanGold && !isGoldEligible) {
                        goldStateFinal = GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
                    }
                }

                else -> Unit
            }

            // The order matters. The discount is applied or removed while the LiveData still holds
            // the old state, then the new state is posted, then the toggle event compares the old
            // and new states.
            if (goldStateFinal != null) {
                performPreGoldStateChangeChecks(goldStateFinal, selectedItems)
                updateGoldState(goldStateFinal)
                checkForGoldStatusChange(goldStateCurrent, goldStateFinal)
            }
        }
        lastAddedOrRemovedItem = item
    }

    /**
     * Applies or removes the gold discount on the lines when the move from the posted state to
     * newState crosses between the unlocked pair (completed and completed-but-hidden) and any
     * other state. Moves within either side change nothing. It reads the current state from the
     * LiveData, so it has to run before the new state is posted.
     */
    fun performPreGoldStateChangeChecks(
        newState: GoldState,
        selectedItems: LinkedHashMap<String, ArrayList<OrderItem>>
    ) {
        val currentState = goldStateLiveData.value?.first
        val applyGoldWithoutCartChange: () -> Unit = {
            GoldCartUtils.applyGoldDiscount(selectedItems, maxGoldDiscount)
        }
        val removeGoldWithoutCartChange: () -> Unit = {
            GoldCartUtils.removeGoldDiscount(selectedItems)
        }

        val isCurrentlyUnlocked =
            currentState == GoldState.UNLOCK_COMPLETED || currentState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
        val willBeUnlocked =
            newState == GoldState.UNLOCK_COMPLETED || newState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN

        // Gold is applied or removed only when the unlocked state flips
        if (!isCurrentlyUnlocked && willBeUnlocked) {
            applyGoldWithoutCartChange.invoke()
        } else if (isCurrentlyUnlocked && !willBeUnlocked) {
            removeGoldWithoutCartChange.invoke()
        }
    }

    /**
     * Forgets this restaurant's popup impressions and announces the clear on the event bus. It
     * then removes the stored cart. In dine-out flow that is the dine cart for this restaurant.
     * Otherwise it is the saved cart in this cart's slot, and only when that cart belongs to the
     * loaded restaurant, so nothing is removed while restaurant is null.
     */
    fun clearSavedCart() {
        val impressionKey =
            OfferUnlockPopupHelper.buildImpressionKey(resId.toString())
        SharedPrefs.remove(impressionKey)
        eventBus.post(SavedCartCleared())
        if (initModel.isDineOutFlow()) {
            DineUtils.clearSavedDineCartIfMatches(initModel.resId)
        } else {
            val savedCart = getSavedCartByIdentifier(savedCartIdentifier)
            if (savedCart != null && restaurant != null && savedCart.resId == restaurant?.id) {
                removeSavedCartFromCache(savedCartIdentifier)
            }
        }
    }

    /**
     * Multi-cart variant of clearSavedCart. It looks up the saved cart by restaurant id and slot,
     * and removes both the stored cart and its aerobar entry. Nothing is removed from storage
     * while restaurant is null.
     */
    fun clearSavedCartForRestaurant() {
        val impressionKey =
            OfferUnlockPopupHelper.buildImpressionKey(resId.toString())
        SharedPrefs.remove(impressionKey)
        eventBus.post(SavedCartCleared())
        if (initModel.isDineOutFlow()) {
            DineUtils.clearSavedDineCartIfMatches(initModel.resId)
        } else {
            restaurant?.id?.let { resId ->
                val savedCart = getSavedCartByIdentifierAndResId(resId, savedCartIdentifier)
                if (savedCart != null && savedCart.resId == resId) {
                    removeSavedCartFromCacheAndAeroBarForResID(resId, savedCartIdentifier)
                }
            }
        }
    }

    /**
     * Drops a matching line completely, whatever its quantity. The line's quantity is set to 0,
     * and the line and then the id are removed unless the line must show on checkout. The cart is
     * then repriced with the passed item. The passed item is posted afterwards whether or not a
     * line was found.
     */
    fun removeItemFromCart(item: OrderItem) {
        val filteredSelectedItems = selectedItems
        val orderItemToRemove = findOrderItem(item, selectedItems)
        orderItemToRemove?.let {
            // The !! holds because findOrderItem only returns a line taken from this same id's
            // list. filteredSelectedItems is the cart map itself, not a copy.
            val orderItemsList = filteredSelectedItems[item.item_id]!!
            orderItemToRemove.quantity = 0
            if (!orderItemToRemove.isAlways_show_on_checkout) {
                orderItemsList.remove(orderItemToRemove)
                if (orderItemsList.size == 0)
                    filteredSelectedItems.remove(orderItemToRemove.item_id)
            }
            updateItemAndOffers(filteredSelectedItems, item)
        }

        cartItemsLiveData.value = arrayListOf(item)
    }

    /**
     * Optionally requests a full recalculation, then posts the stored line that matches item, or
     * item itself when no line remains, with the given add, modify or remove state.
     */
    fun postCartItemUpdate(
        item: OrderItem,
        postCalculate: Boolean,
        state: CartUpdateState
    ) {
        if (postCalculate) {
            calculateCartData.value = null
        }
        val updatedItem = findOrderItem(item, selectedItems) ?: item
        cartUpdateLiveData.value = CartUpdateItemData(
            cartUpdateState = state,
            orderItem = updatedItem
        )
    }

    /**
     * Dine-out carts are written under a lock on DineUtils, the same lock fetchSavedCart takes
     * when reading. The slot is cleared, the cart saved, and the item count stored in prefs. A
     * JSON error is logged, and the count is still written. Other flows update the multi-cart
     * store or overwrite the single saved cart, depending on AeroBarManager's multi-cart setting.
     */
    fun saveCartToStorage(savedCart: SavedCart) {
        if (initModel.isDineOutFlow()) {
            synchronized(DineUtils) {
                try {
                    SavedCartWrapper.database?.savedCartDao()
                        ?.clearCart(savedCart.identifier ?: SavedCartIdentifier.O2_CART)
                    SavedCartWrapper.database?.savedCartDao()?.saveCart(savedCart)
                } catch (e: JsonSyntaxException) {
                    CrashReporter.logException(e)
                }
                SharedPrefs.putInt(savedCart.itemCount, "dine_cart_count")
            }
        } else {
            val isMultiCartEnabled = AeroBarManager.isMultiCartEnabled()
            if (isMultiCartEnabled) {
                updateSavedCart(savedCart)
            } else {
                saveCartToDb(savedCart)
            }
        }
    }

    /**
     * Builds a fresh order item from the menu item with the food tags, sets its source (menu by
     * default) and optional showing category, and passes it on to addOrderItemInCart without a
     * cart map argument.
     */
    override fun addMenuItemInCart(
        menuItem: ZMenuItem,
        quantity: Int,
        instruction: String?,
        extra: Any?,
        addedSource: String?,
        showingCategory: String?
    ) {
        MenuCartHelper.toOrderItem(menuItem, foodTagList = foodTags).let { orderItem ->
            orderItem.itemAddedSource = addedSource ?: "menu"
            if (!showingCategory.isNullOrEmpty()) {
                orderItem.itemShowingCategory = showingCategory
            }
            addOrderItemInCart(
                orderItemToAdd = orderItem,
                quantity = quantity,
                instruction = instruction,
                extra = extra,
            )
        }
    }

    /**
     * Adds quantity units to the given cart map. The units merge into an equivalent existing line,
     * or are appended as a new line under an existing id, or start a new list. The method then
     * reprices, tracks v2 freebie adds, and posts updateItemEvent plus an ADD update that also
     * requests a recalculation.
     */
    override fun addOrderItemInCart(
        orderItemToAdd: OrderItem,
        quantity: Int,
        instruction: String?,
        customSelectedItems: HashMap<String, ArrayList<OrderItem>>,
        extra: Any?,
        addedSource: String?,
        showingCategory: String?
    ) {
        var oldItem: OrderItem? = null
        // Only an add made before cartAddStarted is set, and with a cache config present, fires
        // cartAddEvent. Every add sets the flag.
        if (!cartAddStarted) {
            cartCacheConfig?.let {
                cartAddEvent.value = null
            }
        }
        cartAddStarted = true

        if (orderItemToAdd.itemAddedSource.isNullOrEmpty()) {
            orderItemToAdd.itemAddedSource = addedSource ?: "menu"
        }
        if (!showingCategory.isNullOrEmpty()) {
            orderItemToAdd.itemShowingCategory = showingCategory
        }
        instruction?.let {
            orderItemToAdd.instruction = InstructionData(it)
        }

        // Cake items under TYPE_1 customisation never merge, so each add of one becomes its own
        // line.
        if (!(orderItemToAdd.isCakeItem() && isType1Customisation())) {
            oldItem = findOrderItem(orderItemToAdd, customSelectedItems)
        }

        if (oldItem != null) {
            // Merging changes only the stored line. updateItemAndOffers still receives
            // orderItemToAdd, whose own quantity is left as the caller set it.
            oldItem.quantity = oldItem.quantity + quantity
        } else if (customSelectedItems.containsKey(orderItemToAdd.item_id)) {
            orderItemToAdd.quantity = quantity
            customSelectedItems[orderItemToAdd.item_id]?.add(orderItemToAdd)
        } else {
            val orderItems = ArrayList<OrderItem>()
            orderItemToAdd.quantity = quantity
            orderItems.add(orderItemToAdd)
            customSelectedItems[orderItemToAdd.item_id] = orderItems
        }
        updateItemAndOffers(customSelectedItems, orderItemToAdd)

        // Freebie adds are tracked only for v2 offers. selectedFreebie is the merged line's id, or
        // null when a new line was created.
        if (orderItemToAdd.offerData is FreebieOffer) {
            OfferTracker(this).let {
                val selectedFreebie = oldItem?.item_id
                if (it.isV2Offer) {
                    AnalyticsTracker.instance.track(
                        CartDialogTrackingData(
                            eventName = it.freebieAddedEvent,
                            resId = it.resIdString,
                            displayCategory = it.offerTypeFreebie,
                            currentMinOrderValue = it.minOrderString,
                            freebieCount = it.freebieCountString,
                            freebieSelected = selectedFreebie,
                            qualifyingItems = it.buildFreebieItemsJson()
                        )
                    )
                }
            }
        }

        // Posts the id's full line list, or the added item alone when the id is not in the map.
        updateItemEvent.value =
            UpdateItemEventModel(
                1,
                customSelectedItems[orderItemToAdd.item_id] ?: arrayListOf(orderItemToAdd),
                extra,
            )
        postCartItemUpdate(orderItemToAdd, true, CartUpdateState.ADD)
    }

    /**
     * Tracks the tap along with the pro savings map. It then posts the membership's add action for
     * the UI, or, when there is no action, applies the plan at once through updateGoldPlan, using
     * plan id 0 and cost 0.0 when those are missing.
     */
    override fun addProItemInCart(menuItem: ZMenuItem) {
        UIKitDataTrackerProviderImpl.trackEvent(
            menuItem.membershipData,
            "tap2",
            savingsHashMapForProTracking as Map<String, Any>
        )

        var action = menuItem.membershipData?.addMembershipClickActionData
        action?.let { it2 ->
            actionItemLiveData.value = it2
        } ?: updateGoldPlan(
            GoldPlanResult(
                planId = menuItem.membershipData?.planId ?: 0,
                cost = menuItem.membershipData?.planCost ?: 0.0,
                popupId = menuItem.membershipData?.popupId
            )
        )
    }

    /**
     * Reapplies the named offer when it is found and allowed. BxGy runs its own pass, while
     * absolute, flat rate and percentage all rerun applyOffers over the whole cart. The search
     * covers offers and then additionalOffers, ignoring case.
     */
    override fun applyOfferDiscount(offerId: String?) {
        val offer = findOfferById(offerId) ?: return
        offer.let {
            if (isOfferAllowedForCart(it.offerData as? BaseOfferData)) {
                if (it.offerData is BxgyOffer) {
                    applyBxgyOffer(selectedItems)
                } else if (it.offerData is AbsoluteOffer) {
                    applyOffers(selectedItems)
                } else if (it.offerData is FlatRateOffer) {
                    applyOffers(selectedItems)
                } else if (it.offerData is PercentageOffer) {
                    applyOffers(selectedItems)
                }
            }
        }
        // postValue is used here, so this final post may come from any thread. It happens only
        // when the offer was found.
        cartVisibilityLiveData.postValue(false)
    }

    /**
     * Adds the offer's default freebie once the freebie minimum is reached, nothing has been taken
     * free yet, and the offer is set to auto-add from the cart. Ids are tried in
     * defaultSelectedItemIds order against the filtered freebie list. freebieAvailedByUser is
     * checked again before each add. After an add, the offer's auto-add flag is switched off, so
     * later calls skip.
     */
    override fun autoAddFreebie() {
        val freebieItemsPostFilters = freebieItemsPostFilters
        val hasMovReachedFreebie = checkHasMovReachedFreebie()
        val freebie = offers?.firstOrNull {
            // An offer with null offerData also matches this search, and the cast then yields
            // null, which ends as shouldAutoAddFromCartOnMovSuccess false.
            it.offerData == null ||
                it.offerData is FreebieOffer
        }?.offerData as? FreebieOffer
        val shouldAutoAddFromCartOnMovSuccess =
            (freebie)?.shouldAutoAddFromCartOnMovSuccess == true

        val freebieOffer =
            offers?.firstOrNull {
                it.offerData == null ||
                    it.offerData is FreebieOffer
            }
                ?.offerData as? FreebieOffer
        val freebieItemIds = freebieOffer?.defaultSelectedItemIds
        if (hasMovReachedFreebie == true &&
            freebieAvailedByUser == null &&
            shouldAutoAddFromCartOnMovSuccess &&
            freebieItemIds != null
        ) {
            for (id in freebieItemIds) {
                val item = freebieItemsPostFilters.firstOrNull { it.id == id }
                if (freebieAvailedByUser == null && item != null) {
                    shouldAddFreebieItem = item
                    // Clearing the free counts before the add makes the new item the only line
                    // eligible through shouldAddFreebieItem when the budget is spent.
                    resetFreebieAddCount()
                    autoAddFreebiePopupFlag = false
                    addMenuItemInCart(item, 1)
                    OfferTracker(this).trackItemSelectionAction(
                        null,
                        "add",
                        "cart_checkout_auto_add"
                    )
                    offers?.firstOrNull { it.offerData == null || it.offerData is FreebieOffer }?.let {
                        (it.offerData as? FreebieOffer)?.shouldAutoAddFromCartOnMovSuccess =
                            false
                    }
                }
            }
        }
    }

    /**
     * Recomputes buy-X-get-Y free units for each BxGy group in the cart. Lines are sorted by
     * ascending unit cost. The offer figures are reset while the old free counts are remembered.
     * The number of free units is derived from group size, buy and get counts and the item limit.
     * Free units are then handed out by walking single units in sorted order.
     */
    fun applyBxgyOffer(map: HashMap<String, ArrayList<OrderItem>>) {
        val bxgyOffer = offers?.firstOrNull { it.offerData is BxgyOffer }?.offerData as? BxgyOffer

        // Permission is checked once, against the first BxGy offer in the list. A refusal resets
        // every BxGy group.
        if (!isOfferAllowedForCart(bxgyOffer)) {
            resetBxgyDiscount(map)
            return
        }

        for (bxgyItemPair in MenuCartHelper.groupItemsByBxgyOffer(map, offers)) {
            val itemList = bxgyItemPair.value.second
            itemList.sortWith { o1, o2 -> o1.unit_cost.compareTo(o2.unit_cost) }
            val data = bxgyItemPair.value.first as? BxgyOffer ?: continue
            var groupCount = 0
            for (item in itemList) {
                groupCount += item.quantity
            }
            // An item limit of 0, or no limit, means the whole group size is the cap.
            val limit = if ((data.itemLimit ?: 0) == 0) groupCount else data.itemLimit ?: 0
            val buyCount = data.buyCount ?: 0
            val getCount = data.getCount ?: 0
            // Keyed by the offer object's hash code, so that changed free counts can be flagged
            // after the pass.
            val previousFreeItemsMap = HashMap<Int, Int>()

            // reset offer data, remembering the previous free counts
            for (orderItem in itemList) {
                val offerData = orderItem.offerData as? BxgyOffer
                if (offerData != null) {
                    previousFreeItemsMap[offerData.hashCode()] = offerData.itemsFree
                    offerData.itemsPaid = orderItem.quantity
                    offerData.itemsFree = 0
                    offerData.freeItemsChanged = false
                    offerData.totalPrice = orderItem.total_cost
                    offerData.discountedPrice = orderItem.total_cost
                }
            }

            // With a buy or get count of 0, the lines stay at the full price set by the reset
            // above.
            if (buyCount != 0 && getCount != 0) {
                // calculate buy x get y
                val min = min(limit, groupCount)
                // Full sets give getCount free units each. A partial set adds free units only for
                // units beyond the buy count, and only when the group is within the limit.
                // Example: buy 1 get 2 with 5 units gives 5/3 × 2 = 2, and the leftover 2 > 1 adds
                // 1, so 3 are free. Buy 2 get 1 with 7 units gives 2 free, because the leftover 1
                // is not above 2.
                var freeCount = buyCount + getCount
                var remaining = min / freeCount * getCount
                val extra = groupCount % freeCount
                if (extra > 0 && extra > buyCount && groupCount <= limit) {
                    remaining += extra - buyCount
                }

                // update buy x get y
                val itemsToBePayedFor = ArrayList<OrderItem>()
                // Expands each line into one entry per unit, so the walk below counts units rather
                // than lines.
                for (orderItem in itemList) {
                    for (i in 1..orderItem.quantity) {
                        itemsToBePayedFor.add(orderItem)
                    }
                }

                var paidCounter = 0
                var freeCounter = 0

                // Calculate freebie: walk the single units once, grouping them into buy x get y sets
                for (orderItem in itemsToBePayedFor) {
                    // Example: buy 2 get 1, lines A × 2 and B × 2, with 1 free unit to give. A and
                    // A are counted paid, then B is free and the counters reset. remaining is then
                    // 0, so the second B stays paid.
                    if (remaining > 0) {
                        if (paidCounter < buyCount) {
                            paidCounter += 1
                        } else {
                            val offerData = orderItem.offerData as? BxgyOffer
                            if (offerData != null) {
                                offerData.itemsFree += 1
                            }
                            remaining--
                            freeCounter += 1
                        }
                        if (freeCounter == getCount) {
                            // start the next buy x get y set
                            freeCounter = 0
                            paidCounter = 0
                        }
                    }
                }
                // Paid units are quantity − free, and the discounted price is unit cost × paid
                // units. A free count that differs from the previous pass sets freeItemsChanged
                // and resets lottiePlayed.
                for (orderItem in itemList) {
                    val offerData = orderItem.offerData as? BxgyOffer
                    if (offerData != null) {
                        offerData.itemsPaid = orderItem.quantity - offerData.itemsFree
                        offerData.discountedPrice = orderItem.unit_cost * offerData.itemsPaid
                        val oldItemsFree = previousFreeItemsMap[offerData.hashCode()]
                        if (oldItemsFree != null && oldItemsFree != offerData.itemsFree) {
                            offerData.freeItemsChanged = true
                            offerData.lottiePlayed = false
                        }
                    }
                    // Every line in the group is posted as MODIFY, including lines whose figures
                    // did not change.
                    cartUpdateLiveData.value =
                        CartUpdateItemData(cartUpdateState = CartUpdateState.MODIFY, orderItem = orderItem)
                }
                itemsToBePayedFor.clear()
            }
            previousFreeItemsMap.clear()
        }
    }

    var limitItemDataList: List<LimitItemData>? = null

    var orderItem: OrderItem? = null

    override var unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData? = null

    var count: Int? = null

    var flag: Boolean? = null

    /**
     * Reprices the non-BxGy discount groups in the cart, each sorted by MenuCartHelper. Flat rate
     * marks up to itemLimit units for a per-unit discount. Absolute and percentage compute an
     * amount per line, capped by maxAmount and gated by minOrder. When a group's offer is not
     * allowed, that group's discounts are reset and the method returns, so groups later in the map
     * are not visited in that call.
     */
    fun applyOffers(actualItems: HashMap<String, ArrayList<OrderItem>>) {
        for (entry in MenuCartHelper.groupItemsByNonBxgyOffer(actualItems, offers).entries) {
            val orderItems = entry.value.second
            MenuCartHelper.sortOrderItems(orderItems)
            val offer = entry.value.first
            if (offer is FlatRateOffer) {
                if (!isOfferAllowedForCart(offer)) {
                    resetFlatRateDiscount(orderItems)
                    return
                }
                //calculating savings by offer for only entitled items
                var totalQuantity = 0
                // The count starts as all units in the group and is replaced by itemLimit when
                // that is non-zero.
                orderItems.forEach { totalQuantity += it.quantity }
                if ((offer.itemLimit ?: 0) != 0)
                    totalQuantity = offer.itemLimit ?: 0

                // Example: limit 3, lines of 2 and 2 units, both priced at or above the offer
                // value. The first line gets 2 discounted units and the second gets 3 − 2 = 1. A
                // line priced below the offer value gets 0.
                var newQuantityCount = 0
                orderItems.forEach {

                    val data = it.offerData as? FlatRateOffer

                    // Reset on every pass, so add-on prices never build up across repricings.
                    data?.nonDiscountAddOnsPrice = 0.0

                    when {

                        newQuantityCount >= totalQuantity -> {
                            // if totalQuantity is reached there won't be more offer discounted quantity
                            data?.discountQuantity = 0
                        }
                        it.quantity + newQuantityCount <= totalQuantity -> {
                            // if orderItem's quantity is less than [total - currentCount] (total = quantity of all orderItems, currentCount = currentOfferDiscountedQuantity) offer discount, discountQuantity will be its quantity
                            data?.discountQuantity =
                                when {
                                    it.unit_cost >= (data?.getDoubleValue()
                                        ?: it.unit_cost) -> it.quantity // when the unit cost is greater than equal to offer value total qty is set
                                    else -> 0
                                }
                        }
                        else -> {
                            // if orderItem's quantity is greater than [total - currentCount], only [total - currentCount] items get the offer discount
                            data?.discountQuantity =
                                when {
                                    it.unit_cost >= (data?.getDoubleValue()
                                        ?: it.unit_cost) -> totalQuantity - newQuantityCount //when the unit cost is greater than equal to offer value, total qty - newQuantityCount is set
                                    else -> 0
                                }
                        }
                    }
                    // add the prices of modifier items beyond each modifier group's minimum when modifier groups are excluded from the offer
                    if (data != null && data.excludeModifierGroup == true && data.discountQuantity > 0) {
                        // calculate modifier group's prices
                        it.groups?.iterator()?.forEach {
                            // In a modifier group with minimum m, the m cheapest items are left
                            // out and the rest are summed into nonDiscountAddOnsPrice. Example:
                            // minimum 1 with items priced 10, 20 and 30 gives 20 + 30 = 50.
                            if (it.entityType == "modifier_group" && it.min >= 0 && it.items.size > it.min) {
                                val sortedModifierItem =
                                    it.items.sortedBy { it.price }.subList(it.min, it.items.size)

                                sortedModifierItem.forEach { modifierItem ->
                                    data.nonDiscountAddOnsPrice =
                                        modifierItem.price + data.nonDiscountAddOnsPrice
                                }
                            }
                        }
                    }

                    // Only lines that carry flat rate offer data move the running count toward the
                    // limit.
                    if (data != null)
                        newQuantityCount += data.discountQuantity

                    cartUpdateLiveData.value =
                        CartUpdateItemData(CartUpdateState.MODIFY, it)
                }
            } else if (offer is AbsoluteOffer) {
                if (!isOfferAllowedForCart(offer)) {
                    resetAbsoluteDiscount(orderItems)
                    return
                }

                //calculating savings by absolute offer for only entitled items
                var subtotal = getSubtotal(this@MenuCartSharedModelImpl, actualItems, null)

                // The minimum-order gate below uses the whole cart's subtotal, while the cap uses
                // only this group's line totals.
                var totalAmount = 0.0
                orderItems.forEach { totalAmount += it.total_cost }

                // A missing or zero maxAmount makes the cap equal to the group's total cost.
                val offerFlatMaxValue =
                    if (offer.maxAmount == null || offer.maxAmount == 0) {
                        totalAmount
                    } else {
                        offer.maxAmount?.toDouble() ?: 0.0
                    }

                val minOrderVal = offer.minOrder?.toDouble() ?: 0.0

                // total discount applied so far, capped at offerFlatMaxValue
                var offerDifference = 0.0

                orderItems.forEach {

                    val data = it.offerData as? AbsoluteOffer

                    // The per-line discount is quantity × min(unit cost, offer value), so no unit
                    // gets more off than it costs. Example: offer value 50 on a line of 3 × 40
                    // gives 120.
                    val totalDiscountedAmount =
                        it.quantity * (minOf(it.unit_cost, data?.getDoubleValue() ?: 0.0))

                    // Example: cap 100, minimum met, and two lines each worth 60 off. The first
                    // line gets 60 and the second is cut to 40, for 100 in total. Below the
                    // minimum, every line gets 0.
                    when {
                        subtotal < minOrderVal -> {
                            data?.discountApplied = 0.0
                        }
                        offerDifference >= offerFlatMaxValue -> {
                            data?.discountApplied = 0.0
                        }
                        offerDifference + totalDiscountedAmount <= offerFlatMaxValue -> {
                            data?.discountApplied = totalDiscountedAmount
                        }
                        else -> {
                            data?.discountApplied = offerFlatMaxValue - offerDifference
                        }
                    }

                    offerDifference += data?.discountApplied ?: 0.0
                }

                // Example: 100 off in total across lines costing 300 and 100 (total 400) gives 75
                // and 25. Only this path posts MODIFY updates for absolute offers.
                if (offer.calculationType == "distribute" && subtotal >= minOrderVal) {
                    // spread the total discount over the items in proportion to their cost
                    orderItems.forEach {
                        val data = it.offerData as? AbsoluteOffer
                        data?.discountApplied =
                            if (totalAmount > 0) it.total_cost * offerDifference / totalAmount else 0.0
                        cartUpdateLiveData.value =
                            CartUpdateItemData(CartUpdateState.MODIFY, it)
                    }
                }
            } else if (offer is PercentageOffer) {
                if (!isOfferAllowedForCart(offer)) {
                    resetPercentageDiscount(orderItems)
                    return
                }

                //calculating savings by percent offer for only entitled items
                var subtotal = getSubtotal(this@MenuCartSharedModelImpl, actualItems, null)

                var totalAmount = 0.0
                orderItems.forEach { totalAmount += it.total_cost }

                var totalDiscount = 0.0

                // As with the absolute offer, a missing or zero maxAmount makes the cap equal to
                // the group total.
                val maxAmount = offer.maxAmount?.toDouble() ?: 0.0
                val offerFlatMaxValue =
                    if (maxAmount == 0.0)
                        totalAmount
                    else
                        offer.maxAmount?.toDouble() ?: 0.0

                val minOrder = offer.minOrder?.toDouble() ?: 0.0

                orderItems.forEach {
                    val data = it.offerData as? PercentageOffer
                    // The line discount is total_cost × percent / 100. Example: 20% of 250 is 50.
                    val calculatedDiscount = (it.total_cost) * (data?.getDoubleValue() ?: 0.0) / 100

                    // Example: cap 80 and two lines each worth 50 off. The first gets 50 and the
                    // second is cut to 30.
                    when {
                        subtotal < minOrder -> {
                            data?.discountApplied = 0.0
                        }
                        totalDiscount >= offerFlatMaxValue -> {
                            data?.discountApplied = 0.0
                        }
                        totalDiscount + calculatedDiscount <= offerFlatMaxValue -> {
                            data?.discountApplied = calculatedDiscount
                        }
                        else -> {
                            data?.discountApplied = offerFlatMaxValue - totalDiscount
                        }
                    }

                    totalDiscount += data?.discountApplied ?: 0.0
                }

                if (offer.calculationType == "distribute" && subtotal >= minOrder) {
                    // spread the total discount over the items in proportion to their cost
                    orderItems.forEach {
                        val data = it.offerData as? PercentageOffer
                        data?.discountApplied =
                            if (totalAmount > 0) it.total_cost * totalDiscount / totalAmount else 0.0
                        cartUpdateLiveData.value =
                            CartUpdateItemData(CartUpdateState.MODIFY, it)
                    }
                }
            }
        }
    }

    /**
     * Predicts flat-rate savings without writing anything into the lines. Lines are grouped by the
     * id of their flat rate offer as found in offers, sorted, and given discounted units by the
     * same rule as applyOffers. Savings are discounted units × offer value. isOfferAllowedForCart
     * and the modifier add-ons play no part here.
     */
    override fun calculateExpectingSavingsFlatRate(cart: HashMap<String, ArrayList<OrderItem>>): Double {
        // group the cart's items by the id of their flat rate offer
        val groupedItems = HashMap<String, ArrayList<OrderItem>>()
        for (item in MenuCartHelper.flattenCart(cart)) {
            val offerData = offers?.firstOrNull {
                (it.offerData as? BaseOfferData)?.id == item.offerData?.id
            }?.offerData as? BaseOfferData
            if (offerData is FlatRateOffer && offerData.id != null) {
                if (groupedItems[offerData.id!!] == null) {
                    groupedItems[offerData.id!!] = ArrayList()
                }
                groupedItems[offerData.id!!]?.add(item)
            }
        }

        var expectingSavings = 0.0
        groupedItems.iterator().forEach {

            val orderItems = it.value

            MenuCartHelper.sortOrderItems(orderItems)

            var newQuantityCount = 0

            //calculating savings by offer for only entitled items
            orderItems.forEach {
                val actualOffer = it.offerData as? FlatRateOffer

                // Recomputed for each line, but within a group it always gives the same total or
                // limit.
                var totalQuantity = 0
                orderItems.forEach { totalQuantity += it.quantity }

                if ((actualOffer?.itemLimit ?: 0) != 0)
                    totalQuantity = actualOffer?.itemLimit ?: 0

                val discountQuantity = when {
                    newQuantityCount >= totalQuantity -> {
                            // if totalQuantity is reached there won't be more offer discounted quantity
                            0
                        }
                    it.quantity + newQuantityCount <= totalQuantity -> {
                            // if orderItem's quantity is less than [total - currentCount] (total = quantity of all orderItems, currentCount = currentOfferDiscountedQuantity) offer discount, discountQuantity will be its quantity
                            when {
                                it.unit_cost >= (actualOffer?.getDoubleValue() ?: it.unit_cost) -> it.quantity // when the unit cost is greater than equal to offer value total qty is set
                                else -> 0
                            }
                        }
                    else -> {
                            // if orderItem's quantity is greater than [total - currentCount], only [total - currentCount] items get the offer discount
                            when {
                                it.unit_cost >= (actualOffer?.getDoubleValue() ?: it.unit_cost) -> totalQuantity - newQuantityCount //when the unit cost is greater than equal to offer value, total qty - newQuantityCount is set
                                else -> 0
                            }
                        }
                }

                newQuantityCount += discountQuantity
                // Example: limit 3, lines of 2 and 2 units, offer value 40 gives (2 + 1) × 40 =
                // 120.
                expectingSavings += discountQuantity * (actualOffer?.getDoubleValue() ?: 0.0)
            }

        }
        return expectingSavings
    }

    /**
     * [maxAmount] is the limit set over the total discount achieved within the discount category.
     */
    override fun calculateExpectingSavingsPercentage(cart: HashMap<String, ArrayList<OrderItem>>): Double {

        // Like applyOffers, the minimum-order gate uses the whole cart's subtotal.
        var subTotal = getSubtotal(this@MenuCartSharedModelImpl, cart, null)

        // group the cart's items by the id of their percentage offer
        val groupedItems = HashMap<String, ArrayList<OrderItem>>()
        for (item in MenuCartHelper.flattenCart(cart)) {
            val offerData = offers?.firstOrNull {
                (it.offerData as? BaseOfferData)?.id == item.offerData?.id
            }?.offerData as? BaseOfferData
            if (offerData is PercentageOffer && offerData.id != null) {
                if (groupedItems[offerData.id!!] == null) {
                    groupedItems[offerData.id!!] = ArrayList()
                }
                groupedItems[offerData.id!!]?.add(item)
            }
        }

        var expectingSavings = 0.0
        groupedItems.iterator().forEach {

            val orderItems = it.value

            MenuCartHelper.sortOrderItems(orderItems)

            var totalDiscount = 0.0

            var totalAmount = 0.0
            orderItems.forEach { totalAmount += it.total_cost }

            orderItems.forEach {
                val actualOffer = it.offerData as? PercentageOffer

                // The cap comes from each line's own offer. A missing or zero maxAmount falls back
                // to the group's total cost.
                val maxAmount =
                    if(actualOffer?.maxAmount == null || actualOffer.maxAmount == 0) {
                        totalAmount
                    } else {
                        actualOffer.maxAmount?.toDouble() ?: 0.0
                    }

                val minOrderVal = actualOffer?.minOrder?.toDouble() ?: 0.0

                val itemDiscount = (it.total_cost) * (actualOffer?.getDoubleValue() ?: 0.0) / 100

                // The gating and capping follow applyOffers. Example: cap 80 with two lines each
                // worth 50 off adds 50 and then 30.
                totalDiscount += when {
                    subTotal < minOrderVal -> {
                        0.0
                    }
                    totalDiscount >= maxAmount -> {
                        0.0
                    }
                    totalDiscount + itemDiscount <= maxAmount -> {
                        itemDiscount
                    }
                    else -> {
                        maxAmount - totalDiscount
                    }
                }
                expectingSavings = totalDiscount
                if((totalDiscount >= maxAmount) && (maxAmount != 0.0)) {
                    expectingSavings = maxAmount
                }
            }
        }

        return expectingSavings
    }

    private var freebieMenuItem: ZMenuItem? = null

    /**
     * Name of the first line in the list that has at least one free BxGy unit. Returns an empty
     * string when there is no such line or the list is null.
     */
    override fun getAvailedBxGyFreeItemName(list: ArrayList<OrderItem>?): String {
        return list?.firstOrNull {
            it.offerData is BxgyOffer && (it.offerData as BxgyOffer).itemsFree > 0
        }?.item_name ?: ""
    }

    /**
     * Syncs the freebie items with whether the cart reaches a freebie step. With no step and at
     * least one freebie line, each freebie item in the cart is removed, or has its free units
     * cleared with a message. With a step, the budget is reset to the step limit. Missing freebie
     * items are added on the v1 path, and present ones are repriced through the v1 or v2 per-line
     * method.
     */
    override fun calculateFreebieItemsAvailability(
        cart: HashMap<String, ArrayList<OrderItem>>,
        offerId: String?
    ) {
        val list = MenuCartHelper.getFreebieCartItems(cart)
        val step = MenuCartHelper.findApplicableFreebieStep(
            subTotalForFreebieOffer,
            MenuCartHelper.findFreebieOffer(offers),
            list.getOrNull(0)?.firstOrNull()
        )

        if (step == null) {
            if (list.size > 0) {
                freebieItems.forEach {
                    val item = it
                    val isItemAddedByUser = selectedItems.containsKey(item.id)
                    // Int.MIN_VALUE marks a missing line, so the zero-quantity test below can only
                    // match a real line.
                    val cartQuantity = selectedItems[item.id]?.getOrNull(0)?.quantity ?: Int.MIN_VALUE

                    // remove freebie free item from cart
                    if (isItemAddedByUser && ((item.offerData as? FreebieOffer)?.shouldRemoveOnMovFail == true)) {
                        // A zero-quantity order item is built only so that removeItemFromCart can
                        // find the matching line and drop it.
                        val orderItem = OrderUtils.toOrderItem(item, true, true, foodTags).apply {
                            setQuantity(0)
                        }
                        removeItemFromCart(orderItem)
                    } else if (isItemAddedByUser && cartQuantity == 0 && ((item.offerData as? FreebieOffer)?.shouldRemoveOnMovFail != true)) {
                        val orderItem = OrderUtils.toOrderItem(item, true, true, foodTags).apply {
                            setQuantity(0)
                        }
                        removeItemFromCart(orderItem)
                    } else if (isItemAddedByUser) {
                        selectedItems[item.id]?.getOrNull(0)?.let { orderItem ->
                            if (orderItem.offerData is FreebieOffer) {
                                val offerData = orderItem.offerData as FreebieOffer

                                val prevStep = offerData.currentStep
                                val prevFreeItemQty = offerData.addedFreeItemQuantity
                                offerData.apply {
                                    addedFreeItemQuantity = 0
                                    paidItemQuantity = orderItem.quantity
                                    totalPrice = orderItem.total_cost
                                    discountedPrice = orderItem.total_cost
                                    currentStep = null
                                }

                                // The message is shown only when the previous step had a limit and
                                // some units were free. The count passed is that previous free
                                // quantity, since all of those units now turn paid.
                                if (prevStep?.quantityLimit != null && prevFreeItemQty > 0) {
                                    showFreebieFreeItemChangeIfAny(
                                        orderItem,
                                        prevFreeItemQty,
                                        orderItem.item_name,
                                        null
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The budget for v2 lines is reset here before the loop reprices them.
            val quantityLimit = step.quantityLimit?.toInt()
            maxFreebieThatCanBeClaimed = quantityLimit ?: 0
            freebieItems.forEach {
                if (!selectedItems.containsKey(it.id)) {
                    // add freebie free item in cart
                    MenuCartHelper.toOrderItem(
                        it,
                        foodTagList = foodTags
                    ).apply {
                        quantity = 0
                    }.let { orderItem ->
                        if (!freebieOfferVersion.equals("v2")) {
                            // On the v1 path, a new freebie line starts at the step limit when the
                            // offer adds on reaching the minimum, and at 0 units otherwise.
                            // Example: limit 2 with auto-add adds 2 units.
                            val qty = if ((it.offerData as? FreebieOffer)?.shouldAddOnMovSuccess == true) {
                                step.quantityLimit
                            } else {
                                0
                            }
                            MenuCartRepo.MenuCartDefaults.addOrderItemInCart2(this@MenuCartSharedModelImpl,
                                orderItem,
                                qty ?: 0,
                                null
                            )
                        }

                        // Posted on both versions. For a v2 item that was not added, this posts
                        // null.
                        cartItemsLiveData.value = selectedItems[orderItem.item_id]
                    }
                } else {
                    val orderItem = selectedItems[it.id]?.getOrNull(0)
                    if (freebieOfferVersion.equals("v2")) {
                        applyFreebieOfferV2(step, orderItem, null)
                    } else {
                        applyFreebieOfferToItem(step, orderItem, null)
                    }
                }
            }

            freebieMenuItem = null
        }
    }

    /**
     * Backed by autoAddFreebiePopupFlag, so it starts true and becomes false after an auto-add.
     */
    override var autoAddFreebiePopupShown: Boolean? get() {
        return autoAddFreebiePopupFlag
    }
        set(value) {
        autoAddFreebiePopupFlag = value
    }

    /**
     * True unless the found offer lists promo among its excluded types. Unknown ids and offer data
     * that is not BaseOfferData also give true.
     */
    override fun canOfferApplyWithPromoCode(offerId: String?): Boolean {

        val offer = findOfferById(offerId)
        if (offer?.offerData is BaseOfferData) {
            val offerData = offer?.offerData as BaseOfferData
            return if (offerData.excludedOfferTypes.isNullOrEmpty()) {
                true
            } else {
                !offerData.excludedOfferTypes.contains("promo")
            }
        }
        return true
    }

    /**
     * Tells whether the freebie minimum order is met. The step is the one applicable to the
     * freebie subtotal, or the offer's first step when none applies. The comparison then uses the
     * subtotal that also leaves out free freebie units. Returns false without a freebie offer, and
     * never null.
     */
    override fun checkHasMovReachedFreebie(): Boolean? {
        val offer = offers?.firstOrNull { it.offerData is FreebieOffer }
        if (offer?.offerData is FreebieOffer) {
            val nestedList = MenuCartHelper.getFreebieCartItems(selectedItems)
            val subTotal = subTotalExcludingFreebieFreeItems
            val step = MenuCartHelper.findApplicableFreebieStep(
                subTotalForFreebieOffer,
                offer.offerData as BaseOfferData,
                nestedList.getOrNull(0)?.firstOrNull()
            ) ?: (offer?.offerData as FreebieOffer?)?.offerSteps?.getOrNull(0)

            val minOrder = step?.minOrder?.toDouble() ?: 0.0

            // A minimum of 0, or no minimum, gives false. Example: minimum 300 and a subtotal of
            // 350 with one free 100 unit gives 250, so the result is false.
            return (subTotal >= minOrder) && (minOrder == 0.0).not()
        }

        return false
    }

    /**
     * Runs the limits in list order and returns the first message. item_tag limits check only
     * lines tagged with the limit's id, and global limits check the whole cart. Returns null when
     * nothing is exceeded or there are no limits. Zero-quantity lines are included but add
     * nothing.
     */
    override fun checkLimitsAndGetErrorMessage() : String? {
        val flattenedCart = MenuCartHelper.flattenCart(selectedItems)
        limitItems?.let {
            for (limitItem in it) {
                if (limitItem.limitType == "item_tag") {
                    (limitItem.limitData as? LimitDataWithId)?.let { limitData ->
                        val itemsToWatch = ArrayList<OrderItem>()
                        flattenedCart.forEach { orderItem ->
                            if(orderItem.tagSlugs?.contains(limitData.id) == true) {
                                itemsToWatch.add(orderItem)
                            }
                        }
                        val msg = getLimitErrorMessage(limitData, itemsToWatch)
                        if (msg != null) {
                            return msg
                        }
                    }
                } else if (limitItem.limitType == "global") {
                    (limitItem.limitData as? GlobalLimitData)?.let { limitData ->
                        val msg = getLimitErrorMessage(limitData, flattenedCart)
                        if(msg != null) {
                            return msg
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns the contains_fav_dish flag as soon as any line is a favourite, and an empty string
     * otherwise.
     */
    override fun containsFavDish(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): String {
        for (item in customSelectedItems.values) {
            for (item2 in item) {
                if (item2.isItemFavorite()) {
                    return "contains_fav_dish"
                }
            }
        }
        return ""
    }

    /**
     * Replaces the item's stepper with one whose flags are both false, and posts it by id even
     * when the item is missing from the menu map.
     */
    override fun disableMenuItem(itemId: String) {
        val stepper = StepperObject(null, null, false, false)
        menuItemsById[itemId]?.stepper = stepper
        stepperLiveData.value = StepperPayload(itemId, stepper)
    }

    /**
     * Only a promo exclusion combined with an entered promo code blocks an offer. Every other case
     * returns true, including null offer data and the pro and salt exclusions.
     */
    fun isOfferAllowedForCart(offerData: BaseOfferData?): Boolean {
        val filterExcludedOfferTypes = offerData?.excludedOfferTypes
        if (filterExcludedOfferTypes.isNullOrEmpty()) {
            return true
        }

        if (filterExcludedOfferTypes.contains("promo") &&
            addonProvider.promoCodeEntered.isNullOrEmpty().not()) {
            return false
        }


        if (filterExcludedOfferTypes.contains("pro")) {
            return true
        }

        if (filterExcludedOfferTypes.contains("salt")) {
            // no handling for salt exclusions
        }
        return true
    }

    /**
     * Returns the order to restore when the screen opens. An explicit availableOrder wins. A
     * non-editable model yields nothing. The instant and MFO slots read the host's in-memory
     * carts. Otherwise the stored cart is loaded and kept only if it belongs to this restaurant,
     * has dishes, and passes the saved-for-later rules.
     */
    override fun fetchSavedCart(identifier: SavedCartIdentifier?): OrderDetails2? {

        var savedCartFetched = false
        var savedCartOrder: Order? = null
        var savedCartMetadata: String? = null
        var savedCartAppCacheData: String? = null
        // The one-shot order is handed out once. Clearing isEditable and availableOrder makes the
        // next call return null.
        initModel.availableOrder?.let {
            initModel.isEditable = false
            initModel.availableOrder = null
            return OrderDetails2(it)
        }

        if(initModel.isEditable.not()){
            initModel.isEditable = false
            initModel.availableOrder = null
            return null
        }

        var keyToFetch = identifier
        // The instant slot returns null when the host has no cart items, and it leaves the init
        // model's flags as they are.
        if (keyToFetch == SavedCartIdentifier.INSTANT_CART) {
            return OrderingUtils.host?.getCartItemsMap()?.values?.flatten()?.let {
                val order = Order()
                order.dishes = ArrayList(it)
                OrderDetails2(order)
            }
        } else if (keyToFetch == SavedCartIdentifier.MFO_CART) {
            // The MFO cart is cleared after it is read. When it is empty, reading falls back to
            // the O2 slot in storage.
            val mfoCart = OrderingUtils.host?.getSavedCartItemsMap()?.values?.flatten()
            if (!mfoCart.isNullOrEmpty()) {
                val order = Order()
                order.dishes = ArrayList(mfoCart)

                val orderDetails = OrderDetails2(order)

                // clearing mfo cart now
                OrderingUtils.host?.clearCart()
                return orderDetails
            }
            keyToFetch = SavedCartIdentifier.O2_CART
        }

        val isEditableLoginSupported = initModel.isEditable
        val shouldShowSaveForLaterSheet = initModel.isPickup
        val shouldShowScheduleOrder = initModel.isDelivery
        var saveForLater: SavedCart? = null
        try {
            val restaurantId = resId
            // Dine-out reads the O2 slot under the same DineUtils lock that saveCartToStorage uses
            // for writing.
            saveForLater = if(initModel.orderType == OrderType.DINEOUT) {
                synchronized(DineUtils) {
                    SavedCartWrapper.getSavedCart(SavedCartIdentifier.O2_CART)
                }
            } else if (AeroBarManager.isMultiCartEnabled()) {
                ZUtilKT.fetchSavedCartForRes(restaurantId, keyToFetch)
            } else {
                ZUtilKT.fetchSavedCart(keyToFetch)
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            return null
        }

        // Pickup and delivery with saved-for-later: fetch. Delivery only with saved-for-later:
        // skip. Neither with saved-for-later: fetch. Pickup and delivery without saved-for-later:
        // skip. Any other case follows the editable flag. Saved-for-later counts only when the
        // stored cart is for this restaurant.
        var shouldFetchSavedCart = if (saveForLater != null && isEditableLoginSupported) {
            val savedForLater = if (saveForLater.resId == initModel.resId) saveForLater.isSavedForLater else false
            when {
                shouldShowSaveForLaterSheet && shouldShowScheduleOrder && savedForLater -> true
                !shouldShowSaveForLaterSheet && shouldShowScheduleOrder && savedForLater -> false
                !shouldShowSaveForLaterSheet && !shouldShowScheduleOrder && savedForLater -> savedForLater
                shouldShowSaveForLaterSheet && shouldShowScheduleOrder && !savedForLater -> false
                else -> isEditableLoginSupported
            }
        } else {
            isEditableLoginSupported
        }

        // Any of these conditions rejects the stored cart: missing, not editable, ruled out above,
        // another restaurant, or no dishes.
        if (saveForLater == null || initModel.isEditable.not() || shouldFetchSavedCart.not() ||
            saveForLater.resId != initModel.resId ||
            saveForLater.getOrder() == null || saveForLater.getOrder()?.dishes == null ||
            saveForLater.getOrder()!!.dishes.size <= 0
        ) {
            savedCartFetched = false

        } else {
            savedCartFetched = true
            savedCartOrder = saveForLater.getOrder()
            savedCartMetadata = saveForLater.metadata
            savedCartAppCacheData = saveForLater.appCacheData
            // Restoring a cart also restores its app cache data into both cache fields and tracks
            // the restore.
            restoredAppCachedData = savedCartAppCacheData
            appCacheData = savedCartAppCacheData
            MenuTrackingImpl.trackRestoredAppCachedData(resId, saveForLater.resId, savedCartAppCacheData)
        }

        // resetting init model's order data
        initModel.isEditable = false
        initModel.availableOrder = null

        return if (savedCartFetched && savedCartOrder != null) OrderDetails2(savedCartOrder, savedCartMetadata) else null
    }

    override val actionItemDataLD: LiveData<ActionItemData> get() {
        return actionItemLiveData
    }

    override val addOrRemoveItemFromFavCategory: LiveData<Pair<String, Boolean>> get() {
        return favCategoryLiveData
    }

    override val bookmarkItemLD: LiveData<MenuItemFavPayload> get() {
        return bookmarkLiveData
    }

    //region properties
    override var menuItemCarouselEnabled: Boolean = false

    /**
     * Null until the first curatorModel read scans the menu for media. After that it holds the
     * result of that scan.
     */
    override var hasAnyItemHasImage: Boolean? = null

    private val idSetsByKey: HashMap<String, LinkedHashSet<String>> = HashMap()

    //endregion

    override val bxGyItems: Pair<BxgyOffer, ArrayList<OrderItem>>? get() {
        // Only the first BxGy group is returned. The result is null when there is no group or the
        // group's offer is not BxgyOffer.
        val bxGyItemsMap = MenuCartHelper.groupItemsByBxgyOffer(selectedItems, offers)
        if (bxGyItemsMap.size > 0) {
            val group = bxGyItemsMap.entries.first().value
            return Pair(group.first as? BxgyOffer ?: return null, group.second)
        }
        return null
    }

    override val calculateCartLD get() = calculateCartData

    /**
     * Alias of savedCartIdentifier.
     */
    override var cartIdentifier: SavedCartIdentifier? get() = savedCartIdentifier
        set(identifier) { savedCartIdentifier = identifier }

    /**
     * Counts units across all lines of the given map. Zero-quantity lines add nothing.
     */
    override fun getCartItemCount(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Int =
        customSelectedItems.values.sumOf { orderItems ->
            orderItems.sumOf { it.quantity }
        }

    /**
     * Sum of volume × quantity over lines with units. A line without a volume adds 0.
     */
    override val cartVolume get() =
        MenuCartHelper.flattenCart(selectedItems).filter {
            it.quantity > 0
        }.fold(0.0) { acc, orderItem ->
            acc + (orderItem.volume?.value?.times(orderItem.quantity) ?: 0.0)
        }

    override val cartVoucherDataProvider get() = addonProvider

    override val cartWeight get() =
        MenuCartHelper.flattenCart(selectedItems).filter {
            it.quantity > 0
        }.fold(0.0) { acc, orderItem ->
            acc + (orderItem.weight?.value?.times(orderItem.quantity) ?: 0.0)
        }

    /**
     * Builds a new MenuCartState on every read, and returns null until menu info is set. The first
     * read also scans the menu items for media and caches the answer in hasAnyItemHasImage. Later
     * menu changes are not rescanned while that cache is non-null.
     */
    override val curatorModel: MenuCartState? get() {
        val menuInfo = menuInfo ?: return null
        if (hasAnyItemHasImage == null) {
            var result = false
            loop@ for (entry in menuItemsById) {
                val value = entry.value.media
                if (!value.isNullOrEmpty()) {
                    result = true
                    break@loop
                }
            }
            hasAnyItemHasImage = result
        }
        // Positional, in MenuCartState's parameter order (readers take isMultiRestaurant as
        // "any item has an image").
        return MenuCartState(
            menuInfo,
            selectedItems,
            menuFilter,
            initModel.orderType,
            isRestaurantDelivering,
            goldStateLiveData.value?.first,
            menuItemsById,
            menuColorConfig,
            porItemsAdded,
            proOfferData != null,
            proMenuCartModel,
            menuFilter?.collectMenuItemFilters() ?: ArrayList(),
            menuConfig,
            linkedDishHelper,
            menuCartEventHandler,
            hasAnyItemHasImage ?: true,
            filterResId,
            subResHashMap,
            cookInfoHashMap,
            socialButtonMap = socialButtonMap
        )
    }

    override val disableMenuItemLD get() = stepperLiveData

    /**
     * Only the first non-BxGy discount group is returned, or null when there is none or its offer
     * is missing.
     */
    override val discountItems: Pair<BaseOfferData, ArrayList<OrderItem>>? get() {
        val nonBxgyItemsMap = MenuCartHelper.groupItemsByNonBxgyOffer(selectedItems, offers)
        if (nonBxgyItemsMap.size > 0) {
            val group = nonBxgyItemsMap.entries.first().value
            return Pair(group.first ?: return null, group.second)
        }
        return null
    }

    /**
     * With gold applied, this is the gold-aware local subtotal. Otherwise it is the cart subtotal
     * minus the plan line, minus the helper's total discount, with the plan cost added back.
     * Example: subtotal 500, no plan line, discount 50 and plan cost 100 give 550.
     */
    override fun getDiscountedSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double =
        if (isGoldApplied) getLocalSubtotal(customSelectedItems)
        else {
            val subtotal = getSubtotal(this, customSelectedItems, null) - getPlanItemTotal()
            subtotal -
                    MenuCartSubtotalHelper.calculateTotalDiscount(
                        menuCart = customSelectedItems,
                        cartTotal = subtotal,
                        baseOfferData = if (proMember || goldPlanResult != null) {
                            proOfferData
                        } else {
                            null
                        },
                        percentageOfferData = takeIf {
                            // The subscription offer joins the discount only when some line has
                            // gold-applicable cost. Otherwise takeIf yields null and no
                            // subscription offer is passed.
                            GoldCartUtils.sumGoldApplicableCost(
                                selectedItems = customSelectedItems
                            ) > 0.0
                        }?.subscriptionOfferData
                    ) + (goldPlanResult?.cost ?: 0.0)
        }

    /**
     * Total free units across all freebie lines.
     */
    override val freeFreebieOfferItemCount get() =
        MenuCartHelper.getFreebieCartItems(selectedItems).sumOf { orderItems ->
            orderItems.sumOf { (it.offerData as? FreebieOffer)?.addedFreeItemQuantity?: 0 }
        }

    /**
     * Menu item of the first freebie line that has free units. The lookup goes through
     * getMenuItem, which fails when that id is missing from the menu map.
     */
    override val freebieAvailedByUser: ZMenuItem? get() {
        MenuCartHelper.getFreebieCartItems(selectedItems).forEach { orderItems ->
            orderItems.forEach {
                if ((it.offerData as? FreebieOffer)?.addedFreeItemQuantity?: 0 > 0) {
                    return getMenuItem(it.item_id)
                }
            }
        }
        return null
    }

    /**
     * Freebie items that are visible under the current menu filters, plus the already-availed one
     * even when filtered out. Out-of-stock items are always dropped. Items named in the offer's
     * itemListingOrder come first, in that order, and the rest follow in freebieItems order.
     */
    override val freebieItemsPostFilters: ArrayList<ZMenuItem> get() {
        val freebieItemsPostFilters = ArrayList<ZMenuItem>()
        freebieItems.forEach {
            var isItemEligible = MenuFilterCheckerImpl.isItemEligible(
                it,
                menuFilter,
                false,
                menuInfo,
                false,
                null,
                false
            )
            if (isItemEligible || it == freebieAvailedByUser) {
                isItemEligible = true
            }
            if (it.itemState == "out_of_stock") isItemEligible = false
            if (isItemEligible) freebieItemsPostFilters.add(it)
        }
        val itemsList = ArrayList<ZMenuItem>()
        val itemListingOrder =
            (offers?.firstOrNull { it.offerData == null || it.offerData is FreebieOffer }?.offerData as? FreebieOffer)?.itemListingOrder
        itemListingOrder?.forEach { itemId ->
            val item = freebieItemsPostFilters.firstOrNull { it.id == itemId }
            if (item != null) {
                itemsList.add(item)
            }
            // Removing each listed id also drops duplicates, so an id listed in the order appears
            // once, at its listed place.
            freebieItemsPostFilters.removeAll { zMenuItem -> zMenuItem.id == itemId }
        }
        freebieItemsPostFilters.forEach { itemsList.add(it) }
        return itemsList
    }

    override val freebieOfferVersion get() = (offers?.firstOrNull { it.offerData == null || it.offerData is FreebieOffer }?.offerData as? FreebieOffer)?.offerVersion

    override val goldCartDataProvider get() = deliveryProvider

    /**
     * With gold applied, this is raw line totals plus the plan cost minus the discounted subtotal.
     * Otherwise it measures what gold would save: it applies the gold discount to the lines, which
     * writes costAfterApplyingGold into them, and subtracts the gold-adjusted total from the plain
     * total.
     */
    override val goldDiscount: Double get() {
        if (isGoldApplied) {
            val goldItem: GoldPlanResult? = goldPlanResult
            return (MenuCartHelper.flattenCart(selectedItems).sumOf { it.total_cost } +
                    (goldItem?.cost ?: 0.0)) - getDiscountedSubtotal(selectedItems)
        } else {
            // Example: plain total 400 with gold-applicable lines worth 300 reduced to 240 gives a
            // saving of 60.
            val cartTotal = GoldCartUtils.getCartTotal(selectedItems)
            GoldCartUtils.applyGoldDiscount(selectedItems, maxGoldDiscount)
            val locCartTotalWDiscount = MenuCartHelper.flattenCart(selectedItems).sumOf {
                if(it.isGoldApplicable) it.costAfterApplyingGold else it.total_cost
            }
            return cartTotal - locCartTotalWDiscount
        }
    }

    override val goldItemInCartCount get() = GoldCartUtils.countGoldApplicableItems(selectedItems = selectedItems)

    override val goldState get() = goldStateLiveData

    override val goldUnlockStatusChangeEvent get() = goldToggleLiveData


    override var orderId: String? = null

    override var menuItemCarouselAutoScrollEnabled: Boolean = false

    override var limits: List<LimitItemData>?
        get() = limitItems
        set(value) { limitItems = value }

    override val interactiveSnippetStateDataProvider: InteractiveSnippetsDataProviderImpl
        get() = cartProvider

    override val intermediateItemUpdateLD: LiveData<ArrayList<OrderItem>>
        get() = cartItemsLiveData

    override val itemStatusChangeAlertLD: LiveData<String>
        get() = errorMessageEvent

    override val loadCachedCart: LiveData<Void>
        get() = cartAddEvent

    override val menuCartInventoryChangedLiveData: LiveData<List<InventoryItemDTO>>
        get() = inventoryLiveData

    override val menuInterstitialFlowHelper: MenuInterstitialFlowHelper
        get() = interstitialManager

    override val menuMap: HashMap<String, ZMenuItem>
        get() = menuItemsById

    override val menuOfferUnlockPopupHandler: OfferUnlockPopupHelper
        get() = menuCartViewModel

    override val menuTabItemMap: HashMap<String, Pair<String, LinkedHashSet<String>>>
        get() = linkedDishSelections

    override val menuToTabsIdMap: HashMap<String, LinkedHashSet<String>>
        get() = customizationSelections

    override val offerItemSelectionHelper: FreebieQuickNavBuilder?
        get() = menuCartEventHandler

    override val paymentDataProvider: CartPaymentDataProvider
        get() = discountProvider

    override var porOrderList: List<OrderItem>?
        get() = orderItems
        set(value) { orderItems = value }

    // Counts cart entries whose first item is not tagged "non-promo"
    override val noOfDistinctCartItemWithoutNonPromoTag: Int
        get() = selectedItems?.filterValues { value ->
            CommonExtensions.getOrNull(0, value)?.tagSlugs?.contains("non-promo") != true
        }?.size ?: 0

    /**
     * Flat-rate discount of the pro offer on the subtotal without the plan. It is 0 when there is
     * no pro offer.
     */
    override val proSaveAmount: Double
        get() {
            val proOfferModel = proOfferData
            return if (proOfferModel != null) {
                val subtotalWithoutGoldPlan = subtotalWithoutGoldPlan
                MenuCartSubtotalHelper.calculateFlatRateCartDiscount(
                    selectedItems,
                    subtotalWithoutGoldPlan,
                    proOfferModel
                )
            } else 0.0
        }

    /**
     * Restaurant-side discount: raw line totals minus the difference between the helper's cart
     * total (no plan, no gold) and the helper's total discount (no pro or subscription offer).
     * Example: raw 500, helper total 450 and discount 30 give 500 − 420 = 80.
     */
    override val saltDiscount: Double
        get() {
            val cartItems = selectedItems
            var costWithoutDiscount = MenuCartHelper.flattenCart(cartItems).sumOf { it.total_cost }
            val costWithDiscount =
                MenuCartSubtotalHelper.getCartTotal(cartItems, null, false, true)
            val discount =
                MenuCartSubtotalHelper.calculateTotalDiscount(cartItems, costWithoutDiscount, null, null)
            return costWithoutDiscount - (costWithDiscount - discount)
        }

    /**
     * Chooses amount when the flat discount reaches the pro offer's thresholdSavings, and
     * percentage otherwise. Without a threshold the default is Double.MAX_VALUE, so percentage is
     * chosen. The pair is serialised to JSON under var6, and any exception gives an empty map.
     */
    override val savingsHashMapForProTracking: HashMap<String, String?>
        get() = try {
            val totalFlatOfferDiscount = MenuCartSubtotalHelper.calculateFlatRateCartDiscount(
                selectedItems,
                subtotalWithoutGoldPlan,
                proOfferData
            )
            // The value is the discount amount for amount, or the percentage offer's value. It
            // becomes an empty string when the offer is not a percentage offer.
            val savingsType = totalFlatOfferDiscount >= (proOfferData?.thresholdSavings
                ?: Double.MAX_VALUE)
            val savingsTypeString = if (savingsType) "amount" else "percentage"
            val savingsValue =
                if (savingsType) totalFlatOfferDiscount.toString() else (proOfferData as? PercentageOffer)?.value?.toString()
                    ?: ""
            val proTrackingMap = hashMapOf("savings_type" to savingsTypeString, "savings_value" to savingsValue)
            val proTrackingIngo =
                ZomatoNetworkHelper.getGson2().toJson(proTrackingMap).toString()
            hashMapOf("var6" to proTrackingIngo)
        } catch (t: Exception) {
            CrashReporter.logException(t)
            hashMapOf()
        }

    override fun getLastUsedCustomisationInCart(
        itemId: String,
        customSelectedItems : HashMap<String, ArrayList<OrderItem>>
    ): OrderItem? {
        val list = customSelectedItems.get(itemId)
        return if (list != null) ViewBuilderUtils.getFromEnd(list, -1) else null
    }

    /**
     * The type global looks up the global config. Any other type looks up the item config,
     * whatever string was passed. Only configs whose data is BaseLimitConfigData count.
     */
    override fun getLimitConfigData(type: String): Any? {
        return if (type == "global") {
            menuConfig?.limitConfigs?.find { it.type == type && it.data is BaseLimitConfigData }?.data
        } else {
            menuConfig?.limitConfigs?.find {it.type == "item" && it.data is BaseLimitConfigData }?.data
        }
    }

    override fun getLocalSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double =
        getSubtotal(this, customSelectedItems, goldPlanResult)

    /**
     * An item-specific action is used first, and only for the item type. Otherwise the matching
     * config's click action is used, or null.
     */
    override fun getMaxQuantityReachedAction(type: String, itemId: String?): ActionItemData? {
        val menuItem = menuItemsById[itemId]
        val action = if (menuItem != null && type == "item") {
            menuItem.availableQuantityReachedAction
        } else null
        return action ?: (getLimitConfigData(type) as? BaseLimitConfigData)?.clickAction
    }

    /**
     * Returns the menu item. When the id is missing, the restaurant id, item id and flags are
     * logged first, and then the !! throws a NullPointerException.
     */
    override fun getMenuItem(
        itemId: String,
        isHeroRailItem: Boolean?,
        outOfStock: Boolean?,
        positionInRail: Int?
    ): ZMenuItem {
        val menuItemVal = menuItemsById.get(itemId)
        if (menuItemVal == null) {
            // Report the lookup details before failing on the missing item
            val errorMsg = StringBuilder("MenuRepoImpl.getMenuItem() is crashing with ResId:").apply {
                this.append(resId)
                this.append("ItemId:")
                this.append(itemId)
                this.append(" outOfStock ")
                LocationHelpers.appendBooleans(this, outOfStock, " isHeroRailItem : ", isHeroRailItem, " positionInRail ")
                this.append(positionInRail)
            }.toString()
            CrashReporter.logMessage(errorMsg)
        }
        return menuItemVal!!
    }

    /**
     * Combines three things. Gradient colours come from the menu's modifier-group colour template
     * entry that matches the modifier's gradient id. Food tag data comes from the modifier's
     * visible tags, or the item's. The default flag comes from the modifier, or the item.
     */
    override fun getModifierItemConfigData(
        zMenuItem: ZMenuItem,
        modifiers: MenuItemModifiers?
    ): ModifierItemConfigData {
        val gradientColorData =
            (menuInfo?.templateConfig?.find { it?.groupTemplateType == "group_template_modifier_group_colors" }?.groupTemplateData as? GradientColorListTemplateData)
                ?.gradientColorList?.find {
                    it.id == modifiers?.templateGradientId
                }?.gradientColorData
        val visibleTags = modifiers?.visibleTags ?: zMenuItem.getCustomizationVisibleTags()
        val foodTagsData = curatorModel?.let {
            it.getFoodTagsForSlugs(visibleTags, null)
                ?.filter { it?.tagData != null }
                ?.map { it.tagData!! }?.let { ArrayList(it) }
        }
        val isDefault = modifiers?.isDefault ?: zMenuItem.isDefault
        return ModifierItemConfigData(gradientColorData, foodTagsData, isDefault)
    }

    /**
     * With a uuid, the line with that exact uuid is returned. Without one, the line is picked by
     * ViewBuilderUtils.getFromEnd. The result is null when the id has no lines.
     */
    override fun getSameOrderItemCustomisationInCart(
        uuid: String?,
        itemId: String,
        customSelectedItems: HashMap<String, ArrayList<OrderItem>>
    ): OrderItem? {
        return if (uuid == null) {
            customSelectedItems[itemId]?.let { ViewBuilderUtils.getFromEnd(it, -1) }
        } else customSelectedItems[itemId]?.find { uuid == it.uuid }
    }

     var intValue: Int? = null

     private var acceptBelowMinOrder: Boolean = false

     /**
      * Reads the alias from prefs, with an empty string as default. The setter writes it into the
      * user object, when there is one, and into prefs.
      */
     override var userName: String get() {
        val name = SharedPrefs.getString("delivery_alias", "")
        return name
    }
        set(value) {
        user?.deliveryAlias = value
        SharedPrefs.putString("delivery_alias", value)
    }

     override var isPreAddress: Boolean get() = preAddress
        set(value) { preAddress = value }

     override val selectedFilters: List<String> get() {
        val list = ArrayList<String>()
        menuFilter?.let { list.addAll(it.getFilterKeys()) }
        return list
    }

     /**
      * Food tags whose non-blank slug is in tags, in foodTags order. The result is an empty list
      * when tags or foodTags is null.
      */
     override fun getTags(tags: List<String>?): List<FoodTag> {
        val foodTagList: List<FoodTag>? = foodTags

        if (null == tags)
            return emptyList()

        return foodTagList?.filter {
            !it.slug.isNullOrBlank() && tags.contains(it.slug)
        } ?: emptyList()
    }

    ////////////////////////////////////////////////////////////////////
    // Cart
    ////////////////////////////////////////////////////////////////////

    /**
     * Getters
     */

     override val isCartEmpty get() = MenuCartHelper.flattenCart(selectedItems).filter { it.quantity > 0 }.isEmpty()

     /**
      * Cart total with plan and gold, minus the plan cost when a plan is chosen, minus the full
      * cost of freebie lines excluded from the minimum order. Example: 600 with a plan of 100
      * gives 500, and an excluded freebie line of 2 × 50 brings it to 400.
      */
     override val subTotalForFreebieOffer: Double get() {
        var subtotal = MenuCartSubtotalHelper.getCartTotal(selectedItems, goldPlanResult, isGoldApplied, false)
        if (isGoldMembershipAdded) {
            subtotal -= goldPlanResult?.cost ?: 0.0
        }
        // Items excluded from the minimum order value are not counted
        return subtotal - MenuCartHelper.getFreebieCartItems(selectedItems)
            .fold(0.0) { acc: Double, list: List<OrderItem> ->
                list.fold(acc) { sum, it ->
                    if ((it.offerData as? FreebieOffer)?.shouldExcludeItemInMov == true) sum + it.unit_cost * it.quantity else sum
                }
            }
    }

     /**
      * Same start as subTotalForFreebieOffer. Each freebie line then removes all of its units when
      * excluded from the minimum order, and only its free units otherwise. Example: 500 with a
      * line of 3 × 100, one of them free, gives 400.
      */
     override val subTotalExcludingFreebieFreeItems: Double get() {
        var subtotal = MenuCartSubtotalHelper.getCartTotal(selectedItems, goldPlanResult, isGoldApplied, false)
        if (isGoldMembershipAdded) {
            subtotal -= goldPlanResult?.cost ?: 0.0
        }
        return subtotal - MenuCartHelper.getFreebieCartItems(selectedItems)
            .fold(0.0) { acc: Double, list: List<OrderItem> ->
                list.fold(acc) { sum, it ->
                    val offer = (it.offerData as? FreebieOffer)
                    val quantityToBeIgnored = offer?.addedFreeItemQuantity ?: 0
                    sum + it.unit_cost * (if (offer?.shouldExcludeItemInMov == true) it.quantity else quantityToBeIgnored)
                }
            }
    }

     override var isAcceptBelowMinOrder: Boolean get() = acceptBelowMinOrder
        set(value) { acceptBelowMinOrder = value }

     /**
      * Delivery needs the restaurant to be delivering now. Pickup needs pickup to be offered and
      * currently available. Dine-out needs the kitchen open and the init model not in explore
      * flow. A null restaurant gives false.
      */
     override val isRestaurantDelivering get() = when (initModel.orderType) {
        OrderType.DELIVERY -> {
            restaurant?.isDeliveringRightNow == true
        }
        OrderType.PICKUP -> {
            restaurant?.getHasPickup() == true && restaurant?.getIsPickupAvailable() == true
        }
        OrderType.DINEOUT -> {
            restaurant?.isDineKitchenOpenRightNow() == true && !DineUtils.isExploreFlow(initModel)
        }
    }

     override val isPickupFlow get() = initModel.orderType == OrderType.PICKUP

     override val isFlowSingleServe get() = initModel.deliveryFlowType == DeliveryFlowType.SINGLE_SERVE

     /**
      * True when the global config sets maxQuantity and the cart already holds at least that many
      * units. Example: max 10 with 10 units gives true.
      */
     override fun isInvalidCartQuantity(): Boolean {
        val maxQuantity = (getLimitConfigData("global") as? BaseLimitConfigData)?.maxQuantity
        return maxQuantity != null && getCartItemCount(selectedItems) >= maxQuantity
    }

     override val toastEvent get() = noInternetEvent

     override val isCartInitiated get() = cartAddStarted

     override val updateItemLD get() = updateItemEvent

     override val updateCartItemLD get() = cartUpdateLiveData

     override val updateMenuCheckoutLD get() = cartVisibilityLiveData

     override val updateProMenuItemLD get() = menuItemPayloadLiveData

     override val updateSnackBarLD get() = snackbarLiveData

     override val updateFreebieItem get() = cartChangeEvent

    ////////////////////////////////////////////////////////////////////
    // Subtotal
    ////////////////////////////////////////////////////////////////////

    override fun getSubtotalAfterMovInclusions(inclusionCharges: List<String>): Double {
        // Starts from the raw line totals and applies each inclusion string in list order.
        // pro_discount subtracts the pro flat discount for members or when a plan is chosen.
        // res_discount subtracts saltDiscount. pro_membership adds the plan cost. Unknown strings
        // are ignored, and a repeated string applies again.
        var subtotal = subtotalWithoutBxgyGoldAndFreeDishForSalt

        for (inclusions in inclusionCharges) {
            when (inclusions) {
                "pro_discount" -> {
                    if (proMember || isGoldMembershipAdded)
                        subtotal -= MenuCartSubtotalHelper.calculateFlatRateCartDiscount(selectedItems, getSubtotal(this, selectedItems, null) - getPlanItemTotal(), proOfferData)
                }
                "res_discount" -> subtotal -= saltDiscount
                "pro_membership" -> subtotal += this.goldPlanResult?.cost ?: 0.0
            }
        }
        return subtotal
    }

     override val isProMembershipAdded get() = isGoldMembershipAdded

     override var isProMember: Boolean get() = proMember
        set(value) { proMember = value }

     override var isQuickNavStripTracked: Boolean? get() = quickNavStripTracked
        set(value) { quickNavStripTracked = value }

     /**
      * Reading it evaluates goldDiscount, which, when gold is not applied, writes gold-adjusted
      * costs into the lines.
      */
     override val isSaltDiscountHigherThanGold: Boolean get() {
        return saltDiscount > goldDiscount
    }

     /**
      * Units across every line of one item id, or 0 when the id is absent.
      */
     override fun getTotalItemCountInCart(itemId: String, customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Int {
        return customSelectedItems[itemId]?.sumOf { it.quantity } ?: 0
    }

     /**
      * Sums each line's totalMrpPrice, which updateItemAndOffers sets as quantity × MRP.
      */
     override val totalMrpPrice: Double get() {
        return MenuCartHelper.flattenCart(selectedItems).fold(0.0) { acc, orderItem ->
            acc + orderItem.totalMrpPrice
        }
    }

     override val zomatoCreditDataProvider get() = taxProvider

     override fun goldPlanResult() = goldPlanResult

     override val isPorItemsAdded get() = porItemsAdded

     override var isPinRequired: Boolean get() = pinRequired
        set(value) { pinRequired = value }

     override val isGoldMembershipAdded get() = goldPlanResult != null

     /**
      * True in either unlocked state. It is false while no gold state exists.
      */
     override val isGoldApplied get() = goldStateLiveData.value?.first.let { it == GoldState.UNLOCK_COMPLETED || it == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN }

     /**
      * With gold applied, this is raw line totals plus the plan cost. Otherwise BOX lines count
      * costBeforeBox × quantity instead of their total, the plan cost is added, and the plan line
      * is subtracted.
      */
     override val subtotalWithoutPlanItem: Double get() {
        val goldResult: GoldPlanResult? = goldPlanResult
        return if (isGoldApplied) {
            MenuCartHelper.flattenCart(selectedItems).sumByDouble {
                it.getTotal_cost()
            } + (goldResult?.cost ?: 0.0)
        } else MenuCartHelper.flattenCart(selectedItems).sumByDouble {
            (if ("BOX" == it.comboType) it.costBeforeBox * it.quantity else it.getTotal_cost())
        } + (goldResult?.cost ?: 0.0) - getPlanItemTotal()
    }

     /**
      * With gold applied, the raw line totals. Otherwise the cart subtotal minus the plan line.
      */
     override val subtotalWithoutGoldPlan: Double get() {
        return if(isGoldApplied) MenuCartHelper.flattenCart(selectedItems).fold(0.0){ acc, orderItem ->
            acc + orderItem.getTotal_cost()
        } else getSubtotal(this, selectedItems, null) - getPlanItemTotal()
    }

     /**
      * Plain sum of line totals, with no offers, gold or plan applied.
      */
     override val subtotalWithoutBxgyGoldAndFreeDishForSalt: Double get() {
        return  MenuCartHelper.flattenCart(selectedItems).fold(0.0){ acc, orderItem ->
            acc + orderItem.getTotal_cost()
        }
    }

     /**
      * With slugs given, lines tagged with any of them are left out, while their ids stay in the
      * map with possibly empty lists. The result is that subtotal minus the plan line, minus the
      * helper's total discount without pro or subscription offers.
      */
     override fun getSubtotalForPromo(promoSlugs: List<String>?) =
        with(HashMap<String, ArrayList<OrderItem>>()) {
            if(promoSlugs == null)
                putAll(selectedItems)
            else
                selectedItems.forEach { (key, value) ->
                    val resultArrayList = ArrayList<OrderItem>()
                    value.forEach {
                        if(promoSlugs.none { promoSlug -> it.tagSlugs.contains(promoSlug) })
                            resultArrayList.add(it)
                    }
                    put(key, ArrayList(resultArrayList))
                }
            val subtotal = getSubtotal(this@MenuCartSharedModelImpl, this, null) - getPlanItemTotal()
            subtotal - MenuCartSubtotalHelper.calculateTotalDiscount(this, subtotal, null, null)
        }

     /**
      * Free units × unit cost summed over the freebie lines. Example: 2 free units at 80 gives
      * 160.
      */
     override val totalFreebieItemDiscount get() = MenuCartHelper.getFreebieCartItems(selectedItems)
        .fold(0.0) { acc: Double, list: List<OrderItem> ->
            list.fold(acc) { sum, it ->
                sum + ((it.offerData as? FreebieOffer)?.addedFreeItemQuantity ?: 0) * it.unit_cost
            }
        }

    /**
     * Posts Event(true) when moving into the unlocked pair and Event(false) when leaving it. A
     * null old state counts as not unlocked.
     */
    fun checkForGoldStatusChange(
        oldState: GoldState?,
        newState: GoldState?
    ) {
        val isOldState2 =
            oldState == GoldState.UNLOCK_COMPLETED || oldState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
        val isNewState2 =
            newState == GoldState.UNLOCK_COMPLETED || newState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
        if (!isOldState2 && isNewState2) {
            goldToggleLiveData.value = Event(true)
        } else if (isOldState2 && !isNewState2) {
            goldToggleLiveData.value = Event(false)
        }
    }

    /**
     * Replaces the line that has the given uuid with a fresh order item built from the menu item
     * at orderQty. If another line of that item is equivalent (never for cakes), the quantities
     * merge into it and the edited line is removed. Otherwise the edited line replaces the old one
     * in place. With an unknown id or uuid the cart is unchanged, but updateItemEvent is still
     * posted.
     */
    override fun modifyMenuItemInCart(
        menuItem: ZMenuItem,
        orderQty: Int,
        position: Int,
        uuid: String?,
        tabId: String?
    ) {
        val modifiedOrderItem = MenuCartHelper.toOrderItem(menuItem, foodTagList = foodTags)
        cartAddStarted = true

        selectedItems[modifiedOrderItem.item_id]?.let { list ->
            list.withIndex().firstOrNull { it.value.uuid == uuid }?.let { currentItem ->
                modifiedOrderItem.uuid = uuid
                modifiedOrderItem.quantity = orderQty
                list.withIndex().firstOrNull { sameItem ->
                    (!modifiedOrderItem.isCakeItem() &&
                            MenuCartHelper.areEquivalentItems(sameItem.value, modifiedOrderItem)
                            && sameItem.value.uuid != modifiedOrderItem.uuid)
                }?.let {
                    it.value.quantity += modifiedOrderItem.quantity
                    cartUpdateLiveData.value =
                        CartUpdateItemData(CartUpdateState.MODIFY, it.value)
                    // The removed line is posted with quantity 0 so that observers can drop it.
                    modifiedOrderItem.quantity = 0
                    list.removeAt(currentItem.index)
                    cartUpdateLiveData.value =
                        CartUpdateItemData(CartUpdateState.MODIFY, modifiedOrderItem)
                    selectedItems[modifiedOrderItem.item_id] = list
                    // Repricing runs with the merged line, which now carries the combined
                    // quantity.
                    updateItemAndOffers(selectedItems, it.value)
                } ?: run {
                    cartUpdateLiveData.value =
                        CartUpdateItemData(CartUpdateState.MODIFY, modifiedOrderItem)
                    list[currentItem.index] = modifiedOrderItem
                    selectedItems[modifiedOrderItem.item_id] = list
                    //Modify cart item event
                    updateItemAndOffers(selectedItems, modifiedOrderItem)
                }
                //Customized cart item
                AnalyticsTracker.trackCartItemEvent(
                    "O2CartItemCustomised",
                    resId.toString(),
                    modifiedOrderItem.item_id,
                    modifiedOrderItem.unit_cost.toString(),
                    modifiedOrderItem.quantity.toString(),
                    OrderUtils.joinGroupItemNames(modifiedOrderItem),
                    tabId
                )
            }
            // The recalculation request is posted whenever the id exists, even when no line
            // matched the uuid.
            calculateCartData.value = null
        }
        // The fallback list holds just the modified item when the id is no longer in the cart.
        updateItemEvent.value = (UpdateItemEventModel(
            1,
            selectedItems[modifiedOrderItem.item_id] ?: arrayListOf(modifiedOrderItem)
        ))
    }

    /**
     * Records a shown popup id so that it is not shown again. The id is added to the helper's id
     * list and the matching popup is marked shown. In freebie offers, the alert ids of the
     * matching step and every later step are recorded as well. The list is then stored in prefs,
     * joined by ##, under the restaurant's impression key, which the clearSavedCart methods
     * remove.
     */
    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData) {
        val helper = menuCartViewModel ?: return

        val currentId = customAlertPopupData.showingPopupId
        if (!helper.popupIds.contains(currentId)) {
            if (!currentId.isNullOrEmpty()) {
                helper.popupIds.add(currentId)
                helper.offerUnlockPopups.firstOrNull { it.popupId.equals(currentId) }?.isAlertShown =
                    true

                // From the freebie step whose alert is the shown popup onwards, step alerts are marked as shown too
                helper.cartRepositoryRef?.get()?.dishOffers?.forEach {
                    val data = it.offerData as? FreebieOffer
                    if (data != null) {
                        val needed = data.offerSteps?.toList()?.takeIf { it.isNotEmpty() }
                        if (needed != null) {
                            var matched = false

                            needed.forEach {
                                val steps = it as? FreebieOfferStep
                                val successActionData =
                                    steps?.successData?.getOrNull(0) as? AlertData
                                val itemId = successActionData?.alertId
                                if (itemId == currentId) {
                                    matched = true
                                }
                                if (matched) {
                                    if (!helper.popupIds.contains(itemId) && !itemId.isNullOrEmpty()) {
                                        helper.popupIds.add(itemId)
                                        helper.offerUnlockPopups.firstOrNull { it.popupId.equals(itemId) }?.isAlertShown =
                                            true
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
        try {
            val joined = helper.popupIds.joinToString("##")
            // The restaurant id is read through the weak reference. Once that reference is
            // cleared, the key is built from the string null.
            val impressionKey = OfferUnlockPopupHelper.buildImpressionKey(
                helper.cartRepositoryRef?.get()?.resId.toString()
            )
            SharedPrefs.putString(impressionKey, joined)
        } catch (e: Throwable) {
            CrashReporter.logException(e)
        }
    }

    /**
     * Compares ids ignoring case and searches offers before additionalOffers. A null offerId
     * matches the first offer whose id is also null.
     */
    fun findOfferById(offerId: String?): Offer? {
        return (offers?.firstOrNull {
            (it.offerData as? BaseOfferData)?.id.equals(offerId, true)
        }) ?: (additionalOffers?.firstOrNull {
            (it.offerData as? BaseOfferData)?.id.equals(offerId, true)
        })
    }

    override fun refreshCart() {
        calculateCartData.value = null
    }

    /**
     * Takes orderQty units off the matching line. When that leaves none, the line is zeroed and
     * removed, along with its id when the list is empty. It stays when it must show on checkout or
     * is a freebie whose offer still has an applicable step. The method then reprices, tracks v2
     * freebie removals, and posts updateItemEvent with 2 and a REMOVE update.
     */
    override fun removeItemInCart(
        orderItemToRemove: OrderItem,
        orderQty: Int,
        customSelectedItems: HashMap<String, ArrayList<OrderItem>>,
        byRemoveTap: Boolean,
        source: String?
    ) {
        var item: OrderItem? = null


        if (orderItemToRemove.itemRemovedSource.isNullOrEmpty()) {
            orderItemToRemove.itemRemovedSource = source ?: "menu"
        }


        // Under TYPE_1 customisation, cakes are found by uuid, because they never merge into
        // equivalent lines.
        if (orderItemToRemove.isCakeItem() && isType1Customisation()) {
            item =  customSelectedItems[orderItemToRemove.item_id]?.firstOrNull { it?.uuid == orderItemToRemove.uuid }
        } else {
            item = findOrderItem(
                orderItemToRemove,
                customSelectedItems
            )
        }

        item?.let { _quantity ->
            if (_quantity.quantity - orderQty > 0) {
                // Example: a line of 3 units minus 1 leaves 2. Removing 3 or more zeroes the line
                // instead.
                _quantity.quantity -= orderQty
            } else {
                // The !! holds because the line was found in this id's list.
                val list = customSelectedItems[orderItemToRemove.item_id]!!
                _quantity.quantity = 0
                if (!_quantity.isAlways_show_on_checkout) {
                    // A freebie stays in the list while the freebie offer still applies to the cart
                    val isRemainingFreebieInList =
                        if (orderItemToRemove.offerData is FreebieOffer) {
                            val freebieArrayList =
                                MenuCartHelper.getFreebieCartItems(selectedItems)
                            val offers = offers
                            val subtotal =
                                    subTotalForFreebieOffer
                            val freebieOfferData =
                                    MenuCartHelper.findFreebieOffer(offers)
                            MenuCartHelper.findApplicableFreebieStep(
                                subtotal, freebieOfferData,
                                freebieArrayList?.getOrNull(0)?.getOrNull(0)
                            ) != null
                        } else false
                    if (!isRemainingFreebieInList) {
                        list.remove(_quantity)
                        if (list.size == 0) {
                            customSelectedItems.remove(_quantity.item_id)
                        }
                    }
                }
            }

            // Repricing receives the caller's item, not the stored line.
            updateItemAndOffers(customSelectedItems, orderItemToRemove)
        }

        // Removal tracking runs even when no line was found. It is limited to freebie items on v2
        // offers.
        if (orderItemToRemove.offerData is FreebieOffer) {
            val offerTracker = OfferTracker(this)
            val itemId = orderItemToRemove.item_id
            if (offerTracker.isV2Offer) {
                AnalyticsTracker.trackCartDialogEvent(
                    CartDialogTrackingData(
                        offerTracker.freebieRemovedEvent,
                        offerTracker.resIdString,
                        offerTracker.offerTypeFreebie,
                        offerTracker.minOrderString,
                        offerTracker.freebieCountString,
                        itemId,
                        freebieItemsJson = offerTracker.buildFreebieItemsJson()
                    )
                )
            }
        }

        updateItemEvent.value = (
            UpdateItemEventModel(
                2,
                customSelectedItems[orderItemToRemove.item_id] ?: arrayListOf(orderItemToRemove)
                )
            )
        postCartItemUpdate(orderItemToRemove, byRemoveTap, CartUpdateState.REMOVE)
    }

    /**
     * Resets the named offer's discounts. BxGy is reset across all groups, and other kinds only on
     * the lines filtered to that offer. Checkout visibility is posted false only when the offer is
     * found.
     */
    override fun removeOfferDiscount(offerId: String?) {
        val offer = findOfferById(offerId) ?: return
        val offerDataObject = offer.offerData
        when (offerDataObject) {
            is BxgyOffer -> resetBxgyDiscount(selectedItems)
            else -> {
                val offerBaseData = offerDataObject as? BaseOfferData
                when (offerDataObject) {
                    is AbsoluteOffer -> {
                        resetAbsoluteDiscount(
                            MenuCartHelper.filterItemsByOffer(selectedItems, offerBaseData)
                        )
                    }

                    is FlatRateOffer -> {
                        resetFlatRateDiscount(
                            MenuCartHelper.filterItemsByOffer(selectedItems, offerBaseData)
                        )
                    }

                    is PercentageOffer -> {
                        resetPercentageDiscount(
                            MenuCartHelper.filterItemsByOffer(selectedItems, offerBaseData)
                        )
                    }
                    else -> {
                        /* Do nothing*/
                    }
                }
            }
        }
        cartVisibilityLiveData.postValue(false)
    }

    /**
     * Drops every line of the id at once, without repricing.
     */
    override fun removeOrderItemByID(id: String) {
        val items = selectedItems.remove(id)

        // For the instant slot, the first removed line is posted to the event bus with its
        // quantity set to 0.
        if (savedCartIdentifier == SavedCartIdentifier.INSTANT_CART) {
            EventBus.post(EventMessage(OrderingHelper, items?.getOrNull(0)?.apply {
                quantity = 0
            }))
        }
    }

    /**
     * Tracks the tap. When the membership has a remove action, the popup text's
     * saved_amount_stateful placeholder is filled and the action is posted. Otherwise the plan is
     * removed through updateGoldPlan(null).
     */
    override fun removeProItemFromCart(menuItem: ZMenuItem) {
        UIKitDataTrackerProviderImpl.trackEvent(
            menuItem.membershipData,
            "tap3"
        )

        menuItem.membershipData?.removeMembershipClickActionData?.let { removeMembershipClickActionData ->
            if (proMenuCartModel?.membershipRemovePopupText.isNullOrEmpty())
                // The template text is cached on first use because the same dialog text field is
                // overwritten with the filled message below. Later calls therefore start again
                // from the cached template.
                proMenuCartModel?.membershipRemovePopupText = removeMembershipClickActionData.actionData?.let { actionData ->
                    actionData as? GenericDialogData
                }?.items?.filter { responseData ->
                    responseData?.snippetData is TextSnippetType1Data
                }?.firstOrNull()?.let {
                    (it?.snippetData as? TextSnippetType1Data)?.subtitle1Data
                }?.text

            val membershipRemovePopupText = proMenuCartModel?.membershipRemovePopupText

            val placeHolders = HashMap<String, String>()
            val subTotalWithoutOffers = MenuCartSubtotalHelper.calculateTotalDiscount(selectedItems, subtotalWithoutGoldPlan, proOfferData, null)
            // Shows the percentage when the helper's total discount is below the offer's
            // threshold, and otherwise that discount rounded down to whole units with currency.
            // Example: threshold 100, discount 60 and value 20 show 20%. A discount of 150 shows
            // 150.
            placeHolders["saved_amount_stateful"] = proOfferData.let { offerData ->
                if (subTotalWithoutOffers < (offerData as? PercentageOffer)?.thresholdSavings ?: 0.0) {
                    (offerData as? PercentageOffer)?.value?.toString() + "%"
                } else {
                    MenuCartUIHelper.formatPriceWithCurrency(
                        subTotalWithoutOffers.toInt().toDouble(),
                        currency,
                        currencySuffix,
                        true
                    )
                }
            }

            val newMessage = replacePlaceholders(membershipRemovePopupText, placeHolders)

            removeMembershipClickActionData.actionData?.let { actionData ->
                actionData as? GenericDialogData
            }?.items?.filter { responseData ->
                responseData?.snippetData is TextSnippetType1Data
            }?.firstOrNull()?.let {
                (it?.snippetData as? TextSnippetType1Data)
            }?.subtitle1Data?.text = newMessage

            actionItemLiveData.value = removeMembershipClickActionData

        } ?: updateGoldPlan(null)
    }

    /**
     * Sets addedFreeItemQuantity to 0 on every freebie line. Afterwards freebieAvailedByUser finds
     * no line.
     */
    override fun resetFreebieAddCount() {
        for (itemGroup in MenuCartHelper.getFreebieCartItems(selectedItems)) {
            for (orderItem in itemGroup) {
                (orderItem.offerData as? FreebieOffer)?.addedFreeItemQuantity = 0
                    ?: continue
            }
        }
    }

    override fun resetItemStatusChangeAlertLDOnConsumed() {
        errorMessageEvent.value = null
    }

    /**
     * Saves the cart for later, or clears the stored one when nothing is worth keeping. The stored
     * cart is cleared when there are no lines, in pre-address mode, when the config asks for a
     * clear, or when no line is chargeable. Saved dishes are lines with units, plus freebie lines
     * when a step applies. Any error clears the stored cart and is logged.
     */
    override fun saveCart() {
        if (restaurant == null) return
        try {
            val normalItemList = MenuCartHelper.flattenCart(selectedItems)
            val freebieItemsList = MenuCartHelper.getFreebieCartItems(selectedItems)
            val freebieOffer = MenuCartHelper.findFreebieOffer(offers)
            val applicableStep = MenuCartHelper.findApplicableFreebieStep(
                currentCartMin = subTotalForFreebieOffer,
                freebieOffer = freebieOffer,
                item = freebieItemsList.getOrNull(0)?.getOrNull(0)
            )
            val hasApplicableFreebieOffer = applicableStep != null
            // This first holds whether the cart is empty. When it is true the method returns just
            // below, so afterwards it starts false and only the loops set it.
            var hasChargeableItems = normalItemList.isNullOrEmpty()
            if (hasChargeableItems || initModel.isPreAddress) {
                if (AeroBarManager.isMultiCartEnabled()) {
                    clearSavedCartForRestaurant()
                } else {
                    clearSavedCart()
                }
                return
            }
            // A free dish with paid units is chargeable, and so is a freebie line while a freebie
            // step applies.
            for (item in normalItemList) {
                if ((item.itemType == "free_dish" &&
                            item.quantity > 0 && item.quantity > item.quantityCalculatedFree) ||
                    (hasApplicableFreebieOffer && item.offerData is FreebieOffer)
                ) {
                    hasChargeableItems = true
                    break
                }
            }

            // A non-free-dish line with units is chargeable. An auto-added line needs more than
            // one unit to count.
            for (item in normalItemList) {
                if ((item.quantity > 0 && !item.isAutoAdd || (item.quantity > 1 && item.isAutoAdd))
                    && item.itemType != "free_dish"
                ) {
                    hasChargeableItems = true
                    break
                }
            }

            // Freebie lines with free units have their offer data passed to setFreebieOfferData
            // before the order is serialised.
            for (item in normalItemList) {
                if (item.offerData is FreebieOffer &&
                    (item.offerData as? FreebieOffer)?.addedFreeItemQuantity!! > 0
                ) {
                    item.setFreebieOfferData(item.offerData as FreebieOffer)
                }
            }
            val shouldClearSavedCart = savedCartConfig?.shouldClearSavedCart == true

            if (shouldClearSavedCart || !hasChargeableItems) {
                if (AeroBarManager.isMultiCartEnabled()) {
                    clearSavedCartForRestaurant()
                } else {
                    clearSavedCart()
                }
                return
            }

            val savedCart = SavedCart()
            savedCart.restaurantId = restaurant?.id ?: 0
            // A non-blank aerobar title wins, and otherwise the restaurant name is used. The image
            // and subtitle below follow the same blank rule.
            savedCart.restaurantName = menuInfo?.savedCartAerobarData?.titleData?.text?.ifBlank {
                null
            } ?: restaurant?.name
            savedCart.locality = restaurant?.location?.localityVerbose
            savedCart.imageUrl = menuInfo?.savedCartAerobarData?.imageData?.url?.ifBlank {
                null
            } ?: restaurant?.thumbimage
            savedCart.subtitle = menuInfo?.savedCartAerobarData?.subtitleData?.text?.let {
                if (it.isBlank()) {
                    null
                } else {
                    it
                }
            }
            savedCartConfig?.let {
                OrderingCommonHelper.setSavedCartConfig(it)
            }
            val order = Order()
            val items: ArrayList<OrderItem> = ArrayList()
            normalItemList.forEach {
                // Zero-quantity freebie lines are kept while a step applies, so a restore can show
                // them.
                if ((hasApplicableFreebieOffer && it.offerData is FreebieOffer) || it.quantity > 0) {
                    items.add(it)
                }
            }
            order.dishes = items
            // The order is stored as Gson JSON of the kept dishes.
            savedCart.orderJson = ZomatoNetworkHelper.getGson().toJson(order)
            // The address is saved only when its id is positive.
            if ((addressResult.userAddress?.id ?: 0) > 0) {
                savedCart.address = addressResult.userAddress
            }
            savedCart.goldState = goldState.value?.first?.state
            savedCart.isPickup = (initModel.orderType == OrderType.PICKUP)
            savedCart.timestamp = System.currentTimeMillis()
            savedCart.orderType = initModel.orderType
            savedCart.shouldShowSavedCart = shouldShowSavedCart
            savedCart.porItemsAdded = porItemsAdded
            savedCart.savedCartIdentifier = savedCartIdentifier
            savedCart.source = initModel.sourceTag
            savedCart.trackingQuery = getTrackingQuery()
            savedCart.redirectionTemplateType = menuInfo?.savedCartAerobarData?.redirectionTemplateType
            savedCart.orderId = orderId
            // The subtotal text uses the integer part of subtotalWithoutGoldPlan.
            savedCart.subtotalText = OrderUtils.formatCountWithLabel(
                subtotalWithoutGoldPlan.toInt(),
                currency,
                false
            )
            savedCart.prefsValue = PreferencesManager.getPreferenceValue()
            savedCart.appCacheData = appCacheData
            saveCartToStorage(savedCart)
        } catch (e: Throwable) {
            if (AeroBarManager.isMultiCartEnabled()) {
                clearSavedCartForRestaurant()
            } else {
                clearSavedCart()
            }
            CrashReporter.logException(e)
        }
    }

    override var tags: List<FoodTag>? = null

    override var dishOffers: List<Offer>? = null

    /** The same selection as addressResult (the location the menu and cart are for). */
    override var selectedLocation: AddressResultModel
        get() = addressResult
        set(value) { addressResult = value }

    override var dynamicMinimumOrderValue: MinimumOrderValue? = null

    val groupSelections: HashMap<String, LinkedHashSet<String>> = HashMap()

    /**
     * When offline, it only posts the no-internet string. When online, it posts the new state and
     * sets the item's favourite flag before any network result. It sends an add or remove bookmark
     * request when the needed id and request config exist, and it always sends a tap event with
     * item, restaurant and menu details.
     */
    override fun toggleItemFavoriteState(fav: ToggleState, itemId: String, isBookmarked: Boolean?) {
        if (NetworkUtils.isNetworkConnected()){
            bookmarkLiveData.value = MenuItemFavPayload(fav,itemId)
            menuItemsById[itemId]?.setCategoryFavorite(fav == ToggleState.STATE_MARKED)

            val requestConfig = menuInfo?.bookmarkRequestConfig
            if (fav == ToggleState.STATE_MARKED) {
                val bookmarkEntityId = menuItemsById[itemId]?.bookmarkEntityId
                if (bookmarkEntityId != null && requestConfig != null) {
                    BookmarkHelper.addBookmark(
                        bookmarkEntityId,
                        requestConfig,
                        itemId,
                        BookmarkResponseCallback(MenuCartBookmarkCallback(this, isBookmarked))
                    )
                }
            } else {
                val bookmarkId = menuItemsById[itemId]?.bookmarkId
                if (bookmarkId != null && requestConfig != null) {
                    BookmarkHelper.removeBookmark(
                        bookmarkId,
                        requestConfig,
                        itemId,
                        BookmarkResponseCallback(BookmarkCallback(this, isBookmarked))
                    )
                }
            }
            // Track the favourite tap on the dish
            val menuItem = menuItemsById[itemId]
            val favEvent = CustomEventMetric.Builder()
            favEvent.eventName = "O2FavTapped"
            favEvent.firstValue = if (fav == ToggleState.STATE_MARKED) "true" else "false"
            favEvent.secondValue = "dish"
            favEvent.thirdValue = itemId
            favEvent.fifthValue = resId.toString()
            favEvent.sixthValue = "menu"
            favEvent.setValueAt(7, menuItem?.menuName)
            favEvent.setValueAt(8, menuItem?.categoryId.toString())
            favEvent.send()
        }
        else noInternetEvent.value = ResourceHelper.getString(R.string.emptycases_no_internet)
    }

    override fun shouldFilterCustomisationItem(): Boolean {
        return menuInfo?.shouldFilterCustomisations() ?: false
    }

    override fun shouldShowDescriptionInCustomizationHeader(): Boolean {
        return menuInfo?.customisationConfig?.showItemDescription == true
    }

    /**
     * Posts a snackbar string. With a previous item name it is the exchanged message (count,
     * previous name, current name). Otherwise it is the became-paid message (count, current name).
     * itemIndex is passed as the count. For v2 offers, the toast is also tracked with the removal
     * source and the message.
     */
    override fun showFreebieFreeItemChangeIfAny(currentItem:OrderItem?, itemIndex:Int, currenItemName:String?, preItemName:String?) {
        var snackBarMsg: String? = null
        preItemName?.let {
            snackBarMsg = ResourceHelper.getFormattedString(R.string.free_item_exchanged, itemIndex, it, currenItemName)
            errorMessageEvent.postValue(snackBarMsg)

        } ?: run {
            snackBarMsg = ResourceHelper.getFormattedString(R.string.free_item_now_paid_singular, itemIndex, currenItemName)
            errorMessageEvent.postValue(snackBarMsg)
        }

        val offerTracker = OfferTracker(this@MenuCartSharedModelImpl)
        val removedSource = currentItem?.itemRemovedSource

        if (offerTracker.isV2Offer) {
            AnalyticsTracker.trackCartDialog(CartDialogTrackingData(
                    offerTracker.toastImpressionEvent,
                    offerTracker.resIdString,
                    offerTracker.offerTypeFreebie,
                    offerTracker.minOrderString,
                    offerTracker.freebieCountString,
                    removedSource,
                    snackBarMsg,
                    offerTracker.buildFreebieItemsJson()
            ))
        }

    }

    /**
     * Applies the inventory data to the menu item and to every cart line of that id. A missing max
     * quantity becomes Int.MAX_VALUE, which means no cap. For instant carts, each updated line is
     * posted to the event bus.
     */
    override fun updateAvailableQuantityAndAction(menuInventory: InventoryItemDTO) {
        menuItemsById[menuInventory.itemId]?.let {  menuItem ->
            menuItem.maxQuantity = menuInventory.maxQuantity ?: Int.MAX_VALUE
            menuItem.availableQuantityReachedAction = menuInventory.availableQuantityReachedAction
        }

        selectedItems[menuInventory.itemId]?.forEach { selectedOrderItem ->

            selectedOrderItem.maxQuantity = menuInventory.maxQuantity ?: Int.MAX_VALUE
            selectedOrderItem.availableQuantityReachedAction = menuInventory.availableQuantityReachedAction

            if(SavedCartIdentifier.INSTANT_CART == savedCartIdentifier){
                EventBus.post(EventMessage(OrderingHelper, selectedOrderItem))
            }

        }
    }

    /**
     * Total of the first plan line that has units, or 0 when there is none.
     */
    fun getPlanItemTotal(): Double {
        return MenuCartHelper.flattenCart(selectedItems).find { it.isPlanItem && it.quantity > 0 }?.total_cost ?: 0.0
    }

    /**
     * Sets or clears the chosen plan. It posts the membership item payload with 1 when adding and
     * 0 when removing, and sets proMenuCartModel's flag. The new state is ADD_MEMBERSHIP without a
     * plan, UNLOCK_VISIBLE when eligible, and UNLOCK_HIDDEN otherwise.
     */
    override fun updateGoldPlan(result: GoldPlanResult?) {
        if (result == null) {
            proMenuCartModel?.membershipMenuItemId?.let {
                menuItemPayloadLiveData.postValue(MenuItemPayload(it,0))
            }
            proMenuCartModel?.isMemberShipAdded = false
        } else {
            proMenuCartModel?.membershipMenuItemId?.let {
                menuItemPayloadLiveData.postValue(MenuItemPayload(it,1))
            }
            proMenuCartModel?.isMemberShipAdded = true
        }
        goldPlanResult = result
        val oldState = goldStateLiveData.value?.first
        // None of these states is in the unlocked pair. So the pre-check below can only remove
        // gold, and the toggle event can only be false.
        val newState = when {
            goldPlanResult == null -> GoldState.ADD_MEMBERSHIP
            GoldCartUtils.isGoldEligible(selectedItems, goldMinOrderValue) -> GoldState.UNLOCK_VISIBLE
            else -> GoldState.UNLOCK_HIDDEN
        }
        // The state is paired with 5 when a plan is set and with 6 otherwise.
        val goldStatus = if (isGoldMembershipAdded) 5 else 6

        performPreGoldStateChangeChecks(newState, selectedItems)
        goldStateLiveData.value = Pair(newState,goldStatus)

        if(oldState!=null)
            checkForGoldStatusChange(oldState,newState)
    }

    /**
     * Advances the state after an unlock attempt. Only the listed error codes move it, and only
     * when a state exists. VISIBLE moves to IN_PROGRESS. IN_PROGRESS moves to COMPLETED for status
     * 0 or 2, and back to VISIBLE otherwise. COMPLETED falls to VISIBLE, and COMPLETED_BUT_HIDDEN
     * falls to HIDDEN.
     */
    override fun updateGoldState(unlockStatus: Int, errorCode: Int) {

        val previousState = goldStateLiveData.value?.first ?: return
        var state = previousState

        // Only these error codes move the gold state on
        if (errorCode == 0 || errorCode == 1 || errorCode == 2 ||
            errorCode == 4 || errorCode == 8 || errorCode == 9
        ) {
            state = when (state) {
                GoldState.UNLOCK_VISIBLE -> {
                    GoldState.UNLOCK_IN_PROGRESS
                }
                GoldState.UNLOCK_IN_PROGRESS -> {
                    when (unlockStatus) {
                        0 -> GoldState.UNLOCK_COMPLETED
                        1 -> GoldState.UNLOCK_VISIBLE
                        2 -> GoldState.UNLOCK_COMPLETED
                        else -> GoldState.UNLOCK_VISIBLE
                    }
                }
                GoldState.UNLOCK_COMPLETED -> {
                    GoldState.UNLOCK_VISIBLE
                }
                GoldState.UNLOCK_COMPLETED_BUT_HIDDEN -> {
                    GoldState.UNLOCK_HIDDEN
                }
                else -> state
            }
        }

        // Other error codes keep the state but still post it again, paired with the new code.
        performPreGoldStateChangeChecks(state, selectedItems)
        goldStateLiveData.value = Pair(state, errorCode)
        checkForGoldStatusChange(previousState, state)
    }

    /**
     * Builds a map from identifier to instruction text. For every cart line, keyed by the line's
     * uuid, it sets the instruction, with null text when there is no match. When text exists, it
     * updates the message of the entry with showInstructionIdentifier, or appends a new entry.
     */
    override fun updateItemInstructions(
        list: List<InstructionData>?,
        showInstructionIdentifier: String?
    ) {
        val itemInfoMap = hashMapOf<String, String?>()
        list?.forEach {
            itemInfoMap[CommonExtensions.orEmpty(it.identifier)] = CommonExtensions.orEmpty(it.instruction)
        }

        selectedItems.values.forEach { ls ->

            ls.forEach {
                val uuid = it.uuid
                // Lines with no match in the list lose any instruction text they had before.
                it.instruction = InstructionData(itemInfoMap[uuid], null, null)
                if (itemInfoMap[uuid] != null) {
                    it.instructions?.firstOrNull { element ->
                        element.instructionIdentifier == showInstructionIdentifier
                    }?.also { info ->
                        info.message = itemInfoMap[uuid]
                    } ?: it.instructions?.add(
                        MenuCustomisationMessageInfo(
                            showInstructionIdentifier,
                            itemInfoMap[uuid]
                        )
                    )
                }
            }
        }
    }

    /**
     * Replaces the address and clears the delivery instructions when forced, or when the address
     * id or place id differs. Place ids count as the same only when both are non-empty and equal,
     * so missing place ids always count as a change. Returns whether the address was replaced.
     */
    override fun updateLocation(addressResultModel: AddressResultModel, forceUpdate: Boolean): Boolean {
        val prevAddressID = addressResult.userAddress?.id
        val newAddressID = addressResultModel.zomatoLocation?.addressId

        val prevPlaceID: String? = addressResult.zomatoLocation?.place?.placeId
        val newPlaceID: String? = addressResultModel.zomatoLocation?.place?.placeId

        val isSameAddress = (prevAddressID == newAddressID)
        val isSamePlace =
            (prevPlaceID != null && newPlaceID != null &&
                    !TextUtils.isEmpty(prevPlaceID) && !TextUtils.isEmpty(newPlaceID) &&
                    prevPlaceID == newPlaceID)

        // The old user address id is compared with the new location's address id.
        val isLocationChanged =
            forceUpdate || !isSameAddress || !isSamePlace

        if (isLocationChanged) {
            addressResult = addressResultModel
            // Reset the Delivery Instruction Data
            deliveryInstructionData = null
            deliveryInstructionV2Data = null
        }

        return isLocationChanged
    }

    override fun updateMenuInventoryForList(menuInventoryItemList: List<InventoryItemDTO>) {
        inventoryLiveData.value = menuInventoryItemList
    }

    /**
     * Rebuilds the user's phone, verification flag, alias and phone country from prefs, creating
     * the user when absent. Assigning userName writes the alias back to prefs.
     */
    override fun updatePersonalDetails() {
        val phone = SharedPrefs.getString("phone", "")
        val isPhoneVerified: Boolean =
            SharedPrefs.getBoolean("is_phone_verified", false)
        val deliveryAlias = SharedPrefs.getString("delivery_alias", "")
        if (TextUtils.isEmpty(deliveryAlias)) {
        }
        // Country id defaults to 1 when prefs hold none.
        val phoneCountryId: Int = SharedPrefs.getInt("phone_country_id", 1)
        if (user == null) {
            user = User()
        }
        user?.phone = phone
        userName = deliveryAlias
        user?.deliveryAlias = deliveryAlias
        user?.phoneCountryId = phoneCountryId
        user?.isPhoneVerified = isPhoneVerified
    }

    override fun updateSnackbarData(stateData: Pair<String, String>) {
        snackbarLiveData.value = stateData
    }

    /**
     * Free-unit count for the v2 path. The result is 0 unless the budget is positive and the line
     * is the availed freebie or the pending auto-add pick. With auto limit it follows
     * getFreebieQuantity's shortcut. Otherwise it is the largest count, up to the limit and the
     * line quantity, that leaves cartTotal − count × unit cost at or above the minimum.
     */
    fun getEligibleFreebieQuantity(
        shouldSetAutoLimit: Boolean?,
        cartTotal: Double,
        buyOfferStep: FreebieOfferStep,
        orderItem: OrderItem
    ): Int {
        var freebieQuantity = 0
        // Example: budget 2, limit 2, total 400, unit cost 150, minimum 200, quantity 2. Count 1
        // leaves 250 and qualifies, count 2 leaves 100 and fails, so the result is 1.
        if (maxFreebieThatCanBeClaimed > 0 &&
            (freebieAvailedByUser?.id == orderItem.item_id || orderItem.item_id == shouldAddFreebieItem?.id)
        ) {
            if (shouldSetAutoLimit == true) {
                freebieQuantity =
                    if (orderItem.quantity > (buyOfferStep.quantityLimit ?: 0))
                        orderItem.quantity
                    else
                        buyOfferStep.quantityLimit ?: 0

                return freebieQuantity
            }

            // A step without a limit or a minimum grants nothing.
            val quantityLimit = buyOfferStep.quantityLimit ?: return freebieQuantity
            val minOrder = buyOfferStep.minOrder ?: return freebieQuantity
            var count = 1
            while (count <= quantityLimit) {
                if ((count <= orderItem.quantity) && (cartTotal - (orderItem.unit_cost * count)) >= minOrder) {
                    freebieQuantity = count
                }
                // Stops at the limit. A limit of 0 or less skips the loop entirely and returns 0.
                if (count == quantityLimit) break
                count++
            }
        }
        return freebieQuantity
    }

    /**
     * Posts the state paired with 3, with no gold discount checks and no toggle event. A null
     * state clears the stream, which stops the gold transitions in updateItemAndOffers.
     */
    override fun updateGoldState(state: GoldState?) {
        goldStateLiveData.value = state?.let { Pair(it, 3) }
    }

    /**
     * Always false for this model.
     */
    override val isTreatsSubscriptionAddedToCart: Boolean
        get() = false
}
