package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.FreebieOfferStep
import com.library.zomato.ordering.data.MenuConfig
import com.library.zomato.ordering.data.MinimumOrderValue
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.LimitItemData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.providers.InteractiveSnippetsDataProviderImpl
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateState
import com.library.zomato.ordering.menucart.tracking.OfferTracker
import com.library.zomato.ordering.menucart.viewmodels.OfferUnlockPopupHelper
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.AlertData

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class MenuCartSharedModelImpl(
    val initModel: MenuCartInitModel,
    val menuCartViewModel: OfferUnlockPopupHelper?,
    val cartProvider: InteractiveSnippetsDataProviderImpl
) : MenuCartRepo {

    override val menuItemsById: HashMap<String, ZMenuItem> = hashMapOf()
    override val selectedItems: LinkedHashMap<String, ArrayList<OrderItem>> = LinkedHashMap()
    override var orderItems: List<OrderItem>? = null
    override var foodTags: List<FoodTag>? = null
    var vendorId: Int = 0
    var countryId: Int? = null
    var resId = -1
    override var limitItems: List<LimitItemData>? = null
    override var menuConfig: MenuConfig? = null

    var chooseSidesBottomSheetShown: Boolean = false
    override val updateItemEvent = MutableLiveData<UpdateItemEventModel>()
    override val cartVisibilityLiveData = MutableLiveData<Boolean>()
    override val cartUpdateLiveData: MutableLiveData<CartUpdateItemData> = MutableLiveData()
    override val calculateCartData = SingleEventLiveData<Void?>()
    override val goldStateLiveData: MutableLiveData<Pair<GoldState, Int?>> = MutableLiveData()
    override val goldToggleLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    override var freebieItems: ArrayList<ZMenuItem>? = null
    override var unavailableItemsData: UnavailableItemsBottomSheetData? = null

    var offers: List<Offer>? = null // this includes freebie offers as well

    var lastAddedOrRemovedItem: OrderItem? = null

    /**
     * Key corresponds to parent menu item
     * Value is a pair
     * first - linked dish name
     * second - linked dish item ids
     *
     * */
    override val linkedDishSelections: HashMap<String, Pair<String, LinkedHashSet<String>>> = HashMap()

    override val customizationSelections: HashMap<String, LinkedHashSet<String>> = HashMap()

    override var autoAddOpenOfferSheetCompleted: Boolean? = null

    var user: User? = null
    var minimumOrderValue: MinimumOrderValue? = null
    var additionalOffers: List<Offer>? = null
    var cartAddStarted = false

    override var goldMinOrderValue: Double = 0.0

    var proMember = false

    fun checkForGoldStatusChange(
        oldState: GoldState?,
        newState: GoldState?
    ) {
        // Visible and hidden unlock both count as unlocked. Null counts as not unlocked.
        val isOldState2 =
            oldState == GoldState.UNLOCK_COMPLETED || oldState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
        val isNewState2 =
            newState == GoldState.UNLOCK_COMPLETED || newState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
        // This fires only when crossing between locked and unlocked. Moves within either side post
        // nothing.
        if (!isOldState2 && isNewState2) {
            goldToggleLiveData.value = Event(true)
        } else if (isOldState2 && !isNewState2) {
            goldToggleLiveData.value = Event(false)
        }
    }

    override fun modifyMenuItemInCart(
        menuItem: ZMenuItem,
        orderQty: Int,
        position: Int,
        uuid: String?,
        tabId: String?
    ) {
        val modifiedOrderItem = MenuCartHelper.getOrderItemFromMenuItem(menuItem, foodtags = foodTags)
        cartAddStarted = true

        // Entries for one item id are told apart by uuid. An edit that makes the entry match
        // another entry with the same contents merges the two instead of keeping near-duplicates.
        selectedItems[modifiedOrderItem.item_id]?.let { list ->
            list.withIndex().firstOrNull { it.value.uuid == uuid }?.let { currentItem ->
                modifiedOrderItem.uuid = uuid
                modifiedOrderItem.quantity = orderQty
                // Cake items are never merged. The uuid check stops the entry matching itself.
                list.withIndex().firstOrNull { sameItem ->
                    (!modifiedOrderItem.isCakeItem &&
                            MenuCartHelper.areItemsSame(sameItem.value, modifiedOrderItem)
                            && sameItem.value.uuid != modifiedOrderItem.uuid)
                }?.let {
                    // The edited quantity folds into the surviving entry. For example, an existing
                    // 2 plus an edited 3 leaves 5 on the survivor.
                    it.value.quantity += modifiedOrderItem.quantity
                    cartUpdateLiveData.value =
                        CartUpdateItemData(CartUpdateState.MODIFY, it.value)
                    // This is zeroed only after the add above, so the MODIFY posted next reports
                    // the removed entry as gone, not at its old count.
                    modifiedOrderItem.quantity = 0
                    // The index came from the same list before any change, so it still points at
                    // the edited entry.
                    list.removeAt(currentItem.index)
                    cartUpdateLiveData.value =
                        CartUpdateItemData(CartUpdateState.MODIFY, modifiedOrderItem)
                    selectedItems[modifiedOrderItem.item_id] = list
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
            // This fires whenever the item id already had entries, even if no entry matched the
            // uuid.
            calculateCartData.value = null
        }
        // This is always posted. With no entries for the id, the single modified item stands in.
        updateItemEvent.value = (UpdateItemEventModel(
            1,
            selectedItems[modifiedOrderItem.item_id] ?: listOf(modifiedOrderItem)
        ))
    }

    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData) {
        // Without the helper nothing is marked or saved.
        val helper = menuCartViewModel ?: return

        val currentId = customAlertPopupData.showingPopupId
        // Marking happens only for a popup not seen before and with a non-empty id. The save below
        // runs either way.
        if (!helper.shownPopupIds.contains(currentId)) {
            if (!currentId.isNullOrEmpty()) {
                helper.shownPopupIds.add(currentId)
                helper.offerUnlockPopups.firstOrNull { it.popupId.equals(currentId) }?.alertShown =
                    true

                // From the freebie step whose alert is the shown popup onwards, step alerts are marked as shown too
                helper.cartRepositoryRef?.get()?.getDishOffers()?.forEach {
                    val data = it.offerData as? FreebieOffer
                    if (data != null) {
                        val needed = data.offerSteps?.toList()?.takeIf { it.isNotEmpty() }
                        if (needed != null) {
                            // This resets for each offer. Once the shown alert is reached, it
                            // stays set, so every later step is marked and earlier steps are left
                            // alone.
                            var matched = false

                            needed.forEach {
                                val steps = it as? FreebieOfferStep
                                // A step whose first success entry is not AlertData yields a null
                                // id and is never marked.
                                val successActionData =
                                    steps?.successData?.getOrNull(0) as? AlertData
                                val itemId = successActionData?.alertId
                                if (itemId == currentId) {
                                    matched = true
                                }
                                if (matched) {
                                    if (!helper.shownPopupIds.contains(itemId) && !itemId.isNullOrEmpty()) {
                                        helper.shownPopupIds.add(itemId)
                                        helper.offerUnlockPopups.firstOrNull { it.popupId.equals(itemId) }?.alertShown =
                                            true
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
        // The whole shown set is saved joined by "##", keyed per restaurant. Any failure is logged
        // instead of breaking the popup flow.
        try {
            val joined = helper.shownPopupIds.joinToString("##")
            val impressionKey = OfferUnlockPopupHelper.buildImpressionKey(
                helper.cartRepositoryRef?.get()?.getResId().toString()
            )
            SharedPrefs.putString(impressionKey, joined)
        } catch (e: Throwable) {
            CrashReporter.logException(e)
        }
    }

    fun getGoldState(): GoldState? = goldStateLiveData.value?.first

    fun findOfferById(offerId: String?): Offer? {
        // Ids match ignoring case. The main offers list is searched before additionalOffers.
        return (offers?.firstOrNull {
            (it.offerData as? BaseOfferData)?.getId().equals(offerId, true)
        }) ?: (additionalOffers?.firstOrNull {
            (it.offerData as? BaseOfferData)?.getId().equals(offerId, true)
        })
    }

    override fun refreshCart() {
        calculateCartData.value = null
    }

    override fun removeItemInCart(
        orderItemToRemove: OrderItem,
        orderQty: Int,
        customSelectedItems: HashMap<String, ArrayList<OrderItem>>,
        byRemoveTap: Boolean,
        source: String?
    ) {
        var item: OrderItem? = null


        // Only the first recorded removal source is kept. A missing source falls back to "menu".
        if (orderItemToRemove.itemRemovedSource.isNullOrEmpty()) {
            orderItemToRemove.itemRemovedSource = source ?: "menu"
        }


        // Cake items under this customisation type match only the exact uuid, never a
        // content-equal entry.
        if (orderItemToRemove.isCakeItem && isType1Customisation()) {
            item =  customSelectedItems[orderItemToRemove.item_id]?.firstOrNull { it?.uuid == orderItemToRemove.uuid }
        } else {
            item = findMatchingCartItem(
                orderItemToRemove,
                customSelectedItems
            )
        }

        item?.let { _quantity ->
            if (_quantity.quantity - orderQty > 0) {
                _quantity.quantity -= orderQty
            } else {
                // This assumes the matched item came from this id's list.
                val list = customSelectedItems[orderItemToRemove.item_id]!!
                _quantity.quantity = 0
                // Items flagged to always show at checkout stay listed at quantity 0.
                if (!_quantity.always_show_on_checkout) {
                    // A freebie stays in the list while the freebie offer still applies to the cart
                    val isRemainingFreebieInList =
                        if (orderItemToRemove.offerData is FreebieOffer) {
                            // Applicability is judged on selectedItems and the freebie subtotal,
                            // not on customSelectedItems.
                            val freebieArrayList =
                                MenuCartHelper.getFreebieCartItems(selectedItems)
                            val offers = offers
                            val subtotal =
                                    getSubTotalForFreebieOffer()
                            val freebieOfferData =
                                    MenuCartHelper.getFreebieOfferData(offers)
                            MenuCartHelper.getApplicableFreebie(
                                subtotal, freebieOfferData,
                                freebieArrayList?.getOrNull(0)?.getOrNull(0)
                            ) != null
                        } else false
                    if (!isRemainingFreebieInList) {
                        list.remove(_quantity)
                        // An emptied list drops the id key, so later lookups fall back to the
                        // removed item.
                        if (list.size == 0) {
                            customSelectedItems.remove(_quantity.item_id)
                        }
                    }
                }
            }

            // This runs only when a cart entry matched.
            updateItemAndOffers(customSelectedItems, orderItemToRemove)
        }

        // The freebie event is tracked even when no cart entry matched.
        if (orderItemToRemove.offerData is FreebieOffer) {
            val offerTracker = OfferTracker(this)
            val itemId = orderItemToRemove.item_id
            if (offerTracker.shouldTrack) {
                AnalyticsTracker.trackCartDialogEvent(
                    CartDialogTrackingData(
                        offerTracker.eventType,
                        offerTracker.resId,
                        offerTracker.offerId,
                        offerTracker.offerType,
                        offerTracker.offerTitle,
                        itemId,
                        freebieItemsJson = offerTracker.getFreebieItemsJson()
                    )
                )
            }
        }

        updateItemEvent.value = (
            UpdateItemEventModel(
                2,
                customSelectedItems[orderItemToRemove.item_id] ?: listOf(orderItemToRemove)
                )
            )
        // Posting happens after the update event, so listeners see the trimmed list first.
        postCartItemUpdate(orderItemToRemove, byRemoveTap, CartUpdateState.REMOVE)
    }

    override fun removeOfferDiscount(offerId: String?) {
        // An unknown offer id returns before the cart is hidden.
        val offer = findOfferById(offerId) ?: return
        val offerDataObject = offer.offerData
        when (offerDataObject) {
            is BxgyOffer -> resetBxgyOffers(selectedItems)
            else -> {
                val offerBaseData = offerDataObject as? BaseOfferData
                when (offerDataObject) {
                    is AbsoluteOffer -> {
                        resetAbsoluteOfferDiscounts(
                            MenuCartHelper.getOrderItemsForOffer(selectedItems, offerBaseData)
                        )
                    }

                    is FlatRateOffer -> {
                        resetFlatRateOfferQuantities(
                            MenuCartHelper.getOrderItemsForOffer(selectedItems, offerBaseData)
                        )
                    }

                    is PercentageOffer -> {
                        resetPercentageOfferDiscounts(
                            MenuCartHelper.getOrderItemsForOffer(selectedItems, offerBaseData)
                        )
                    }
                    else -> {
                        /* Do nothing*/
                    }
                }
            }
        }
        // postValue allows a caller off the main thread. The other setters here use value.
        cartVisibilityLiveData.postValue(false)
    }


}
