package com.library.zomato.ordering.menucart.repo

import android.util.SparseBooleanArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.CalculateCartExtra
import com.library.zomato.ordering.data.CartCacheConfig
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuConfig
import com.library.zomato.ordering.data.MinimumOrderValue
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.OutOfStockItemData
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.FreebieQuickNavBuilder
import com.library.zomato.ordering.menucart.filter.MenuFilterCheckerImpl
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.ProMenuCartModel
import com.library.zomato.ordering.menucart.gold.helpers.GoldCartUtils
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartSubtotalHelper
import com.library.zomato.ordering.menucart.linkeddish.LinkedDishRecommender
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.MenuCartState
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.providers.GoldDataProviderImpl
import com.library.zomato.ordering.menucart.providers.InteractiveSnippetsDataProviderImpl
import com.library.zomato.ordering.menucart.providers.PromoVoucherDataProvider
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.restaurant.data.CookInfoData
import com.library.zomato.ordering.restaurant.data.SubRestaurantInfoData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import kotlin.Pair

// This file shows part of MenuCartSharedModelImpl, the cart's shared model. This part holds
// the getters for cart, gold, freebie and offer state, and the cart totals.
// Members used here but declared in other parts:
//   fun getSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>, goldPlanResult: GoldPlanResult?): Double
//   fun getLocalSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double
//   fun getSelectedItems(): HashMap<String, ArrayList<OrderItem>>
//   fun isGoldApplied(): Boolean
//   fun isRestaurantDelivering(): Boolean
//   fun getPlanItemTotal(): Double
class MenuCartSharedModelImpl : MenuCartRepo {

    //region properties
    private var menuItemCarouselEnabled = false
    private var cartProvider: InteractiveSnippetsDataProviderImpl? = null
    private var addonProvider: PromoVoucherDataProvider? = null
    private var deliveryProvider: GoldDataProviderImpl? = null
    private var autoAddOpenOfferSheetCompleted: Boolean? = null

    private lateinit var menuItemsById: HashMap<String, ZMenuItem>
    private lateinit var selectedItems: LinkedHashMap<String, ArrayList<OrderItem>>

    var menuFilter: MenuFilter? = null
    private var hasAnyItemHasImage: Boolean? = null

    private var porItemsAdded = false
    private var chooseSidesBottomSheetShown = false

    var menuInfo: ZMenuInfo? = null
    lateinit var initModel: MenuCartInitModel

    private var currency: String? = null
    private var countryId: Int? = null
    private var currencyCode: String? = null
    private var currencySuffix: Boolean = false
    private var freebieItems: ArrayList<ZMenuItem> = ArrayList()

    var menuConfig: MenuConfig? = null
    var menuColorConfig: MenuColorConfig? = null
    private val stepperLiveData: MutableLiveData<StepperPayload> = MutableLiveData()
    private val menuItemPayloadLiveData: MutableLiveData<MenuItemPayload> = MutableLiveData()
    private var cartPostBackParams: String? = null

    var offers: List<Offer>? = null
    var minimumOrderValue: MinimumOrderValue? = null
    var savedCartIdentifier: SavedCartIdentifier? = null
    private var cookInfoHashMap: HashMap<String, CookInfoData>? = null
    var subResHashMap: HashMap<String, SubRestaurantInfoData>? = null
    private var filterResId: String? = null

    private var unavailableItemsData: UnavailableItemsBottomSheetData? = null
    private var freebieItemIdFromSavedCart: String? = null
    private var freebieOfferIdFromSavedCart: String? = null
    private var freebieOfferDataFromSavedCart: FreebieOffer? = null
    private var cartCacheConfig: CartCacheConfig? = null
    private var deliveryInstructionData: String? = null
    private var deliveryInstructionV2Data: String? = null

    private val goldStateLiveData: MutableLiveData<Pair<GoldState, Int>> = MutableLiveData()
    private val goldToggleLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private var goldPlanResult: GoldPlanResult? = null
    var maxGoldDiscount: Double = 0.0
    private var goldMinOrderValue: Double = 0.0
    var proMember: Boolean = false
    var proOfferData: BaseOfferData? = null
    var subscriptionOfferData: BaseOfferData? = null

