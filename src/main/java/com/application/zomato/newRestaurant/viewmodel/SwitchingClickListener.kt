/*
 * Routes taps for many unrelated screens through one View.OnClickListener. Each instance holds two
 * bound objects and an integer kind. onClick switches on the kind, casts the two objects to the
 * types that kind expects, and forwards the tap to a listener, view model, fragment or action
 * resolver. The kind fixes which slot holds which type, so whoever builds the listener must pair
 * them correctly; a mismatch only surfaces as a ClassCastException when the view is tapped, not at
 * construction. Nothing is stored beyond the three constructor values, though some branches change
 * the bound objects themselves. Any kind without its own branch goes to the final
 * deeplink-and-dismiss handling.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.app.uikit.resolveActionItem as resolveAction
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ProActivationCodeBottomSheet
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.faq.GoldFAQActivity
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
import com.library.zomato.chat.UnifiedChatHelper
import com.library.zomato.ordering.crystalrevolution.jumbo.JumboTableUtils
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.data.ResTabsHeaderData
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.CheckoutCartBillItemType1View
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.location.search.recyclerview.LocationSearchAdapter
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.LocationItemViewModel
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.TopSearchV2ViewModel
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.viewholders.DishTypeTagViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickableBillItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPersonalDetailsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemovableBillItemViewHolder2
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.order.address.v2.models.LocationSearchViewData
import com.library.zomato.ordering.order.address.v2.views.LocationHeaderView
import com.library.zomato.ordering.order.address.v2.views.LocationSearchView
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.restaurant.viewholder.RatingPopupViewHolder
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.library.zomato.ordering.utils.SearchTextUtils
import com.library.zomato.ordering.views.TabularBottomSheet
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.zdatakit.utils.AppIntentUtils

/**
 * Shared click listener; value2 selects which pair of bound objects (value1, value3) handles the click.
 */
class SwitchingClickListener(val value1: Any?, val value2: Int, val value3: Any?) : View.OnClickListener {

