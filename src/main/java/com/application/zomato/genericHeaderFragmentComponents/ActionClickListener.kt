/*
 * Routes a view click to one of many handlers, chosen by an integer code, and casts the two
 * captured objects to the types that code expects. Each handler then forwards to a listener, view
 * model, interaction or action resolver that those objects hold. The primary constructor stores
 * target, code and extra as given. The secondary one takes a button and its owner and swaps them
 * into target and extra. Each code must be paired with matching object types when the listener is
 * built, because the types are only checked when the click arrives. Any code without an explicit
 * branch falls through to the scratch-card handler.
 */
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

// Shared click listener; actionKind selects how the captured target and extra objects are handled.
class ActionClickListener(val target: Any?, val actionKind: Int, val extra: Any?): View.OnClickListener{

    /**
     * Takes the owner first and the ButtonData second, then stores the button as target and the
     * owner as extra. For example (fragment, button, 0) yields target=button and extra=fragment,
     * which is the layout branch 0 casts for.
     */
    constructor(
        owner: Any?,
        data: ButtonData?,
        actionKind: Int
    ) : this(data as Any?, actionKind, owner)

    /**
     * Only code 6, which needs v to be non-null, and code 14, which schedules work on v, read the
     * clicked view; every other branch ignores it.
     */
    override fun onClick(v: View?) {

        // Casts to non-nullable types throw on null or a mismatched type. The casts to nullable
        // types let null reach the handler, which then decides what to do with it.
        when (actionKind) {
            0 -> {
                val data: ButtonData = target as ButtonData
                val fragment = extra as HomeListGenericHeaderFragment
                // The click is tracked before the added and activity checks, so it is logged even
                // when no action ends up running.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(data)
                // A detached fragment has no usable activity, so the click stops here after
                // tracking.
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    // Only a live activity is handed to resolveActionItem. A finishing or
                    // destroyed activity, or a null clickAction, leads to no action.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        data.clickAction?.let {
                            resolveActionItem(activity, it, null)
                        }
                    }
                }
            }

            1 -> {
                val sheet = target as MoreLoginBottomSheet
                val options: LoginOptionButtonV2 = extra as LoginOptionButtonV2
                val fragment: Fragment = sheet
                // The sheet must still be attached, and its activity must still be alive, before
                // an option is acted on. Otherwise the click returns without a toast or a dismiss.
                if (!fragment.isAdded) {
                    return
                }
                val activity = fragment.activity
                val safeActivity = if (activity != null && !activity.isFinishing && !activity.isDestroyed) activity else null
                if (safeActivity == null) {
                    return
                }
                // Comparing with true treats a null enabled flag as disabled, so such an option
                // shows the toast and leaves the sheet open.
                if (options.enabled == true) {
                    // The listener is read through get(). When that yields null the option is
                    // dropped, but the sheet is still dismissed.
                    val listener: MoreLoginBottomSheet.OptionClickListener? = sheet.listener?.get()
                    listener?.onOptionSelected(options)
                    sheet.dismiss()
                } else {
                    Toast.makeText(fragment.requireContext(),R.string.the_login_option_you_selected_is_temp_disabled,Toast.LENGTH_SHORT).show();
                }
            }

            2 -> {
                // In this branch extra carries the number to dial rather than an owner object.
                val dialNumber: String = extra as String
                val interactionListener: RestaurantAdapterInteractionImpl =
                    (target as ContactCardViewHolder).interactionListener
                val contract: RestaurantActivityContract? = interactionListener.getActivityContract()
                // Without an activity contract neither the notification nor the dial happens. With
                // one, the listener is notified before contactRestaurant is called.
                if (contract != null) {
                    interactionListener.notifyContactClicked()
                    contract.contactRestaurant(dialNumber)
                }
            }

            3 -> {
                val buttonData = target as ButtonData
                // A null itemClickHandler drops the click. The clickAction is passed even when
                // null, so handleActionItem decides what null means.
                val itemClickHandler = (extra as GenericListingFragment).itemClickHandler
                itemClickHandler?.handleActionItem(buttonData.clickAction)
            }


            4 -> {
                val dataClass = target as BottomContainerData
                val zPayDiningStatusFragment =
                    (extra as ZPayDiningStatusFragment).viewModel
                // The image data is tracked, not the container, and the image's clickAction is
                // forwarded. A null image still reaches onActionClicked with a null action, as
                // long as the view model exists.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(dataClass.image)
                zPayDiningStatusFragment?.onActionClicked(dataClass.image?.clickAction, null)
            }

            5 -> {
                val renderer = target as RiderTipSnippetRenderer
                val data = extra as RiderTipSnippetData

                // Only an OpenTipCartAction carries defaultTipFlag. Missing or other action data
                // sends null, but the tip callback still fires.
                val buttonClickData = data.bottomButton?.clickAction?.actionData
                renderer.interaction.onTipRiderButtonClicked(
                    if (buttonClickData is OpenTipCartAction)
                        buttonClickData.defaultTipFlag else null
                )
            }

            6 -> {
                val viewHolder = target as CartBillItemVH
                val data1 = extra as CartBillItemData
                // The clicked view is passed on together with the bill item data. A null
                // tooltipListener skips the call.
                viewHolder.tooltipListener?.onTooltipIconClick(data1, v!!)
            }

            7 -> {
                val orientationSettingsView = target as PrintSettingView
                // Null choice data gives a null settingType, which is still forwarded to the
                // interaction.
                val choiceData = extra as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                val settingType = choiceData?.choiceType
                orientationSettingsView.interaction?.onOrientationSettingClicked(settingType)
            }

            8 -> {
                // A null listener or null snippetData skips the callback. The snippet view's own
                // data is what gets passed.
                val listener = target as TextSnippetView.OnTypePillClickListener?
                val snippetView = extra as TextSnippetView
                snippetView.snippetData?.let { listener?.onTypePillClicked(it) }
            }

            9 -> {
                val fragment = target as BillItemViewHolder
                val billItemData = extra as BillItemData?
                val listener = fragment.billItemListener
                // Only a non-null billItemListener receives the popup request, keyed by the item's
                // billItemType. The listener is cast to BillInfoPopupListener first.
                if (listener != null) {
                    (listener as BillInfoPopupListener).showGenericPopupItems(billItemData!!.billItemType)
                }
            }

            10 -> {
                val checkoutCartBillItemType1View = target as CheckoutCartBillItemType1View
                val checkoutCartBillItemType1Data = extra as ZDineCheckoutBillItemType1Data
                // The secondary action receives buttonOneData's clickAction, which may be null,
                // together with the whole data object.
                checkoutCartBillItemType1View.interaction?.onSecondaryAction(checkoutCartBillItemType1Data.buttonOneData?.clickAction, checkoutCartBillItemType1Data)
            }

            11 -> {
                val viewHolder = extra as DineWelcomeFragment
                val data: ButtonData? = target as ButtonData?
                viewHolder.viewModel?.postAction(data?.clickAction)
                // The navigation event is posted after the view-model action. It is posted whether
                // or not a view model or click action exists.
                EventBus.post(EventMessage(SearchTextUtils, "dine_event_welcome_screen_navigation"))
            }

            12 -> {
                val data: FeedSnippetType11Data = target as FeedSnippetType11Data
                val viewHolder = extra as FeedSnippetType11ViewHolder
                val clickAction = data.buttonData?.clickAction
                // The callback receives the view holder's bound data, not the target data the
                // action was read from.
                if (clickAction != null) {
                    viewHolder.callbacks?.onFeedType11Clicked(clickAction, viewHolder.data)
                }
            }

            13 -> {
                val cartButton = target as NewCartButton
                val listener = extra as NewCartButton.CartButtonListener
                // The tap acts only while the holder's container is not VISIBLE. In any other
                // state the whole branch is skipped.
                if (cartButton.viewHolder.container.visibility != View.VISIBLE) {
                    // A non-zero timestamp that GlowAnimations judges inactive long enough fires
                    // one GlowTap impression. Resetting the timestamp to 0 keeps later taps from
                    // firing it again while it stays 0.
                    if (cartButton.timestamp != 0L && GlowAnimations.isInactiveLongEnough(
                            cartButton.timestamp
                        )
                    ) {
                        cartButton.timestamp = 0
                        GlowAnimations.trackGlowImpression(
                            "GlowTap",
                            "cart_checkout_button",
                            cartButton.cartButtonData?.cartButtonCheckoutData?.placeOrderText,
                            GlowAnimations.repeatCount.toString(),
                            GlowAnimations.inactiveDelaySeconds.toString()
                        )
                    }
                    // The glow is stopped on every tap that passes the visibility check, before
                    // cartButtonData is checked for null.
                    GlowAnimations.stopGlow(
                        cartButton.animator,
                        "cart_checkout_button"
                    )
                    // If cartButtonData is null, the elvis return exits onClick, so onNextAction
                    // is skipped even though the glow has already stopped.
                    listener.onNextAction(
                        cartButton.nextActionType,
                        cartButton.cartButtonData ?: return
                    )
                }
            }

            14 -> {
                val loginClickListener = target as View.OnClickListener?
                val dialog = extra as androidx.appcompat.app.AlertDialog
                // The work is deferred 200 ms on the clicked view. Nothing is scheduled when the
                // view is null. The dialog closes and the positive listener gets the click.
                v?.postDelayed({
                    dialog.dismiss()
                    loginClickListener?.onClick(v)
                }, 200)
            }

            // Code 15 stands in ActionClickListenerUnheldCases.kt (nothing builds ActionClickListener for it).
            16 -> {
                val cta: ButtonData = target as ButtonData
                val viewHolder2 = extra as PaymentErrorViewHolder
                val actionData = cta.clickAction?.actionData

                // The safe cast makes a missing action, or action data of any other type, skip the
                // payment callback.
                val paymentsDataWrapper = actionData as? PaymentsDataWrapper

                if(paymentsDataWrapper != null){
                    viewHolder2.listener?.onPaymentAction(paymentsDataWrapper, cta)
                }

            }

            17 -> {
                val viewHolder3 = target as CartHeaderViewHolder
                val cartHeaderData = extra as CartHeaderData
                // The header's clickAction is handed to the view holder unchanged, and a null
                // value is passed through as well.
                viewHolder3.handleClick(cartHeaderData.clickAction)
            }

            18 -> {
                val cartOnTimeOrFreeData = target as CartOnTimeOrFreeData
                val viewHolder4 = extra as CartOnTimeOrFreeViewHolder2
                // The view holder is rebound only when itemName has text; a null or empty name
                // leaves the view as it is.
                if (!cartOnTimeOrFreeData.itemName.isNullOrEmpty()) {
                    viewHolder4.bind(cartOnTimeOrFreeData)
                }
            }

            19 -> {
                val viewData1 = target as CartUserInfoData
                val viewHolder5 = extra as CartPersonalDetailsViewHolder
                // The rightButton is tracked first, then its clickAction, possibly null, goes to
                // handleAction.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(viewData1.rightButton)
                val data = viewData1.rightButton?.clickAction
                viewHolder5.handleAction(data)
            }



            20 -> {
                val viewHolder24 = target as CartRemovableBillItemViewHolder2
                val item42 = extra as CartRemovableBillItemWithPopupData
                // Without a popup object no request is made. When one exists, the billItemType is
                // sent with it.
                item42.popupObject?.let { viewHolder24.listener.onPopupRequested(it, item42.billItemType) }
            }

            21 -> {
                val viewHolder25 = target as CarIconTextSectionViewHolder
                val listener: CarIconTextSectionViewHolder.CartTextButtonClickListener = extra as CarIconTextSectionViewHolder.CartTextButtonClickListener
                // The click is passed on only when the section data has a clickAction, and the
                // whole sectionData goes to the listener.
                if (viewHolder25.sectionData?.clickAction != null) {
                    listener.onClick(viewHolder25.sectionData)
                }
            }

            22 -> {
                val cta: ButtonData = target as ButtonData
                val viewHolder9: CartMessageViewHolder = extra as CartMessageViewHolder
                // A null clickAction or a null listener on the message view holder means nothing
                // is called.
                cta.clickAction?.let { viewHolder9.listener?.onBottomRightButtonClicked(it) }
            }

            23 -> {
                // The possibly null promo data goes straight to onPromoClicked, with no check
                // here.
                val viewModel1 = target as PromoViewRenderer
                val item38 = extra as PromoVHData?
                viewModel1.onPromoClicked(item38)
            }

            24 -> {
                val viewHolder11 = target as UserAddressViewHolder
                val callback1: AddressAdapter.AddressAdapterCallback =
                    extra as AddressAdapter.AddressAdapterCallback
                // currentData() is read twice, once for the null check and once for the value that
                // is then matched by type.
                if (viewHolder11.addressItem.currentData()?.clickAction?.actionData != null) {
                    val `object` = viewHolder11.addressItem.currentData()?.clickAction?.actionData
                    // Both handled action types need the callback to be a UserAddressesActivity.
                    // Any other actionData type does nothing.
                    if (`object` is DeliveryInstructionAction) {
                        (callback1 as UserAddressesActivity).openDeliveryInstructions(`object`)
                    } else if (`object` is GenericBottomSheetData) {
                        val activity: FragmentActivity = callback1 as UserAddressesActivity
                        // A new sheet is built from the bottom-sheet data and shown on the
                        // activity's supportFragmentManager under the tag GenericBottomSheet.
                        GenericBottomSheet.newInstance(`object`)
                            .show(activity.supportFragmentManager, "GenericBottomSheet")
                    }
                }
            }

            25 -> {
                val data5 = target as LocationSearchView
                val item39 = extra as LocationSearchViewData
                // The whole search view data is forwarded; a null interaction drops the click.
                data5.interaction?.onSearchAction(item39)
            }

            26 -> {
                val orderHistoryAdapter = target as OrderHistoryAdapter
                val holder9 = extra as OrderHistoryViewHolder

                // The card is looked up by the holder's current adapter position. A null card ends
                // the click without calling the listener.
                val item32 = orderHistoryAdapter.getOrderItemCardAt(holder9.adapterPosition)
                if (item32 == null) return
                val trackAction = item32.ratingNowSnippetData?.button

                // adapterPosition is read again for the callback, together with the card found at
                // that position.
                orderHistoryAdapter.listener?.onSummaryClicked(
                    holder9.adapterPosition, item32
                )
            }
            27 -> {
                // The contact item may be null and is forwarded as is.
                val someContactSectionView = target as ContactSectionView
                val some = extra as ContactSectionItem?
                someContactSectionView.interaction?.onContactSelected(some)
            }
            28 -> {
                // The fragment receives the button data as given, including null.
                val fragment = extra as OrderScheduleSelectorFragment
                val btnData = target as ButtonData?
                fragment.handleButtonClick(btnData)
            } else -> {
                // Every code without its own branch, including 15, lands here and expects a
                // ReferralScratchCardFragment as extra. resolveActionItemIfPresent gets the icon's
                // clickAction and the fragment's activity, and either may be null.
                val referralScratchCardFragment = extra as ReferralScratchCardFragment
                resolveActionItemIfPresent(
                    (target as IconData?)?.clickAction,
                    referralScratchCardFragment.activity,
                    null,
                    null
                )
            }
        }
    }

}
