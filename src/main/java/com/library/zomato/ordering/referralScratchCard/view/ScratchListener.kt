package com.library.zomato.ordering.referralScratchCard.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.atom.ZScratchViewV2

class ScratchListener(val activity: DetailedScratchCardActivity, val data: ActionItemData) : ZScratchViewV2.ScratchListener {
    /**
     * Stops the shimmer on this callback.
     */
    override fun onScratchStart() {
        activity?.stopShimmer()
    }

    override fun onRevealed(zScratchView: ZScratchViewV2) {
        // When a threshold is set, revealing is left to onScratchProgress; without one, this call reveals.
        if (activity?.viewModel?.getScratchThreshold() == null) {
            activity.onScratchRevealed(data)
        }
    }

    // Reveals once the scratched percentage passes the threshold
    override fun onScratchProgress(percentageScratched: Float) {
        activity?.viewModel?.getScratchThreshold()?.let { threshold ->
            if (percentageScratched * 100 > threshold.toInt())
                activity.onScratchRevealed(data)
        }

    }
}
