/*
 * Wraps a MenuCartRepository and answers each overridden member by passing the call straight to
 * the wrapped repo with the same arguments, returning whatever repo returns. Reads, writes,
 * LiveData streams and cart changes therefore all live in repo's state, not in the delegate. The
 * delegate holds only its two constructor values, so any other holder of the same repo sees a
 * write made through the delegate at once, and the reverse also holds. Its only logic of its own
 * is in two helpers that choose between the customisation cart in customizationHelperData and
 * repo's selected items.
 */
package com.library.zomato.ordering.menucart.repo

import android.util.SparseBooleanArray

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.CalculateCartExtra
import com.library.zomato.ordering.data.CartCacheConfig
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuConfig
import com.library.zomato.ordering.data.MenuItemModifiers
import com.library.zomato.ordering.data.MinimumOrderValue
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.OutOfStockItemData
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SavedCartConfig
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.ProMenuCartModel
import com.library.zomato.ordering.menucart.models.LimitItemData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.models.OrderDetails2
import com.library.zomato.ordering.menucart.models.MenuCartState
import com.library.zomato.ordering.menucart.FreebieQuickNavBuilder
import com.library.zomato.ordering.menucart.interstitial.MenuInterstitialFlowHelper
import com.library.zomato.ordering.menucart.linkeddish.LinkedDishRecommender
import com.library.zomato.ordering.menucart.providers.PromoVoucherDataProvider
import com.library.zomato.ordering.menucart.providers.GoldDataProviderImpl
import com.library.zomato.ordering.menucart.providers.InteractiveSnippetsDataProviderImpl
import com.library.zomato.ordering.menucart.providers.CartPaymentDataProvider
import com.library.zomato.ordering.menucart.providers.CartZomatoCreditProvider
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.OtOfCacheModel
import com.library.zomato.ordering.menucart.rv.data.PriorityDeliveryCacheModel
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateItemData
import com.library.zomato.ordering.menucart.viewmodels.OfferUnlockPopupHelper
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.restaurant.data.CookInfoData
import com.library.zomato.ordering.restaurant.data.SubRestaurantInfoData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.restaurantModals.PickupAddress

import kotlin.Pair

/**
 * Both constructor values are public vals fixed at construction. customizationHelperData is read
 * only by getCustomOrSelectedItems and getItemOrderItems. repo receives every forwarded call, so
 * pointing the delegate at another repository means building a new delegate.
 */
