package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MenuConfig
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartSubtotalHelper
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.providers.CartZomatoCreditProvider
import com.library.zomato.ordering.menucart.providers.InteractiveSnippetsDataProviderImpl
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateItemData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.restaurant.data.SubRestaurantInfoData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.data.config.BaseLimitConfigData
import kotlin.Pair

// Members used here that are declared elsewhere in this class:
// getSubtotal(impl: MenuCartSharedModelImpl, map: HashMap<String, ArrayList<OrderItem>>, result: GoldPlanResult?): Double
// getCartItemCount(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Int
// getGoldDiscount(): Double
// getLimitConfigData(type: String): Any?
// getSaltDiscount(): Double
// getGoldState2(): GoldState
// getPlanItemTotal(): Double
class MenuCartSharedModelImpl : MenuCartRepo {

    /**
     * Essentials
     */
     lateinit var initModel: MenuCartInitModel
     /**
      * A LinkedHashMap keeps entries in insertion order. Entries are looked up by item id, as in
      * getTotalItemCountInCart.
      */
     @JvmField val selectedItems: LinkedHashMap<String, ArrayList<OrderItem>> = LinkedHashMap()
     @JvmField var specialInstruction: String? = null
     lateinit var customizationSelections: HashMap<String, LinkedHashSet<String>>
     var intValue: Int? = null

    // unavailable items bottom sheet
     var unavailableItemsData: UnavailableItemsBottomSheetData? = null

    /**
     * Menu Details
     */
     var menuConfig: MenuConfig? = null
     var restaurant: Restaurant? = null
     @JvmField var vendorId: Int = 0
     @JvmField var vendorAuthKey: String? = null
     var foodTags: List<FoodTag>? = null

     var menuItemCarouselAutoScrollEnabled: Boolean = false

    /**
     * Update
     */
     lateinit var updateItemEvent: MutableLiveData<UpdateItemEventModel>
     lateinit var cartUpdateLiveData: MutableLiveData<CartUpdateItemData>

    /**
     * Menu
     */
     lateinit var menuItemPayloadLiveData: MutableLiveData<MenuItemPayload>
     var menuFilter: MenuFilter? = null

    /**
     * Stepper
     */
     lateinit var stepperLiveData: MutableLiveData<StepperPayload>

    /**
     * Cart
     */
     var porItemsAdded: Boolean = false
     lateinit var cartVisibilityLiveData: MutableLiveData<Boolean>
     @JvmField var viewCartClickTimestamp: Long = 0
     @JvmField var shouldShowSavedCart: Boolean = false
     @JvmField var skipCartItemsFromRecommendation: Boolean = false
     var cartAddStarted: Boolean = false
     @JvmField var shouldAlwaysApplyTip: Boolean? = null
     @JvmField var tipsPromoAmount: Double? = null
     @JvmField var showLikeTutorial: Boolean = false
     @JvmField var socialButtonMap: HashMap<String, SocialButtonData>? = null
     var quickNavStripTracked: Boolean? = null

    /**
     * Zomato Credit
     */
     lateinit var taxProvider: CartZomatoCreditProvider

    /**
     * Gold
     */
     var goldPlanResult: GoldPlanResult? = null
     var proOfferData: BaseOfferData? = null
     @JvmField var subscriptionOfferData: BaseOfferData? = null

     var proMember: Boolean = false
    /**
     * Address
     */
     lateinit var cartProvider: InteractiveSnippetsDataProviderImpl
     var addressResult: AddressResultModel? = null
     @JvmField var serviceType: String? = null
     var preAddress: Boolean = false

    /**
     * Cart Toast
     */
     lateinit var noInternetEvent: SingleEventLiveData<String>

    /**
     * Sub Restaurants
     */
     @JvmField var subResHashMap: HashMap<String, SubRestaurantInfoData>? = null

    /**
     * Snackbar (Dineout)
     */
     lateinit var snackbarLiveData: MutableLiveData<Pair<String, String>?>

