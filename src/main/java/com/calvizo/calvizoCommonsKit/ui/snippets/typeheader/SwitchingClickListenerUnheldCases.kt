// Kinds 0, 2, 3, 4, 6, 7, 8, 10, 13, 15, 20, 21, 22, 25, 26 and 27 of SwitchingClickListener. Nothing
// in the source builds a SwitchingClickListener with these kinds (the built kinds are 1, 9, 11, 12,
// 17, 18, 19, 23, 24 and 28), and these cases name members or classes that are not in the build, so
// they stay outside it. SwitchingClickListener does not call this function; the cases' lines stand
// here as they stood in its when.
package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import android.view.View
import com.facebook.internal.c0
import com.google.android.exoplayer2.ui.j
import com.google.android.exoplayer2.ui.n
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2
import com.daldelia.quickdelivery.ui.screens.alternatives.views.AlternativesBottomSheet
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.feed.snippet.viewholder.ImageCollageViewHolder
import com.library.zomato.ordering.menucart.gold.views.GoldFabController
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.InfoToolTipViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoTicketView
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl

/**
 * Dispatches on actionId: each case casts target to the type that kind was built for and runs that
 * type's tap handling, so a target of another type throws ClassCastException. A kind with no case
 * does nothing. Only kinds 4, 20 and 21 use view.
 */
internal fun SwitchingClickListener.onUnheldClick(view: View?) {
        when (actionId) {
            0 -> {
                (target as ImageTextHeaderView).apply {
                    // With no click listener, the tap does nothing.
                    clickListener?.onHeaderClicked(data)
                }
            }

            2 -> {
                (target as c0).apply {
                    cancel()
                }
            }

            3 -> (target as j.f).apply {
                val position = C()
                when (position) {
                    0 -> outer.e(outer.M0)
                    1 -> outer.e(outer.R0)
                    else -> outer.N0.dismiss()
                }
            }

            4 -> {
                n.a(target as n, view)
            }

            6 -> (target as CrystalFragmentV2).apply {
                // Goes back only when the fragment has an activity that is not finishing; a
                // detached fragment or a closing activity ignores the tap.
                activity?.takeIf { !it.isFinishing }?.onBackPressed()
            }

            7 -> (target as AlternativesBottomSheet).apply {
                dismiss()
            }

            8 -> (target as FeedActivity).apply {
                onBackPressed()
            }

            10 -> (target as DineBottomSheet).apply {
                // The listener gets bottomSheetData before the sheet is dismissed. With no
                // listener, the sheet still closes.
                listener?.onResult(bottomSheetData)
                dismiss()
            }

            13 -> (target as DineWelcomeFragment).apply {
                handleBackPress()
            }

            15 -> (target as ImageCollageViewHolder).apply {
                // This kind always reports image 2, whatever view was tapped.
                notifyCollageImageClicked(2)
            }

            20 -> (target as GoldFabController).apply {
                // Re-initialises the button animDuration milliseconds after the tap, on the tapped
                // view's queue. With a null view, nothing is scheduled.
                view?.postDelayed({
                    initFabButton()
                }, animDuration)
            }

            21 -> (target as GoldSnackBarViewHolder).apply {
                // With a null view, nothing is scheduled, as in kind 20.
                view?.postDelayed({
                    animate()
                }, animDuration)
            }

            22 -> (target as InfoToolTipViewHolder).apply {
                // Without a listener the tooltip tap is dropped.
                listener?.onTooltipClicked(tooltipAlertData)
            }

            25 -> (target as PromoViewHolder).apply {
                // The tap is logged against the promo's display code tag before the promo action
                // runs. A null orderPromo still logs, with null data.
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
                // The interaction is called only when promoTicketData is present.
                promoTicketData?.let { interaction?.onPromoClicked(it) }
            }

            27 -> (target as SavingsViewHolder).apply {
                // Logs the tap on the right button first, then hands the same button data to the
                // listener.
                UIKitDataTrackerProviderImpl.trackAll(
                    savingsData?.rightButtonData,
                    "tap",
                    null,
                    null,
                    null
                )
                // loaderSourceId goes along with the button data. Both values are null when
                // savingsData is null.
                listener?.onButtonAction(
                    savingsData?.rightButtonData,
                    savingsData?.loaderSourceId
                )
            }

        }
}
