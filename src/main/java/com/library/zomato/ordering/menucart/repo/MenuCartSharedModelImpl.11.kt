package com.library.zomato.ordering.menucart.repo

import android.util.SparseBooleanArray
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuConfig
import com.library.zomato.ordering.data.MinimumOrderValue
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SavedCartConfig
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.home.BookmarkHelper
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.ProMenuCartModel
import com.library.zomato.ordering.menucart.gold.helpers.GoldCartUtils
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.LimitItemData
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.network.BookmarkResponseCallback
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.OtOfCacheModel
import com.library.zomato.ordering.menucart.rv.data.PriorityDeliveryCacheModel
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.tracking.OfferTracker
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.restaurant.data.SubRestaurantInfoData
import com.library.zomato.ordering.utils.OrderingHelper
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.zdatakit.restaurantModals.PickupAddress
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Shared menu and cart state. selectedItems maps an item id to every order item added under that
 * id, in insertion order.
 */
class MenuCartSharedModelImpl : MenuCartRepo {

    override var user: User? = null

    override var currencyCode: String? = null

    override var currencySuffix: Boolean = false

    override var menuPostBackParams: String? = null

    override lateinit var serviceType: String

    override var orderId: String? = null

    override var ivrVerificationFlag: Boolean = false

    override var deliveryInstructionData: String? = null

    override var deliveryInstructionV2Data: String? = null

    override var restoredAppCachedData: String? = null

    override var vendorId: Int = 0

    override var vendorAuthKey: String? = null

    override var pinRequired: Boolean = false

    override var viewCartClickTimestamp: Long = 0

    var countryId: Int? = null

    override lateinit var extras: SparseBooleanArray

    override var maxFreebieThatCanBeClaimed: Int = 0

    override var hasAnyItemHasImage: Boolean? = null

    override var filterResId: String? = null

    override var tags: List<FoodTag>? = null

    override var limits: List<LimitItemData>? = null

    override var offerSnackBarData: ArrayList<SnackbarStates> = ArrayList()

    override var freebieItems: ArrayList<ZMenuItem> = ArrayList()

    override var subResHashMap: HashMap<String, SubRestaurantInfoData> = HashMap()

    override var recommendedData: CartRecommendationsResponse? = null

    override var proMenuCartModel: ProMenuCartModel? = null

    override var goldPlanResult: GoldPlanResult? = null

    override var goldMinOrderValue: Double = 0.0

    val goldStateLiveData : MutableLiveData<Pair<GoldState, Int>> = MutableLiveData()

    override var proMember: Boolean = false

    override var proOfferData: BaseOfferData? = null

    override var subscriptionOfferData: BaseOfferData? = null

    override var porItemsAdded: Boolean = false

    override var freebieItemIdFromSavedCart: String? = null

    override var freebieOfferIdFromSavedCart: String? = null

    override var freebieOfferDataFromSavedCart: FreebieOffer? = null

    override var dishOffers: List<Offer>? = null

    override var skipCartItemsFromRecommendation: Boolean = false

    override var shouldAddFreebieItem: ZMenuItem? = null

    override var minDiscountOrder: Double = 0.0

    override var unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData? = null

    override var otOfCacheData: OtOfCacheModel? = null

    override var lastAddedOrRemovedItem: OrderItem? = null

    override var porOrderList: List<OrderItem>? = null

    override var headerOtOfCacheData: OtOfCacheModel? = null

    override var maxGoldDiscount: Double = 0.0

    override var priorityDeliveryCacheData :PriorityDeliveryCacheModel? = null

    override var preAddress: Boolean = false

    override var specialInstruction: String? = null

    override var tipsPromoAmount: Double? = null

    override var minOrderValue: Double = 0.0

    override var shouldAlwaysApplyTip: Boolean? = null

    override lateinit var selectedLocation: AddressResultModel

    override var pickupAddress: PickupAddress? = null

    override var menuConfig: MenuConfig? = null

    override var menuColorConfig: MenuColorConfig? = null

    override var menuItemCarouselEnabled: Boolean = false

    override var menuItemCarouselAutoScrollEnabled: Boolean = false

    override var shouldShowSavedCart: Boolean = false

    override var restaurant: Restaurant? = null

    override var runnrTipAmount: Double? = null

    override var dynamicMinimumOrderValue: MinimumOrderValue? = null

    override var quickNavStripTracked: Boolean? = null

