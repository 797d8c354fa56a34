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

class MenuCartSharedModelImpl(val initModel: MenuCartInitModel) : MenuCartRepo {
    var calculateCartExtras: List<CalculateCartExtra>? = null
    override var cartCacheConfig: CartCacheConfig? = null
    override var viewCartClickTimestamp: Long = 0
    override var pickupAddress: PickupAddress? = null
    override var filterResId: String? = null
    override var pinRequired: Boolean = false
    override var shouldShowSavedCart: Boolean = false
    var ivrVerificationFlag: Boolean = false
    override var isConfirmLocationVisited: Boolean = false
    override var goldPlanResult: GoldPlanResult? = null
    var isNonPeakTimeV2Available: Boolean? = null
    override var deliveryInstructionData: String? = null
    override var deliveryInstructionV2Data: String? = null
    override var orderFailSubReason: String? = null
    override var maxFreebieThatCanBeClaimed: Int = 0
    override var limitItems: List<LimitItemData>? = null
    override var shouldAddFreebieItem: ZMenuItem? = null
    override var foodTags: List<FoodTag>? = null
    override var otOfCacheData: OtOfCacheModel? = null
    override var freebieOfferDataFromSavedCart: FreebieOffer? = null
    override var lastAddedOrRemovedItem: OrderItem? = null
    override var headerOtOfCacheData: OtOfCacheModel? = null
    override var freebieItemIdFromSavedCart: String? = null
    override var orderItems: List<OrderItem>? = null
    override var priorityDeliveryCacheData: PriorityDeliveryCacheModel? = null
    override var freebieOfferIdFromSavedCart: String? = null
    override var user: User? = null
    override var recommendedData: CartRecommendationsResponse? = null
    override var phoneNumber: String? = null
    override var cartAddStarted: Boolean = false
    override var vendorId: Int = 0
    override var proOfferData: BaseOfferData? = null
    override var preAddress: Boolean = false
    override var subscriptionOfferData: BaseOfferData? = null
    override var offers: List<Offer>? = null
    var shouldAlwaysApplyTip: Boolean? = null
    var runnrTipAmount: Double? = null
    override var tipsPromoAmount: Double? = null
    override var goldMinOrderValue: Double = 0.0
    override var minDiscountOrder: Double = 0.0
    var nonPeakCost: Double = 0.0
    override var proMember: Boolean = false
    override var minimumOrderValue: MinimumOrderValue? = null
    override var additionalOffers: List<Offer>? = null
    override var unavailableItemsData: UnavailableItemsBottomSheetData? = null
    override var minOrderValue = 0.0
    override var porItemsAdded: Boolean = false
    override var restaurant: Restaurant? = null
    override var chooseSidesBottomSheetShown: Boolean = false
    override var isLoggedIn: Boolean = false
    override var hasItemLevelErrorCodes: Boolean = false
    override var mode: Int = 0
    override var savedCartIdentifier: SavedCartIdentifier? = null
    override var menuColorConfig: MenuColorConfig? = null
    var menuConfig: MenuConfig? = null
    override var menuFilter: MenuFilter? = null
    override var skipCartItemsFromRecommendation: Boolean = false
    override var menuInfo: ZMenuInfo? = null
    override var savedCartConfig: SavedCartConfig? = null

    override var currency: String = CommonExtensions.orEmpty(initModel.currency)
    /**
     * Defaults to 0 when the init model has no country, so it starts non-null.
     */
    override var countryId: Int? = initModel.countryId ?: 0
    override var currencyCode: String? = initModel.currencyCode
    override var currencySuffix: Boolean = initModel.currencySuffix
    override var resId: Int = initModel.resId
    override val menuItemsById: HashMap<String, ZMenuItem> = HashMap()
    /**
     * Linked, so iteration follows the order in which item ids were first added.
     */
    override val selectedItems = LinkedHashMap<String, ArrayList<OrderItem>>()
    override val updateItemEvent: MutableLiveData<UpdateItemEventModel> = MutableLiveData()
    override val stepperLiveData: MutableLiveData<StepperPayload> = MutableLiveData()
    override val inventoryLiveData: MutableLiveData<List<InventoryItemDTO>> = MutableLiveData()
    override val cartVisibilityLiveData: MutableLiveData<Boolean> = MutableLiveData()
    override val cartUpdateLiveData: MutableLiveData<CartUpdateItemData> = MutableLiveData()
    override val cartChangeEvent = SingleEventLiveData<Void>()
    override val calculateCartData = SingleEventLiveData<Void>()
    override val cartAddEvent = SingleEventLiveData<Void>()
    override val actionItemLiveData = MutableLiveData<ActionItemData>()
    override val menuItemPayloadLiveData = MutableLiveData<MenuItemPayload>()
    override val cartItemsLiveData = MutableLiveData<ArrayList<OrderItem>>()
    override val errorMessageEvent = SingleEventLiveData<String>()
    override var addressResult: AddressResultModel = AddressResultModel(
        currentLocation = LocationController.getLocation())
    override var specialInstruction: String = ""
    override var cartPostBackParams: String = ""
    override var restoredAppCachedData = ""
    override var appCacheData: String = ""
    override var menuPostBackParams: String = ""
    override var serviceType: String = "DELIVERY"
    override var extras: SparseBooleanArray = SparseBooleanArray()
    override val goldStateLiveData = MutableLiveData<Pair<GoldState, Int>>()

