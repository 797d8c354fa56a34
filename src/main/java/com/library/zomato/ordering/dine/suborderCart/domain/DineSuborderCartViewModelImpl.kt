/*
 * Runs the dine-in sub-order cart screen: it turns user taps into requests to the cart state
 * holder `repo`, reloads the cart from `fetcher`, and reports results to the UI through
 * single-event LiveData. A reload builds the request from repo state, option choices and checkbox
 * values, fetches on the IO dispatcher, and checks the response. It then stores it in `pageData`,
 * shows any blocker and hands the page to repo; online-payment orders (orderType 2) also prepare
 * the payment SDK. Placing an order runs a confirmation countdown before either payment checkout
 * or a direct `placeOrder` call. `isPlacingOrder` blocks cart edits and repeat submissions while
 * that flow is running. Payment-helper events reach this class through `pageModel`, which acts as
 * a MediatorLiveData hub.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.library.zomato.ordering.data.NonAvailableOrderItem
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentUserModel
import com.library.zomato.ordering.dine.commons.DineLocalSuborderSection
import com.library.zomato.ordering.dine.commons.DineRefreshCartActionData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.data.action.DialogActionItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

/**
 * Every coroutine started by `launch` here uses this class's own scope, so it runs on
 * Dispatchers.Default. That is why most results are sent with postValue rather than setValue.
 */