    /**
     * Casts written as "as X" rather than "as X?" throw when their slot is null. Most forwarding
     * calls use "?." on a nullable listener or view model, so a missing receiver quietly drops the
     * click instead of failing.
     */
    override fun onClick(view: View) {
        when (this.value2) {
            28 -> {
                val pillView = this.value1 as PillView
                val filterItem = this.value3 as FilterObject.FilterItem
                // Haptic feedback fires before any routing, so every tap on a pill vibrates even
                // when no branch below matches or pillListener is null.
                pillView.triggerHapticFeedback()
                // Branch order sets the priority: bottom sheet first, then parent model, then key.
                // For example, an item with both bottomSheet and parentModelID set only opens the
                // bottom sheet. An item with none of the three set does nothing beyond the haptic
                // feedback.
                if (filterItem.bottomSheet != null) {
                    pillView.pillListener?.onBottomSheetPillClicked(filterItem.bottomSheet)
                } else if (!filterItem.parentModelID.isNullOrEmpty()) {
                    pillView.pillListener?.onFilterPillClicked(filterItem.parentModelID, filterItem)
                } else if (!filterItem.key.isNullOrEmpty()) {
                    // An applied pill is reported as applied even if it also carries a
                    // clickAction. Only unapplied keyed pills reach the clickAction path or the
                    // suggested path.
                    if (filterItem.isApplied) {
                        pillView.pillListener?.onAppliedPillClicked(filterItem)
                    } else if (filterItem.clickAction != null) {
                        pillView.pillListener?.onPillClickListener(filterItem.clickAction, filterItem)
                    } else {
                        pillView.pillListener?.onSuggestedPillClicked(filterItem)
                    }
                }
            }
            27 -> {
                val ratingPopupViewHolder = this.value1 as RatingPopupViewHolder
                val actionItemData = this.value3 as ActionItemData
                // The action goes to the communicator unchanged, and communicator is called
                // without a null-safe call, unlike most receivers in this switch.
                ratingPopupViewHolder.communicator.onActionClicked(actionItemData)
            }
            26 -> {
                val orderScheduleSelectorFragment = this.value1 as OrderScheduleSelectorFragment
                // The nullable cast lets value3 be null, in which case handleButtonClick receives
                // null.
                val buttonData = this.value3 as ButtonData?
                orderScheduleSelectorFragment.handleButtonClick(buttonData)
            }
            25 -> {
                val orderSummaryActivity = this.value1 as OrderSummaryActivity
                val actionItemData = this.value3 as ActionItemData?
                OrderSummaryActivity.trackAction(orderSummaryActivity.tabId, orderSummaryActivity.resId, "support")
                JumboTableUtils.sendTrackingEvent(
                    orderSummaryActivity.eventName, orderSummaryActivity.tabId, orderSummaryActivity.resId,
                    orderSummaryActivity.orderStatus, orderSummaryActivity.eta, orderSummaryActivity.deeplink,
                    "Order Details", "", "", ""
                )
                // A null action falls back to opening chat with the source "order_summary" and the
                // activity's tabId.
                if (actionItemData != null) {
                    resolveActionItemIfPresent(actionItemData, orderSummaryActivity, null, null)
                } else {
                    UnifiedChatHelper.openChatActivity(orderSummaryActivity, null, "order_summary", orderSummaryActivity.tabId)
                }
            }
            // Kind 24 (order history card) stands in SwitchingClickListenerUnheldCases.kt: nothing builds it.
            23 -> {
                val locationSearchView = this.value1 as LocationSearchView
                val locationSearchViewData = this.value3 as LocationSearchViewData
                // A null interaction drops the search tap without any other effect.
                locationSearchView.interaction?.onSearchAction(locationSearchViewData)
            }
            22 -> {
                val locationHeaderView = this.value1 as LocationHeaderView
                val buttonData = this.value3 as ButtonData
                locationHeaderView.changeListener?.onChangeButtonClicked(buttonData)
            }
            21 -> {
                val promoViewRenderer = this.value1 as PromoViewRenderer
                val promoVHData = this.value3 as PromoVHData
                // The tap re-renders the renderer with the bound promo data rather than notifying
                // a listener.
                promoViewRenderer.renderPromo(promoVHData)
            }
            20 -> {
                val cartRemovableBillItemWithPopupData = this.value1 as CartRemovableBillItemWithPopupData
                val cartRemovableBillItemViewHolder = this.value3 as CartRemovableBillItemViewHolder2
                // Without a popupObject the tap is a no-op. With one, the popup and the bill item
                // type are passed together so the listener knows which row asked.
                if (cartRemovableBillItemWithPopupData.popupObject != null) {
                    cartRemovableBillItemViewHolder.listener.onPopupRequested(
                        cartRemovableBillItemWithPopupData.popupObject,
                        cartRemovableBillItemWithPopupData.billItemType
                    )
                }
            }
            19 -> {
                val cartPersonalDetailsViewHolder = this.value1 as CartPersonalDetailsViewHolder
                val cartUserInfoData = this.value3 as CartUserInfoData
                cartPersonalDetailsViewHolder.handleAction(cartUserInfoData.clickAction)
            }
            18 -> {
                val cartItemViewHolder = this.value1 as CartItemViewHolder
                val cartOrderItemData = this.value3 as CartOrderItemData
                // The position comes from the view holder at click time, not at bind time, so it
                // reflects the row's current place in the list.
                cartItemViewHolder.listener?.onClickEditCustomizations(cartOrderItemData.orderItem, cartItemViewHolder.getItemPosition(), false)
            }
            17 -> {
                val cartOnTimeOrFreeData = this.value1 as CartOnTimeOrFreeData
                val cartOnTimeOrFreeViewHolder = this.value3 as CartOnTimeOrFreeViewHolder2
                // TextUtils.isEmpty treats both null and "" as empty, so an item with no name is
                // not rebound on tap.
                if (!TextUtils.isEmpty(cartOnTimeOrFreeData.itemName)) {
                    cartOnTimeOrFreeViewHolder.bind(cartOnTimeOrFreeData)
                }
            }
            16 -> {
                val cartClickableBillItemViewHolder = this.value1 as CartClickableBillItemViewHolder
                val cartClickableBillItemData = this.value3 as CartClickableBillItemData
                // popupData is forwarded even when null; the listener has to handle that case.
                cartClickableBillItemViewHolder.listener?.onBillItemClicked(
                    cartClickableBillItemData.popupData,
                    cartClickableBillItemData.title,
                    cartClickableBillItemData.billItemType
                )
            }
            15 -> {
                val menuItemViewHolder = this.value1 as MenuItemViewHolder
                val linearLayout = this.value3 as LinearLayout
                // Restores the icons in the given layout (MenuItemViewHolder names this regroupSocialIcons). The tapped view itself is not used.
                menuItemViewHolder.regroupSocialIcons(linearLayout)
            }
            14 -> {
                val filterItem = this.value1 as FilterObject.FilterItem
                val dishTypeTagViewHolder = this.value3 as DishTypeTagViewHolder
                // The flag is flipped on the shared FilterItem itself before the listener is told,
                // so the listener sees the new state (false becomes true and back). Anything else
                // holding the same item sees the change as well.
                filterItem.isApplied = !filterItem.isApplied
                // Enabling first matters because performHapticFeedback does nothing on a view
                // whose haptic feedback is disabled.
                dishTypeTagViewHolder.itemView.setHapticFeedbackEnabled(true)
                dishTypeTagViewHolder.itemView.performHapticFeedback(6)
                dishTypeTagViewHolder.listener?.onDishTagClicked(filterItem)
            }
            13 -> {
                val locationItemViewModel = this.value1 as LocationItemViewModel
                val locationSearchAdapter = this.value3 as LocationSearchAdapter
                val locationItemData = locationItemViewModel.item
                // Only deliverable locations with a resolved location and identifier are selectable
                if (locationItemData?.zomatoLocation != null && locationItemData.identifier != null && locationItemData.delivers) {
                    // The condition above already required a non-null identifier, so the assertion
                    // relies on it not changing between the check and this call.
                    locationSearchAdapter.listener?.onLocationItemClicked(locationItemData, locationItemData.identifier!!)
                }
            }
            12 -> {
                val topSearchV2ViewModel = this.value1 as TopSearchV2ViewModel
                val locationSearchAdapter = this.value3 as LocationSearchAdapter
                val actionType = topSearchV2ViewModel.snippet?.clickAction?.actionType
                // Only the "use_current_location" action is handled here, by asking the adapter
                // listener to show a message with "search". Every other action, including a null
                // one, goes to resolveActionItemIfPresent with no context.
                if (actionType == "use_current_location") {
                    locationSearchAdapter.listener?.showMessage("search")
                } else {
                    resolveActionItemIfPresent(topSearchV2ViewModel.snippet?.clickAction, null, null, null)
                }
            }
            // Both casts are non-null, so a null action in value3 throws instead of being ignored.
            11 -> {
                (this.value1 as InstructionsFragment).handleActionItemClick(this.value3 as ActionItemData)
            }
            10 -> {
                val dineWelcomeFragment = this.value1 as DineWelcomeFragment
                val buttonData = this.value3 as ButtonData?
                dineWelcomeFragment.viewModel?.postAction(buttonData?.clickAction)
                EventBus.post(EventMessage(SearchTextUtils, "dine_event_welcome_screen_navigation"))
            }
            9 -> {
                val checkoutCartBillItemType1View = this.value1 as CheckoutCartBillItemType1View
                val zDineCheckoutBillItemType1Data = this.value3 as ZDineCheckoutBillItemType1Data
                // The second button's click action is what gets reported as the primary action,
                // along with the whole data object.
                checkoutCartBillItemType1View.interaction?.onPrimaryAction(
                    zDineCheckoutBillItemType1Data.buttonTwoData?.clickAction,
                    zDineCheckoutBillItemType1Data
                )
            }
            8 -> {
                val dineCartPaymentFailureUIData = this.value1 as DineCartPaymentFailureUIData?
                val dineCheckoutCartFragment = this.value3 as DineCheckoutCartFragment
                // Retry runs first, then the failure view is hidden. With null failure data there
                // is no retry, but the view is still hidden.
                dineCartPaymentFailureUIData?.retryPaymentLambda?.invoke()
                dineCheckoutCartFragment.pgFailure?.visibility = View.GONE
            }
            7 -> {
                val promoCardVH = this.value1 as PromoCardVH
                val buttonData = this.value3 as ButtonData
                // Only the action type string is handed on, and it is null when the button has no
                // click action.
                promoCardVH.clickActionHandler.invoke(buttonData.clickAction?.actionType)
            }
            6 -> {
                val printSettingView = this.value1 as PrintSettingView
                // The nullable cast lets value3 be null, which passes a null choiceType to the
                // interaction.
                val choiceData = this.value3 as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                printSettingView.interaction?.onColorSettingClicked(choiceData?.choiceType)
            }
            5 -> {
                val cartPromoStripData = this.value1 as CartPromoStripData
                val cartPromoStripViewHolder = this.value3 as CartPromoStripViewHolder
                val clickAction = cartPromoStripData.promoHeaderData?.button?.clickAction
                // Whether the header button has a click action decides the meaning of the tap:
                // with one the strip counts as clicked, without one the tap is treated as removing
                // the promo.
                if (clickAction != null) {
                    cartPromoStripViewHolder.listener?.onCartPromoStripClicked(cartPromoStripData)
                } else {
                    cartPromoStripViewHolder.listener?.onPromoRemoveClicked(cartPromoStripData)
                }
            }
            4 -> {
                val buttonData = this.value1 as ButtonData
                val proMembershipRefundFragment = this.value3 as ProMembershipRefundFragment
                val clickAction = buttonData.clickAction
                // A button without a click action does nothing here, not even view model tracking.
                // With one, the view model is told first and the fragment then handles the action.
                if (clickAction != null) {
                    proMembershipRefundFragment.viewModel?.onButtonClick(buttonData)
                    proMembershipRefundFragment.handleAction(clickAction)
                }
            }
            3 -> {
                val buttonData = this.value1 as ButtonData
                val goldFAQActivity = this.value3 as GoldFAQActivity
                val clickAction = buttonData.clickAction
                // resolveAction is the import alias of resolveActionItem, run with the activity as
                // the first argument.
                if (clickAction != null) {
                    resolveAction(goldFAQActivity, clickAction, null)
                }
            }
            2 -> {
                val proPlanPageV2Fragment = this.value1 as ProPlanPageV2Fragment
                val buttonData = this.value3 as ButtonData
                // Tracking happens even when the button has no click action, and handleAction then
                // receives null.
                proPlanPageV2Fragment.viewModel?.trackClick(buttonData)
                proPlanPageV2Fragment.viewModel?.handleAction(buttonData.clickAction)
            }
            1 -> {
                val proActivationCodeBottomSheet = this.value1 as ProActivationCodeBottomSheet
                val proApplyActivationCodeActionData = this.value3 as ProApplyActivationCodeActionData
                // The tapped view is passed along with the activation data.
                proActivationCodeBottomSheet.onSubmitClick(proApplyActivationCodeActionData, view)
            }
            0 -> {
                val resTabHeaderViewHolder = this.value1 as ResTabHeaderViewHolder
                val resTabsHeaderData = this.value3 as ResTabsHeaderData
                // A missing right button yields a null action, which is still forwarded to
                // onActionClicked.
                val actionItemData = resTabsHeaderData.rightButton?.clickAction
                resTabHeaderViewHolder.interaction.onActionClicked(actionItemData)
            }
            else -> {
                val buttonData = this.value1 as ButtonData?
                val tabularBottomSheet = this.value3 as TabularBottomSheet
                // Only deeplink actions are opened, using the tapped view's context. A null button
                // or any other action type opens nothing.
                if (buttonData != null) {
                    val clickAction = buttonData.clickAction
                    if (clickAction != null && clickAction.actionData is DeeplinkActionData) {
                        val context = view.context
                        val deeplinkActionData = clickAction.actionData as DeeplinkActionData
                        AppIntentUtils.openDeepLink(context, deeplinkActionData.url, null)
                    }
                }
                // The sheet is dismissed in every case this branch reaches, including a null
                // button and a non-deeplink action.
                tabularBottomSheet.dismiss()
            }
        }
    }
}
