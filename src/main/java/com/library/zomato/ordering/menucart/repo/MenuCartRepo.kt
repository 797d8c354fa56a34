/*
 * Declares the contract for the menu-and-cart repository. Cart contents are maps from string keys
 * to lists of OrderItem, and subtotal, count and savings calculations run over such maps. It also
 * covers offer, freebie, gold and inventory operations, plus many mutable configuration fields and
 * LiveData streams that observers read. Many calculation methods take the item map as a parameter,
 * so the same logic can run on selectedItems or on any other map of that shape. The nested
 * MenuCartDefaults object holds static forwarders that take the repository explicitly and call the
 * matching interface methods with fixed or default arguments.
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
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.FreebieQuickNavBuilder
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.ProMenuCartModel
import com.library.zomato.ordering.menucart.interstitial.MenuInterstitialFlowHelper
import com.library.zomato.ordering.menucart.linkeddish.LinkedDishRecommender
import com.library.zomato.ordering.menucart.models.LimitItemData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.OrderDetails2
import com.library.zomato.ordering.menucart.models.MenuCartState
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
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet

/**
 * Default argument values declared in this interface are the only ones callers get, because Kotlin
 * forbids overriding implementations from redeclaring defaults.
 */
interface MenuCartRepo {
    object MenuCartDefaults {
        @JvmStatic
        fun addMenuItemInCart2(
            repo: MenuCartRepo,
            item: ZMenuItem,
            quantity: Int = 1,
            customisation: String? = null,
            source: String = "menu",
            subSource: String? = null
        ) {
            // The items argument is always forwarded as null, so no map can be supplied through
            // this helper; source must also be non-null here, although the interface accepts null.
            repo.addMenuItemInCart(item, quantity, customisation, null, source, subSource)
        }

        @JvmStatic
        fun addOrderItemInCart2(
            repo: MenuCartRepo,
            item: OrderItem,
            quantity: Int = 1,
            customisation: String? = null,
            items: HashMap<String, ArrayList<OrderItem>> = repo.selectedItems,
            extra: Any? = null,
            source: String = "menu"
        ) {
            // subSource is always forwarded as null, and the items default reads
            // repo.selectedItems at call time, which Kotlin allows because repo is an earlier
            // parameter.
            repo.addOrderItemInCart(
                item,
                quantity,
                customisation,
                items,
                extra,
                source,
                null
            )
        }

        @JvmStatic
        fun getSelectedCartItemCount(repo: MenuCartRepo): Int {
            // Only binds selectedItems as the map; the counting itself belongs to
            // getCartItemCount, which accepts any map of the same shape.
            return repo.getCartItemCount(repo.selectedItems)
        }

        /**
         * Like the other selected-cart helpers, this one only supplies selectedItems, and the
         * subtotal arithmetic lives in the implementation.
         */
        @JvmStatic
        fun getSelectedDiscountedSubtotal(repo: MenuCartRepo): Double {
            return repo.getDiscountedSubtotal(repo.selectedItems)
        }

        @JvmStatic
        fun getLastUsedCustomisationInSelectedCart(
            repo: MenuCartRepo,
            customisation: String
        ): OrderItem? {
            return repo.getLastUsedCustomisationInCart(customisation, repo.selectedItems)
        }

        @JvmStatic
        fun getSelectedLocalSubtotal(repo: MenuCartRepo): Double {
            return repo.getLocalSubtotal(repo.selectedItems)
        }

        @JvmStatic
        fun getMenuItemWithDefaults(
            repo: MenuCartRepo,
            id: String
        ): ZMenuItem? {
            // Passes false, false and 0, the same values the interface declares as defaults for
            // isOos, isSlotVariant and vendorId.
            return repo.getMenuItem(id, false, false, 0)
        }