class DineSuborderCartViewModelImpl(
    internal val fetcher: SuborderCartRepository,
    internal val repo: DineSuborderCartViewModel,
    internal val paymentHelper: DineSuborderCartPaymentHelper,
) :
    ViewModel(), DineSuborderCartUiEvents, CoroutineScope {

    /**
     * Passed as the maximum of the confirmation progress bar, whose countdown always starts at 0.
     */
    private val progressMax = 100
    /**
     * Countdown length used when the server's confirmation data gives no time. With no time it is
     * 3 × 1000 = 3000 ms, and a server time of 5 gives 5000 ms.
     */
    private val defaultTimeSeconds = 3L // default time

    init {
        // Hands this view model to the payment helper as its coroutine scope, so the helper's work
        // can be cancelled together with viewModelScope.
        paymentHelper.setScope(this)
    }

    /**
     * Adding viewModelScope's context ties every launched job to the ViewModel's lifetime.
     * Clearing the ViewModel cancels any refresh or order placement still running.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    override val pageModel = MediatorLiveData<DineSuborderCartPageModel>()
    override val paymentUserLD = SingleEventLiveData<DinePaymentUserModel>()
    override val startPlaceOrderProgress = SingleEventLiveData<DineActionProgressData>()
    override val tableReviewLD = SingleEventLiveData<DineTableReviewInitModel>()
    override val showToast = SingleEventLiveData<String>()
    override val alertLD = SingleEventLiveData<AlertActionData>()
    override val bottomSheetLD = SingleEventLiveData<ZDineBottomSheetData>()
    override val errorDialogLD = SingleEventLiveData<DineSuborderCartErrorDialogData>()
    override val clearCartLD = SingleEventLiveData<Void>()
    override val refreshLD = SingleEventLiveData<Void>()
    override val actionLD = SingleEventLiveData<ActionItemData>()
    override val bundleLD = SingleEventLiveData<Bundle>()
    /**
     * Exposes the payment helper's own LiveData directly, so payment intents go from the helper to
     * the UI without passing through this class.
     */
    override val paymentResultLD = paymentHelper.paymentIntentLD
    override val paymentStatusLD = SingleEventLiveData<String>()
    override val paymentFailureLD = SingleEventLiveData<DineCartPaymentFailureUIData>()
    override val paymentSuccessfulLD = SingleEventLiveData<String>()

    /**
     * Choices made in option selectors, keyed by each option's key. They are added to every
     * request and cleared after each successful fetch, so a choice is sent to the server until a
     * reload succeeds. Access is synchronized because requests are built on background threads
     * while taps write here.
     */
    private var optionPostbackParams: MutableMap<String, String> = mutableMapOf()
    /**
     * Checkbox states keyed by checkbox id, as "1" or "0". Unlike option params they are never
     * cleared, so a checkbox's last state goes into every later request.
     */
    private var checkboxValues: MutableMap<String, String> = mutableMapOf()
    /**
     * Set when the confirmation countdown or a direct placement starts. It is cleared on countdown
     * cancel, payment failure, cancellation, a payment blocker, or an exception while placing.
     * While it is set, item edits, option changes, payment cancel and new place-order taps are
     * ignored.
     */
    internal var isPlacingOrder = false
    private var refreshJob: Job? = null

    /**
     * Last page the server returned. Its `orderType` decides the online-payment path, and its
     * `postbackParams` go back with the next request.
     */
    internal var pageData: DineSuborderCartPageData? = null
    /**
     * Click action of the first DineLocalSuborderSection in the last fetched page. Item increments
     * and decrements fire it so that each quantity change reloads the cart.
     */
    private var clickAction: ActionItemData? = null

    init {
        // page model mediator livedata init
        pageModel.addSource(repo.pageModel) {
            // MediatorLiveData observes its sources only while pageModel itself has an active
            // observer. Repo page updates and the payment events below are therefore handled only
            // while the UI observes pageModel.
            pageModel.value = it
        }

        // payment helper source init
        pageModel.addSource(paymentHelper.cartButtonDataLD) {
            // The helper's cart-button state goes to repo as an action, and repo updates the page
            // model.
            repo.handleActionRequest(DineSuborderCartAction.CartButtonAction(it))
        }

        pageModel.addSource(paymentHelper.paymentBlockerLD) {
            // A payment blocker ends the placing flow and clears the processing text before the
            // blocker is shown.
            isPlacingOrder = false
            paymentStatusLD.postValue(null)
            handleBlocker(it)
        }

        pageModel.addSource(paymentHelper.paymentFailureLD) {
            // Both the retry and the change-method buttons of the failure UI reload the page with
            // no option data. That reload also cancels any payment the helper still has running.
            it.retryPaymentLambda = { refreshPage(null) }
            it.changePaymentMethodLambda = { refreshPage(null) }
            paymentFailureLD.postValue(it)
            isPlacingOrder = false
            paymentStatusLD.postValue(null)
        }

        pageModel.addSource(paymentHelper.paymentCancelledLD) {
            isPlacingOrder = false
            paymentStatusLD.postValue(null)
        }

        pageModel.addSource(paymentHelper.paymentSuccessfulLD) {
            // After a successful payment the local selection is emptied, and the saved dine cart
            // is dropped when it belongs to this restaurant.
            repo.selectedItems.clear()
            DineUtils.clearSavedDineCartIfMatches(repo.resId)
            paymentSuccessfulLD.postValue(it)
        }
    }

    override fun onCheckboxChanged(checkboxData: ZCheckboxData?) {
        checkboxData ?: return
        val id = checkboxData.id ?: return
        // A checked box with id "veg" stores "veg"="1", and that pair is sent with the refresh
        // that the checkbox's click action starts.
        checkboxValues[id] = if (checkboxData.isChecked) "1" else "0"
        onActionItem(checkboxData.clickActionData)
    }

    override fun onItemIncremented(orderItem: OrderItem) {
        if (isPlacingOrder) {
            return
        }

        repo.handleActionRequest(DineSuborderCartAction.UpdateItemAction(orderItem))
        // Fires the stored section click action, which normally reloads the cart so prices match
        // the new quantity.
        onActionItem(clickAction)
    }

    override fun onItemDecremented(orderItem: OrderItem) {
        if (isPlacingOrder) {
            return
        }

        repo.handleActionRequest(DineSuborderCartAction.RemoveItemAction(orderItem))
        // If the removal emptied the selection, the screen is told to clear the cart instead of
        // reloading it.
        if (MenuCartRepo.MenuCartDefaults.getSelectedCartItemCount(repo) == 0) {
            clearCartLD.postValue(null)
        } else {
            onActionItem(clickAction)
        }
    }

    override fun onPlaceOrderClicked() {
        if (isPlacingOrder) {
            return
        }

        if (isOnlinePaymentOrder()) {
            // Sends the current request parameters to the payment SDK before the helper's state is
            // checked.
            paymentHelper.startPaymentSdk(buildRequestParams(null))

            // When a payment is already in progress, the confirmation countdown starts. Otherwise
            // checkout begins at once, first showing the processing text if a payment is pending.
            if (paymentHelper.isPaymentInProgress()) {
                handlePlaceOrderAction()
            } else {
                if (paymentHelper.isPaymentPending()) {
                    val orderSdkData = pageData?.paymentSdkData
                    paymentStatusLD.postValue(orderSdkData?.processingPaymentText ?: "")
                }

                paymentHelper.onCheckoutClicked()
            }
        } else {
            // Without online payment, the bottom button's next action decides the flow. ADD_PHONE
            // asks the UI to collect user details, SHOW_CANCEL_AND_PLACE_ORDER starts the
            // countdown, and every other type is ignored.
            when (pageModel.value?.bottomButtonData?.nextActionType) {
                NextActionType.ADD_PHONE -> {
                    // add phone actions
                    paymentUserLD.postValue(pageData?.userDetails)
                }
                NextActionType.SHOW_CANCEL_AND_PLACE_ORDER -> {
                    // place order confirmation
                    handlePlaceOrderAction()
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    override fun onDeeplinkAction(specialInstructions: String?) {
        // Null instructions are sent as an empty string, so repo always receives text.
        repo.handleActionRequest(DineSuborderCartAction.UpdateInstructionsAction(specialInstructions ?: ""))
    }

    /**
     * Fetches the cart and checks the response. It throws on a failed status or on an order
     * without totals, and the refreshPage and onResumeScreen callers swallow that exception,
     * leaving the shown page unchanged. Any error dialog is posted before those checks, so it can
     * appear even when the fetch then throws.
     */
    private suspend fun fetchPageData(dineRefreshCartActionData: DineRefreshCartActionData?): DineSuborderCartPageData {
        var pageData = DineSuborderCartPageData()
        val requestParams = buildRequestParams(dineRefreshCartActionData)
        withContext(Dispatchers.IO) {
            // The network call runs on the IO dispatcher; the result is assigned to the local
            // copy, which replaces the empty default page.
            pageData = fetcher.fetchSuborderCart(requestParams)
        }

        // Captured before the dialogs are built so that their callbacks remove exactly the items
        // this response listed.
        val itemsNotAvailable = pageData.itemsNotAvailable
        // A missing code counts as 0, which matches no branch. Codes 3 and 8 show a dialog whose
        // buttons remove the unavailable items. Code 3 offers two buttons and code 8 only OK. Code
        // 12 retries on either button. Each dialog is shown only when the message is non-empty.
        when (pageData.code ?: 0) {
            3 -> {
                val messageLocal = pageData.message ?: ""
                if (messageLocal.isNotEmpty()) {
                    val alertData = AlertActionData(
                        null,
                        messageLocal,
                        null,
                        DialogActionItem(null, null, ResourceHelper.getString(R.string.ordersdk_continue_to_place_order)),
                        DialogActionItem(null, null, ResourceHelper.getString(R.string.ordersdk_add_other_items)),
                        null,
                        false,
                    )

                    errorDialogLD.postValue(
                        DineSuborderCartErrorDialogData(
                            alertData,
                            {
                                handleUnavailableItems(itemsNotAvailable, isPositiveAction = false)
                            },
                            {
                                handleUnavailableItems(itemsNotAvailable, isPositiveAction = true)
                            },
                        )
                    )
                }
            }

            8 -> {
                val messageLocal = pageData.message ?: ""
                if (messageLocal.isNotEmpty()) {
                    val alertData = AlertActionData(
                        null,
                        messageLocal,
                        null,
                        DialogActionItem(null, null, ResourceHelper.getString(R.string.ok)),
                        null,
                        null,
                        false,
                    )
                    errorDialogLD.postValue(
                        DineSuborderCartErrorDialogData(
                            alertData,
                            {
                                handleUnavailableItems(itemsNotAvailable, isPositiveAction = false)
                            },
                            {
                                handleUnavailableItems(itemsNotAvailable, isPositiveAction = true)
                            },
                        )
                    )
                }
            }

            12 -> {
                val messageLocal = pageData.message ?: ""
                if (messageLocal.isNotEmpty()) {
                    val alertData = AlertActionData(
                        null,
                        messageLocal,
                        null,
                        DialogActionItem(null, null, ResourceHelper.getString(R.string.ok)),
                        null,
                        null,
                        false,
                    )
                    errorDialogLD.postValue(
                        DineSuborderCartErrorDialogData(
                            alertData,
                            {
                                onRetry()
                            },
                            {
                                onRetry()
                            },
                        )
                    )
                }
            }
        }

        if (pageData.status == "failed") {
            throw Exception("Status is failed with msg: " + pageData.message)
        }

        val updatedOrder = pageData.updatedOrder
        // Total checks apply only when no blocker is present. A response carrying a blocker may
        // omit the updated order.
        if (pageData.blockerData == null) {
            if (updatedOrder == null) {
                throw Exception("updated order isn't correct")
            }

            if (updatedOrder.total.isNullOrEmpty() || updatedOrder.subtotal2.isNullOrEmpty()) {
                throw Exception("updated order isn't correct")
            }
        }

        // Option choices have now reached the server, so they are dropped and not sent again.
        synchronized(optionPostbackParams) { optionPostbackParams.clear() }

        pageData.pageItems?.filterIsInstance<DineLocalSuborderSection>()?.firstOrNull()?.let {
            clickAction = it.clickAction
        }

        return pageData
    }

    /**
     * Later puts overwrite earlier ones. The order is deeplink params, then the fixed keys, then
     * stored option choices, then checkboxes, then the option from this action. If a deeplink
     * param is also named "res_id", the repo's res id replaces it.
     */
    internal fun buildRequestParams(dineRefreshCartActionData: DineRefreshCartActionData?): HashMap<String, String> {
        val queryParamsMap = HashMap<String, String>()
        // Null-valued deeplink params are dropped: {"a":"1","b":null} adds only "a"="1".
        queryParamsMap.putAll(repo.deeplinkPostbackParams.filterValues { it != null }.mapValues { it.value ?: "" })

        queryParamsMap["order"] = repo.orderJson ?: ""
        queryParamsMap["menu_postback_params"] = repo.menuPostbackParams ?: ""
        queryParamsMap["postback_params"] = pageData?.postbackParams ?: ""
        queryParamsMap["total_amount"] = repo.totalAmount ?: ""
        queryParamsMap["res_id"] = repo.resId.toString()

        if (isOnlinePaymentOrder()) {
            val paymentInstrument = paymentHelper.paymentInstrument

            // On a null instrument, Kotlin's toString on null yields the text "null" for both
            // keys.
            queryParamsMap["payment_method_id"] = paymentInstrument?.paymentMethodId.toString()
            queryParamsMap["payment_method_type"] = paymentInstrument?.paymentMethodType.toString()
        }

        val instruction = repo.specialInstruction
        if (!instruction.isNullOrEmpty()) {
            queryParamsMap["special_instructions"] = instruction
        }

        // Copied under the same lock that onActionItem and fetchPageData use on this map.
        synchronized(optionPostbackParams) { queryParamsMap.putAll(optionPostbackParams) }
        queryParamsMap.putAll(checkboxValues)

        // preparing postback params if any
        val optionKey = dineRefreshCartActionData?.optionKey?.takeIf { it.isNotBlank() }
        // A blank option key such as "  " fails takeIf and adds nothing.
        if (optionKey != null) {
            queryParamsMap[optionKey] = dineRefreshCartActionData?.postbackParams ?: ""
        }

        return queryParamsMap
    }

    /**
     * Shows only ALERT and BOTTOM_SHEET blockers, and only when their payload is present. Other
     * types and empty payloads show nothing.
     */
    internal fun handleBlocker(blockerData: BlockerData?) {
        if (blockerData == null) {
            return
        }
        when (blockerData.type) {
            BlockerType.ALERT -> {
                val alertData = blockerData.alert
                if (alertData != null) {
                    alertLD.postValue(alertData)
                }
            }
            BlockerType.BOTTOM_SHEET -> {
                val bottomSheetData = blockerData.bottomSheet
                if (bottomSheetData != null) {
                    bottomSheetLD.postValue(ZDineBottomSheetData.fromBlockerData(bottomSheetData))
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Starts the confirmation countdown. The second check of `isPlacingOrder` stops a second tap
     * or a dialog callback from starting a parallel countdown.
     */
    private fun handlePlaceOrderAction() {
        if (isPlacingOrder) {
            return
        }

        isPlacingOrder = true
        // Sent as the countdown starts; the cancel callback below reverses it.
        repo.handleActionRequest(DineSuborderCartAction.RefreshAction())

        val confirmationData = pageData?.cartButtonNetworkData?.confirmationData
        // Progress runs from 0 to progressMax over the server time in milliseconds. The first
        // lambda runs when the countdown finishes, and the second runs when the user cancels it.
        val progressData = DineActionProgressData(
            progressMax,
            0,
            (confirmationData?.time ?: defaultTimeSeconds) * 1000L,
            ZTextData.create(25, confirmationData?.title),
            confirmationData?.button,
            ColorData("green", "300"),
            ColorData("teal", "400"),
            {
                if (isOnlinePaymentOrder()) {
                    // order placing flow if sdk is required
                    paymentStatusLD.postValue(pageData?.paymentSdkData?.processingPaymentText ?: "")
                    paymentHelper.onCheckoutClicked()
                } else {
                    // order placing flow when sdk is not required
                    launch(CoroutineExceptionHandler { _, _ -> isPlacingOrder = false }) {
                        placeOrder()
                    }
                }
            },
            {
                isPlacingOrder = false
                // Undoes the RefreshAction sent when the countdown started.
                repo.handleActionRequest(DineSuborderCartAction.PageModelAction())
            },
        )
        startPlaceOrderProgress.postValue(progressData)
    }

    /**
     * Sends the order again. With skipConfirmation the order goes out at once (the user has just
     * accepted the error dialog); otherwise the confirmation countdown runs first.
     */
    internal fun placeOrderRequest(skipConfirmation: Boolean) {
        // Without skipConfirmation this only delegates to the countdown, which does its own guard
        // check.
        if (!skipConfirmation) {
            handlePlaceOrderAction()
            return
        }
        if (isPlacingOrder) {
            return
        }
        // The flag is set before launching so that a second call cannot start another placement
        // before this one runs.
        isPlacingOrder = true
        launch(CoroutineExceptionHandler { _, _ -> isPlacingOrder = false }) {
            placeOrder()
        }
    }

    /**
     * Leaves the cart: dismisses the screen and tells the host the cart is done.
     */
    internal fun exitScreen() {
        HandleSendOrderErrorCodesLambda3(this).invoke()
    }

    /**
     * Opens table review with the deeplink postback params, where the table's orders are edited.
     */
    internal fun editTSBRequest() {
        HandleSendOrderErrorCodesLambda1(this).invoke()
    }

    private fun isOnlinePaymentOrder(): Boolean {
        // The whole class treats orderType 2 as the online-payment path.
        return pageData?.orderType == 2
    }

    private fun refreshPage(data: DineRefreshCartActionData?) {
        // Only the newest refresh may finish. An older one still running is cancelled, so its
        // response cannot overwrite the page from the latest interaction.
        if (refreshJob?.isActive == true) {
            refreshJob?.cancel(DineSuborderNewUserInteractionException)
        }

        // The ids to refresh go to repo before the fetch starts; null data sends null ids.
        repo.handleActionRequest(DineSuborderCartAction.ItemIdsAction(data?.refreshIdList))
        // a failed refresh leaves the current page as it is
        refreshJob = launch(CoroutineExceptionHandler { _, _ -> }) {
            if (isOnlinePaymentOrder()) {
                // cancelling the payment if there is any payment in progress
                paymentHelper.cancelPayment()
            }

            val pageData = fetchPageData(data)
            // Stored only after fetchPageData returns without throwing.
            this@DineSuborderCartViewModelImpl.pageData = pageData
            val blockerData = pageData.blockerData
            if (blockerData != null) {
                handleBlocker(blockerData)
            }

            // notify ui about pagemodel change
            val dineSuborderCartPageResult = DineSuborderCartPageResult.PageResultFailure(pageData)
            repo.handleActionResult(dineSuborderCartPageResult)

            // let's start the payment sdk if it is needed
            if (isOnlinePaymentOrder()) {
                // Runs after the page is handed to repo. A failed setup throws into the empty
                // handler, so the new page is still kept.
                val succesSetup = paymentHelper.processPayment(pageData.paymentSdkData)
                if (!succesSetup) {
                    throw Exception("Payment sdk setup failed")
                }
            }
        }
    }

    override fun onAlertAction(
        action: String?,
        data: AlertActionData?,
    ) {
        // Each button tap runs that button's click action through onActionItem; any other action
        // string is ignored.
        if (action == "action_pos_button_tap") {
            data?.postivedialogActionItem?.clickActionItemData?.let { onActionItem(it) }
        } else if (action == "action_neg_button_tap") {
            data?.negativedialogActionItem?.clickActionItemData?.let { onActionItem(it) }
        }
    }

    override fun onActionItem(data: ActionItemData?) {
        if (data == null) {
            return
        }
        when (data.actionType) {

            "dining_refresh_cart", "dining_order_option" -> {
                // at this level we will prepare new action data and push these to refresh fn call
                val refreshData = data.actionData as? DineRefreshCartActionData ?: return

                val optionKey = refreshData.optionKey
                if (!optionKey.isNullOrEmpty()) {
                    // Saved so that this option stays in requests until a fetch succeeds, even if
                    // this refresh is cancelled by a newer one.
                    synchronized(optionPostbackParams) { optionPostbackParams[optionKey] = refreshData.postbackParams ?: "" }
                }

                refreshPage(refreshData)
            }

            "alert" -> {
                // An alert action whose payload is not AlertActionData posts nothing.
                alertLD.postValue(data.actionData as? AlertActionData ?: return)
            }

            else -> {
                // All other action types are left for the screen to handle.
                actionLD.postValue(data)
            }
        }
    }

    override fun onResumeScreen() {
        // a failed load leaves the current page as it is
        launch(CoroutineExceptionHandler { _, _ -> }) {
            // Dismiss goes to repo before the fetch starts, inside the coroutine.
            repo.handleActionRequest(DineSuborderCartAction.DismissAction)
            val pageData = fetchPageData(null)
            this@DineSuborderCartViewModelImpl.pageData = pageData
            val blockerData = pageData.blockerData
            if (blockerData != null) {
                handleBlocker(blockerData)
            }

            // Same steps as refreshPage, except that no earlier job is cancelled, no payment is
            // cancelled, and the result is reported as a success.
            repo.handleActionResult(DineSuborderCartPageResult.PageResultSuccess(pageData))

            if (isOnlinePaymentOrder()) {
                val succesSetup = paymentHelper.processPayment(pageData.paymentSdkData)
                if (!succesSetup) {
                    throw Exception("Payment sdk setup failed")
                }
            }
        }
    }

    override fun onCancelPayment() {
        // Payment state cannot be reset while an order is being placed.
        if (isPlacingOrder) {
            return
        }
        paymentHelper.resetPaymentState()
    }

    override fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        if (isOnlinePaymentOrder()) {
            // For online orders the helper sees every activity result first. A RESULT_OK for
            // request code 900 or 23436 then also reloads the page.
            paymentHelper.handleActivityResult(requestCode, resultCode, data)

            if ((requestCode == 900 || requestCode == 23436) && resultCode == Activity.RESULT_OK) {
                refreshPage(null)
            }
        } else {
            // For other orders only a RESULT_OK for request code 2828 reloads the page.
            if (requestCode == 2828 && resultCode == Activity.RESULT_OK) {
                // refresh cart action
                refreshPage(null)
            }
        }
    }

    override fun onBackPressed() {
        // Sends an empty instruction string to repo.
        onDeeplinkAction("")
    }

    override fun onOptionSelected(
        sectionPosition: Int,
        itemPosition: Int,
        actionItemData: ActionItemData?,
        data: DineButtonOptionsSingleSelectData?,
    ) {
        if (isPlacingOrder || data == null) {
            return
        }

        // Tapping the option that is already selected does nothing. With selectedPos 1 and
        // itemPosition 1 there is no repo update and no refresh.
        if (data.selectedPos == itemPosition) {
            return
        }

        // repo records the new selection before the option's action stores the postback and
        // refreshes the cart.
        repo.handleActionRequest(DineSuborderCartAction.SelectOptionAction(sectionPosition, itemPosition, data))
        onActionItem(actionItemData)
    }

    override fun onRetry() {
        val instructions = pageData?.specialInstructions
        if (instructions != null) {
            // Builds arguments for the special-instructions editor from the page's settings and
            // the current text. Nothing is posted when the page has no instruction settings.
            val bundle = Bundle().apply {
                putString("title", instructions.popupTitle)
                putString("editTextHint", instructions.placeholderText)
                putString("editTextSubtitle", instructions.helpText)
                putString("specialInstructions", repo.specialInstruction)
                putInt("maxTextLength", instructions.maxTextLength)
            }
            bundleLD.postValue(bundle)
        }
    }

    internal fun handleUnavailableItems(
        unavailableItems: List<NonAvailableOrderItem.Container?>?,
        isPositiveAction: Boolean,
    ) {
        // remove all unavailable items
        unavailableItems?.forEach { container ->
            container?.let {
                // Each listed item is removed from repo by id, and null containers are skipped.
                repo.removeOrderItemByID(it.item.id)
            }
        }

        // A positive choice or an empty cart signals a refresh and a cart clear, both with
        // setValue. Otherwise the screen refreshes and the confirmation countdown starts again for
        // the remaining items.
        if (isPositiveAction || repo.isCartEmpty) {
            refreshLD.setValue(null)
            clearCartLD.setValue(null)
        } else {
            refreshLD.setValue(null)
            launch {
                handlePlaceOrderAction()
            }
        }
    }
}
