package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.z
import com.application.zomato.location.LocationHelpers
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuConfig
import com.library.zomato.ordering.data.MenuItemModifiers
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SavedCartConfig
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.GradientColorListTemplateData
import com.library.zomato.ordering.menucart.FreebieQuickNavBuilder
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.ProMenuCartModel
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartSubtotalHelper
import com.library.zomato.ordering.menucart.interstitial.MenuInterstitialFlowHelper
import com.library.zomato.ordering.menucart.linkeddish.LinkedDishRecommender
import com.library.zomato.ordering.menucart.models.LimitItemData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.providers.CartPaymentDataProvider
import com.library.zomato.ordering.menucart.providers.InteractiveSnippetsDataProviderImpl
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.OtOfCacheModel
import com.library.zomato.ordering.menucart.rv.data.PriorityDeliveryCacheModel
import com.library.zomato.ordering.menucart.viewmodels.OfferUnlockPopupHelper
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.BaseLimitConfigData
import com.zomato.zdatakit.restaurantModals.PickupAddress
import unnamed.ViewBuilderUtils

class MenuCartSharedModelImpl : MenuCartRepo {
    override var pickupAddress: PickupAddress? = null
    override var orderId: String? = null
    var goldPlanResult: GoldPlanResult? = null
    override var ivrVerificationFlag: Boolean = false
    override var maxFreebieThatCanBeClaimed: Int = 0
    override var savedCartConfig: SavedCartConfig? = null
    var limitItems: List<LimitItemData>? = null
    override var otOfCacheData: OtOfCacheModel? = null
        set(value) {
            field = value
        }
    override var lastAddedOrRemovedItem: OrderItem? = null
    override var headerOtOfCacheData: OtOfCacheModel? = null
    var orderItems: List<OrderItem>? = null
    override var mode: Int = 0
    override var priorityDeliveryCacheData: PriorityDeliveryCacheModel? = null
    override var recommendedData: CartRecommendationsResponse? = null
    override var proOfferData: BaseOfferData? = null
    override var runnrTipAmount: Double? = null
    var proMember: Boolean = false
    override var maxGoldDiscount: Double = 0.0
    override var minDiscountOrder: Double = 0.0
    var unavailableItemsData: UnavailableItemsBottomSheetData? = null
    override var minOrderValue: Double = 0.0
    override var menuItemCarouselEnabled: Boolean = false
    override var menuItemCarouselAutoScrollEnabled: Boolean = false
    override var porItemsAdded: Boolean = false
    var chooseSidesBottomSheetShown : Boolean = false
    override var menuColorConfig: MenuColorConfig? = null
    override var menuConfig: MenuConfig? = null
    override var menuFilter: MenuFilter? = null
    override var menuInfo: ZMenuInfo? = null
    /**
     * These lateinit fields must be assigned before any override getter that reads them is used.
     * Reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var menuItemsById: HashMap<String, ZMenuItem>
    lateinit var selectedItems: LinkedHashMap<String, ArrayList<OrderItem>>
    lateinit var inventoryLiveData: z<List<InventoryItemDTO>>
    lateinit var cartAddEvent: SingleEventLiveData<Void?>
    lateinit var menuItemPayloadLiveData: z<MenuItemPayload>
    lateinit var cartItemsLiveData: z<ArrayList<OrderItem>>
    lateinit var errorMessageEvent: SingleEventLiveData<String?>
    override var initModel: MenuCartInitModel? = null
    override var restaurant: Restaurant? = null
    var countryId: Int? = null
    override var resId: Int = 0
    override var menuPostBackParams: String? = null
    override var restoredAppCachedData: String? = null
    lateinit var discountProvider: CartPaymentDataProvider
    lateinit var menuCartViewModel: OfferUnlockPopupHelper
    lateinit var cartProvider: InteractiveSnippetsDataProviderImpl
    lateinit var linkedDishSelections: HashMap<String, Pair<String, LinkedHashSet<String>>>
    lateinit var customizationSelections: HashMap<String, LinkedHashSet<String>>
    lateinit var interstitialManager: MenuInterstitialFlowHelper
    lateinit var menuCartEventHandler: FreebieQuickNavBuilder
    override var menuTrackingSessionId: String? = null
    override lateinit var menuCategoryToTabsIdMap: HashMap<String, LinkedHashSet<String>>
    override lateinit var linkedDishHelper: LinkedDishRecommender
    override var proMenuCartModel : ProMenuCartModel? = null
    override var offerSnackBarData: ArrayList<SnackbarStates>? = null
    /**
     * limits is a read-only view of limitItems and is null until that is set.
     */
    override val limits: List<LimitItemData>?
        get() = limitItems