    override public val selectedItems: LinkedHashMap<String, ArrayList<OrderItem>> = LinkedHashMap()

    public val stepperLiveData : MutableLiveData<StepperPayload> = MutableLiveData()

    val noInternetEvent : SingleEventLiveData<String> = SingleEventLiveData()

    public val bookmarkLiveData : MutableLiveData<MenuItemFavPayload> = MutableLiveData()

    override val menuItemsById : HashMap<String, ZMenuItem> = HashMap()

    override val calculateCartData : SingleEventLiveData<Void> = SingleEventLiveData()

    public val menuItemPayloadLiveData : MutableLiveData<MenuItemPayload> = MutableLiveData()

    override val errorMessageEvent : SingleEventLiveData<String> = SingleEventLiveData()

    val groupSelections: HashMap<String, LinkedHashSet<String>> = HashMap()

    override var menuInfo: ZMenuInfo? = null

    override var socialButtonMap: HashMap<String, SocialButtonData> = HashMap()

    override var savedCartConfig: SavedCartConfig? = null

    override var showLikeTutorial = false

    override var menuFilter: MenuFilter? = null

    var savedCartIdentifier: SavedCartIdentifier? = null

    override var mode: Int = 0

    override var resId: Int = 0

    /**
     * The in-memory alias is set only if a user exists, but the preference is written every time.
     */
    override fun setUserName(value: String) {
        user?.deliveryAlias = value
        SharedPrefs.putString("delivery_alias", value)
    }

    override fun toggleItemFavoriteState(fav: ToggleState, itemId: String, isBookmarked: Boolean?) {
        // When offline, neither the UI nor any flag changes. Only the no-internet message is
        // emitted.
        if (NetworkUtils.isNetworkConnected()){
            // The UI payload and the local categoryFavorite flag change before any request is
            // made. If the bookmark id or request config is missing, nothing is sent.
            bookmarkLiveData.value = MenuItemFavPayload(fav,itemId)
            menuItemsById[itemId]?.categoryFavorite = fav == ToggleState.STATE_MARKED

            val requestConfig = menuInfo?.bookmarkRequestConfig
            if (fav == ToggleState.STATE_MARKED) {
                val bookmarkEntityId = menuItemsById[itemId]?.bookmarkEntityId
                if (bookmarkEntityId != null && requestConfig != null) {
                    BookmarkHelper.addBookmark(
                        bookmarkEntityId,
                        requestConfig,
                        itemId,
                        BookmarkResponseCallback(MenuCartBookmarkCallback(this, isBookmarked))
                    )
                }
            } else {
                // Removal uses the stored bookmarkId, while adding uses bookmarkEntityId. Each
                // direction passes a different callback.
                val bookmarkId = menuItemsById[itemId]?.bookmarkId
                if (bookmarkId != null && requestConfig != null) {
                    BookmarkHelper.removeBookmark(
                        bookmarkId,
                        requestConfig,
                        itemId,
                        BookmarkResponseCallback(BookmarkCallback(this, isBookmarked))
                    )
                }
            }
            // Track the favourite tap on the dish
            val menuItem = menuItemsById[itemId]
            // The tap is tracked whether or not a bookmark request was sent.
            val favEvent = CustomEventMetric.Builder()
            favEvent.eventName = "O2FavTapped"
            // The value is "true" when marking and "false" when unmarking.
            favEvent.firstValue = if (fav == ToggleState.STATE_MARKED) "true" else "false"
            favEvent.secondValue = "dish"
            favEvent.thirdValue = itemId
            favEvent.fifthValue = resId.toString()
            favEvent.sixthValue = "menu"
            favEvent.setValueAt(7, menuItem?.menuName)
            // If menuItem or categoryId is null, Kotlin's toString on a nullable gives the text
            // "null".
            favEvent.setValueAt(8, menuItem?.categoryId.toString())
            favEvent.send()
        }
        else noInternetEvent.value = ResourceHelper.getString(R.string.emptycases_no_internet)
    }

    override fun shouldFilterCustomisationItem(): Boolean {
        // Returns false when menu info has not been loaded.
        return menuInfo?.shouldFilterCustomisations() ?: false
    }

    override fun shouldShowDescriptionInCustomizationHeader(): Boolean {
        return menuInfo?.customisationConfig?.showItemDescription == true
    }

