/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor
 * stores an untyped target and an integer actionId, and onClick picks a branch by actionId. Each
 * branch casts target to the type it expects and forwards the click to that object's listener,
 * view model or callback. The pair must match, because a mismatched target throws
 * ClassCastException only when the click happens. Any actionId without its own branch falls
 * through to the SuperHitCardView case.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import android.view.HapticFeedbackConstants
import android.view.View
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.daldelia.quickdelivery.common.ClickActionsListener
import com.library.zomato.ordering.deprecated.billInfo.BillItemViewHolder
import com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.ZDinePaymentPendingSnippetView
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.feed.snippet.viewholder.HorizontalButtonsViewHolder
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackSectionButtonViewHolder
import com.library.zomato.ordering.feedback.snippets.viewholders.RatingViewHolder
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationTabViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.LocationViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCardView
import com.library.zomato.ordering.order.ordersummary.BillInfoPopupListener
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper

/**
 * Click listener shared by several views; [actionId] selects how a click on [target] is handled.
 */
class SwitchingClickListener(
    @JvmField val target: Any,
    @JvmField val actionId : Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            1 -> {
                (target as ImageTextSnippetTypePromiseTime).apply {
                    // Because the call is null-safe, a target whose listener is null ignores the
                    // click.
                    listener?.onTypePromiseTimeClicked(data)
                }
            }

            5 -> {
                (target as ClickActionsListener).apply {
                    // The target itself is the listener here, so onPrimaryClick is called on it
                    // directly with no null check.
                    onPrimaryClick()
                }
            }

            9 -> (target as BillItemViewHolder).apply {
                // The listener is cast to BillInfoPopupListener and its adapter's listener to
                // OrderSummaryActivity.OrderSummaryActivityCallback, so any other listener type throws here.
                // When billInfoListener is null the click does nothing.
                billItemListener?.let { listener ->
                    val presenter = ((listener as BillInfoPopupListener).activity.listener as OrderSummaryActivity.OrderSummaryActivityCallback).orderSummaryActivity.presenter
                    // If get() returns null, nothing is shown and the click is dropped.
                    presenter.view.get()?.let { summaryView ->
                        val tab = presenter.zTab
                        // The sheet opens only when zTab and its order are non-null and
                        // ListUtils.isNullOrEmpty returns false for the popup items.
                        if (tab != null && tab.order != null && !ListUtils.isNullOrEmpty(tab.order.cancellationPopUpItems)) {
                            val cancellationPopUpItems = tab.order.cancellationPopUpItems
                            summaryView.showTitledItemsSheet(
                                ResourceHelper.getString(R.string.cancellation_charges),
                                cancellationPopUpItems
                            )
                        }
                    }
                }
            }

            11 -> (target as ZDinePaymentPendingSnippetView).apply {
                // When snippetData or buttonData is null, the interaction is still called, with a
                // null click action.
                interaction?.onActionClicked(snippetData?.buttonData?.clickAction)
            }

            12 -> (target as DinePaymentStatusFragment).apply {
                viewModel?.onRetryClicked()
            }

            14 -> (target as HorizontalButtonsViewHolder).apply {
                // Nothing is forwarded when the view model or its buttonsData is null. The
                // tracking list comes from the same buttonsData object.
                viewModel?.buttonsData?.let {
                    listener?.onHorizontalButtonLayoutClicked(it, it.feedPostTrackingDataList)
                }
            }

            16 -> (target as RatingViewHolder).apply {
                // Only ratings that are expandable and not tap-disabled reach the listener, so
                // other taps are silently ignored.
                ratingData?.takeIf { it.isExpandable && !it.shouldDisableTap }?.let {
                    listener?.onItemClick(it)
                }
            }

            17 -> (target as FeedbackSectionButtonViewHolder).apply {
                // Here view is the onClick parameter, which outranks any receiver member of that
                // name. The haptic pulse fires even when snippetData is null.
                view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

                snippetData?.let { data -> callback?.onSectionButtonClicked(data) }
            }

            18 -> (target as LocationSearchFragment).apply {
                // When activity is null, nothing happens.
                activity?.onBackPressed()
            }

            19 -> (target as NewCartButton.CartButtonListener).apply {
                onPrimaryClick()
            }

            23 -> (target as CustomisationTabViewHolder).apply {
                // tabData!! throws NullPointerException if the holder has no tab data bound.
                communicator.onTabClicked(tabData!!)
            }

            24 -> (target as MenuItemViewHolder).apply {
                viewModel.menuItemData?.let {
                    // Tracking runs before the listener is notified, using the event name "tap"
                    // with the three remaining arguments null.
                    UIKitDataTrackerProviderImpl.trackAll(
                        it.bottomButton,
                        "tap",
                        null,
                        null,
                        null
                    )
                    // The click action is read again from viewModel rather than from it.
                    interactionListener?.onBottomButtonClicked(it, viewModel.menuItemData?.bottomButton?.clickAction)
                }
            }

            28 -> (target as LocationViewHolder).apply {
                communicator.onLocationChangeClicked()
            }

            else -> (target as SuperHitCardView).apply {
                // When currentData is null the click is ignored. Otherwise the item is always
                // reported with position 0.
                currentData?.let { interaction.onMenuItemClicked(it, 0) }
            }
        }
    }
}