        @JvmStatic
        fun removeItemInCart2(
            repo: MenuCartRepo,
            item: OrderItem,
            quantity: Int = 1,
            items: HashMap<String, ArrayList<OrderItem>> = repo.selectedItems,
            forceRemove: Boolean = true,
            source: String = "menu"
        ) {
            // forceRemove defaults to true here as it does in the interface, so callers that omit
            // it still get forced removal.
            repo.removeItemInCart(item, quantity, items, forceRemove, source)
        }
    }

    fun refreshCart()

    /**
     * This function is separate from the goldPlanResult property declared near the end. On the JVM
     * that property compiles to getGoldPlanResult and setGoldPlanResult, so the two names do not
     * clash.
     */
    fun goldPlanResult(): GoldPlanResult?

    fun getDiscountedSubtotal(items: HashMap<String, ArrayList<OrderItem>>): Double
    /**
     * Takes the map explicitly, like the other subtotal and count methods, so implementations can
     * compute over a map other than selectedItems.
     */
    fun getLocalSubtotal(items: HashMap<String, ArrayList<OrderItem>>): Double
    fun getCartItemCount(items: HashMap<String, ArrayList<OrderItem>>): Int
    fun getTotalItemCountInCart(id: String, items: HashMap<String, ArrayList<OrderItem>>): Int
    /**
     * ids is nullable here but non-null in getSubtotalAfterMovInclusions, so implementations of
     * this method must handle a null list.
     */
    fun getSubtotalForPromo(ids: List<String>?): Double
    fun getSubtotalAfterMovInclusions(ids: List<String>): Double
    fun getSameOrderItemCustomisationInCart(
        id: String?,
        customisation: String,
        items: HashMap<String, ArrayList<OrderItem>>
    ): OrderItem?

    fun getLastUsedCustomisationInCart(
        customisation: String,
        items: HashMap<String, ArrayList<OrderItem>>
    ): OrderItem?

    fun containsFavDish(items: HashMap<String, ArrayList<OrderItem>>): String
    fun updatePersonalDetails()
    fun updateLocation(location: AddressResultModel, isLocationServiceRquired: Boolean): Boolean
    /**
     * All three optional parameters are nullable and have non-null defaults, so an explicit null
     * is a separate input that the implementation must handle.
     */
    fun getMenuItem(
        id: String,
        isOos: Boolean? = false,
        isSlotVariant: Boolean? = false,
        vendorId: Int? = 0
    ): ZMenuItem?

    fun addMenuItemInCart(
        item: ZMenuItem,
        quantity: Int = 1,
        customisation: String? = null,
        items: Any? = null,
        source: String? = "menu",
        subSource: String? = null
    )

    /**
     * Takes a ZMenuItem, as addMenuItemInCart does, while removeItemInCart and addOrderItemInCart
     * work on OrderItem entries.
     */
    fun addProItemInCart(item: ZMenuItem)
    fun autoAddFreebie()
    fun showFreebieFreeItemChangeIfAny(
        item: OrderItem?,
        quantity: Int,
        source: String?,
        subSource: String?
    )

    fun modifyMenuItemInCart(
        item: ZMenuItem,
        existing: Int,
        quantity: Int,
        customisation: String?,
        source: String?
    )

    /**
     * The default map is the implementing instance's selectedItems, read on each call. Passing
     * another map runs the same removal logic against that map instead.
     */
    fun removeItemInCart(
        item: OrderItem,
        quantity: Int = 1,
        items: HashMap<String, ArrayList<OrderItem>> = selectedItems,
        forceRemove: Boolean = true,
        source: String? = "menu"
    )

    /**
     * Unlike addMenuItemInCart, which takes items as Any?, this method requires the typed map and
     * defaults it to selectedItems.
     */
    fun addOrderItemInCart(
        item: OrderItem,
        quantity: Int = 1,
        customisation: String? = null,
        items: HashMap<String, ArrayList<OrderItem>> = selectedItems,
        extra: Any? = null,
        source: String? = "menu",
        subSource: String? = null
    )

