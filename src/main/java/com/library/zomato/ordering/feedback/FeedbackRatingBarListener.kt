/*
 * On each rating change, plays haptic feedback on the overlay rating bar and forwards the rating
 * to the view model. The current page response goes along as tracking data, or null if it is not
 * AtomicTrackingInteraction.
 */
package com.library.zomato.ordering.feedback

import android.view.HapticFeedbackConstants
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

class FeedbackRatingBarListener(val fragment: FeedbackFragment) :
    FeedbackRatingBar.OnRatingChangeListener {
    override fun onRatingChanged(rating: Int) {
        fragment.overlayRatingbar.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        fragment.viewModel?.let {
            it.onRatingChanged(rating, it.pageResponseLiveData.value as? AtomicTrackingInteraction)
        }
    }
}