    override val goldToggleLiveData = MutableLiveData<Event<Boolean>>()

    override var subResHashMap: HashMap<String, SubRestaurantInfoData> = hashMapOf()
    override var cookInfoHashMap: HashMap<String, CookInfoData> = hashMapOf()

    override val discountProvider = CartPaymentDataProvider()
    override val addonProvider = PromoVoucherDataProvider()
    override val taxProvider = CartZomatoCreditProvider()
    override val deliveryProvider = GoldDataProviderImpl()

    override var proMenuCartModel: ProMenuCartModel = ProMenuCartModel()

    override var freebieItems: ArrayList<ZMenuItem> = ArrayList()

    /**
     * Starts true, so the first auto-added freebie can show its popup.
     */
    override var autoAddFreebiePopupFlag: Boolean? = true
    override var autoAddOpenOfferSheetCompleted: Boolean? = false
    override var offerSnackBarData: ArrayList<SnackbarStates> = ArrayList()
    override val menuCartViewModel = OfferUnlockPopupHelper()

    override val snackbarLiveData = MutableLiveData<Pair<String, String>>()

    override val cartProvider = InteractiveSnippetsDataProviderImpl()

    override var confirmShare = true

    override var showLikeTutorial = true

    override val linkedDishSelections: HashMap<String, Pair<String, LinkedHashSet<String>>> = hashMapOf()

    override val menuCategoryToTabsIdMap: HashMap<String, LinkedHashSet<String>> = hashMapOf()

    override val customizationSelections: HashMap<String, LinkedHashSet<String>> = hashMapOf()

    override val bookmarkLiveData = MutableLiveData<MenuItemFavPayload>()

    override val favCategoryLiveData: MutableLiveData<Pair<String, Boolean>> = MutableLiveData()

    override val noInternetEvent = SingleEventLiveData<String>()

    override val interstitialManager = MenuInterstitialFlowHelper()

    /**
     * This receives the model while it is still being constructed. Properties declared below this
     * line are not yet initialised when the constructor runs.
     */
    override val linkedDishHelper: LinkedDishRecommender = LinkedDishRecommender(this)

    /**
     * Same as above: properties declared after this one are still unset when this is constructed.
     */
    override val menuCartEventHandler: FreebieQuickNavBuilder = FreebieQuickNavBuilder(this)

    /**
     * One id per model instance, taken from the creation time in milliseconds.
     */
    override var menuTrackingSessionId: String = System.currentTimeMillis().toString()

    override var socialButtonMap = HashMap<String, SocialButtonData>()

    override var quickNavStripTracked: Boolean? = false

    /**
     * Keys and values are untyped, so callers must cast what they read.
     */
    override val cartUnavailableItemsMap = HashMap<Any, Any>()

    init {
        // The helper holds this model only weakly, so its back-reference does not keep the model
        // alive.
        menuCartViewModel.sharedModelRef = WeakReference(this)
    }

