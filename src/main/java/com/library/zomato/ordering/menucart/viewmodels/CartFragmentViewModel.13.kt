package com.library.zomato.ordering.menucart.viewmodels

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.menucart.curator.CartDataCurator
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.utils.OrderEvents
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.utils.ScreenFailureLogger
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonViewHolder
import java.lang.ref.WeakReference
import java.util.HashSet
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.upibind.sushi.data.CoroutineJobHelper

/**
 * Cart screen ViewModel: turns make-order results into UI events and logged failures, and routes
 * gold, checkbox and snippet clicks into action handling.
 */
class CartFragmentViewModel(cartMode: CartMode, paymentSDKClient: PaymentSdkClient, sharedModel: MenuCartRepo) : ViewModel(), GoldPlanActionListener, TextButtonViewHolder.CheckboxInteraction, ImageTextType15ActionListener {

    val cartRepo: CartRepoImpl = CartRepoImpl(sharedModel)
    var paymentSdkClient: PaymentSdkClient? = paymentSDKClient
    val errorEvent = MutableLiveData<Event<Pair<Int?, String?>>>()
    val paymentFailureEvent = MutableLiveData<Event<Pair<Boolean, CartPaymentFailureData?>>>()
    val pendingItemIds = HashSet<String>()
    val pendingActions = HashSet<Function0<Unit>>()
    val dineWelcomeHelper = EventDispatcher(WeakReference(this), cartMode)
    val calculateCartObserver = ObserverAdapter(this)
    val giftingObserver = TaggedObserver(this, 2)
    val cartDataCurator = CartDataCurator(cartRepo, null, this)
    val snippetLiveData = MutableLiveData<AdapterChange.Payload2>()
    val dishesData = cartDataCurator.dishesData
    val cartActionHolder = cartDataCurator.cartActionHolder

    val resIdDeliveryModeData = MutableLiveData<Event<Triple<Int?, String?, String?>>>()
    val closeCartEvent = SingleEventLiveData<Void?>()
    val instructionsObserver = LiveDataObserver({ this.handleActionItem(it, null) })

    companion object

