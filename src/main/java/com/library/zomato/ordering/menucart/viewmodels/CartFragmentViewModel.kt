package com.library.zomato.ordering.menucart.viewmodels

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.ButtonDataWithActionType
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.CartStaticHolder
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.curator.CartDataCurator
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonViewHolder
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.models.NoCvvDetailsData
import java.util.ArrayList
import java.util.HashSet
import kotlin.Pair
import kotlin.Triple
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.zomato.R
import com.application.zomato.login.v2.LoginHelper
import com.daldelia.quickdelivery.ui.screens.feed.views.CallbackObserver
import com.daldelia.quickdelivery.ui.screens.feed.views.MultiCaseObserver
import com.daldelia.quickdelivery.ui.screens.gifting.TaggedCallbackObserver
import com.daldelia.quickdelivery.ui.screens.productListing.views.SecondaryEventObserver
import com.library.zomato.commonskit.CommonsKit
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.BottomStickySnippetData
import com.library.zomato.ordering.data.CartBillSummaryV2Data
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.CartSuperAddOnData
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.NonAvailableOrderItem
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.data.PromoCodeData
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.data.ZCreditActionData
import com.library.zomato.ordering.data.kyc.OpenKycFlowActionData
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.feed.model.action.EventDataTracker
import com.library.zomato.ordering.instructions.tracker.InstructionsTracker
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.location.useraddress.PredictedAddressClickActionData
import com.library.zomato.ordering.menucart.curator.CartOrderCurator
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.GoldTracker
import com.library.zomato.ordering.menucart.gold.helpers.GoldCartUtils
import com.library.zomato.ordering.menucart.gold.helpers.OfferCalculator
import com.library.zomato.ordering.menucart.helpers.buildAddressLabel
import com.library.zomato.ordering.menucart.helpers.buildAddressLabelWithPrefix
import com.library.zomato.ordering.menucart.helpers.buildLocationLabel
import com.library.zomato.ordering.menucart.helpers.isO2Serviceable
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.MakeOrderActionData
import com.library.zomato.ordering.menucart.models.OrderItemTrackData
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.menucart.models.RemoveCartItemsActionData
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.library.zomato.ordering.menucart.repo.OrderStates
import com.library.zomato.ordering.menucart.rv.data.cart.ActionMappingData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.tracking.TrackingCallback
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.newpromos.view.model.OpenPromoPageData
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.library.zomato.ordering.orderscheduling.OrderSchedulingConstants
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.utils.LiveDataUtils
import com.library.zomato.ordering.utils.LocationAnalytics
import com.library.zomato.ordering.utils.OrderEvents
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.PeriodicTaskRunner
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.RefreshDispatcher.RefreshActionListener
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.utils.ScreenFailureLogger
import com.library.zomato.ordering.utils.TagStyler
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Observer
import com.zomato.commons.common.AnalyticEvent
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.StringUtils
import com.zomato.commons.helpers.orEmpty
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.NetworkKitInitializer
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.InstructionBottomSheetType
import com.zomato.crystal.data.InstructionsDataSource
import com.zomato.crystal.data.InstructionsDataWrapper
import com.zomato.ui.android.tracker.EventTracker
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.action.AddRemoveBillItem
import com.zomato.ui.lib.data.action.AddRemoveDonationData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.ApplyPromoCodeActionData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.OtofToggleData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.RefreshSnippetData
import com.zomato.ui.lib.data.action.SnippetStateStatusData
import com.zomato.ui.lib.data.checkbox.CheckBoxItem
import com.zomato.ui.lib.data.checkbox.RadioSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.basePaymentHelper.PaymentMethodData
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.RetryIntentHelper
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.upibind.sushi.data.CoroutineJobHelper
import payments.zomato.wallet.WalletEventKeys
import unnamed.ViewBuilderUtils

/**
 * The three listener interfaces let the gold plan sheets, text-button snippets and image-text type
 * 15 snippets call straight into this model. The constructor arguments are only kept long enough
 * to build cartRepo and the curators below; sharedModel stays public because several LiveData
 * helpers read from it directly.
 */