    /**
     * Both savings calculations take the map explicitly, so they can be run on any map of the
     * cart's shape rather than only on selectedItems.
     */
    fun calculateExpectingSavingsPercentage(
        items: HashMap<String, ArrayList<OrderItem>>
    ): Double

    fun calculateExpectingSavingsFlatRate(
        items: HashMap<String, ArrayList<OrderItem>>
    ): Double

    fun removeOrderItemByID(id: String)
    fun removeProItemFromCart(item: ZMenuItem)
    fun toggleItemFavoriteState(state: ToggleState, id: String, removeFromTab: Boolean?)
    /**
     * This overloads updateGoldState(state, nudgeCount) declared at the end of the interface. One
     * form takes a nullable GoldState and the other takes two Ints, so Kotlin picks the overload
     * by argument types.
     */
    fun updateGoldState(membershipState: GoldState?)
    fun updateGoldPlan(plan: GoldPlanResult?)
    fun resetItemStatusChangeAlertLDOnConsumed()
    val noOfDistinctCartItemWithoutNonPromoTag: Int
    fun resetFreebieAddCount()
    fun applyOfferDiscount(offerId: String?)
    fun removeOfferDiscount(offerId: String?)
    /**
     * The result is nullable, so callers must handle null as well as true and false.
     */
    fun checkHasMovReachedFreebie(): Boolean?
    fun calculateFreebieItemsAvailability(
        items: HashMap<String, ArrayList<OrderItem>>,
        triggeredBy: String?
    )

    fun checkLimitsAndGetErrorMessage(): String?
    fun getModifierItemConfigData(
        item: ZMenuItem, modifierData: MenuItemModifiers?
    ): ModifierItemConfigData?

    fun updateAvailableQuantityAndAction(inventoryItemDTO: InventoryItemDTO)
    fun getMaxQuantityReachedAction(id: String, source: String?): ActionItemData?
    fun canOfferApplyWithPromoCode(promoCode: String?): Boolean
    /**
     * Takes a list of the same InventoryItemDTO type that updateAvailableQuantityAndAction takes
     * one at a time; menuCartInventoryChangedLiveData carries the same list type.
     */
    fun updateMenuInventoryForList(inventoryItems: List<InventoryItemDTO>)
    fun disableMenuItem(id: String)
    fun updateItemInstructions(instructions: List<InstructionData>?, item_id: String?)
    fun updateSnackbarData(snackBarData: Pair<String, String>)
    fun saveCart()
    /**
     * The identifier and the result are both nullable, so callers must be ready for a null
     * OrderDetails2.
     */
    fun fetchSavedCart(identifier: SavedCartIdentifier?): OrderDetails2?
    fun shouldFilterCustomisationItem(): Boolean
    fun shouldShowDescriptionInCustomizationHeader(): Boolean
    fun getAvailedBxGyFreeItemName(items: ArrayList<OrderItem>?): String?
    fun onOfferUnlockPopupShown(popup: CustomAlertPopupData)
    /**
     * Returns Any?, so callers cast the value to whatever type they expect for the given key.
     */
    fun getLimitConfigData(key: String): Any?

    /**
     * MAIN POJOS
     */
    var menuInfo: ZMenuInfo?
    var resId: Int
    var mode: Int
    var restaurant: Restaurant?
    var userName: String
    var user: User?
    var orderId: String?