    /**
     * These getters hand out the held instances, so callers share state with this repo.
     */
    override val interactiveSnippetStateDataProvider: InteractiveSnippetsDataProviderImpl
        get() = cartProvider

    override val intermediateItemUpdateLD: LiveData<*>
        get() = cartItemsLiveData

    override val itemStatusChangeAlertLD: LiveData<*>
        get() = errorMessageEvent

    override val loadCachedCart: LiveData<*>
        get() = cartAddEvent

    override val menuCartInventoryChangedLiveData: LiveData<*>
        get() = inventoryLiveData

    override val menuInterstitialFlowHelper: MenuInterstitialFlowHelper
        get() = interstitialManager

    override val menuMap: HashMap<String, ZMenuItem>
        get() = menuItemsById

    override val menuOfferUnlockPopupHandler: OfferUnlockPopupHelper
        get() = menuCartViewModel

    /**
     * Interface names differ from the backing fields: menuTabItemMap reads linkedDishSelections
     * and menuToTabsIdMap reads customizationSelections.
     */
    override val menuTabItemMap: HashMap<String, Pair<String, LinkedHashSet<String>>>
        get() = linkedDishSelections

    override val menuToTabsIdMap: HashMap<String, LinkedHashSet<String>>
        get() = customizationSelections

    override val offerItemSelectionHelper: FreebieQuickNavBuilder
        get() = menuCartEventHandler

    override val paymentDataProvider: CartPaymentDataProvider
        get() = discountProvider

    override val porOrderList: List<OrderItem>?
        get() = orderItems

    // Counts cart entries whose first item is not tagged "non-promo"
    override val noOfDistinctCartItemWithoutNonPromoTag: Int
        get() = selectedItems?.filterValues { value ->
            CommonExtensions.getSafely(0, value)?.tagSlugs?.contains("non-promo") != true
        }?.size ?: 0

    override val proSaveAmount: Double
        get() {
            val proOfferModel = proOfferData
            // Without proOfferData no pro saving is computed and 0.0 is returned.
            return if (proOfferModel != null) {
                val subtotalWithoutGoldPlan = getSubtotalWithoutGoldPlan()
                MenuCartSubtotalHelper.calculateFlatRateCartDiscount(
                    selectedItems,
                    subtotalWithoutGoldPlan,
                    proOfferModel
                )
            } else 0.0
        }
    override val saltDiscount: Double
        get() {
            val cartItems = selectedItems
            var costWithoutDiscount = MenuCartHelper.flattenCart(cartItems).sumOf { it.total_cost }
            val costWithDiscount =
                MenuCartSubtotalHelper.getCartTotal(cartItems, null, false, true)
            val discount =
                MenuCartSubtotalHelper.calculateTotalDiscount(cartItems, costWithoutDiscount, null, null)
            // Items' raw total minus the discounted cart total net of the extra discount. For
            // example, raw 500, cart total 450 and discount 20 give 500 - (450 - 20) = 70.
            return costWithoutDiscount - (costWithDiscount - discount)
        }
    override val savingsHashMapForProTracking: HashMap<String, String>
        get() = try {
            val totalFlatOfferDiscount = MenuCartSubtotalHelper.calculateFlatRateCartDiscount(
                selectedItems,
                getSubtotalWithoutGoldPlan(),
                proOfferData
            )
            // Savings are reported as "amount" only when the flat discount reaches
            // thresholdSavings. With no offer or no threshold, the bound is Double.MAX_VALUE, so
            // the type stays "percentage".
            val savingsType = totalFlatOfferDiscount >= (proOfferData?.thresholdSavings
                ?: Double.MAX_VALUE)
            val savingsTypeString = if (savingsType) "amount" else "percentage"
            // In percentage mode, an offer that is not a PercentageOffer, or has no value, yields
            // an empty string.
            val savingsValue =
                if (savingsType) totalFlatOfferDiscount.toString() else (proOfferData as? PercentageOffer)?.value?.toString()
                    ?: ""
            val proTrackingMap = hashMapOf("savings_type" to savingsTypeString, "savings_value" to savingsValue)
            val proTrackingIngo =
                ZomatoNetworkHelper.getGson2().m(proTrackingMap).toString()
            // The serialized savings map is returned under the single key "var6".
            hashMapOf("var6" to proTrackingIngo)
        } catch (t: Exception) {
            // Any failure is logged and an empty map is returned, so tracking proceeds without
            // savings keys.
            CrashReporter.logException(t)
            hashMapOf()
        }

