// Code 15 of ActionClickListener, which nothing in the source constructs (the project builds it for codes 0,
// 2, 5, 13, 14, 24, 25 and 27): it needs CartOfferAvailableStripData and its view's onOfferStripClicked, which
// the source does not hold, so it stays outside the build. ActionClickListener does not call this function;
// the code's lines stand here as they stood in its when.
package com.application.zomato.genericHeaderFragmentComponents

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.login.LoginOptionButtonV2
import com.application.zomato.login.MoreLoginBottomSheet
import com.application.zomato.newRestaurant.domain.RestaurantActivityContract
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.viewholders.ContactCardViewHolder
import com.application.zomato.user.genericlisting.view.GenericListingFragment
import com.application.zomato.zomatoPayV2.statusPage.ZPayDiningStatusFragment
import com.application.zomato.zomatoPayV2.statusPage.data.BottomContainerData
import com.calvizo.calvizoCommonsKit.base.data.RiderTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.ridertip.RiderTipSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders.CartBillItemVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetView
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interaction.OpenTipCartAction
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.data.CartOfferAvailableStripData
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.library.zomato.ordering.deprecated.billInfo.BillItemViewHolder
import com.library.zomato.ordering.deprecated.billInfo.BillItemData
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.CheckoutCartBillItemType1View
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType11ViewHolder
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.viewholders.OfferStripViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentErrorViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CarIconTextSectionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartMessageViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPersonalDetailsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemovableBillItemViewHolder2
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.order.address.ui.AddressAdapter
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity
import com.library.zomato.ordering.order.address.ui.viewholder.UserAddressViewHolder
import com.library.zomato.ordering.order.address.v2.models.LocationSearchViewData
import com.library.zomato.ordering.order.address.v2.views.LocationSearchView
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderHistoryViewHolder
import com.library.zomato.ordering.order.ordersummary.BillInfoPopupListener
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ContactSectionView
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.library.zomato.ordering.utils.SearchTextUtils
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction

/**
 * The view argument is never read, so the result depends only on the receiver's actionKind, target
 * and extra, which must already hold values of the matching types for the chosen kind when the
 * click arrives.
 */
internal fun ActionClickListener.unheldOnClick(v: View?) {
        // actionKind picks the branch. Only 15 does anything. Every other value, including unknown
        // ones, falls to the empty else, so the click is dropped without an error or a log.
        when (actionKind) {
            // Kind 15 is the offer strip tap. It needs a view holder in target and the strip data
            // in extra, and the two casts below check these only at click time, not when the
            // listener is built.
            15 -> {
                // The cast is unchecked before use and its type is non-null. A null target, or one
                // that is not an OfferStripViewHolder, throws at the tap rather than being
                // skipped.
                val viewHolder1 = target as OfferStripViewHolder
                // extra must be a non-null CartOfferAvailableStripData, or the cast throws. The
                // object is read when the click happens, so later changes to its actionData are
                // the ones passed on.
                val offerAvailableController = extra as CartOfferAvailableStripData
                // Only the strip data's actionData goes to the listener; the clicked view and the
                // rest of the strip data are not passed. The listener is read from the view holder
                // at tap time, so the call goes to whichever listener the holder holds then.
                viewHolder1.listener.onOfferStripClicked(offerAvailableController.actionData)
            }

            else -> {}
        }
}
