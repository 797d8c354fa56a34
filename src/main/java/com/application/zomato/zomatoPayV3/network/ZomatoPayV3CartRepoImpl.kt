/*
 * Backs the cart screen with a network fetcher and an optional menu cart. fetchCart merges the
 * init map, the caller's params and the postback params and config saved from the previous
 * response. It adds the location flag and the serialized order, then saves the new response's
 * postback params and config. It also syncs the local order maintainer with the server's updated
 * order. getItemsJson and getOrderJson refill the maintainer from the menu cart's selected items
 * on every call. getTotalAmount only reads the maintainer's stored total and recomputes nothing
 * itself. Failures become Resource.error with a generic message instead of exceptions.
 */
package com.application.zomato.zomatoPayV3.network

import com.application.zomato.R
import com.application.zomato.zomatoPay.common.ZomatoPayPaymentConfirmationResponse
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3InitModel
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.menucart.datafetcher.LocalOrderMaintainer
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartSubtotalHelper
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class ZomatoPayV3CartRepoImpl(private val initModel: ZomatoPayV3InitModel?, private val fetcher: ZomatoPayV3Fetcher, override val menuCart: MenuCartRepo?) : ZomatoPayV3CartRepo {
    /**
     * Sent as "postback_params" on the next fetchCart call.
     */
    override var postBackParams: String? = null
    override var currentConfig: String? = null

    /**
     * Local order state that getItemsJson and getOrderJson refill from the menu cart and that
     * fetchCart syncs with the server's updated order; getTotalAmount reads its total.
     */
    private val orderMaintainer = LocalOrderMaintainer()
    override var cartPageResponse : ZomatoPayV3CartPageResponse? = null

    override fun addOrderItem(orderItem: OrderItem) {
        menuCart?.addOrderItemInCart(orderItem)
    }

    override fun removeOrderItem(orderItem: OrderItem) {
        menuCart?.removeItemInCart(orderItem)
    }

    override suspend fun fetchCart(params: HashMap<String, String>?): Resource<ZomatoPayV3CartPageResponse> {
        // Runs on the IO dispatcher, and because getOrderJson is called inside this block, cart
        // serialization also runs off the caller's thread.
        return withContext(Dispatchers.IO) {
            val fetchParams = HashMap<String, String>()
            initModel?.map?.let {
                fetchParams.putAll(it)
            }
            // Caller params go in after the init map, so the caller's value wins on a duplicate
            // key; the postback, config, location and order keys written below override both.
            params?.let {
                fetchParams.putAll(it)
            }
            postBackParams?.let {
                fetchParams["postback_params"] = it
            }
            currentConfig?.let {
                fetchParams["current_config"] = it
            }
            // "1" only when location is enabled and permission is held, otherwise "0".
            fetchParams["location_permission_given"] = (if (LocationController.isLocationEnabled() && LocationController.hasLocationPermission()) 1 else 0).toString()
            // Empty string when there is no menu cart or the order has no dishes.
            fetchParams["order"] = getOrderJson()

            try {
                cartPageResponse = fetcher.fetchCart(fetchParams)

                // Both are overwritten even when the response is null, which clears them for the
                // next call; if the fetch throws, they keep their previous values.
                postBackParams = cartPageResponse?.postBackParams
                currentConfig = cartPageResponse?.currentConfig

                // Drop items the server reports as unavailable from the local cart
                cartPageResponse?.nonAvailableOrderItem?.forEach {
                    menuCart?.removeOrderItemByID(it.item.id)
                }

                cartPageResponse?.updatedOrder?.let {
                    it.populateItemLists()
                    orderMaintainer.syncWith(it)
                }

                // A null response body is reported as an error, not as a success holding null.
                cartPageResponse?.let {
                    Resource.success(it)
                } ?: run {
                    Resource.error(ResourceHelper.getString(R.string.something_went_wrong_generic))
                }
            } catch (ignored: Exception) {
                Resource.error(ResourceHelper.getString(R.string.something_went_wrong_generic))
            }
        }
    }

    // The page's source, as the cart loader reads it from the init map.
    override fun getPageSource(): String? = initModel?.map?.get("source")

    /**
     * A missing or non-numeric "res_id" gives 0.
     */
    override val resId: Int
        get() = initModel?.map?.get("res_id")?.toIntOrNull() ?: 0

    /**
     * Unlike fetchCart, this runs on the caller's dispatcher and sends only the init map plus the
     * location flag, without the order or postback state.
     */
    override suspend fun fetchPaymentConfirmationDialogData(): Resource<ZomatoPayPaymentConfirmationResponse> {
        val fetchParams = HashMap<String, String>()
        fetchParams.putAll(initModel?.map?: HashMap())
        fetchParams["location_permission_given"] = (if (LocationController.isLocationEnabled() && LocationController.hasLocationPermission()) 1 else 0).toString()
        return try {
            Resource.success(fetcher.fetchPaymentConfirmationDialogData(fetchParams))
        } catch (ignored: Exception) {
            Resource.error(ResourceHelper.getString(R.string.something_went_wrong_generic))
        }
    }

    /**
     * Extra params of the current screen state (amount editing); the view model sends them with the
     * checkout call.
     */
    private var extraParams: HashMap<String, String>? = null

    override fun setExtraParams(params: HashMap<String, String>?) {
        extraParams = params
    }

    override fun getExtraParams(): HashMap<String, String>? = extraParams

    /**
     * Writes into the init map itself, so the added keys go into every later fetchCart and
     * fetchPaymentConfirmationDialogData call; does nothing when there is no init model or map.
     */
    override fun addParams(params: HashMap<String, String>) {
        initModel?.map?.putAll(params)
    }

    // JSON map of item id to quantity for the current cart
    override fun getItemsJson(): String {
        // Returns "" when there is no menu cart or the cleaned-up order has no dishes.
        var jsonStr = ""
        val repo = menuCart ?: return ""
        val orders = HashMap<String, String>()

        // Refreshes the maintainer's subtotal and dishes from the currently selected items on
        // every call, so the JSON follows the live cart.
        val cartTotalService = MenuCartSubtotalHelper.getCartTotal(repo.selectedItems, null, false, true)
        orderMaintainer.updateSubTotal2(cartTotalService)
        orderMaintainer.updateDishes(repo.selectedItems)

        val order = orderMaintainer.getCleanedUpOrder(false)
        val dishes = order.dishes
        if (!dishes.isEmpty()) {
            // Example: dishes with ids "12" and "40" and quantities 2 and 1 give
            // {"12":"2","40":"1"}; a repeated item id keeps the last quantity written.
            dishes.forEach { orders[it.item_id] = it.quantity.toString() }
            jsonStr = ZomatoNetworkHelper.getGson().toJson(orders)
        }
        return jsonStr
    }

    override fun getMap(): HashMap<String, String>? {
        return initModel?.map
    }

    /**
     * Does the same refresh as getItemsJson but serializes the whole cleaned-up order through
     * MenuCartHelper; returns "" with no menu cart or no dishes.
     */
    override fun getOrderJson(): String {
        var jsonStr = ""
        val repo = menuCart ?: return ""

        val cartTotalService = MenuCartSubtotalHelper.getCartTotal(repo.selectedItems, null, false, true)
        orderMaintainer.updateSubTotal2(cartTotalService)
        orderMaintainer.updateDishes(repo.selectedItems)
        val order = orderMaintainer.getCleanedUpOrder(false)
        if (!order.dishes.isEmpty()) {
            jsonStr = MenuCartHelper.toMiscJson(order)
        }

        return jsonStr
    }

    // Total rounded to two decimals
    override fun getTotalAmount(): String {
        val rawTotalAmount = orderMaintainer.utility.totalAmount
        return String.format(Locale.US, "%.2f", rawTotalAmount).toDouble().toString()
    }

    companion object {
    }
}
