/*
 * Rebuilds the row of progress bars in progressContainer, one per entry in piggybackData.stories,
 * then binds the current story's data. Bars share the width equally, every bar but the last gets a
 * right gap, and bars before storyPosition start full. storyPosition must therefore be set before
 * this runs, as setUpStoryBars does.
 */
package com.library.zomato.ordering.zStories

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.application.zomato.R
import com.library.zomato.ordering.zStories.data.ZStoryType2Data
import com.zomato.commons.helpers.ResourceHelper

internal fun ZStoryFragmentType2.addProgressBars(piggybackData : ZStoryTypePiggybackData, data : ZStoryType2Data?, shouldStartTimer : Boolean) {
    // Clearing first keeps repeated calls from stacking a second set of bars.
    progressContainer?.removeAllViews()
    piggybackData.stories?.withIndex()?.forEach {
        val progressView = layoutInflater.inflate(R.layout.zstory_progress_view, progressContainer, false) as? ProgressBar?
        progressView?.progressDrawable?.let {
            (it as? LayerDrawable)?.getDrawable(1)?.setColorFilter(
                ResourceHelper.getColor(R.color.color_white_trans_eighty),
                PorterDuff.Mode.SRC_IN
            )
        }
        progressView?.layoutParams = LinearLayout.LayoutParams(0, ResourceHelper.getDimensionPixelOffset(R.dimen.size_6), 1f).apply {
            // Example: with 4 stories, indices 0 to 2 get the nano spacing on the right and index
            // 3 gets none, so the row ends flush.
            if (it.index < (piggybackData.stories?.size ?: 0) - 1) {
                setMargins(0, 0, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano), 0)
            } else {
                setMargins(0, 0, 0, 0)
            }
        }
        if (it.index < storyPosition) {
            // ProgressBar clamps progress to its max, so this fills the bars of earlier stories
            // whenever max is at most 1000000.
            progressView?.progress = 1000000
        }
        progressContainer?.addView(progressView)
    }
    bindStoryData(data, shouldStartTimer)
}
