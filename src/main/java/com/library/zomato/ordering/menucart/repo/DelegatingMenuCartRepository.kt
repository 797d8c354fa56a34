/*
 * Wraps a MenuCartRepository so that a screen can collect one selection for each customisation
 * group of a single menu item, while still reading and writing shared cart state through the
 * wrapped repository. At construction it resolves the item named by customization.itemId, wraps it
 * in a ZMenuItem and sizes itemSlots to that item's group count. addItemToCart fills a slot,
 * publishes the group index on selectedIndexLiveData and reports to trackingInterface, all without
 * touching the wrapped cart. getDiscountedSubtotal, subtotalWithoutPlanItem and getMenuItem2
 * answer from those slots and groups, and the remaining interface members forward straight to
 * repository. Two views of "the cart" therefore coexist: the slots held here and the wrapped
 * repository's own cart.
 */
package com.library.zomato.ordering.menucart.repo

import android.util.SparseBooleanArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.LimitItemData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.OtOfCacheModel
import com.library.zomato.ordering.menucart.rv.data.PriorityDeliveryCacheModel
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateItemData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.restaurant.data.CookInfoData
import com.library.zomato.ordering.restaurant.data.SubRestaurantInfoData
import com.library.zomato.ordering.menucart.tracking.MenuTrackingCallbacks
import com.library.zomato.ordering.menucart.models.OrderDetails2
import com.library.zomato.ordering.menucart.models.MenuCartState
import com.library.zomato.ordering.menucart.providers.PromoVoucherDataProvider
import com.library.zomato.ordering.menucart.providers.GoldDataProviderImpl
import com.library.zomato.ordering.menucart.providers.InteractiveSnippetsDataProviderImpl
import com.library.zomato.ordering.menucart.providers.CartPaymentDataProvider
import com.library.zomato.ordering.menucart.providers.CartZomatoCreditProvider
import com.library.zomato.ordering.menucart.linkeddish.LinkedDishRecommender
import com.library.zomato.ordering.menucart.interstitial.MenuInterstitialFlowHelper
import com.library.zomato.ordering.menucart.FreebieQuickNavBuilder
import com.library.zomato.ordering.menucart.viewmodels.OfferUnlockPopupHelper
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.restaurantModals.PickupAddress

/**
 * Kotlin assigns the constructor properties (repository, trackingInterface, customization) before
 * the body's property initialisers run. Forwarded members therefore already reach repository when
 * item below is built by passing this. Any member that reads itemSlots, however, is not ready
 * until itemSlots itself has been initialised.
 */