    companion object {

        @JvmStatic
        fun getSubtotal(
            sharedModel: MenuCartSharedModelImpl,
            cart: HashMap<String, ArrayList<OrderItem>>,
            goldPlanResult: GoldPlanResult?
        ): Double {
            // Whether gold is applied is read from the shared model, not from the plan result
            // passed in.
            return MenuCartSubtotalHelper.getCartTotal(cart, goldPlanResult, sharedModel.isGoldApplied(), true)
        }

        @JvmStatic
        fun resetAbsoluteDiscount(list: ArrayList<OrderItem>) {
            for (item in list) {
                // Only absolute offers are zeroed. Items with other offer types or no offer are
                // left as they are.
                val offer = item.offerData as? AbsoluteOffer ?: continue
                offer.discountApplied = 0.0
            }
        }

        @JvmStatic
        fun resetFlatRateDiscount(list: ArrayList<OrderItem>) {
            for (item in list) {
                // Only flat-rate offers have their discounted quantity cleared. Other offer types
                // are left as they are.
                val offer = item.offerData as? FlatRateOffer
                if (offer != null) {
                    offer.discountQuantity = 0
                }
            }
        }

        @JvmStatic
        fun resetPercentageDiscount(list: ArrayList<OrderItem>) {
            for (item in list) {
                // Only percentage offers are zeroed. Other offer types are left as they are.
                val offer = item.offerData as? PercentageOffer ?: continue
                offer.discountApplied = 0.0
            }
        }

        // Spreads each group's free dish quantity over its items in sorted order.
        @JvmStatic
        fun applyFreeDishQuantities(map: HashMap<String, ArrayList<OrderItem>>) {
            for (list in MenuCartHelper.getFreeDishItemLists(map)) {
                val orderItems = list as ArrayList<OrderItem>
                // The sort happens before the budget is read from list[0], so the sort order
                // decides which items absorb the free units first.
                MenuCartHelper.sortOrderItems(orderItems)
                var freedishQuantity = list[0].freedishQuantity
                for (item in orderItems) {
                    // Each item gets as many free units as remain in the budget, capped at its own
                    // quantity and never negative. Example: budget 3, sorted quantities 2 and 2
                    // give 2 free then 1 free, and costAfterFree for the second item is one
                    // unit_cost.
                    item.quantityCalculatedFree = Math.max(Math.min(item.quantity, freedishQuantity), 0)
                    item.costAfterFree = item.unit_cost * (item.quantity - item.quantityCalculatedFree)
                    freedishQuantity -= item.quantityCalculatedFree
                }
            }
        }

        // Returns the error message of the first weight or volume limit the items exceed.
        @JvmStatic
        fun getLimitErrorMessage(data: GlobalLimitData, list: ArrayList<OrderItem>): String? {
            // Weight is checked before volume, so when both are exceeded only the weight message
            // is returned.
            val weight = data.weight?.takeIf { it.value != null }
            if (weight != null) {
                var totalWeight = 0.0
                for (item in list) {
                    // Items without a weight add nothing. Each item contributes its value times
                    // its quantity.
                    totalWeight += item.weight?.value?.let { it * item.quantity } ?: 0.0
                }
                // The check is strictly greater, so a total equal to the limit passes. Example:
                // limit 5.0 with 2 x 1.5 and 1 x 2.0 totals 5.0 and gives no error.
                if (totalWeight > weight.value!!) {
                    return weight.errorMessage
                }
            }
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

        @JvmStatic
        fun findOrderItem(orderItemToFind: OrderItem, cart: HashMap<String, ArrayList<OrderItem>>): OrderItem? {
            val list = cart[orderItemToFind.item_id] ?: return null
            val hasCustomisedItem = list.firstOrNull { MenuCartHelper.isCustomisedItem(it) } != null
            // When neither the searched item nor any cart entry is customised, the first entry for
            // that id stands in for it.
            if (!MenuCartHelper.isCustomisedItem(orderItemToFind) && !hasCustomisedItem) {
                return list[0]
            }
            for (item in list) {
                // A customised item matches on equality or on helper equivalence. If nothing
                // matches, the result is null even though the id is present.
                if (item == orderItemToFind || MenuCartHelper.areEquivalentItems(item, orderItemToFind)) {
                    return item
                }
            }
            return null
        }

        // Number of units of the item that can be free for this freebie step.
        @JvmStatic
        fun getFreebieQuantity(ignoreMinOrder: Boolean?, subtotal: Double, step: FreebieOfferStep, item: OrderItem): Int {
            var freeQuantity = 0
            if (ignoreMinOrder == true) {
                // A missing quantityLimit counts as 0 in this comparison.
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
            // Without both a quantity limit and a minimum order this path gives 0. A limit below 1
            // makes the range empty, which also gives 0.
            if (step.quantityLimit != null && step.minOrder != null) {
                val quantityLimit: Int = step.quantityLimit!!
                // Tries every count from 1 up to quantityLimit and keeps the last one that fits.
                // Remaining falls as count grows, so this is the largest count that still leaves
                // the subtotal at or above minOrder. Example: subtotal 500, unit_cost 100,
                // minOrder 250, limit 3, quantity 2 gives 2.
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

    override fun getTrackingQuery(): String {
        // Null header params serialize as an empty map.
        val params = initModel.headerParams ?: HashMap()
        val filteredMap = HashMap<String, String>()

        // With no saved query params, only location_context_checkpoint and source are forwarded.
        // Otherwise only the listed keys are forwarded. Keys absent from the header params are
        // skipped.
        if (menuInfo?.savedQueryParams.isNullOrEmpty()) {
            for ((key, value) in params) {
                if (key == "location_context_checkpoint" || key == "source") {
                    filteredMap[key] = value
                }
            }
        } else {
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

    fun resetBxgyDiscount(map: HashMap<String, ArrayList<OrderItem>>) {
        // Only items that the helper groups under the current offers are reset. Each one goes back
        // to full price, with every unit paid and none free.
        for (entry in MenuCartHelper.getOfferItemsMap(map, offers).entries) {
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

    fun isType1Customisation(): Boolean {
        val type: String? = getCuratorModel()?.menuInfo?.customisationConfig?.menuItemAddNewConfigData?.type
        // The match ignores case. A null type gives false.
        return type.equals("TYPE_1", true)
    }
}
