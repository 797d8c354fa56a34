package com.library.zomato.ordering.menucart.viewmodels

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.commonskit.CommonsKit
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.GoldTracker
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.OrderItemTrackData
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.StringUtils
import com.zomato.commons.logging.CrashReporter
import com.zomato.crystal.data.CrystalKit
import com.zomato.crystal.data.InstructionsDataWrapper
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonViewHolder

class CartFragmentViewModel : ViewModel, GoldPlanActionListener, TextButtonViewHolder.ActionListener,
    ImageTextType15ActionListener {

    companion object

    /**
     * Always builds a CartFragmentViewModel whatever modelClass asks for, so the unchecked cast
     * holds only when this factory is used for that class.
     */
    class Factory(
        val cartMode: CartMode,
        val paymentSDKClient: PaymentSdkClient,
        val sharedModel: MenuCartSharedModel
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

    val cartRepo: CartRepoImpl

    val cartAddonTag: String

    val cartConfigMode: CartConfigMode

    lateinit var paymentSdkClient: PaymentSdkClient

    val pendingActions: HashSet<() -> Unit>

    val cartButtonData: MutableLiveData<NewCartButton.CartButtonData>

    val cartNextActionData: MutableLiveData<CartNextActionData>

    val voidEvent: SingleEventLiveData<Void>

    val intentWithRequestCode: MediatorLiveData<Pair<Intent, Int>>

    val cartMediatorLiveData: MediatorLiveData<*>

    val pageMediatorLiveData: MediatorLiveData<*>

    val cartMessageEvent: MutableLiveData<Event<Triple<Int, String, String>>>

    val dismissEvent: SingleEventLiveData<Void>

    /**
     * Reads the gold lock state before and after running the action and tracks only a change
     * between locked and unlocked. If the state stays the same, nothing is tracked. A null state
     * counts as locked.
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

    fun trackCartConfirmationViewImpression(source: String?) {
        // An applied voucher code takes precedence over the promo code. When both are null, an
        // empty string is sent.
        val voucherCode = cartRepo.cartVoucherDataProvider.appliedVoucher?.voucherCode
        CleverTapTracker.trackCartEvent(
            "CartConfirmationViewImpression",
            cartRepo.resId.toString(),
            cartRepo.cartData.utility.totalAmount.toString(),
            cartRepo.paymentDataProvider.selectedPaymentName,
            voucherCode ?: StringUtils.emptyIfNull(cartRepo.cartVoucherDataProvider.promoCode),
            cartRepo.serviceType,
            cartRepo.isGoldApplied.toString(),
            source
        )
    }

    fun trackPaymentFailureViewDismissed() {
        val voucherCode = cartRepo.cartVoucherDataProvider.appliedVoucher?.voucherCode
            ?: StringUtils.emptyIfNull(cartRepo.cartVoucherDataProvider?.promoCode)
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
     * When the wrapper has no title, the add-instructions string is used, and when it has no
     * resId, the cart's restaurant id is used.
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

    fun trackBackButtonTapped(isHardwareBack: Boolean) {
        // A hardware back press is sent as "0" and any other back as "1".
        AnalyticsTracker.track(
            "O2CartBackButtonTapped",
            cartRepo.resId.toString(),
            if (isHardwareBack) "0" else "1",
            cartConfigMode = cartConfigMode.name
        )
    }

    /**
     * Only the two removable bill item types are tracked and anything else is ignored. With no
     * Gson provider, the JSON field is null.
     */
    fun trackExtraChargesTapped(data: UniversalRvData) {
        if (data is CartRemovableBillItemData) {
            val gson = CrystalKit.gsonProvider?.getGson()
            AnalyticsTracker.track(
                "O2CartExtraChargesTapped",
                cartRepo.resId.toString(),
                data.cost,
                data.removeText,
                gson?.toJson(data),
                cartConfigMode = cartConfigMode.name
            )
        } else if (data is CartRemovableBillItemWithPopupData) {
            val gson = CrystalKit.gsonProvider?.getGson()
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
     * A super add-on's own source takes precedence over isBuyAddon. A null source gives an empty
     * string, not "cart".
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
    fun trackCartViewedOnCleverTap() {
        try {
            CleverTapTracker.trackCartViewed(
                cartRepo.cartTotal.toString(),
                cartRepo.cartSubtotal.toString(),
                cartRepo.minOrderValue.toString(),
                MenuCartSharedModel.getCartItemsCount(cartRepo).toString(),
                cartRepo.selectedLocation.userAddress?.place?.placeType,
                cartRepo.cartVoucherDataProvider.promoCode,
                cartRepo.initModel.source,
                cartRepo.restaurant?.name,
                cartRepo.resId.toString(),
                cartRepo.restaurant?.canOrder()?.toString(),
                cartRepo.restaurant?.userRating?.aggregateRating,
                MenuCartSharedModel.getCartItemsTotal(cartRepo).toString(),
                cartRepo.grandTotalItem?.total_cost?.toString(),
                OrderUtils.getCityId().toString(),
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

    /**
     * With no item, another type, or no item-level action, this falls back to the repo's action
     * for the type.
     */
    fun getMaxQuantityReachedAction(item: OrderItem?, type: String?): ActionItemData? {
        // Item-level action applies only to the "item" type
        if (item != null && type == "item") {
            item.availableQuantityReachedAction?.let { return it }
        }
        return cartRepo.getMaxQuantityReachedAction(type, null)
    }

    fun trackTipPaymentSuccess(response: MakeOnlineOrderResponse, isPromoTip: Boolean) {
        // For a promo tip, tipsPromoAmount fills both the amount and the option fields. A null
        // auto-applied flag is sent as "false".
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
     * Every flattened entry is cast to OrderItem and the cast throws otherwise. The given item id
     * and zero-quantity entries are left out. For example, A (qty 2), B (qty 0) and C (qty 1) with
     * includedItem A gives JSON for C only.
     */
    fun getOtherItemsJson(includedItem: String): String {
        val flattenedItems = MenuCartHelper.flattenCart(cartRepo.selectedItems)

        val otherItemsList = arrayListOf<OrderItem>()
        flattenedItems.forEach {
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

    fun trackSuperAddonItemAddedOrRemoved(orderItem: OrderItem, position: Int?, actionIsAdd: Boolean) {
        // Nothing is queued when the add-on source is not valid or the cart total is exactly zero.
        if (!isSuperAddOnSourceValid(orderItem) || cartRepo.cartTotal == 0.0) {
            return
        }
        var addOnPosition = position
        // Without a position, falls back to the item's index in the recommended rail. This gives
        // -1 when the item is not in the rail and null when there is no rail data, and either is
        // sent as text.
        if (addOnPosition == null) {
            addOnPosition = cartRepo.recommendedData?.railData?.items?.indexOfFirst { it.itemId == orderItem.item_id }
        }

        // Tracked later, once the pending actions are flushed
        pendingActions.add {
            // Runs only when the pending actions run, so the subtotal, total, quantity and
            // other-items values reflect the cart at that moment, not at the tap.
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

}
