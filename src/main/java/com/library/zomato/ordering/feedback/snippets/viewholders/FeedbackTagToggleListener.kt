/*
 * Connects one tag pill to its grid: each toggle copies the pill's active state into the tag,
 * gives haptic feedback and reports the new state to the grid holder's callback. Each tag needs
 * its own listener, because the tag and pill are fixed at construction.
 */
package com.library.zomato.ordering.feedback.snippets.viewholders

import android.view.HapticFeedbackConstants
import com.library.zomato.ordering.feedback.snippets.FeedbackTogglePillData
import com.library.zomato.ordering.feedback.snippets.FeedbackTogglePill
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewTag

class FeedbackTagToggleListener(
    val tag: FeedbackReviewTag,
    val pillView: FeedbackTogglePill,
    val tagHolder: FeedbackTagGridViewHolder,
): FeedbackTogglePill.OnToggleListener {
    override fun onToggle(data: FeedbackTogglePillData) {
        tag.isSelected = data.isActive
        pillView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        // If the grid holder has no callback, nothing is reported, but the tag's selection is
        // still updated above.
        tagHolder.callback?.onTagSelectionChanged(data.isActive,tag.trackingDataProvider)
    }
}
