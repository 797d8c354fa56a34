/*
 * Loads a restaurant's menu together with its saved cart and, for dineout, call-server data, then
 * reports the result through MenuInfoCallback. run() first hands the recommendations request to
 * the fetcher. On the IO dispatcher it then reads the saved cart, works out whether gold applies,
 * may fetch call-server data, and builds and executes the menu request with the saved dishes
 * attached. Results land in local vars that are read only after withContext returns. A missing or
 * failed menu response leads to onFailure, while call-server failures are ignored.
 */
package com.library.zomato.ordering.menucart.network

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuInfoParser
import com.library.zomato.ordering.menucart.models.CallServerData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderDetails2
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Encapsulates getting saved cart, menu, and recommendations
 *
 * @param fetcher data fetcher impl
 * @param model  init model passed from the client
 * @param locationParams serialized location data
 * @param recommendationCallback the callback to run when recommendation api call succeeds or failed
 * @param cartIdentifier Holds the identifier which would identify the savedCart required
 * @param goldState current gold unlocking state
 */
class FetchMenuAndRecommendations(private val fetcher: MenuDataFetcherImpl,
                                  private val model: MenuCartInitModel,
                                  private val locationParams: Map<String, String>,
                                  private val recommendationCallback : BaseRetrofitCallback<RecommendedItemsResponse>?,
                                  private val cartIdentifier: SavedCartIdentifier?,
                                  private val goldState: GoldState?,
                                  private val menuResponsePostbackParams: String?,
                                  private val callback: MenuInfoCallback?) {
    
    
    /**
     * Must be called from a coroutine; the blocking calls run on Dispatchers.IO, and the callbacks
     * fire on the caller's dispatcher.
     */
    suspend fun run() {
        // This runs only when a recommendation callback was given, before any menu work, and its
        // outcome goes to that callback rather than MenuInfoCallback.
        recommendationCallback?.let { fetcher.fetchRecommendations(model, locationParams, it) }

        // These vars are written inside withContext and read after it, which works because
        // withContext suspends until its block completes.
        var savedCart: OrderDetails2? = null
        var callServerData: CallServerData? = null
        var menu: ZMenuInfo? = null

        withContext(Dispatchers.IO) {

            savedCart = fetcher.getSavedCart(model.resId, model, cartIdentifier)
            val unparsedOrder = savedCart?.order
            val savedCartItems: ArrayList<OrderItem>? = unparsedOrder?.dishes

            // Serialized saved cart items, sent along with the menu request
            var savedCartDishesStr: String? = null
            // A null or empty dish list leaves savedCartDishesStr null, so no order_items field is
            // sent.
            if (!savedCartItems.isNullOrEmpty()) {
                val itemList = ArrayList<Any>()
                itemList.addAll(MenuCartHelper.toOrderItemMiniModels(savedCartItems))
                savedCartDishesStr = ZomatoNetworkHelper.serialize(itemList)
            }

            //Check for gold state
            var gs = goldState
            // A goldState passed in wins; otherwise the state comes from the saved cart's label,
            // or from an empty string when there is no cart or label.
            if (gs == null) {
                gs = GoldState.getState(savedCart?.label.orEmpty())
            }
            // Both completed unlock states count, hidden or not, and become the 1/0 gold flag on
            // the menu request.
            val goldApplied = gs == GoldState.UNLOCK_COMPLETED
                || gs == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN


            // Fetch call server data for dineout
            val headerParams = model.headerParams
            // Only dineout orders with non-null header params ask for call-server data; an
            // exception leaves callServerData null and does not stop the menu load.
            var serviceableParams = if (model.orderType == OrderType.DINEOUT) headerParams else null
            serviceableParams?.let { params ->
                try {
                    callServerData = fetcher.apiService
                            .getCallServerAction(OrderUtils.toFormBuilder(params).build()).execute()
                            .body()
                } catch (e: java.lang.Exception) {
                }
            }

            // Any exception here is logged through its cause when it has one, and menu stays null,
            // so onFailure runs.
            try {
                val params: HashMap<String, String> = HashMap()

                // Locale params go in first, so a key that queryParamsMap also holds takes the
                // model's value.
                params.putAll(NetworkUtils.getLocaleParams())
                if (model.queryParamsMap != null) {
                    params.putAll(model.queryParamsMap!!)
                }

                val formElements = HashMap<String, String>()
                // now form body
                if (model.sourceTag != null)
                formElements.put("deeplink_postback_params", model.sourceTag!!)
                // Header params are added after deeplink_postback_params, so a header entry with
                // that key replaces the source tag.
                formElements.putAll(model.headerParams ?: HashMap())
                val appContextualParams = AppContextualParamsHelper.serializeAppContextualParams()
                if (appContextualParams != null) {
                    formElements.put("app_contextual_params", appContextualParams)
                }
                if (savedCartDishesStr != null) {
                    formElements["order_items"] = savedCartDishesStr
                }

                // For example, PICKUP gives "pickup"; any type other than DINEOUT or PICKUP is
                // sent as "delivery".
                val deliveryType: String = if (model.orderType == OrderType.DINEOUT) {
                    "dineout"
                } else if (model.orderType == OrderType.PICKUP) {
                    "pickup"
                } else {
                    "delivery"
                }

                // A non-null menuResponsePostbackParams overrides the model's postback params
                val postbackparams = menuResponsePostbackParams ?: model.postbackParams
                // A null eventId is sent as 0.
                val mevlId = model.eventId ?: 0

                // This runs synchronously on the IO thread. The pickup, dineout and gold flags go
                // out as 1 or 0, so a pickup order with gold unlocked sends 1, 0, 1.
                var menuInfoResp = fetcher.apiService.getMenu(model.resId, 0, params,
                        deliveryType, "all", 0,0,
                        locationParams, postbackparams, mevlId,
                        if (model.orderType == OrderType.PICKUP) 1 else 0,
                        if (model.orderType == OrderType.DINEOUT) 1 else 0,
                        if (goldApplied) 1 else 0,
                        model.headerParams, OrderUtils.toFormBuilder(formElements).build()).execute()

                // Tracked whenever execute() returns, even when the response has no body.
                fetcher.trackMenuLoad(model.resId.toString())

                val parsedMenuInfo = if (menuInfoResp != null) menuInfoResp.body() else null
                if (parsedMenuInfo != null) {
                    // The return value is ignored; the callback receives this same parsedMenuInfo
                    // object.
                    MenuInfoParser.parseMenuInfo(parsedMenuInfo)
                }
                menu = parsedMenuInfo

            } catch (ee: Exception) {
                CrashReporter.logException(ee.cause ?: ee)
            }
        }

        // Call-server data is attached before onSuccess, which also gets the saved cart, possibly
        // null; a null menu sends a generic Throwable to onFailure instead.
        menu?.run {
            callServerData?.let { setCallServerData(it) }
            callback?.onSuccess(this, savedCart)
        } ?: callback?.onFailure(Throwable("Invalid API Response | Menu Call Error"))
    }
}
