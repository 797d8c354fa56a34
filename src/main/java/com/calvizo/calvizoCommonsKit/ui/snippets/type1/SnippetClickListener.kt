/*
 * Routes one click to one of many unrelated targets, chosen by the integer code given at
 * construction. The untyped target is cast to the type each code expects, so the code and the
 * object must be paired correctly or the cast throws a ClassCastException. Some branches only
 * forward the click to a listener, while others change view state or log tracking metrics first.
 * Only the two constructor values carry over between clicks.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type1

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabState
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabView
import com.daldelia.quickdelivery.common.ClickActionsListener
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.deprecated.billInfo.BillItemViewHolder
import com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.ZDineInvoiceDetailsView
import com.library.zomato.ordering.feed.snippet.viewholder.FollowCardViewHolder
import com.library.zomato.ordering.feedback.snippets.viewholders.RatingViewHolder
import com.library.zomato.ordering.location.search.recyclerview.LocationSearchAdapter
import com.library.zomato.ordering.menucart.rv.viewholders.ExpandableHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SearchBarViewHolder
import com.library.zomato.ordering.order.ordersummary.BillInfoPopupListener
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Shared click listener for several snippets; [actionTypeReflex] selects which click is handled on [target].
 */
class SnippetClickListener(val target: Any, val actionTypeReflex: Int): View.OnClickListener{

    /**
     * The clicked view v is ignored. Only target and actionTypeReflex decide what happens.
     */
    override fun onClick(v: View?) {
        when (actionTypeReflex) {
            0 -> {
                with(target as ButtonData) {
                    // return@with leaves only the with block, but nothing follows it in this
                    // branch, so onClick ends without tracking when disableClickTracking() is
                    // true.
                    if (disableClickTracking()) {
                        return@with
                    }
                    // Safe calls mean that a missing logger or tracking provider skips tracking
                    // without any error.
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(this)
                }
            }
            1 -> {
                with(target as CartOrderItemViewHolder) {
                    // The toast is shown before the listener is notified. When the listener is
                    // null, only the toast appears.
                    CartOrderItemViewHolder.showNotifyMeToast(this)
                    listener?.onTypeProductCardNotifyMeClicked(cartOrderItemData)
                }
            }
            // The tab is always set to SELECTED, so repeated clicks never toggle it back.
            2 -> {
                (target as OOSTabView).setState(OOSTabState.SELECTED)
            }
            // The cast only requires a zero-argument function, which is called with no other work.
            5 -> {
                (target as (() -> Unit)).invoke()
            }
            7 -> (target as ClickActionsListener).onSecondaryClick()
            11 -> {
                // When the view holder has no billItemListener, this whole branch does nothing.
                val billInfoListener = (target as BillItemViewHolder).billItemListener
                if (billInfoListener != null) {
                    // This chain of casts requires the fragment's listener to be a
                    // BillInfoPopupListener whose adapter listener is an
                    // OrderSummaryActivity.OrderSummaryActivityCallback. Any other listener type throws here.
                    val presenter = ((billInfoListener as BillInfoPopupListener).activity.listener as OrderSummaryActivity.OrderSummaryActivityCallback).orderSummaryActivity.presenter
                    // get() can return null, which is checked below before the sheet is shown.
                    // Logging does not depend on it.
                    val orderSummaryView = presenter.view.get()
                    // Logs the grand total shown in the taxes and charges popup
                    if (presenter.zTab.getRestaurant() != null && presenter.zTab.getRestaurant().id > 0) {
                        // One metric is logged per item of type grand_total. If there are none,
                        // nothing is logged. A restaurant id of 0 or less also skips logging.
                        for (item in presenter.zTab.order.allOrderItem) {
                            if (item.type == "grand_total") {
                                val restaurantId = presenter.zTab.restaurant.id
                                val displayCost = item.display_cost
                                val metric = CustomEventMetric.Builder()
                                metric.eventName = "JumboEnameO2TaxesAndChargesPopUpShown"
                                metric.value1 = restaurantId.toString()
                                metric.value2 = displayCost
                                JumboLogger.log(metric.build())
                            }
                        }
                    }
                    if (orderSummaryView != null) {
                        val tab = presenter.zTab
                        // The sheet is only shown when popUpItems is non-empty.
                        if (tab != null && tab.getOrder() != null && !ListUtils.isCollectionEmpty(presenter.zTab.getOrder().popUpItems)) {
                            orderSummaryView.showTaxesSheet(presenter.zTab.getOrder().popUpItems)
                        }
                    }
                }
            }
            12 -> {
                with(target as ZDineInvoiceDetailsView) {
                    // If interaction is null, nothing happens. If there is no right button,
                    // onAction receives null.
                    interaction?.onAction(invoiceData?.rightButton?.clickAction)
                }
            }
            14 -> {
                with(target as FollowCardViewHolder) {
                    listener?.onFeedSnippetType1ItemClicked(
                        viewModel?.personData?.clickAction,
                        viewModel?.personData?.trackingDataList
                    )
                }
            }
            17 -> {
                with(target as RatingViewHolder) {
                    // The listener is only called when a click action exists.
                    ratingData?.clickAction?.let {
                        listener?.onActionClick(it)
                    }
                }
            }
            // Always passes the fixed string "location_page".
            20 -> (target as LocationSearchAdapter).listener?.showMessage("location_page")
            21 -> {
                with(target as ExpandableHeaderViewHolder<*>) {
                    data?.let { headerData ->
                        val expanded = !headerData.expanded
                        // The icon is updated before onExpandedChanged, and both receive the same
                        // value.
                        updateIconState(expanded)
                        onExpandedChanged(headerData, expanded)
                    }
                }
            }
            24 -> {
                with(target as ZSwitch) {
                    // Flips the switch in code, so a tap anywhere on the target toggles it.
                    isChecked = !isChecked
                }
            }
            25 -> {
                with(target as MenuItemViewHolder) {
                    // The tap metric is sent on every click, even when menuItemData is null below.
                    val metric = CustomEventMetric.Builder()
                    metric.eventName = "menu_enhanced_tap"
                    metric.value1 = "menu_enhanced_tap_empty_area"
                    metric.send()
                    val menuItemData = viewModel.menuItemData
                    if (menuItemData != null) {
                        // The listener is notified before postMenuItemEvent() runs.
                        interactionListener?.onMenuItemClicked(menuItemData, adapterPosition)
                        postMenuItemEvent()
                    }
                }
            }
            else -> (target as SearchBarViewHolder).listener.onSearchBarClicked()
        }
    }
}
