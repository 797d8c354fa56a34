/*
 * Routes a single click callback to one of many screens' handlers. The constructor stores a host
 * object, an integer click type and a payload, and onClick uses the type to decide how to cast the
 * other two and which handler to call. Each branch reads what it needs from host and payload at
 * click time, so any mutation of that shared data between construction and the tap is what the
 * handler sees. The caller must pair each type with the host and payload classes that branch
 * expects, or the cast throws ClassCastException when the view is tapped.
 */
package com.application.zomato.gold.newgold.cart.views

import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import com.application.zomato.R
import com.application.zomato.bookmarks.BookmarkUiTracker
import com.application.zomato.login.LoginOptionButtonV2
import com.application.zomato.login.v2.LoginFragment
import com.application.zomato.newRestaurant.models.models_v14.TitleSubtitleButtonData
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.viewholders.ActionButtonViewHolder
import com.application.zomato.newRestaurant.viewholders.RestaurantRatingViewHolder
import com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouContentViewHolder
import com.application.zomato.user.bookmarks.BookmarksActionDelegate
import com.application.zomato.user.bookmarks.BookmarksButtonData
import com.application.zomato.zomatoPayV2.statusPage.ZPayDiningStatusFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCard
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.data.OffersBottomSheetData
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType11ViewHolder
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBTopHeaderData
import com.library.zomato.ordering.menucart.rv.MenuHeaderView
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.viewholders.ItemsCardViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentErrorViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PreviousOrderRailViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartButtonViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLocationViewHolder
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.order.address.ui.AddressMenuItemClickListener
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity
import com.library.zomato.ordering.order.address.ui.viewholder.UserAddressViewHolder
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.zdatakit.utils.AppIntentUtils
import kotlin.jvm.internal.Ref

/**
 * Shared click listener; [clickType] selects which screen's click handling runs on [host] and [payload].
 */
class ViewClickDispatcher(val host: Any?, val clickType: Int, val payload: Any?) : View.OnClickListener {

    /**
     * Convenience form for payment-error retry buttons: the button data goes in host and the view
     * holder in payload with type 21, the reverse of the argument order here, which matches how
     * branch 21 casts them.
     */
    constructor(paymentErrorViewHolder: PaymentErrorViewHolder, buttonData: ButtonData) : this(buttonData, 21, paymentErrorViewHolder)