    /**
     * Freebie item update
     */
     lateinit var cartChangeEvent: SingleEventLiveData<Void?>

     var acceptBelowMinOrder: Boolean = false
     var pinRequired: Boolean = false

     @JvmField var shouldAddFreebieItem: ZMenuItem? = null

     @JvmField var user: User? = null

    ////////////////////////////////////////////////////////////////////
    // LOGIC

    // BASIC
     override fun getSpecialInstruction(): String? =
        specialInstruction

     override fun getSubResHashMap(): HashMap<String, SubRestaurantInfoData>? = subResHashMap

     override fun getUser(): User? = user

     override fun getUserName(): String {
        // This gives an empty string when no alias is stored.
        val name = SharedPrefs.getString("delivery_alias", "")
        return name
    }

     override fun getVendorAuthKey(): String? = vendorAuthKey

     override fun getVendorId(): Int = vendorId

     override fun getServiceType(): String? = serviceType

     override fun isPreAddress() = preAddress

     /**
      * This returns a new list, which is empty when no filter is set.
      */
     override fun getSelectedFilters(): List<String> {
        val list = ArrayList<String>()
        menuFilter?.let { list.addAll(it.getAppliedFilters()) }
        return list
    }

     override fun getSelectedLocation(): AddressResultModel? = addressResult