    val initModel: MenuCartInitModel
    val curatorModel: MenuCartState?
    var menuConfig: MenuConfig?
    var menuColorConfig: MenuColorConfig?
    val calculateCartLD: LiveData<Void>
    val loadCachedCart: LiveData<Void>
    val updateCartItemLD: LiveData<CartUpdateItemData>
    val updateItemLD: LiveData<UpdateItemEventModel>
    val updateMenuCheckoutLD: LiveData<Boolean>
    val actionItemDataLD: LiveData<ActionItemData>
    val updateSnackBarLD: LiveData<Pair<String, String>>
    val toastEvent: LiveData<String>
    val updateProMenuItemLD: LiveData<MenuItemPayload>
    val itemStatusChangeAlertLD: LiveData<String>
    val addOrRemoveItemFromFavCategory: LiveData<Pair<String, Boolean>>
    val menuCartInventoryChangedLiveData: LiveData<List<InventoryItemDTO>>
    val disableMenuItemLD: LiveData<StepperPayload>
    val goldState: LiveData<Pair<GoldState, Int>>
    val intermediateItemUpdateLD: LiveData<ArrayList<OrderItem>>
    val bookmarkItemLD: LiveData<MenuItemFavPayload>
    val updateFreebieItem: SingleEventLiveData<Void>
    val goldUnlockStatusChangeEvent: LiveData<Event<Boolean>>

    var socialButtonMap: HashMap<String, SocialButtonData>
    var headerOtOfCacheData: OtOfCacheModel?
    var otOfCacheData: OtOfCacheModel?
    var confirmShare: Boolean
    var priorityDeliveryCacheData: PriorityDeliveryCacheModel?
    /**
     * OTHER POJOS
     */
    var goldMinOrderValue: Double
    /**
     * Primary cart contents. The MenuCartDefaults helpers and the default arguments of
     * removeItemInCart and addOrderItemInCart all fall back to this map.
     */
    val selectedItems: HashMap<String, ArrayList<OrderItem>>
    val menuMap: HashMap<String, ZMenuItem>
    val isGoldApplied: Boolean
    /**
     * LinkedHashSet values keep ids in insertion order and drop duplicates, and the same holds for
     * the category map below and the sets inside menuTabItemMap.
     */
    val menuToTabsIdMap: HashMap<String, LinkedHashSet<String>>
    val menuCategoryToTabsIdMap: HashMap<String, LinkedHashSet<String>>
    val menuTabItemMap: HashMap<String, Pair<String, LinkedHashSet<String>>>
    /**
     * Nullable pair of an offer and a list of order items; callers must null-check before
     * destructuring, and the same applies to bxGyItems.
     */
    val discountItems: Pair<BaseOfferData, ArrayList<OrderItem>>?
    val bxGyItems: Pair<BxgyOffer, ArrayList<OrderItem>>?
    var offerSnackBarData: ArrayList<SnackbarStates>
    var recommendedData: CartRecommendationsResponse?
    var menuFilter: MenuFilter?
    val selectedFilters: List<String>
    var proMenuCartModel: ProMenuCartModel
    var filterResId: String?
    var currency: String
    var cartCacheConfig: CartCacheConfig?
    var currencySuffix: Boolean
    var hasAnyItemHasImage: Boolean?
    var currencyCode: String?
    var serviceType: String
    var freebieItems: ArrayList<ZMenuItem>
    var deliveryInstructionData: String?
    var deliveryInstructionV2Data: String?
    var isPinRequired: Boolean
    var runnrTipAmount: Double?
    var shouldAlwaysApplyTip: Boolean?
    var maxFreebieThatCanBeClaimed: Int
    var minOrderValue: Double
    var minDiscountOrder: Double
    var dynamicMinimumOrderValue: MinimumOrderValue?
    val saltDiscount: Double
    val subTotalForFreebieOffer: Double
    val subTotalExcludingFreebieFreeItems: Double
    val goldDiscount: Double
    val goldItemInCartCount: Int
    fun getTags(ids: List<String>?): List<FoodTag>
    var tags: List<FoodTag>?