    override fun getLastUsedCustomisationInCart(
        itemId: String,
        customSelectedItems : HashMap<String, ArrayList<OrderItem>>
    ): OrderItem? {
        // Returns null when itemId has no entry in the given map.
        val list = customSelectedItems.get(itemId)
        return if (list != null) ViewBuilderUtils.getFromEnd(list, -1) else null
    }

    override fun getLimitConfigData(type: String): Any? {
        // Any type other than "global" looks up the "item" config. Only entries whose data is a
        // BaseLimitConfigData qualify, and the first match wins.
        return if (type == "global") {
            menuConfig?.limitConfigs?.find { it.type == type && it.data is BaseLimitConfigData }?.data
        } else {
            menuConfig?.limitConfigs?.find {it.type == "item" && it.data is BaseLimitConfigData }?.data
        }
    }

    /**
     * Uses the goldPlanResult held at call time, so the subtotal changes when it is replaced.
     */
    override fun getLocalSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double =
        getSubtotal(this, customSelectedItems, goldPlanResult)

    override fun getMaxQuantityReachedAction(type: String, itemId: String?): ActionItemData? {
        val menuItem = menuItemsById[itemId]
        // An item's own reached-limit action applies only for type "item" and a known item id.
        // Otherwise, or when that action is null, it falls back to the limit config's clickAction.
        val action = if (menuItem != null && type == "item") {
            menuItem.availableQuantityReachedAction
        } else null
        return action ?: (getLimitConfigData(type) as? BaseLimitConfigData)?.clickAction
    }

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
        // An unknown itemId throws NullPointerException here after logging. Callers must pass ids
        // present in menuItemsById.
        return menuItemVal!!
    }

    override fun getModifierItemConfigData(
        zMenuItem: ZMenuItem,
        modifiers: MenuItemModifiers?
    ): ModifierItemConfigData {
        // The first modifier-colour template is used, then the gradient whose id equals the
        // modifiers' templateGradientId. With null modifiers the compared id is null.
        val gradientColorData =
            (menuInfo?.templateConfig?.find { it?.groupTemplateType == "group_template_modifier_group_colors" }?.groupTemplateData as? GradientColorListTemplateData)
                ?.gradientColorList?.find {
                    it.id == modifiers?.templateGradientId
                }?.gradientColorData
        // Modifier-level values take precedence. The item's own visible tags and isDefault are
        // used only when the modifier value is null.
        val visibleTags = modifiers?.visibleTags ?: zMenuItem.getCustomizationVisibleTags()
        val foodTagsData = getCuratorModel()?.let {
            // Tags without tagData are dropped, so the list may be shorter than visibleTags.
            it.getFoodTagsForSlugs(visibleTags, null)
                ?.filter { it?.tagData != null }
                ?.map { it.tagData!! }?.let { ArrayList(it) }
        }
        val isDefault = modifiers?.isDefault ?: zMenuItem.isDefault
        return ModifierItemConfigData(gradientColorData, foodTagsData, isDefault)
    }

    override fun getSameOrderItemCustomisationInCart(
        uuid: String?,
        itemId: String,
        customSelectedItems: HashMap<String, ArrayList<OrderItem>>
    ): OrderItem? {
        // A null uuid behaves like getLastUsedCustomisationInCart. Otherwise only an entry with an
        // equal uuid is returned, or null when none matches.
        return if (uuid == null) {
            customSelectedItems[itemId]?.let { ViewBuilderUtils.getFromEnd(it, -1) }
        } else customSelectedItems[itemId]?.find { uuid == it.uuid }
    }
}