     override fun getTags(tags: List<String>?): List<FoodTag> {
        val foodTagList: List<FoodTag>? = foodTags

        // A null tag list gives no tags. Food tags with a blank slug never match.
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

     override fun isCartEmpty(): Boolean = MenuCartHelper.flattenCart(selectedItems).filter { it.quantity > 0 }.isEmpty()

     /**
      * This returns the backing map itself, so changes made by callers change the cart.
      */
     override fun getSelectedItems(): HashMap<String, ArrayList<OrderItem>> = selectedItems

     override fun getSkipCartItemsFromRecommendation(): Boolean = skipCartItemsFromRecommendation

     override fun getShouldShowSavedCart(): Boolean = shouldShowSavedCart

     /**
      * The gold plan cost is taken out when a membership is in the cart. Unlike
      * getSubTotalExcludingFreebieFreeItems, only the freebie items excluded from the minimum
      * order value are removed, so free units of other freebie items still count here.
      */
     override fun getSubTotalForFreebieOffer(): Double {
        var subtotal = MenuCartSubtotalHelper.calculateSubtotal(selectedItems, goldPlanResult, isGoldApplied(), false)
        if (isGoldMembershipAdded()) {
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

     override fun getSubTotalExcludingFreebieFreeItems(): Double {
        var subtotal = MenuCartSubtotalHelper.calculateSubtotal(selectedItems, goldPlanResult, isGoldApplied(), false)
        if (isGoldMembershipAdded()) {
            subtotal -= goldPlanResult?.cost ?: 0.0
        }
        // Freebie items marked shouldExcludeItemInMov are removed at their full quantity; other
        // freebie items lose only their free units. With unit_cost 100, quantity 3 and
        // addedFreeItemQuantity 1, that removes 300 when excluded and 100 otherwise.
        return subtotal - MenuCartHelper.getFreebieCartItems(selectedItems)
            .fold(0.0) { acc: Double, list: List<OrderItem> ->
                list.fold(acc) { sum, it ->
                    val offer = (it.offerData as? FreebieOffer)
                    val quantityToBeIgnored = offer?.addedFreeItemQuantity ?: 0
                    sum + it.unit_cost * (if (offer?.shouldExcludeItemInMov == true) it.quantity else quantityToBeIgnored)
                }
            }
    }

     override fun getShouldAlwaysApplyTip(): Boolean? =
        shouldAlwaysApplyTip

     override fun isAcceptBelowMinOrder(): Boolean = acceptBelowMinOrder

     override fun getShouldAddFreebieItem(): ZMenuItem? = shouldAddFreebieItem

     /**
      * A null restaurant makes every branch false. Dineout also counts as not delivering in the
      * explore flow, even while the kitchen is open.
      */
     override fun isRestaurantDelivering(): Boolean = when (initModel.orderType) {
        OrderType.DELIVERY -> {
            restaurant?.isDeliveringRightNow == true
        }
        OrderType.PICKUP -> {
            restaurant?.hasPickup == true && restaurant?.isPickupAvailable == true
        }
        OrderType.DINEOUT -> {
            restaurant?.isDineKitchenOpenRightNow() == true && !DineUtils.isExploreFlow(initModel)
        }
    }

     override fun isPickupFlow(): Boolean = initModel.orderType == OrderType.PICKUP

     override fun isFlowSingleServe() = initModel.deliveryFlowType == DeliveryFlowType.SINGLE_SERVE

     override fun isInvalidCartQuantity(): Boolean {
        val maxQuantity = (getLimitConfigData("global") as? BaseLimitConfigData)?.maxQuantity
        // Reaching the maximum already counts as invalid, so with maxQuantity 10 a cart of 10
        // items fails. Without a global limit config the cart is never invalid.
        return maxQuantity != null && getCartItemCount(getSelectedItems()) >= maxQuantity
    }

     override fun getToastEvent(): LiveData<String> = noInternetEvent

     override fun isCartInitiated() = cartAddStarted

     override fun getViewCartClickTimestamp(): Long = viewCartClickTimestamp

     override fun getUpdateItemLD(): LiveData<UpdateItemEventModel> = updateItemEvent

     override fun getUpdateCartItemLD(): LiveData<CartUpdateItemData> = cartUpdateLiveData

     override fun getUpdateMenuCheckoutLD(): LiveData<Boolean> = cartVisibilityLiveData

     override fun getUpdateProMenuItemLD(): LiveData<MenuItemPayload> = menuItemPayloadLiveData

     override fun getUpdateSnackBarLD(): LiveData<Pair<String, String>?> = snackbarLiveData

     override fun getUpdateFreebieItem(): SingleEventLiveData<Void?> = cartChangeEvent
    ////////////////////////////////////////////////////////////////////

     override fun getShowLikeTutorial() = showLikeTutorial

     override fun getSocialButtonMap() = socialButtonMap

     override fun getTipsPromoAmount() = tipsPromoAmount

    ////////////////////////////////////////////////////////////////////
    // Subtotal
    ////////////////////////////////////////////////////////////////////

    override fun getSubtotalAfterMovInclusions(inclusionCharges: List<String>): Double {
        // This starts from the plain sum of item total costs, and each inclusion then adjusts it.
        // Unknown strings are ignored, and a repeated string is applied again.
        var subtotal = getSubtotalWithoutBxgyGoldAndFreeDishForSalt()

        for (inclusions in inclusionCharges) {
            when (inclusions) {
                "pro_discount" -> {
                    if (proMember || isGoldMembershipAdded())
                        // The pro discount is worked out on the subtotal with the plan item
                        // removed, and only for pro members or carts that hold a gold plan.
                        subtotal -= MenuCartSubtotalHelper.calculateOfferDiscount(selectedItems, getSubtotal(this, selectedItems, null) - getPlanItemTotal(), proOfferData)
                }
                "res_discount" -> subtotal -= getSaltDiscount()
                "pro_membership" -> subtotal += this.goldPlanResult?.cost ?: 0.0
            }
        }
        return subtotal
    }

     override fun getSubscriptionOfferData(): BaseOfferData? = subscriptionOfferData

     /**
      * A pro membership counts as added exactly when a gold plan result is present.
      */
     override fun isProMembershipAdded(): Boolean = isGoldMembershipAdded()

     override fun isProMember(): Boolean = proMember

     override fun isQuickNavStripTracked() = quickNavStripTracked

     override fun isSaltDiscountHigherThanGold(): Boolean {
        // This uses a strict comparison, so equal discounts return false.
        return getSaltDiscount() > getGoldDiscount()
    }

     override fun getTotalItemCountInCart(itemId: String, customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Int {
        // This sums the quantities of every entry stored under the item id, and gives 0 when the
        // id is absent.
        return customSelectedItems[itemId]?.sumOf { it.quantity } ?: 0
    }

     override fun getTotalMrpPrice(): Double {
        return MenuCartHelper.flattenCart(selectedItems).fold(0.0) { acc, orderItem ->
            acc + orderItem.totalMrpPrice
        }
    }

     override fun getZomatoCreditDataProvider() = taxProvider

     override fun goldPlanResult() = goldPlanResult

     override fun getUnavailableItemsBottomSheetData() = unavailableItemsData

     override fun isPorItemsAdded() = porItemsAdded

     override fun isPinRequired(): Boolean = pinRequired

     /**
      * This only checks that a plan result is present, whatever the gold state is.
      */
     override fun isGoldMembershipAdded() = goldPlanResult != null

     /**
      * Gold counts as applied only in the two unlock-completed states.
      */
     override fun isGoldApplied() = getGoldState2().let { it == GoldState.UNLOCK_COMPLETED || it == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN }

     /**
      * The gold plan cost is added in both branches. Without gold applied, BOX combos count at
      * costBeforeBox times quantity instead of their total cost, and the plan item total is
      * subtracted.
      */
     override fun getSubtotalWithoutPlanItem(): Double {
        val goldResult: GoldPlanResult? = goldPlanResult
        return if (isGoldApplied()) {
            MenuCartHelper.flattenCart(selectedItems).sumByDouble {
                it.getTotal_cost()
            } + (goldResult?.cost ?: 0.0)
        } else MenuCartHelper.flattenCart(selectedItems).sumByDouble {
            (if ("BOX" == it.comboType) it.costBeforeBox * it.quantity else it.getTotal_cost())
        } + (goldResult?.cost ?: 0.0) - getPlanItemTotal()
    }

     /**
      * With gold applied this is the raw sum of item totals; otherwise it uses the shared subtotal
      * with no plan result, minus the plan item total.
      */
     override fun getSubtotalWithoutGoldPlan(): Double {
        return if(isGoldApplied()) MenuCartHelper.flattenCart(selectedItems).fold(0.0){ acc, orderItem ->
            acc + orderItem.getTotal_cost()
        } else getSubtotal(this, selectedItems, null) - getPlanItemTotal()
    }

     override fun getSubtotalWithoutBxgyGoldAndFreeDishForSalt(): Double {
        return  MenuCartHelper.flattenCart(selectedItems).fold(0.0){ acc, orderItem ->
            acc + orderItem.getTotal_cost()
        }
    }

     /**
      * Items carrying any of the promo slugs are dropped before the subtotal is computed. A null
      * list keeps every item.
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
                    // Keys stay in the map even when every item under them was filtered out,
                    // leaving an empty list.
                    put(key, ArrayList(resultArrayList))
                }
            val subtotal = getSubtotal(this@MenuCartSharedModelImpl, this, null) - getPlanItemTotal()
            // The cart discount is computed on the filtered subtotal and then taken off it.
            subtotal - MenuCartSubtotalHelper.calculateCartDiscount(this, subtotal, null, null)
        }

     /**
      * Only the free units are counted, so 2 free units at unit_cost 50 give 100.
      */
     override fun getTotalFreebieItemDiscount(): Double = MenuCartHelper.getFreebieCartItems(selectedItems)
        .fold(0.0) { acc: Double, list: List<OrderItem> ->
            list.fold(acc) { sum, it ->
                sum + ((it.offerData as? FreebieOffer)?.addedFreeItemQuantity ?: 0) * it.unit_cost
            }
        }
}
