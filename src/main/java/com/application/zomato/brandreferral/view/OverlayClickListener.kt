/*
 * Sends a retry tap on an overlay back to the owner that raised it, choosing the branch by the
 * integer kind fixed at construction and casting target to that branch's type. Each branch asks
 * its owner's view model, retry listener or interaction to load again. The kind must match the
 * target's actual type, or the cast fails when the click arrives.
 */
package com.application.zomato.brandreferral.view

import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.gold.newgold.history.GoldHistoryFragment
import com.library.zomato.ordering.menucart.rv.renderers.UniversalOverlayRenderer
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.shimmer.ShimmerCardView

/**
 * Shared overlay retry handler; [kind] tells which type of owner [target] is.
 */
class OverlayClickListener(val target: Any?, val kind: Int) : BaseNitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(data: NitroOverlayData?) {
        when (kind) {
            0 -> {
                val activity = target as BrandReferralActivity
                activity.viewModel?.fetchData()
            }
            1 -> {
                val activity = target as GoldHistoryActivity
                activity.viewModel.refresh()
            }
            2 -> {
                val fragment = target as GoldHistoryFragment
                fragment.viewModel.refresh()
            }
            3 -> {
                val renderer = target as UniversalOverlayRenderer
                renderer.retryListener?.onRetryClicked()
            }
            4 -> {
                val fragment = target as CartOosRecommendationFragment
                // A null view model makes the tap do nothing.
                fragment.viewModel?.let { vm ->
                    vm.lastSelectedItemsHash = vm.repo.childSharedModel.selectedItems.hashCode()
                    vm.repo.fetchSimilarItemsData()
                }
            }
            else -> {
                // Every kind outside 0 to 4, such as 5 or -1, lands here.
                val view = target as ShimmerCardView
                view.interaction?.onRetryClicked()
            }
        }
    }
}