    class CartViewModelFactory(val cartMode: CartMode, val paymentSDKClient: PaymentSdkClient, val sharedModel: MenuCartRepo) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a CartFragmentViewModel, so this factory must
            // only be asked for that class.
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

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
            // The true flag accompanies every payment failure posted here; postValue lets this run
            // off the main thread.
            paymentFailureEvent.postValue(Event(Pair(true, result)))
            ScreenFailureLogger.logScreenFailure(SCREEN_FAILURE_TYPE.MAKE_ORDER_SCREEN_FAILURE, "Failure in postMakeOrderError", "order/make.json", result.message ?: "Something related to payments got broken")
            val builder = AppErrorMetric.Builder()
            builder.eventName = "MAKE_ORDER_SCREEN_FAILURE"
            builder.appType = ZomatoNetworkHelper.getAppId()
            builder.appVersion = ZomatoNetworkHelper.getClientId()
            // Manufacturer and model joined by one space.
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
                    // A non-null errorPopup takes precedence and skips the code switch entirely;
                    // the timestamp cleanup below still runs.
                    handleActionItem(ActionItemData("show_snippet_popup", result.errorPopup), null)
                } else {
                    when (result.code) {
                        2 -> {
                            // The error is posted before the tab broadcast, and the broadcast is
                            // sent only when the tab id is non-empty.
                            errorEvent.postValue(Event(Pair(cartRepo.resId, result.message)))
                            val tab = result.tab
                            if (tab != null) {
                                val context = OrderSDK.getInstance().context
                                val id = tab.id
                                // Notify listeners about the tab linked to this order
                                if (!TextUtils.isEmpty(id)) {
                                    val intent = Intent("gcm-push-tab-notification")
                                    intent.putExtra("tab_id", id)
                                    LocalBroadcastManager.getInstance(context).c(intent)
                                }
                            }
                        }
                        3, 4 -> {
                            // Codes 3 and 4 are handled alike, carrying the restaurant id, message
                            // and the pickup delivery mode.
                            resIdDeliveryModeData.postValue(Event(Triple(cartRepo.resId, result.message, cartRepo.initModel.deliveryInfo.deliveryModePickup)))
                        }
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
                            // Codes with no case here or above, such as 1, 8, 12 or 13, post
                            // nothing to the UI.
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
                                14 -> {
                                    val msg = result.message
                                    val popup = result.popup
                                    if (popup != null) {
                                        // A server popup is preferred over the plain message for
                                        // code 14.
                                        postDialogData(buildCartDialogFromAlert(popup))
                                    } else if (TextUtils.isEmpty(msg)) {
                                        postDialogData(buildOkDialogData(CommonExtensions.toNonNullString(msg), NextActionType.REVERT_GOLD_UNLOCK))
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
                                    // Only this branch dereferences the popup with !!, so a code
                                    // 16 response without a popup throws here; the catch below
                                    // sends it to CrashReporter and no dialog is posted.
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
                    // Code 5 keeps the stored timestamp: that response posts a MAKE_FORCED_ORDER
                    // confirmation rather than ending the flow.
                    SharedPrefs.remove("initiated_order_make_call_timestamp")
                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }

            // Runs for every MakeOnlineOrderResponse, whatever its code or status, and also after
            // an exception was caught in the block above.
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
            // Unlike the two branches above, the package signature is serialized to JSON through
            // Gson before being stored as the error context.
            builder2.errorContext = ZomatoNetworkHelper.getGson().toJson(ZomatoNetworkHelper.getPackageSignature())
            builder2.isConnected = NetworkUtils.isNetworkConnected()
            JumboLogger.logAppError(builder2.build(), "order/make.json")
        }
    }

    /**
     * Checkbox changes go through the same action handling as other snippet clicks.
     */
    override fun onCheckboxStateChanged(data: ActionItemData?) {
        this.handleActionItem(data, null)
    }

    override fun onCleared() {
        // Pending handler callbacks are dropped first so none of them run against a cleared
        // ViewModel.
        cartRepo.handler.removeCallbacksAndMessages(null)
        EventBus.unsubscribe(OrderEvents.EVENT_GOLD_PLAN, giftingObserver)
        super.onCleared()
        // Pending ids and actions are cleared so nothing queued is run after the ViewModel is
        // gone.
        pendingItemIds.clear()
        pendingActions.clear()
        with(cartRepo) {
            // Every job the repo started for this screen is cancelled, and the poller stopped, so
            // no result arrives after clearing.
            calculateCartJob?.cancel(null)
            paymentJob?.cancel(null)
            refreshJob?.cancel(null)
            poller?.explicitStop()
            repoScope?.coroutineContext?.let {
                CoroutineJobHelper.cancel(it, null)
            }
        }
        // The repo's LiveData hold these observers, and each refers back to this ViewModel;
        // removing them drops those references.
        cartRepo.dineEventsLD.removeObserver(dineWelcomeHelper)
        cartRepo.instructionsLD.removeObserver(instructionsObserver)
        cartRepo.calculateCartLD.removeObserver(calculateCartObserver)
    }

    override fun onGoldActionButtonClicked(source: Int) {
        // The click source is passed unchanged to the gold state update.
        performGoldAction(source) { cartRepo.updateGoldState(0, source) }
    }

    override fun onGoldDialogActionClicked(actionId: Int, button: String?) {
        when (button) {
            "REMOVE_GOLD_MEMBERSHIP" -> {
                updateGoldPlan(null)
                return
            }
            "UNLOCK_GOLD" -> {
                val goldStateData = cartDataCurator.findGoldStateData()
                // Source 2 when the gold state has no snackbar data, otherwise 9; the action id
                // passed is always 7.
                val source = if (goldStateData?.stateData?.snackBarData == null) 2 else 9
                performGoldAction(7) { cartRepo.updateGoldState(0, source) }
                return
            }
            "REVERT_GOLD_UNLOCK" -> {
                // Same handling as UNLOCK_GOLD.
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
                // Any other button, null included, uses the incoming actionId as the source.
                performGoldAction(7) { cartRepo.updateGoldState(0, actionId) }
                return
            }
        }
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        // A null snippet or click action is ignored.
        data?.clickAction?.let {
            this.handleActionItem(it, null)
        }
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        // A missing bottom button or click action is ignored.
        data?.bottomButton?.clickAction?.let {
            this.handleActionItem(it, null)
        }
    }

}
