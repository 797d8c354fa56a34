package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.data.CartBillSummaryV2Data
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.data.ZCreditActionData
import com.library.zomato.ordering.data.kyc.OpenKycFlowActionData
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult
import com.library.zomato.ordering.menucart.curator.CartDataCurator
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.models.MakeOrderActionData
import com.library.zomato.ordering.menucart.models.RemoveCartItemsActionData
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.OrderStates
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.newpromos.view.model.OpenPromoPageData
import com.library.zomato.ordering.orderscheduling.OrderSchedulingConstants
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.TagStyler
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.crystal.data.InstructionsDataWrapper
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.action.AddRemoveBillItem
import com.zomato.ui.lib.data.action.AddRemoveDonationData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.ApplyPromoCodeActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.OtofToggleData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.RefreshSnippetData
import com.zomato.ui.lib.data.action.SnippetStateStatusData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonViewHolder
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.models.NoCvvDetailsData

/**
 * Handles actions from cart snippets, text buttons and gold plan views, and reports the results to
 * the fragment through the live data fields below.
 */
class CartFragmentViewModel(
    cartMode: CartMode,
    paymentSDKClient: PaymentSdkClient,
    sharedModel: MenuCartRepo
) : ViewModel(), ImageTextType15ActionListener, TextButtonViewHolder.ActionListener,
    GoldPlanActionListener {

    var paymentSdkClient: PaymentSdkClient? = null

    lateinit var nextActionData: MutableLiveData<CartNextActionData>

    lateinit var genericPopupData: MutableLiveData<GenericPopupData>

    lateinit var actionItemLiveData: MutableLiveData<ActionItemData>

    lateinit var genericDialogEvent: SingleEventLiveData<GenericDialogData>

    lateinit var bottomSheetEvent: SingleEventLiveData<GenericBottomSheetData>

    lateinit var tooltipEvent: SingleEventLiveData<TooltipActionData>

    lateinit var cartRepo: CartRepoImpl

    lateinit var cartVisibility: MutableLiveData<Boolean>

    lateinit var deeplinkEvent: MutableLiveData<Event<DeeplinkActionData>>

    lateinit var oosRecommendationData: MutableLiveData<CartOosRecommendationData>

    lateinit var cartDataCurator: CartDataCurator

    lateinit var combinedLiveData: MediatorLiveData<*>

    lateinit var mergedLiveData: MediatorLiveData<*>

    lateinit var noCvvDetailsLiveData: MediatorLiveData<NoCvvDetailsData>

    lateinit var voidEvent: SingleEventLiveData<Void>

    companion object

    @Suppress("UNCHECKED_CAST")
    class CartViewModelFactory(
        private val cartMode: CartMode,
        private val paymentSDKClient: PaymentSdkClient,
        private val sharedModel: MenuCartRepo
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested class is ignored and a CartFragmentViewModel is always built, so the
            // unchecked cast holds only when this class is requested.
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

    // Routes an action item raised on the cart page to its handler; actions without data
    // are dispatched by their action type.
    fun handleActionItem(data: ActionItemData?, trackerName: String?) {
        data ?: return
        // The interaction id is recorded before any dispatch, refresh lists included.
        data.interactionId?.let {
            OrderPrefsHelper.addInteractionId(it)
        }
        // Only the first element decides whether a list is a refresh request; such lists never
        // reach the per-item list branch further down.
        if (data.actionData is List<*> && getItemAt(
                0,
                data.actionData as List<*>
            ) is RefreshPagesData
        ) {
            // Actions that the refresh dispatcher sends back re-enter this handler with the same
            // tracker name.
            RefreshDispatcher.dispatchRefresh(data, object : RefreshActionListener {
                override fun onActionRequested(data: ActionItemData) {
                    handleActionItem(data, trackerName)
                }
            })
            return
        }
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
                    val snippets = mutableListOf<SnippetConfigSeparatorWrapper>()
                    snippets.addAll(
                        SearchSnippetCurator.curateSnippets(cartBillSummary.items)
                    )
                    genericPopupData.postValue(
                        GenericPopupData(snippets = snippets)
                    )
                }
                is GoldPlanPageActionData -> {
                    postGoldAction(7, data)
                }
                is AlertActionData -> {
                    postDialogData(buildCartDialogFromAlert(it))
                }
                is DeliveryInstructionAction -> {
                    nextActionData.postValue(
                        CartNextActionData(
                            NextActionType.ADD_INSTRUCTION,
                            Bundle().apply {
                                // Missing ids and postback params are stored as empty strings, but
                                // a missing source is stored as null.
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
                    oosRecommendationData.postValue(it)
                }
                is InstructionsDataWrapper -> {
                    nextActionData.postValue(
                        CartNextActionData(
                            NextActionType.ADD_INSTRUCTION,
                            createInstructionsBundle(it)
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
                    val cartData: CartData? = cartRepo.cartLiveData.value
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
                                    // Among radio buttons with the same snippet id and interactive
                                    // item id, only the one whose state equals the new state stays
                                    // selected; buttons without state data or with other ids keep
                                    // their selection.
                                    radioButtonData.defaultSelected =
                                        itemStateData.state == snippetStateData.state
                                }
                            }
                    }
                    // postValue hands the same instance to observers on the main thread later, so
                    // the edits above must be finished before this call.
                    cartData?.let { cartRepo.cartLiveData.postValue(it) }
                    cartRepo.updateSnippetState(data.actionData as SnippetStateStatusData)
                    val successAction =
                        (data.actionData as SnippetStateStatusData).successAction
                    // The success action is chained through this handler again; a null one ends at
                    // the guard at the top.
                    handleActionItem(successAction, trackerName)
                }
                is TooltipActionData -> {
                    tooltipEvent.postValue(data.actionData as? TooltipActionData)
                }
                is ProOrderBuyProResult -> {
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
                    // A deselected item is sent with amount 0.0 whatever amount came in, and a
                    // selected item without an amount is also sent as 0.0.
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
                    val zCreditActionData = (data.actionData as? ZCreditActionData)
                    // A null applied flag leaves the credit state unchanged.
                    zCreditActionData?.isAppliedCredit?.let { isApplied ->
                        cartRepo.setCreditApplied(isApplied)
                    }
                }
                is PopupObject -> {
                    val popUpData = data.actionData as? PopupObject
                    popUpData?.let {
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
                    // A missing quantity does nothing, and the cart reloads only when the bill
                    // helper reports that the donation changed.
                    it.quantity?.toInt()?.let { quantity ->
                        if (cartRepo.billHelper.updateDonationItem(quantity)) {
                            cartRepo.loadCartWithDefaults()
                        }
                    }
                }
                is AddRemoveBillItem -> {
                    // Unlike donations, a bill item change always reloads the cart.
                    cartRepo.billHelper.addRemoveActionBillItem(it)
                    cartRepo.loadCartWithDefaults()
                }
                is ApplyPromoCodeActionData -> {
                    val promoActionData = data.actionData as? ApplyPromoCodeActionData
                    promoActionData?.voucherCode?.let {
                        // These fields are set before the reload so it carries the new code; a
                        // null voucher code changes nothing and triggers no reload.
                        cartRepo.cartVoucherDataProvider.promoCancelled = false
                        cartRepo.cartVoucherDataProvider.enteredPromoCodeString = it
                        cartRepo.cartVoucherDataProvider.promoApplicationSource = "cart"
                        cartRepo.loadCartWithDefaults(trackerName = trackerName)
                    }
                }
                is ApiCallActionData -> {
                    // For API call actions the action type decides; unknown types go to the
                    // fragment through actionItemLiveData.
                    when (data.actionType) {
                        "open_time_slot_selector" -> {
                            showOrderScheduleSelector(it)
                        }
                        "clear_scheduling_slot" -> {
                            // The shared scheduling text is cleared before the success action
                            // runs, so that action sees no slot text.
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
                    // Each item's entries are copied into a new list before removal, so the loop
                    // walks a snapshot while the cart changes, and each item is removed with its
                    // full quantity.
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
                    // Elements that are not ActionItemData are passed on as null.
                    it.forEach { card ->
                        handleAction(this, card as? ActionItemData)
                    }
                }
                is MakeOrderActionData -> {
                    // A missing force flag places the order without forcing it.
                    val forcePlaceOrder = it.isForced
                    cartRepo.makeOrder(
                        forcePlaceOrder = forcePlaceOrder ?: false,
                        orderState = OrderStates.MAKE_ORDER
                    )
                }
                else -> {
                    actionItemLiveData.postValue(data)
                }
            }
        } ?: run {
            when (data.actionType) {
                "open_menu_page" -> openMenuPage()
                "open_offer_wall" -> openPromos()
                "disable_source" -> {
                    // The refresh is posted only when the page was opened from a source snippet;
                    // false turns that snippet off.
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
                        resId = cartRepo.getResId().toString(),
                        cartTotal = cartRepo.getSelectedLocalSubtotal().toString(),
                        promoCode = cartRepo.cartVoucherDataProvider.voucherCode,
                        promoId = cartRepo.cartVoucherDataProvider.enteredPromoCodeID?.toString(),
                        paymentType = cartRepo.paymentDataProvider.selectedPaymentType ?: "",
                        promoDiscount = cartRepo.cartVoucherDataProvider.promoDiscount ?: ""

                    )
                    // The analytics event is sent before the reload, so it records the promo code,
                    // id and discount as they were before removal.
                    cartRepo.reloadAfterPromoRemoval(trackerName)
                }
                else -> {
                    // Any action type not listed above is handed to the gold plan flow.
                    postGoldAction(7, data)
                }
            }
        }
    }
}
