/*
 * Process-wide holder of the instant cart: a map from item id to its order items, restaurant
 * details taken from an item, and aero bar state published through LiveData. Event observers
 * either re-read the saved cart on a background HandlerThread or rebuild the aero bar from memory.
 * fetchGlobalCart reads on the handler thread, then fills instantCart, restaurant info and the bar
 * on the main thread and sets cartLoaded; failures go to globalCartRegion's errorLiveData.
 * getCartSummary and maxOutCartMsg derive price, quantity and the limit message from the map, and
 * updateAeroBar refreshes contextual params before it builds or skips the bar.
 */
package com.application.zomato.tabbed.home

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.instant.InstantContextualParamsData
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartSubtotalHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryApiService
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryDataSource
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData

object InstantCartManagerImpl {

    /**
     * Keyed by item_id, each list holding every customisation of that item; fetchGlobalCart writes
     * it from the main thread, and a HashMap is not synchronized.
     */
    @JvmField
    val instantCart = HashMap<String, ArrayList<OrderItem>>()

    /**
     * Null when no bar is shown; clearInstantCart removes the current bar from AeroBarManager
     * before posting null.
     */
    val aeroBarData = MutableLiveData<AeroBarData?>(null)
    /**
     * Set true at the end of fetchGlobalCart's main-thread step even when no saved cart was found;
     * stays false if that step throws.
     */
    var cartLoaded = false

    /**
     * The thread is only created and started when handler is first used, so no background
     * thread exists for a session that never posts to it.
     */
    private val threadHandler by lazy { HandlerThread("InstantCarThreadHandler") }
    /**
     * Every post runs on the one background thread, so queued fetches and tasks run one after
     * another in posting order.
     */
    val handler: Handler by lazy {
        threadHandler.start()
        Handler(threadHandler.looper)
    }

    val menuInventoryDataSource: MenuInventoryDataSource =
        MenuInventoryDataSource.getInstance(
            RetrofitHelper.createRetrofitService(InventoryApiService::class.java, "Zomato")
        )

    /** When set, raising an item's quantity asks the inventory service to validate it. */
    var isInventoryCheckEnabled = false

    /** Set while the instant cart has a change to refresh; the subscription page posts the refresh once and clears it. */
    @JvmField
    var pendingCartRefresh = false

    val eventManager = EventBus

    /** Failures of loading the saved cart; the home screen observes errorLiveData. */
    class CartRegion {
        val errorLiveData = MutableLiveData<Throwable>()
    }

    val globalCartRegion = CartRegion()

    val exceptionObserver = Observer<Throwable> { CrashReporter.logException(it) }

    /** The shared cart changed: it is read again on the background thread. */
    val globalCartObserver = Observer<Event> { handler.post { fetchGlobalCart() } }

    /** A cart sync: the aero bar and contextual params follow the cart in memory. */
    val cartSyncObserver = Observer<Event> { updateAeroBar() }

    /**
     * Reads the saved instant cart into instantCart (keyed by the current restaurant when
     * multi-cart is on) and refreshes the aero bar. Reads on handler's thread and applies the
     * result on the main thread.
     */
    fun fetchGlobalCart() {
        try {
            // With multi-cart on, the saved cart needs restaurantId; a null id gives no dishes,
            // yet cartLoaded still becomes true.
            val savedCart = if (AeroBarManager.isMultiCartEnabled()) {
                restaurantId?.let { ZUtilKT.getSavedCart(it, SavedCartIdentifier.INSTANT_CART) }
            } else {
                ZUtilKT.getSavedCart(SavedCartIdentifier.INSTANT_CART)
            }
            val dishes = savedCart?.getOrder()?.getDishes()
            // The read stays on the handler thread; the map and restaurant fields are changed only
            // inside this main-thread post.
            Handler(Looper.getMainLooper()).post {
                try {
                    if (dishes != null) {
                        // Dishes sharing an item_id (other customisations) stay together in its entry.
                        for ((itemId, itemDishes) in dishes.groupBy { it.item_id }) {
                            // Only item ids present in the saved cart are replaced; other keys
                            // already in the map are left as they are.
                            instantCart[itemId] = ArrayList(itemDishes)
                        }
                        // Restaurant details come from the first dish that has a resId; when none
                        // has one, they stay unchanged.
                        dishes.firstOrNull { it.resId != null }?.let { updateRestaurantInfo(it) }
                        updateAeroBar()
                    }
                    cartLoaded = true
                } catch (e: Throwable) {
                    globalCartRegion.errorLiveData.postValue(e)
                }
            }
        } catch (e: Throwable) {
            globalCartRegion.errorLiveData.postValue(e)
        }
    }

    fun clearInstantCart() {
        instantCart.clear()
        // postValue is applied later on the main thread, so value may still hold the old bar right
        // after this returns.
        aeroBarData.value?.let {
            AeroBarManager.removeData(it)
        }
        aeroBarData.postValue(null)
    }

