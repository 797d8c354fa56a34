package com.calvizo.calvizoCommonsKit.ui.snippets.type1

import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabState
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextHeaderView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.google.android.exoplayer2.ui.n
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.common.ClickActionsListener
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.daldelia.quickdelivery.ui.screens.print.views.uploadfilebottomsheet.UploadFileBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.deprecated.billInfo.BillItemViewHolder
import com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.ZDineInvoiceDetailsView
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.feed.snippet.viewholder.FollowCardViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.ImageCollageViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.LikesViewHolder
import com.library.zomato.ordering.feedback.snippets.viewholders.RatingViewHolder
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardActivity
import com.library.zomato.ordering.location.search.recyclerview.LocationSearchAdapter
import com.library.zomato.ordering.menucart.rv.viewholders.CutlerySectionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ExpandableHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV3View
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemView
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SearchBarViewHolder
import com.library.zomato.ordering.order.ordersummary.BillInfoPopupListener
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.StringResultListener
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Shared click listener for several snippets; [actionTypeReflex] selects which click is handled on [target].
 */
class SnippetClickListener(val target: Any, val actionTypeReflex: Int): View.OnClickListener{

    /**
     * Each branch casts target to the single type its actionTypeReflex value expects, so a
     * mismatched pair throws ClassCastException on click. The view v is read only by branch 6.
     */
    override fun onClick(v: View?) {
        // Values 0 to 28 each have a branch. Any other value reaches the else branch and treats
        // target as a SearchBarViewHolder.
        when (actionTypeReflex) {
            0 -> {
                with(target as ButtonData) {
                    // Returning from the with block skips tracking when disableClickTracking() is
                    // true. onClick itself still finishes normally.
                    if (disableClickTracking()) {
                        return@with
                    }
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(this)
                }
            }
            1 -> {
                with(target as CartOrderItemViewHolder) {
                    // The holder's own notify-me handling runs before the listener receives
                    // productData.
                    CartOrderItemViewHolder.notifyMeOnClick(this)
                    listener?.onTypeProductCardNotifyMeClicked(productData)
                }
            }
            2 -> {
                (target as OOSTabView).setState(OOSTabState.SELECTED)
            }
            3 -> {
                with(target as ImageTextHeaderView) {
                    listener?.onRightButtonClicked(headerData)
                }
            }
            4 -> {
                with(target as ImageTextSnippetTypePromiseTime) {
                    listener?.onTypePromiseTimeSubtitle2RightIconClicked(data)
                    // After the interaction is told about the click, subtitle2 is recoloured to
                    // sushi_black.
                    binding.subtitle2.setTextColor(ContextCompat.getColor(context, R.color.sushi_black))
                }
            }
            5 -> {
                (target as (() -> Unit)).invoke()
            }
            6 -> {
                n.a(
                    target as n,
                    v
                )
            }
            7 -> (target as ClickActionsListener).onSecondaryClick()
            8 -> QuickDeliveryLib.getCommunicator().openAddressSelection(target as FeedActivity, AddressSelectionType.SOURCE_FEED)
            9 -> (target as UploadFileBottomSheetFragment).dismiss()
            // The deeplink opens only while the sheet is attached and has a context. Otherwise the
            // tap does nothing.
            10 -> {
                (target as AgeConsentBottomSheet).context?.let { context ->
                    ActionManager.handleAction(
                        context,
                        ActionItemData(
                            actionData = CalvizoDeeplinkActionData("daldelia://web-browser?url=https%3A%2F%2Fstore.example%2Fterms%3Fmobile%3D1")
                        )
                    )
                }
            }
            11 -> {
                val billInfoListener = (target as BillItemViewHolder).billItemListener
                if (billInfoListener != null) {
                    // This chain of casts requires the fragment's listener to be a
                    // BillInfoPopupListener whose billInfoHost.callback is an
                    // OrderSummaryActivity.BillInfoCallback. Any other listener type throws here.
                    val presenter = ((billInfoListener as BillInfoPopupListener).billInfoHost.callback as OrderSummaryActivity.BillInfoCallback).`this$0`.presenter
                    val orderSummaryView = presenter.viewReference.get()
                    // Logs the grand total shown in the taxes and charges popup
                    if (presenter.tab.getRestaurant() != null && presenter.tab.getRestaurant().id > 0) {
                        // One metric is logged per order item of type "grand_total", so an order
                        // with two such items logs two events.
                        for (item in presenter.tab.order.allOrderItem) {
                            if (item.type == "grand_total") {
                                val restaurantId = presenter.tab.restaurant.id
                                val displayCost = item.display_cost
                                val metric = CustomEventMetric.Builder()
                                metric.eventName = "JumboEnameO2TaxesAndChargesPopUpShown"
                                metric.value1 = restaurantId.toString()
                                metric.value2 = displayCost
                                JumboLogger.log(metric.build())
                            }
                        }
                    }
                    // The popup items are shown only while viewReference still returns a view and
                    // the order's popUpItems list is not empty. Logging above does not depend on
                    // this check.
                    if (orderSummaryView != null) {
                        val tab = presenter.tab
                        if (tab != null && tab.getOrder() != null && !ListUtils.isCollectionEmpty(presenter.tab.getOrder().popUpItems)) {
                            orderSummaryView.showPopUpItems(presenter.tab.getOrder().popUpItems)
                        }
                    }
                }
            }
            12 -> {
                with(target as ZDineInvoiceDetailsView) {
                    interaction?.onInvoiceActionClicked(currentData?.rightButton?.clickAction)
                }
            }
            // The message reaches a StringResultListener only if the fragment's get() returns one.
            13 -> (target as DinePaymentStatusFragment).get(StringResultListener::class.java)?.onResult("Cross button is tapped")
            14 -> {
                with(target as FollowCardViewHolder) {
                    listener?.onFeedSnippetType1ItemClicked(
                        viewModel?.personData?.clickAction,
                        viewModel?.personData?.trackingDataList
                    )
                }
            }
            15 -> {
                with(target as LikesViewHolder) {
                    // Nothing is reported when type9Data is null. The tracking list passed on is
                    // derived from the same data.
                    viewModel?.type9Data?.let { type9Data ->
                        listener?.onFeedSnippetType9LayoutClicked(
                            type9Data,
                            type9Data.getFeedPostTrackingDataList()
                        )
                    }
                }
            }
            16 -> (target as ImageCollageViewHolder).layoutOnClick(1)
            17 -> {
                with(target as RatingViewHolder) {
                    ratingData?.clickAction?.let {
                        listener?.onActionClick(it)
                    }
                }
            }
            // The back press goes through the host activity and is skipped if the fragment has
            // none.
            18 -> (target as GiftingFragment).activity?.onBackPressed()
            19 -> (target as LeaderBoardActivity).finish()
            20 -> (target as LocationSearchAdapter).listener?.showMessage("location_page")
            21 -> {
                with(target as ExpandableHeaderViewHolder) {
                    data?.let { headerData ->
                        val expanded = !headerData.expanded
                        updateIconState(expanded)
                        onExpandedChanged(headerData, expanded)
                    }
                }
            }
            22 -> {
                val cutleryCheckbox = (target as CutlerySectionViewHolder).cutleryCheckbox
                // This flips the checkbox. Any checked-change listener on it fires as a result.
                cutleryCheckbox.isChecked = !cutleryCheckbox.isChecked
            }
            23 -> {
                with(target as CustomisationViewHolder) {
                    listener?.onMenuGroupAction(sectionData?.menuGroup)
                }
            }
            24 -> {
                with(target as ZSwitch) {
                    isChecked = !isChecked
                }
            }
            25 -> {
                with(target as MenuItemViewHolder) {
                    // The tap metric is sent on every click, even when viewModel.data is null and
                    // nothing else happens.
                    val metric = CustomEventMetric.Builder()
                    metric.eventName = "menu_enhanced_tap"
                    metric.value1 = "menu_enhanced_tap_empty_area"
                    metric.send()
                    val menuItemData = viewModel.data
                    if (menuItemData != null) {
                        // The listener is notified before handleItemClick() runs.
                        listener?.onMenuItemClicked(menuItemData, getItemPosition())
                        handleItemClick()
                    }
                }
            }
            26 -> {
                with(target as MenuPromoV3View) {
                    promoData?.let { promo ->
                        listener?.onPromoClicked(promo)
                    }
                }
            }
            27 -> {
                with(target as PromoViewHolder) {
                    // The tap is tracked before the promo click is handled. The button passed may
                    // be null when promo is null.
                    UIKitDataTrackerProviderImpl.track(promo?.promoActionButton, "tap", null, null, null)
                    handlePromoClick()
                }
            }
            28 -> {
                with(target as MenuRecommendedItemView) {
                    // Nothing is reported when itemData is null.
                    itemData?.let { recommendedItem ->
                        listener.onMenuItemImageClicked(recommendedItem, recommendedItem.positionInRecommendationList, false)
                    }
                }
            }
            else -> (target as SearchBarViewHolder).listener.onSearchBarClicked()
        }
    }
}
