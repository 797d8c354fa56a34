/*
 * Implements MenuDataFetcher on a Retrofit OrderingApi service. Recommendations are enqueued with
 * the caller's callback, and a menu fetch is launched as a coroutine on the optional scope.
 * trackMenuLoad hands perf tracing from MENU_REQUEST to MENU_PARSED. getSavedCart chooses the
 * order the menu opens with, in this priority: model.availableOrder, then the host's instant cart,
 * then a stored saved cart that passes the eligibility checks. Because it reads and resets the
 * shared MenuCartInitModel, a model's pending order or saved cart is handed out once.
 */
package com.library.zomato.ordering.menucart.network

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.api.OrderingApi
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.db.SavedCart
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.db.SavedCartWrapper
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.footerData.FooterDataFetcher
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderDetails2
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.RecommendedItemsCallback
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.android.aerobar.AeroBarManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MenuDataFetcherImpl(
    private val scope: CoroutineScope? = null,
    footerData: FooterDataFetcher? = null
) : MenuDataFetcher {

    val apiService: OrderingApi = ZomatoNetworkHelper.createService(OrderingApi::class.java)

    override fun fetchRecommendations(
        model: MenuCartInitModel,
        locationParams: Map<String, String>,
        recommendationCallback: BaseRetrofitCallback<RecommendedItemsResponse>
    ) {
        // toInt throws if resId is not numeric, and a null eventId is sent as 0. PICKUP sends
        // "pickup" with the pickup flag 1 and dine-out flag 0. DINEOUT sends "delivery" with 0 and
        // 1. Every other type sends "delivery" with 0 and 0.
        apiService.getRecommendedItems(
            model.resId.toInt(),
            0,
            NetworkUtils.getLocaleParams(),
            if (model.orderType == OrderType.PICKUP) "pickup" else "delivery",
            "all",
            0,
            HashMap(locationParams),
            model.eventId?.toInt() ?: 0,
            if (model.orderType == OrderType.PICKUP) 1 else 0,
            if (model.orderType == OrderType.DINEOUT) 1 else 0
        ).enqueue(recommendationCallback)
    }

    /**
     * Both trace systems close MENU_REQUEST before MENU_PARSED starts, so parse time is measured
     * apart from request time.
     */
    override fun trackMenuLoad(resId: String) {
        PerfTraceManager.stopTrace(
            "MENU_REQUEST",
            hashMapOf("res_id" to resId)
        )
        JumboPerfTrace.endPageTrace(
            "MENU_REQUEST",
            JumboPerfTrace.PageName.MENU,
            JumboPerfTrace.BusinessType.O2,
            resId
        )
        PerfTraceManager.startTrace("MENU_PARSED")
        JumboPerfTrace.startTrace("MENU_PARSED")
    }

    override fun fetchMenu(
        model: MenuCartInitModel,
        postbackParams: String?,
        locationParams: HashMap<String, String>,
        goldState: GoldState?,
        cartIdentifier: SavedCartIdentifier?,
        repoCallback: MenuInfoCallback?,
        recommendationsCallback: RecommendedItemsCallback?
    ) {
       // With no scope, nothing is launched and neither callback is called.
       scope?.let {
           it.launch {
               FetchMenuAndRecommendations(this@MenuDataFetcherImpl, model, locationParams, recommendationsCallback, cartIdentifier, goldState, postbackParams, repoCallback).run()
           }
       }
    }


    @Suppress("NestedBlockDepth", "ReturnCount")
    override fun getSavedCart(
        resId: Int,
        model: MenuCartInitModel,
        cartIdentifier: SavedCartIdentifier?
    ): OrderDetails2? {
        var savedCart: SavedCart? = null
        val availableOrder = model.availableOrder
        // A pending order always wins and is consumed, so the next call on this model takes the
        // !isEditable branch and returns null.
        if (availableOrder != null) {
            model.isEditable = false
            model.availableOrder = null
            return OrderDetails2(availableOrder)
        } else if (!model.isEditable) {
            model.isEditable = false
            model.availableOrder = null
            return null
        } else if (cartIdentifier == SavedCartIdentifier.INSTANT_CART) {
            val map: Map<String, ArrayList<OrderItem>>? =
                OrderingUtils.orderingHost?.getCartItemsMap()
            map?.values?.let {
                val order = Order()
                order.dishes = ArrayList(it.flatten())
                return OrderDetails2(order)
            }
            return null
        }
        var isPreviousOrderEligible = model.isEditable
        val isPickup = model.isPickup
        val isDelivery = model.isDelivery
        try {
            // Dine-out always reads O2_CART under a lock on DineUtils, ignoring cartIdentifier.
            // Only the multi-cart lookup uses resId.
            savedCart = if (model.isDineOutFlow()) {
                synchronized(DineUtils) {
                    SavedCartWrapper.getSavedCart(SavedCartIdentifier.O2_CART)
                }
            } else {
                if (AeroBarManager.isMultiCartEnabled()) {
                    ZUtilKT.getMultiCartSavedCart(resId, cartIdentifier)
                } else {
                    ZUtilKT.getSavedCartForIdentifier(cartIdentifier)
                }
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            return null
        }
        // Of all the branches below, only isPickup and isDelivery both true with an ineligible
        // cart set isPreviousOrderEligible to false. For example, a cart saved for resId 10 while
        // opening resId 20 gives that result. Every other path leaves it true.
        if (savedCart != null && isPreviousOrderEligible) {
            val isCartEligible = savedCart.resId == resId && savedCart.shouldShowSavedCart
            if (isPickup && isDelivery && isCartEligible) {
               //do nothing
            } else if (isPickup || !isDelivery || !isCartEligible) {
                if (!isPickup && !isDelivery && isCartEligible) {
                //do nothing
                } else if (isPickup && isDelivery && !isCartEligible) {
                    isPreviousOrderEligible = false
                }
            } else {
                isPreviousOrderEligible = isCartEligible
            }
        }

        var restoredOrder: Order? = null
        var label: String? = null
        var subtitle: String? = null
        // A cart is restored only when it belongs to this resId and holds at least one dish. Its
        // goldState and appCacheData become the label and subtitle.
        if (savedCart != null &&
            model.isEditable &&
            isPreviousOrderEligible &&
            savedCart.resId == resId &&
            savedCart.getOrder()?.dishes != null &&
            savedCart.getOrder()?.dishes?.size!! > 0
        ) {
            restoredOrder = savedCart.getOrder()
            label = savedCart.goldState
            subtitle = savedCart.appCacheData
            MenuTrackingImpl.trackRestoredAppCachedData(resId, savedCart.resId, subtitle)
        }
        // This reset makes a later call with the same model return null. The INSTANT_CART and
        // exception returns above skip it.
        model.isEditable = false
        model.availableOrder = null
        return OrderDetails2(restoredOrder, label, subtitle)
    }

    companion object
}