    private val calculateCartData: SingleEventLiveData<Void> = SingleEventLiveData()
    private var calculateCartExtras: List<CalculateCartExtra>? = null
    private lateinit var cartUnavailableItemsMap: HashMap<OutOfStockItemData.OosItem, ArrayList<OutOfStockItemData.OosItem>>
    private var extras: SparseBooleanArray? = null
    private var proMenuCartModel: ProMenuCartModel? = null
    var menuCartEventHandler: FreebieQuickNavBuilder? = null
    private var linkedDishHelper: LinkedDishRecommender? = null
    private val idSetsByKey: HashMap<String, LinkedHashSet<String>> = HashMap()
    var socialButtonMap: HashMap<String, SocialButtonData>? = null
    private var confirmShare: Boolean = false
    //endregion

    override fun getBxGyItems(): Pair<BxgyOffer, ArrayList<OrderItem>>? {
        // Only the first group from the helper's result is returned. Returns null when no selected
        // item falls under a BxGy offer.
        val bxGyItemsMap = MenuCartHelper.groupItemsByBxgyOffer(selectedItems, offers)
        if (bxGyItemsMap.size > 0) {
            return bxGyItemsMap.entries.first().value
        }
        return null
    }

    override fun getCalculateCartExtras(): List<CalculateCartExtra>? = calculateCartExtras

    override fun getCalculateCartLD() = calculateCartData

    override fun getCartCacheConfig() = cartCacheConfig

    override fun getCartIdentifier() = savedCartIdentifier

