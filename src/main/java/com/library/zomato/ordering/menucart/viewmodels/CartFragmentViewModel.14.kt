package com.library.zomato.ordering.menucart.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.NonAvailableOrderItem
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.data.ZCreditActionData
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.lib.data.action.SnippetStateStatusData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonViewHolder
import kotlin.Pair
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

class CartFragmentViewModel(
    cartMode: CartMode,
    var paymentSdkClient: PaymentSdkClient,
    sharedModel: MenuCartRepo
) : ViewModel(), GoldPlanActionListener, TextButtonViewHolder.ActionListener, ImageTextType15ActionListener {
    companion object

    val cartRepo: CartRepoImpl

    val locationSearchEvent = MutableLiveData<Event<LocationSearchActivityStarterConfig>>()
    var isAddressMissing: Boolean = false
    val paymentFailureEvent = MutableLiveData<Event<Pair<Boolean, CartPaymentFailureData?>>>()

    val goldPlanSheetEvent = MutableLiveData<Event<GoldPlanBottomSheetFragment.InitModel>>()

    class CartViewModelFactory(
        val cartMode: CartMode,
        val paymentSDKClient: PaymentSdkClient,
        val sharedModel: MenuCartRepo

    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Every requested class gets a CartFragmentViewModel, which is why the cast is
            // unchecked.
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

    val paymentMethodNotApplicableDialog: SingleEventLiveData<CartPaymentMethodNotApplicableDialogData> = SingleEventLiveData()
    val voidEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        type?.button?.let {
            // The button tap is tracked before any action is dispatched.
            TrackingProvider.AtomicTrackingHelper.trackData(UIKitDataTrackerProviderImpl, it)
        }

        val clickAction = type?.button?.clickAction
        when (clickAction?.actionType) {
            "update_snippet_state_status" -> {
                (clickAction?.actionData as? SnippetStateStatusData)?.run {
                    cartRepo.updateSnippetStateStatus(this)
                    handleActionItem(successAction, null)
                }
                // Returns even when the action data is not SnippetStateStatusData, so this type
                // never reaches the fallback branch.
                return
            }

            "zcredit_action" -> {
                val data = clickAction?.actionData as? ZCreditActionData
                // Credit is toggled only when the applied flag is present.
                data?.isAppliedCredit?.let {
                    cartRepo.toggleZomatoCredit(it)
                    return
                }
                return
            }

            "show_generic_popup_item" -> {
                val popup = clickAction?.actionData as? PopupObject
                popup?.let {
                    // Only a case-insensitive CHANGE_PAYMENT type maps to a change-payment action;
                    // any other or null type gives NONE.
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
                // The flag is set only on this fallback path, before the action is dispatched.
                cartRepo.snippetActionClicked = true
                // The snippet's own click action wins over the button's
                type?.clickAction?.let { handleActionItem(it, null) }
                        ?: type?.button?.clickAction?.let { handleActionItem(it, null) }
            }
        }
    }

    /**
     * Only action codes 8, 12 (instant carts only) and 3 remove items; any other code is just
     * tracked. Code 8 passes null containers.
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
        // Tracked as the item ids in list form, for example "[12, 34]"; null when containers is
        // null.
        val containersStr = containers?.map { it.item.id }?.toString()
        AnalyticsTracker.trackEvent("CartOOSDialogClick", dialogTypeStr, actionCodeStr, shouldRefreshStr, source, containersStr)
    }

    override fun openGoldPlanPage(model: GoldPlanBottomSheetFragment.InitModel) {
        goldPlanSheetEvent.value = Event(model)
    }

    override fun openMenuPage() {
        triggerNextAction(this, NextActionType.CLOSE_CART)
    }

    override fun onActionButtonClicked(actionItemData: ActionItemData?, buttonData: ButtonData?) {
        buttonData?.let {
            TrackingProvider.AtomicTrackingHelper.trackData(UIKitDataTrackerProviderImpl, buttonData)
        }
        postGoldAction(6, actionItemData)
    }

    fun applyPaymentInstrument(instrument: PaymentInstrument, forcePromoCall: Boolean) {
        // Post params are set before the checks, so they change even when a not-applicable dialog
        // is shown.
        cartRepo.paymentPostParams = instrument.postParams
        isAddressMissing = forcePromoCall
        // A false flag with no failure data is posted on every apply, before any applicability
        // check.
        paymentFailureEvent.postValue(Event(Pair(false, null)))
        // A missing payments data or allowed-method map yields null here, and null == false is
        // false, so the allowed list only restricts a method when the map is present.
        var isNotApplicable = cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod?.containsKey(instrument.paymentMethodTypeForPromo) == false
        if (isNotApplicable) {
            // The chosen method is not allowed; warn only if the current instrument is allowed
            if (cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod?.containsKey(cartRepo.paymentDataProvider.currentInstrument?.paymentMethodTypeForPromo) == true) {
                // The dialog text comes from the current instrument's entry, guarded by the
                // containsKey check above, while the new instrument is attached to the dialog.
                cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod?.get(cartRepo.paymentDataProvider.currentInstrument?.paymentMethodTypeForPromo)!!.also {
                    paymentMethodNotApplicableDialog.postValue(CartPaymentMethodNotApplicableDialogData(it.title, it.message, it.continueTitle, it.closeTitle, instrument))
                }
            }
        } else {
            // Here the check is == true, so a missing disallowed map means the method is allowed.
            isNotApplicable = cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.disallowedPaymentMethod?.containsKey(instrument.paymentMethodTypeForPromo) == true
            if (isNotApplicable) {
                cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.disallowedPaymentMethod?.get(instrument.paymentMethodTypeForPromo)!!.also {

                    paymentMethodNotApplicableDialog.postValue(CartPaymentMethodNotApplicableDialogData(it.title, it.message, it.continueTitle, it.closeTitle, instrument))
                }
            } else {
                // The instrument is stored and the cart reloaded only when neither map rejects it;
                // otherwise only the dialog is posted.
                cartRepo.paymentDataProvider.setPaymentInstrument(instrument)
                cartRepo.paymentDataProvider.isPaymentChecked = forcePromoCall
                cartRepo.loadCartWithDefaults(forcePromoCall)
            }
        }
    }

    fun refreshCaches() {
        // Loading is posted first so the checkout button shows it while the caches are replayed.
        cartRepo.menuCheckoutButtonLiveData.postValue(Resource.loading(null))

        // TextUtils.isEmpty treats null as empty, so itemName is non-null wherever the !! runs. A
        // missing amount replays as 0.0 and a missing applied flag as false.
        if (cartRepo.headerOtOfCacheData != null && !TextUtils.isEmpty(cartRepo.headerOtOfCacheData?.itemName)) {
            cartRepo.updateOtOfItem(cartRepo.headerOtOfCacheData?.otOfAmount ?: 0.0, cartRepo.headerOtOfCacheData?.itemName!!, cartRepo.headerOtOfCacheData?.isOtOfApplied ?: false)
        }
        // The header cache is replayed before this one.
        if (cartRepo.otOfCacheData != null && !TextUtils.isEmpty(cartRepo.otOfCacheData?.itemName)) {
            cartRepo.updateOtOfItem(cartRepo.otOfCacheData?.otOfAmount ?: 0.0, cartRepo.otOfCacheData?.itemName!!, cartRepo.otOfCacheData?.isOtOfApplied ?: false)
        }
        if (cartRepo.priorityDeliveryCacheData != null && !TextUtils.isEmpty(cartRepo.priorityDeliveryCacheData?.itemName)) {
            cartRepo.updatePriorityDeliveryItem(cartRepo.priorityDeliveryCacheData?.priortyDeliveryAmount
                    ?: 0.0, cartRepo.priorityDeliveryCacheData?.itemName!!, cartRepo.priorityDeliveryCacheData?.isPDApplied ?: false)
        }

        // Sides and recommendations are checked only for the foreground cart.
        if (isForegroundCart) {
            checkChooseSidesAndRecommendations()
        }
        // This runs on every refresh, whether or not any cache was replayed.
        proceedToPayment(null, false)
    }

    override fun refreshCart(fromApplyingOT: Boolean, rcVia: String?) {
        // The listener's arguments arrive in the opposite order to proceedToPayment's.
        proceedToPayment(rcVia, fromApplyingOT)
    }

    val isForegroundCart
        get() = cartRepo.getCartMode() == CartMode.FOREGROUND

    fun isPaymentMethodSelected(paymentMethodTitle: String?, paymentMethodType: String?): Boolean {
        if (paymentMethodTitle != null && paymentMethodType != null) {
            val selectedPaymentMethodType: String = cartRepo.paymentDataProvider.getSelectedPaymentType()
            val selectedPaymentMethodId: String? = cartRepo.paymentDataProvider.getPaymentMethodId()
            // The selected type is compared with the title and the selected id with the type, both
            // ignoring case. A null selected id never matches.
            return selectedPaymentMethodType.equals(paymentMethodTitle, ignoreCase = true) &&
                   selectedPaymentMethodId.equals(paymentMethodType, ignoreCase = true)
        }
        return false
    }

    /**
     * Super add-ons always pass. For other items the added source must equal the source of the
     * matching recommended rail item; with no match, only a null source passes.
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

    override fun updateGoldPlan(goldPlanResult: GoldPlanResult) {
        cartRepo.updateGoldPlan(goldPlanResult)
    }

    fun getAddressActionLabel(): String {
        // A null userHasAddresses counts as having no addresses; all four conditions must hold for
        // the add label.
        return if (cartRepo.selectedLocation.userAddress == null && !cartRepo.isPreAddress && !isCartAnalyticsEnabled(cartRepo) && cartRepo.cartDataLiveData.value?.userHasAddresses != true) {
            ResourceHelper.getString(R.string.add)
        } else {
            ResourceHelper.getString(R.string.change)
        }
    }

    fun onPaymentOptionToggled(title: String, type: String, checked: Boolean) {
        cartRepo.run {
            when(type) {
                "zomato_credits" -> {
                    // The credit toggle takes the negation of the checked state.
                    toggleZomatoCredit(!checked)
                    // Taps are tracked only when credit is available, with flags encoded as "1" or
                    // "0".
                    if (cartInfo.utility.isZomatoCreditAvailable) {
                        val displayCost = cartInfo.utility.zomatoCreditDisplayCost
                        val isApplied = if (cartInfo.utility.isZomatoCreditApplied) "1" else "0"
                        AnalyticsTracker.trackEvent("O2CartZCreditsTapped", resId.toString(), if (checked) "1" else "0", isApplied, displayCost, isPickupFlow = isPickupFlow)
                    }
                }

                "donations" -> {
                    // The cart reloads only when updateDonationItem reports a change; unknown
                    // types do nothing.
                    if (cartInfo.updateDonationItem(checked)) {
                        cartRepo.loadCartWithDefaults()
                    }
                }
            }
        }
    }
}
