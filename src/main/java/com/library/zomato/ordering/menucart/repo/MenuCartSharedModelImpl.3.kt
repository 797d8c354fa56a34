package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonSyntaxException
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.CartCacheConfig
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MenuConfig
import com.library.zomato.ordering.data.MinimumOrderValue
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.db.SavedCart
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.db.SavedCartWrapper
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.providers.InteractiveSnippetsDataProviderImpl
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateState
import com.library.zomato.ordering.menucart.tracking.OfferTracker
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.updateAeroBarCart
import com.library.zomato.ordering.utils.updateLegacyCart
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.math.min

class MenuCartSharedModelImpl : MenuCartRepo {
    var shouldAddFreebieItem: ZMenuItem? = null

    lateinit var user: User
    lateinit var menuConfig: MenuConfig
    lateinit var initModel: MenuCartInitModel
    var countryId: Int? = null
    var resId: Int = 0
    var vendorId: Int = 0
    lateinit var menuItemsById: HashMap<String, ZMenuItem>
    lateinit var selectedItems: LinkedHashMap<String, ArrayList<OrderItem>>

    var cartAddStarted: Boolean = false
    var cartCacheConfig: CartCacheConfig? = null
    lateinit var cartAddEvent: SingleEventLiveData<Void>
    lateinit var cartUpdateLiveData: MutableLiveData<CartUpdateItemData>
    lateinit var updateItemEvent: MutableLiveData<UpdateItemEventModel>
    lateinit var cartVisibilityLiveData: MutableLiveData<Boolean>
    lateinit var minimumOrderValue: MinimumOrderValue
    lateinit var calculateCartData: SingleEventLiveData<Void>
    var preAddress: Boolean = false

    var freebieItems: ArrayList<ZMenuItem>? = null
    var autoAddFreebiePopupFlag: Boolean? = null

    var offers: List<Offer>? = null
    lateinit var cartItemsLiveData: MutableLiveData<ArrayList<OrderItem>>
    lateinit var actionItemLiveData: MutableLiveData<ActionItemData>
    lateinit var cartProvider: InteractiveSnippetsDataProviderImpl
    var proMember: Boolean = false

    var foodTags: List<FoodTag> = emptyList()
    lateinit var unavailableItemsData: UnavailableItemsBottomSheetData

    fun removeItemFromCart(item: OrderItem) {
        val filteredSelectedItems = selectedItems
        val orderItemToRemove = findMatchingCartItem(item, selectedItems)
        orderItemToRemove?.let {
            val orderItemsList = filteredSelectedItems[item.item_id]!!
            // Quantity goes to 0 even when the entry is kept for checkout.
            orderItemToRemove.quantity = 0
            if (!orderItemToRemove.always_show_on_checkout) {
                orderItemsList.remove(orderItemToRemove)
                // Empty lists are dropped, so a present key always has at least one entry.
                if (orderItemsList.size == 0)
                    filteredSelectedItems.remove(orderItemToRemove.item_id)
            }
            updateItemAndOffers(filteredSelectedItems, item)
        }

        // This is posted even when no matching cart item was found.
        cartItemsLiveData.value = arrayListOf(item)
    }

    fun postCartItemUpdate(
        item: OrderItem,
        postCalculate: Boolean,
        state: CartUpdateState
    ) {
        if (postCalculate) {
            calculateCartData.value = null
        }
        // If the item is no longer in the cart, the passed item is reported instead.
        val updatedItem = findMatchingCartItem(item, selectedItems) ?: item
        cartUpdateLiveData.value = CartUpdateItemData(
            updateState = state,
            orderItem = updatedItem
        )
    }

