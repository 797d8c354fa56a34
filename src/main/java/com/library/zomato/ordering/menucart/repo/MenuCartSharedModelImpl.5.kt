package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MenuConfig
import com.library.zomato.ordering.data.MinimumOrderValue
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.db.SavedCart
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.db.SavedCartWrapper
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.GlobalLimitData
import com.library.zomato.ordering.menucart.models.LimitDataWithId
import com.library.zomato.ordering.menucart.models.LimitItemData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderDetails2
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.providers.InteractiveSnippetsDataProviderImpl
import com.library.zomato.ordering.menucart.providers.PromoVoucherDataProvider
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.StepperObject

class MenuCartSharedModelImpl : MenuCartRepo {

    private var menuConfig: MenuConfig? = null
    private lateinit var initModel: MenuCartInitModel
    private var resId: Int = 0
    private var countryId: Int? = null
    private var restaurant: Restaurant? = null
    private var minimumOrderValue: MinimumOrderValue? = null
    private lateinit var menuItemsById: HashMap<String, ZMenuItem>
    private lateinit var selectedItems: LinkedHashMap<String, ArrayList<OrderItem>>
    private var offers: List<Offer>? = null
    private var foodTags: List<FoodTag>? = null
    private var additionalOffers: List<Offer>? = null
    private var proMember: Boolean = false
    private var vendorAuthKey: String? = null

    private lateinit var stepperLiveData: MutableLiveData<StepperPayload>
    private lateinit var inventoryLiveData: MutableLiveData<List<InventoryItemDTO>>
    private lateinit var actionItemLiveData: MutableLiveData<ActionItemData>
    private lateinit var cartItemsLiveData: MutableLiveData<ArrayList<OrderItem>>
    private var limitItems: List<LimitItemData>? = null
    private var restoredAppCachedData: String? = null
    private var appCacheData: String? = null
    private lateinit var addonProvider: PromoVoucherDataProvider
    private lateinit var freebieItems: ArrayList<ZMenuItem>
    private var freebieMenuItem: ZMenuItem? = null

    // true means - popup has been shown
    private var autoAddFreebiePopupFlag: Boolean? = null
    private var autoAddOpenOfferSheetCompleted : Boolean? = null
    private var maxFreebieThatCanBeClaimed : Int = 0

    private lateinit var cartProvider: InteractiveSnippetsDataProviderImpl
    private lateinit var bookmarkLiveData: MutableLiveData<MenuItemFavPayload>
    private lateinit var favCategoryLiveData: MutableLiveData<Pair<String, Boolean>>

    override fun getAvailedBxGyFreeItemName(list: ArrayList<OrderItem>?): String {
        // Empty string when no item carries a BxGy offer with free units.
        return list?.firstOrNull {
            it.offerData is BxgyOffer && (it.offerData as BxgyOffer).itemsFree > 0
        }?.item_name ?: ""
    }