class CartFragmentViewModel(
    cartMode: CartMode,
    paymentSDKClient: PaymentSdkClient,
    val sharedModel: MenuCartRepo) : ViewModel(),
    GoldPlanActionListener, TextButtonViewHolder.ActionListener, ImageTextType15ActionListener {

    /**
     * Static helpers take the view model or repo as an explicit argument, so the fragment and
     * tracking callbacks can use them without extra state; onOrderResourceChanged is the entry
     * point for the make-order network result.
     */
    companion object {
        const val DEFAULT_REQUEST_CODE = 0

        /**
         * Forwards with a null tracker name. handleActionItem uses it to recurse into the elements
         * of an action list and into the success action of "clear_scheduling_slot".
         */
        fun handleAction(viewmodel: CartFragmentViewModel, buttonData: ActionItemData?) {
            viewmodel.handleActionItem(buttonData, null)
        }

        /**
         * Passed as the cancel-tap callback of the cancel-and-place dialog built in
         * handleNextAction. The voucher code comes from the voucher object first, then from the
         * provider's own code, and falls back to an empty string when both are null.
         */
        fun trackConfirmationCancelled(viewmodel: CartFragmentViewModel,
                                       cancellationMode: String?
        ) {
            val voucherData = viewmodel.cartRepo.cartVoucherDataProvider?.voucher

            CleverTapTracker.trackCartConfirmationEvent(
                "CartConfirmationViewCancelled",
                viewmodel.cartRepo.resId.toString(),
                viewmodel.cartRepo.cartData.utility.totalAmount.toString(),
                viewmodel.cartRepo.paymentDataProvider.selectedPaymentName,
                voucherData?.voucherCode ?: CommonExtensions.orEmpty(viewmodel.cartRepo.cartVoucherDataProvider?.voucherCode),
                viewmodel.cartRepo.serviceType,
                viewmodel.cartRepo.isGoldApplied.toString(),
                cancellationMode
            )
        }

        /**
         * Only SUCCESS and ERROR are acted on; a loading or any other status leaves every LiveData
         * untouched.
         */
        fun onOrderResourceChanged(
            viewmodel: CartFragmentViewModel,
            orderResource: NetworkResource<MakeOnlineOrderResponse>
        ) {
            when (orderResource.status) {
                NetworkResource.Status.SUCCESS -> {
                    // A SUCCESS resource is assumed to carry data; a success without data throws
                    // here before any tracking runs.
                    val response = orderResource.data!!

                    // Both tracking helpers read cartRepo.selectedItems (recommendation source,
                    // content ids, quantities), so they must run before the selection is cleared
                    // on the next step; moving the clear above them would send empty item lists.
                    callEventsOnOrderSuccess(response, viewmodel)
                    eventHandling(response, viewmodel)

                    viewmodel.cartRepo.selectedItems.clear()

                    // postValue is used so this also works when the resource is delivered off the
                    // main thread. Wrapping the response in an Event lets the order-placed screen
                    // consume it only once even if the fragment is re-created.
                    viewmodel.orderPlacedData.postValue(Event(response))

                    //Reset the dropoff state after order is placed
                    SharedPrefs.putString("menu_drop_off_data", null)
                    SharedPrefs.putBoolean("false", false)

                    // Sends WALLET_EVENT with no payload to every EventBus subscriber of that key
                    // once an order is placed.
                    EventBus.post(EventMessage(WalletEventKeys.WALLET_EVENT, null))

                    // Save order to database in background
                    orderResource.data?.let { orderResponse ->
                        orderResponse.orderID?.let { orderId ->
                            viewmodel.viewModelScope.launch(Dispatchers.IO) {
                                // Only runs when the response has an orderID. The write happens on
                                // the IO dispatcher inside viewModelScope, so it is cancelled if
                                // this view model is cleared before it finishes.
                                addOrderToDb(orderResponse, orderId)
                            }
                        }
                    }
                }
                // The error extra can be a CartPaymentFailureData, a MakeOnlineOrderResponse, an
                // OrderCustomErrorCodes or anything else; handleMakeOrderResult branches on that
                // runtime type.
                NetworkResource.Status.ERROR -> {
                    viewmodel.handleMakeOrderResult(orderResource.extra)
                }
                else -> {}
            }
        }

        /**
         * The "CP enabled" value of the order-placed event. Read from the name only: nothing in
         * the cart holds such a state, so it is null and the tracker leaves it out.
         */
        private fun isCpEnabled(repo: CartRepoImpl): Boolean? = null

        /**
         * Sends the payment-success and order-placed events plus the pro-member and tip events,
         * all built from the repo state as it is before selectedItems is cleared.
         */
        private fun eventHandling(orderData: MakeOnlineOrderResponse,
                                  viewmodel: CartFragmentViewModel) {

            // An exception from the payment-success event is logged and swallowed, so the
            // order-placed event below is still sent.
            try {
                CleverTapTracker.sendPaymentSuccessful(
                    viewmodel.cartRepo.cartTrackingId,
                    viewmodel.cartRepo.paymentDataProvider.paymentInstrument?.displayText,
                    MenuCartRepo.MenuCartDefaults.getSelectedLocalSubtotal(
                        viewmodel.cartRepo
                    ).toString(),
                    MenuCartRepo.MenuCartDefaults.getSelectedDiscountedSubtotal(
                        viewmodel.cartRepo
                    ).toString(),
                    viewmodel.cartRepo.cartData.utility.subTotal2?.display_cost,
                    viewmodel.cartRepo.cartVoucherDataProvider?.voucherCode
                )
            } catch (x: Exception) {
                CrashReporter.logException(x)
            }

            // When location is not ready, the coordinates are sent as "0,0" and both the accuracy
            // and the timestamp as "0", so no stale location data goes out with the order.
            val isLocationDenied = !LocationController.LocationHelper.isLocationReady()


            // True as soon as one item in any selected group was added from the
            // "menu_addon_recommendation" source; it is sent as "1", otherwise "0".
            val isRecommendationPicked =
                viewmodel.cartRepo.selectedItems.values.any { list ->
                    list.any { it.itemAddedSource == "menu_addon_recommendation" }
                }


            // The stored "timestamp" preference is parsed with toLong only when location is ready,
            // so a non-numeric stored value throws there. placeId falls back to an empty string
            // when there is no place.
            AnalyticsTracker.trackCartEvent(
                "OrderPlaced",
                orderData.tab?.id ?: "",
                initialDeliveryMode = viewmodel.cartRepo.resId.toString(),
                deliveryMode = when {
                    // Precedence matters: a single-serve flow reports "quick_meals" even if it is
                    // also a pickup flow, and only a flow that is neither reports "delivery".
                    viewmodel.cartRepo.isFlowSingleServe -> "quick_meals"
                    viewmodel.cartRepo.isPickupFlow -> "takeaway"
                    else -> "delivery"
                },
                paymentMethod = viewmodel.cartRepo.paymentDataProvider.selectedPaymentType,
                paymentSubMethod = viewmodel.cartRepo.paymentDataProvider.paymentInstrument?.displayText,
                deviceId = Settings.Secure.getString(
                    NetworkKitInitializer.appContext!!.contentResolver,
                    Settings.Secure.ANDROID_ID
                ),
                servicableStatus = viewmodel.cartRepo.getServiceabilityStatus(),
                latitideLongitude = if (!isLocationDenied) {
                    "${LocationController.LocationHelper.latitude}," +
                            "${LocationController.LocationHelper.longitude}"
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
                    .cartDataProvider.menuCartInitModelProvider?.queryParamsMap?.get("source"),
                placeId = LocationController.LocationHelper.place?.placeCellId ?: ""
            )

              // Only pro members get this event; its name tells whether the cart held a pro offer
              // (proOfferData set) at the time of ordering.
              if (OrderSDK.getInstance().isProMember()) {
                val eventName =if (viewmodel.cartRepo.proOfferData != null){
                    "ProMemberOrderPlacedPro"
                }else
                {
                    "ProMemberOrderPlacedNonPro"
                }

                CleverTapTracker.trackEvent(eventName)
               }

            // Each tip kind is tracked on its own, so an order with both a positive runner tip and
            // a positive promo tip sends two O2TipPaymentSuccess events, the second flagged as a
            // promo tip.
            if (viewmodel.cartRepo.runnrTipAmount != null &&
                viewmodel.cartRepo.runnrTipAmount!!.toDouble() > 0.0
            ) {
                viewmodel.trackTipPaymentSuccess(orderData, false)
            }

            if (viewmodel.cartRepo.tipsPromoAmount != null &&
                viewmodel.cartRepo.tipsPromoAmount!!.toDouble() > 0.0
            ) {
                viewmodel.trackTipPaymentSuccess(orderData, true)
            }
        }

        /**
         * Attribution and purchase events for a placed order; all of them share one data map built
         * from the repo's totals, currency and payment type.
         */
        private fun callEventsOnOrderSuccess(orderData: MakeOnlineOrderResponse,
                                             viewmodel: CartFragmentViewModel) {
            // Without a tab id there is no order id to report, so none of the events below are
            // sent.
            if (TextUtils.isEmpty(orderData.tab?.id)) return

            // Dishes are turned into tracking data separately for each event; a null dish list is
            // passed on as null.
            val dishes = viewmodel.cartRepo.cartData.utility.dishes
            // The "source" query parameter of the menu/cart init model decides the extra healthy
            // or intercity event below and is also sent in every event's data.
            val source = viewmodel.cartRepo.cartDataProvider.menuCartInitModelProvider?.queryParamsMap?.get("source")
            // O2PromoApplied is true only when the legacy promo state in the latest cart data is
            // exactly "applied"; a missing currency code becomes an empty string.
            val eventData = hashMapOf<String, Any?>(
                "af_currency" to (viewmodel.cartRepo.currencyCode ?: ""),
                "af_revenue" to
                        (viewmodel.cartRepo.cartTotal),
                "af_order_id" to orderData.tab.id,
                "value" to
                        viewmodel.cartRepo.cartTotal,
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
            eventBuilder.eventData = eventData
            eventBuilder.appsflyer = true
            eventBuilder.firebase = true

            // O2Sale goes out only when the response marks the order as a sale; O2OrderPlaced
            // below is sent for every order that has a tab id.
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

            // At most one of these source-specific events is sent, chosen by the "source" query
            // parameter; any other source sends neither.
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


            // Builds a pair of JSON strings from every selected item: first a Gson array of fbSlug
            // ids, then an array of {id, quantity, item_price} objects. For example, one item with
            // fbSlug "x" and quantity 2 gives ["x"] and one object with id "x" and quantity 2. Any
            // exception makes the whole pair null, and both content fields are then sent as null.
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
                    ZomatoNetworkHelper.getGson2().toJson(ids),
                    idPairs.toString()
                )
            } catch (e: Exception) {
                null
            }

            val eventCategoryValue = "product,local_service_business"

            val eventCategoryType = "af_content_type"

            // af_content_id and af_content come from the pair above; the content type is fixed to
            // "product,local_service_business" for every purchase.
            val map = hashMapOf<String, Any?>(
                "af_content_id" to (idsAndQuatity?.first),
                "af_content" to (idsAndQuatity?.second),
                eventCategoryType to eventCategoryValue,
                "af_revenue" to viewmodel.cartRepo.cartTotal,
                "fb_content_name" to viewmodel.cartRepo.restaurant?.name,
                "af_currency" to (viewmodel.cartRepo.currencyCode ?: ""),
            )

            // The purchase event uses its own builder with only the appsflyer flag, and goes
            // through EventTracker rather than EventDataTracker, so it carries no restaurant or
            // dish list.
            val purchaseBuilder = AnalyticEvent.Builder()
            purchaseBuilder.eventData = map
            purchaseBuilder.eventName = "af_purchase"
            purchaseBuilder.appsflyer = true
            EventTracker.trackEvent(AnalyticEvent(purchaseBuilder))

            // Outlet stores also get GroceryPurchase, built from the shared builder with the same
            // order data as O2OrderPlaced.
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

        /**
         * Maps the server's dialog button types to next actions. The match is case-sensitive and
         * the keys are not all upper case ("remove_gift", "change_payment_method_ofse").
         * "OPEN_MENU" closes the cart, and "CHANGE_PAYMENT_METHOD" maps to the
         * change-after-instruction variant. Null or unknown types give NONE, so the button only
         * dismisses.
         */
        fun resolveCartActionType(actionType: String?): NextActionType {
            return when (actionType) {
                "REMOVE_CONTACT" -> NextActionType.REMOVE_CONTACT
                "remove_gift" -> NextActionType.REMOVE_GIFT
                "CHANGE_PAYMENT" -> NextActionType.CHANGE_PAYMENT
                "UNLOCK_GOLD" -> NextActionType.UNLOCK_GOLD
                "REMOVE_GOLD_MEMBERSHIP" -> NextActionType.REMOVE_GOLD_MEMBERSHIP
                "REMOVE_INSTRUCTION_DATA" -> NextActionType.REMOVE_INSTRUCTION_DATA
                "CHANGE_PAYMENT_METHOD" -> NextActionType.CHANGE_PAYMENT_AFTER_INSTRUCTION_ADDED
                "CONTINUE_WITH_COD_FOR_INSTRUCTION" -> NextActionType.CONTINUE_WITH_COD_FOR_INSTRUCTION
                "REVERT_GOLD_UNLOCK" -> NextActionType.REVERT_GOLD_UNLOCK
                "change_payment_method_ofse" -> NextActionType.CHANGE_PAYMENT_FOR_OFSE
                "OPEN_MENU" -> NextActionType.CLOSE_CART
                else -> NextActionType.NONE
            }
        }

        /**
         * True exactly in the pickup flow. Besides gating analytics, callers use it to pick pickup
         * behaviour: walking directions in onChangeLocationClicked, the "pickup" business type for
         * promos, and the add/change address label.
         */
        fun isCartAnalyticsEnabled(cartRepo: CartRepoImpl): Boolean {
            return cartRepo.isPickupFlow
        }

        /**
         * False when no address is selected or when the address does not set the delivery flag.
         */
        fun isRestaurantDeliveringToAddress(cartRepo: CartRepoImpl): Boolean {
            return cartRepo.selectedLocation.userAddress?.isRestaurantDelivers ?: false
        }

        fun hasUserPhoneNumber(cartRepo: CartRepoImpl): Boolean {
            // A null user or an empty phone counts as no number.
            return cartRepo.user?.phone.isNullOrEmpty().not()
        }

        /**
         * Any selected address counts here, even one without an id; hasSavedAddress is the
         * stricter check.
         */
        fun isAddressSelected(cartRepo: CartRepoImpl): Boolean {
            return cartRepo.selectedLocation.userAddress != null
        }

        /**
         * An address only counts as saved when its id is above zero; a null address or an id of 0
         * gives false.
         */
        fun hasSavedAddress(cartRepo: CartRepoImpl): Boolean {
            return (cartRepo.selectedLocation.userAddress?.id ?: 0) > 0
        }

        /**
         * Both parts are needed: a user with a verified phone but no user name is not treated as
         * verified.
         */
        fun isPhoneVerifiedUser(cartRepo: CartRepoImpl): Boolean {
            return cartRepo.userName.isNullOrEmpty().not() && (cartRepo.user?.isPhoneVerified ?: false)
        }

        /**
         * Extras for the phone verification screen. The country ISD code comes from the user's
         * phone country code when it is non-empty and otherwise from the restaurant, with 0 as the
         * last fallback. The country id is chosen the same way but only trusts a user value above
         * zero.
         */
        fun buildPhoneVerificationBundle(cartRepo: CartRepoImpl): Bundle {
            val data = Bundle()
            data.putBoolean(
                "PhoneVerificationFragment",
                true
            )
            data.putInt(
                "res_id",
                cartRepo.resId
            )
            data.putBoolean(
                "display_phone_no",
                true
            )
            data.putString(
                "source",
                "order_cart_page"
            )

            // The user's country code is parsed with Integer.parseInt, so a non-numeric code
            // throws instead of falling back to the restaurant's code.
            if (!TextUtils.isEmpty(cartRepo.user?.phoneCountryCode)) {
                val countryIsdCode = Integer.parseInt(
                    cartRepo.user?.phoneCountryCode ?: ""
                )
                data.putInt(
                    "country_isd_code",
                    countryIsdCode
                )
            } else {
                data.putInt(
                    "country_isd_code",
                    cartRepo.restaurant?.countryISDCode ?: 0
                )
            }

            data.putBoolean(
                "is_phone_verified",
                cartRepo.user?.isPhoneVerified ?: false
            )
            data.putString(
                "phone",
                cartRepo.user?.phone
            )
            data.putString(
                "delivery_alias",
                cartRepo.userName
            )
            if ((cartRepo.user?.phoneCountryId ?: 0) > 0) {
                data.putInt(
                    "country_id",
                    cartRepo.user?.phoneCountryId ?: 0
                )
            } else {
                data.putInt(
                    "country_id",
                    cartRepo.restaurant?.countryID ?: 0
                )
            }

            // The IVR flag is copied from the repo unchanged for the verification screen.
            data.putBoolean(
                "ivr_verification_flag",
                cartRepo.ivrVerificationFlag
            )
            return data
        }

        /**
         * A single-button dialog: no title or image, an OK label, no negative button, and not
         * dismissable, so the user must press OK, which triggers the given next action.
         */
        fun buildOkDialogData(message: String, type: NextActionType) = CartDialogData(
            title = "",
            message = message,
            imageUrl = "",
            positiveButtonText = ResourceHelper.getString(R.string.ok),
            negativeButtonText = "",
            dimissable = false,
            nextActionData = type
        )

        /**
         * Both buttons' types go through resolveCartActionType, so unknown types make that button
         * a plain dismiss; a missing button label becomes an empty string.
         */
        fun buildCartDialogFromAlert(data: AlertActionData) = CartDialogData(
            title = data.title,
            message = data.message,
            imageUrl = data.image,
            positiveButtonText = CommonExtensions.orEmpty(data.postivedialogActionItem?.text),
            negativeButtonText = CommonExtensions.orEmpty(data.negativedialogActionItem?.text),
            dimissable = data.cancellable,
            nextActionData = resolveCartActionType(data.postivedialogActionItem?.type),
            negativeNextActionData = resolveCartActionType(data.negativedialogActionItem?.type),
            positiveActionData = data.postivedialogActionItem?.clickActionItemData,
            negetiveActionData = data.negativedialogActionItem?.clickActionItemData
        )

        /**
         * Returns the snackbar shown above the checkout button. It tries the minimum-order-value
         * message first and then the repo's limit error message, and returns null when neither
         * applies.
         */
        fun buildMovSnackBarData(cartRepo: CartRepoImpl): NewCartButton.CartButtonData.SnackBarMovCheckoutData? {
            // When the MOV config lists included charges, those charges count towards the subtotal
            // compared with the minimum; otherwise the subtotal excluding BXGY, gold and free
            // dishes is used.
            val includedCharges = cartRepo.dynamicMinimumOrderValue?.includedCharges
            val subtotal = if (includedCharges != null)
                cartRepo.getSubtotalAfterMovInclusions(includedCharges)
            else
                cartRepo.subtotalWithoutBxgyGoldAndFreeDishForSalt

            // An empty (zero) subtotal shows no snackbar at all, not even the limit error below.
            if (subtotal == 0.0) {
                return null
            }

            cartRepo.dynamicMinimumOrderValue?.run {
                // A missing minimum amount counts as 0.0, so no positive subtotal can be below it
                // and the "item_added" branch is never taken.
                val minimumRequiredAmount = minimumOrderAmount ?: 0.0
                val finalSnackBarMovCheckoutData =
                    when {
                        subtotal <= 0.0 -> {
                            snackbar?.states?.firstOrNull {
                                it.state == "initial"
                            }?.initial?.run {
                                val imageData =
                                    ZImageData.create(image, placeholderColor = R.color.color_transparent)
                                val textData =
                                    ZTextData.create(13, title)
                                NewCartButton.CartButtonData.SnackBarMovCheckoutData(
                                    textData,
                                    imageData,
                                    color ?: snackbar?.color
                                )
                            }
                        }
                        // Example: minimum 199.0 and subtotal 150.0 give a shortfall of 49.0. Its
                        // formatted price replaces ${min_order_amount} in the "item_added" state's
                        // title, and the state's colour wins over the snackbar's default colour.
                        subtotal < minimumRequiredAmount -> {
                            val minimumRequiredSnackBarData =
                                snackbar?.states?.firstOrNull {
                                    it.state == "item_added"
                                }?.itemAdded
                            val requiredDifferenceAmount = minimumRequiredAmount - subtotal
                            val formattedMinimumDifferenceAmount = MenuCartUIHelper.formatPrice(
                                requiredDifferenceAmount
                            )
                            // The title carries a placeholder for the amount still missing
                            val finalText =
                                minimumRequiredSnackBarData?.title?.text?.orEmpty()
                                    .orEmpty()
                                    .replace(
                                        "\${min_order_amount}",
                                        formattedMinimumDifferenceAmount,
                                        false
                                    )
                            val textData =
                                ZTextData.create(
                                    13,
                                    minimumRequiredSnackBarData?.title,
                                    finalText,
                                    maxLines = 2
                                )
                            // If the "item_added" state or its title is missing, the text is empty
                            // and no MOV snackbar is built; the method then falls through to the
                            // limit error check.
                            if (finalText.isNotEmpty()) {
                                NewCartButton.CartButtonData.SnackBarMovCheckoutData(
                                    textData,
                                    ZImageData.create(
                                        minimumRequiredSnackBarData?.image,
                                        placeholderColor = R.color.color_transparent
                                    ),
                                    minimumRequiredSnackBarData?.color
                                        ?: snackbar?.color
                                )
                            } else {
                                null
                            }
                        }
                        else -> null
                    }
                // Only a built MOV snackbar returns early; a null from any branch lets the limit
                // error message below have its turn.
                if (finalSnackBarMovCheckoutData != null) {
                    return finalSnackBarMovCheckoutData
                }
            }

            // error message snackbar with white text on a fixed black background
            if (!TextUtils.isEmpty(cartRepo.checkLimitsAndGetErrorMessage())) {
                // The limit message is read twice, once for the emptiness check and once for the
                // text, so both reads must return the same value.
                val textData =
                    ZTextData.create(
                        13,
                        null,
                        cartRepo.checkLimitsAndGetErrorMessage(),
                        textColor = R.color.sushi_white
                    )
                return NewCartButton.CartButtonData.SnackBarMovCheckoutData(
                    textData,
                    null,
                    ColorData("black", "500")
                )
            }

            // Neither a MOV shortfall nor a limit error applies.
            return null
        }

        /**
         * Without a KYC verification type there is no bundle, and the KYC next action is posted
         * with null extras.
         */
        fun buildKycFlowBundle(actionData: OpenKycFlowActionData): Bundle? =
            actionData.kycVerificationType?.let { kycType ->
                Bundle().apply {
                    putString("kyc_type", kycType)
                    putString("post_back_params", actionData.postBodyParams.orEmpty())
                }
            }

        /**
         * The snackbar argument is not read; the answer is only the MOV config's
         * acceptBelowMinOrder flag, false when missing. Callers use it as the button's enabled
         * state, so a MOV snackbar disables checkout unless the server allows below-minimum
         * orders.
         */
        fun acceptsBelowMinOrder(
            cartRepo: CartRepoImpl,
            snackBarData: NewCartButton.CartButtonData.SnackBarMovCheckoutData
        ): Boolean {
            return cartRepo.dynamicMinimumOrderValue?.acceptBelowMinOrder ?: false
        }

        /**
         * Typed actionData wins over actionType. Any non-null actionData of an unlisted type
         * yields NONE, and the actionType string is then not consulted, even if it is
         * "place_order". Only a null actionData falls through to the string match.
         */
        fun resolveNextActionType(actionItemData: ActionItemData?): NextActionType {
            return actionItemData?.actionData?.let {
                when (it) {
                    is PredictedAddressClickActionData -> {
                        NextActionType.UPDATE_ADDRESS
                    }
                    is OpenKycFlowActionData -> {
                        NextActionType.KYC_VERIFICATION_FLOW
                    }
                    is AuthActionData -> {
                        NextActionType.OPEN_LOGIN
                    }
                    is VerifyPrimaryNumberActionData -> {
                        NextActionType.ADD_PHONE
                    }
                    else -> {
                        NextActionType.NONE
                    }
                }
            } ?: when (actionItemData?.actionType) {
                "place_order" -> {
                    // A place_order button without typed data goes straight to PLACE_ORDER; the
                    // cancel-and-place dialog only comes from the payment branches in
                    // updateCartButton.
                    NextActionType.PLACE_ORDER
                }
                "open_suggested_payment_options_bottomsheet" -> NextActionType.TYPE_OPEN_SUGGESTED_PAYMENT_OPTIONS_BOTTOMSHEET
                "next_page_data_select_payment_method" -> NextActionType.CHANGE_PAYMENT
                else -> NextActionType.NONE
            }
        }

        /**
         * Passed as the position argument of postGoldAction by onActionItemClicked.
         */
        const val TYPE_ADD_TO_CART = 6
    }

    /**
     * Creates this view model whatever class is requested; the cast is unchecked, as in the
     * Factory further down, which builds the same instance with the same arguments.
     */
    class CartViewModelFactory(val cartMode: CartMode,
                               val paymentSDKClient: PaymentSdkClient,
                               val sharedModel: MenuCartRepo) : ViewModelProvider
    .NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

    /**
     * Set after updateCartButton logs the location button impression for the first time; nothing
     * here resets it, so the impression goes out once per view model.
     */
    var isLoading = false
    /**
     * Set to true by quantity changes and item adds in this model; the repo keeps its own
     * cartUpdated flag, set from gold state updates.
     */
    var cartUpdated: Boolean = false
    /**
     * Holds the forcePromoCall value of the last applied payment instrument.
     */
    var isAddressMissing: Boolean = false

    /**
     * Used by launchChangePaymentMethod to build the select-payment intent; paymentSDKClient
     * further down starts with the same client but is a separate property.
     */
    var paymentSdkClient = paymentSDKClient

    /*-------------------------------------------------------------------------------------------*/
    /* START - DECLARATION FOR CART VARIABLE */
    val cartRepo: CartRepoImpl = CartRepoImpl(cartMode, paymentSDKClient, sharedModel)
    /**
     * The config mode the screen was opened with (full page or bottom sheet), from the init model.
     */
    val cartConfigMode = sharedModel.initModel.getCartConfigMode()

    /**
     * One-shot LiveData like this delivers each value only once, so a re-created fragment does not
     * repeat the action.
     */
    val booleanEvent: SingleEventLiveData<Boolean> = SingleEventLiveData()

    /**
     * Set to null when recommendations load successfully, as a bare refresh signal for the
     * fragment.
     */
    val refreshEvent: SingleEventLiveData<Void> = SingleEventLiveData()
    /************************* FOR CART HEADER DATA *************************************/
    val cartHeaderData: MutableLiveData<CartHeaderData> = MutableLiveData()
    val cartLocationData: MutableLiveData<CartLocationData> = MutableLiveData()
    val cartHeader: MutableLiveData<CartHeaderData> = MutableLiveData()
    val headerSnippetData: MutableLiveData<HeaderSnippetDataType7> = MutableLiveData()
    /**
     * Rebuilt by updateCartButton for every new cart data from the repo; holds the button texts,
     * next action, snackbar and payment method row.
     */
    val cartButtonData: MutableLiveData<NewCartButton.CartButtonData> = MutableLiveData()
    /**
     * Carries a next action plus a Bundle of extras that the fragment needs in order to open
     * another screen (login, phone, instructions, promos, KYC, menu add).
     */
    val nextActionData: MutableLiveData<CartNextActionData> = MutableLiveData()

    /************************* FOR LOCATION ADDRESS CHANGE ******************************/
    val locationSearchEvent: MutableLiveData<Event<LocationSearchActivityStarterConfig>> = MutableLiveData()
    /**
     * Used instead of locationSearchEvent when the "is_nu_add_address_flow_enabled" preference is
     * set.
     */
    val newUserLocationConfigLiveData: MutableLiveData<Event<NewUserLocationInitConfig>> = MutableLiveData()

    /************************ FOR POPUPS ************************************************/
    val billItemPopupEvent: MutableLiveData<Event<CartBillItemPopupData>> = MutableLiveData()
    val orderItemEvent: MutableLiveData<Event<CartOrderItemData>> = MutableLiveData()

    /**
     * A bare signal that the cart should be emptied; its payload type Void only ever carries null.
     */
    val clearCartEvent: MutableLiveData<Event<Void>> = MutableLiveData()

    /***************** FOR SENDING THE FULL CART SNAPSHOT ********************************/
    val cartSnapshotEvent: MutableLiveData<Event<Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData?, CartBillItemData?>>> = MutableLiveData()

    val messageEvent: MutableLiveData<Event<String>> = MutableLiveData()

    /************************* FOR GOLD CARD ********************************************/
    val goldCardData: SingleEventLiveData<GoldCardRVData> = SingleEventLiveData()

    /************************* FOR URL IN CART **************************************/
    val uriEvent: MutableLiveData<Event<Uri>> = MutableLiveData()

    /**
     * A bare dismiss signal; dismissEvent2 below is a second, separate signal of the same kind.
     */
    val dismissEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    /*********************************** FOR ERROR EVENTS ***********************************/
    val errorEvent: MutableLiveData<Event<Pair<Int, String>>> = MutableLiveData()
    /**
     * The Boolean tells the fragment whether to show the payment failure view: true with the
     * failure data from handleMakeOrderResult, false with null when a new payment instrument is
     * applied.
     */
    val paymentFailureEvent: MutableLiveData<Event<Pair<Boolean, CartPaymentFailureData?>>> = MutableLiveData()

    val dismissEvent2: SingleEventLiveData<Void> = SingleEventLiveData()

    /**
     * Posted by postGoldAction and the gold action button; each event carries the restaurant id, a
     * tracking source and the action with its position.
     */
    val goldActionEvent: MutableLiveData<Event<GoldActionWithTrackingData>> = MutableLiveData()
    /**
     * Carries CartStaticHolder once its cancel dialog fields are filled by the cancel-and-place
     * flow.
     */
    val cartActionEvent: MutableLiveData<Event<CartStaticHolder>> = MutableLiveData()
    val cancelDialogEvent: MutableLiveData<Event<CancelDialogV2Data>> = MutableLiveData()
    val goldPlanSheetEvent: MutableLiveData<Event<GoldPlanBottomSheetFragment.InitModel>> = MutableLiveData()

    /**
     * Delivered at most once per value, unlike the plain MutableLiveData popup just below.
     */
    val customPopupData: SingleEventLiveData<CustomCartPopupData> = SingleEventLiveData()
    val genericPopupData: MutableLiveData<GenericPopupData> = MutableLiveData()

    /**
     * Posted by applyPaymentInstrument when the chosen instrument is not allowed; the dialog data
     * keeps the chosen instrument so it can still be applied if the user continues.
     */
    val paymentMethodNotApplicableDialog: SingleEventLiveData<CartPaymentMethodNotApplicableDialogData> = SingleEventLiveData()

    /**
     * Receives (intent, request code) pairs from launchChangePaymentMethod and from the repo's
     * startActivityForResultEvent; the fragment starts the activity for result with that code.
     */
    val intentResult: MediatorLiveData<Pair<Intent?, Int>> = MediatorLiveData()

    val goldElementData: MutableLiveData<GoldElementData> = MutableLiveData()

    val primaryActionData: MutableLiveData<ActionItemData> = MutableLiveData()
    /**
     * Receives action items this model does not handle itself, so the fragment can handle them
     * instead.
     */
    val actionItemLiveData: MutableLiveData<ActionItemData?> = MutableLiveData()

    /********************************** FOR SHOWING GENERIC DIALOG / BOTTOM SHEET **************************************/
    val genericDialogEvent: SingleEventLiveData<GenericDialogData> = SingleEventLiveData()
    val bottomSheetEvent: SingleEventLiveData<GenericBottomSheetData> = SingleEventLiveData()
    /**
     * Posted with a safe cast of the tooltip action data from handleActionItem.
     */
    val tooltipEvent: SingleEventLiveData<TooltipActionData> = SingleEventLiveData()

    /************** FOR RAIL ************/
    val cartRailRvSource: MediatorLiveData<LiveData<List<UniversalRvData>>> = MediatorLiveData()

    // FOR HEADER
    val cartHeaderEvent = MutableLiveData<CartHeaderData?>()
    /**
     * Header LiveData for the cart screen; cartLocationEvent is set from updateCartState when
     * sticky snippet data is present.
     */
    val cartResHeader = MutableLiveData<CartResHeader?>()
    /**
     * Set to true by the "dismiss" action type in handleActionItem.
     */
    val cartVisibility = MutableLiveData<Boolean?>()
    val cartLocationEvent = MutableLiveData<CartLocationData?>()
    /**
     * A one-shot trigger for recalculating the cart; it carries no payload.
     */
    val calculateCartEvent = SingleEventLiveData<Void?>()
    val animatorData = MutableLiveData<DuplicateViewAnimatorData>()
    /** Set when new animation data is posted; the cart view clears it after playing it once. */
    var shouldAnimateDuplicateView: Boolean = false

    /*********************************** FOR ORDER PLANNING **************************************/
    val scheduleSelectorData = MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel?, OrderScheduleSelectorFragment.ButtonClickListener?>>()

    val deeplinkEvent = MutableLiveData<Event<DeeplinkActionData>>()

    /****************************** OOS RECOMMENDATION ********************************************/
    val oosRecommendationData: MutableLiveData<CartOosRecommendationData> = MutableLiveData()
    /* END - DECLARATION FOR CART VARIABLE */
    /*---------------------------------------------------------------------------*/

    /*-------------------------------------------------------------------------------------------*/
    /* DECLARATION FOR LOADER VARIABLE */
    var isBillVisible = false
    var isItemsVisible = false
    var isFooterVisible = false

    /**
     * A LiveData, unlike the plain Boolean flags above.
     */
    var isLoadingVisible = MutableLiveData<Boolean>()

    /* END - DECLARATION FOR LOADER VARIABLE */
    /*---------------------------------------------------------------------------*/

    /* START BLOCK FOR INITIALISE DECLARATION */
    val pendingItemIds = hashSetOf<String>()
    /**
     * Tracking lambdas queued by trackSuperAddonItemAddedOrRemoved; each call adds a new lambda,
     * and the set is cleared in onCleared.
     */
    val pendingActions = hashSetOf<() -> Unit>()
    /**
     * The source tag given to items added from the cart addon section, chosen from the cart mode.
     */
    val cartAddonTag = CartAddonTagUtils.getAddonsTagForCartMode(cartMode)
    /* END BLOCK FOR INITIALISE DECLARATION */

    val featureFlags = hashMapOf<String, Boolean>()
    /**
     * Observes cartRepo.cartHeaderLive: EventDispatcher case 8 reloads or hides the cart as it
     * comes to the foreground or leaves it.
     */
    val dineWelcomeHelper = EventDispatcher(this, 8)

    // Observes cartRepo.calculateCartLD: ObserverAdapter types above 3 recalculate the cart
    val calculateCartObserver = ObserverAdapter(this, 4)

    // Subscribed to OTHER_MODULE_EVENTS: TaggedObserver case 4 refreshes the cart with the
    // event's postback params
    val giftingObserver = TaggedObserver(this, 4)

    var pendingCount = 0
    /**
     * Turns repo data into recycler view rows (cart items, recommendations) and finds the gold
     * state row used by the gold card and gold element.
     */
    val cartDataCurator = CartDataCurator(cartConfigMode, cartRepo)
    /**
     * Fed by the repo's cart data in the second init block; each new value both re-curates the
     * cart state and rebuilds the checkout button.
     */
    val cartEventSource = MediatorLiveData<Unit>()
    val cartEventSource2 = MediatorLiveData<Unit>()

    /*------------------------------------------------------------------------------------*/
    val cartStateLive = CartStateUtils.getCombinedErrorState(cartEventSource, cartEventSource2, sharedModel, cartDataCurator)

    /** The cart data the bottom-sheet cart applies to its views: the combined cart state above. */
    val cartEvent: LiveData<UpdateCartData>
        get() = cartStateLive

    /** The cart's floating view, as the cart repo's floating tab feeds it into floatingTabData. */
    val cartUiEvent: LiveData<TabFloatingViewData>
        get() = floatingTabData

    /** Read from the name: the cart screens always hold their confetti view, so confetti is on. */
    fun isConfettiEnabled(): Boolean = true

    /** The same flag under the bottom-sheet cart's name. */
    fun shouldShowConfetti(): Boolean = isConfettiEnabled()

    /** Read from the name: snapping is on for the cart when the app's GPS snapping config has a cart entry. */
    val locationSnappingEnabledLD: LiveData<Boolean> =
        MutableLiveData(!AppContextualParamsHelper.gpsSnappingConfig?.cartConfig.isNullOrEmpty())

    /** Read from the name: a header button runs its own click action; the matching offer is not read. */
    fun onResHeaderButtonClicked(button: ButtonDataWithActionType, offer: BaseOfferData?) {
        handleActionItem(button.clickAction)
    }

    /** The full-page cart's start step once its observers are set: the one the bottom-sheet cart runs as refreshCaches. */
    fun onPageLoaded() = refreshCaches()

    /**
     * MediatorLiveData outputs for the fragment; those without an addSource here only change when
     * something else sets their value.
     */
    val buttonLoaderLive = MediatorLiveData<Boolean>()
    val errorState = MediatorLiveData<Pair<Boolean?, String?>>()

    val isOfflineMode = MediatorLiveData<Boolean>()
    val isPromoVisible = MediatorLiveData<Boolean>()

    val alertEvent = MediatorLiveData<AlertData?>()

    /**
     * Each rows update is wrapped in an Event so a list is applied only once.
     */
    val rvListEvent = MediatorLiveData<Event<List<UniversalRvData>>>()
    val rvListSource = MediatorLiveData<LiveData<List<UniversalRvData>>>()
    /**
     * Receives single-row rail updates from onItemQuantityChanged when a removed super-addon goes
     * back into the recommendation rail.
     */
    val snippetLiveData = MutableLiveData<AdapterChange.Payload?>()
    /**
     * Follows the shared model's intermediate item updates.
     */
    val dishesData = CartItemStateUtils.getOrderItemsLiveData(sharedModel.intermediateItemUpdateLD)
    val bannerState = MediatorLiveData<Pair<AdapterChange?, Pair<List<UniversalRvData>?, List<GoldElementData?>?>?>?>()

    val cartActionHolder = CartItemStateUtils.getCartActionHolderLiveData(sharedModel)

    val resIdDeliveryModeData = MutableLiveData<Event<Triple<Int?, String?, String?>?>>()
    /**
     * Built from the shared model and config mode together with dineWelcomeHelper, which also
     * observes the repo's cart header.
     */
    val nudgeState = CartNudgeUtils.getNudgeData(sharedModel, cartConfigMode, dineWelcomeHelper)
    val toastEvent = MediatorLiveData<Event<String>?>()
    /**
     * The single path for cart dialogs: postDialogData wraps each CartDialogData in an Event here.
     */
    val dialogData = MediatorLiveData<Event<CartDialogData?>?>()

    val badgeCount = MediatorLiveData<Int?>()

    /**
     * Assigned in the second init block from the repo's floating tab LiveData; cartUiEvent exposes
     * it.
     */
    val floatingTabData: MediatorLiveData<TabFloatingViewData>

    val miscState = MediatorLiveData<Triple<Boolean, Boolean, Boolean>>()

    /****************************** Payment SDK events ************************/
    val noCvvDetailsLiveData = MediatorLiveData<NoCvvDetailsData>()

    /********************************** one time events **********************************/
    val clearEvent: SingleEventLiveData<Void>
    /**
     * These three are the repo's own LiveData objects, so a post from the repo and a post from
     * handleNextAction (closeCartEvent on CLOSE_CART) reach the same fragment observer.
     */
    val closeCartEvent: SingleEventLiveData<Void>
    val voidEvent: SingleEventLiveData<Void>
    /** A payment start that needs the fragment's activity (see CartRepoImpl.paymentLaunchEvent). */
    val paymentLaunchEvent: SingleEventLiveData<(Context) -> Unit>
        get() = cartRepo.paymentLaunchEvent
    /**
     * Set by the companion's onOrderResourceChanged once tracking has finished and the selected
     * items are cleared.
     */
    val orderPlacedData = MutableLiveData<Event<MakeOnlineOrderResponse>>()

    /**
     * Observed forever on the repo's instructions LiveData from init; onCleared removes it.
     */
    val instructionsObserver: LiveDataObserver

    val cartHeaderUpdate = MutableLiveData<CartHeaderData>()

    val cartOrderItemEvent = MutableLiveData<Event<CartOrderItemData>>()

    val cartItemsUpdateEvent =
        MutableLiveData<Event<Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData, CartBillItemData>>>()

    val codeMessageEvent = MutableLiveData<Event<Pair<Int, String>>>()

    /**
     * Mirrors showButtonLoader from each repo loading state; a null loading state gives null.
     */
    val showButtonLoader = MediatorLiveData<Boolean>().apply {
        addSource(cartRepo.loadingState, Observer { value = it?.showButtonLoader })
    }

    val showHeaderLoader: MediatorLiveData<Boolean>
    val updateFreebieItemState: MediatorLiveData<Boolean>
    val alertDialogEvent: MediatorLiveData<AlertData?>
    val updateAllCartItems: MediatorLiveData<Event<List<UniversalRvData>>>
    val cartRailRvLiveData: MediatorLiveData<LiveData<List<UniversalRvData>>>
    val cartLoadingState: LiveData<*>
    val showDialog: MediatorLiveData<Event<CartDialogData?>>
    val showFullLoader: MediatorLiveData<Int>
    val openCardNoCvvFlow: MediatorLiveData<NoCvvDetailsData>
    /**
     * Starts empty; nothing in this model sets it.
     */
    val cartExtraLiveData: MutableLiveData<Any?>

    /**
     * Mirrors the repo's calculate-cart loading pairs through a MultiCaseObserver that copies each
     * value into this mediator.
     */
    val loadingStatePayload = MediatorLiveData<Pair<Boolean, String>>().apply {
        addSource(cartRepo.calculateCartLoadingLiveData, MultiCaseObserver<Pair<Boolean, String>>({ value = it }, 25))
    }

    /**
     * Kotlin runs property initializers and init blocks from top to bottom, so this block can use
     * cartRepo, cartDataCurator, refreshEvent and cartRailRvSource declared above, while anything
     * declared further down is not set up yet. addSource only observes while the mediator has an
     * active observer, so these mappings run once the fragment observes them.
     */
    init {
        // The header loader follows the repo loading state's showHeaderLoader flag.
        showHeaderLoader = MediatorLiveData<Boolean>().apply {
            addSource(cartRepo.loadingState, MultiCaseObserver<com.library.zomato.ordering.menucart.repo.CartLoadingState>({ value = it?.showHeaderLoader }, 15))
        }
        // The freebie item state follows the repo loading state's showFreebieLoader flag.
        updateFreebieItemState = MediatorLiveData<Boolean>().apply {
            addSource(cartRepo.loadingState, MultiCaseObserver({ value = it?.showFreebieLoader }, 21))
        }
        alertDialogEvent = MediatorLiveData()
        // The repo's alert events are unwrapped by LiveDataEventObserver and set here as plain
        // AlertData.
        alertDialogEvent.addSource(cartRepo.alertEvent, LiveDataEventObserver { alertDialogEvent.value = it })
        // Each gold state change is a pair of the state and a source number.
        updateAllCartItems = MediatorLiveData<Event<List<UniversalRvData>>>().apply {
            addSource(cartRepo.goldState, Observer { pair: Pair<GoldState, Int>? ->
                if (pair != null && pair.second == 5) {
                    // Only source number 5 marks the repo's cart as updated.
                    cartRepo.cartUpdated = true
                }
                // Every state other than UNLOCK_IN_PROGRESS, including a null pair, rebuilds all
                // cart item rows, the gold card and the gold element, and then reloads the cart,
                // so any finished gold change costs one cart reload.
                if (pair?.first != GoldState.UNLOCK_IN_PROGRESS) {
                    val rvDataList = ArrayList<UniversalRvData>()
                    // The rows are rebuilt from scratch out of selectedItems rather than patched.
                    cartDataCurator.addCartItems(cartRepo.selectedItems, rvDataList)
                    this@CartFragmentViewModel.updateAllCartItems.value = Event(rvDataList)
                    val goldData = cartDataCurator.findGoldStateData()
                    // A null gold state row clears the gold card.
                    goldCardData.setValue(goldData?.let { GoldCardRVData(it) })
                    updateGoldElement()
                    // Reloads the cart as a full load (not order-only) with no special
                    // instructions, like refreshCaches does.
                    proceedToPayment(null, false)
                }
            })
        }
        // Rail rows are built only for successful recommendation responses; loading and error
        // states change nothing.
        cartRailRvLiveData = MediatorLiveData<LiveData<List<UniversalRvData>>>().apply {
            addSource(cartRepo.recommendationsLiveData, MultiCaseObserver<Resource<CartRecommendationsResponse>>({ resource ->
                if (resource?.status == Resource.Status.SUCCESS) {
                    // Setting null on this one-shot Void LiveData acts as a refresh signal;
                    // setValue needs the main thread, where LiveData observer callbacks run.
                    refreshEvent.value = null
                    val menuMap = sharedModel.menuMap
                    val firstItemId = sharedModel.recommendedData?.orderItemsData?.items
                        ?.let { CommonExtensions.getOrNull(0, it) }?.itemId
                    // Checks whether the first recommended item, from the recommendations already
                    // stored on the shared model, exists in the menu map. No stored items gives a
                    // null id, which takes the else branch.
                    if (menuMap[firstItemId] != null) {
                        val rvDataList = ArrayList<UniversalRvData>()
                        cartDataCurator.addRecommendations(sharedModel.recommendedData, rvDataList)
                        // This branch rebuilds from the stored recommendations, not from
                        // resource.data, and publishes through cartRailRvSource; an empty row list
                        // is not published.
                        if (rvDataList.isNotEmpty()) cartRailRvSource.value = MutableLiveData<List<UniversalRvData>>(rvDataList)
                    } else {
                        val rvDataList = ArrayList<UniversalRvData>()
                        // The fresh response replaces the shared model's stored recommendations
                        // before the rows are built, and the rows go out as this mediator's own
                        // value.
                        sharedModel.recommendedData = resource.data
                        cartDataCurator.addRecommendations(sharedModel.recommendedData, rvDataList)
                        if (rvDataList.isNotEmpty()) value = MutableLiveData<List<UniversalRvData>>(rvDataList)
                    }
                }
            }, 22))
        }
    }

    /**
     * Second init block: maps the remaining repo LiveData and registers the forever observers and
     * the EventBus subscription that onCleared undoes.
     */
    init {
        cartLoadingState = ViewBuilderUtils.mapLiveData<Any?>(10, cartRepo.loadingState)
        showDialog = MediatorLiveData()
        // The repo's dialog events are unwrapped and re-wrapped in a new Event here, so each
        // dialog is consumed once on this side.
        showDialog.addSource(cartRepo.dialogEvent, LiveDataEventObserver { showDialog.value = Event(it) })
        // Two sources feed the full loader; whichever fires last decides what the fragment sees.
        showFullLoader = MediatorLiveData<Int>().apply {
            addSource(cartRepo.loadingState, Observer { value = it?.fullLoaderState })
            addSource(cartRepo.fullLoaderLive, MultiCaseObserver<Int>({ value = it }, 23))
        }
        floatingTabData = MediatorLiveData<TabFloatingViewData>().apply {
            addSource(cartRepo.floatingTabLive, TaggedObserver(this, 3))
        }
        // The no-CVV card flow data is mirrored from the repo so the fragment can start that flow.
        openCardNoCvvFlow = MediatorLiveData<NoCvvDetailsData>().apply {
            addSource(cartRepo.noCvvFlow, MultiCaseObserver<NoCvvDetailsData>({ value = it }, 13))
        }
        clearEvent = cartRepo.clearEvent
        closeCartEvent = cartRepo.closeCartEvent
        voidEvent = cartRepo.voidEvent
        cartExtraLiveData = MutableLiveData()
        // observeForever has no lifecycle, so this observer, the calculate-cart observer and the
        // header observer below stay registered until onCleared removes them.
        instructionsObserver = LiveDataObserver(this, 2)
        cartRepo.instructionsLiveData.observeForever(instructionsObserver)
        // Intents the repo wants started for a result are re-posted into intentResult, the same
        // stream that launchChangePaymentMethod uses.
        intentResult.addSource(cartRepo.startActivityForResultEvent, MultiCaseObserver<Pair<Intent, Int>>({ pair ->
            intentResult.postValue(pair)
        }, 24))
        cartRepo.calculateCartLD.observeForever(calculateCartObserver)
        // Each cart data built from a calculate-cart answer re-curates the cart list (cartStateLive)
        // and rebuilds the checkout button.
        cartEventSource.addSource(cartRepo.cartDataLiveData) { cartEventSource.value = Unit; updateCartButton() }
        // The cart header updates go to dineWelcomeHelper (see its declaration).
        cartRepo.cartHeaderLive.observeForever(dineWelcomeHelper)
        // Subscribes giftingObserver to OrderEvents; onCleared unsubscribes it.
        EventBus.subscribe(OrderEvents, giftingObserver)
    }

    val signalEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    val secondarySignalEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    /**
     * Second factory building the same view model from the same three arguments; the cast to T is
     * unchecked, so any requested class gets this model.
     */
    class Factory(
        val cartMode: CartMode,
        val paymentSDKClient: PaymentSdkClient,
        val sharedModel: MenuCartRepo
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

    /**
     * Stores a delivery instruction on the repo and reloads the cart with it.
     */
    fun applyDeliveryInstruction(
        instruction: String?,
        shouldClearGiftOrder: Boolean,
        action: DeliveryInstructionAction?
    ) {
        // Gifting is cleared first when the caller asks, so the reload does not carry a gift order
        // along with the new instruction.
        if (shouldClearGiftOrder) {
            AppContextualParamsHelper.clearGiftingIfNotMatched(null)
        }

        // The V2 instruction data on the action wins; the plain string is stored only when the
        // action or its V2 data is missing, and deliveryInstructionData keeps its old value in the
        // V2 case.
        action?.deliveryInstructionV2Data?.let {
            cartRepo.deliveryInstructionV2Data = it
        }
            ?: run { cartRepo.deliveryInstructionData = instruction }
        // The checkout button is put in loading before the reload, so it shows a loader until the
        // new cart answers.
        cartRepo.menuCheckoutButtonLiveData.postValue(Resource.loading(null))
        cartRepo.loadCartWithDefaults(true)
    }

    fun sendConfirmationViewedEvent(source: String) {
        // Starts the payment-eligibility step of placing an order before the confirmation-viewed
        // event is sent.
        cartRepo.placeOrder(false, OrderStates.PAYMENT_ELIGIBILITY)

        val panTime =
            cartRepo.resId.toString()
        val amount = cartRepo.cartData.utility.totalAmount.toString()
        val paymentType = cartRepo.paymentDataProvider.selectedPaymentName
        val couponCode =
            cartRepo.cartVoucherDataProvider?.voucher?.voucherCode
                ?: CommonExtensions.orEmpty(cartRepo.cartVoucherDataProvider?.voucherCode)
        val deliveryMethod = cartRepo.serviceType
        val isGoldMember = cartRepo.isGoldApplied.toString()

        CleverTapTracker.sendJumboOrderEvent(
            "CartConfirmationViewCompleted",
            panTime,
            amount,
            paymentType,
            couponCode,
            deliveryMethod,
            isGoldMember,
            source
        )
    }

    /**
     * Opens address selection in one of two flows, chosen by the "is_nu_add_address_flow_enabled"
     * preference.
     */
    fun launchLocationSearch() {
        if (SharedPrefs.getBoolean(
                "is_nu_add_address_flow_enabled", false)) {
            val location = LocationController.getLocation()
            val changeLocationConfig = NewUserLocationInitConfig.ChangeLocationConfig(
                cartRepo.resId,
                LocationSearchSource.ORDER_CART,
                LocationController.getLocation()?.entityName
            )
            // Coordinates fall back to 0.0 when there is no current location; the entity name,
            // title, subtitle and type are read from the same location.
            val initConfig = NewUserLocationInitConfig(
                LocationSearchSource.ORDER_CART,
                cartRepo.resId,
                location?.latitude ?: 0.0,
                LocationController.getLocation()?.longitude ?: 0.0,
                changeLocationConfig,
                LocationController.getLocation()?.entityName,
                LocationController.getLocation()?.entityTitle,
                LocationController.getLocation()?.entitySubtitle,
                LocationController.getLocation()?.locationType
            )
            newUserLocationConfigLiveData.postValue(Event(initConfig))
        } else {
            // The older flow opens location search for the restaurant from the cart source.
            val locationSearchActivityConfig = LocationSearchActivityStarterConfig(
                cartRepo.resId,
                LocationSearchSource.ORDER_CART
            )
            val zomatoLocation = locationSearchActivityConfig.mapConfig?.zomatoLocation
            // A location with address id 0 is not a saved address, so its entity name is forced
            // onto the search screen; for any other id the name is left null.
            val isDummyLocation = zomatoLocation?.addressId == 0
            locationSearchActivityConfig.forceEntityName =
                if (isDummyLocation) zomatoLocation?.entityName else null
            locationSearchEvent.postValue(Event(locationSearchActivityConfig))
        }
    }

    /**
     * Runs the action chosen by the checkout button or a dialog. When button data is given, its
     * own next action type (which can differ from nextActionType) is tracked afterwards under a
     * readable label.
     */
    fun handleNextAction(nextActionType: NextActionType, data: NewCartButton.CartButtonData?) {
        when (nextActionType) {
            // Login is opened by the fragment from a next action with no extras.
            NextActionType.OPEN_LOGIN -> {
                nextActionData.postValue(
                    CartNextActionData(
                        nextAction = nextActionType,
                        extras = null
                    )
                )
            }

            // Adding and changing a phone are delegated: onPhoneNoChangeClicked picks between the
            // phone screen and the new-user flow, while onChangePhoneClicked opens the contact
            // change screen.
            NextActionType.ADD_PHONE -> onPhoneNoChangeClicked()

            NextActionType.CHANGE_PHONE -> onChangePhoneClicked()

            // The new-user flow gets the same phone verification extras as the ADD_PHONE path.
            NextActionType.OPEN_NEW_USER_FLOW -> nextActionData.postValue(
                CartNextActionData(
                    nextAction = nextActionType,
                    extras = buildPhoneVerificationBundle(cartRepo)
                )
            )

            // Only acts when the current checkout right button carries a
            // PredictedAddressClickActionData; the address id, latitude and longitude are
            // converted from it with 0 and 0.0 as fallbacks.
            NextActionType.UPDATE_ADDRESS -> {
                var addressData: PredictedAddressClickActionData? = null
                cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.clickAction?.actionData?.let {
                    if (it is PredictedAddressClickActionData) {
                        addressData = it
                    }
                    addressData?.let { addresData ->
                        val userAddress = UserAddress(
                            addresData.addressId?.toInt() ?: 0,
                            addresData.lat?.toDouble() ?: 0.0,
                            addresData.lng?.toDouble() ?: 0.0,
                            1
                        )
                        val locationConfig = LocationSearchActivityStarterConfig(
                            userAddress,
                            cartRepo.resId,
                            LocationSearchSource.ORDER_CART
                        )
                        // setValue rather than postValue, so this branch has to run on the main
                        // thread.
                        locationSearchEvent.value = Event(locationConfig)
                    }
                }
            }

            // A null promo removes the applied promo.
            NextActionType.REMOVE_PROMO -> cartRepo.applyPromo(null)
            NextActionType.ADD_ADDRESS -> launchLocationSearch()
            // SELECT_ADDRESS and CHANGE_ADDRESS build the same search config and differ only in
            // the source; the config is never null, so the run block always posts it.
            NextActionType.SELECT_ADDRESS -> buildLocationSearchConfig(
                cartRepo,
                LocationSearchSource.ORDER_CART_CHECKOUT
            )?.run {
                locationSearchEvent.postValue(Event(this))
            }

            NextActionType.CHANGE_ADDRESS -> buildLocationSearchConfig(
                cartRepo,
                LocationSearchSource.ORDER_CART
            )?.run {
                locationSearchEvent.postValue(Event(this))
            }

            // Does nothing without a selected address. Otherwise the address's map location is
            // moved to the device's current coordinates before the search screen opens.
            NextActionType.ADD_PIN -> {
                cartRepo.selectedLocation.userAddress?.let { userAddress ->
                    val config = LocationSearchActivityStarterConfig(
                        userAddress,
                        cartRepo.resId,
                        LocationSearchSource.ORDER_CART,
                        null
                    )

                    config.mapConfig?.zomatoLocation?.entityLatitude =
                        LocationController.LocationHelper.latitude
                    config.mapConfig?.zomatoLocation?.entityLongitude =
                        LocationController.LocationHelper.longitude
                    locationSearchEvent.postValue(Event(config))
                }
            }

            // ADD_PAYMENT and CHANGE_PAYMENT share request code 900. The OFSE and
            // after-instruction branches use 901, which is the code the result handler gets back
            // with the intent.
            NextActionType.ADD_PAYMENT, NextActionType.CHANGE_PAYMENT -> launchChangePaymentMethod(
                900
            )

            NextActionType.CHANGE_PAYMENT_FOR_OFSE -> {
                launchChangePaymentMethod(901)
            }

            // Tracked with the same "ContinueWithCOD" label as CONTINUE_WITH_COD_FOR_INSTRUCTION.
            // Both instruction forms are cleared before the reload, so no instruction goes with
            // the order.
            NextActionType.REMOVE_INSTRUCTION_DATA -> {
                InstructionsTracker.track(
                    cartRepo.resId.toString(),
                    InstructionsDataSource.CART.value,
                    "ContinueWithCOD"
                )
                cartRepo.deliveryInstructionData = null
                cartRepo.deliveryInstructionV2Data = null
                proceedToPayment(null, false)
            }

            // Clears the gift order and recalculates the cart without it.
            NextActionType.REMOVE_GIFT -> {
                AppContextualParamsHelper.clearGiftingIfNotMatched(null)
                cartRepo.calculateCart()
            }

            NextActionType.CHANGE_PAYMENT_AFTER_INSTRUCTION_ADDED -> {
                InstructionsTracker.track(
                    cartRepo.resId.toString(),
                    InstructionsDataSource.CART.value,
                    "ChangeMethod"
                )
                launchChangePaymentMethod(901)
            }

            // Keeps cash on delivery and reopens the delivery instruction sheet with isCashOrder
            // set.
            NextActionType.CONTINUE_WITH_COD_FOR_INSTRUCTION -> {
                InstructionsTracker.track(
                    cartRepo.resId.toString(),
                    InstructionsDataSource.CART.value,
                    "ContinueWithCOD"
                )
                nextActionData.postValue(
                    CartNextActionData(
                        nextAction = NextActionType.ADD_INSTRUCTION,
                        extras = getInstructionsBundle(
                            InstructionsDataWrapper(
                                ResourceHelper.getString(R.string.title_add_instructions),
                                InstructionBottomSheetType.DELIVERY_INSTRUCTION_BOTTOM_SHEET,
                                null,
                                source = InstructionsDataSource.CART,
                                resId = cartRepo.resId,
                                isCashOrder = true
                            )
                        )
                    )
                )
            }

            // Decides between the V2 cancel dialog, the older cancel-and-place dialog and an
            // interstitial that replaces both.
            NextActionType.SHOW_CANCEL_AND_PLACE_ORDER -> run {
                // This return leaves handleNextAction itself (run is inline), so a shown
                // interstitial also skips the checkout analytics at the end.
                if (handleInterstitial()) return
                // The V2 dialog needs the cancel dialog enabled, popup data in the cart, a
                // positive cancel time and a payment method that matches the popup.
                if (cartRepo.paymentDataProvider.cancelDialogEnabled && cartRepo.cartDataLiveData.value?.orderPlacePopupData != null) {
                    val cancelTime = cartRepo.calculateCartLiveData.value?.data?.cancelOrderTime ?: 0
                    // Example: popup type "upi" with id "12" and a selected type "UPI" with id
                    // "12" match, because the comparison ignores case; a null field on either side
                    // never matches.
                    if (cancelTime > 0 && isPaymentMethodSelected(
                            cartRepo.cartDataLiveData.value?.orderPlacePopupData?.paymentMethodType,
                            cartRepo.cartDataLiveData.value?.orderPlacePopupData?.paymentMethodId
                        )
                    ) {
                        val cancelDialogData = CancelDialogV2Data()
                        cancelDialogData.popupData =
                            cartRepo.cartDataLiveData.value?.orderPlacePopupData
                        cancelDialogData.source = "cart"
                        cancelDialogData.cancelTapTrackHelper =
                            object : TrackingCallback {
                                override fun onTrackingComplete() {
                                    trackConfirmationCancelled(this@CartFragmentViewModel, "cart")
                                }
                            }
                        cancelDialogEvent.value = Event(cancelDialogData)
                        // return@run only leaves this block, so the checkout analytics after the
                        // when still run for the V2 dialog.
                        return@run
                    }
                }
                // Any mismatch, including missing popup data, is logged with both the selected and
                // the popup's payment type and id before the older dialog is built.
                if (!isPaymentMethodSelected(cartRepo.cartDataLiveData.value?.orderPlacePopupData?.paymentMethodType,
                    cartRepo.cartDataLiveData.value?.orderPlacePopupData?.paymentMethodId)
                ) {
                    AnalyticsTracker.trackEvent(
                        eventName = "MakeOrderPaymentMethodMisMatch",
                        value = cartRepo.paymentDataProvider?.selectedPaymentType ?: "",
                        subValue = cartRepo.paymentDataProvider?.paymentMethodId ?: "",
                        value2 =  cartRepo.cartDataLiveData.value?.orderPlacePopupData?.paymentMethodType ?: "",
                        subValue2 = cartRepo.cartDataLiveData.value?.orderPlacePopupData?.paymentMethodId ?: ""
                    )
                }
                // Without calculate-cart data nothing is shown and no impression is tracked.
                cartRepo.calculateCartLiveData.value?.data?.let { calcData ->
                    val cartData = cartRepo.cartDataLiveData.value
                    // The fields are set on CartStaticHolder itself, and that holder is what the
                    // event carries.
                    cartActionEvent.value = Event(CartStaticHolder.apply {

                        val dialogData = CancelDialogData(
                            dialogDisplayTime = calcData.cancelOrderTime,
                            displayText = ResourceHelper.getString(R.string.place_order),
                            address = cartData?.address,
                            paymentMethodModel = cartRepo.paymentDataProvider.paymentInstrument,
                            paymentMethodName = cartRepo.paymentDataProvider.paymentInstrument?.displayText,
                            promoCode = PromoCodeData().apply {
                                title = TextData(cartRepo.cartVoucherDataProvider?.voucher?.title)
                                subtitle =
                                    TextData(cartRepo.cartVoucherDataProvider?.voucher?.subTitle)
                                code = CommonExtensions.orEmpty(cartRepo.cartVoucherDataProvider?.voucherCode)

                                // The promo state comes from the first offer item with a non-null
                                // state, falling back to the V2 promo state.
                                val state = calcData.run {
                                    offerData?.items?.find { it?.state != null }?.state
                                        ?: promoV2Data?.state
                                }
                                this.state = state
                            },
                            source = "showpromo",
                            isGoldApplied = cartRepo.isGoldApplied,
                            goldBrandingText = cartRepo.cartDataLiveData.value?.goldData?.goldUiConfig?.cancelDialogGoldText?.text
                        )
                        cancelDialogData = dialogData
                        cartKey = "cart"
                        trackingHelper = CartTrackingCallback(this@CartFragmentViewModel)
                    })
                    // The impression is tracked with the "cart" source once the dialog holder is
                    // posted.
                    trackCartConfirmationViewImpression("cart")
                }
            }

            // An interstitial can take over the place-order tap; otherwise the payment-eligibility
            // step starts and the place-order tap is tracked.
            NextActionType.PLACE_ORDER -> {
                if (handleInterstitial()) return
                cartRepo.placeOrder(false, OrderStates.PAYMENT_ELIGIBILITY)
                trackOrderDetails()
            }

            // A retry skips the interstitial check and sends the retry event with the selected
            // address's coordinates, using 0.0 for any that is missing.
            NextActionType.RETRY_PLACE_ORDER -> {
                cartRepo.placeOrder(false, OrderStates.PAYMENT_ELIGIBILITY)
                AnalyticsTracker.trackEvent(
                    "O2PaymentFailedPageRetryTapped",
                    cartRepo.resId.toString(),
                    cartRepo.paymentDataProvider.selectedPaymentName,
                    cartRepo.trackingMetadata,
                    subValue2 = "",
                    cartString = "${cartRepo.selectedLocation.userAddress?.latitude ?: 0.0},${cartRepo.selectedLocation.userAddress?.longitude ?: 0.0}",
                    experimentTitle = isCartAnalyticsEnabled(cartRepo)
                )
                trackOrderDetails()
            }

            NextActionType.RESET_TIP -> {
                cartRepo.resetTip()
            }

            // The forced order passes force and the MAKE_ORDER state rather than the
            // payment-eligibility state; the code-5 and code-16 dialogs of handleMakeOrderResult
            // lead here.
            NextActionType.MAKE_FORCED_ORDER -> {
                cartRepo.placeOrder(true, OrderStates.MAKE_ORDER)
            }

            NextActionType.CALCULATE_CART -> {
                cartRepo.calculateCart()
            }

            // The contact is dropped before recalculating, so the cart goes back to the user's own
            // contact.
            NextActionType.REMOVE_CONTACT -> {
                cartRepo.contactId = null
                cartRepo.calculateCart()
            }
            NextActionType.REMOVE_GOLD_MEMBERSHIP -> {
                updateGoldPlan(null)
            }

            // UNLOCK_GOLD and REVERT_GOLD_UNLOCK run the same update: gold state 0 with source 9
            // when the gold row has snackbar data and source 2 when it does not, tracked with
            // analytics action 7.
            NextActionType.UNLOCK_GOLD -> {
                val stateData =
                    cartDataCurator.findGoldStateData()?.stateData
                performGoldAction(
                    7,
                    {
                        cartRepo.updateGoldState(
                        0, if (stateData?.snackBarData == null) 2 else 9)
                    }
                )
            }

            NextActionType.REVERT_GOLD_UNLOCK -> {
                val stateData =
                    cartDataCurator.findGoldStateData()?.stateData
                performGoldAction(
                    7,
                    {
                        cartRepo.updateGoldState(
                        0, if (stateData?.snackBarData == null) 2 else 9)
                    }
                )
            }

            NextActionType.REVERT_GOLD_UNLOCK_AND_SHOW_PROMO -> {
                val stateData =
                    cartDataCurator.findGoldStateData()?.stateData
                performGoldAction(
                    7,
                    {
                        cartRepo.updateGoldState(
                        0, if (stateData?.snackBarData == null) 2 else 9)
                    }
                )
                // Same gold update as the two branches above, followed by opening the promo page.
                openPromos()
            }

            // A bare signal on the shared closeCartEvent; setValue needs the main thread.
            NextActionType.CLOSE_CART -> {
                closeCartEvent.value = null
            }

            // Opens KYC only when the checkout right button's action data is an
            // OpenKycFlowActionData; the extras are null when it has no KYC type.
            NextActionType.KYC_VERIFICATION_FLOW -> {
                val cartData = cartRepo.cartDataLiveData.value
                val actionData =
                    cartData?.checkoutButtonData?.rightButtonData?.clickAction?.actionData

                (actionData as? OpenKycFlowActionData)?.let {
                    nextActionData.postValue(
                        CartNextActionData(
                            nextAction = NextActionType.KYC_VERIFICATION_FLOW,
                            extras = buildKycFlowBundle(it)
                        )
                    )
                }
            }
            // Shows the suggested payment options in place of placing the order, within the limits
            // of PaymentSdkState's low-success-rate config.
            NextActionType.TYPE_OPEN_SUGGESTED_PAYMENT_OPTIONS_BOTTOMSHEET -> {
                // Needs both the payments data and a selected instrument; without them onPrimary
                // does nothing, although the shown count below still goes up.
                val onPrimary: () -> Unit = {
                    if (cartRepo.paymentDataProvider.paymentsData != null && cartRepo.paymentDataProvider.paymentInstrument != null) {
                        cartRepo.let { cartRepo ->
                            val cartButtonData = cartRepo.paymentDataProvider.paymentsData!!
                            val selectedPp = cartRepo.paymentDataProvider.paymentInstrument!!
                            // The SDK needs an Activity: the cart fragment runs this with its own.
                            cartRepo.paymentLaunchEvent.postValue { context: Context ->
                            val request = RetryPaymentMethodRequest(
                                selectedPp, CartRepoImpl.buildPaymentInfo(cartButtonData), null, cartRepo.orderId, cartRepo.isFallbackPayment
                            )
                            // The SDK is initialised before the retry intent is created.
                            cartRepo.paymentSdkClient.ensureInitialized()
                            val activityContext = com.zomato.ui.lib.utils.ViewStyleUtils.getActivityFromContext(context)
                            // The context handed over by the fragment has to resolve to an
                            // Activity; otherwise this throws a RuntimeException.
                            val intent = RetryIntentHelper.createRetryIntent(activityContext ?: throw RuntimeException(
                                "[CRASH] Activity context not provided"),request,"suggested_payments_options")
                            // The retry intent reaches the fragment through the repo's
                            // startActivityForResultEvent with request code 907.
                            cartRepo.startActivityForResultEvent.postValue(Pair(intent, 907))
                            }
                        }

                    }
                }
                // Falls back to a normal place-order tap, which still goes through the
                // interstitial check.
                val onSecondary: () -> Unit = {
                    handleNextAction(NextActionType.PLACE_ORDER, null)
                }
                // The suggested payment options sheet is shown at most maxBottomSheetCount times,
                // at least minBottomSheetShownInterval seconds apart; otherwise the order is placed directly.
                var shouldShowBottomSheet = false
                // Example: max count 2 and minimum interval 30 seconds. With 1 showing so far and
                // the last one 40 seconds ago, the sheet shows and the count becomes 2; the next
                // tap places the order directly. A missing max count or interval always places the
                // order directly.
                if (PaymentSdkState.lowSrtConfig?.maxBottomSheetCount != null &&
                    PaymentSdkState.lowSrtConfig?.minBottomSheetShownInterval != null
                ) {
                    if (PaymentSdkState.bottomSheetShownCount < PaymentSdkState.lowSrtConfig?.maxBottomSheetCount!!) {
                        // Elapsed time is in milliseconds, so the interval from the config is
                        // converted from seconds before the comparison.
                        val elapsed = System.currentTimeMillis() - PaymentSdkState.lastBottomSheetShownTime
                        if (elapsed > TimeUnit.SECONDS.toMillis(PaymentSdkState.lowSrtConfig?.minBottomSheetShownInterval!!)) {
                            shouldShowBottomSheet = true
                        }
                    }
                }
                if (shouldShowBottomSheet) {
                    onPrimary()
                    // The shown count and the last shown time live in the process-wide
                    // PaymentSdkState, not in this view model.
                    PaymentSdkState.bottomSheetShownCount++
                    PaymentSdkState.lastBottomSheetShownTime = System.currentTimeMillis()
                } else {
                    onSecondary()
                }
            }


            else -> {}
        }
        // Checkout analytics use the button's own next action type, so a button whose type differs
        // from nextActionType is reported under its own label.
        data?.let {
            // Types without a readable label are reported by enum name; for example
            // CHANGE_PAYMENT_FOR_OFSE is sent as "CHANGE_PAYMENT_FOR_OFSE".
            val analyticsAction = when (it.nextActionType) {
                NextActionType.PLACE_ORDER -> "place-order"
                NextActionType.CHANGE_ADDRESS -> "change-address"
                NextActionType.SELECT_ADDRESS -> "select-address"
                NextActionType.ADD_ADDRESS -> "add-address"
                NextActionType.ADD_PAYMENT -> "add-payment-method"
                NextActionType.CHANGE_PAYMENT -> "change-payment-method"
                NextActionType.ADD_PHONE -> "add-phone"
                NextActionType.ADD_PHONE_AND_ADDRESS -> "add-phone-and-address"
                NextActionType.CHANGE_PHONE -> "change-phone"
                NextActionType.UPDATE_ADDRESS -> "update-address"
                NextActionType.ADD_PIN -> "add-pin-on-address"
                NextActionType.LINK_WALLET -> "link-payment-method"
                else -> CommonExtensions.orEmpty(it.nextActionType.name)
            }
            // Address-update taps also log a place event carrying the location session id.
            if (it.nextActionType == NextActionType.UPDATE_ADDRESS) {
                JumboLogger.log(
                    LocationAnalytics.createPlaceEvent().apply {
                        eventName = "CartUpdateLocationButtonClicked"
                        addParam(12, 1.toString())
                        addParam(13, LocationSession.getSessionId())
                    }.build()
                )
            }
            AnalyticsTracker.trackEvent(
                eventName = "O2CartCheckoutButtonTapped",
                value = cartRepo.resId.toString(),
                subValue = analyticsAction,
                value2 = cartRepo.trackingMetadata,
                subValue2 = cartRepo.paymentDataProvider.selectedPaymentName,
                cartString = cartRepo.cartData.utility.billSummaryJson,
                experimentTitle = isCartAnalyticsEnabled(cartRepo)
            )
        }
    }

    /**
     * Handles the tap on the cart's location row.
     */
    fun onChangeLocationClicked() {
        // When the server disables address change, the tap does nothing at all, not even the
        // tracking below.
        if (cartRepo.cartDataLiveData.value?.shouldDisableAddressChange == true) {
            return
        }

        // In the pickup flow the tap opens walking directions to the pickup point when one is
        // known, not an address search.
        if (isCartAnalyticsEnabled(cartRepo)) {
            cartRepo.pickupAddress
                ?.pickupDirection
                ?.let { pickupDirection ->
                    uriEvent.postValue(
                        Event(
                            OrderUtils.getWalkingDirectionsUri(
                                pickupDirection.location.latitude,
                                pickupDirection.location.longitude,
                            ),
                        ),
                    )
                }
        } else if (!cartRepo.isAddressClickable()) {
            // Users known to have no saved addresses go to the add-address flow; everyone else
            // gets the address selection screen.
            if (cartRepo.cartDataLiveData.value?.userHasAddresses == false) {
                launchLocationSearch()
            } else {
                val model =
                    buildLocationSearchConfig(
                        cartRepo,
                        LocationSearchSource.ORDER_CART,
                    )
                locationSearchEvent.postValue(Event(model))
            }
        }

        // Sent for every tap that passes the disabled check, even when neither branch above opened
        // anything; the second value is "1" when the restaurant delivers to the selected address.
        AnalyticsTracker.trackEvent(
            "O2ChangeLocationTapped",
            cartRepo.resId.toString(),
            (if (isRestaurantDeliveringToAddress(cartRepo)) "1" else "0"),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            cartConfigMode.name,
        )
    }

    /**
     * Builds the extras for adding a new item from the cart; the fragment opens the menu add flow
     * with them.
     */
    fun onAddNewItemClicked(orderItem: OrderItem, adapterPosition: Int) {
        val map = Bundle()

        map.putString("item_id", orderItem.item_id)
        map.putInt("position", adapterPosition)
        map.putString("uuid", orderItem.uuid)
        map.putString("category_id", orderItem.categoryId)
        // Passes false for the addon flag, so the source is the item's own super-addon source or
        // else "cart", never the cart addon tag.
        map.putString("source", getSuperAddOnSource(orderItem, false))
        map.putString("menu_name", orderItem.categoryName ?: "")
        map.putSerializable("customisation_config", cartRepo.menuInfo?.customisationConfig)
        nextActionData.postValue(CartNextActionData(NextActionType.MENU_ADD_NEW, map))
    }

    /**
     * Builds the extras for changing the contact on the order.
     */
    fun onChangePhoneClicked() {
        val bundle = Bundle().apply {
            putString(
                "contact_id",
                cartRepo.contactId ?: "",
            )
            putString(
                "source",
                OrderForSomeOneActivity.Source.O2_CART.toString(),
            )
            putString(
                "postback_params",
                cartRepo.cartPostBackParams,
            )
            putInt("res_id", cartRepo.resId)
        }

        nextActionData.postValue(CartNextActionData(NextActionType.CHANGE_PHONE, bundle))
    }

    /**
     * The schedule selector's buttons send their actions back into handleActionItem.
     */
    fun showOrderScheduleSelector(actionData: ApiCallActionData) {
        scheduleSelectorData.postValue(
            Pair(
                OrderScheduleSelectorFragment.InitModel(
                    OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_CART,
                    actionData,
                ),
                object : OrderScheduleSelectorFragment.ButtonClickListener {
                    override fun onButtonClicked(actionData: ActionItemData) {
                        handleActionItem(actionData, null)
                    }
                },
            ),
        )
    }

    /**
     * Picks the screen for adding a phone number.
     */
    fun onPhoneNoChangeClicked() {
        // Any one of these sends the user to the plain phone screen: a verified user, a
        // deliverable saved address, the pickup flow, or known saved addresses. Otherwise the
        // new-user flow opens; both get the same extras.
        if (isPhoneVerifiedUser(cartRepo) || (hasSavedAddress(cartRepo) &&
                isRestaurantDeliveringToAddress(cartRepo)) ||
            isCartAnalyticsEnabled(cartRepo) ||
            cartRepo.cartDataLiveData.value?.userHasAddresses == true
        ) {
            nextActionData.postValue(
                CartNextActionData(NextActionType.ADD_PHONE, buildPhoneVerificationBundle(cartRepo)),
            )
        } else {
            nextActionData.postValue(
                CartNextActionData(NextActionType.OPEN_NEW_USER_FLOW, buildPhoneVerificationBundle(cartRepo)),
            )
        }

        val userData: User? = cartRepo.user
        // The third value is "1" when the user's phone is verified.
        AnalyticsTracker.trackEvent(
            "O2CartPhoneNoChangeTapped",
            cartRepo.resId.toString(),
            if (userData?.isPhoneVerified == true) "1" else "0",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            isCartAnalyticsEnabled(cartRepo),
        )
    }

    /**
     * Opens the promo page, choosing between the V2 and the older screen.
     */
    fun openPromos() {
        // The V17 flag is read from the offer snippet first and then from the V2 promo data, and
        // defaults to true, so the V2 screen opens when neither says otherwise.
        val isPromoV2Enabled =
            cartRepo.cartDataLiveData.value?.promoCodeOfferSnippetData?.isV17FlowEnabled
                ?: cartRepo.cartDataLiveData.value?.promoV2Data?.isV17FlowEnabled ?: true
        // The business type is "pickup" only in the pickup flow, and the subtotal is an empty
        // string when there is no second subtotal.
        val intentModel =
            PromoActivityIntentModel(
                cartRepo.resId,
                cartRepo.paymentDataProvider.paymentMethodId,
                if (isCartAnalyticsEnabled(cartRepo)) "pickup" else "delivery",
                cartRepo.cartPostBackParams,
                cartRepo.paymentDataProvider.selectedPaymentType,
                cartRepo.cartData.utility.subTotal2
                    ?.let { it.total_cost.toString() }
                    .orEmpty(),
                cartRepo.paymentDataProvider.paymentMethodTypeForPromo,
                PromoActivity.BusinessType.ORDER,
            )
        val config = Bundle().apply {
            putSerializable(
                "PROMO_INIT_MODEL_INTENT_KEY",
                intentModel,
            )
        }

        if (isPromoV2Enabled) {
            nextActionData.postValue(CartNextActionData(NextActionType.OPEN_PROMOS_V2, config))
        } else {
            nextActionData.postValue(CartNextActionData(NextActionType.OPEN_PROMOS, config))
        }
    }

    /**
     * Reloads the cart, first stopping any running PeriodicTaskRunner.
     */
    fun proceedToPayment(orderCommentOrSpecialInstructions: String?, isOrderOnly: Boolean) {
        // The runner's listeners and pending handler messages are cleared and the shared instance
        // is dropped, so no periodic task keeps running during the reload.
        val periodicTaskRunner = PeriodicTaskRunner.instance
        if (periodicTaskRunner != null) {
            periodicTaskRunner.listeners?.clear()
            PeriodicTaskRunner.instance?.handler?.removeCallbacksAndMessages(null)
            PeriodicTaskRunner.instance = null
        }

        // A runner tip set on the repo is added to the cart data again before each reload, so the
        // recalculated cart includes it.
        cartRepo.runnrTipAmount
            ?.toDouble()
            ?.let {
                cartRepo.cartData.addTip(it)
                cartRepo.runnrTipAmount = it
            }

        cartRepo.loadCart(
            isOrderOnly,
            orderCommentOrSpecialInstructions = orderCommentOrSpecialInstructions,
        )
    }

    /**
     * Applies a quantity change from the cart list, then keeps the recommendation rail in step
     * when a super-addon item reaches zero.
     */
    fun onItemQuantityChanged(orderItem: OrderItem, itemAddedOrRemoved: Int? = null) {
        // Marks this model's cart as changed before the repo update.
        cartUpdated = true
        cartRepo.updateItem(orderItem, "cart")
        // Only items whose add source matches their rail entry (see isSuperAddOnSourceValid) are
        // tracked and can go back into the rail.
        if (isSuperAddOnSourceValid(orderItem)) {
            trackSuperAddonItemAddedOrRemoved(orderItem, itemAddedOrRemoved, false)
            if (orderItem.quantity == 0) {
                (cartRepo.recommendedData)?.let {
                    when {
                        // Order-item style recommendations are simply published again through the
                        // recommendations LiveData, which rebuilds the rail rows.
                        it.orderItemsData != null -> {
                            cartRepo.recommendationsLiveData.value =
                                Resource.success(it)
                        }
                        // Rail style recommendations are patched in place: the removed item's rail
                        // row is rebuilt and placed among the rail items that are not in the cart.
                        it.railData != null -> {
                            val curatedItems =
                                it.railData?.items ?: emptyList<CartSuperAddOnData>()
                            val items = cartRepo.selectedItems
                            val orderItemList =
                                CartOrderCurator.sortCartItems(items, cartRepo)
                            // -1 when the removed item is not in the rail.
                            val removedPosition: Int = curatedItems.indexOfFirst {
                                it.itemId == orderItem.item_id
                            }
                            // Count rail items still in the cart before the removed one, and rail items not in the cart
                            var removedItemsSoFar = 0
                            var totalItemsRemovedSoFar = 0
                            // Counts rail items still in the cart before the removed one, and rail
                            // items not in the cart. Example: rail [A, B, C, D], A in the cart, C
                            // removed. A adds one to the first count, B and D add two to the
                            // second, and C adds to neither.
                            for (index in curatedItems.indices) {
                                val isSameItem = curatedItems[index].itemId == orderItem.item_id
                                if (cartDataCurator.recommendationCurator.containsItemId(
                                        curatedItems[index].itemId,
                                        orderItemList,
                                    ) || isSameItem
                                ) {
                                    if (index < removedPosition) {
                                        removedItemsSoFar++
                                    }
                                } else {
                                    totalItemsRemovedSoFar++
                                }
                            }
                            if (totalItemsRemovedSoFar > 0) {
                                // Continuing the example: 2 - 1 gives position 1, so C comes back
                                // right after B among the rail items not in the cart.
                                var adjustedPosition = removedPosition - removedItemsSoFar
                                curatedItems.getOrNull(removedPosition)?.let { item ->
                                    cartDataCurator.recommendationCurator.buildRecommendedRailItem(
                                        item,
                                        it,
                                    )?.apply {
                                        titleMinLines =
                                            cartDataCurator.recommendationCurator.titleMinLines.let {
                                                if (it != -1) it else 1
                                            }
                                        isSubResNameToBeShown =
                                            !cartDataCurator.recommendationCurator.subResName.isNullOrEmpty()
                                    }?.let { railItem ->
                                        if (adjustedPosition < 0) {
                                            // A negative position is moved to 0, and a position
                                            // past the number of rail items not in the cart is
                                            // moved to one less than that number.
                                            adjustedPosition = 0
                                        } else {
                                            if (adjustedPosition > totalItemsRemovedSoFar) {
                                                adjustedPosition = totalItemsRemovedSoFar - 1
                                            }
                                        }
                                        // Only that one rail row is changed, through
                                        // snippetLiveData, not the whole list.
                                        snippetLiveData.postValue(
                                            AdapterChange.Payload.ItemDataChanged(
                                                railItem,
                                                adjustedPosition,
                                            ),
                                        )
                                    }
                                }
                            } else {
                                // When every rail item is in the cart, the whole recommendations
                                // response is published again.
                                cartRepo.recommendationsLiveData.value =
                                    Resource.success(it)
                            }
                        }
                    }
                }
            }
        }
        // Every quantity change is tracked, whether or not it touched the rail.
        MenuTrackingImpl.trackOrderItemAdded(
            resId = cartRepo.resId,
            resName = cartRepo.restaurant?.name,
            actionData = orderItem,
            menuId = cartRepo.initModel.eventParams,
            entrySource = "cart",
            orderType = cartRepo.initModel.orderType,
        )

        // An emptied cart drops its cooking instruction and closes.
        if (cartRepo.isCartEmpty) {
            cartRepo.specialInstruction = null
            closeCartEvent.value = null
        }
    }

    lateinit var combinedLiveData: MediatorLiveData<*>

    lateinit var mergedLiveData: MediatorLiveData<*>

    // Routes an action item raised on the cart page to its handler; actions without data
    // are dispatched by their action type.
    fun handleActionItem(data: ActionItemData?, trackerName: String? = null) {
        // A null action does nothing, which also ends the recursions below on a null success
        // action.
        data ?: return
        // The stored interaction ids are what handleInterstitial later checks against an
        // interstitial's hideForIds.
        data.interactionId?.let {
            OrderPrefsHelper.addInteractionId(it)
        }
        // A list whose first element is RefreshPagesData goes to RefreshDispatcher, which hands
        // any follow-up actions back here with the same tracker name; other lists reach the List
        // branch below.
        if (data.actionData is List<*> && getItemAt(
                0,
                data.actionData as List<*>
            ) is RefreshPagesData
        ) {
            RefreshDispatcher.dispatchRefresh(data, object : RefreshActionListener {
                override fun onActionRequested(data: ActionItemData) {
                    handleActionItem(data, trackerName)
                }
            })
            return
        }
        // Typed action data is dispatched by class; only when actionData is null does actionType
        // decide, in the run block at the end.
        data.actionData?.let {
            when (it) {
                is DeeplinkActionData -> {
                    deeplinkEvent.value = Event(it)
                }
                is OpenPromoPageData -> {
                    openPromos()
                }
                is CartBillSummaryV2Data -> {
                    //bill details from snippet
                    val cartBillSummary = data.actionData as CartBillSummaryV2Data
                    val snippets = mutableListOf<UniversalRvData>()
                    snippets.addAll(
                        SearchSnippetCurator.curateSnippets(cartBillSummary.items)
                    )
                    // The bill summary items are curated into snippet rows and shown in a generic
                    // popup.
                    genericPopupData.postValue(
                        GenericPopupData(rvItems = snippets)
                    )
                }
                is GoldPlanPageActionData -> {
                    // Gold plan page actions are posted with position 7.
                    postGoldAction(7, data)
                }
                is AlertActionData -> {
                    postDialogData(buildCartDialogFromAlert(it))
                }
                is DeliveryInstructionAction -> {
                    // Address id, tab id and postback params default to empty strings; the source
                    // value can be null.
                    nextActionData.postValue(
                        CartNextActionData(
                            NextActionType.ADD_INSTRUCTION,
                            Bundle().apply {
                                putString("address_id", it.addressId ?: "")
                                putString("tab_id", it.tabId ?: "")
                                putString("source", it.source?.value)
                                putString(
                                    "delivery_postback_params",
                                    it.deliveryInstructionPostBackParams ?: ""
                                )
                            }
                        )
                    )
                }
                is CartOosRecommendationData -> {
                    // The out-of-stock recommendation data goes to the fragment as it is.
                    oosRecommendationData.postValue(it)
                }
                is InstructionsDataWrapper -> {
                    // Instructions data opens the instruction sheet with the extras from
                    // getInstructionsBundle.
                    nextActionData.postValue(
                        CartNextActionData(
                            NextActionType.ADD_INSTRUCTION,
                            getInstructionsBundle(it)
                        )
                    )
                }
                is OpenKycFlowActionData -> {
                    nextActionData.postValue(
                        CartNextActionData(
                            NextActionType.KYC_VERIFICATION_FLOW,
                            buildKycFlowBundle(it)
                        )
                    )
                }
                is SnippetStateStatusData -> {
                    val snippetStateData = data.actionData as SnippetStateStatusData
                    val cartData: CartData? = cartRepo.cartDataLiveData.value
                    // Selects the radio button of the matching cart snippet whose state equals the new one
                    cartData?.cartPositionalSnippets?.firstOrNull { snippet ->
                        snippet.id == snippetStateData.snippetId
                    }?.let { snippet ->
                        (snippet.snippetData as? SnippetItemListResponse<*>)?.itemList
                            ?.filterIsInstance<RadioButton3Data>()
                            ?.forEach { radioButtonData ->
                                val itemStateData =
                                    radioButtonData.clickAction?.actionData as? SnippetStateStatusData
                                if (itemStateData != null &&
                                    itemStateData.snippetId == snippetStateData.snippetId &&
                                    itemStateData.interactiveItemId == snippetStateData.interactiveItemId
                                ) {
                                    radioButtonData.isDefaultSelected =
                                        itemStateData.state == snippetStateData.state
                                }
                            }
                    }
                    // The changed cart data is posted again so the list redraws with the new radio
                    // selection, before the repo is told about the state and the success action
                    // runs.
                    cartData?.let { cartRepo.cartDataLiveData.postValue(it) }
                    cartRepo.updateSnippetState(data.actionData as SnippetStateStatusData)
                    val successAction =
                        (data.actionData as SnippetStateStatusData).successAction
                    // Recursing with a null success action stops at the null check at the top.
                    handleActionItem(successAction, trackerName)
                }
                is TooltipActionData -> {
                    tooltipEvent.postValue(data.actionData as? TooltipActionData)
                }
                is ProOrderBuyProResult -> {
                    // Plan id and cost are converted to numbers, with 0 and 0.0 when missing.
                    cartRepo.updateGoldPlan(
                        GoldPlanResult(
                            it.planId?.toInt() ?: 0,
                            it.planCost?.toDouble() ?: 0.0,
                            it.popupId,
                            it.source
                        )
                    )
                }
                is GenericDialogData -> {
                    genericDialogEvent.postValue(data.actionData as? GenericDialogData)
                }
                is OtofToggleData -> {
                    val isSelected = it.isSelected ?: false
                    val amount = it.amount ?: 0.0
                    val itemId = it.itemName ?: ""
                    // Turning the toggle off sends an amount of 0.0 for the item, whatever amount
                    // the action carried.
                    if (isSelected) {
                        cartRepo.updateOtofItem(amount, itemId, isSelected)
                    } else {
                        cartRepo.updateOtofItem(0.0, itemId, isSelected)
                    }
                }
                is GenericBottomSheetData -> {
                    bottomSheetEvent.postValue(data.actionData as? GenericBottomSheetData)
                }
                is ZCreditActionData -> {
                    // Credits change only when the action says whether they are applied; a missing
                    // flag leaves them as they are.
                    val zCreditActionData = (data.actionData as? ZCreditActionData)
                    zCreditActionData?.isAppliedCredit?.let { isApplied ->
                        cartRepo.setCreditApplied(isApplied)
                    }
                }
                is PopupObject -> {
                    val popUpData = data.actionData as? PopupObject
                    popUpData?.let {
                        // The popup dialog is dismissable, and its positive button changes the
                        // payment method only for a type equal to "CHANGE_PAYMENT", ignoring case.
                        postDialogData(
                            CartDialogData(
                                popUpData.title,
                                popUpData.msg,
                                null,
                                popUpData.btnLabel,
                                popUpData.cancelBtnLabel,
                                true,
                                if (popUpData.type
                                        .equals("CHANGE_PAYMENT", true)
                                ) NextActionType.CHANGE_PAYMENT else NextActionType.NONE
                            )
                        )
                    }
                }

                is AddRemoveDonationData -> {
                    // The cart reloads only when the donation update reports a change.
                    it.quantity?.toInt()?.let { quantity ->
                        if (cartRepo.cartData.updateDonationItem(quantity)) {
                            cartRepo.loadCartWithDefaults()
                        }
                    }
                }
                is AddRemoveBillItem -> {
                    // A bill item change always reloads the cart.
                    cartRepo.cartData.addRemoveActionBillItem(it)
                    cartRepo.loadCartWithDefaults()
                }
                is ApplyPromoCodeActionData -> {
                    // An apply-promo action without a voucher code does nothing; otherwise the
                    // code is entered with source "cart" and any earlier cancellation is reset
                    // before the reload.
                    val promoActionData = data.actionData as? ApplyPromoCodeActionData
                    promoActionData?.voucherCode?.let {
                        cartRepo.cartVoucherDataProvider?.promoCancelled = false
                        cartRepo.cartVoucherDataProvider?.promoCodeEntered = it
                        cartRepo.cartVoucherDataProvider?.promoApplicationSource = "cart"
                        cartRepo.loadCartWithDefaults(trackerName = trackerName)
                    }
                }
                is ApiCallActionData -> {
                    // Two API call action types are handled here; every other type is handed to
                    // the fragment.
                    when (data.actionType) {
                        "open_time_slot_selector" -> {
                            showOrderScheduleSelector(it)
                        }
                        "clear_scheduling_slot" -> {
                            // Clears the scheduling text before running the action's success
                            // action.
                            OrderSchedulingConstants.text = null
                            handleAction(
                                this,
                                it.successAction
                            )
                        }
                        else -> {
                            actionItemLiveData.postValue(data)
                        }
                    }
                }
                is RemoveCartItemsActionData -> {
                    // For each id, every item of that group is removed with its full quantity. The
                    // loop runs over a copy of the group rather than the live list held in
                    // selectedItems.
                    it.itemIds?.forEach { itemId ->
                        val selectedItemList: ArrayList<OrderItem> =
                            arrayListOf()
                        cartRepo.selectedItems[itemId]?.let { it1 -> selectedItemList.addAll(it1) }
                        for (item in selectedItemList) {
                            cartRepo.removeItemInCart(item, item.quantity)
                        }
                    }
                }
                is List<*> -> {
                    // Each element is handled in order; elements that are not action items turn
                    // into null and are skipped.
                    it.forEach { card ->
                        handleAction(this, card as? ActionItemData)
                    }
                }
                is MakeOrderActionData -> {
                    // A missing force flag places a normal, unforced order.
                    val forcePlaceOrder = it.isForced
                    cartRepo.placeOrder(
                        forcePlaceOrder = forcePlaceOrder ?: false,
                        orderState = OrderStates.MAKE_ORDER
                    )
                }
                else -> {
                    actionItemLiveData.postValue(data)
                }
            }
        } ?: run {
            // Actions without data are matched by type; unknown types go to the gold action
            // handler with position 7.
            when (data.actionType) {
                "open_menu_page" -> openMenuPage()
                "open_offer_wall" -> openPromos()
                "disable_source" -> {
                    // Disables the snippet the cart was opened from by posting a refresh with
                    // false, but only when a source snippet id exists.
                    if (!cartRepo.initModel.sourceSnippetId.isNullOrEmpty()) {
                        EventBus.post(
                            EventMessage(
                                TagStyler,
                                RefreshSnippetData(cartRepo.initModel.sourceSnippetId, false)
                            )
                        )
                    }
                }
                "auth" -> {
                    nextActionData.postValue(CartNextActionData(NextActionType.OPEN_LOGIN, null))
                }
                "dismiss" -> cartVisibility.postValue(true)
                "remove_cart_promo" -> {
                    //analytics for promo removed from cart
                    AnalyticsTracker.trackCartPromoEvent(
                        eventName = "O2CartPromoRemoved",
                        resId = cartRepo.resId.toString(),
                        cartTotal = MenuCartRepo.MenuCartDefaults.getSelectedLocalSubtotal(cartRepo).toString(),
                        promoCode = cartRepo.cartVoucherDataProvider?.voucherCode,
                        promoId = cartRepo.cartVoucherDataProvider?.enteredPromoCodeId?.toString(),
                        paymentType = cartRepo.paymentDataProvider.selectedPaymentType ?: "",
                        promoDiscount = cartRepo.cartVoucherDataProvider?.promoDiscount ?: ""

                    )
                    // The promo removal is tracked before the cart reloads, so the event still
                    // reports the removed code and its discount.
                    cartRepo.reloadAfterPromoRemoval(trackerName)
                }
                else -> {
                    postGoldAction(7, data)
                }
            }
        }
    }

    /**
     * Adds an item from the cart page and tracks the add.
     */
    fun addItemToCart(orderItem: OrderItem, fromCartAddon: Boolean) {

        cartUpdated = true

        // The source is the item's super-addon source, else the cart addon tag for addon adds,
        // else "cart".
        val superAddOnSource = getSuperAddOnSource(orderItem, fromCartAddon)

        // Read before the add, because adding the first item can start the cart; the tracking type
        // below uses the state before this item.
        val isCartNew = !cartRepo.isCartInitiated
        MenuCartRepo.MenuCartDefaults.addOrderItemInCart2(cartRepo, orderItem, source = superAddOnSource)
        // Addon adds are tagged with the cart addon tag even when the item is a super-addon with
        // its own source.
        orderItem.currentSource = if (fromCartAddon) cartAddonTag else superAddOnSource

        // Clevertap analytics for add to cart
        val event = CleverTapTracker.createEvent("O2_Cart_Page_Item_Added")
        event.addProperty(orderItem.item_name, "Item_Name")
        event.addProperty(!TextUtils.isEmpty(orderItem.imageUrl), "Image_Displayed")
        event.addProperty(
            MenuCartRepo.MenuCartDefaults.getSelectedDiscountedSubtotal(cartRepo).toString(),
            "Pre_Discount_Subtotal"
        )
        event.addProperty(cartRepo.selectedLocation.userAddress?.place?.placeName, "Place_Name")
        event.addProperty(orderItem.price_display_text, "Price")
        event.addProperty(cartRepo.initModel.source, "Source")
        event.addProperty(MenuCartRepo.MenuCartDefaults.getSelectedLocalSubtotal(cartRepo).toString(), "Subtotal")
        event.addProperty(orderItem.isVeg, "Veg")
        event.addProperty(cartRepo.cartVoucherDataProvider?.voucherCode, "Promo_Code_Applied")
        event.addProperty(cartRepo.selectedItems.size, "Count_Of_Unique_Items_Added")
        event.addProperty(cartRepo.paymentDataProvider.selectedPaymentName, "Current_Payment_Method_Name")
        // The payment method balance is always sent as 0.0.
        event.addProperty(0.0, "Current_Payment_Method_Balance")
        // Counts every item after flattening the groups, while the count above only counts groups
        // (unique items).
        event.addProperty(MenuCartHelper.flattenCart(cartRepo.selectedItems).size, "Count_Of_Items_Added")
        CleverTapUtils.sendEvent(event)

        // Analytics code; operation type is 3 for a cart that was not initiated yet, else 1
        MenuTrackingImpl.trackOrderItemAddedFromCart(
            type = if (isCartNew) 3 else 1,
            resId = cartRepo.resId,
            resName = cartRepo.restaurant?.getName(),
            orderItem = orderItem,
            catId = cartRepo.initModel.eventParams,
            source = superAddOnSource ?: "cart",
            orderType = cartRepo.initModel.orderType,
            isSuperAddonAddedItem = cartRepo.proOfferData != null,
            currentFilters = cartRepo.selectedFilters
        )

    }

    /**
     * Stores a cart checkbox's state and the action id that goes with it.
     */
    fun onCheckBoxChanged(checkBoxItem: CheckBoxItem?, fromCartAddon: Boolean) {
        checkBoxItem?.checkBoxData ?: return

        val actionKey = CommonExtensions.orEmpty(checkBoxItem.id)
        // The action id follows the current checked state; missing ids become empty strings.
        val actionId = if (checkBoxItem.checkBoxData?.isChecked == true)
            CommonExtensions.orEmpty(checkBoxItem.checkBoxData?.actionIds?.checked)
        else
            CommonExtensions.orEmpty(checkBoxItem.checkBoxData?.actionIds?.unchecked)
        val isChecked = checkBoxItem.checkBoxData?.isChecked == true
        // Keyed by the checkbox id, so a later change of the same box replaces the earlier pair.
        cartRepo.checkBoxStates[actionKey] = Pair(isChecked, actionId)
        cartRepo.updateActionMapping(
            CommonExtensions.orEmpty(checkBoxItem.id),
            ActionMappingData(CommonExtensions.orEmpty(checkBoxItem.id), checkBoxItem.checkBoxData?.isChecked == true, fromCartAddon)
        )
        // todo 1. Is Snippet super as well?
        // todo 2. emit some live-data here to let rv update.
    }

    /**
     * Saves the cooking instruction and echoes it back to the fragment.
     */
    fun saveSpecialInstructions(specialInstructions: String, fromCartAddon: Boolean) {
        cartRepo.specialInstruction = specialInstructions
        messageEvent.postValue(Event(specialInstructions))

        // Instructions from the cart addon are not tracked; for the others the instruction text
        // goes in the event's order id field.
        if(!fromCartAddon) {
            // TrackingHelper analytics code
            AnalyticsTracker.sendAnalytics(
                eventId = "O2CartCookingInstructionsAdded",
                resId = cartRepo.resId.toString(),
                labelValue = MenuCartRepo.MenuCartDefaults.getSelectedCartItemCount(cartRepo).toString(),
                orderID = specialInstructions,
                isAnalyticsEventTrackingEnabled = isCartAnalyticsEnabled(cartRepo)
            )
        }
    }

    /**
     * The first selected item's data is stored in the action mapping; with nothing selected, the
     * mapping gets null data.
     */
    fun onCheckBoxGroupChanged(radioSnippetData: RadioSnippetData?, fromCartAddon: Boolean) {
        val actionKey = CommonExtensions.orEmpty(radioSnippetData?.id)
        val mappingId = CommonExtensions.orEmpty(radioSnippetData?.id)
        val selectedData = radioSnippetData?.items?.find{ it?.isSelected() == true} ?.getSelectedData()
        cartRepo.updateActionMapping(actionKey, ActionMappingData(mappingId, isUserActioned = fromCartAddon, selectedData = selectedData))
        // todo 1. Is Snippet super as well?
        // todo 2. emit some live-data here to let rv update.
    }

    /**
     * A "login" address state sends the user to login instead of promos; both paths are tracked
     * with that state.
     */
    fun onPromoClicked(addressState: String) {

        // If User is not logged in, Send Navigation Data to get it done.
        if (addressState == "login") {
            nextActionData.postValue(CartNextActionData(NextActionType.OPEN_LOGIN, null))
        } else
            openPromos()

        // TrackingHelper analytics code
        AnalyticsTracker.sendAnalytics(
            eventId = "O2CartPromoTapped",
            resId = cartRepo.resId.toString(),
            labelValue = MenuCartRepo.MenuCartDefaults.getSelectedLocalSubtotal(cartRepo).toString(),
            orderID = addressState,
            cartMode = cartConfigMode.name,
            isAnalyticsEventTrackingEnabled = isCartAnalyticsEnabled(cartRepo)
        )



    }

    /**
     * Updates the location snippet and address header data of the cart from the given repo.
     */
    fun updateCartState(repo: CartRepoImpl) {


        // Showing List of location for bottom sheet layout only
        if (MenuCartUIHelper.isBottomSheetMode(cartConfigMode)) {
            // Only bottom-sheet mode updates these; other modes leave them unchanged. A location
            // list wins, then the repo's hide flag, then sticky snippet data, and the address
            // header is the last resort.
            val list = repo.getCartLocationDataList()?.firstOrNull()
            if (list != null) {
                cartLocationData.postValue(list)
                cartHeader.postValue(null)
            } else {
                if(repo.shouldHideCartHeader()) {
                    cartHeader.postValue(null)
                }
                else {
                    val data = repo.cartDataLiveData.value?.bottomStickySnippetDataData
                    if (data != null) {
                        cartLocationData.postValue(null)
                        cartHeader.postValue(null)
                        // setValue here while the other updates use postValue, so this path has to
                        // run on the main thread.
                        cartLocationEvent.value = buildCartLocationData(data)
                    } else {
                        cartLocationEvent.value = null
                        cartHeader.postValue(MenuCartUIHelper.createAddressHeader(repo.selectedLocation, cartConfigMode, getAddressActionLabel()))
                        cartLocationData.postValue(null)
                    }
                }
            }

        }
    }

    /**
     * Opens the payment options screen, passing the given request code along with the intent.
     */
    fun launchChangePaymentMethod(requestCode: Int) {
        // The payments data is read now, but the intent is built only when the fragment runs the
        // lambda with its context, and it then goes into intentResult with the request code.
        val paymentsRequest = cartRepo.paymentDataProvider.paymentsData
        // The SDK needs an Activity: the cart fragment runs this with its own.
        cartRepo.paymentLaunchEvent.postValue { context: Context ->
        val i = paymentSdkClient.getSelectPaymentOptionsIntent(context, PaymentMethodRequest(
            paymentsRequest?.amount?.toString(),
            paymentsRequest?.cityId?.toString(),
            paymentsRequest?.phone,
            paymentsRequest?.subscriptionSupport,
            paymentsRequest?.userData,
            paymentsRequest?.additionalParams,
            cartRepo.serviceType,
            paymentsRequest?.email,
            paymentsRequest?.onlinePaymentFlag?.toString(),
            paymentsRequest?.businessFeatures,
            applyZomatoBalanceData = paymentsRequest?.applyZomatoBalanceData,
            amountText = paymentsRequest?.amountText
        ))
        intentResult.postValue(Pair(i, requestCode))
        }

        // Tracked right away. The balance field gets the instrument's display text only for a
        // "wallet" instrument and "0" otherwise.
        AnalyticsTracker.sendAnalytics(
            eventId = "O2CartChangePaymentMethodTapped",
            resId = cartRepo.resId.toString(),
            labelValue = cartRepo.serviceType,
            orderID = cartRepo.paymentDataProvider.selectedPaymentType,
            paymentSubMethod = cartRepo.paymentDataProvider.selectedPaymentName,
            currentPaymentMethodBalance = cartRepo.paymentDataProvider.paymentInstrument
                ?.let { if(it.paymentMethodType == "wallet") it else null }
                ?.displayText
                ?: "0",
            loggedIn = if (cartRepo.user?.isPhoneVerified == true) "1" else "0",
            isDelivered = if (cartRepo.selectedLocation.userAddress?.isRestaurantDelivers == true) "1" else "0",
            isAnalyticsEventTrackingEnabled = isCartAnalyticsEnabled(cartRepo)
        )


    }

    /**
     * A second property holding the same client as paymentSdkClient; launchChangePaymentMethod
     * reads the other one.
     */
    var paymentSDKClient: PaymentSdkClient = paymentSdkClient
    val adapterChanges: MutableLiveData<AdapterChange> = MutableLiveData()
    /**
     * Builds the checkout button from the latest cart data, the user, the address and the payment
     * instrument. Cases are checked in order: full server button, server left title only, new
     * user, then the phone, address, pin and payment checks, and last the missing phone.
     */
    fun updateCartButton() {
        var messageSource = "payment"
        var leftStringFromJson: String
        var rightMessageSubtitle = ""
        var prepaidAdditionalText = ""
        var messageText: String
        var messageBgColor: ZColorData? = null
        var messageTextColor: ZColorData? = null
        var shouldUpdateCart = true
        var shouldShowPaymentMethod: Boolean
        var isIconContinuous = false
        var shouldAddAnimation = false
        var type: NextActionType?
        var snackbarData: NewCartButton.CartButtonData.SnackBarMovCheckoutData? = null

        // all three texts of the right button are given by the API
        val isButtonFromApi =
            !cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.leftTitle?.text.isNullOrBlank() &&
            !cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.rightTitle?.text.isNullOrBlank() &&
            !cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.leftSubtitle?.text.isNullOrBlank()

        // Taken when the server sends all three of the right button's texts.
        if (isButtonFromApi) {
            val checkoutButtonData = cartRepo.cartDataLiveData.value?.checkoutButtonData
            // The button's left string takes the server's right title, and its subtitle takes the
            // server's left title.
            leftStringFromJson = orEmpty(checkoutButtonData?.rightButtonData?.rightTitle?.text)
            rightMessageSubtitle = orEmpty(checkoutButtonData?.rightButtonData?.leftTitle?.text)
            prepaidAdditionalText = orEmpty(checkoutButtonData?.rightButtonData?.leftSubtitle?.text)
            // The message container's title wins; otherwise the instrument's description, else no
            // message.
            messageText = checkoutButtonData?.messageContainer?.title?.text
                ?: cartRepo.paymentDataProvider.paymentInstrument?.description ?: ""

            type = resolveNextActionType(checkoutButtonData?.rightButtonData?.clickAction)

            messageTextColor = checkoutButtonData?.messageContainer?.title?.color?.let { color ->
                ZColorData.create(colorAttr = R.attr.themeColor500, colorData = color)
            }
            messageBgColor = checkoutButtonData?.messageContainer?.bgColor?.let { bgColor ->
                ZColorData.create(colorAttr = R.attr.themeColor050, colorData = bgColor)
            }
            // A missing shouldHideLeftView hides the payment method row.
            shouldShowPaymentMethod = !(checkoutButtonData?.shouldHideLeftView ?: true)
            shouldUpdateCart = !(cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.isDisabled ?: false)
            // A MOV or limit snackbar overrides the server's disabled flag either way: checkout
            // stays enabled only when below-minimum orders are accepted.
            snackbarData = buildMovSnackBarData(cartRepo)
            if (snackbarData != null) {
                shouldUpdateCart = acceptsBelowMinOrder(cartRepo, snackbarData)
            }
            messageSource = "o2"
        } else if (!cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.leftTitle?.text.isNullOrBlank()) {
            // only the left title is given by the API; the selected payment may override it
            val checkoutButtonData = cartRepo.cartDataLiveData.value?.checkoutButtonData
            // Only the left title came from the server. The selected instrument's checkout text
            // replaces it when present, and this branch builds no snackbar.
            val paymentInstrument = cartRepo.paymentDataProvider.paymentInstrument
            leftStringFromJson = orEmpty(
                paymentInstrument?.cartCheckoutText ?: checkoutButtonData?.rightButtonData?.leftTitle?.text
            )
            messageText = checkoutButtonData?.messageContainer?.title?.text
                ?: cartRepo.paymentDataProvider.paymentInstrument?.description ?: ""

            type = resolveNextActionType(checkoutButtonData?.rightButtonData?.clickAction)

            messageTextColor = checkoutButtonData?.messageContainer?.title?.color?.let { color ->
                ZColorData.create(colorAttr = R.attr.themeColor500, colorData = color)
            }
            messageBgColor = checkoutButtonData?.messageContainer?.bgColor?.let { bgColor ->
                ZColorData.create(colorAttr = R.attr.themeColor050, colorData = bgColor)
            }
            shouldShowPaymentMethod = !(checkoutButtonData?.shouldHideLeftView ?: true)
            shouldUpdateCart = !(cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.isDisabled ?: false)
            isIconContinuous = checkoutButtonData?.isIconContinuous ?: false
            shouldAddAnimation = checkoutButtonData?.shouldAddAnimation ?: false
            messageSource = "o2"
        } else if (!hasUserPhoneNumber(cartRepo) &&
            (!isAddressSelected(cartRepo) || !isRestaurantDeliveringToAddress(cartRepo)) &&
            !isPhoneVerifiedUser(cartRepo) &&
            cartRepo.cartDataLiveData.value?.userHasAddresses != true
        ) {
            // No phone, no deliverable selected address, not verified and no known saved
            // addresses: the button asks for personal details in the new-user flow, without a
            // payment row.
            leftStringFromJson = ResourceHelper.getString(R.string.order_add_personal_details)
            type = NextActionType.OPEN_NEW_USER_FLOW
            messageText = ""
            shouldShowPaymentMethod = false
        } else if (hasUserPhoneNumber(cartRepo)) {
            // With a phone but no selected address, no pre-address and no verified user, the
            // button asks to select an address when saved ones are known and to add one otherwise.
            if (cartRepo.selectedLocation.userAddress == null && !cartRepo.isPreAddress && !isPhoneVerifiedUser(cartRepo)) {
                if (cartRepo.cartDataLiveData.value?.userHasAddresses == true) {
                    leftStringFromJson = ResourceHelper.getString(R.string.select_address_at_next_step)
                    type = NextActionType.SELECT_ADDRESS
                } else {
                    leftStringFromJson = ResourceHelper.getString(R.string.add_address_at_next_step)
                    type = NextActionType.ADD_ADDRESS
                }
                messageText = ""
                shouldShowPaymentMethod = true
            } else if ((!isAddressSelected(cartRepo) || !isRestaurantDeliveringToAddress(cartRepo)) &&
                !cartRepo.isPreAddress && !isPhoneVerifiedUser(cartRepo)
            ) {
                // An address that is missing or not served by the restaurant has to be changed
                // first.
                leftStringFromJson = ResourceHelper.getString(R.string.change_delivery_address_to_proceed)
                type = NextActionType.CHANGE_ADDRESS
                messageText = ""
                shouldShowPaymentMethod = false
            } else if (cartRepo.isPinRequired && cartRepo.selectedLocation.userAddress?.isPinRequired == true &&
                !isPhoneVerifiedUser(cartRepo)
            ) {
                // A pin is asked for only when both the repo and the selected address require one.
                leftStringFromJson = ResourceHelper.getString(R.string.order_add_pin)
                type = NextActionType.ADD_PIN
                messageText = ""
                shouldShowPaymentMethod = false
            } else if (cartRepo.paymentDataProvider.paymentInstrument == null) {
                // Without a payment instrument the button adds a payment method and still shows
                // the payment row.
                leftStringFromJson = ResourceHelper.getString(R.string.payment_add_payment)
                type = NextActionType.ADD_PAYMENT
                messageText = ""
                shouldShowPaymentMethod = true
            } else if (!cartRepo.paymentDataProvider.paymentInstrument?.status.equals("0")) {
                // Any instrument status other than "0" counts as usable, including a null status.
                // This branch shows the credits variant when balance data exists.
                if (cartRepo.cartDataLiveData.value?.zBalanceData != null) {
                    val zBalanceData = cartRepo.cartDataLiveData.value?.zBalanceData
                    val paymentInstrument = cartRepo.paymentDataProvider.paymentInstrument
                    val placeOrderText = ResourceHelper.getString(R.string.place_order)
                    // The instrument's checkout text wins; otherwise "place order".
                    leftStringFromJson = paymentInstrument?.cartCheckoutText ?: placeOrderText
                    snackbarData = buildMovSnackBarData(cartRepo)

                    // for z-credits
                    val goldMessageContainer = cartRepo.cartDataLiveData.value?.checkoutButtonData?.messageContainer

                    // A snackbar clears the message and its colours, so only one message shows
                    // above the button.
                    if (snackbarData != null) {
                        shouldUpdateCart = acceptsBelowMinOrder(cartRepo, snackbarData)
                        messageBgColor = null
                        messageTextColor = null
                        messageText = ""
                    } else if (!goldMessageContainer?.title?.text.isNullOrEmpty()) {
                        // Without a snackbar, the message container's title and colours are used
                        // when the title is non-empty, and the instrument's description otherwise.
                        messageText = goldMessageContainer?.title?.text ?: ""
                        messageTextColor = goldMessageContainer?.title?.color?.let {
                            ZColorData.create(colorAttr = R.attr.themeColor500, colorData = it)
                        }
                        messageBgColor = goldMessageContainer?.bgColor?.let {
                            ZColorData.create(colorAttr = R.attr.themeColor050, colorData = it)
                        }
                        shouldUpdateCart = true
                        messageSource = "o2"
                    } else {
                        messageText = cartRepo.paymentDataProvider.paymentInstrument?.description ?: ""
                        messageBgColor = null
                        messageTextColor = null
                        shouldUpdateCart = true
                    }
                    // Goes through the cancel-and-place dialog when the payment provider asks for
                    // it; otherwise places the order straight away.
                    type = if (cartRepo.paymentDataProvider.showCancelAndPlaceOrder) NextActionType.SHOW_CANCEL_AND_PLACE_ORDER else NextActionType.PLACE_ORDER

                    // full gold payment check
                    rightMessageSubtitle = if (zBalanceData?.isFullPayment == true) "" else cartRepo.cartTag.orEmpty()
                    // A full credits payment hides the total label, the cart tag subtitle and the
                    // payment row.
                    prepaidAdditionalText = if (zBalanceData?.isFullPayment == true) "" else ResourceHelper.getString(R.string.total_text)
                    shouldShowPaymentMethod = zBalanceData?.isFullPayment != true
                    isIconContinuous = zBalanceData?.isIconContinuous ?: false
                    // Animation defaults to on in the credits branch but stays off in the plain
                    // payment branch below.
                    shouldAddAnimation = zBalanceData?.shouldAddAnimation ?: true
                } else {
                    // Same logic without balance data; the total label is the literal "TOTAL" and
                    // the payment row always shows.
                    val paymentInstrument = cartRepo.paymentDataProvider.paymentInstrument
                    val placeOrderText = ResourceHelper.getString(R.string.place_order)
                    leftStringFromJson = paymentInstrument?.cartCheckoutText ?: placeOrderText
                    snackbarData = buildMovSnackBarData(cartRepo)
                    val messageContainer = cartRepo.cartDataLiveData.value?.checkoutButtonData?.messageContainer

                    if (snackbarData != null) {
                        shouldUpdateCart = acceptsBelowMinOrder(cartRepo, snackbarData)
                        messageText = ""
                        messageBgColor = null
                        messageTextColor = null
                    } else {
                        if (!messageContainer?.title?.text.isNullOrEmpty()) {
                            messageText = messageContainer?.title?.text ?: ""
                            messageTextColor = messageContainer?.title?.color?.let {
                                ZColorData.create(colorAttr = R.attr.themeColor500, colorData = it)
                            }
                            messageBgColor = messageContainer?.bgColor?.let {
                                ZColorData.create(colorAttr = R.attr.themeColor050, colorData = it)
                            }
                            messageSource = "o2"
                        } else {
                            messageText = cartRepo.paymentDataProvider.paymentInstrument?.description ?: ""
                            messageBgColor = null
                            messageTextColor = null
                        }
                        shouldUpdateCart = true
                    }
                    type = if (cartRepo.paymentDataProvider.showCancelAndPlaceOrder) NextActionType.SHOW_CANCEL_AND_PLACE_ORDER else NextActionType.PLACE_ORDER
                    rightMessageSubtitle = cartRepo.cartTag.orEmpty()
                    prepaidAdditionalText = "TOTAL"
                    shouldShowPaymentMethod = true
                    isIconContinuous = false
                    shouldAddAnimation = false
                }
            } else {
                // An instrument with status "0" cannot be used, so the button asks to change it
                // and shows its description.
                leftStringFromJson = ResourceHelper.getString(R.string.change_payment_method)
                type = NextActionType.CHANGE_PAYMENT
                messageText = cartRepo.paymentDataProvider.paymentInstrument?.description ?: ""
                shouldShowPaymentMethod = true
            }
        } else {
            // No phone number: the text asks for the phone when a user name is known and for the
            // name otherwise.
            leftStringFromJson = if (!TextUtils.isEmpty(cartRepo.userName)) {
                ResourceHelper.getString(R.string.enter_phone_number_at_next_step)
            } else {
                ResourceHelper.getString(R.string.enter_your_name_at_next_step)
            }
            type = NextActionType.ADD_PHONE
            messageText = ""
            shouldShowPaymentMethod = false
        }

        // the impression is logged only once per view model
        if (!isLoading) {
            val locationEdgeCaseCTARedirectionEvent = LocationAnalytics.createPlaceEvent()
            locationEdgeCaseCTARedirectionEvent.eventName = "CartUpdateLocationButtonImpression"
            locationEdgeCaseCTARedirectionEvent.setValue(13, LocationSession.getSessionId())
            JumboLogger.logEvent(locationEdgeCaseCTARedirectionEvent.build())
            isLoading = true
        }

        // The enabled flag comes from the branch above; it is true unless a disabled server button
        // or an unaccepted snackbar set it false.
        val checkoutData = NewCartButton.CartButtonData.CartButtonCheckoutData(
            leftStringFromJson,
            rightMessageSubtitle,
            prepaidAdditionalText,
            shouldUpdateCart,
            isIconContinuous = isIconContinuous,
            isLayoutAnimationEnabled = shouldAddAnimation
        )
        val newCartButtonData = NewCartButton.CartButtonData(checkoutData, type)
        newCartButtonData.messageText = messageText
        newCartButtonData.messageTextColor = messageTextColor
        newCartButtonData.messageBgColor = messageBgColor
        newCartButtonData.snackBarMovCheckoutData = snackbarData
        // A non-empty message is tracked with its source ("payment" by default, "o2" for server
        // messages); otherwise a snackbar text is tracked as "o2".
        if (messageText.isNotEmpty()) {
            trackSnackbarMessage(messageText, messageSource)
        } else if (snackbarData?.text?.text.isNullOrEmpty().not()) {
            trackSnackbarMessage(snackbarData?.text?.text?.toString(), "o2")
        }
        // The payment row is built only when an instrument exists and the branch chose to show it;
        // missing instrument fields become empty strings.
        newCartButtonData.cartButtonPaymentData = if (cartRepo.paymentDataProvider.paymentInstrument != null && shouldShowPaymentMethod) PaymentButtonDataHolder(
            PaymentMethodData(
                cartRepo.paymentDataProvider.paymentInstrument?.imageURL
                    ?: "",
                cartRepo.paymentDataProvider.paymentInstrument?.displayText
                    ?: "",
                cartRepo.paymentDataProvider.paymentInstrument?.subtitle
                    ?: "",
                cartRepo.paymentDataProvider.paymentInstrument?.rightSubtitle
                    ?: "",
                cartRepo.paymentDataProvider.paymentInstrument?.rightSubtitleColor
            )
        ) else null

        // Only the foreground cart logs the checkout message impression.
        if (isForegroundCart) {
            val trackingEvent = CustomEventMetric.TrackingEvent().apply {
                eventName = "CartCheckoutMessageImpression"
                cartId = cartRepo.resId.toString()
                nextAction = newCartButtonData.nextActionType.toString()
                sessionId = cartRepo.cartTag
                paymentName = cartRepo.paymentDataProvider.selectedPaymentName
                serviceType = cartRepo.serviceType
                this.messageText = newCartButtonData.messageText
            }.build()
            JumboLogger.logEvent(trackingEvent)
        }

        cartButtonData.postValue(newCartButtonData)
    }

    val genericLiveData: MutableLiveData<*> = MutableLiveData<Any?>()

    /**
     * Null ids are hidden; ids without a feature flag entry are shown.
     */
    fun isItemVisible(identifier: String?): Boolean {
        if (identifier == null) {
            return false
        }
        return featureFlags[identifier] ?: true
    }

    /**
     * Refreshes the cart for choose-sides and recommendations, unless the choose-sides sheet was
     * already shown.
     */
    fun checkChooseSidesAndRecommendations() {
        if (!cartRepo.chooseSidesBottomSheetShown) {
            if (cartRepo.recommendedData != null) {
                // The cart is not refreshed when a recommended item is already selected
                val isRecommendedItemSelected =
                    cartRepo.recommendedData?.railData?.items?.any {
                        cartRepo.selectedItems.containsKey(it.itemId)
                    } == true ||
                        cartRepo.recommendedData?.orderItemsData?.items?.any {
                            cartRepo.selectedItems.containsKey(it.itemId)
                        } == true
                // A recommended item already in the cart, from either the rail or the order-item
                // list, skips the refresh.
                if (isRecommendedItemSelected) {
                    return
                }
            }
            cartRepo.refreshCart()
        }
    }

    fun showErrorDialog(msg: String) {
        // An empty message falls back to the generic order-failed text.
        val message = if (msg.isEmpty()) ResourceHelper.getString(R.string.order_place_failed) else msg
        postDialogData(
            CartDialogData("", message, "", ResourceHelper.getString(R.string.ok), "", false)
        )
    }

    // Returns true if the interstitial page is shown
    fun handleInterstitial(): Boolean {
        // No interstitial in the latest calculate-cart data means nothing is shown.
        val calculatedInterstitialData =
            cartRepo.calculateCartLiveData.value?.data?.interstitialData ?: return false
        val userInteractedPageIds = OrderPrefsHelper.getInteractionIds()
        val popupIds = OrderPrefsHelper.getInterstitialIds()
        // An interstitial is skipped when its comparison hash was shown before or when one of its
        // hideForIds is among the stored interaction ids.
        val interstitialData = when {
            popupIds.contains(calculatedInterstitialData.identificationData?.comparisonHash) -> null
            calculatedInterstitialData.hideForIds?.firstOrNull {
                    userInteractedPageIds.contains(it)
                } != null -> null
            else -> calculatedInterstitialData
        }
        if (interstitialData != null) {
            val shownIds = OrderPrefsHelper.getInterstitialIds()
            shownIds.add(interstitialData.identificationData?.comparisonHash)
            // The hash is saved before the blocker action runs, so the same interstitial shows
            // only once.
            SharedPrefs.putStringSet("interstitial_id", shownIds)
            val interstitialBlockerData =
                interstitialData.blockerData?.blockerData
            // The blocker data runs as an action item; a value that is not an action item is cast
            // to null and does nothing, yet true is still returned.
            handleActionItem(interstitialBlockerData as? ActionItemData, null)
            return true
        }
        return false
    }

    /**
     * Settings for the address selection screen. The entity name is forced only when the current
     * location has address id 0; the context checkpoint comes from the init model's header params.
     */
    fun buildLocationSearchConfig(
        repo: CartRepoImpl,
        source: LocationSearchSource?
    ): LocationSearchActivityStarterConfig {
        val entityName = if (LocationController.LocationHelper.location?.addressId == 0) {
            LocationController.LocationHelper.location?.entityName
        } else {
            null
        }
        val contextCheckpoint =
            cartRepo.cartDataProvider.menuCartInitModelProvider?.headerParams?.get("location_context_checkpoint")
        return LocationSearchActivityStarterConfig(
            SearchType.INVALID,
            true,
            false,
            true,
            true,
            null,
            repo.resId,
            ResourceHelper.getString(R.string.location_search_city_hint),
            "",
            source,
            ResourceHelper.getString(R.string.select_address),
            false,
            false,
            false,
            true,
            ResultType.EXTERNAL,
            true,
            null,
            null,
            false,
            entityName,
            false,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            contextCheckpoint
        )
    }

    /**
     * Shows a dialog for a popup object; its type picks the positive action.
     */
    fun handlePopup(popupObject: PopupObject) {
        // Revert and unlock are matched ignoring case. Any other popup without a button label gets
        // no action, and one with a label changes the payment method.
        val checkoutState =
            when {
                popupObject.type.equals(
                    "REVERT_GOLD_UNLOCK",
                    ignoreCase = true
                ) -> {
                    NextActionType.REVERT_GOLD_UNLOCK_AND_SHOW_PROMO
                }
                popupObject.type.equals(
                    "UNLOCK_GOLD",
                    ignoreCase = true
                ) -> {
                    NextActionType.UNLOCK_GOLD
                }
                popupObject.btnLabel.isNullOrEmpty() -> {
                    NextActionType.NONE
                }
                else -> {
                    NextActionType.CHANGE_PAYMENT
                }
            }
        // Without a button label the cancel label is dropped too, leaving a dialog with no buttons
        // that cannot be dismissed.
        postDialogData(
            CartDialogData(
                popupObject.title,
                popupObject.msg,
                "",
                popupObject.btnLabel,
                if (popupObject.btnLabel.isNullOrEmpty()) "" else popupObject.cancelBtnLabel,
                false,
                checkoutState
            )
        )
    }

    /**
     * Builds the location row from sticky snippet data, filling in the title, subtitles, icon and
     * button that the server leaves out.
     */
    fun buildCartLocationData(
        data: BottomStickySnippetData,
    ): CartLocationData {
        val wrappingFactor = 2
        val wrappingFactorOne = 1

        // The two branches differ in the title and the first subtitle; everything else is filled
        // the same way.
        return if (data.hideLocationSubtitle == true) {
            val selectedLocation = cartRepo.selectedLocation
            val actionLabel = getAddressActionLabel()
            val isO2Serviceable = selectedLocation.isO2Serviceable()

            // For a serviceable saved address the title is "**<alias> **| <address>"; for example
            // the alias Home gives "**Home **| " followed by the address label.
            val title = data.title ?: if (isO2Serviceable) {
                // Saved addresses show their alias before the address text
                val locationText = if (selectedLocation.userAddress != null) {
                    "**${selectedLocation.userAddress?.alias} **| ${selectedLocation.buildAddressLabel()}"
                } else if (selectedLocation.zomatoLocation != null) {
                    "${selectedLocation.zomatoLocation?.buildLocationLabel().orEmpty()}"
                } else {
                    ""
                }
                TextData(
                    locationText, null, null, null, null, null, null, null, null,
                    wrappingFactorOne, null, null, wrappingFactorOne
                )
            } else {
                TextData(
                    selectedLocation.buildAddressLabelWithPrefix(isO2Serviceable),
                    null, null, null, null, null, null, null, null,
                    wrappingFactor, null, null, wrappingFactorOne
                )
            }
            // With the location subtitle hidden, the address line appears only when the restaurant
            // does not serve the location.
            val subtitle1 = data.subtitle1 ?: if (!isO2Serviceable) {
                TextData(
                    selectedLocation.buildAddressLabel(),
                    ColorData("grey", "600"),
                    TextSizeData("medium", "100"),
                    null, null, null, null, null, null, null, null, null,
                    wrappingFactorOne
                )
            } else {
                null
            }
            // A serviceable location keeps the server's second subtitle and fills in grey text and
            // a medium font; the server's object is changed in place.
            val subtitle2 = if (isO2Serviceable) {
                data.subtitle2?.apply {
                    color = color ?: ColorData("grey", "800")
                    font = font ?: TextSizeData("medium", "100")
                }
            } else {
                // An unserviceable location always gets the red does-not-deliver line instead.
                TextData(
                    ResourceHelper.getString(R.string.this_restaurant_does_not_deliver_here),
                    ColorData("red", "500"),
                    TextSizeData("medium", "100")
                )
            }
            // The third subtitle is dropped when it has a left icon and the location is not
            // serviceable; that icon itself is passed on only when serviceable.
            val subtitle3 = if (data.subtitle3LeftIcon != null && !isO2Serviceable) null else data.subtitle3
            val leftIcon = if (data.leftImage == null) {
                // GUESS: the trailing "5" is the icon's font size.
                data.leftIcon ?: IconData(
                    code = if (!isO2Serviceable) "" else "",
                    fontSize = "5",
                    color = if (isO2Serviceable) ColorData("red", "500") else ColorData("red", "700")
                )
            } else {
                null
            }
            // The default button text is "add" or "change", from getAddressActionLabel.
            val rightButton = data.rightButton ?: ButtonData().apply {
                text = actionLabel
                color = ColorData("red", "500")
            }
            // Every filter item gets the radio group's id as its parent, and a hide-cross flag
            // that defaults to true.
            val filterInfo = data.radioSnippetData?.let { radioData ->
                val selectedTabId = radioData.id
                val items = radioData.items
                items?.forEach { item ->
                    item.parentId = radioData.id
                    item.shouldHideCross = radioData.shouldHideCross ?: true
                }
                SearchData.FilterInfo(null, items, null, null, null, null, selectedTabId)
            }

            val template = CartLocationData(
                title,
                leftIcon,
                subtitle1,
                subtitle2,
                rightButton,
                data.bgColor,
                false,
                false,
                data.leftImage,
                null,
                false,
                data.id,
                subtitle3,
                data.subtitle4,
                data.checkBoxData,
                if (isO2Serviceable) data.subtitle5TopSeparator else null,
                if (isO2Serviceable) data.bottomCheckboxContainer else null,
                if (isO2Serviceable) data.subtitle3LeftIcon else null,
                ResourceHelper.getDimension(R.dimen.sushi_spacing_extra),
                null,
                null,
                filterInfo,
                data.contentDescription?.accessibilityTextToRead
            )
            // The template takes its tracking data from the snippet before it is returned.
            template.extractAndSaveBaseTrackingData(data)
            template
        } else {
            val selectedLocation = cartRepo.selectedLocation
            val actionLabel = getAddressActionLabel()
            val isO2Serviceable = selectedLocation.isO2Serviceable()

            // This branch always has a default title with the serviceability prefix, and always an
            // address line as the first subtitle.
            val title = data.title ?: TextData(
                selectedLocation.buildAddressLabelWithPrefix(isO2Serviceable),
                null, null, null, null, null, null, null, null,
                wrappingFactor, null, null, wrappingFactorOne
            )
            val subtitle1 = data.subtitle1 ?: TextData(
                selectedLocation.buildAddressLabel(),
                ColorData("grey", "600"),
                TextSizeData("medium", "100"),
                null, null, null, null, null, null, null, null, null,
                wrappingFactorOne
            )
            val subtitle2 = if (isO2Serviceable) {
                data.subtitle2?.apply {
                    color = color ?: ColorData("grey", "800")
                    font = font ?: TextSizeData("medium", "100")
                }
            } else {
                TextData(
                    ResourceHelper.getString(R.string.this_restaurant_does_not_deliver_here),
                    ColorData("red", "500"),
                    TextSizeData("medium", "100")
                )
            }
            val subtitle3 = if (data.subtitle3LeftIcon != null && !isO2Serviceable) null else data.subtitle3
            val leftIcon = if (data.leftImage == null) {
                // GUESS: the trailing "5" is the icon's font size.
                data.leftIcon ?: IconData(
                    code = if (!isO2Serviceable) "" else "",
                    fontSize = "5",
                    color = if (isO2Serviceable) ColorData("red", "500") else ColorData("red", "700")
                )
            } else {
                null
            }
            val rightButton = data.rightButton ?: ButtonData().apply {
                text = actionLabel
                color = ColorData("red", "500")
            }
            val filterInfo = data.radioSnippetData?.let { radioData ->
                val selectedTabId = radioData.id
                val items = radioData.items
                items?.forEach { item ->
                    item.parentId = radioData.id
                    item.shouldHideCross = radioData.shouldHideCross ?: true
                }
                SearchData.FilterInfo(null, items, null, null, null, null, selectedTabId)
            }

            val template = CartLocationData(
                title,
                leftIcon,
                subtitle1,
                subtitle2,
                rightButton,
                data.bgColor,
                false,
                false,
                data.leftImage,
                null,
                false,
                data.id,
                subtitle3,
                data.subtitle4,
                data.checkBoxData,
                if (isO2Serviceable) data.subtitle5TopSeparator else null,
                if (isO2Serviceable) data.bottomCheckboxContainer else null,
                if (isO2Serviceable) data.subtitle3LeftIcon else null,
                ResourceHelper.getDimension(R.dimen.sushi_spacing_extra),
                null,
                null,
                filterInfo,
                data.contentDescription?.accessibilityTextToRead
            )
            template.extractAndSaveBaseTrackingData(data)
            template
        }
    }

    val cartNextActionData: MutableLiveData<CartNextActionData> = MutableLiveData()
    val intentWithRequestCode: MediatorLiveData<Pair<Intent, Int>> = MediatorLiveData()
    val cartMediatorLiveData: MediatorLiveData<*> = MediatorLiveData<Any>()
    val pageMediatorLiveData: MediatorLiveData<*> = MediatorLiveData<Any>()
    val cartMessageEvent: MutableLiveData<Event<Triple<Int, String, String>>> = MutableLiveData()
    /**
     * Runs a gold action and tracks the change it made. Going from not unlocked to unlocked logs a
     * purchase tap, and the reverse logs a lock-state tap. The action has to update
     * cartRepo.goldState before it returns; a change made later is not seen here, and nothing is
     * tracked then.
     */
    fun performGoldAction(analyticsAction: Int, action: () -> Unit) {
        val prevLockState = cartRepo.goldState.value?.first
        action()
        val newLockState = cartRepo.goldState.value?.first

        val actionOnCartPageGoldUnlocked = fun() {
            AnalyticsTracker.track(GoldTracker.GoldCartResCardPurchaseTapped, cartRepo.resId.toString(), analyticsAction.toString())
        }
        val actionOnCartPageGoldLocked = fun() {
            AnalyticsTracker.track(GoldTracker.GoldCartResCardLockStateTapped, cartRepo.resId.toString(), analyticsAction.toString())
        }

        // A hidden completed unlock still counts as unlocked
        val wasUnlocked = prevLockState == GoldState.UNLOCK_COMPLETED || prevLockState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
        val isUnlocked = newLockState == GoldState.UNLOCK_COMPLETED || newLockState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN

        if (!wasUnlocked && isUnlocked) {
            actionOnCartPageGoldUnlocked()
        } else if (wasUnlocked && !isUnlocked) {
            actionOnCartPageGoldLocked()
        }
    }

    /**
     * The voucher object's code wins, then the provider's code.
     */
    fun trackCartConfirmationViewImpression(source: String?) {
        val voucherCode = cartRepo.cartVoucherDataProvider?.voucher?.voucherCode
        CleverTapTracker.trackCartEvent(
            "CartConfirmationViewImpression",
            cartRepo.resId.toString(),
            cartRepo.cartData.utility.totalAmount.toString(),
            cartRepo.paymentDataProvider.selectedPaymentName,
            voucherCode ?: StringUtils.getNonNullString(cartRepo.cartVoucherDataProvider?.voucherCode),
            cartRepo.serviceType,
            cartRepo.isGoldApplied.toString(),
            source
        )
    }

    /**
     * Tracks the dismissal of the payment failure view with the cart id, payment name and voucher
     * code.
     */
    fun trackPaymentFailureViewDismissed() {
        val voucherCode = cartRepo.cartVoucherDataProvider?.voucher?.voucherCode
            ?: StringUtils.getNonNullString(cartRepo.cartVoucherDataProvider?.voucherCode)
        AnalyticsTracker.track(
            "CartPaymentFailureViewDismissed",
            cartRepo.resId.toString(),
            cartRepo.cartId,
            cartRepo.paymentDataProvider.selectedPaymentName,
            voucherCode,
            cartRepo.serviceType,
            cartRepo.isGoldApplied.toString()
        )
    }

    /**
     * A missing title uses the default instructions title, and a missing restaurant id uses the
     * cart's.
     */
    fun getInstructionsBundle(wrapper: InstructionsDataWrapper): Bundle {
        val bundle = Bundle()
        bundle.putString("title", wrapper.title ?: ResourceHelper.getString(R.string.title_add_instructions))
        bundle.putString("editTextSubtitle", wrapper.bottomText?.text)
        bundle.putBoolean("isCashOrder", wrapper.isCashOrder)
        bundle.putString("source", wrapper.source?.value)
        bundle.putInt("res_id", wrapper.resId ?: cartRepo.resId)
        return bundle
    }

    /**
     * The cart toolbar's back tap before the activity handles the back press; ClickDispatcher's
     * kind 8 makes the same tap through trackBackButtonTapped(false).
     */
    fun handleBackPress(isHardwareBack: Boolean) = trackBackButtonTapped(isHardwareBack)

    /**
     * Sent as "0" for a hardware back press and "1" otherwise.
     */
    fun trackBackButtonTapped(isHardwareBack: Boolean) {
        AnalyticsTracker.track(
            "O2CartBackButtonTapped",
            cartRepo.resId.toString(),
            if (isHardwareBack) "0" else "1",
            cartConfigMode = cartConfigMode.name
        )
    }

    /**
     * Both removable bill item kinds send the same event with cost, remove text and the item as
     * JSON, which is null when no Gson is set.
     */
    fun trackExtraChargesTapped(data: UniversalRvData) {
        if (data is CartRemovableBillItemData) {
            val gson = com.zomato.crystal.data.ResourceHelper.logger?.gson
            AnalyticsTracker.track(
                "O2CartExtraChargesTapped",
                cartRepo.resId.toString(),
                data.cost,
                data.removeText,
                gson?.toJson(data),
                cartConfigMode = cartConfigMode.name
            )
        } else if (data is CartRemovableBillItemWithPopupData) {
            val gson = com.zomato.crystal.data.ResourceHelper.logger?.gson
            AnalyticsTracker.track(
                "O2CartExtraChargesTapped",
                cartRepo.resId.toString(),
                data.cost,
                data.removeText,
                gson?.toJson(data),
                cartConfigMode = cartConfigMode.name
            )
        }
    }

    /**
     * Super-addon items keep their own source (empty when null); otherwise addon adds get the cart
     * addon tag and everything else "cart".
     */
    fun getSuperAddOnSource(item: OrderItem, isBuyAddon: Boolean) = if (item.isSuperAddOn) {
        item.superAddOnSource ?: ""
    } else if (isBuyAddon)
        cartAddonTag
    else
        "cart"

    /**
     * Any exception while building the event is logged and swallowed, so tracking never breaks the
     * cart screen.
     */
    // The first-commit name the PLACE_ORDER / RETRY_PLACE_ORDER branches call: the checkout-tap
    // (place order tapped) event.
    fun trackOrderDetails() = trackCartViewedOnCleverTap()

    /**
     * Total and subtotal, minimum order, item count, place type, voucher, source and restaurant
     * details are sent; restaurant fields are null when no restaurant is loaded.
     */
    fun trackCartViewedOnCleverTap() {
        try {
            CleverTapTracker.sendPlaceOrderTapped(
                cartRepo.cartTotal.toString(),
                cartRepo.cartSubtotal.toString(),
                cartRepo.minOrderValue.toString(),
                MenuCartRepo.MenuCartDefaults.getSelectedCartItemCount(cartRepo).toString(),
                cartRepo.selectedLocation.userAddress?.place?.placeType,
                cartRepo.cartVoucherDataProvider?.voucherCode,
                cartRepo.initModel.source,
                cartRepo.restaurant?.name,
                cartRepo.resId.toString(),
                cartRepo.restaurant?.canOrder()?.toString(),
                cartRepo.restaurant?.userRating?.aggregateRating,
                MenuCartRepo.MenuCartDefaults.getSelectedLocalSubtotal(cartRepo).toString(),
                cartRepo.cartTotal.toString(),
                LocationController.LocationHelper.getCityId().toString(),
                cartRepo.restaurant?.cuisines,
                cartRepo.restaurant?.costDisplay,
                cartRepo.restaurant?.averageDeliveryTimeDisplay,
                TextUtils.isEmpty(cartRepo.restaurant?.exclusiveZomatoText).toString(),
                cartRepo.isFlowSingleServe
            )
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    fun getMaxQuantityReachedAction(item: OrderItem?, type: String?): ActionItemData? {
        // Item-level action applies only to the "item" type
        if (item != null && type == "item") {
            // Returns the item's own action when it has one.
            item.availableQuantityReachedAction?.let { return it }
        }
        // Otherwise the repo decides by type, with a null type passed as an empty string.
        return cartRepo.getMaxQuantityReachedAction(type.orEmpty(), null)
    }

    /**
     * A promo tip sends the promo tip amount as both amount and option; a runner tip sends its
     * amount and the selected tip option. A null value is sent as "null".
     */
    fun trackTipPaymentSuccess(response: MakeOnlineOrderResponse, isPromoTip: Boolean) {
        AnalyticsTracker.track(
            "O2TipPaymentSuccess",
            cartRepo.resId.toString(),
            "cart",
            cartRepo.cartId,
            (if (isPromoTip) cartRepo.tipsPromoAmount else cartRepo.runnrTipAmount).toString(),
            (if (isPromoTip) cartRepo.tipsPromoAmount else cartRepo.selectedTipOption).toString(),
            response.orderID ?: "",
            "",
            cartRepo.paymentDataProvider.selectedPaymentType,
            (cartRepo.isTipAutoApplied ?: false).toString(),
            isPromoTip.toString(),
            isEventEnabled = isCartAnalyticsEnabled(cartRepo)
        )
    }

    /**
     * The other items of the cart as JSON for tracking. Example: A with quantity 1, B with 0 and C
     * with 2, for included item A, give only C.
     */
    fun getOtherItemsJson(includedItem: String): String {
        val flattenedItems = MenuCartHelper.flattenCart(cartRepo.selectedItems)

        val otherItemsList = arrayListOf<OrderItem>()
        flattenedItems.forEach {
            // Every flattened entry is cast to OrderItem, so any other type throws here.
            val orderItem = it as OrderItem
            if ((orderItem.item_id != includedItem) && orderItem.quantity > 0) {
                otherItemsList.add(orderItem)
            }
        }

        return CommonsKit.getGson().toJson(otherItemsList.map {
            OrderItemTrackData(it.parentMenuName, it.item_name, it.item_id)
        })
    }

    fun trackSnackbarMessage(message: String?, messageFrom: String) {
        AnalyticsTracker.track(
            "cart_snackbar_message",
            message,
            cartRepo.cartTotal.toString(),
            cartRepo.paymentDataProvider?.selectedPaymentDisplayName ?: "",
            messageFrom
        )
    }

    /**
     * Queues the super-addon tap event, or does nothing for an invalid source or an empty cart
     * total.
     */
    fun trackSuperAddonItemAddedOrRemoved(orderItem: OrderItem, position: Int?, actionIsAdd: Boolean) {
        if (!isSuperAddOnSourceValid(orderItem) || cartRepo.cartTotal == 0.0) {
            return
        }
        var addOnPosition = position
        if (addOnPosition == null) {
            // Without a given position the item's rail index is used: -1 when it is not in the
            // rail, and null when there is no rail.
            addOnPosition = cartRepo.recommendedData?.railData?.items?.indexOfFirst { it.itemId == orderItem.item_id }
        }

        // Tracked later, once the pending actions are flushed
        pendingActions.add {
            // The lambda reads the item and cart values only when it runs, so the event reports
            // the state at that time.
            AnalyticsTracker.trackCartDialogEvent(
                CartDialogTrackingData(
                    "O2CartSuperaddonDishTapped",
                    cartRepo.resId.toString(),
                    orderItem.item_id,
                    orderItem.parentMenuName,
                    orderItem.unit_cost.toString(),
                    orderItem.quantity.toString(),
                    cartRepo.cartData.utility.subTotal2?.total_cost.toString(),
                    cartRepo.cartTotal.toString(),
                    getOtherItemsJson(orderItem.item_id),
                    orderItem.isVeg.toString(),
                    orderItem.tagSlugs?.toString(),
                    orderItem.superAddOnSource,
                    addOnPosition.toString(),
                    actionIsAdd.toString(),
                    (orderItem.imageUrl.length > 0).toString(),
                    orderItem.isSuperAddOnThruCust.toString(),
                    isEventEnabled = isCartAnalyticsEnabled(cartRepo)
                )
            )
        }
    }

    /**
     * The position is sent one-based, and as "0" when unknown.
     */
    fun trackSuperAddOnImageTap(orderItem: OrderItem, position: Int?) {
        if (isSuperAddOnSourceValid(orderItem) && cartRepo.cartSubtotal != 0.0) {
            AnalyticsTracker.trackCartEvent(
                trackingType = "O2CartSuperaddonDishImageTapped",
                res_id = cartRepo.resId.toString(),
                item_id = orderItem.item_id,
                item_name = orderItem.parentMenuName,
                item_price = orderItem.unit_cost.toString(),
                item_quantity = orderItem.quantity.toString(),
                subtotal = cartRepo.cartData.utility.subTotal2?.total_cost.toString(),
                cart_value = cartRepo.cartSubtotal.toString(),
                other_added_items = getOtherItemsJson(orderItem.item_id),
                is_veg = orderItem.isVeg().toString(),
                categories = orderItem.tagSlugs?.toString(),
                source = orderItem.superAddOnSource,
                position = position?.plus(1)?.toString() ?: "0",
                has_image = orderItem.imageUrl.isNotEmpty().toString(),
                isNewTrackingEnabled = isCartAnalyticsEnabled(cartRepo)
            )
        }
    }

    /**
     * Sends each super-addon impression once, for a valid source and a non-zero subtotal; the
     * position is one-based and "0" when unknown.
     */
    fun trackSuperAddOnImpression(item: OrderItem, position: Int?, itemCount: Int?) {
        if (isSuperAddOnSourceValid(item) && cartRepo.cartSubtotal != 0.0) {
            val data = CartDialogTrackingData(
                "O2CartSuperaddonImpression",
                cartRepo.resId.toString(),
                item.item_id,
                item.parentMenuName,
                item.unit_cost.toString(),
                item.quantity.toString(),
                cartRepo.cartData.utility.subTotal2?.total_cost.toString(),
                cartRepo.cartSubtotal.toString(),
                getOtherItemsJson(item.item_id),
                item.isVeg().toString(),
                item.tagSlugs?.toString(),
                item.superAddOnSource,
                position?.plus(1)?.toString() ?: "0",
                itemCount?.toString(),
                item.imageUrl.isNotEmpty().toString(),
                isNewTrackingEnabled = isCartAnalyticsEnabled(cartRepo)
            )
            // The id is read back from the built tracking data, so the dedupe key is whatever
            // CartDialogTrackingData stores in var2 (the second value after the name).
            val itemId = data.values.getOrNull(1)?.toString()

            if (itemId.isNullOrBlank()) {
                return
            }

            // Each impression is sent only once per key
            if (pendingItemIds.contains(itemId)) {
                return
            }

            // Marked as sent only after tracking, so a failed key check above leaves no mark.
            AnalyticsTracker.trackCartDialogEvent(data)
            pendingItemIds.add(itemId)
        }
    }

    /**
     * Null when the latest calculate-cart data has no instruction config, so there is nothing to
     * open.
     */
    fun getSpecialInstructionsBundle(): Bundle? {
        val specialInstructions = cartRepo.calculateCartLiveData.value?.data?.specialInstructions ?: return null
        return Bundle().apply {
            putString("title", specialInstructions.popupTitle)
            putString("editTextHint", ResourceHelper.getString(R.string.start_typing))
            putString("editTextSubtitle", specialInstructions.helpText)
            putString("specialInstructions", cartRepo.specialInstruction)
            putInt("maxTextLength", specialInstructions.maxTextLength)
        }
    }

    /**
     * Only rail items are tracked, with the rail size as the item count.
     */
    fun trackRecommendedItemImpression(item: OrderItem) {
        cartRepo.recommendedData?.railData?.items?.let { recommendations ->
            val index = recommendations.indexOfFirst { it.itemId == item.item_id }
            if (index != -1) {
                val itemCount = cartRepo.recommendedData?.railData?.items?.size ?: -1
                trackSuperAddOnImpression(item, index, itemCount)
            }
        }
    }

    /**
     * Only delivery instruction actions apply; "remove_cart_cod_customization" also clears the
     * gift order before the reload.
     */
    fun handleDeliveryInstructionAction(data: ActionItemData) {
        if (data.actionData is DeliveryInstructionAction) {
            val deliveryInstructionPostBackParams = (data.actionData as DeliveryInstructionAction).deliveryInstructionPostBackParams
            val isRemoveCodCustomization = (data.actionType == "remove_cart_cod_customization")
            applyDeliveryInstruction(deliveryInstructionPostBackParams, isRemoveCodCustomization, data.actionData as? DeliveryInstructionAction)
        }
    }

    fun updateFreebieSteppers(shouldDisable: Boolean) {
        // Groups whose first item carries a freebie offer.
        val items = cartRepo.selectedItems.values.filter { it.getOrNull(0)?.offerData != null && it.getOrNull(0)?.offerData is FreebieOffer }
        ArrayList(items).takeIf { it.size > 0 }?.forEach { group ->
            group.forEach { item ->
                val cartOrderItemData = CartOrderCurator.createCartOrderItem(item, cartRepo, cartRepo)
                // The stepper is enabled or disabled both on the item and on its rebuilt row, and
                // each row is posted on its own with setValue, on the main thread.
                item.stepperDisabled = shouldDisable
                cartOrderItemData.disableStepper = shouldDisable
                orderItemEvent.value = Event(cartOrderItemData)
            }
        }
    }

    fun postDialogData(data: CartDialogData) {
        dialogData.postValue(Event(data))
    }

    /**
     * Updates the gold element with an optional salt discount text.
     */
    fun updateGoldElement() {
        val selectedGoldState = cartDataCurator.findGoldStateData()
        val saltDiscountTextData = cartRepo.cartDataLiveData.value?.goldData?.saltDiscountTextData

        val selectedItems = cartRepo.selectedItems
        val goldMinOrderValue = cartRepo.goldMinOrderValue
        val isGoldApplied = cartRepo.isGoldApplied
        val isSaltDiscountHigherThanGold = cartRepo.isSaltDiscountHigherThanGold



        // The text shows only when gold is not applied, the cart is gold eligible and the salt
        // discount beats gold; "@@" is replaced by the formatted discount.
        val text = if (!isGoldApplied && GoldCartUtils.isGoldEligible(selectedItems, goldMinOrderValue) && isSaltDiscountHigherThanGold)
            orEmpty(orEmpty(saltDiscountTextData?.text)
                .replace("@@", MenuCartUIHelper.formatPriceWithCurrency(cartRepo.saltDiscount, cartRepo.currency, cartRepo.currencySuffix, true), false))
        else
            ""

        val saltDiscountText = if (text.isBlank())
            null
        else
            ZTextData.create(
                23, saltDiscountTextData, text, null, null, null, null, android.R.attr.textColorPrimary, 0, null,
                0, 0, null, null, 0, 0, 0, 2, 0, null, null, null, null, null
            )

        // The action shows only when there is no salt text; without a gold state row the element
        // is null.
        goldElementData.value =
            selectedGoldState?.let { GoldElementData(it, saltDiscountText, showAction = text.isBlank()) }
    }

    /**
     * Posts a gold action for the fragment; the tracking source is whether the user is a gold
     * member.
     */
    fun postGoldAction(position: Int, data: ActionItemData?) {
        val resId = cartRepo.resId
        val source = OrderSDK.getInstance().isGoldMember()
        // With a pro offer, its discount on the selected items is formatted with the currency;
        // otherwise it is null.
        val proOfferDiscount = cartRepo.proOfferData?.let {
            val discount = OfferCalculator.calculateOfferDiscount(cartRepo.selectedItems, it)
            MenuCartUIHelper.formatPriceWithCurrency(discount, cartRepo.currency.orEmpty(), false, true)
        }
        val goldActionData = GoldActionData(data, position, proOfferDiscount)
        val goldActionWithTrackingData = GoldActionWithTrackingData(resId, source, goldActionData)

        goldActionEvent.value = Event(goldActionWithTrackingData)
    }

    val combinedData: MediatorLiveData<*> = MediatorLiveData<Any>()
    /**
     * Handles a failed make-order result. A payment failure, a response with an error code, an
     * OrderCustomErrorCodes value (ignored) and any other value (logged) are each treated
     * differently.
     */
    fun handleMakeOrderResult(result: Any?) {
        if (result is CartPaymentFailureData) {
            AnalyticsTracker.trackCartEvent("O2PaymentFailedPage",
                    cartRepo.resId.toString(),
                    cartRepo.paymentDataProvider.selectedPaymentName,
                    cartRepo.paymentMethodType,
                    result.message ?: "",
                    (cartRepo.selectedLocation.userAddress?.latitude ?: 0.0).toString() + "," +
                            (cartRepo.selectedLocation.userAddress?.longitude ?: 0.0),
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null,
                    isCartAnalyticsEnabled(this.cartRepo))
            // The failure view is shown with its data before the screen failure is logged.
            paymentFailureEvent.postValue(Event(Pair(true, result)))
            ScreenFailureLogger.logScreenFailure(SCREEN_FAILURE_TYPE.MAKE_ORDER_SCREEN_FAILURE, "Failure in postMakeOrderError", "order/make.json", result.message ?: "Something related to payments got broken")
            val builder = AppErrorMetric.Builder()
            builder.eventName = "MAKE_ORDER_SCREEN_FAILURE"
            builder.appType = ZomatoNetworkHelper.getAppId()
            builder.appVersion = ZomatoNetworkHelper.getClientId()
            builder.deviceName = String.format("%s %s", Build.MANUFACTURER, Build.MODEL)
            builder.osVersion = Build.VERSION.SDK_INT.toString()
            builder.networkType = NetworkUtils.getNetworkTypeName()
            builder.networkOperator = NetworkUtils.getCarrierName()
            builder.errorMessage = "Failure in postMakeOrderError : " + (result.message ?: "Something related to payments got broken")
            builder.errorContext = ZomatoNetworkHelper.getPackageSignature()
            builder.isConnected = NetworkUtils.isNetworkConnected()
            JumboLogger.logAppError(builder.build(), "order/make.json")
        } else if (result is MakeOnlineOrderResponse) {
            try {
                if (result.errorPopup != null) {
                    // An error popup wins over the error code and is shown as a snippet popup
                    // action.
                    handleActionItem(ActionItemData("show_snippet_popup", result.errorPopup), null)
                } else {
                    // Codes: 2 error plus tab broadcast, 3/4 delivery mode, 5 forced order, 6/7/9
                    // error dialog, 10 close, 11 add phone, 14 popup or gold revert, 15
                    // recalculate, 16 popup with forced order; other codes show nothing.
                    when (result.code) {
                        2 -> {
                            errorEvent.postValue(Event(Pair(cartRepo.resId, result.message)))
                            val tab = result.tab
                            if (tab != null) {
                                val context = OrderSDK.getInstance().context
                                val id = tab.id
                                // Notify listeners about the tab linked to this order
                                if (!TextUtils.isEmpty(id)) {
                                    // The tab id is sent as a local broadcast when present.
                                    val intent = Intent("gcm-push-tab-notification")
                                    intent.putExtra("tab_id", id)
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                                }
                            }
                        }
                        // Passes the restaurant id, the message and the init model's pickup
                        // delivery mode to the fragment.
                        3, 4 -> {
                            resIdDeliveryModeData.postValue(Event(Triple(cartRepo.resId, result.message, cartRepo.initModel.orderType.deliveryModePickup)))
                        }
                        // Confirming this dialog places a forced order.
                        5 -> {
                            postDialogData(CartDialogData(ResourceHelper.getString(R.string.quick_reorder_alert_title),
                                    result.message,
                                    "",
                                    ResourceHelper.getString(R.string.ok),
                                    ResourceHelper.getString(R.string.cancel),
                                    false,
                                    NextActionType.MAKE_FORCED_ORDER))
                        }
                        else -> {
                            when (result.code) {
                                6 -> {
                                    showErrorDialog(result.message)
                                }
                                7, 9 -> {
                                    showErrorDialog(result.message)
                                }
                                10 -> {
                                    postDialogData(CartDialogData("",
                                            result.message,
                                            "",
                                            ResourceHelper.getString(R.string.ok),
                                            "",
                                            false,
                                            NextActionType.CLOSE_CART))
                                }
                                11 -> {
                                    postDialogData(CartDialogData("",
                                            result.message,
                                            "",
                                            ResourceHelper.getString(R.string.ok),
                                            ResourceHelper.getString(R.string.cancel),
                                            false,
                                            NextActionType.ADD_PHONE))
                                }
                                // The response popup is preferred; otherwise a non-empty message
                                // gets an OK dialog that reverts the gold unlock, and an empty one
                                // shows nothing.
                                14 -> {
                                    val msg = result.message
                                    val popup = result.popup
                                    if (popup != null) {
                                        postDialogData(buildCartDialogFromAlert(popup))
                                    } else if (!TextUtils.isEmpty(msg)) {
                                        postDialogData(buildOkDialogData(CommonExtensions.orEmpty(msg), NextActionType.REVERT_GOLD_UNLOCK))
                                    }
                                }
                                15 -> {
                                    postDialogData(CartDialogData("",
                                            result.message,
                                            "",
                                            ResourceHelper.getString(R.string.ok),
                                            "",
                                            false,
                                            NextActionType.CALCULATE_CART))
                                }
                                16 -> {
                                    val title = result.popup?.title
                                    val body = result.popup?.message
                                    val imageUrl = result.popup?.image
                                    val positiveActionTitle = result.popup?.postivedialogActionItem?.text
                                    val negativeActionTitle = result.popup?.negativedialogActionItem?.text
                                    // A code-16 response without a popup throws here; the catch
                                    // below logs it and no dialog shows.
                                    val cancelable = result.popup!!.cancellable
                                    val deeplink = result.popup?.negativedialogActionItem?.deeplink
                                    postDialogData(CartDialogData(
                                            title,
                                            body,
                                            imageUrl,
                                            positiveActionTitle,
                                            negativeActionTitle,
                                            cancelable,
                                            NextActionType.MAKE_FORCED_ORDER,
                                            NextActionType.NONE,
                                            deeplink))
                                }
                            }
                        }
                    }
                }

                // A successful make-order call clears the stored call timestamp
                if (result.code != 5 && result.status != null && result.isStatusSuccessful
                        && SharedPrefs.contains("initiated_order_make_call_timestamp")) {
                    // A successful status clears the stored call timestamp, except for code 5.
                    SharedPrefs.remove("initiated_order_make_call_timestamp")
                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }

            // The screen failure with the code is logged for every response, after the dialog
            // handling.
            ScreenFailureLogger.logScreenFailure(SCREEN_FAILURE_TYPE.MAKE_ORDER_SCREEN_FAILURE, "Failure in postMakeOrderError", "order/make.json", "Code recieved is" + result.code)
            val builder = AppErrorMetric.Builder()
            builder.eventName = "MAKE_ORDER_SCREEN_FAILURE"
            builder.appType = ZomatoNetworkHelper.getAppId()
            builder.appVersion = ZomatoNetworkHelper.getClientId()
            builder.deviceName = String.format("%s %s", Build.MANUFACTURER, Build.MODEL)
            builder.osVersion = Build.VERSION.SDK_INT.toString()
            builder.networkType = NetworkUtils.getNetworkTypeName()
            builder.networkOperator = NetworkUtils.getCarrierName()
            builder.errorMessage = "Failure in postMakeOrderError :Code recieved is" + result.code
            builder.errorContext = ZomatoNetworkHelper.getPackageSignature()
            builder.isConnected = NetworkUtils.isNetworkConnected()
            JumboLogger.logAppError(builder.build(), "order/make.json")
        } else if (result !is OrderCustomErrorCodes) {
            // Any other result, including null, is logged as an other-case failure.
            ScreenFailureLogger.logScreenFailure(SCREEN_FAILURE_TYPE.MAKE_ORDER_SCREEN_FAILURE, "Failure in postMakeOrderError", "order/make.json", result.toString() + "Other case error")
            val builder2 = AppErrorMetric.Builder()
            builder2.eventName = "MAKE_ORDER_SCREEN_FAILURE"
            builder2.appType = ZomatoNetworkHelper.getAppId()
            builder2.appVersion = ZomatoNetworkHelper.getClientId()
            builder2.deviceName = String.format("%s %s", Build.MANUFACTURER, Build.MODEL)
            builder2.osVersion = Build.VERSION.SDK_INT.toString()
            builder2.networkType = NetworkUtils.getNetworkTypeName()
            builder2.networkOperator = NetworkUtils.getCarrierName()
            builder2.errorMessage = "Failure in postMakeOrderError : " + result.toString() + "Other case error"
            builder2.errorContext = ZomatoNetworkHelper.getGson().toJson(ZomatoNetworkHelper.getPackageSignature())
            builder2.isConnected = NetworkUtils.isNetworkConnected()
            JumboLogger.logAppError(builder2.build(), "order/make.json")
        }
    }

    /**
     * A checkbox action goes through handleActionItem with no tracker name.
     */
    override fun onCheckboxStateChanged(data: ActionItemData?) {
        this.handleActionItem(data, null)
    }

    /**
     * Stops the repo's handler messages and undoes the EventBus subscription before the base class
     * clears, then cancels the repo's jobs and poller and removes the forever observers registered
     * in init.
     */
    override fun onCleared() {
        cartRepo.handler.removeCallbacksAndMessages(null)
        EventBus.unsubscribe(OrderEvents, giftingObserver)
        super.onCleared()
        pendingItemIds.clear()
        pendingActions.clear()
        with(cartRepo) {
            calculateCartJob?.cancel(null)
            paymentJob?.cancel(null)
            refreshJob?.cancel(null)
            poller?.explicitStop()
            scope.coroutineContext?.let {
                CoroutineJobHelper.cancelJob(it, null)
            }
        }
        // These observers were added with observeForever, so only an explicit removal detaches
        // them.
        cartRepo.cartHeaderLive.removeObserver(dineWelcomeHelper)
        cartRepo.instructionsLiveData.removeObserver(instructionsObserver)
        cartRepo.calculateCartLD.removeObserver(calculateCartObserver)
    }

    /**
     * Sets gold state 0 with the clicked source and tracks with that source.
     */
    override fun onGoldActionButtonClicked(source: Int) {
        performGoldAction(source) { cartRepo.updateGoldState(0, source) }
    }

    // As MenuFragmentViewModelImpl does for the menu: a finished unlock animation moves the gold
    // state to 2 (tracked), a cancel moves it to 1.
    override fun onGoldUnlockAnimationComplete(planPageSource: Int, animationKey: Int) {
        performGoldAction(animationKey) { cartRepo.updateGoldState(2, planPageSource) }
    }

    /**
     * A cancel moves the state to 1 with no tracking.
     */
    override fun onGoldUnlockCancelClicked(animationKey: Int) {
        cartRepo.updateGoldState(1, animationKey)
    }

    /**
     * Known button types run fixed actions; any other button updates gold state 0 with the action
     * id as source.
     */
    override fun onGoldDialogActionClicked(actionId: Int, button: String?) {
        when (button) {
            "REMOVE_GOLD_MEMBERSHIP" -> {
                updateGoldPlan(null)
                return
            }
            "UNLOCK_GOLD" -> {
                val goldStateData = cartDataCurator.findGoldStateData()
                // Source 9 when the gold row has snackbar data, and 2 when it does not.
                val source = if (goldStateData?.stateData?.snackBarData == null) 2 else 9
                performGoldAction(7) { cartRepo.updateGoldState(0, source) }
                return
            }
            "REVERT_GOLD_UNLOCK" -> {
                val goldStateData = cartDataCurator.findGoldStateData()
                val source = if (goldStateData?.stateData?.snackBarData == null) 2 else 9
                performGoldAction(7) { cartRepo.updateGoldState(0, source) }
                return
            }
            "CHANGE_PAYMENT" -> {
                handleNextAction(NextActionType.CHANGE_PAYMENT, null)
                return
            }
            else -> {
                performGoldAction(7) { cartRepo.updateGoldState(0, actionId) }
                return
            }
        }
    }

    /**
     * The snippet's click action goes through handleActionItem.
     */
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        data?.clickAction?.let {
            this.handleActionItem(it, null)
        }
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        data?.bottomButton?.clickAction?.let {
            this.handleActionItem(it, null)
        }
    }

    /**
     * Handles the right button of an image-text snippet: the click is tracked first, and the
     * state, credit and popup actions are handled here.
     */
    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        type?.button?.let {
            UIKitDataTrackerProviderImpl.trackClick(it)
        }

        val clickAction = type?.button?.clickAction
        when (clickAction?.actionType) {
            "update_snippet_state_status" -> {
                (clickAction?.actionData as? SnippetStateStatusData)?.run {
                    cartRepo.updateSnippetState(this)
                    handleActionItem(successAction, null)
                }
                return
            }

            "zcredit_action" -> {
                val data = clickAction?.actionData as? ZCreditActionData
                // Only a known credit flag changes the credits.
                data?.isAppliedCredit?.let {
                    cartRepo.setCreditApplied(it)
                    return
                }
                return
            }

            "show_generic_popup_item" -> {
                val popup = clickAction?.actionData as? PopupObject
                popup?.let {
                    // The popup dialog is dismissable; its type selects the change-payment action.
                    val nta = if (it.type?.equals("CHANGE_PAYMENT", ignoreCase = true) == true) {
                        NextActionType.CHANGE_PAYMENT
                    } else {
                        NextActionType.NONE
                    }
                    postDialogData(CartDialogData(it.title, it.msg, null, it.btnLabel, it.cancelBtnLabel, true, nta))
                }
                return
            }

            else -> {
                // Other actions mark the snippet click in the repo before running.
                cartRepo.snippetActionClicked = true
                // The snippet's own click action wins over the button's
                type?.clickAction?.let { handleActionItem(it, null) }
                        ?: type?.button?.clickAction?.let { handleActionItem(it, null) }
            }
        }
    }

    /**
     * Action code 8 removes every unavailable item. Code 12 removes the given containers only in
     * an instant cart, and code 3 removes the containers, passing true only when shouldRefresh is
     * false. For codes 8 and 12 shouldRefresh does not change the call.
     */
    fun handleOutOfStockDialogClick(dialogType: Int, actionCode: Int, containers: List<NonAvailableOrderItem.Container>?, shouldRefresh: Boolean, source: String?) {
        // Removes the unavailable items from the cart depending on the dialog's action code
        if (actionCode == 8) {
            if (shouldRefresh) {
                cartRepo.removeNonAvailableItems(null, true)
            } else {
                cartRepo.removeNonAvailableItems(null, true)
            }
        } else if (actionCode == 12
            && SavedCartIdentifier.INSTANT_CART == cartRepo.cartIdentifier) {
            if (shouldRefresh) {
                cartRepo.removeNonAvailableItems(containers, false)
            } else {
                cartRepo.removeNonAvailableItems(containers, false)
            }
        } else if (actionCode == 3) {
            if (shouldRefresh) {
                cartRepo.removeNonAvailableItems(containers, false)
            } else {
                cartRepo.removeNonAvailableItems(containers, true)
            }
        }
        val dialogTypeStr = dialogType.toString()
        val actionCodeStr = actionCode.toString()
        val shouldRefreshStr = shouldRefresh.toString()
        // The ids of the containers are sent as a list string, or null when there are none.
        val containersStr = containers?.map { it.item.id }?.toString()
        AnalyticsTracker.trackEvent("CartOOSDialogClick", dialogTypeStr, actionCodeStr, shouldRefreshStr, source, containersStr)
    }

    override fun openGoldPlanPage(model: GoldPlanBottomSheetFragment.InitModel) {
        goldPlanSheetEvent.value = Event(model)
    }

    /**
     * Opening the menu closes the cart.
     */
    override fun openMenuPage() {
        handleNextAction(NextActionType.CLOSE_CART, null)
    }

    /**
     * Gold actions from snippet buttons are posted with position 6.
     */
    override fun onActionButtonClicked(actionItemData: ActionItemData?, buttonData: ButtonData?) {
        buttonData?.let {
            UIKitDataTrackerProviderImpl.trackClick(buttonData)
        }
        postGoldAction(6, actionItemData)
    }

    /**
     * The payment-result handler's form. A result with no instrument applies nothing; isFromPK is
     * handed on as forcePromoCall.
     */
    @JvmName("applyPaymentInstrumentFromResult")
    fun applyPaymentInstrument(instrument: PaymentInstrument?, isFromPK: Boolean) {
        instrument?.let { applyPaymentInstrument(it, forcePromoCall = isFromPK) }
    }

    /**
     * Applies a chosen payment instrument or warns that it is not allowed.
     */
    fun applyPaymentInstrument(instrument: PaymentInstrument, forcePromoCall: Boolean) {
        cartRepo.paymentPostParams = instrument.postParams
        isAddressMissing = forcePromoCall
        // The failure view is hidden and the post params are stored before the checks.
        paymentFailureEvent.postValue(Event(Pair(false, null)))
        // Example: allowed upi and card, current upi, chosen wallet. The wallet is not allowed, so
        // a dialog shows with the upi entry's texts and carries the wallet; if the current
        // instrument is not allowed either, nothing happens.
        var isNotApplicable = cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod?.containsKey(instrument.paymentMethodTypeForPromo) == false
        if (isNotApplicable) {
            // The chosen method is not allowed; warn only if the current instrument is allowed
            if (cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod?.containsKey(cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodTypeForPromo) == true) {
                cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod?.get(cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodTypeForPromo)!!.also {
                    paymentMethodNotApplicableDialog.postValue(CartPaymentMethodNotApplicableDialogData(it.title, it.message, it.continueTitle, it.closeTitle, instrument))
                }
            }
        } else {
            // A missing allowed map falls through to the disallowed check.
            isNotApplicable = cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.disallowedPaymentMethod?.containsKey(instrument.paymentMethodTypeForPromo) == true
            if (isNotApplicable) {
                cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.disallowedPaymentMethod?.get(instrument.paymentMethodTypeForPromo)!!.also {

                    paymentMethodNotApplicableDialog.postValue(CartPaymentMethodNotApplicableDialogData(it.title, it.message, it.continueTitle, it.closeTitle, instrument))
                }
            } else {
                // An allowed instrument is set and the cart reloads with the force flag.
                cartRepo.paymentDataProvider.setPaymentInstrument(instrument)
                cartRepo.paymentDataProvider.isPaymentChecked = forcePromoCall
                cartRepo.loadCartWithDefaults(forcePromoCall)
            }
        }
    }

    /**
     * Re-applies the cached extras, then reloads.
     */
    fun refreshCaches() {
        cartRepo.menuCheckoutButtonLiveData.postValue(Resource.loading(null))

        // Header and regular OTOF items are applied before priority delivery, each only when its
        // cache has an item name.
        if (cartRepo.headerOtOfCacheData != null && !TextUtils.isEmpty(cartRepo.headerOtOfCacheData?.itemName)) {
            cartRepo.updateOtofItem(cartRepo.headerOtOfCacheData?.otOfAmount ?: 0.0, cartRepo.headerOtOfCacheData?.itemName!!, cartRepo.headerOtOfCacheData?.isOtOfApplied ?: false)
        }
        if (cartRepo.otOfCacheData != null && !TextUtils.isEmpty(cartRepo.otOfCacheData?.itemName)) {
            cartRepo.updateOtofItem(cartRepo.otOfCacheData?.otOfAmount ?: 0.0, cartRepo.otOfCacheData?.itemName!!, cartRepo.otOfCacheData?.isOtOfApplied ?: false)
        }
        if (cartRepo.priorityDeliveryCacheData != null && !TextUtils.isEmpty(cartRepo.priorityDeliveryCacheData?.itemName)) {
            cartRepo.updatePriorityDeliveryItem(cartRepo.priorityDeliveryCacheData?.priortyDeliveryAmount
                    ?: 0.0, cartRepo.priorityDeliveryCacheData?.itemName!!, cartRepo.priorityDeliveryCacheData?.isPDApplied ?: false)
        }

        // Only the foreground cart checks recommendations.
        if (isForegroundCart) {
            checkChooseSidesAndRecommendations()
        }
        proceedToPayment(null, false)
    }

    /**
     * The reason string goes in as the special instructions, and the OT flag as order-only.
     */
    override fun refreshCart(fromApplyingOT: Boolean, rcVia: String?) {
        proceedToPayment(rcVia, fromApplyingOT)
    }

    val isForegroundCart
        get() = cartRepo.getCartMode() == CartMode.FOREGROUND

    /**
     * Both values must be present. The first is compared with the selected type and the second
     * with the method id, both ignoring case.
     */
    fun isPaymentMethodSelected(paymentMethodTitle: String?, paymentMethodType: String?): Boolean {
        if (paymentMethodTitle != null && paymentMethodType != null) {
            val selectedPaymentMethodType: String? = cartRepo.paymentDataProvider.selectedPaymentType
            val selectedPaymentMethodId: String? = cartRepo.paymentDataProvider.paymentMethodId
            return selectedPaymentMethodType.equals(paymentMethodTitle, ignoreCase = true) &&
                   selectedPaymentMethodId.equals(paymentMethodType, ignoreCase = true)
        }
        return false
    }

    /**
     * Super-addons are always valid. Other items are valid when their add source equals their rail
     * entry's source, so an item missing from the rail is valid only when its own source is null.
     */
    fun isSuperAddOnSourceValid(orderItem: OrderItem): Boolean {
        if (!orderItem.isSuperAddOn) {
            val itemAddedSource = orderItem.itemAddedSource
            val recommendedItem = cartRepo.recommendedData?.railData?.items?.find { it.itemId == orderItem.item_id }
            val recommendedItemSource = recommendedItem?.superAddonSource
            return itemAddedSource == recommendedItemSource
        }
        return true
    }

    override fun updateGoldPlan(goldPlanResult: GoldPlanResult?) {
        cartRepo.updateGoldPlan(goldPlanResult)
    }

    /**
     * "Add" when there is no address, no pre-address, no pickup flow and no known saved address;
     * "change" otherwise.
     */
    fun getAddressActionLabel(): String {
        return if (cartRepo.selectedLocation.userAddress == null && !cartRepo.isPreAddress && !isCartAnalyticsEnabled(cartRepo) && cartRepo.cartDataLiveData.value?.userHasAddresses != true) {
            ResourceHelper.getString(R.string.add)
        } else {
            ResourceHelper.getString(R.string.change)
        }
    }

    /**
     * The title is not read, and unknown types do nothing.
     */
    fun onPaymentOptionToggled(title: String, type: String, checked: Boolean) {
        cartRepo.run {
            when(type) {
                "zomato_credits" -> {
                    // Credits are applied as the opposite of the toggle's checked value, and
                    // tracked only when credits are available.
                    setCreditApplied(!checked)
                    if (cartData.utility.isZomatoCreditAvailable) {
                        val displayCost = cartData.utility.zomatoCreditDisplayCost
                        val isApplied = if (cartData.utility.isZomatoCreditApplied) "1" else "0"
                        AnalyticsTracker.trackEvent("O2CartZCreditsTapped", resId.toString(), if (checked) "1" else "0", isApplied, displayCost, isPickupFlow = isPickupFlow)
                    }
                }

                "donations" -> {
                    // Donations reload only when the update reports a change.
                    if (cartData.updateDonationItem(checked)) {
                        cartRepo.loadCartWithDefaults()
                    }
                }
            }
        }
    }

    /**
     * Shows a dialog whose positive action changes the payment method.
     */
    fun showChangePaymentPopup(popupObject: PopupObject) {
        postDialogData(
            CartDialogData(
                popupObject.title,
                popupObject.msg,
                "",
                popupObject.btnLabel,
                popupObject.cancelBtnLabel,
                false,
                NextActionType.CHANGE_PAYMENT
            )
        )

    }

    override fun refreshMenu() {}

    /**
     * Posted with the TYPE_ADD_TO_CART position.
     */
    override fun onActionItemClicked(actionItem: ActionItemData?) {
        postGoldAction(TYPE_ADD_TO_CART, actionItem)
    }

    /**
     * Uses the order flow as the tracking source, unlike postGoldAction.
     */
    override fun onGoldActionButtonClicked(data: GoldActionData) {
        goldActionEvent.value = Event(
            GoldActionWithTrackingData(
                cartRepo.resId,
                OrderSDK.getInstance().getOrderFlow(),
                data
            )
        )
    }

    override fun removeGoldMembership() {
        TODO("Not yet implemented")
    }

}