    override fun showFreebieFreeItemChangeIfAny(currentItem:OrderItem?, itemIndex:Int, currenItemName:String?, preItemName:String?) {
        var snackBarMsg: String? = null
        // If there was a previous item, the message says it was exchanged. Otherwise it says the
        // current item is now paid.
        preItemName?.let {
            snackBarMsg = ResourceHelper.getFormattedString(R.string.free_item_exchanged, itemIndex, it, currenItemName)
            // postValue may be called from any thread. Observers receive the value later on the
            // main thread.
            errorMessageEvent.postValue(snackBarMsg)

        } ?: run {
            snackBarMsg = ResourceHelper.getFormattedString(R.string.free_item_now_paid_singular, itemIndex, currenItemName)
            errorMessageEvent.postValue(snackBarMsg)
        }

        // OfferTracker reads its offer fields from this model, so it reflects the current cart
        // state.
        val offerTracker = OfferTracker(this@MenuCartSharedModelImpl)
        val removedSource = currentItem?.itemRemovedSource

        // Only v2 offers are tracked, and the same snackbar text is reused in the event.
        if (offerTracker.isV2Offer) {
            AnalyticsTracker.trackCartDialog(CartDialogTrackingData(
                    offerTracker.toastImpressionEvent,
                    offerTracker.resIdString,
                    offerTracker.offerTypeFreebie,
                    offerTracker.minOrderString,
                    offerTracker.freebieCountString,
                    removedSource,
                    snackBarMsg,
                    offerTracker.buildFreebieItemsJson()
            ))
        }

    }

    override fun updateAvailableQuantityAndAction(menuInventory: InventoryItemDTO) {
        menuItemsById[menuInventory.itemId]?.let {  menuItem ->
            menuItem.maxQuantity = menuInventory.maxQuantity ?: Int.MAX_VALUE
            menuItem.availableQuantityReachedAction = menuInventory.availableQuantityReachedAction
        }

        // The same limits are copied onto each selected order item so cart entries match the menu
        // item's stock limits.
        selectedItems[menuInventory.itemId]?.forEach { selectedOrderItem ->

            selectedOrderItem.maxQuantity = menuInventory.maxQuantity ?: Int.MAX_VALUE
            selectedOrderItem.availableQuantityReachedAction = menuInventory.availableQuantityReachedAction

            // Each updated order item is broadcast on the EventBus only for an instant cart.
            if(SavedCartIdentifier.INSTANT_CART == savedCartIdentifier){
                EventBus.post(EventMessage(OrderingHelper, selectedOrderItem))
            }

        }
    }

    fun getPlanItemTotal(): Double {
        // Takes the first plan item with a positive quantity in the flattened cart, and returns
        // 0.0 when there is none.
        return MenuCartHelper.flattenCart(selectedItems).find { it.isPlanItem && it.quantity > 0 }?.total_cost ?: 0.0
    }

    override fun updateGoldPlan(result: GoldPlanResult?) {
        // A null result means the membership was removed. The membership item's payload is posted
        // with 0, and with 1 when it is added.
        if (result == null) {
            proMenuCartModel?.membershipMenuItemId?.let {
                menuItemPayloadLiveData.postValue(MenuItemPayload(it,0))
            }
            proMenuCartModel?.memberShipAdded = false
        } else {
            proMenuCartModel?.membershipMenuItemId?.let {
                menuItemPayloadLiveData.postValue(MenuItemPayload(it,1))
            }
            proMenuCartModel?.memberShipAdded = true
        }
        // This must be assigned before newState is worked out, because the when below reads
        // goldPlanResult.
        goldPlanResult = result
        // The previous state is read before the LiveData is overwritten. It is null on the first
        // call, so no transition check runs then.
        val oldState = goldStateLiveData.value?.first
        val newState = when {
            goldPlanResult == null -> GoldState.ADD_MEMBERSHIP
            GoldCartUtils.isGoldEligible(selectedItems, goldMinOrderValue) -> GoldState.UNLOCK_VISIBLE
            else -> GoldState.UNLOCK_HIDDEN
        }
        val goldStatus = if (isGoldMembershipAdded()) 5 else 6

        // Pre-change checks run before the new state is published, so observers notified by the
        // next line see their effects.
        performPreGoldStateChangeChecks(newState, selectedItems)
        // Setting value notifies observers synchronously and must happen on the main thread,
        // unlike the postValue calls above.
        goldStateLiveData.value = Pair(newState,goldStatus)

        // A transition is only checked when a previous state exists.
        if(oldState!=null)
            checkForGoldStatusChange(oldState,newState)
    }
}