    /**
     * Reconciles freebie entries in the cart with the freebie step the current subtotal qualifies
     * for: strips free quantity when no step applies and adds or reprices freebie items when one
     * does.
     */
    override fun calculateFreebieItemsAvailability(
        cart: HashMap<String, ArrayList<OrderItem>>,
        offerId: String?
    ) {
        val list = MenuCartHelper.getFreebieCartItems(cart)
        val step = MenuCartHelper.findApplicableFreebieStep(
            getSubTotalForFreebieOffer(),
            MenuCartHelper.findFreebieOffer(offers),
            list.getOrNull(0)?.firstOrNull()
        )

        if (step == null) {
            if (list.size > 0) {
                freebieItems.forEach {
                    val item = it
                    val isItemAddedByUser = selectedItems.containsKey(item.id)
                    // Int.MIN_VALUE when absent, so an item missing from the cart never matches
                    // the zero-quantity branch below.
                    val cartQuantity = selectedItems[item.id]?.getOrNull(0)?.quantity ?: Int.MIN_VALUE

                    // remove freebie free item from cart
                    if (isItemAddedByUser && ((item.offerData as? FreebieOffer)?.shouldRemoveOnMovFail == true)) {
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
                                // Item stays in the cart but loses its discount: every unit
                                // becomes paid and discountedPrice equals totalPrice.
                                offerData.apply {
                                    addedFreeItemQuantity = 0
                                    paidItemQuantity = orderItem.quantity
                                    totalPrice = orderItem.total_cost
                                    discountedPrice = orderItem.total_cost
                                    currentStep = null
                                }

                                // The user is told about the change only if a limited step had
                                // actually granted free units before.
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
            val quantityLimit = step.quantityLimit?.toInt()
            // Falls back to 0 when the step has no quantity limit.
            maxFreebieThatCanBeClaimed = quantityLimit ?: 0
            freebieItems.forEach {
                if (!selectedItems.containsKey(it.id)) {
                    // add freebie free item in cart
                    MenuCartHelper.createOrderItem(
                        it,
                        foodTags = foodTags
                    ).apply {
                        setQuantity(0)
                    }.let { orderItem ->
                        if (!getFreebieOfferVersion().equals("v2")) {
                            val qty = if ((it.offerData as? FreebieOffer)?.shouldAddOnMovSuccess == true) {
                                step.quantityLimit
                            } else {
                                0
                            }
                            addOrderItemInCart2(
                                orderItem,
                                qty ?: 0,
                                null
                            )
                        }

                        // Posted for v2 as well, where nothing was added, so observers may receive
                        // null.
                        cartItemsLiveData.value = selectedItems[orderItem.item_id]
                    }
                } else {
                    val orderItem = selectedItems[it.id]?.getOrNull(0)
                    // Items already in the cart are repriced against the new step instead of being
                    // added again.
                    if (getFreebieOfferVersion().equals("v2")) {
                        applyFreebieOfferToItemV2(step, orderItem, null)
                    } else {
                        applyFreebieOfferToItem(step, orderItem, null)
                    }
                }
            }

            freebieMenuItem = null
        }
    }

    override fun getAutoAddFreebiePopupShown(): Boolean? {
        return autoAddFreebiePopupFlag
    }

    override fun getAutoAddOpenOfferSheetCompleted() : Boolean? {
        return autoAddOpenOfferSheetCompleted
    }

    override fun canOfferApplyWithPromoCode(offerId: String?): Boolean {

        // A missing offer, or one without BaseOfferData, is treated as compatible with promo
        // codes.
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

    override fun checkHasMovReachedFreebie(): Boolean? {
        // Only the first freebie offer in the list is checked.
        val offer = offers?.firstOrNull { it.offerData is FreebieOffer }
        if (offer?.offerData is FreebieOffer) {
            val nestedList = MenuCartHelper.getFreebieCartItems(selectedItems)
            val subTotal = getSubTotalExcludingFreebieFreeItems()
            val step = MenuCartHelper.findApplicableFreebieStep(
                getSubTotalForFreebieOffer(),
                offer.offerData as BaseOfferData,
                nestedList.getOrNull(0)?.firstOrNull()
            ) ?: (offer?.offerData as FreebieOffer?)?.offerSteps?.getOrNull(0)

            val minOrder = step?.minOrder?.toDouble() ?: 0.0

            // A minimum order of 0 never counts as reached. For example, minOrder 199 with
            // subtotal 250 gives true, and minOrder 0 gives false.
            return (subTotal >= minOrder) && (minOrder == 0.0).not()
        }

        return false
    }

    /**
     * Returns the message for the first violated limit, in limitItems order. Limit types other
     * than "item_tag" and "global" are ignored.
     */
    override fun checkLimitsAndGetErrorMessage() : String? {
        val flattenedCart = MenuCartHelper.flattenCart(selectedItems)
        limitItems?.let {
            for (limitItem in it) {
                // Tag limits apply only to cart items whose tagSlugs contain the limit's id.
                if (limitItem.limitType == "item_tag") {
                    (limitItem.limitData as? LimitDataWithId)?.let { limitData ->
                        val itemsToWatch = ArrayList<OrderItem>()
                        flattenedCart.forEach { orderItem ->
                            if(orderItem.tagSlugs?.contains(limitData.id) == true) {
                                itemsToWatch.add(orderItem)
                            }
                        }
                        val msg = getLimitViolationMessage(limitData, itemsToWatch)
                        if (msg != null) {
                            return msg
                        }
                    }
                } else if (limitItem.limitType == "global") {
                    (limitItem.limitData as? GlobalLimitData)?.let { limitData ->
                        val msg = getLimitViolationMessage(limitData, flattenedCart)
                        if(msg != null) {
                            return msg
                        }
                    }
                }
            }
        }
        return null
    }

    override fun containsFavDish(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): String {
        for (item in customSelectedItems.values) {
            for (item2 in item) {
                if (item2.isItemFavorite) {
                    // Returns a fixed tag on the first favourite item, or an empty string when
                    // there is none.
                    return "contains_fav_dish"
                }
            }
        }
        return ""
    }

    override fun disableMenuItem(itemId: String) {
        // Both stepper flags false; written to the menu item model and also posted, so observers
        // and later reads agree.
        val stepper = StepperObject(null, null, false, false)
        menuItemsById[itemId]?.stepper = stepper
        stepperLiveData.value = StepperPayload(itemId, stepper)
    }

    fun isOfferAllowedForCart(offerData: BaseOfferData?): Boolean {
        val filterExcludedOfferTypes = offerData?.excludedOfferTypes
        if (filterExcludedOfferTypes.isNullOrEmpty()) {
            return true
        }

        // A promo exclusion blocks the offer only while a promo code is entered. Every other path
        // returns true.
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

    override fun fetchSavedCart(identifier: SavedCartIdentifier?): OrderDetails2? {

        var savedCartFetched = false
        var savedCartOrder: Order? = null
        var savedCartMetadata: String? = null
        var savedCartAppCacheData: String? = null
        // A preset order wins and is consumed once: clearing availableOrder makes the next call
        // fall through to the other sources.
        initModel.availableOrder?.let {
            initModel.isEditable = false
            initModel.availableOrder = null
            return OrderDetails2(it)
        }

        // Non-editable sessions never restore a saved cart.
        if(initModel.isEditable.not()){
            initModel.isEditable = false
            initModel.availableOrder = null
            return null
        }

        var keyToFetch = identifier
        if (keyToFetch == SavedCartIdentifier.INSTANT_CART) {
            // Instant cart is read from the host without clearing it; null when there is no host.
            return OrderingUtils.host?.cartItemsMap?.values?.flatten()?.let {
                val order = Order()
                order.dishes = ArrayList(it)
                OrderDetails2(order)
            }
        } else if (keyToFetch == SavedCartIdentifier.MFO_CART) {
            // The MFO cart is handed over once and cleared from the host. If it is empty, the O2
            // cart is read instead.
            val mfoCart = OrderingUtils.host?.savedCartItemsMap?.values?.flatten()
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
            saveForLater = if(initModel.orderType == OrderType.DINEOUT) {
                // Dineout reads are serialised on DineUtils and always use the O2 cart key.
                synchronized(DineUtils) {
                    SavedCartWrapper.getSavedCart(SavedCartIdentifier.O2_CART)
                }
            } else if (AeroBarManager.getInstance().isMultiCartAeroBarEnabled) {
                ZUtilKT.fetchSavedCartForRes(restaurantId, keyToFetch)
            } else {
                ZUtilKT.fetchSavedCart(keyToFetch)
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            return null
        }

        var shouldFetchSavedCart = if (saveForLater != null && isEditableLoginSupported) {
            // A save-for-later flag from another restaurant is ignored.
            val savedForLater = if (saveForLater.resId == initModel.resId) saveForLater.isSavedForLater else false
            // isPickup drives the save-for-later check and isDelivery the schedule check. Pickup
            // and delivery together follow the saved flag; delivery alone never restores a
            // saved-for-later cart.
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

        // Restores only a cart of this restaurant that has at least one dish.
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
            // Kept both as the restored value and as the current cache data, which later reads
            // through getAppCacheData.
            restoredAppCachedData = savedCartAppCacheData
            appCacheData = savedCartAppCacheData
            // Tracking receives both the current and the saved restaurant id.
            MenuTrackingImpl.trackRestoredAppCachedData(resId, saveForLater.resId, savedCartAppCacheData)
        }

        // resetting init model's order data
        initModel.isEditable = false
        initModel.availableOrder = null

        return if (savedCartFetched && savedCartOrder != null) OrderDetails2(savedCartOrder, savedCartMetadata) else null
    }

    override fun getActionItemDataLD(): LiveData<ActionItemData> {
        return actionItemLiveData
    }

    override fun getAddOrRemoveItemFromFavCategory(): LiveData<Pair<String, Boolean>> {
        return favCategoryLiveData
    }

    override fun getAdditionalOffers(): List<Offer>? {
        return additionalOffers
    }

    override fun getAppCacheData(): String? {
        return appCacheData
    }

    override fun getBookmarkItemLD(): LiveData<MenuItemFavPayload> {
        return bookmarkLiveData
    }

}
