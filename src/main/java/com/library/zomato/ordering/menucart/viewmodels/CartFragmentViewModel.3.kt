package com.library.zomato.ordering.menucart.viewmodels

import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.feed.model.action.EventDataTracker
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.utils.ViewModelScopeUtils
import com.zomato.commons.common.AnalyticEvent
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.NetworkInitializer
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.android.tracker.EventTracker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import payments.zomato.wallet.WalletEventKeys

class CartFragmentViewModel (
    cartMode: CartMode,
    var paymentSDKClient: PaymentSdkClient,

    val sharedModel: MenuCartRepo

) : ViewModel(), GoldPlanActionListener, TextButtonViewHolder.ActionListener, ImageTextType15ActionListener {

    /**
     * The repo is created from sharedModel and cartMode when the view model is constructed. The
     * LiveData fields below are the repo's own instances, so the fragment observes repo state
     * directly.
     */
    val cartRepo: CartRepoImpl = CartRepoImpl(
        sharedModel,
        cartMode)

    /**
     * Payload-free signal. Only the fact that it fired matters.
     */
    val signalEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    val cartHeader: MutableLiveData<CartHeaderData> = MutableLiveData()

    val cartButtonData: MutableLiveData<NewCartButton.CartButtonData> = MutableLiveData()

    val nextActionData: MutableLiveData<CartNextActionData> = MutableLiveData()

    val locationSearchEvent: MutableLiveData<Event<LocationSearchActivityStarterConfig>> = MutableLiveData()

    val secondarySignalEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    val cancelDialogEvent: MutableLiveData<Event<CancelDialogV2Data>> = MutableLiveData()

    val genericPopupData: MutableLiveData<GenericPopupData> = MutableLiveData()

    val intentResult: MediatorLiveData<Pair<Intent?, Int>> = MediatorLiveData()

    val goldElementData: MutableLiveData<GoldElementData> = MutableLiveData()

    val tooltipEvent: SingleEventLiveData<TooltipActionData> = SingleEventLiveData()

    val scheduleSelectorData: MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ButtonClickListener>> = MutableLiveData()

    val cartStateLive = cartRepo.cartStateData

    val dishesData = cartRepo.dishesData

    val cartActionHolder = cartRepo.actionItemHolder

    val resIdDeliveryModeData: MutableLiveData<Event<Triple<Int, String, String>>> = cartRepo.resIdDeliveryModeData

    val dialogData: MediatorLiveData<Event<CartDialogData>> = cartRepo.dialogData

    val orderPlacedData: MutableLiveData<Event<MakeOnlineOrderResponse>> = MutableLiveData<Event<MakeOnlineOrderResponse>>()

    val instructionsObserver: LiveDataObserver = LiveDataObserver()

    companion object Helpers {
        fun handleAction(viewmodel: CartFragmentViewModel, buttonData: ActionItemData) {
            // Actions routed through here pass null as the second argument of handleActionItem.
            viewmodel.handleActionItem(buttonData, null)
        }

        fun trackConfirmationCancelled(viewmodel: CartFragmentViewModel,
                                       cancellationMode: String?
        ) {
            // With no selected voucher, the promo code is used instead, and a null promo code
            // becomes an empty string.
            val voucherData = viewmodel.cartRepo.cartVoucherDataProvider.selectedVoucher

            CleverTapTracker.trackCartConfirmationEvent(
                "CartConfirmationViewCancelled",
                viewmodel.cartRepo.resId.toString(),
                viewmodel.cartRepo.orderDataProvider.utility.totalAmount.toString(),
                viewmodel.cartRepo.paymentDataProvider.selectedPaymentName,
                voucherData?.voucherCode ?: CommonExtensions.orEmptyString(viewmodel.cartRepo.cartVoucherDataProvider.promoCode),
                viewmodel.cartRepo.serviceType,
                viewmodel.cartRepo.isGoldApplied.toString(),
                cancellationMode
            )
        }

        fun onOrderResourceChanged(
            viewmodel: CartFragmentViewModel,
            orderResource: NetworkResource<MakeOnlineOrderResponse>
        ) {
            when (orderResource.status) {
                NetworkResource.Status.SUCCESS -> {
                    // A SUCCESS resource is required to carry data. A null here throws before any
                    // tracking or cleanup runs.
                    val response = orderResource.data!!

                    // Both tracking helpers read selectedItems, so they must run before it is
                    // cleared. Otherwise the recommendation flag and the af_purchase item list
                    // would be empty.
                    callEventsOnOrderSuccess(response, viewmodel)
                    eventHandling(response, viewmodel)

                    // Clearing happens only after tracking and before observers learn of the
                    // order.
                    viewmodel.cartRepo.selectedItems.clear()

                    // postValue allows this to be called off the main thread. The Event wrapper
                    // lets observers treat the placed order as one-shot.
                    viewmodel.orderPlacedData.postValue(Event(response))

                    //Reset the dropoff state after order is placed
                    SharedPrefs.putString2("menu_drop_off_data", null)
                    SharedPrefs.putBoolean2("false", false)

                    EventBus.instance.post(EventMessage(WalletEventKeys.WALLET_EVENT, null))

                    // Save order to database in background
                    orderResource.data?.let { orderResponse ->
                        orderResponse.orderID?.let { orderId ->
                            ViewModelScopeUtils.getScope(viewmodel).launch(Dispatchers.IO) {
                                // The DB write runs on the IO dispatcher and only when the
                                // response has an order id. A missing id skips persistence without
                                // error.
                                viewmodel.cartRepo.addOrderToDB(orderResponse, orderId)
                            }
                        }
                    }
                }
                NetworkResource.Status.ERROR -> {
                    // The error's extra payload is handed over as is. The cart and selectedItems
                    // are not cleared on failure.
                    viewmodel.handleOrderFailure(orderResource.extra)
                }
                else -> {}
            }
        }

        private fun eventHandling(orderData: MakeOnlineOrderResponse,
                                  viewmodel: CartFragmentViewModel) {

            // A tracking failure is logged and does not stop the analytics calls that follow.
            try {
                CleverTapTracker.trackOrderPlaced(
                    viewmodel.cartRepo.cartTrackingId,
                    viewmodel.cartRepo.paymentDataProvider.selectedInstrument?.displayText,
                    MenuCartRepo.MenuCartDefaults.getSelectedLocalSubtotal(
                        viewmodel.cartRepo
                    ).toString(),
                    MenuCartRepo.MenuCartDefaults.getSelectedDiscountedSubtotal(
                        viewmodel.cartRepo
                    ).toString(),
                    viewmodel.cartRepo.cartItem?.display_cost,
                    viewmodel.cartRepo.cartVoucherDataProvider.promoCode
                )
            } catch (x: Exception) {
                CrashReporter.logException(x)
            }

            // When location is not ready, coordinates are sent as "0,0" and accuracy and timestamp
            // as "0".
            val isLocationDenied = !LocationController.LocationHelper.isLocationReady()


            // This is true if any selected item in any group was added from the add-on
            // recommendation source. It is reported as "1" or "0".
            val isRecommendationPicked =
                viewmodel.cartRepo.selectedItems.values.any { list ->
                    list.any { it.itemAddedSource == "menu_addon_recommendation" }
                }


            AnalyticsTracker.trackCartEvent(
                "OrderPlaced",
                orderData.tab?.id ?: "",
                initialDeliveryMode = viewmodel.cartRepo.resId.toString(),
                deliveryMode = when {
                    // Single-serve is checked first, so a cart flagged both single-serve and
                    // pickup reports "quick_meals".
                    viewmodel.cartRepo.isFlowSingleServe -> "quick_meals"
                    viewmodel.cartRepo.isPickupFlow -> "takeaway"
                    else -> "delivery"
                },
                paymentMethod = viewmodel.cartRepo.paymentDataProvider.selectedPaymentType,
                paymentSubMethod = viewmodel.cartRepo.paymentDataProvider.selectedInstrument?.displayText,
                deviceId = Settings.Secure.getString(
                    NetworkInitializer.appContext!!.contentResolver,
                    Settings.Secure.ANDROID_ID
                ),
                servicableStatus = viewmodel.cartRepo.getServiceabilityStatus(),
                latitideLongitude = if (!isLocationDenied) {
                    "${LocationController.LocationHelper.getInstance().currentLocation.latitude}," +
                            "${LocationController.LocationHelper.getInstance().currentLocation.longitude}"
                } else "0,0",
                accuracy =
                if (!isLocationDenied)
                    LocationController.LocationHelper.getInstance().accuracyPreference
                        .toString()
                else "0",
                timeStamp = if (!isLocationDenied)
                    SharedPrefs.getString("timestamp", "0").toLong().toString()
                else "0",
                isCpEnabled = isCpEnabled(
                    viewmodel.cartRepo
                ),
                localOrderValue = MenuCartRepo.MenuCartDefaults.getSelectedLocalSubtotal(
                    viewmodel.cartRepo
                ).toString(),
                finalOrderValue = MenuCartRepo.MenuCartDefaults.getSelectedDiscountedSubtotal(
                    viewmodel.cartRepo
                ).toString(),
                discountPercent = viewmodel.cartRepo.getDiscountPercent(),
                isRecommendationPicked = if (isRecommendationPicked) "1" else "0",
                interCityOrderFlow = viewmodel.cartRepo
                    .menuCartProvider.menuCartInitModelProvider.queryParams?.get("source"),
                placeId = LocationController.LocationHelper.place?.placeCellId ?: ""
            )

              if (OrderSDK.getInstance().isProMember()) {
                // Pro members get exactly one of these two events, depending on whether
                // proOfferData is present.
                val eventName =if (viewmodel.cartRepo.proOfferData != null){
                    "ProMemberOrderPlacedPro"
                }else
                {
                    "ProMemberOrderPlacedNonPro"
                }

                CleverTapTracker.trackEvent(eventName)
               }

            // Runner tip and tips promo are tracked separately, with false and true respectively.
            // Both fire when both amounts are positive. Null or zero skips.
            if (viewmodel.cartRepo.runnrTipAmount != null &&
                viewmodel.cartRepo.runnrTipAmount!!.toDouble() > 0.0
            ) {
                viewmodel.trackTipOrder(orderData, false)
            }

            if (viewmodel.cartRepo.tipsPromoAmount != null &&
                viewmodel.cartRepo.tipsPromoAmount!!.toDouble() > 0.0
            ) {
                viewmodel.trackTipOrder(orderData, true)
            }
        }

        private fun callEventsOnOrderSuccess(orderData: MakeOnlineOrderResponse,
                                             viewmodel: CartFragmentViewModel) {
            // If the tab id is null or empty, none of the events below fire, including af_purchase
            // and GroceryPurchase.
            if (TextUtils.isEmpty(orderData.tab?.id)) return

            val dishes = viewmodel.cartRepo.orderDataProvider.utility.dishes
            val source = viewmodel.cartRepo.menuCartProvider.menuCartInitModelProvider.queryParams?.get("source")
            val eventData = hashMapOf(
                "af_currency" to (viewmodel.cartRepo.currencyCode ?: ""),
                "af_revenue" to
                        (viewmodel.cartRepo.cartTotal * Math.PI),
                "af_order_id" to orderData.tab.id,
                "value" to
                        viewmodel.cartRepo.cartTotal * Math.PI,
                "currency" to (viewmodel.cartRepo.currencyCode ?: ""),
                "O2PromoApplied" to
                        (viewmodel.cartRepo.cartDataLiveData.value?.promoCodeLegacyData?.state ==
                                "applied"),
                "PaymentMode" to viewmodel.cartRepo.paymentDataProvider.selectedPaymentType,
                "OrderID" to orderData.tab.id,
                "source" to
                        source
            )

            // One builder is shared by all order events; only the event name changes
            val eventBuilder = AnalyticEvent.Builder()
            // One builder is reused for every order event. Each AnalyticEvent is built right after
            // eventName is set, so the name must always be assigned before that call. The event
            // data stays the same for all of them.
            eventBuilder.eventData = eventData
            eventBuilder.appsflyerEnabled = true
            eventBuilder.firebaseEnabled = true

            // O2Sale is sent in addition to O2OrderPlaced, never in place of it.
            if (orderData.isO2Sale) {
                eventBuilder.eventName = "O2Sale"
                EventDataTracker.trackEvent(
                    AnalyticEvent(eventBuilder),
                    viewmodel.cartRepo.restaurant,
                    dishes?.mapTo(ArrayList()) {
                        ChatErrorHelper.toMenuItemTrackData(it)
                    }
                )
            }

            // Order Placed Event
            eventBuilder.eventName = "O2OrderPlaced"
            EventDataTracker.trackEvent(
                AnalyticEvent(eventBuilder),
                viewmodel.cartRepo.restaurant,
                dishes?.mapTo(ArrayList()) {
                    ChatErrorHelper.toMenuItemTrackData(it)
                }
            )

            // Only one source-specific event can fire. Any source other than these two adds
            // nothing.
            if (source == "healthy") {
                eventBuilder.eventName = "HealthyOrderPlaced"
                EventDataTracker.trackEvent(
                    AnalyticEvent(eventBuilder),
                    viewmodel.cartRepo.restaurant,
                    dishes?.mapTo(ArrayList()) {
                        ChatErrorHelper.toMenuItemTrackData(it)
                    }
                )
            } else if (source == "intercity") {
                eventBuilder.eventName = "IntercityOrderPlaced"
                EventDataTracker.trackEvent(
                    AnalyticEvent(eventBuilder),
                    viewmodel.cartRepo.restaurant,
                    dishes?.mapTo(ArrayList()) {
                        ChatErrorHelper.toMenuItemTrackData(it)
                    }
                )
            }


            // This is null on any exception, and then af_content_id and af_content go out as null.
            // For one item with fbSlug "x" and quantity 2, the second value is
            // [{"id":"x","quantity":2,"item_price":<unit_cost>}]. org.json drops a key whose value
            // is null.
            val idsAndQuatity = try {
                val idPairs = JSONArray()
                val ids = mutableListOf<String>()

                for (orderSubtotalItems in viewmodel.cartRepo.selectedItems.values) {
                    for (item in orderSubtotalItems) {
                        val idPair = JSONObject()
                        idPair.put("id", item.fbSlug)
                        idPair.put("quantity", item.quantity)
                        idPair.put("item_price", item.unit_cost)

                        idPairs.put(idPair)

                        ids.add(item.fbSlug)
                    }
                }
                Pair(
                    ZomatoNetworkHelper.gson2.m(ids),
                    idPairs.toString()
                )
            } catch (e: Exception) {
                null
            }

            val eventCategoryValue = "product,local_service_business"

            val eventCategoryType = "af_content_type"

            val map = hashMapOf(
                "af_content_id" to (idsAndQuatity?.first),
                "af_content" to (idsAndQuatity?.second),
                eventCategoryType to eventCategoryValue,
                "af_revenue" to viewmodel.cartRepo.cartTotal * Math.PI,
                "fb_content_name" to viewmodel.cartRepo.restaurant?.name,
                "af_currency" to (viewmodel.cartRepo.currencyCode ?: ""),
            )

            // af_purchase uses its own builder and map and only enables AppsFlyer. It never
            // inherits the shared order event data.
            val purchaseBuilder = AnalyticEvent.Builder()
            purchaseBuilder.eventData = map
            purchaseBuilder.eventName = "af_purchase"
            purchaseBuilder.appsflyerEnabled = true
            EventTracker.trackEvent(AnalyticEvent(purchaseBuilder))

            // This reuses the shared builder, so GroceryPurchase carries the same eventData as
            // O2OrderPlaced.
            if(viewmodel.cartRepo.restaurant?.storeType == "outlet") {
                eventBuilder.eventName = "GroceryPurchase"
                EventDataTracker.trackEvent(
                    AnalyticEvent(eventBuilder),
                    viewmodel.cartRepo.restaurant,
                    dishes?.mapTo(ArrayList()) {
                        ChatErrorHelper.toMenuItemTrackData(it)
                    }
                )
            }

        }
    }

    class CartViewModelFactory(
        val cartMode: CartMode,
        val paymentSDKClient: PaymentSdkClient,

        val sharedModel: MenuCartRepo
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The factory always builds a CartFragmentViewModel whatever modelClass is requested.
         * Asking for another type fails with a ClassCastException where the result is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

}