    fun saveCartToStorage(savedCart: SavedCart) {
        if (initModel.isDineOutFlow()) {
            // This lock keeps the clear-then-save pair from interleaving with other code that
            // holds the same lock.
            synchronized(DineUtils.instance) {
                try {
                    SavedCartWrapper.database?.savedCartDao()
                        ?.clearCart(savedCart.identifier ?: SavedCartIdentifier.O2_CART)
                    SavedCartWrapper.database?.savedCartDao()?.saveCart(savedCart)
                } catch (e: JsonSyntaxException) {
                    CrashReporter.logException(e)
                }
                // The count preference is written even when saving failed with a JSON error.
                SharedPrefs.putInt(savedCart.itemCount, "dine_cart_count")
            }
        } else {
            val isMultiCartEnabled = AeroBarManager.getInstance().isMultiCartAeroBarEnabled
            if (isMultiCartEnabled) {
                updateAeroBarCart(savedCart)
            } else {
                updateLegacyCart(savedCart)
            }
        }
    }

    override fun addMenuItemInCart(
        menuItem: ZMenuItem,
        quantity: Int,
        instruction: String?,
        extra: Any?,
        addedSource: String?,
        showingCategory: String?
    ) {
        MenuCartHelper.createOrderItem(menuItem, foodTags = foodTags).let { orderItem ->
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
        // cartAddEvent fires only on the first add, and only when a cache config is present.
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

        // Cake items under type-1 customisation never merge with an existing line; they are always
        // added as a separate entry.
        if (!(orderItemToAdd.isCakeItem && isType1Customisation())) {
            oldItem = findMatchingCartItem(orderItemToAdd, customSelectedItems)
        }

        if (oldItem != null) {
            // When merging, only the existing line's quantity grows, and the passed item's
            // quantity is left untouched.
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

        if (orderItemToAdd.offerData is FreebieOffer) {
            OfferTracker(this).let {
                // This is null when the freebie was added as a new line rather than merged.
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

        // The event carries every entry under this item id, not just the one added.
        updateItemEvent.value =
            UpdateItemEventModel(
                1,
                customSelectedItems[orderItemToAdd.item_id] ?: arrayListOf(orderItemToAdd),
                extra,
            )
        postCartItemUpdate(orderItemToAdd, true, CartUpdateState.ADD)
    }

    override fun addProItemInCart(menuItem: ZMenuItem) {
        UIKitDataTrackerProviderImpl.instance.doAtomicTracking(
            menuItem.membershipData,
            "tap2",
            getSavingsHashMapForProTracking()
        )

        var action = menuItem.membershipData?.addMembershipClickActionData
        // A membership click action takes priority; otherwise the plan is updated with 0 as the
        // default id and cost.
        action?.let { it2 ->
            actionItemLiveData.value = it2
        } ?: updateGoldPlan(
            GoldPlanResult(
                planId = menuItem.membershipData?.planId ?: 0,
                planCost = menuItem.membershipData?.planCost ?: 0.0,
                popupId = menuItem.membershipData?.popupId
            )
        )
    }

    override fun applyOfferDiscount(offerId: String?) {
        // An unknown offer id returns early, so cart visibility is not posted.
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
        // postValue allows this to be called off the main thread.
        cartVisibilityLiveData.postValue(false)
    }

    override fun autoAddFreebie() {
        val freebieItemsPostFilters = getFreebieItemsPostFilters()
        val hasMovReachedFreebie = checkHasMovReachedFreebie()
        // An offer with null offerData also matches here, and the cast then yields null.
        val freebie = offers?.firstOrNull {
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
            getFreebieAvailedByUser() == null &&
            shouldAutoAddFromCartOnMovSuccess &&
            freebieItemIds != null
        ) {
            for (id in freebieItemIds) {
                val item = freebieItemsPostFilters.firstOrNull { it.id == id }
                // This is re-checked for each id, so adding stops once a freebie is availed.
                if (getFreebieAvailedByUser() == null && item != null) {
                    shouldAddFreebieItem = item
                    resetFreebieAddCount()
                    autoAddFreebiePopupFlag = false
                    addMenuItemInCart(item, 1)
                    OfferTracker(this).trackItemSelectionAction(
                        null,
                        "add",
                        "cart_checkout_auto_add"
                    )
                    // The auto-add flag is cleared so later calls do not add the freebie again.
                    offers?.firstOrNull { it.offerData == null || it.offerData is FreebieOffer }?.let {
                        (it.offerData as? FreebieOffer)?.shouldAutoAddFromCartOnMovSuccess =
                            false
                    }
                }
            }
        }
    }

    fun applyBxgyOffer(map: HashMap<String, ArrayList<OrderItem>>) {
        val bxgyOffer = offers?.firstOrNull { it.offerData is BxgyOffer }?.offerData as? BxgyOffer

        // If the offer is missing or not allowed, any BXGY discounts already on the map are
        // cleared.
        if (!isOfferAllowedForCart(bxgyOffer)) {
            resetBxgyOffers(map)
            return
        }

        for (bxgyItemPair in MenuCartHelper.groupItemsByBxgyOffer(map, offers)) {
            val itemList = bxgyItemPair.value.second
            // Units are walked cheapest first. The first buyCount units of each set stay paid and
            // the next getCount units become free.
            itemList.sortWith { o1, o2 -> o1.unit_cost.compareTo(o2.unit_cost) }
            val data = bxgyItemPair.value.first
            var groupCount = 0
            for (item in itemList) {
                groupCount += item.quantity
            }
            // An itemLimit of null or 0 means no cap, so the limit becomes the whole group size.
            val limit = if ((data.itemLimit ?: 0) == 0) groupCount else data.itemLimit ?: 0
            val buyCount = data.buyCount ?: 0
            val getCount = data.getCount ?: 0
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

            // If the buy count or get count is 0, no units are made free and every item keeps the
            // reset values: all paid, with the discounted price equal to the total.
            if (buyCount != 0 && getCount != 0) {
                // calculate buy x get y
                val min = min(limit, groupCount)
                // Worked numbers with no item limit. Buy 2 get 1 with 7 units gives 7 / 3 * 1 = 2
                // free, and the leftover 1 is not above buyCount, so 2 stay free. Buy 1 get 2 with
                // 5 units gives 5 / 3 * 2 = 2 free, and the leftover 2 is above buyCount, so 1
                // more is free, making 3.
                var freeCount = buyCount + getCount
                var remaining = min / freeCount * getCount
                val extra = groupCount % freeCount
                // A partial set only earns free units past its buy part, and only when the group
                // is within the limit.
                if (extra > 0 && extra > buyCount && groupCount <= limit) {
                    remaining += extra - buyCount
                }

                // update buy x get y
                val itemsToBePayedFor = ArrayList<OrderItem>()
                for (orderItem in itemList) {
                    // Each unit is added separately, so an item with quantity 3 takes three slots,
                    // and quantity 0 adds none.
                    for (i in 1..orderItem.quantity) {
                        itemsToBePayedFor.add(orderItem)
                    }
                }

                var paidCounter = 0
                var freeCounter = 0

                // Calculate freebie: walk the single units once, grouping them into buy x get y sets
                for (orderItem in itemsToBePayedFor) {
                    // Once the computed free total is used up, the remaining units stay paid.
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
                        // After getCount free units, both counters reset so the next units start a
                        // new buy set.
                        if (freeCounter == getCount) {
                            // start the next buy x get y set
                            freeCounter = 0
                            paidCounter = 0
                        }
                    }
                }
                for (orderItem in itemList) {
                    val offerData = orderItem.offerData as? BxgyOffer
                    if (offerData != null) {
                        // For example, quantity 3 with 1 free at a unit cost of 100 gives 2 paid
                        // and a discountedPrice of 200.
                        offerData.itemsPaid = orderItem.quantity - offerData.itemsFree
                        offerData.discountedPrice = orderItem.unit_cost * offerData.itemsPaid
                        val oldItemsFree = previousFreeItemsMap[offerData.hashCode()]
                        // freeItemsChanged is only set when a previous count was recorded and it
                        // differs, which lets the animation replay.
                        if (oldItemsFree != null && oldItemsFree != offerData.itemsFree) {
                            offerData.freeItemsChanged = true
                            offerData.lottiePlayed = false
                        }
                    }
                    cartUpdateLiveData.value =
                        CartUpdateItemData(updateState = CartUpdateState.MODIFY, orderItem = orderItem)
                }
                itemsToBePayedFor.clear()
            }
            previousFreeItemsMap.clear()
        }
    }
}
