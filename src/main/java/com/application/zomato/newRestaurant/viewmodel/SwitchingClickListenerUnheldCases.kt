// Kind 24 of SwitchingClickListener: the order history card tap. Nothing in the source builds SwitchingClickListener
// with kind 24, and it needs OrderHistoryViewHolder.listener (onOrderCardClicked), which the source does not hold
// (the holder is a plain Java view holder with no listener), so this case stays outside the build.
// SwitchingClickListener does not call this function; the case's lines stand here as they stood in its when
// (between kinds 25 and 23).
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
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderHistoryViewHolder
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
 * Runs the click action for the kind held in value2, reading the clicked holder from value1 and
 * the card's data from value3. The view argument is never read, so the result does not depend on
 * which view was tapped. The when has no else branch, so any value2 other than 24 returns without
 * doing anything; only kind 24 ever reads value1 or value3. For example, a listener with value2 =
 * 25 changes nothing here.
 */
internal fun SwitchingClickListener.unheldOnClick(view: android.view.View?) {
        // value2 is compared as an Int on every click, so the same listener always takes the same
        // branch for its kind.
        when (value2) {
            // Kind 24 expects value1 to hold an OrderHistoryViewHolder and value3 an
            // OrderItemCardData. Both are cast with as, not as?, so a listener built with the
            // wrong objects for this kind fails at click time rather than being ignored. A wrong
            // non-null type throws ClassCastException, and a null in either field throws
            // NullPointerException, since Kotlin cannot cast null to a non-null type.
            24 -> {
                val orderHistoryViewHolder = this.value1 as OrderHistoryViewHolder
                // Only the card's tabId and the holder's position are passed on. The listener is
                // called with ?., so a holder whose listener is null swallows the tap and nothing
                // else happens. Nothing is returned and no state of the listener or holder changes
                // here, so the effect of the click is decided entirely inside onOrderCardClicked.
                val orderItemCardData = this.value3 as OrderItemCardData
                // The position is read from the holder at click time, so it reflects the current
                // adapter position, not the position at bind.
                orderHistoryViewHolder.listener?.onOrderCardClicked(orderItemCardData.tabId, orderHistoryViewHolder.position)
            }
        }
}