    /**
     * A non-nullable cast (as X) throws on null or on a wrong type, while "as X?" lets null
     * through. Only branches 0, 12, 13, 15, 17 and 18 accept a null host or payload.
     */
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // Null button data is allowed here, but the fragment cast below is not nullable
                // and throws if payload is null.
                val buttonData = host as ButtonData?
                val fragment = payload as GoldCartFragment
                val clickAction = buttonData?.clickAction
                // The button's own click action wins; the view-model calls below run only when
                // there is none.
                if (clickAction != null) {
                    fragment.handleClickAction(clickAction)
                } else {
                    // No click action on the button: fall back to the view model's own flow
                    fragment.viewModel.showError(300)
                    fragment.viewModel.handleNextAction()
                }
            }
            // Forwards the chosen login option unchanged to the login view model.
            1 -> {
                val loginFragment = host as LoginFragment
                val alwaysShowOtherLoginButton = payload as LoginOptionButtonV2
                loginFragment.viewModel.onLoginOptionClicked(alwaysShowOtherLoginButton)
            }
            2 -> {
                val actionItemData = host as ActionItemData
                val activity = payload as ResMenuCartActivity
                val offersData = actionItemData.actionData as? OffersBottomSheetData
                // A missing action, an action that is not OffersBottomSheetData, or a null id list
                // all count as zero offers.
                val offerCount = offersData?.offerIdList?.size ?: 0
                // Tracks the tap on the header offers button
                val builder = CustomEventMetric.Builder()
                builder.eventName = "O2MenuOfferButtonTapped"
                // A null initModel or resId still converts, giving the literal text "null" rather
                // than throwing.
                builder.value1 = (activity.initModel?.resId).toString()
                builder.value2 = offerCount.toString()
                // For example, three offer ids give value2 "3" and value3 "false"; no ids give "0"
                // and "true".
                builder.value3 = (offerCount == 0).toString()
                builder.value4 = "header"
                JumboLogger.logEvent(builder.build())
                // The event is logged before this call, so it is recorded even when the menu
                // fragment is absent.
                activity.getMenuFragment()?.handleActionItem(actionItemData)
            }
            // The holder's interaction receives the post key string exactly as it was stored at
            // construction.
            3 -> {
                val holder = host as RestaurantRatingViewHolder
                val postKey = payload as String
                holder.interaction.onPostClicked(postKey)
            }
            4 -> {
                val renderData = host as TitleSubtitleButtonData
                val holder = payload as ActionButtonViewHolder
                val type = renderData.type
                // The gold and table-reservation section types get dedicated handlers; every other
                // type falls through to the generic action-button path.
                if (type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TSB_GOLD.type) {
                    holder.interactionListener.handleRedAction(renderData.actionButton?.clickAction, renderData.redData, null)
                } else if (type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TSB_TR.type) {
                    holder.interactionListener.sendBookingRequest(null)
                } else {
                    // The generic path does nothing at all when the action button or its click
                    // action is missing.
                    val clickAction = renderData.actionButton?.clickAction
                    if (clickAction != null) {
                        holder.interactionListener.onActionItemClicked(clickAction, false)
                    }
                }
            }
            5 -> {
                val activity = host as RefundGoldFeedbackActivity
                val actionItemData = payload as ActionItemData
                activity.closePage(actionItemData)
            }
            6 -> {
                val data = host as GoldThankYouContentRenderer.Data
                val holder = payload as GoldThankYouContentViewHolder
                // Tracking runs only when the first action button implements
                // AtomicTrackingInteraction; any other type is skipped silently.
                val trackingData = data.goldThankYouModel.actionButton as? AtomicTrackingInteraction
                if (trackingData != null) {
                    UIKitDataTrackerProviderImpl.trackEvent(trackingData, "tap", null)
                }
                // Independent of the tracking above: the second action button's deeplink string is
                // handed to the callback's showToast, and nothing happens when it or the callback
                // is null.
                val deeplink = data.goldThankYouModel.actionButton2?.deeplink
                if (deeplink != null) {
                    holder.callback?.showToast(deeplink)
                }
            }
            7 -> {
                val delegate = host as BookmarksActionDelegate
                val buttonData: ButtonData = payload as BookmarksButtonData
                // Tracking and handling both depend on a click action; a button without one is
                // ignored entirely.
                if (buttonData.clickAction != null) {
                    BookmarkUiTracker.trackUiEvent(buttonData)
                    delegate.handleAction(buttonData.clickAction)
                }
            }
            8 -> {
                val iconData = host as IconData
                val fragment = payload as ZPayDiningStatusFragment
                // The tracking provider is reached through a nullable logger chain, so tracking is
                // skipped, not failed, when any link is null.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(iconData)
                // The click action is passed even if null; the view model decides what to do with
                // it.
                fragment.viewModel?.onActionClicked(iconData.clickAction, null)
            }
            9 -> {
                val iconData = host as IconData
                val fragment = payload as ZomatoPayV3CartFragment
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(iconData)
                // Same pattern as branch 8 but for the cart fragment, whose view model is not
                // nullable.
                fragment.viewModel.handleActionClick(iconData.clickAction)
            }
            10 -> {
                val viewHolder = host as TimelineType2VH
                val footer = payload as FooterContainer
                // A footer without a right icon sends null to the interaction.
                viewHolder.interaction?.onTimelineFooterRightIconClicked(footer.rightIcon?.clickAction)
            }
            11 -> {
                val tipData = host as CartTipSnippetData
                val holder = payload as CartTipViewHolder
                // The data object is mutated first, so updateTotal redraws from the new value
                // before the listener is told about the reset.
                tipData.total = Double.NaN
                holder.updateTotal(tipData)
                holder.listener?.onResetClick(tipData)
            }
            12 -> {
                val printSettingView = host as PrintSettingView
                // A null choice is allowed and results in a null choiceType reaching the
                // interaction.
                val choiceData = payload as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                printSettingView.interaction?.onSideSettingClicked(choiceData?.choiceType)
            }
            13 -> {
                // Both a null listener and a missing interaction make the tap a no-op.
                val listener = host as ImageTextSnippetTypeCategoryCard.CategoryCardClickListener?
                val card = payload as ImageTextSnippetTypeCategoryCard
                listener?.onItemClick(card.currentData)
            }
            14 -> {
                val bottomSheet = host as PostOrderPaymentBottomSheet
                @Suppress("UNCHECKED_CAST")
                val progressBarAnimator = payload as Ref.ObjectRef<ObjectAnimator?>
                // The sheet is dismissed before the animator is cancelled; if the reference holds
                // no animator, only the dismiss happens.
                bottomSheet.dismiss()
                progressBarAnimator.element?.cancel()
            }
            15 -> {
                // Failure data may be null, in which case no lambda runs but the failure view
                // below is still hidden.
                val failureData = host as DineCartPaymentFailureUIData?
                val fragment = payload as DineSuborderCartFragment
                failureData?.changePaymentMethodLambda?.invoke()
                fragment.pgFailure.visibility = View.GONE
            }
            16 -> {
                val holder = host as FeedSnippetType11ViewHolder
                val clickAction = payload as ActionItemData
                holder.callbacks?.onFeedType11Clicked(clickAction, null)
            }
            17 -> {
                val buttonData = host as ButtonData?
                val button = payload as ZButton
                // Only deeplink actions are handled; any other action type, or a missing action,
                // does nothing.
                val deeplinkData = buttonData?.clickAction?.actionData as? DeeplinkActionData
                if (deeplinkData != null) {
                    val url = deeplinkData.url
                    // Both a URL and a context are required before the deeplink is opened.
                    if (url != null && button.context != null) {
                        AppIntentUtils.openDeepLink(button.context, url, null)
                    }
                }
            }
            18 -> {
                val headerData = host as LBTopHeaderData?
                val fragment = payload as LeaderBoardFragment
                if (headerData != null) {
                    val actionData = headerData.leftIcon?.clickAction?.actionData
                    if (actionData != null) {
                        // Tracking fires for any non-null action data, even when the action turns
                        // out not to be an API call.
                        UIKitDataTrackerProviderImpl.track(headerData.leftIcon, "tap")
                        if (actionData is ApiCallActionData) {
                            val url = actionData.url
                            if (url != null) {
                                // The request type is set before the request call so it is already
                                // in place when the request starts; the request itself uses the
                                // action's URL and post params.
                                fragment.viewModel.requestType = RequestType.INITIAL
                                fragment.viewModel.requestFromStartWithEndpoint(url, actionData.postParams)
                            }
                        }
                    }
                }
            }
            19 -> {
                val headerView = host as MenuHeaderView
                val headerData = payload as MenuHeaderData
                // Only the header's id is forwarded, not the whole header data.
                headerView.listener?.onLinkButtonClick(headerData.id)
            }
            20 -> {
                val holder = host as ItemsCardViewHolder
                val image = payload as ImageData
                // Images without a click action are ignored.
                image.clickAction?.let { holder.listener.orderItemHeaderImageClicked(it) }
            }
            21 -> {
                val holder = payload as PaymentErrorViewHolder
                val buttonData = host as ButtonData
                holder.listener?.onRetryClicked(buttonData)
            }
            22 -> {
                val railData = host as PreviousOrderRailRVData
                val holder = payload as PreviousOrderRailViewHolder
                // The rail data is mutated before renderItems, so the holder renders using the new
                // limit.
                railData.maxLimit = 0
                holder.renderItems(railData)
            }
            23 -> {
                val dataWrapper = host as PromoHeaderDataWrapper
                val holder = payload as PromoHeaderViewHolder
                // The header's own click action is preferred; otherwise the nested button's action
                // is sent, even if that is null. Tracking follows the same choice, targeting the
                // header or the button.
                if (dataWrapper.promoHeaderData?.clickAction != null) {
                    holder.listener?.onActionClicked(dataWrapper.promoHeaderData?.clickAction)
                    UIKitDataTrackerProviderImpl.track(dataWrapper.promoHeaderData as? AtomicTrackingInteraction, "tap")
                } else {
                    holder.listener?.onActionClicked(dataWrapper.promoHeaderData?.button?.clickAction)
                    UIKitDataTrackerProviderImpl.track(dataWrapper.promoHeaderData?.button, "tap")
                }
            }
            24 -> {
                val holder = host as CartCreditsVH
                val cartCreditsData = payload as CartCreditsData
                val popupObject = cartCreditsData.popupObject
                // Without a popup object the tap does nothing.
                if (popupObject != null) {
                    holder.creditsClickListener.onPopupClicked(popupObject)
                }
            }
            25 -> {
                val holder = host as CartHeaderViewHolder
                val cartHeaderData = payload as CartHeaderData
                holder.actionListener?.onItemAction(cartHeaderData.clickAction)
            }
            26 -> {
                val holder = host as CartLocationViewHolder
                val cartLocationData = payload as CartLocationData
                // A missing primary action sends a null click action to the listener.
                holder.actionListener?.onActionClick(cartLocationData.primaryaction?.clickAction)
            }
            27 -> {
                val holder = host as CartButtonViewHolder
                val promoErrorData = payload as CartPromoErrorData
                // The error data's current state is passed, so the listener sees the state at tap
                // time.
                holder.listener?.onButtonClicked(promoErrorData.state)
            }
            28 -> {
                val bottomSheet = host as SpecialInstructionsBottomSheet
                val instruction = payload as String
                // The stored instruction text is written into the input field with selection;
                // nothing happens if the field is null.
                bottomSheet.inputField?.setTextWithSelection(instruction)
            }
            else -> {
                // Any type outside 0..28, including negatives, lands here and must carry an
                // address view holder as host.
                val holder = host as UserAddressViewHolder
                // A holder without an address item ignores the tap, and payload is never cast in
                // that case.
                val addressItem = holder.addressItem
                if (addressItem != null) {
                    val activity = payload as UserAddressesActivity
                    val addressId = addressItem.userAddress.id
                    var matchedAddress: UserAddress? = null
                    // Takes the first non-null address in the activity whose id equals the item's
                    // id; null list entries are skipped and a null list counts as empty.
                    for (userAddress in activity.addresses.orEmpty()) {
                        if (userAddress != null && userAddress.id == addressId) {
                            matchedAddress = userAddress
                            break
                        }
                    }
                    // With no matching address the menu is not shown.
                    if (matchedAddress == null) {
                        return
                    }
                    // The popup is anchored to the tapped view and aligned to its end edge.
                    val popupMenu = PopupMenu(activity, view, Gravity.END)
                    popupMenu.inflate(R.menu.account_page_address_options)
                    val menuOptions = addressItem.getActions()
                    if (menuOptions != null) {
                        val menu = popupMenu.menu
                        // Each action becomes a menu item in group 0 whose id is its index, so the
                        // third action gets id 2; items added here come after those from the
                        // inflated resource.
                        for (i in 0 until menuOptions.size) {
                            menu.add(0, i, 0, menuOptions[i].text)
                        }
                    }
                    // The click listener gets the activity, the matched address and the address
                    // item.
                    popupMenu.setOnMenuItemClickListener(AddressMenuItemClickListener(activity, matchedAddress, addressItem))
                    popupMenu.show()
                }
            }
        }
    }
}
