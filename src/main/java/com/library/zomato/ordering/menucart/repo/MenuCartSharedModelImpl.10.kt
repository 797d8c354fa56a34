package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.pref.PreferencesManager
import com.library.zomato.ordering.common.OrderingCommonHelper
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.CalculateCartExtra
import com.library.zomato.ordering.data.CartCacheConfig
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.MenuConfig
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SavedCartConfig
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.db.SavedCart
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.gold.data.ProMenuCartModel
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartSubtotalHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.providers.InteractiveSnippetsDataProviderImpl
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.restaurant.data.CookInfoData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.OrderingHelper
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.replacePlaceholders
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

/**
 * Cart state shared between menu and cart screens. selectedItems maps an item id to its order
 * items; the map is held by reference, so removals here are seen by every holder of the same map.
 */
class MenuCartSharedModelImpl(
    private val initModel: MenuCartInitModel,
    private val selectedItems: LinkedHashMap<String, ArrayList<OrderItem>>,
    val actionItemLiveData: MutableLiveData<ActionItemData>,
    private val errorMessageEvent: SingleEventLiveData<String>,
    private val cartProvider: InteractiveSnippetsDataProviderImpl,
    private val customizationSelections: HashMap<String, LinkedHashSet<String>>,
) : MenuCartRepo {
    private var calculateCartExtras: List<CalculateCartExtra>? = null
    private var cartCacheConfig: CartCacheConfig? = null
    private var orderId: String? = null
    private var shouldShowSavedCart: Boolean = false
    private var acceptBelowMinOrder: Boolean = false
    private var proOfferData: BaseOfferData? = null
    private var preAddress: Boolean = false
    private var offers: List<Offer>? = null
    private var proMember: Boolean = false
    private var additionalOffers: List<Offer>? = null
    private var unavailableItemsData: UnavailableItemsBottomSheetData? = null
    private var restaurant: Restaurant? = null
    private var menuItemCarouselAutoScrollEnabled: Boolean = false
    private var porItemsAdded: Boolean = false
    private var chooseSidesBottomSheetShown: Boolean = false
    private var savedCartIdentifier: SavedCartIdentifier? = null
    private var menuConfig: MenuConfig? = null
    private var menuInfo: ZMenuInfo? = null
    private var savedCartConfig: SavedCartConfig? = null
    override var currency: String = ""
    private var countryId: Int? = null
    private var currencySuffix: Boolean = false
    private lateinit var addressResult: AddressResultModel
    private var cartPostBackParams: String? = null
    private var appCacheData: String? = null
    override var cookInfoHashMap: HashMap<String, CookInfoData> = hashMapOf()
    private var proMenuCartModel: ProMenuCartModel? = null
    private var freebieItems: ArrayList<ZMenuItem>? = null
    private var autoAddFreebiePopupFlag: Boolean? = null
    private var autoAddOpenOfferSheetCompleted: Boolean? = null
    private var confirmShare: Boolean = false

    override fun removeOrderItemByID(id: String) {
        // Drops every order item under this id at once, not one unit.
        val items = selectedItems.remove(id)

        // Instant carts also announce the removal: the first removed item is posted with quantity
        // 0. If the id was absent, the message carries null.
        if (savedCartIdentifier == SavedCartIdentifier.INSTANT_CART) {
            EventBus.post(EventMessage(OrderingHelper, items?.getOrNull(0)?.apply {
                quantity = 0
            }))
        }
    }

    override fun removeProItemFromCart(menuItem: ZMenuItem) {
        UIKitDataTrackerProviderImpl.trackMembershipEntryPoint(
            menuItem.membershipData,
            "tap3"
        )

        // With a remove action, the user is asked to confirm through its dialog. Without one, the
        // plan is removed at once by updateGoldPlan(null).
        menuItem.membershipData?.removeMembershipClickActionData?.let { removeMembershipClickActionData ->
            if (proMenuCartModel?.membershipRemovePopupText.isNullOrEmpty())
                proMenuCartModel?.membershipRemovePopupText = removeMembershipClickActionData.actionData?.let { actionData ->
                    actionData as? GenericDialogData
                }?.items?.filter { responseData ->
                    responseData?.snippetData is TextSnippetType1Data
                }?.firstOrNull()?.let {
                    (it?.snippetData as? TextSnippetType1Data)?.subtitle1Data
                }?.text

            val membershipRemovePopupText = proMenuCartModel?.membershipRemovePopupText

            val placeHolders = HashMap<String, String>()
            val subTotalWithoutOffers = MenuCartSubtotalHelper.calculateProSavings(selectedItems, getSubtotalWithoutGoldPlan(), proOfferData)
            // Savings below the offer's threshold are shown as the percentage. With
            // thresholdSavings 50, savings 30 and value 20, the text is "20%". Otherwise the
            // savings amount is shown, truncated by toInt, so 49.9 becomes 49. A non-percentage
            // offer has threshold 0.0, so it shows the amount.
            placeHolders["saved_amount_stateful"] = proOfferData.let { offerData ->
                if (subTotalWithoutOffers < (offerData as? PercentageOffer)?.thresholdSavings ?: 0.0) {
                    (offerData as? PercentageOffer)?.value?.toString() + "%"
                } else {
                    MenuCartUIHelper.formatPriceWithCurrency(
                        subTotalWithoutOffers.toInt(),
                        currency,
                        currencySuffix,
                        true
                    )
                }
            }

            val newMessage = membershipRemovePopupText?.replacePlaceholders(placeHolders)

            removeMembershipClickActionData.actionData?.let { actionData ->
                actionData as? GenericDialogData
            }?.items?.filter { responseData ->
                responseData?.snippetData is TextSnippetType1Data
            }?.firstOrNull()?.let {
                (it?.snippetData as? TextSnippetType1Data)
            }?.subtitle1Data?.text = newMessage

            actionItemLiveData.value = removeMembershipClickActionData

        } ?: updateGoldPlan(null)
    }

    override fun resetFreebieAddCount() {
        // Only items carrying a FreebieOffer are reset; other items are skipped.
        for (itemGroup in MenuCartHelper.getFreebieCartItems(selectedItems)) {
            for (orderItem in itemGroup) {
                (orderItem.offerData as? FreebieOffer)?.setAddedFreeItemQuantity(0)
                    ?: continue
            }
        }
    }

    override fun resetItemStatusChangeAlertLDOnConsumed() {
        // Cleared once the alert has been handled, so the same message is not delivered again.
        errorMessageEvent.value = null
    }

    override fun saveCart() {
        // Without a restaurant there is nothing to key the saved cart on, so nothing is written or
        // cleared.
        if (restaurant == null) return
        try {
            val normalItemList = MenuCartHelper.flattenCart(selectedItems)
            val freebieItemsList = MenuCartHelper.getFreebieCartItems(selectedItems)
            val freebieOffer = MenuCartHelper.findFreebieOffer(offers)
            val applicableStep = MenuCartHelper.findApplicableFreebieStep(
                subTotal = getSubTotalForFreebieOffer(),
                freebieOffer = freebieOffer,
                freebieItem = freebieItemsList.getOrNull(0)?.getOrNull(0)
            )
            val hasApplicableFreebieOffer = applicableStep != null
            // This is true only for an empty cart. That case, like a pre-address session, clears
            // the saved cart and returns. Past the check the flag is false until a loop below
            // finds an item worth saving.
            var hasChargeableItems = normalItemList.isNullOrEmpty()
            if (hasChargeableItems || initModel.isPreAddress) {
                // With multi-cart aerobar enabled, only this restaurant's saved cart is cleared.
                // Otherwise the single saved cart is cleared.
                if (AeroBarManager.getInstance().isMultiCartAeroBarEnabled) {
                    clearSavedCartForRestaurant()
                } else {
                    clearSavedCart()
                }
                return
            }
            for (item in normalItemList) {
                // A free dish counts when more units are ordered than are calculated free. Any
                // freebie-offer item counts while a freebie step applies.
                if ((item.itemType == "free_dish" &&
                            item.quantity > 0 && item.quantity > item.quantityCalculatedFree) ||
                    (hasApplicableFreebieOffer && item.offerData is FreebieOffer)
                ) {
                    hasChargeableItems = true
                    break
                }
            }

            for (item in normalItemList) {
                // An auto-added item carries one unit on its own, so it counts only from quantity
                // 2. A manual item counts from quantity 1.
                if ((item.quantity > 0 && !item.isAutoAdd || (item.quantity > 1 && item.isAutoAdd))
                    && item.itemType != "free_dish"
                ) {
                    hasChargeableItems = true
                    break
                }
            }

            for (item in normalItemList) {
                // Freebie items with added free units have their offer data re-set, so the
                // serialized order keeps it.
                if (item.offerData is FreebieOffer &&
                    (item.offerData as? FreebieOffer)?.addedFreeItemQuantity!! > 0
                ) {
                    item.setFreebieOfferData(item.offerData as FreebieOffer)
                }
            }
            val shouldClearSavedCart = savedCartConfig?.shouldClearSavedCart == true

            // A cart that would hold only free or auto-added units is not kept. The config can
            // also force clearing.
            if (shouldClearSavedCart || !hasChargeableItems) {
                if (AeroBarManager.getInstance().isMultiCartAeroBarEnabled) {
                    clearSavedCartForRestaurant()
                } else {
                    clearSavedCart()
                }
                return
            }

            val savedCart = SavedCart()
            savedCart.restaurantId = restaurant?.id ?: 0
            // ifBlank turns a blank aerobar title into null, so the restaurant name is used
            // instead. The image below works the same way.
            savedCart.restaurantName = menuInfo?.savedCartAerobarData?.titleData?.text?.ifBlank {
                null
            } ?: restaurant?.name
            savedCart.locality = restaurant?.location?.localityVerbose
            savedCart.imageUrl = menuInfo?.savedCartAerobarData?.imageData?.url?.ifBlank {
                null
            } ?: restaurant?.thumbimage
            savedCart.subtitle = menuInfo?.savedCartAerobarData?.subtitleData?.text?.let {
                if (it.isBlank()) {
                    null
                } else {
                    it
                }
            }
            savedCartConfig?.let {
                OrderingCommonHelper.setSavedCartConfig(it)
            }
            val order = Order()
            val items: ArrayList<OrderItem> = ArrayList()
            normalItemList.forEach {
                // While a freebie step applies, freebie items are kept even at quantity 0. Other
                // items are saved only with a positive quantity.
                if ((hasApplicableFreebieOffer && it.offerData is FreebieOffer) || it.quantity > 0) {
                    items.add(it)
                }
            }
            order.dishes = items
            savedCart.orderJson = ZomatoNetworkHelper.getGson().toJson(order)
            // An address is attached only when it has a positive id. addressResult must be set
            // before this point; otherwise reading it throws, and the catch clears the saved cart.
            if ((addressResult.userAddress?.id ?: 0) > 0) {
                savedCart.address = addressResult.userAddress
            }
            savedCart.goldState = getGoldState()?.state
            savedCart.isPickup = (initModel.orderType == OrderType.PICKUP)
            savedCart.timestamp = System.currentTimeMillis()
            savedCart.orderType = initModel.orderType
            savedCart.shouldShowSavedCart = shouldShowSavedCart
            savedCart.porItemsAdded = porItemsAdded
            savedCart.savedCartIdentifier = savedCartIdentifier
            savedCart.source = initModel.sourceTag
            savedCart.trackingQuery = getTrackingQuery()
            savedCart.redirectionTemplateType = menuInfo?.savedCartAerobarData?.redirectionTemplateType
            savedCart.orderId = orderId
            // The subtotal label leaves out the gold plan and is truncated to a whole number.
            savedCart.subtotalText = OrderUtils.formatCountWithLabel(
                getSubtotalWithoutGoldPlan().toInt(),
                currency,
                false
            )
            savedCart.prefsValue = PreferencesManager.getPreferenceValue()
            savedCart.appCacheData = appCacheData
            saveCartToStorage(savedCart)
        } catch (e: Throwable) {
            // Any failure while building or storing the cart clears it rather than keep a stale
            // one, and the error is logged.
            if (AeroBarManager.getInstance().isMultiCartAeroBarEnabled) {
                clearSavedCartForRestaurant()
            } else {
                clearSavedCart()
            }
            CrashReporter.logException(e)
        }
    }

    override fun setAcceptBelowMinOrder(acceptBelowMinOrder: Boolean) {
        this.acceptBelowMinOrder = acceptBelowMinOrder
    }

    override fun setAdditionalOffers(additionalOffers: List<Offer>?) {
        this.additionalOffers = additionalOffers
    }

    override fun setAppCacheData(appCacheData: String?) {
        this.appCacheData = appCacheData
    }

    override fun setAutoAddFreebiePopupShown(value: Boolean?) {
        autoAddFreebiePopupFlag = value
    }

    override fun setAutoAddOpenOfferSheetCompleted(value: Boolean?) {
        autoAddOpenOfferSheetCompleted = value
    }

    override fun setCalculateCartExtras(calculateCartExtras: List<CalculateCartExtra>?) {
        this.calculateCartExtras = calculateCartExtras
    }

    override fun setCartCacheConfig(config: CartCacheConfig?) {
        cartCacheConfig = config
    }

    override fun setCartIdentifier(identifier: SavedCartIdentifier?) {
        savedCartIdentifier = identifier
    }

    override fun setCartPostBackParams(cartPostBackParams: String?) {
        this.cartPostBackParams = cartPostBackParams
    }

    override fun setChooseSidesBottomSheetShown(chooseSidesBottomSheetShown: Boolean) {
        this.chooseSidesBottomSheetShown = chooseSidesBottomSheetShown
    }

    override fun setConfirmShare(confirmShare: Boolean) {
        this.confirmShare = confirmShare
    }

    override fun setCountryId(countryId: Int?) {
        this.countryId = countryId
    }

}