class MenuCartRepoDelegate(val customizationHelperData: CustomizationHelperData,
                           val repo: MenuCartRepository) : MenuCartRepository {

    // Cart of the customisation flow when present, otherwise the main selected items
    fun getCustomOrSelectedItems(): HashMap<String, ArrayList<OrderItem>> = customizationHelperData?.customCart ?: selectedItems


    /**
     * Looks up customizationHelperData.itemId first in customCart and then in selectedItems.
     * Unlike getCustomOrSelectedItems, it also falls back when customCart exists but has no entry
     * for the id. With customCart holding only key "A" and itemId "B", the result is
     * selectedItems["B"]. It returns null when neither map has the id. An entry that is present
     * but empty in customCart is returned as the empty list, with no fallback.
     */
    fun getItemOrderItems(): ArrayList<OrderItem>? {
        return customizationHelperData?.customCart?.get(customizationHelperData.itemId) ?: selectedItems[customizationHelperData?.itemId]
    }

    /**
     * Inside this method the parameter customizationHelperData shadows the field of the same name.
     * It is the caller's argument, not the delegate's field, that reaches repo.
     */
    override fun addItemToCart(item: ZMenuItem?, quantity: Int, mode: Int, mealSlot: String?, customizationHelperData: CustomizationHelperData, loggingExtras: Any?, currentFilters: List<String>) {
        repo.addItemToCart(item, quantity, mode, mealSlot, customizationHelperData, loggingExtras, currentFilters)
    }

    /**
     * Returns repo's list reference or null unchanged. The delegate keeps no copy.
     */
    override fun getTemplateConfigs(): ArrayList<TemplateConfig>? {
        return repo.getTemplateConfigs()
    }

    override fun hasCustomisations(): Boolean {
        return repo.hasCustomisations()
    }

    /**
     * As in addItemToCart, the customizationHelperData argument shadows the field and is the one
     * forwarded.
     */
    override fun updateCustomisation(item: ZMenuItem?, quantity: Int, mode: Int, customizationHelperData: CustomizationHelperData, mealSlot: String?) {
        repo.updateCustomisation(item, quantity, mode, customizationHelperData, mealSlot)
    }

    /**
     * There is no backing field. Each read asks repo again, so a value set on repo directly is
     * seen here too.
     */
    override var openedFrom: MenuCustomisationOpenedFrom?
        get() = repo.openedFrom
        set(openedFrom) {
        repo.openedFrom = openedFrom
    }

    /**
     * The upsell source and click identifier are forwarded untouched, null included. Any meaning
     * they carry is handled in repo.
     */
    override fun addMenuItemInCart(menuItem: ZMenuItem, quantity: Int, mealSlot: String?, loggingExtras: Any?, upsellSource: String?, upsellClickIdentifier: String?) {
        repo.addMenuItemInCart(menuItem, quantity, mealSlot, loggingExtras, upsellSource, upsellClickIdentifier)
    }

    /**
     * The cart map to work on is chosen by the caller and passed to repo unchanged.
     * getCustomOrSelectedItems returns the map that matches this delegate's customisation context
     * when a caller wants that one.
     */
    override fun addOrderItemInCart(orderItemToAdd: OrderItem, quantity: Int, mealSlot: String?, customSelectedItems: HashMap<String, ArrayList<OrderItem>>, loggingExtras: Any?, upsellSource: String?, upsellClickIdentifier: String?) {
        repo.addOrderItemInCart(orderItemToAdd, quantity, mealSlot, customSelectedItems, loggingExtras, upsellSource, upsellClickIdentifier)
    }

    /**
     * The plain ZMenuItem is forwarded. Whether it counts as a pro item is decided in repo, not
     * here.
     */
    override fun addProItemInCart(menuItem: ZMenuItem) {
        repo.addProItemInCart(menuItem)
    }

    /**
     * A null id is forwarded as null. The delegate applies no check before repo sees it.
     */
    override fun applyOfferDiscount(id: String?) {
        repo.applyOfferDiscount(id)
    }

    override fun autoAddFreebie() {
        repo.autoAddFreebie()
    }

    /**
     * Computes over whichever cart map the caller passes. The delegate does not substitute
     * getCustomOrSelectedItems here, so passing selectedItems while a customisation cart is active
     * measures the main cart.
     */
    override fun calculateExpectingSavingsFlatRate(cart: HashMap<String, ArrayList<OrderItem>>): Double {
        return repo.calculateExpectingSavingsFlatRate(cart)
    }

    /**
     * Same pass-through as the flat-rate variant. The two calculations are separate repo calls and
     * are not combined here.
     */
    override fun calculateExpectingSavingsPercentage(cart: HashMap<String, ArrayList<OrderItem>>): Double {
        return repo.calculateExpectingSavingsPercentage(cart)
    }

    /**
     * Returns nothing. Any result becomes visible only through repo state or the LiveData members
     * exposed below.
     */
    override fun calculateFreebieItemsAvailability(cart: HashMap<String, ArrayList<OrderItem>>, source: String?) {
        repo.calculateFreebieItemsAvailability(cart, source)
    }

    override fun canOfferApplyWithPromoCode(promoCode: String?): Boolean {
        return repo.canOfferApplyWithPromoCode(promoCode)
    }

    /**
     * The nullable result comes from repo as is, so callers must handle null as well as true and
     * false.
     */
    override fun checkHasMovReachedFreebie(): Boolean? {
        return repo.checkHasMovReachedFreebie()
    }

    /**
     * A null return is repo's answer unchanged. The delegate adds no message of its own.
     */
    override fun checkLimitsAndGetErrorMessage(): String? {
        return repo.checkLimitsAndGetErrorMessage()
    }

    override fun containsFavDish(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): String {
        return repo.containsFavDish(customSelectedItems)
    }

    /**
     * Any observable effect of this call reaches the UI through repo's streams, such as
     * disableMenuItemLD, which this delegate exposes unchanged.
     */
    override fun disableMenuItem(itemId: String) {
        repo.disableMenuItem(itemId)
    }

    /**
     * A null identifier is passed on, and a null result is returned untouched.
     */
    override fun fetchSavedCart(cartId: SavedCartIdentifier?): OrderDetails2? {
        return repo.fetchSavedCart(cartId)
    }

    /**
     * This is repo's own LiveData object. Observers registered through the delegate receive
     * exactly what repo posts, with no mapping or filtering in between.
     */
    override val actionItemDataLD: LiveData<ActionItemData>
        get() = repo.actionItemDataLD

    override val addOrRemoveItemFromFavCategory: LiveData<Pair<String, Boolean>>
        get() = repo.addOrRemoveItemFromFavCategory

    override var additionalOffers: List<Offer>?
        get() = repo.additionalOffers
        set(value) {
            repo.additionalOffers = value
        }

    /**
     * The property is non-null, so the setter accepts only a String. repo's setter runs on every
     * write.
     */
    override var appCacheData: String
        get() = repo.appCacheData
        set(value) {
            repo.appCacheData = value
        }

    /**
     * This flag has three states, and null is forwarded as null, separate from false.
     */
    override var autoAddFreebiePopupShown: Boolean?
        get() = repo.autoAddFreebiePopupShown
        set(value) {
            repo.autoAddFreebiePopupShown = value
        }

    override var autoAddOpenOfferSheetCompleted: Boolean?
        get() = repo.autoAddOpenOfferSheetCompleted
        set(value) {
            repo.autoAddOpenOfferSheetCompleted = value
        }

    override fun getAvailedBxGyFreeItemName(cartItems: ArrayList<OrderItem>?): String? {
        return repo.getAvailedBxGyFreeItemName(cartItems)
    }

    override val bookmarkItemLD: LiveData<MenuItemFavPayload>
        get() = repo.bookmarkItemLD

    /**
     * Read afresh from repo on every access. The delegate caches nothing, so two reads can differ
     * if the cart changes in between.
     */
    override val bxGyItems: Pair<BxgyOffer, ArrayList<OrderItem>>? get() {
        return repo.bxGyItems
    }

    override var calculateCartExtras: List<CalculateCartExtra>?
        get() = repo.calculateCartExtras
        set(value) {
            repo.calculateCartExtras = value
        }

    /**
     * LiveData of Void can carry only null. Observers react to the emission itself, not to a
     * value.
     */
    override val calculateCartLD: LiveData<Void>
        get() = repo.calculateCartLD

    override var cartCacheConfig: CartCacheConfig?
        get() = repo.cartCacheConfig
        set(value) {
            repo.cartCacheConfig = value
        }

    override var cartIdentifier: SavedCartIdentifier?
        get() = repo.cartIdentifier
        set(value) {
            repo.cartIdentifier = value
        }

    /**
     * Counts over the map the caller supplies, which may be selectedItems or a customisation cart.
     */
    override fun getCartItemCount(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Int {
        return repo.getCartItemCount(customSelectedItems)
    }

    override var cartPostBackParams: String?
        get() = repo.cartPostBackParams
        set(value) {
            repo.cartPostBackParams = value
        }

    /**
     * Typed as a read-only Map here. The delegate hands out whatever map repo returns and makes no
     * copy.
     */
    override val cartUnavailableItemsMap: Map<OutOfStockItemData.OosItem, ArrayList<OutOfStockItemData.OosItem>>
        get() = repo.cartUnavailableItemsMap

    /**
     * cartVolume and cartWeight are both read from repo on each access, with no rounding or
     * caching in the delegate.
     */
    override val cartVolume: Double
        get() = repo.cartVolume

    override val cartVoucherDataProvider: PromoVoucherDataProvider?
        get() = repo.cartVoucherDataProvider

    override val cartWeight: Double
        get() = repo.cartWeight

    override var chooseSidesBottomSheetShown: Boolean
        get() = repo.chooseSidesBottomSheetShown
        set(value) {
            repo.chooseSidesBottomSheetShown = value
        }

    override var confirmShare: Boolean
        get() = repo.confirmShare
        set(value) {
            repo.confirmShare = value
        }

    /**
     * The setter replaces repo's map reference. The getter returns repo's map, so entries changed
     * through it change what repo holds.
     */
    override var cookInfoHashMap: HashMap<String, CookInfoData>
        get() = repo.cookInfoHashMap
        set(value) {
            repo.cookInfoHashMap = value
        }

    override var countryId: Int?
        get() = repo.countryId
        set(value) {
            repo.countryId = value
        }

    /**
     * Nullable, read only. There is no setter here, so this member cannot replace repo's value.
     */
    override val curatorModel: MenuCartState?
        get() = repo.curatorModel

    override var currency: String
        get() = repo.currency
        set(value) {
            repo.currency = value
        }

    override var currencyCode: String?
        get() = repo.currencyCode
        set(value) {
            repo.currencyCode = value
        }

    override var currencySuffix: Boolean
        get() = repo.currencySuffix
        set(value) {
            repo.currencySuffix = value
        }

    override var deliveryInstructionData: String?
        get() = repo.deliveryInstructionData
        set(value) {
            repo.deliveryInstructionData = value
        }

    override var deliveryInstructionV2Data: String?
        get() = repo.deliveryInstructionV2Data
        set(value) {
            repo.deliveryInstructionV2Data = value
        }

    override val disableMenuItemLD: LiveData<StepperPayload>
        get() = repo.disableMenuItemLD

    /**
     * Like bxGyItems, this is a nullable pair obtained fresh from repo on each read.
     */
    override val discountItems: Pair<BaseOfferData, ArrayList<OrderItem>>? get() {
        return repo.discountItems
    }

    /**
     * Takes the same kind of caller-chosen cart map as getLocalSubtotal. The two are separate repo
     * calls.
     */
    override fun getDiscountedSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double {
        return repo.getDiscountedSubtotal(customSelectedItems)
    }

    override var dishOffers: List<Offer>?
        get() = repo.dishOffers
        set(value) {
            repo.dishOffers = value
        }

    override var dynamicMinimumOrderValue: MinimumOrderValue?
        get() = repo.dynamicMinimumOrderValue
        set(value) {
            repo.dynamicMinimumOrderValue = value
        }

    /**
     * SparseBooleanArray is mutable, so a caller holding the returned object can change repo's
     * flags without going through the setter.
     */
    override var extras: SparseBooleanArray
        get() = repo.extras
        set(value) {
            repo.extras = value
        }

    override var filterResId: String?
        get() = repo.filterResId
        set(value) {
            repo.filterResId = value
        }

    /**
     * Read only here. Its value depends entirely on repo's freebie state at the moment of access.
     */
    override val freeFreebieOfferItemCount: Int
        get() = repo.freeFreebieOfferItemCount

    override val freebieAvailedByUser: ZMenuItem?
        get() = repo.freebieAvailedByUser

    override var freebieItemIdFromSavedCart: String?
        get() = repo.freebieItemIdFromSavedCart
        set(value) {
            repo.freebieItemIdFromSavedCart = value
        }

    override var freebieItems: ArrayList<ZMenuItem>
        get() = repo.freebieItems
        set(value) {
            repo.freebieItems = value
        }

    /**
     * This is a separate member from freebieItems. Setting freebieItems goes to repo, and whether
     * it changes this value is up to repo.
     */
    override val freebieItemsPostFilters: ArrayList<ZMenuItem> get() {
        return repo.freebieItemsPostFilters
    }

    override var freebieOfferDataFromSavedCart: FreebieOffer?
        get() = repo.freebieOfferDataFromSavedCart
        set(value) {
            repo.freebieOfferDataFromSavedCart = value
        }

    override var freebieOfferIdFromSavedCart: String?
        get() = repo.freebieOfferIdFromSavedCart
        set(value) {
            repo.freebieOfferIdFromSavedCart = value
        }

    /**
     * Nullable and read only. A null value is returned as is.
     */
    override val freebieOfferVersion: String?
        get() = repo.freebieOfferVersion

    override val goldCartDataProvider: GoldDataProviderImpl?
        get() = repo.goldCartDataProvider

    override val goldDiscount: Double
        get() = repo.goldDiscount

    override val goldItemInCartCount: Int
        get() = repo.goldItemInCartCount

    override var goldMinOrderValue: Double
        get() = repo.goldMinOrderValue
        set(value) {
            repo.goldMinOrderValue = value
        }

    /**
     * This property and the goldPlanResult() function are forwarded independently. Whether they
     * agree depends on repo alone.
     */
    override var goldPlanResult: GoldPlanResult?
        get() = repo.goldPlanResult
        set(value) {
            repo.goldPlanResult = value
        }

    /**
     * Each emission pairs a GoldState with an Int. The two updateGoldState overloads forward to
     * repo, which is the only place that can post here.
     */
    override val goldState: LiveData<Pair<GoldState, Int>>
        get() = repo.goldState

    /**
     * Each Boolean is wrapped in an Event. The delegate neither unwraps nor consumes it.
     */
    override val goldUnlockStatusChangeEvent: LiveData<Event<Boolean>>
        get() = repo.goldUnlockStatusChangeEvent

    override var hasAnyItemHasImage: Boolean?
        get() = repo.hasAnyItemHasImage
        set(value) {
            repo.hasAnyItemHasImage = value
        }

    override var headerOtOfCacheData: OtOfCacheModel?
        get() = repo.headerOtOfCacheData
        set(value) {
            repo.headerOtOfCacheData = value
        }

    /**
     * Non-null and read only. The delegate offers no way to replace repo's init model.
     */
    override val initModel: MenuCartInitModel
        get() = repo.initModel

    override val interactiveSnippetStateDataProvider: InteractiveSnippetsDataProviderImpl
        get() = repo.interactiveSnippetStateDataProvider

    /**
     * Carries whole lists of OrderItem from repo, unaltered.
     */
    override val intermediateItemUpdateLD: LiveData<ArrayList<OrderItem>>
        get() = repo.intermediateItemUpdateLD

    /**
     * Paired with resetItemStatusChangeAlertLDOnConsumed, which is also forwarded. Both act on
     * repo's state.
     */
    override val itemStatusChangeAlertLD: LiveData<String>
        get() = repo.itemStatusChangeAlertLD

    override var ivrVerificationFlag: Boolean
        get() = repo.ivrVerificationFlag
        set(value) {
            repo.ivrVerificationFlag = value
        }

    override var lastAddedOrRemovedItem: OrderItem?
        get() = repo.lastAddedOrRemovedItem
        set(value) {
            repo.lastAddedOrRemovedItem = value
        }

    /**
     * Looks up by itemId in the caller's cart map, so the answer depends on which map is passed.
     */
    override fun getLastUsedCustomisationInCart(itemId: String, customSelectedItems: HashMap<String, ArrayList<OrderItem>>): OrderItem? {
        return repo.getLastUsedCustomisationInCart(itemId, customSelectedItems)
    }

    /**
     * Returns Any?, and any cast to a concrete type is left to the caller.
     */
    override fun getLimitConfigData(type: String): Any? {
        return repo.getLimitConfigData(type)
    }

    override var limits: List<LimitItemData>?
        get() = repo.limits
        set(value) {
            repo.limits = value
        }

    override val linkedDishHelper: LinkedDishRecommender
        get() = repo.linkedDishHelper

    /**
     * Another Void stream: the signal itself is the information.
     */
    override val loadCachedCart: LiveData<Void>
        get() = repo.loadCachedCart

    /**
     * Uses the caller-supplied cart, in the same way as the other subtotal helpers that take a
     * map.
     */
    override fun getLocalSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double {
        return repo.getLocalSubtotal(customSelectedItems)
    }

    override var maxFreebieThatCanBeClaimed: Int
        get() = repo.maxFreebieThatCanBeClaimed
        set(value) {
            repo.maxFreebieThatCanBeClaimed = value
        }

    override var maxGoldDiscount: Double
        get() = repo.maxGoldDiscount
        set(value) {
            repo.maxGoldDiscount = value
        }

    /**
     * Both arguments are passed through, and a null actionData stays null.
     */
    override fun getMaxQuantityReachedAction(type: String, actionData: String?): ActionItemData? {
        return repo.getMaxQuantityReachedAction(type, actionData)
    }

    override val menuCartInventoryChangedLiveData: LiveData<List<InventoryItemDTO>>
        get() = repo.menuCartInventoryChangedLiveData

    /**
     * menuCategoryToTabsIdMap and menuToTabsIdMap are separate repo maps. Both use LinkedHashSet
     * values, which keep insertion order.
     */
    override val menuCategoryToTabsIdMap: HashMap<String, LinkedHashSet<String>>
        get() = repo.menuCategoryToTabsIdMap

    override var menuColorConfig: MenuColorConfig?
        get() = repo.menuColorConfig
        set(value) {
            repo.menuColorConfig = value
        }

    override var menuConfig: MenuConfig?
        get() = repo.menuConfig
        set(value) {
            repo.menuConfig = value
        }

    override var menuFilter: MenuFilter?
        get() = repo.menuFilter
        set(value) {
            repo.menuFilter = value
        }

    override var menuInfo: ZMenuInfo?
        get() = repo.menuInfo
        set(value) {
            repo.menuInfo = value
        }

    override val menuInterstitialFlowHelper: MenuInterstitialFlowHelper
        get() = repo.menuInterstitialFlowHelper

    /**
     * The nullable flags and priority are forwarded as given, null included. Their defaults, if
     * any, are applied in repo.
     */
    override fun getMenuItem(itemId: String, deepSearch: Boolean?, searchForAllPages: Boolean?, priority: Int?): ZMenuItem? {
        return repo.getMenuItem(itemId, deepSearch, searchForAllPages, priority)
    }

    override var menuItemCarouselAutoScrollEnabled: Boolean
        get() = repo.menuItemCarouselAutoScrollEnabled
        set(value) {
            repo.menuItemCarouselAutoScrollEnabled = value
        }

    override var menuItemCarouselEnabled: Boolean
        get() = repo.menuItemCarouselEnabled
        set(value) {
            repo.menuItemCarouselEnabled = value
        }

    /**
     * This is the map repo returns, handed out without a copy, so writes to it affect repo's map.
     */
    override val menuMap: HashMap<String, ZMenuItem>
        get() = repo.menuMap

    override val menuOfferUnlockPopupHandler: OfferUnlockPopupHelper
        get() = repo.menuOfferUnlockPopupHandler

    override var menuPostBackParams: String
        get() = repo.menuPostBackParams
        set(value) {
            repo.menuPostBackParams = value
        }

    /**
     * Each value pairs a String with an ordered set of ids, exactly as repo stores it.
     */
    override val menuTabItemMap: HashMap<String, Pair<String, LinkedHashSet<String>>>
        get() = repo.menuTabItemMap

    override val menuToTabsIdMap: HashMap<String, LinkedHashSet<String>>
        get() = repo.menuToTabsIdMap

    override val menuTrackingSessionId: String?
        get() = repo.menuTrackingSessionId

    override var minDiscountOrder: Double
        get() = repo.minDiscountOrder
        set(value) {
            repo.minDiscountOrder = value
        }

    override var minOrderValue: Double
        get() = repo.minOrderValue
        set(value) {
            repo.minOrderValue = value
        }

    /**
     * This property is separate from the mode arguments that addItemToCart and
     * modifyMenuItemInCart take. Those arguments are forwarded without consulting it.
     */
    override var mode: Int
        get() = repo.mode
        set(value) {
            repo.mode = value
        }

    /**
     * A null modifiers argument is forwarded as null. The result may also be null.
     */
    override fun getModifierItemConfigData(zMenuItem: ZMenuItem, menuItemModifiers: MenuItemModifiers?): ModifierItemConfigData? {
        return repo.getModifierItemConfigData(zMenuItem, menuItemModifiers)
    }

    /**
     * Computed by repo on each read. The delegate does not inspect the cart itself.
     */
    override val noOfDistinctCartItemWithoutNonPromoTag: Int
        get() = repo.noOfDistinctCartItemWithoutNonPromoTag

    override val offerItemSelectionHelper: FreebieQuickNavBuilder?
        get() = repo.offerItemSelectionHelper

    override var offerSnackBarData: ArrayList<SnackbarStates>
        get() = repo.offerSnackBarData
        set(value) {
            repo.offerSnackBarData = value
        }

    override var orderId: String?
        get() = repo.orderId
        set(value) {
            repo.orderId = value
        }

    override var otOfCacheData: OtOfCacheModel?
        get() = repo.otOfCacheData
        set(value) {
            repo.otOfCacheData = value
        }

    /**
     * Non-null provider from repo. The delegate offers no setter for it.
     */
    override val paymentDataProvider: CartPaymentDataProvider
        get() = repo.paymentDataProvider

    override var pickupAddress: PickupAddress?
        get() = repo.pickupAddress
        set(value) {
            repo.pickupAddress = value
        }

    /**
     * porItemsAdded and isPorItemsAdded are separate members of repo, each forwarded on its own.
     * Whether they agree depends on repo alone.
     */
    override var porItemsAdded: Boolean
        get() = repo.porItemsAdded
        set(value) {
            repo.porItemsAdded = value
        }

    /**
     * A nullable list. Assigning null here sets null on repo.
     */
    override var porOrderList: List<OrderItem>?
        get() = repo.porOrderList
        set(value) {
            repo.porOrderList = value
        }

    override var priorityDeliveryCacheData: PriorityDeliveryCacheModel?
        get() = repo.priorityDeliveryCacheData
        set(value) {
            repo.priorityDeliveryCacheData = value
        }

    /**
     * The setter replaces repo's whole model object.
     */
    override var proMenuCartModel: ProMenuCartModel
        get() = repo.proMenuCartModel
        set(value) {
            repo.proMenuCartModel = value
        }

    override var proOfferData: BaseOfferData?
        get() = repo.proOfferData
        set(value) {
            repo.proOfferData = value
        }

    override val proSaveAmount: Double
        get() = repo.proSaveAmount

    override var recommendedData: CartRecommendationsResponse?
        get() = repo.recommendedData
        set(value) {
            repo.recommendedData = value
        }

    /**
     * resId is an Int and filterResId is a separate nullable String. The two are forwarded
     * independently.
     */
    override var resId: Int
        get() = repo.resId
        set(value) {
            repo.resId = value
        }

    override var restaurant: Restaurant?
        get() = repo.restaurant
        set(value) {
            repo.restaurant = value
        }

    override var restoredAppCachedData: String
        get() = repo.restoredAppCachedData
        set(value) {
            repo.restoredAppCachedData = value
        }

    override var runnrTipAmount: Double?
        get() = repo.runnrTipAmount
        set(value) {
            repo.runnrTipAmount = value
        }

    override val saltDiscount: Double
        get() = repo.saltDiscount

    /**
     * The nullable id is forwarded unchanged alongside itemId and the caller's cart map.
     */
    override fun getSameOrderItemCustomisationInCart(id: String?, itemId: String, customSelectedItems: HashMap<String, ArrayList<OrderItem>>): OrderItem? {
        return repo.getSameOrderItemCustomisationInCart(id, itemId, customSelectedItems)
    }

    override var savedCartConfig: SavedCartConfig?
        get() = repo.savedCartConfig
        set(value) {
            repo.savedCartConfig = value
        }

    override val savingsHashMapForProTracking: HashMap<String, String?>
        get() = repo.savingsHashMapForProTracking

    /**
     * Read from repo on each access. isFilterApplied is a separate call.
     */
    override val selectedFilters: List<String> get() {
        return repo.selectedFilters
    }

    /**
     * There is no setter, but the returned HashMap is mutable. Both helper methods at the top read
     * this property, so they always see repo's current map.
     */
    override val selectedItems: HashMap<String, ArrayList<OrderItem>>
        get() = repo.selectedItems

    /**
     * A non-null AddressResultModel. updateLocation is a separate path to repo and returns its own
     * Boolean.
     */
    override var selectedLocation: AddressResultModel
        get() = repo.selectedLocation
        set(value) {
            repo.selectedLocation = value
        }

    override var serviceType: String
        get() = repo.serviceType
        set(value) {
            repo.serviceType = value
        }

    override var shouldAddFreebieItem: ZMenuItem?
        get() = repo.shouldAddFreebieItem
        set(value) {
            repo.shouldAddFreebieItem = value
        }

    override var shouldAlwaysApplyTip: Boolean?
        get() = repo.shouldAlwaysApplyTip
        set(value) {
            repo.shouldAlwaysApplyTip = value
        }

    override var shouldShowSavedCart: Boolean
        get() = repo.shouldShowSavedCart
        set(value) {
            repo.shouldShowSavedCart = value
        }

    override var showLikeTutorial: Boolean
        get() = repo.showLikeTutorial
        set(value) {
            repo.showLikeTutorial = value
        }

    override var skipCartItemsFromRecommendation: Boolean
        get() = repo.skipCartItemsFromRecommendation
        set(value) {
            repo.skipCartItemsFromRecommendation = value
        }

    override var socialButtonMap: HashMap<String, SocialButtonData>
        get() = repo.socialButtonMap
        set(value) {
            repo.socialButtonMap = value
        }

    override var specialInstruction: String?
        get() = repo.specialInstruction
        set(value) {
            repo.specialInstruction = value
        }

    override var subResHashMap: HashMap<String, SubRestaurantInfoData>
        get() = repo.subResHashMap
        set(value) {
            repo.subResHashMap = value
        }

    /**
     * The several subtotal variants here are each separate repo reads. The delegate never derives
     * one from another.
     */
    override val subTotalExcludingFreebieFreeItems: Double
        get() = repo.subTotalExcludingFreebieFreeItems

    override val subTotalForFreebieOffer: Double
        get() = repo.subTotalForFreebieOffer

    override var subscriptionOfferData: BaseOfferData?
        get() = repo.subscriptionOfferData
        set(value) {
            repo.subscriptionOfferData = value
        }

    /**
     * The list of inclusion charges is passed through unchanged. An empty list is repo's case to
     * handle.
     */
    override fun getSubtotalAfterMovInclusions(inclusionCharges: List<String>): Double {
        return repo.getSubtotalAfterMovInclusions(inclusionCharges)
    }

    /**
     * Null meal slots are forwarded as null.
     */
    override fun getSubtotalForPromo(mealSlots: List<String>?): Double {
        return repo.getSubtotalForPromo(mealSlots)
    }

    override val subtotalWithoutBxgyGoldAndFreeDishForSalt: Double
        get() = repo.subtotalWithoutBxgyGoldAndFreeDishForSalt

    override val subtotalWithoutGoldPlan: Double
        get() = repo.subtotalWithoutGoldPlan

    override val subtotalWithoutPlanItem: Double
        get() = repo.subtotalWithoutPlanItem

    /**
     * The tags property, the getTags(tagIds) function and foodTags below are three separate repo
     * members.
     */
    override var tags: List<FoodTag>?
        get() = repo.tags
        set(value) {
            repo.tags = value
        }

    /**
     * Returns a non-null list from repo. A null tagIds is forwarded as null.
     */
    override fun getTags(tagIds: List<String>?): List<FoodTag> {
        return repo.getTags(tagIds)
    }

    override var tipsPromoAmount: Double?
        get() = repo.tipsPromoAmount
        set(value) {
            repo.tipsPromoAmount = value
        }

    override val toastEvent: LiveData<String>
        get() = repo.toastEvent

    override val totalFreebieItemDiscount: Double
        get() = repo.totalFreebieItemDiscount

    override fun getTotalItemCountInCart(itemId: String, customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Int {
        return repo.getTotalItemCountInCart(itemId, customSelectedItems)
    }

    /**
     * Nullable Double, returned as is.
     */
    override val totalMrpPrice: Double?
        get() = repo.totalMrpPrice

    override var unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData?
        get() = repo.unavailableItemsBottomSheetData
        set(value) {
            repo.unavailableItemsBottomSheetData = value
        }

    override val updateCartItemLD: LiveData<CartUpdateItemData>
        get() = repo.updateCartItemLD

    /**
     * Typed as SingleEventLiveData rather than plain LiveData, so its delivery follows that
     * class's behaviour in repo's instance.
     */
    override val updateFreebieItem: SingleEventLiveData<Void>
        get() = repo.updateFreebieItem

    override val updateItemLD: LiveData<UpdateItemEventModel>
        get() = repo.updateItemLD

    override val updateMenuCheckoutLD: LiveData<Boolean>
        get() = repo.updateMenuCheckoutLD

    override val updateProMenuItemLD: LiveData<MenuItemPayload>
        get() = repo.updateProMenuItemLD

    override val updateSnackBarLD: LiveData<Pair<String, String>>
        get() = repo.updateSnackBarLD

    override var user: User?
        get() = repo.user
        set(value) {
            repo.user = value
        }

    override var userName: String
        get() = repo.userName
        set(value) {
            repo.userName = value
        }

    override var vendorAuthKey: String?
        get() = repo.vendorAuthKey
        set(value) {
            repo.vendorAuthKey = value
        }

    /**
     * vendorId and vendorAuthKey are forwarded independently, and nothing here keeps them
     * consistent.
     */
    override var vendorId: Int
        get() = repo.vendorId
        set(value) {
            repo.vendorId = value
        }

    /**
     * A Long value stored only in repo.
     */
    override var viewCartClickTimestamp: Long
        get() = repo.viewCartClickTimestamp
        set(value) {
            repo.viewCartClickTimestamp = value
        }

    override val zomatoCreditDataProvider: CartZomatoCreditProvider
        get() = repo.zomatoCreditDataProvider

    /**
     * This function and the goldPlanResult property are separate repo members, forwarded
     * independently.
     */
    override fun goldPlanResult(): GoldPlanResult? {
        return repo.goldPlanResult()
    }

    override fun isFilterApplied(): Boolean {
        return repo.isFilterApplied()
    }

    override var isAcceptBelowMinOrder: Boolean
        get() = repo.isAcceptBelowMinOrder
        set(value) {
            repo.isAcceptBelowMinOrder = value
        }

    /**
     * Reports repo's view of the cart. It does not look at customizationHelperData.customCart, so
     * it can be true while a customisation cart holds items.
     */
    override val isCartEmpty: Boolean
        get() = repo.isCartEmpty

    override val isCartInitiated: Boolean
        get() = repo.isCartInitiated

    override val isFlowSingleServe: Boolean get() {
        return repo.isFlowSingleServe
    }

    override val isGoldApplied: Boolean
        get() = repo.isGoldApplied

    override val isGoldMembershipAdded: Boolean
        get() = repo.isGoldMembershipAdded

    /**
     * Expression-bodied, but it does the same pass-through as the others.
     */
    override fun isInvalidCartQuantity(): Boolean
        = repo.isInvalidCartQuantity()

    override val isPickupFlow: Boolean
        get() = repo.isPickupFlow

    override var isPinRequired: Boolean
        get() = repo.isPinRequired
        set(value) {
            repo.isPinRequired = value
        }

    override val isPorItemsAdded: Boolean get() {
        return repo.isPorItemsAdded
    }

    override var isPreAddress: Boolean
        get() = repo.isPreAddress
        set(value) {
            repo.isPreAddress = value
        }

    override var isProMember: Boolean
        get() = repo.isProMember
        set(value) {
            repo.isProMember = value
        }

    override val isProMembershipAdded: Boolean
        get() = repo.isProMembershipAdded

    override var isQuickNavStripTracked: Boolean?
        get() = repo.isQuickNavStripTracked
        set(value) {
            repo.isQuickNavStripTracked = value
        }

    override val isRestaurantDelivering: Boolean
        get() = repo.isRestaurantDelivering

    override val isSaltDiscountHigherThanGold: Boolean
        get() = repo.isSaltDiscountHigherThanGold

    override val isTreatsSubscriptionAddedToCart: Boolean
        get() = repo.isTreatsSubscriptionAddedToCart

    /**
     * preSelectedInstructions may be null and is forwarded as is.
     */
    override fun modifyMenuItemInCart(menuItem: ZMenuItem, quantity: Int, mode: Int, mealSlot: String?, preSelectedInstructions: String?) {
        repo.modifyMenuItemInCart(menuItem, quantity, mode, mealSlot, preSelectedInstructions)
    }

    /**
     * getMenuItem2, getMenuItemAt and getMenuItem are separate repo lookups, each with its own
     * arguments.
     */
    override fun getMenuItem2(mode: Int, itemId: String): ZMenuItem? {
        return repo.getMenuItem2(mode, itemId)
    }

    override fun getMenuItemAt(position: Int, itemId: String): ZMenuItem? = repo.getMenuItemAt(position, itemId)

    override fun isHealthyFlow(): Boolean = repo.isHealthyFlow()

    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData) {
        repo.onOfferUnlockPopupShown(customAlertPopupData)
    }


    /**
     * Returns nothing. Results surface only through repo's LiveData members.
     */
    override fun refreshCart() {
        repo.refreshCart()
    }

    /**
     * The caller picks the cart map and whether to remove all matching items. Both choices go to
     * repo untouched.
     */
    override fun removeItemInCart(orderItemToRemove: OrderItem, quantity: Int, customSelectedItems: HashMap<String, ArrayList<OrderItem>>, shouldRemoveAll: Boolean, mealSlot: String?) {
        repo.removeItemInCart(orderItemToRemove, quantity, customSelectedItems, shouldRemoveAll, mealSlot)
    }

    override fun removeOfferDiscount(id: String?) {
        repo.removeOfferDiscount(id)
    }

    override fun removeOrderItemByID(id: String) {
        repo.removeOrderItemByID(id)
    }

    override fun removeProItemFromCart(menuItem: ZMenuItem) {
        repo.removeProItemFromCart(menuItem)
    }

    override fun resetFreebieAddCount() {
        repo.resetFreebieAddCount()
    }

    override fun resetItemStatusChangeAlertLDOnConsumed() {
        repo.resetItemStatusChangeAlertLDOnConsumed()
    }

    /**
     * Persists nothing itself. Any saving happens in repo.
     */
    override fun saveCart() {
        repo.saveCart()
    }

    override fun findMenuItem(itemId: String, id: String?): ZMenuItem? {
        return repo.findMenuItem(itemId, id)
    }

    /**
     * The block-bodied getter and setter do the same as the one-line forms elsewhere.
     */
    override var foodTags: List<FoodTag>?
        get() {
        return repo.foodTags
    }

        set(foodTagList) {
        repo.foodTags = foodTagList
    }

    override fun toggleItemFavoriteState(state: ToggleState, itemId: String, value: Boolean?) {
        repo.toggleItemFavoriteState(state, itemId, value)
    }

    /**
     * The return statement hands back repo's Unit result, so callers get no value.
     */
    override fun updateAvailableQuantityAndAction(menuInventory: InventoryItemDTO) {
        return repo.updateAvailableQuantityAndAction(menuInventory)
    }

    override fun updateGoldPlan(it: GoldPlanResult?) {
        repo.updateGoldPlan(it)
    }

    /**
     * This overload takes a status and a count. The one below takes a nullable GoldState. The
     * compiler picks between them by argument type.
     */
    override fun updateGoldState(status: Int, count: Int) {
        repo.updateGoldState(status, count)
    }

    override fun updateGoldState(planDeliveryState: GoldState?) {
        repo.updateGoldState(planDeliveryState)
    }

    override fun updateItemInstructions(instructions: List<InstructionData>?, key: String?) {
        repo.updateItemInstructions(instructions, key)
    }

    /**
     * The Boolean result is repo's. The delegate does not change selectedLocation itself.
     */
    override fun updateLocation(addressResultModel: AddressResultModel, isAutoAdd: Boolean): Boolean {
        return repo.updateLocation(addressResultModel, isAutoAdd)
    }

    /**
     * Like updateAvailableQuantityAndAction, this returns repo's Unit result. It takes a whole
     * list rather than one inventory item.
     */
    override fun updateMenuInventoryForList(menuInventoryItemList: List<InventoryItemDTO>) {
        return repo.updateMenuInventoryForList(menuInventoryItemList)
    }

    override fun updatePersonalDetails() {
        repo.updatePersonalDetails()
    }

    /**
     * The pair is forwarded as given. updateSnackBarLD is where repo's resulting state, if any,
     * can be observed.
     */
    override fun updateSnackbarData(stateData: Pair<String, String>) {
        repo.updateSnackbarData(stateData)
    }

    /**
     * shouldFilterCustomisationItem and shouldShowDescriptionInCustomizationHeader are plain repo
     * answers. Neither reads the delegate's customizationHelperData.
     */
    override fun shouldFilterCustomisationItem(): Boolean {
        return repo.shouldFilterCustomisationItem()
    }

    override fun shouldShowDescriptionInCustomizationHeader(): Boolean {
        return repo.shouldShowDescriptionInCustomizationHeader()
    }

    /**
     * orderItem, mode and cartId may each be null and are forwarded unchanged. usedCount is passed
     * without any range check here.
     */
    override fun showFreebieFreeItemChangeIfAny(orderItem: OrderItem?, usedCount: Int, mode: String?, cartId: String?) {
        repo.showFreebieFreeItemChangeIfAny(orderItem, usedCount, mode, cartId)
    }
}
