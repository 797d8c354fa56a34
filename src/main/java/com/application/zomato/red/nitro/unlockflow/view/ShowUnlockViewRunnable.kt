/*
 * When run, shows the unlock overlay and dims the list to activity.dimmedAlpha. If the item at
 * position has a laid-out view, it also moves the overlay onto that item and starts the progress
 * animation from zero.
 */
package com.application.zomato.red.nitro.unlockflow.view

import android.view.View
import android.widget.ProgressBar
import com.application.zomato.databinding.AppBarBottomSheetBinding
import com.zomato.ui.lib.utils.ProgressAnimation

class ShowUnlockViewRunnable(
    private val activity: GoldUnlockActivity,
    private val position: Int,
    private val progressBar: ProgressBar,
    private val animation: ProgressAnimation
) : Runnable {
    override fun run() {
        val binding = activity.binding as AppBarBottomSheetBinding
        binding.container.visibility = View.VISIBLE
        binding.recyclerView.alpha = activity.dimmedAlpha
        // Align the overlay with the item at the given position before animating
        binding.recyclerView.layoutManager?.findViewByPosition(position)?.let {
            // The offset is the item's y minus the container's top. For example, an item at y 300
            // with the container top at 100 gives a translationY of 200.
            binding.container.translationY = (it.y - binding.container.top)
            progressBar.progress = 0
            progressBar.startAnimation(animation)
        }
    }
}