    var freebieItemIdFromSavedCart: String?
    var freebieOfferIdFromSavedCart: String?
    var freebieOfferDataFromSavedCart: FreebieOffer?
    val freebieItemsPostFilters: ArrayList<ZMenuItem>
    val freebieOfferVersion: String?
    val freeFreebieOfferItemCount: Int
    fun isInvalidCartQuantity(): Boolean
    val freebieAvailedByUser: ZMenuItem?
    var calculateCartExtras: List<CalculateCartExtra>?
    var pickupAddress: PickupAddress?
    var porItemsAdded: Boolean
    var porOrderList: List<OrderItem>?
    var restoredAppCachedData: String
    var proOfferData: BaseOfferData?
    var subscriptionOfferData: BaseOfferData?
    var menuPostBackParams: String
    var specialInstruction: String?
    var extras: SparseBooleanArray
    var isAcceptBelowMinOrder: Boolean
    val isCartEmpty: Boolean
    val isCartInitiated: Boolean
    val proSaveAmount: Double
    var maxGoldDiscount: Double
    val cartWeight: Double
    val cartVolume: Double
    var cookInfoHashMap: HashMap<String, CookInfoData>
    var subResHashMap: HashMap<String, SubRestaurantInfoData>
    var showLikeTutorial: Boolean
    val isRestaurantDelivering: Boolean
    var shouldShowSavedCart: Boolean
    val isSaltDiscountHigherThanGold: Boolean
    var appCacheData: String
    var countryId: Int?
    var savedCartConfig: SavedCartConfig?
    var skipCartItemsFromRecommendation: Boolean
    var vendorId: Int
    val cartVoucherDataProvider: PromoVoucherDataProvider?
    val goldCartDataProvider: GoldDataProviderImpl?
    val menuTrackingSessionId: String?
    val isGoldMembershipAdded: Boolean
    val isProMembershipAdded: Boolean
    var viewCartClickTimestamp: Long // timestamp of the last click on view cart button
    var cartPostBackParams: String?
    var menuItemCarouselEnabled: Boolean
    var menuItemCarouselAutoScrollEnabled: Boolean
    var limits: List<LimitItemData>?
    var isQuickNavStripTracked: Boolean?
    var isPreAddress: Boolean
    var chooseSidesBottomSheetShown: Boolean
    val isPorItemsAdded: Boolean
    var cartIdentifier: SavedCartIdentifier?
    var isProMember: Boolean
    var unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData?
    var ivrVerificationFlag: Boolean
    /**
     * Unlike cartVoucherDataProvider and goldCartDataProvider, this provider and the payment and
     * credit providers below are declared non-null, so callers use them without null checks.
     */
    val interactiveSnippetStateDataProvider: InteractiveSnippetsDataProviderImpl
    val paymentDataProvider: CartPaymentDataProvider
    val isTreatsSubscriptionAddedToCart: Boolean
    val zomatoCreditDataProvider: CartZomatoCreditProvider
    val isPickupFlow: Boolean
    val isFlowSingleServe: Boolean
    var autoAddFreebiePopupShown: Boolean?
    var autoAddOpenOfferSheetCompleted: Boolean?
    var selectedLocation: AddressResultModel
    var tipsPromoAmount: Double?
    val subtotalWithoutBxgyGoldAndFreeDishForSalt: Double
    var vendorAuthKey: String?
    var shouldAddFreebieItem: ZMenuItem?
    var lastAddedOrRemovedItem: OrderItem?
    val linkedDishHelper: LinkedDishRecommender
    val totalFreebieItemDiscount: Double
    val menuInterstitialFlowHelper: MenuInterstitialFlowHelper

    val menuOfferUnlockPopupHandler: OfferUnlockPopupHelper

    val offerItemSelectionHelper: FreebieQuickNavBuilder?

    val savingsHashMapForProTracking: HashMap<String, String?>

    val subtotalWithoutPlanItem: Double
    val subtotalWithoutGoldPlan: Double

    var additionalOffers: List<Offer>?
    var dishOffers: List<Offer>?
    val cartUnavailableItemsMap: Map<OutOfStockItemData.OosItem, ArrayList<OutOfStockItemData.OosItem>>
    val totalMrpPrice: Double?
    var goldPlanResult: GoldPlanResult?

    fun updateGoldState(state: Int, nudgeCount: Int)

}