    fun getCartSummary(): String {
        val totalCost = MenuCartHelper.flattenCart(instantCart).sumOf {
            // BOX combos count costBeforeBox times quantity, other items their total_cost; a BOX
            // with costBeforeBox 100 and quantity 2 adds 200.
            if ("BOX" == it.comboType)
                it.costBeforeBox * it.quantity
            else it.total_cost
        }
        val totalDiscount = MenuCartSubtotalHelper.calculateTotalDiscount(instantCart, totalCost, null, null)
        // Discount is subtracted before formatting; true is passed as the third argument only when
        // currencySuffix equals "suffix", and a null currency becomes an empty string.
        return MenuCartUIHelper.formatPriceWithCurrency(
            totalCost - totalDiscount,
            currency.orEmpty(),
            currencySuffix == "suffix",
            true
        ) + " · " + instantCart.values.sumBy { it.sumBy { orderItem -> orderItem.quantity } }.let {
            it.toString() + " " + ResourceHelper.getString(
                if (it == 1) R.string.item else R.string.items
            )
        }
    }

    var restaurantId: Int? = null
    internal var restaurantName: String? = null
    internal var restaurantImage: String? = null
    private var maxCartQuantity: Int? = null

    private var currency: String? = null
    private var currencySuffix: String? = null
    private var maxOutCartMessage: String? = null

    val maxOutCartMsg: String?
        get() {
            // Null while no limit is known; otherwise the message once total quantity reaches the
            // limit, e.g. limit 5 with quantities 3 and 2 gives 5 >= 5 and returns it.
            maxCartQuantity?.let { maxCartLimit ->
                val cartSize = instantCart.values.sumBy { it.sumBy { orderItem -> orderItem.quantity } }
                return if (cartSize >= maxCartLimit) maxOutCartMessage else null
            }
            return null
        }

    fun updateRestaurantInfo(orderItem: OrderItem) {
        // A change needs both ids non-null and different, so an item without resId never counts as
        // a new restaurant.
        val restaurantChanged =
            restaurantId != null && orderItem.resId != null && restaurantId != orderItem.resId

        // Each field is filled while still null; on a restaurant change all are overwritten, even
        // with null values from the item.
        if (restaurantId == null || restaurantChanged) restaurantId = orderItem.resId
        if (restaurantImage == null || restaurantChanged) restaurantImage = orderItem.resImage
        if (restaurantName == null || restaurantChanged) restaurantName = orderItem.resName
        if (currency == null || restaurantChanged) currency = orderItem.currency
        if (currencySuffix == null || restaurantChanged) currencySuffix = orderItem.affix
        if (maxCartQuantity == null || restaurantChanged) maxCartQuantity = orderItem.maxCartQuantity
        if (maxOutCartMessage == null || restaurantChanged) maxOutCartMessage = orderItem.maxOutCartMessage
    }

    fun updateAeroBar() {
        updateContextualParams()
        if (instantCart.size == 0) {
            // An empty cart posts HomeBackgroundTask(0) to the background handler instead of
            // building a bar, and aeroBarData is not touched here.
            handler.post(HomeBackgroundTask(0))
        } else {
            // postValue lets this run off the main thread; several posts before the main thread
            // runs deliver only the last one.
            aeroBarData.postValue(
                AeroBarData(9).apply {
                    titleTextData = TextData(restaurantName, ColorData("black", "500"), TextSizeData("semibold", "600"))
                    compoundBtnActionSubtitleData = TextData(getCartSummary(), ColorData("white", "500"))
                    compoundBtnActionTitleData = TextData(
                        ResourceHelper.getString(R.string.view_cart),
                        ColorData("white", "500"),
                        suffixIcon = IconData("e875")
                    )
                    isShowLeftIconAction = false
                    isShowRightIconAction = true
                    imageUrl = restaurantImage
                    rightActionText = ResourceHelper.getString(R.string.iconfont_new_cross)
                    rightActionTackbackText =
                        ResourceHelper.getString(R.string.accessibility_aerobar_right_action)
                    id = "SAVED_INSTANT_CART"
                    setAeroBarClickListener(AeroBarClickHandler())
                    isPersistantState = false

                    deeplink = OrderSDK.getSavedCartDeeplink(
                        false,
                        restaurantId,
                        SavedCartIdentifier.INSTANT_CART,
                        "aerobar",
                        null
                    )

                    compoundDeeplink =
                        OrderSDK.getCompoundDeeplink(restaurantId, "aerobar")
                }
            )
        }
    }

    fun updateContextualParams() {
        // Params carry the restaurant id and the item ids only while the cart has items and a
        // restaurant is known; otherwise they are cleared.
        if (instantCart.isNotEmpty() && restaurantId != null) {
            AppContextualParamsHelper.instantParams = InstantContextualParamsData(
                restaurantId?.toString(), instantCart.keys.toList()
            )
        } else {
            AppContextualParamsHelper.instantParams = null
        }
    }
}