class DelegatingMenuCartRepository(
    val repository: MenuCartRepository,
    val trackingInterface: MenuTrackingCallbacks,
    val customization: CustomizationHelperData
) : MenuCartRepository {

    /**
     * Built once, when the object is created, from the item id in the constructor's customization.
     * Passing this means the defaults lookup sees menu state through this delegator, which, for
     * forwarded members, is the wrapped repository's state. Later changes to the menu do not
     * rebuild item, so the slot count and the group lookups in getMenuItem2 stay fixed for the
     * object's lifetime.
     */
    val item: ZMenuItem = ZMenuItem(
        MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(
            this,
            customization.itemId
        ), 1, true
    )

    // One slot per customisation group, filled once an item of that group is selected
    val itemSlots: ArrayList<ZMenuItem?> = ArrayList<ZMenuItem?>().apply {
        // Must stay below item, because it reads item.groups while initialising. When groups is
        // null, the list is left empty, and every later addItemToCart call then falls outside the
        // list's bounds.
        repeat(item.groups?.size ?: 0) {
            // Each slot starts as null. ArrayList.set only replaces an existing index, so this
            // pre-fill is what lets addItemToCart write by group position. The nulls are also what
            // the subtotal members drop with filterNotNull for groups that have no choice yet.
            add(null)
        }
    }

    /**
     * Holds the group index from the most recent addItemToCart call. It has no initial value, so
     * observers receive nothing until the first selection. Because LiveData keeps only the latest
     * value, an observer that is inactive across two quick selections is told only about the
     * second one.
     */
    val selectedIndexLiveData = MutableLiveData<Int>()

    /**
     * This and the following get/set pairs read and write the wrapped repository on every access,
     * and nothing is stored in this class. A value assigned through the delegator is exactly what
     * repository holds afterwards, and a change made directly on repository is visible here at
     * once.
     */
    override var menuConfig: MenuConfig?
        get() = repository.menuConfig
        set(value) {
            repository.menuConfig = value
        }

    override var minDiscountOrder: Double
        get() = repository.minDiscountOrder
        set(value) {
            repository.minDiscountOrder = value
        }

    override var maxGoldDiscount: Double
        get()= repository.maxGoldDiscount
        set(value) {
            repository.maxGoldDiscount = value
        }

    override var calculateCartExtras: List<CalculateCartExtra>?
        get() = repository.calculateCartExtras
        set(value) {
            repository.calculateCartExtras = value
        }

    /**
     * Read-only here because the interface declares it as a val, so the session id can only be
     * changed on the wrapped repository itself.
     */
    override val menuTrackingSessionId: String?
        get()= repository.menuTrackingSessionId

    override var mode: Int
        get() = repository.mode
        set(value) {
            repository.mode = value
        }

    override var dishOffers: List<Offer>?
        get() = repository.dishOffers
        set(value) {
            repository.dishOffers = value
        }

    override var resId: Int
        get() = repository.resId
        set(value) {
            repository.resId = value
        }

    override var cartIdentifier: SavedCartIdentifier?
        get() = repository.cartIdentifier
        set(value) {
            repository.cartIdentifier = value
        }

    override var ivrVerificationFlag: Boolean
        get() = repository.ivrVerificationFlag
        set(value) {
            repository.ivrVerificationFlag = value
        }

    /**
     * The setter hands the new map object to repository, replacing its current map rather than
     * merging entries into it.
     */
    override var socialButtonMap: HashMap<String, SocialButtonData>
        get() = repository.socialButtonMap
        set(value) {
            repository.socialButtonMap = value
        }

    override var menuInfo: ZMenuInfo?
        get() = repository.menuInfo
        set(value) {
            repository.menuInfo = value
        }

    override var additionalOffers: List<Offer>?
        get() = repository.additionalOffers
        set(value) {
            repository.additionalOffers = value
        }

    /**
     * Non-null in the interface, so an assignment must supply a full AddressResultModel.
     * updateLocation further down also reaches the wrapped repository's location handling, and its
     * Boolean result is returned unchanged.
     */
    override var selectedLocation: AddressResultModel
        get() = repository.selectedLocation
        set(value) {
            repository.selectedLocation = value
        }
    override var menuItemCarouselEnabled: Boolean
        get() = repository.menuItemCarouselEnabled
        set(value) {
            repository.menuItemCarouselEnabled = value
        }

    override var menuItemCarouselAutoScrollEnabled: Boolean
        get() = repository.menuItemCarouselAutoScrollEnabled
        set(value) {
            repository.menuItemCarouselAutoScrollEnabled = value
        }

    override var user: User?
        get() = repository.user
        set(value) {
            repository.user = value
        }

    override var pickupAddress: PickupAddress?
        get() = repository.pickupAddress
        set(value) {
            repository.pickupAddress = value
        }

    override var countryId: Int?
        get() = repository.countryId
        set(value) {
            repository.countryId = value
        }

    override var menuColorConfig: MenuColorConfig?
        get() = repository.menuColorConfig
        set(value) {
            repository.menuColorConfig = value
        }

    override var showLikeTutorial: Boolean
        get() = repository.showLikeTutorial
        set(value) {
            repository.showLikeTutorial = value
        }
    override var goldMinOrderValue: Double
        get() = repository.goldMinOrderValue
        set(value) {
            repository.goldMinOrderValue = value
        }
    /**
     * porItemsAdded is a writable flag, while isPorItemsAdded further down is a separate read-only
     * member. Both are forwarded independently, so whether they agree depends entirely on the
     * wrapped repository.
     */
    override var porItemsAdded: Boolean
        get() = repository.porItemsAdded
        set(value) {
            repository.porItemsAdded = value
        }

    override var porOrderList: List<OrderItem>?
        get() = repository.porOrderList
        set(value) {
            repository.porOrderList = value
        }

    override var tags: List<FoodTag>?
        get() = repository.tags
        set(value) {
            repository.tags = value
        }

    override var foodTags: List<FoodTag>?
        get() = repository.foodTags
        set(value) {
            repository.foodTags = value
        }

    override var freebieItemIdFromSavedCart: String?
        get() = repository.freebieItemIdFromSavedCart
        set(value) {
            repository.freebieItemIdFromSavedCart = value
        }

    override var menuFilter: MenuFilter?
        get() = repository.menuFilter
        set(value) {
            repository.menuFilter = value
        }

    override var freebieOfferDataFromSavedCart: FreebieOffer?
        get() = repository.freebieOfferDataFromSavedCart
        set(value) {
            repository.freebieOfferDataFromSavedCart = value
        }

    override var freebieOfferIdFromSavedCart: String?
        get() = repository.freebieOfferIdFromSavedCart
        set(value) {
            repository.freebieOfferIdFromSavedCart = value
        }

    override var subscriptionOfferData: BaseOfferData?
        get() = repository.subscriptionOfferData
        set(value) {
            repository.subscriptionOfferData = value
        }

    override var maxFreebieThatCanBeClaimed: Int
        get() = repository.maxFreebieThatCanBeClaimed
        set(value) {
            repository.maxFreebieThatCanBeClaimed = value
        }

    override var proOfferData: BaseOfferData?
        get() = repository.proOfferData
        set(value) {
            repository.proOfferData = value
        }

    override var serviceType: String
        get() = repository.serviceType
        set(value) {
            repository.serviceType = value
        }

    override var dynamicMinimumOrderValue: MinimumOrderValue?
        get() = repository.dynamicMinimumOrderValue
        set(value) {
            repository.dynamicMinimumOrderValue = value
        }

    override var isQuickNavStripTracked: Boolean?
        get() = repository.isQuickNavStripTracked
        set(value) {
            repository.isQuickNavStripTracked = value
        }

    /**
     * The three tab maps are read-only members whose getters return whatever repository currently
     * exposes, fetched afresh on each read.
     */
    override val menuCategoryToTabsIdMap: HashMap<String, LinkedHashSet<String>>
        get() = repository.menuCategoryToTabsIdMap

    override val menuTabItemMap: HashMap<String, Pair<String, LinkedHashSet<String>>>
        get() = repository.menuTabItemMap

    override val menuToTabsIdMap: HashMap<String, LinkedHashSet<String>>
        get() = repository.menuToTabsIdMap

    override var restaurant: Restaurant?
        get() = repository.restaurant
        set(value) {
            repository.restaurant = value
        }

    /**
     * getMenuItem2 does not search this map directly: its fallback goes through MenuCartDefaults
     * with this instead.
     */
    override val menuMap: HashMap<String, ZMenuItem>
        get() = repository.menuMap

    /**
     * Records a choice for one customisation group locally, instead of forwarding to repository.
     * The wrapped cart, selectedItems and the wrapped LiveData are all left unchanged, and only
     * itemSlots, selectedIndexLiveData and the tracking call see the selection.
     */
    override fun addItemToCart(
        item: ZMenuItem?,
        groupPosition: Int,
        childId: Int,
        reason: String?,
        customization: CustomizationHelperData,
        stId: Any?,
        currentFilters: List<String>,
    ) {
        // When item is null, the three ?. steps are skipped, but the slot is still overwritten
        // with null and the index is still published. Passing null therefore clears that group's
        // choice and notifies observers as if it had been selected.
        item?.selected = true
        item?.quantity = 1
        // Runs after selected and quantity are assigned, so anything calculateItemPrice reads from
        // the item already sees it selected with quantity 1. The result is the totalPrice that
        // both subtotal members below add up.
        item?.totalPrice = MenuCartHelper.calculateItemPrice(item)
        // groupPosition must lie between 0 and itemSlots.size - 1. Any other value makes
        // ArrayList.set throw IndexOutOfBoundsException before the LiveData update or the tracking
        // call can run. A second call for the same group replaces the earlier choice, so each
        // group holds at most one item.
        this.itemSlots[groupPosition] = item
        // Assigning LiveData.value is only allowed on the main thread; from any other thread,
        // LiveData throws IllegalStateException. As a result, addItemToCart must be called on the
        // main thread.
        selectedIndexLiveData.value = groupPosition
        // Inside this method, customization is the parameter, which shadows the constructor
        // property of the same name, so the tracked item id comes from the caller's argument.
        // resId and isPickupFlow are read straight from the wrapped repository rather than through
        // this class's forwarding getters, which return the same values.
        trackingInterface.trackItemAdded(
                repository.resId,
                customization.itemId,
                item,
                groupPosition,
                repository.isPickupFlow
            )
    }

    /**
     * The post-back, instruction and tip fields below only pass values through. Nothing in this
     * class reads them.
     */
    override var cartPostBackParams: String?
        get() = repository.cartPostBackParams
        set(value) {
            repository.cartPostBackParams = value
        }

    override var specialInstruction: String?
        get() = repository.specialInstruction
        set(value) {
            repository.specialInstruction = value
        }

    override var deliveryInstructionData: String?
        get() = repository.deliveryInstructionData
        set(value) {
            repository.deliveryInstructionData = value
        }

    override var deliveryInstructionV2Data: String?
        get() = repository.deliveryInstructionV2Data
        set(value) {
            repository.deliveryInstructionV2Data = value
        }

    override var menuPostBackParams: String
        get() = repository.menuPostBackParams
        set(value) {
            repository.menuPostBackParams = value
        }

    override var shouldAlwaysApplyTip: Boolean?
        get() = repository.shouldAlwaysApplyTip
        set(value) {
            repository.shouldAlwaysApplyTip = value
        }

    override var runnrTipAmount: Double?
        get() = repository.runnrTipAmount
        set(value) {
            repository.runnrTipAmount = value
        }

    override var currency: String
        get() = repository.currency
        set(value) {
            repository.currency = value
        }

    override var currencySuffix: Boolean
        get() = repository.currencySuffix
        set(value) {
            repository.currencySuffix = value
        }

    /** The discounted subtotal of the filled slots (EDVFragmentViewModel's checkout button). */
    fun getSelectedDiscountedSubtotal(): Double = MenuCartRepo.MenuCartDefaults.getSelectedDiscountedSubtotal(this)

    /**
     * The total comes only from itemSlots. For each filled slot,
     * MenuCartUIHelper.getEffectivePrice receives the item together with the totalPrice set in
     * addItemToCart, and the results are added up. For example, with three groups where two slots
     * hold items priced 100.0 and 50.0, the result is getEffectivePrice(first, 100.0) plus
     * getEffectivePrice(second, 50.0). The empty third slot adds nothing.
     */
    override fun getDiscountedSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double {
        var total = 0.0
        // filterNotNull drops the groups with no choice. With every slot empty, the loop does not
        // run and 0.0 is returned.
        this.itemSlots.filterNotNull()
            .forEach {
                total += MenuCartUIHelper.getEffectivePrice(
                    it,
                    it.totalPrice
                )
            }
        return total
    }

    /**
     * Recomputed on each read from the raw totalPrice of the filled slots, with no effective-price
     * step. For example, slots holding 120.0 and 80.0 with one empty slot give 200.0, and no
     * filled slots give 0.0. Unlike the forwarded subtotals, this does not depend on the wrapped
     * cart.
     */
    override val subtotalWithoutPlanItem: Double get() {
        var total = 0.0
        itemSlots.filterNotNull()
            .forEach {
                total += it.totalPrice
            }
        return total
    }

    // Looks the item up in the given customisation group first, then in the whole menu
    override fun getMenuItem2(groupPosition: Int, itemId: String): ZMenuItem? {
        // getOrNull returns null for a groupPosition outside the groups list instead of throwing,
        // so an out-of-range index falls through to the whole-menu lookup. The it?.id check skips
        // null entries in a group, and when two entries share an id, find returns the first.
        val item = this.item.groups.getOrNull(groupPosition)?.items?.find { it?.id == itemId }
        // The fallback result can itself be null, in which case getMenuItem2 returns null.
        return item ?: MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(this, itemId)
    }

    /**
     * Unlike getMenuItem2, this lookup by position is forwarded unchanged and does not look at
     * item or its groups.
     */
    override fun getMenuItemAt(position: Int, itemId: String): ZMenuItem? = repository.getMenuItemAt(position, itemId)

    override fun isHealthyFlow(): Boolean = repository.isHealthyFlow()

    override fun getTemplateConfigs(): ArrayList<TemplateConfig>? {
        return repository.getTemplateConfigs()
    }

    override fun hasCustomisations(): Boolean {
        return repository.hasCustomisations()
    }

    /**
     * Forwarded to repository. A customisation change therefore updates the wrapped repository but
     * does not touch itemSlots or selectedIndexLiveData, and the local subtotals do not reflect
     * it.
     */
    override fun updateCustomisation(
        item: ZMenuItem?,
        groupPosition: Int,
        childId: Int,
        customization: CustomizationHelperData,
        reason: String?
    ) {
        repository.updateCustomisation(item, groupPosition, childId, customization, reason)
    }

    override var openedFrom: MenuCustomisationOpenedFrom?
        get() = repository.openedFrom
        set(value) {
            repository.openedFrom = value
        }

    override fun getModifierItemConfigData(
        item: ZMenuItem,
        customisation: MenuItemModifiers?
    ): ModifierItemConfigData? {
        return repository.getModifierItemConfigData(item, customisation)
    }

    /**
     * The goldPlanResult() method, the goldPlanResult property and updateGoldPlan all forward, so
     * they read and change the same wrapped state.
     */
    override fun goldPlanResult(): GoldPlanResult? {
        return repository.goldPlanResult()
    }

    /**
     * Adds to the wrapped repository's cart. The local subtotals only sum itemSlots, so an item
     * added here does not change getDiscountedSubtotal or subtotalWithoutPlanItem.
     */
    override fun addMenuItemInCart(
        menuItem: ZMenuItem,
        quantity: Int,
        reason: String?,
        stId: Any?,
        trigger: String?,
        pageType: String?
    ) {
        repository.addMenuItemInCart(menuItem, quantity, reason, stId, trigger, pageType)
    }

    /**
     * All arguments, including the caller's customSelectedItems map, are passed on unchanged and
     * in the same order.
     */
    override fun addOrderItemInCart(
        orderItemToAdd: OrderItem,
        quantity: Int,
        reason: String?,
        customSelectedItems: HashMap<String, ArrayList<OrderItem>>,
        stId: Any?,
        trigger: String?,
        pageType: String?
    ) {
        repository.addOrderItemInCart(
            orderItemToAdd,
            quantity,
            reason,
            customSelectedItems,
            stId,
            trigger,
            pageType
        )
    }

    override fun addProItemInCart(menuItem: ZMenuItem) {
        repository.addProItemInCart(menuItem)
    }

    override fun applyOfferDiscount(promoCode: String?) {
        repository.applyOfferDiscount(promoCode)
    }

    override fun autoAddFreebie() {
        repository.autoAddFreebie()
    }

    /**
     * Both savings calculations run the wrapped repository's logic over the map the caller passes,
     * not over itemSlots.
     */
    override fun calculateExpectingSavingsFlatRate(cart: HashMap<String, ArrayList<OrderItem>>): Double {
        return repository.calculateExpectingSavingsFlatRate(cart)
    }

    override fun calculateExpectingSavingsPercentage(cart: HashMap<String, ArrayList<OrderItem>>): Double {
        return repository.calculateExpectingSavingsPercentage(cart)
    }

    /**
     * flowType is passed straight through, and whatever the wrapped repository changes in response
     * is then readable through the forwarded freebie members below.
     */
    override fun calculateFreebieItemsAvailability(
        cart: HashMap<String, ArrayList<OrderItem>>,
        flowType: String?
    ) {
        repository.calculateFreebieItemsAvailability(cart, flowType)
    }

    override fun canOfferApplyWithPromoCode(offerCode: String?): Boolean {
        return repository.canOfferApplyWithPromoCode(offerCode)
    }

    override fun checkHasMovReachedFreebie(): Boolean? {
        return repository.checkHasMovReachedFreebie()
    }

    override fun checkLimitsAndGetErrorMessage(): String? {
        return repository.checkLimitsAndGetErrorMessage()
    }

    override fun containsFavDish(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): String {
        return repository.containsFavDish(customSelectedItems)
    }

    override fun disableMenuItem(itemId: String) {
        repository.disableMenuItem(itemId)
    }

    override fun fetchSavedCart(identifier: SavedCartIdentifier?): OrderDetails2? {
        return repository.fetchSavedCart(identifier)
    }

    override fun findMenuItem(menuItemId: String, filterTabId: String?): ZMenuItem? {
        return repository.findMenuItem(menuItemId, filterTabId)
    }

    /**
     * This LiveData getter and the others below return the wrapped repository's own LiveData
     * objects, so observers attached through this class receive the events that repository posts.
     * selectedIndexLiveData is the only LiveData that this class owns and updates itself.
     */
    override val actionItemDataLD: LiveData<ActionItemData> get() {
        return repository.actionItemDataLD
    }

    override val addOrRemoveItemFromFavCategory: LiveData<Pair<String, Boolean>> get() {
        return repository.addOrRemoveItemFromFavCategory
    }

    override var appCacheData: String
        get() = repository.appCacheData
        set(value) {
            repository.appCacheData = value
        }

    override var autoAddOpenOfferSheetCompleted: Boolean?
        get() = repository.autoAddOpenOfferSheetCompleted
        set(value) {
            repository.autoAddOpenOfferSheetCompleted = value
        }

    override fun getAvailedBxGyFreeItemName(items: ArrayList<OrderItem>?): String? {
        return repository.getAvailedBxGyFreeItemName(items)
    }

    override var autoAddFreebiePopupShown: Boolean?
        get() = repository.autoAddFreebiePopupShown
        set(value) {
            repository.autoAddFreebiePopupShown = value
        }

    override val bookmarkItemLD: LiveData<MenuItemFavPayload> get() {
        return repository.bookmarkItemLD
    }

    override val bxGyItems: Pair<BxgyOffer, ArrayList<OrderItem>>? get() {
        return repository.bxGyItems
    }

    override val calculateCartLD: LiveData<Void> get() {
        return repository.calculateCartLD
    }

    override var cartCacheConfig: CartCacheConfig?
        get() = repository.cartCacheConfig
        set(value) {
            repository.cartCacheConfig = value
        }

    /**
     * Counts from the map the caller passes, using the wrapped repository's rules. Filled slots
     * are not included unless the caller has put them into that map.
     */
    override fun getCartItemCount(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Int {
        return repository.getCartItemCount(customSelectedItems)
    }

    override val cartUnavailableItemsMap: Map<OutOfStockItemData.OosItem, ArrayList<OutOfStockItemData.OosItem>> get() {
        return repository.cartUnavailableItemsMap
    }

    override val cartVolume: Double get() {
        return repository.cartVolume
    }

    override val cartVoucherDataProvider: PromoVoucherDataProvider? get() {
        return repository.cartVoucherDataProvider
    }

    override val cartWeight: Double get() {
        return repository.cartWeight
    }

    override var chooseSidesBottomSheetShown: Boolean
        get() = repository.chooseSidesBottomSheetShown
        set(value) {
            repository.chooseSidesBottomSheetShown = value
        }

    override var confirmShare: Boolean
        get() = repository.confirmShare
        set(value) {
            repository.confirmShare = value
        }

    override val discountItems: Pair<BaseOfferData, ArrayList<OrderItem>>? get() {
        return repository.discountItems
    }

    /**
     * The setter replaces the wrapped repository's SparseBooleanArray with the given object rather
     * than copying entries into it.
     */
    override var extras: SparseBooleanArray
        get() = repository.extras
        set(value) {
            repository.extras = value
        }

    override val freeFreebieOfferItemCount: Int get() {
        return repository.freeFreebieOfferItemCount
    }

    override val freebieAvailedByUser: ZMenuItem? get() {
        return repository.freebieAvailedByUser
    }

    override var freebieItems: ArrayList<ZMenuItem>
        get() = repository.freebieItems
        set(value) {
            repository.freebieItems = value
        }

    override val freebieItemsPostFilters: ArrayList<ZMenuItem> get() {
        return repository.freebieItemsPostFilters
    }

    override val freebieOfferVersion: String? get() {
        return repository.freebieOfferVersion
    }

    override val goldCartDataProvider: GoldDataProviderImpl? get() {
        return repository.goldCartDataProvider
    }

    override val goldDiscount: Double get() {
        return repository.goldDiscount
    }

    override val goldItemInCartCount: Int get() {
        return repository.goldItemInCartCount
    }

    override var goldPlanResult: GoldPlanResult?
        get() = repository.goldPlanResult
        set(value) {
            repository.goldPlanResult = value
        }

    override val goldState: LiveData<Pair<GoldState, Int>> get() {
        return repository.goldState
    }

    override val goldUnlockStatusChangeEvent: LiveData<Event<Boolean>> get() {
        return repository.goldUnlockStatusChangeEvent
    }

    override var hasAnyItemHasImage: Boolean?
        get() = repository.hasAnyItemHasImage
        set(value) {
            repository.hasAnyItemHasImage = value
        }

    override var isAcceptBelowMinOrder: Boolean
        get() = repository.isAcceptBelowMinOrder
        set(value) {
            repository.isAcceptBelowMinOrder = value
        }

    /**
     * Answered entirely by the wrapped repository. Filled itemSlots do not count here, and neither
     * do empty ones.
     */
    override val isCartEmpty: Boolean get() {
        return repository.isCartEmpty
    }

    override val isCartInitiated: Boolean get() {
        return repository.isCartInitiated
    }

    override var cookInfoHashMap: HashMap<String, CookInfoData>
        get() = repository.cookInfoHashMap
        set(value) {
            repository.cookInfoHashMap = value
        }

    override var currencyCode: String?
        get() = repository.currencyCode
        set(value) {
            repository.currencyCode = value
        }

    override val curatorModel: MenuCartState? get() {
        return repository.curatorModel
    }

    override val disableMenuItemLD: LiveData<StepperPayload> get() {
        return repository.disableMenuItemLD
    }

    override var filterResId: String?
        get() = repository.filterResId
        set(value) {
            repository.filterResId = value
        }

    override val isGoldApplied: Boolean get() {
        return repository.isGoldApplied
    }

    override var headerOtOfCacheData: OtOfCacheModel?
        get() = repository.headerOtOfCacheData
        set(value) {
            repository.headerOtOfCacheData = value
        }

    /**
     * Read-only and non-null: the init model always comes from the wrapped repository, and this
     * class provides no way to replace it.
     */
    override val initModel: MenuCartInitModel get() {
        return repository.initModel
    }

    override val interactiveSnippetStateDataProvider: InteractiveSnippetsDataProviderImpl get() {
        return repository.interactiveSnippetStateDataProvider
    }

    override val intermediateItemUpdateLD: LiveData<ArrayList<OrderItem>> get() {
        return repository.intermediateItemUpdateLD
    }

    override val itemStatusChangeAlertLD: LiveData<String> get() {
        return repository.itemStatusChangeAlertLD
    }

    override var lastAddedOrRemovedItem: OrderItem?
        get() = repository.lastAddedOrRemovedItem
        set(value) {
            repository.lastAddedOrRemovedItem = value
        }

    override fun getLastUsedCustomisationInCart(
        itemId: String,
        customSelectedItems: HashMap<String, ArrayList<OrderItem>>
    ): OrderItem? {
        return repository.getLastUsedCustomisationInCart(itemId, customSelectedItems)
    }

    override fun getLimitConfigData(type: String): Any? {
        return repository.getLimitConfigData(type)
    }

    override var limits: List<LimitItemData>?
        get() = repository.limits
        set(value) {
            repository.limits = value
        }

    override val linkedDishHelper: LinkedDishRecommender get() {
        return repository.linkedDishHelper
    }

    override val loadCachedCart: LiveData<Void> get() {
        return repository.loadCachedCart
    }

    override fun getLocalSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double {
        return repository.getLocalSubtotal(customSelectedItems)
    }

    override fun getMaxQuantityReachedAction(
        type: String,
        baseOrderId: String?
    ): ActionItemData? {
        return repository.getMaxQuantityReachedAction(type, baseOrderId)
    }

    override val menuCartInventoryChangedLiveData: LiveData<List<InventoryItemDTO>> get() {
        return repository.menuCartInventoryChangedLiveData
    }

    override val menuInterstitialFlowHelper: MenuInterstitialFlowHelper get() {
        return repository.menuInterstitialFlowHelper
    }

    /**
     * The four-argument lookup forwards every argument, including null flags and index, without
     * handling them here.
     */
    override fun getMenuItem(
        itemId: String,
        firstFlag: Boolean?,
        secondFlag: Boolean?,
        index: Int?
    ): ZMenuItem? {
        return repository.getMenuItem(itemId, firstFlag, secondFlag, index)
    }

    override val menuOfferUnlockPopupHandler: OfferUnlockPopupHelper get() {
        return repository.menuOfferUnlockPopupHandler
    }

    override var minOrderValue: Double
        get() = repository.minOrderValue
        set(value) {
            repository.minOrderValue = value
        }

    override val noOfDistinctCartItemWithoutNonPromoTag: Int get() {
        return repository.noOfDistinctCartItemWithoutNonPromoTag
    }

    override val offerItemSelectionHelper: FreebieQuickNavBuilder? get() {
        return repository.offerItemSelectionHelper
    }

    override var offerSnackBarData: ArrayList<SnackbarStates>
        get() = repository.offerSnackBarData
        set(value) {
            repository.offerSnackBarData = value
        }

    override var orderId: String?
        get() = repository.orderId
        set(value) {
            repository.orderId = value
        }

    override var otOfCacheData: OtOfCacheModel?
        get() = repository.otOfCacheData
        set(value) {
            repository.otOfCacheData = value
        }

    override val paymentDataProvider: CartPaymentDataProvider get() {
        return repository.paymentDataProvider
    }

    override var priorityDeliveryCacheData: PriorityDeliveryCacheModel?
        get() = repository.priorityDeliveryCacheData
        set(value) {
            repository.priorityDeliveryCacheData = value
        }

    override var proMenuCartModel: ProMenuCartModel
        get() = repository.proMenuCartModel
        set(value) {
            repository.proMenuCartModel = value
        }

    override val proSaveAmount: Double get() {
        return repository.proSaveAmount
    }

    override var recommendedData: CartRecommendationsResponse?
        get() = repository.recommendedData
        set(value) {
            repository.recommendedData = value
        }

    override var restoredAppCachedData: String
        get() = repository.restoredAppCachedData
        set(value) {
            repository.restoredAppCachedData = value
        }

    override val saltDiscount: Double get() {
        return repository.saltDiscount
    }

    override fun getSameOrderItemCustomisationInCart(
        reason: String?,
        itemId: String,
        customSelectedItems: HashMap<String, ArrayList<OrderItem>>
    ): OrderItem? {
        return repository.getSameOrderItemCustomisationInCart(reason, itemId, customSelectedItems)
    }

    override var savedCartConfig: SavedCartConfig?
        get() = repository.savedCartConfig
        set(value) {
            repository.savedCartConfig = value
        }

    override val savingsHashMapForProTracking: HashMap<String, String?> get() {
        return repository.savingsHashMapForProTracking
    }

    /**
     * This is the wrapped repository's cart map, separate from itemSlots. Selections made through
     * addItemToCart do not appear in it.
     */
    override val selectedItems: HashMap<String, ArrayList<OrderItem>> get() {
        return repository.selectedItems
    }

    override var shouldAddFreebieItem: ZMenuItem?
        get() = repository.shouldAddFreebieItem
        set(value) {
            repository.shouldAddFreebieItem = value
        }

    override var shouldShowSavedCart: Boolean
        get() = repository.shouldShowSavedCart
        set(value) {
            repository.shouldShowSavedCart = value
        }

    override var skipCartItemsFromRecommendation: Boolean
        get() = repository.skipCartItemsFromRecommendation
        set(value) {
            repository.skipCartItemsFromRecommendation = value
        }

    override var subResHashMap: HashMap<String, SubRestaurantInfoData>
        get() = repository.subResHashMap
        set(value) {
            repository.subResHashMap = value
        }

    /**
     * These subtotal members are computed by the wrapped repository over its own cart. They can
     * therefore differ from subtotalWithoutPlanItem and getDiscountedSubtotal, which only see
     * itemSlots.
     */
    override val subTotalExcludingFreebieFreeItems: Double get() {
        return repository.subTotalExcludingFreebieFreeItems
    }

    override val subTotalForFreebieOffer: Double get() {
        return repository.subTotalForFreebieOffer
    }

    override fun getSubtotalAfterMovInclusions(inclusionCharges: List<String>): Double {
        return repository.getSubtotalAfterMovInclusions(inclusionCharges)
    }

    override fun getSubtotalForPromo(comboItemIds: List<String>?): Double {
        return repository.getSubtotalForPromo(comboItemIds)
    }

    override val subtotalWithoutBxgyGoldAndFreeDishForSalt: Double get() {
        return repository.subtotalWithoutBxgyGoldAndFreeDishForSalt
    }

    override val subtotalWithoutGoldPlan: Double get() {
        return repository.subtotalWithoutGoldPlan
    }

    override fun getTags(tagIds: List<String>?): List<FoodTag> {
        return repository.getTags(tagIds)
    }

    override var tipsPromoAmount: Double?
        get() = repository.tipsPromoAmount
        set(value) {
            repository.tipsPromoAmount = value
        }

    override val toastEvent: LiveData<String> get() {
        return repository.toastEvent
    }

    override val totalFreebieItemDiscount: Double get() {
        return repository.totalFreebieItemDiscount
    }

    override fun getTotalItemCountInCart(
        itemId: String,
        customSelectedItems: HashMap<String, ArrayList<OrderItem>>
    ): Int {
        return repository.getTotalItemCountInCart(itemId, customSelectedItems)
    }

    override val totalMrpPrice: Double? get() {
        return repository.totalMrpPrice
    }

    override var unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData?
        get() = repository.unavailableItemsBottomSheetData
        set(value) {
            repository.unavailableItemsBottomSheetData = value
        }

    override val updateCartItemLD: LiveData<CartUpdateItemData> get() {
        return repository.updateCartItemLD
    }

    /**
     * Typed as SingleEventLiveData rather than plain LiveData, so callers get the same object and
     * event semantics that the wrapped repository uses.
     */
    override val updateFreebieItem: SingleEventLiveData<Void> get() {
        return repository.updateFreebieItem
    }

    override val updateItemLD: LiveData<UpdateItemEventModel> get() {
        return repository.updateItemLD
    }

    override val updateMenuCheckoutLD: LiveData<Boolean> get() {
        return repository.updateMenuCheckoutLD
    }

    override val updateProMenuItemLD: LiveData<MenuItemPayload> get() {
        return repository.updateProMenuItemLD
    }

    override val updateSnackBarLD: LiveData<Pair<String, String>> get() {
        return repository.updateSnackBarLD
    }

    override var userName: String
        get() = repository.userName
        set(value) {
            repository.userName = value
        }

    override var vendorAuthKey: String?
        get() = repository.vendorAuthKey
        set(value) {
            repository.vendorAuthKey = value
        }

    override var vendorId: Int
        get() = repository.vendorId
        set(value) {
            repository.vendorId = value
        }

    override var viewCartClickTimestamp: Long
        get() = repository.viewCartClickTimestamp
        set(value) {
            repository.viewCartClickTimestamp = value
        }

    override val zomatoCreditDataProvider: CartZomatoCreditProvider get() {
        return repository.zomatoCreditDataProvider
    }

    override val selectedFilters: List<String> get() {
        return repository.selectedFilters
    }

    override fun isFilterApplied(): Boolean {
        return repository.isFilterApplied()
    }

    override val isFlowSingleServe: Boolean get() {
        return repository.isFlowSingleServe
    }

    override val isGoldMembershipAdded: Boolean get() {
        return repository.isGoldMembershipAdded
    }

    override fun isInvalidCartQuantity(): Boolean {
        return repository.isInvalidCartQuantity()
    }

    /**
     * addItemToCart reads the same flag through repository directly when it reports a selection to
     * trackingInterface.
     */
    override val isPickupFlow: Boolean get() {
        return repository.isPickupFlow
    }

    override var isPinRequired: Boolean
        get() = repository.isPinRequired
        set(value) {
            repository.isPinRequired = value
        }

    override val isPorItemsAdded: Boolean get() {
        return repository.isPorItemsAdded
    }

    override var isPreAddress: Boolean
        get() = repository.isPreAddress
        set(value) {
            repository.isPreAddress = value
        }

    override var isProMember: Boolean
        get() = repository.isProMember
        set(value) {
            repository.isProMember = value
        }

    override val isProMembershipAdded: Boolean get() {
        return repository.isProMembershipAdded
    }

    override val isRestaurantDelivering: Boolean get() {
        return repository.isRestaurantDelivering
    }

    override val isSaltDiscountHigherThanGold: Boolean get() {
        return repository.isSaltDiscountHigherThanGold
    }

    override val isTreatsSubscriptionAddedToCart: Boolean get() {
        return repository.isTreatsSubscriptionAddedToCart
    }

    /**
     * Forwarded. Reducing or removing an item in the wrapped cart does not clear or change any
     * entry in itemSlots.
     */
    override fun modifyMenuItemInCart(
        itemToRemove: ZMenuItem,
        itemIndexToRemove: Int,
        quantityToRemove: Int,
        reason: String?,
        subReason: String?
    ) {
        repository.modifyMenuItemInCart(
            itemToRemove,
            itemIndexToRemove,
            quantityToRemove,
            reason,
            subReason
        )
    }

    override fun onOfferUnlockPopupShown(alertData: CustomAlertPopupData) {
        repository.onOfferUnlockPopupShown(alertData)
    }

    override fun refreshCart() {
        repository.refreshCart()
    }

    /**
     * flowType is a Boolean here and is passed through as it is, together with the caller's map
     * and index.
     */
    override fun removeItemInCart(
        orderItemToRemove: OrderItem,
        itemIndexToRemove: Int,
        customSelectedItems: HashMap<String, ArrayList<OrderItem>>,
        flowType: Boolean,
        reason: String?
    ) {
        repository.removeItemInCart(
            orderItemToRemove,
            itemIndexToRemove,
            customSelectedItems,
            flowType,
            reason
        )
    }

    override fun removeOfferDiscount(offerCode: String?) {
        repository.removeOfferDiscount(offerCode)
    }

    override fun removeOrderItemByID(id: String) {
        repository.removeOrderItemByID(id)
    }

    override fun removeProItemFromCart(menuItem: ZMenuItem) {
        repository.removeProItemFromCart(menuItem)
    }

    override fun resetFreebieAddCount() {
        repository.resetFreebieAddCount()
    }

    override fun resetItemStatusChangeAlertLDOnConsumed() {
        repository.resetItemStatusChangeAlertLDOnConsumed()
    }

    /**
     * Delegates persistence to the wrapped repository, and no slot data is passed along with the
     * call.
     */
    override fun saveCart() {
        repository.saveCart()
    }

    override fun shouldFilterCustomisationItem(): Boolean {
        return repository.shouldFilterCustomisationItem()
    }

    override fun shouldShowDescriptionInCustomizationHeader(): Boolean {
        return repository.shouldShowDescriptionInCustomizationHeader()
    }

    override fun showFreebieFreeItemChangeIfAny(
        orderItemToAdd: OrderItem?,
        quantity: Int,
        reason: String?,
        subReason: String?
    ) {
        repository.showFreebieFreeItemChangeIfAny(orderItemToAdd, quantity, reason, subReason)
    }

    override fun toggleItemFavoriteState(
        clickState: ToggleState,
        menuItemId: String,
        trigger: Boolean?
    ) {
        repository.toggleItemFavoriteState(clickState, menuItemId, trigger)
    }

    override fun updateAvailableQuantityAndAction(menuInventory: InventoryItemDTO) {
        repository.updateAvailableQuantityAndAction(menuInventory)
    }

    override fun updateGoldPlan(result: GoldPlanResult?) {
        repository.updateGoldPlan(result)
    }

    /**
     * Two updateGoldState overloads exist, one taking a level and an amount and the other taking a
     * GoldState. Both forward, so the choice between them is made by argument types at the call
     * site.
     */
    override fun updateGoldState(level: Int, amount: Int) {
        repository.updateGoldState(level, amount)
    }

    override fun updateGoldState(state: GoldState?) {
        repository.updateGoldState(state)
    }

    override fun updateItemInstructions(
        instructions: List<InstructionData>?,
        itemId: String?
    ) {
        repository.updateItemInstructions(instructions, itemId)
    }

    /**
     * Returns the wrapped repository's Boolean unchanged, and also affects selectedLocation only
     * through that repository.
     */
    override fun updateLocation(
        resultModel: AddressResultModel,
        fromPickup: Boolean
    ): Boolean {
        return repository.updateLocation(resultModel, fromPickup)
    }

    override fun updateMenuInventoryForList(menuInventoryItemList: List<InventoryItemDTO>) {
        repository.updateMenuInventoryForList(menuInventoryItemList)
    }

    override fun updatePersonalDetails() {
        repository.updatePersonalDetails()
    }

    /**
     * The last forwarded call: the pair reaches the wrapped repository as passed, and any result
     * would surface through updateSnackBarLD above.
     */
    override fun updateSnackbarData(stateData: Pair<String, String>) {
        repository.updateSnackbarData(stateData)
    }
}