    /**
     * Counts units, not lines. Quantities 2 and 3 give 5, and an empty map gives 0.
     */
    override fun getCartItemCount(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Int =
        customSelectedItems.values.sumOf { orderItems ->
            orderItems.sumOf { it.quantity }
        }

    override fun getCartPostBackParams() = cartPostBackParams

    override fun getCartUnavailableItemsMap() = cartUnavailableItemsMap

    override fun getCartVolume(): Double =
        MenuCartHelper.flattenCart(selectedItems).filter {
            // Lines with zero or negative quantity are skipped. A line without a volume adds 0.
            // For example, 2 × 0.5 plus one line with no volume gives 1.0.
            it.quantity > 0
        }.fold(0.0) { acc, orderItem ->
            acc + (orderItem.volume?.value?.times(orderItem.quantity) ?: 0.0)
        }


    override fun getCartVoucherDataProvider(): PromoVoucherDataProvider? = addonProvider

    override fun getCartWeight(): Double =
        MenuCartHelper.flattenCart(selectedItems).filter {
            // Same rule as getCartVolume. Lines with zero or negative quantity are skipped, and a
            // missing weight adds 0.
            it.quantity > 0
        }.fold(0.0) { acc, orderItem ->
            acc + (orderItem.weight?.value?.times(orderItem.quantity) ?: 0.0)
        }

    override fun getChooseSidesBottomSheetShown() = chooseSidesBottomSheetShown

    override fun getConfirmShare(): Boolean = confirmShare

    override fun getCookInfoHashMap() = cookInfoHashMap

    override fun getCountryId() = countryId

    override fun getCuratorModel(): MenuCartState? {
        // Returns null until menuInfo is set. After that, menuItemsById and initModel must already
        // be initialised, or reading them throws.
        val menuInfo = menuInfo ?: return null
        // Computed once and cached. The scan stops at the first menu item with non-empty media,
        // and later calls never rescan.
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
        return MenuCartState(
            resData = menuInfo,
            selectedItems = selectedItems,
            filters = menuFilter,
            orderType = initModel.orderType,
            isDelivering = isRestaurantDelivering(),
            goldCurrentState = goldStateLiveData.value?.first,
            menuItems = menuItemsById,
            colorConfig = menuColorConfig,
            porItemsAdded = porItemsAdded,
            proRewardsApplied = proOfferData != null,
            proMenuCartModel = proMenuCartModel,
            menuFilters = menuFilter?.collectMenuItemFilters() ?: ArrayList(),
            configData = menuConfig,
            dishLikeHandler = linkedDishHelper,
            cartEventHandler = menuCartEventHandler,
            hasAnyItemHasImage = hasAnyItemHasImage ?: true,
            filterResId = filterResId,
            subResHashMap = subResHashMap,
            cookInfoHashMap = cookInfoHashMap,
            socialButtonMap = socialButtonMap
        )
    }

    override fun getCurrency() = currency

    override fun getCurrencyCode() = currencyCode

    override fun getCurrencySuffix() = currencySuffix

    override fun getDeliveryInstructionData() = deliveryInstructionData

    override fun getDeliveryInstructionV2Data() = deliveryInstructionV2Data

    override fun getDisableMenuItemLD() = stepperLiveData

    override fun getDiscountItems(): Pair<BaseOfferData, ArrayList<OrderItem>>? {
        val nonBxgyItemsMap = MenuCartHelper.groupItemsByNonBxgyOffer(selectedItems, offers)
        if (nonBxgyItemsMap.size > 0) {
            // Only the first non-BxGy offer group is returned, the same as getBxGyItems.
            return nonBxgyItemsMap.entries.first().value
        }
        return null
    }

    override fun getDiscountedSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double =
        if (isGoldApplied()) getLocalSubtotal(customSelectedItems)
        else {
            // The plan item's price is taken out before computing offer discounts, so discounts
            // apply only to food. The plan cost is added back at the end. For example, a subtotal
            // of 600 with a 100 plan and a 50 discount gives 500 - 50 + 100 = 550.
            val subtotal = getSubtotal(customSelectedItems, null) - getPlanItemTotal()
            subtotal -
                    MenuCartSubtotalHelper.calculateTotalDiscount(
                        items = customSelectedItems,
                        getSubTotal = subtotal,
                        proOfferData = if (proMember || goldPlanResult != null) {
                            proOfferData
                        } else {
                            null
                        },
                        subscriptionOfferData = takeIf {
                            GoldCartUtils.sumGoldApplicableCost(
                                cartItems = customSelectedItems
                            ) > 0.0
                        }?.subscriptionOfferData
                    ) + (goldPlanResult?.cost ?: 0.0)
        }

    override fun getDishOffers(): List<Offer>? = offers

    override fun getDynamicMinimumOrderValue(): MinimumOrderValue? = minimumOrderValue

    override fun getExtras() = extras

    override fun getFilterResId(): String? = filterResId

    /**
     * Counts free units across freebie lines. Lines whose offerData is not a FreebieOffer, or that
     * have no added free quantity, add 0.
     */
    override fun getFreeFreebieOfferItemCount(): Int =
        MenuCartHelper.getFreebieCartItems(selectedItems).sumOf { orderItems ->
            orderItems.sumOf { (it.offerData as? FreebieOffer)?.addedFreeItemQuantity?: 0 }
        }

    override fun getFreebieAvailedByUser(): ZMenuItem? {
        MenuCartHelper.getFreebieCartItems(selectedItems).forEach { orderItems ->
            orderItems.forEach {
                // The elvis operator binds tighter than >, so a missing quantity is read as 0 and
                // fails the check. The first line with a positive free quantity decides the
                // result.
                if ((it.offerData as? FreebieOffer)?.addedFreeItemQuantity?: 0 > 0) {
                    return getMenuItem(it.item_id)
                }
            }
        }
        return null
    }

    override fun getFreebieItemIdFromSavedCart(): String? = freebieItemIdFromSavedCart

    override fun getFreebieItems(): ArrayList<ZMenuItem>? = freebieItems

    override fun getFreebieItemsPostFilters(): ArrayList<ZMenuItem> {
        val freebieItemsPostFilters = ArrayList<ZMenuItem>()
        freebieItems.forEach {
            var isItemEligible = MenuFilterCheckerImpl.getInstance().isItemEligible(
                item = it,
                menuFilter = menuFilter,
                showAvailabilityText = false,
                menuInfo = menuInfo,
                showDailyRecurringDays = false
            )
            // An item the user has already taken as a freebie stays listed even when the current
            // filters would hide it, so the chosen free item does not vanish from the list.
            if (isItemEligible || it == getFreebieAvailedByUser()) {
                isItemEligible = true
            }
            // Out-of-stock wins over everything above, including an item already taken as the
            // freebie.
            if (it.itemState == "out_of_stock") isItemEligible = false
            if (isItemEligible) freebieItemsPostFilters.add(it)
        }
        val itemsList = ArrayList<ZMenuItem>()
        // Uses the first offer whose offerData is null or a FreebieOffer. If that first match has
        // null offerData, there is no listing order and the filtered items keep their original
        // order.
        val itemListingOrder =
            (offers?.firstOrNull { it.offerData == null || it.offerData is FreebieOffer }?.offerData as? FreebieOffer)?.itemListingOrder
        // Items named in itemListingOrder come first, in that order. Ids with no matching item are
        // skipped.
        itemListingOrder?.forEach { itemId ->
            val item = freebieItemsPostFilters.firstOrNull { it.id == itemId }
            if (item != null) {
                itemsList.add(item)
            }
            // Removing the id here leaves only unordered items in freebieItemsPostFilters, so the
            // append below adds each item once. For example, order [b, a] over [a, b, c] gives [b,
            // a, c].
            freebieItemsPostFilters.removeAll { zMenuItem -> zMenuItem.id == itemId }
        }
        freebieItemsPostFilters.forEach { itemsList.add(it) }
        return itemsList
    }

    override fun getFreebieOfferDataFromSavedCart(): FreebieOffer? = freebieOfferDataFromSavedCart

    override fun getFreebieOfferIdFromSavedCart(): String? = freebieOfferIdFromSavedCart

    /**
     * Same offer lookup as the freebie listing order. A null offerData on the first match yields
     * null.
     */
    override fun getFreebieOfferVersion(): String? = (offers?.firstOrNull { it.offerData == null || it.offerData is FreebieOffer }?.offerData as? FreebieOffer)?.offerVersion

    override fun getGoldCartDataProvider(): GoldDataProviderImpl? = deliveryProvider

    override fun getGoldDiscount(): Double {
        if (isGoldApplied()) {
            val goldItem: GoldPlanResult? = goldPlanResult
            // Gold discount is the undiscounted item total plus plan cost, minus the discounted
            // subtotal. For example, items 500, plan 100 and a discounted subtotal of 520 give 80.
            return (MenuCartHelper.flattenCart(selectedItems).sumOf { it.total_cost } +
                    (goldItem?.cost ?: 0.0)) - getDiscountedSubtotal(getSelectedItems())
        } else {
            val cartTotal = GoldCartUtils.getCartTotal(selectedItems)
            // This runs before the sum below because that sum reads costAfterApplyingGold from the
            // same items. Calling this getter therefore acts on selectedItems.
            GoldCartUtils.applyGoldDiscount(selectedItems, maxGoldDiscount)
            val locCartTotalWDiscount = MenuCartHelper.flattenCart(selectedItems).sumOf {
                if(it.isGoldApplicable) it.costAfterApplyingGold else it.total_cost
            }
            // For example, a cart total of 600 whose gold-applicable items drop by 60 after
            // discount gives 60.
            return cartTotal - locCartTotalWDiscount
        }
    }

    override fun getGoldItemInCartCount() = GoldCartUtils.countGoldApplicableItems(cartItems = selectedItems)

    override fun getGoldMinOrderValue() = goldMinOrderValue

    override fun getGoldPlanResult(): GoldPlanResult? = goldPlanResult

    override fun getGoldState() = goldStateLiveData

    override fun getGoldUnlockStatusChangeEvent() = goldToggleLiveData

    override fun getHasAnyItemHasImage() = hasAnyItemHasImage

}
