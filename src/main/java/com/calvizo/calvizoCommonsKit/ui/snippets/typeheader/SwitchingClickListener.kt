package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import android.view.HapticFeedbackConstants
import android.view.View
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.facebook.internal.c0
import com.google.android.exoplayer2.ui.j
import com.google.android.exoplayer2.ui.n
import com.daldelia.quickdelivery.common.ClickActionsListener
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2
import com.daldelia.quickdelivery.ui.screens.alternatives.views.AlternativesBottomSheet
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.library.zomato.ordering.deprecated.billInfo.BillItemViewHolder
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.ZDinePaymentPendingSnippetView
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.feed.snippet.viewholder.HorizontalButtonsViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.ImageCollageViewHolder
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackSectionButtonViewHolder
import com.library.zomato.ordering.feedback.snippets.viewholders.RatingViewHolder
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.views.GoldFabController
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationTabViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.InfoToolTipViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.LocationViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoTicketView
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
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
        // The id must match the runtime type of target, because each branch casts without a check
        // and a mismatch throws ClassCastException only when the view is clicked. Any id not
        // listed, including negatives and anything above 28, falls to the last branch and treats
        // target as SuperHitCardView.
        when (actionId) {
            0 -> {
                (target as ImageTextHeaderView).apply {
                    clickListener?.onHeaderClicked(data)
                }
            }

            1 -> {
                (target as ImageTextSnippetTypePromiseTime).apply {
                    listener?.onTypePromiseTimeClicked(data)
                }
            }

            2 -> {
                (target as c0).apply {
                    cancel()
                }
            }

            3 -> (target as j.f).apply {
                val position = C()
                // Only 0 and 1 select a field for outer.e, and every other value of C() dismisses
                // outer.N0.
                when (position) {
                    0 -> outer.e(outer.M0)
                    1 -> outer.e(outer.R0)
                    else -> outer.N0.dismiss()
                }
            }

            4 -> {
                n.a(target as n, view)
            }

            5 -> {
                (target as ClickActionsListener).apply {
                    onPrimaryClick()
                }
            }

            6 -> (target as CrystalFragmentV2).apply {
                // Back is skipped when the activity is gone or already finishing.
                activity?.takeIf { !it.isFinishing }?.onBackPressed()
            }

            7 -> (target as AlternativesBottomSheet).apply {
                dismiss()
            }

            8 -> (target as FeedActivity).apply {
                onBackPressed()
            }

            9 -> (target as BillItemViewHolder).apply {
                // The listener is cast to BillInfoPopupListener and its owner's callback to
                // OrderSummaryActivity.BillInfoCallback, so any other listener type throws here.
                // When billInfoListener is null the click does nothing.
                billItemListener?.let { listener ->
                    val presenter = ((listener as BillInfoPopupListener).owner.callback as OrderSummaryActivity.BillInfoCallback).outer.presenter
                    // The presenter's view is read through a reference whose get() can return
                    // null, and then no popup is shown.
                    presenter.viewReference.get()?.let { summaryView ->
                        val tab = presenter.tab
                        // The popup needs a tab, an order and at least one cancellation item. If
                        // any of these is missing the click is ignored.
                        if (tab != null && tab.order != null && !ListUtils.isNullOrEmpty(tab.order.cancellationPopUpItems)) {
                            val cancellationPopUpItems = tab.order.cancellationPopUpItems
                            summaryView.showCancellationPopup(
                                ResourceHelper.getString(R.string.cancellation_charges),
                                cancellationPopUpItems
                            )
                        }
                    }
                }
            }

            10 -> (target as DineBottomSheet).apply {
                // The result is delivered before dismiss(), so the listener runs while the sheet
                // is still showing.
                listener?.onResult(bottomSheetData)
                dismiss()
            }

            11 -> (target as ZDinePaymentPendingSnippetView).apply {
                interaction?.onActionClicked(currentData?.buttonData?.clickAction)
            }

            12 -> (target as DinePaymentStatusFragment).apply {
                viewModel?.onRetryClicked()
            }

            13 -> (target as DineWelcomeFragment).apply {
                handleBackPress()
            }

            14 -> (target as HorizontalButtonsViewHolder).apply {
                // Nothing happens until the view model holds buttons data.
                viewModel?.buttonsData?.let {
                    listener?.onHorizontalButtonLayoutClicked(it, it.feedPostTrackingDataList)
                }
            }

            15 -> (target as ImageCollageViewHolder).apply {
                // The collage index is fixed at 2 for this listener.
                notifyCollageImageClicked(2)
            }

            16 -> (target as RatingViewHolder).apply {
                // Taps count only on rating data that is expandable and not marked to disable
                // taps.
                ratingData?.takeIf { it.isExpandable && !it.shouldDisableTap }?.let {
                    listener?.onItemClick(it)
                }
            }

            17 -> (target as FeedbackSectionButtonViewHolder).apply {
                // The haptic feedback fires even when snippetData is null and no callback follows.
                view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

                snippetData?.let { data -> callback?.onSectionButtonClicked(data) }
            }

            18 -> (target as LocationSearchFragment).apply {
                activity?.onBackPressed()
            }

            19 -> (target as NewCartButton.CartButtonListener).apply {
                onPrimaryClick()
            }

            20 -> (target as GoldFabController).apply {
                // The work waits animDuration milliseconds before it runs. With no view, nothing
                // is scheduled.
                view?.postDelayed({
                    initFabButton()
                }, animDuration)
            }

            21 -> (target as GoldSnackBarViewHolder).apply {
                // This has the same delay as case 20, and when view is null, animate() is never
                // called.
                view?.postDelayed({
                    animate()
                }, animDuration)
            }

            22 -> (target as InfoToolTipViewHolder).apply {
                listener?.onTooltipClicked(tooltipAlertData)
            }

            23 -> (target as CustomisationTabViewHolder).apply {
                communicator.onTabClicked(tabData)
            }

            24 -> (target as MenuItemViewHolder).apply {
                viewModel.itemData?.let {
                    // The tap is tracked before the listener is told, and only when itemData is
                    // present.
                    UIKitDataTrackerProviderImpl.trackAll(
                        it.bottomButton,
                        "tap",
                        null,
                        null,
                        null
                    )
                    interactionListener?.onBottomButtonClicked(it, viewModel.itemData?.bottomButton?.clickAction)
                }
            }

            25 -> (target as PromoViewHolder).apply {
                // Tracking runs even when orderPromo is null and is then given a null item. The
                // promo action still follows.
                UIKitDataTrackerProviderImpl.trackAll(
                    orderPromo?.displayCodeTagData,
                    "tap",
                    null,
                    null,
                    null
                )
                onPromoActionClicked()
            }

            26 -> (target as PromoTicketView).apply {
                promoTicketData?.let { interaction?.onPromoClicked(it) }
            }

            27 -> (target as SavingsViewHolder).apply {
                // As in case 25, tracking and the listener both run when savingsData is null, and
                // each receives null values.
                UIKitDataTrackerProviderImpl.trackAll(
                    savingsData?.rightButtonData,
                    "tap",
                    null,
                    null,
                    null
                )
                listener?.onButtonAction(
                    savingsData?.rightButtonData,
                    savingsData?.loaderSourceId
                )
            }

            28 -> (target as LocationViewHolder).apply {
                communicator.onLocationChangeClicked()
            }

            else -> (target as SuperHitCardView).apply {
                // The second argument is always 0 here.
                currentData?.let { interaction.onMenuItemClicked(it, 0) }
            }
        }
    }
}
