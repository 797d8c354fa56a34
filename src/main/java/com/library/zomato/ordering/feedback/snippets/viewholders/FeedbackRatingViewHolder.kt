/*
 * Hosts a feedback rating bar with a header and a right-side image or animation slot. A private
 * listener registered in init turns each rating change into three steps: store the rating in
 * ratingData, give haptic feedback, then forward the rating and the data's tracking provider to
 * RatingChangeCallback.
 */
package com.library.zomato.ordering.feedback.snippets.viewholders

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.application.zomato.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackRatingSnippetData
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

class FeedbackRatingViewHolder(
    view: View,
    val listener: RatingChangeCallback?,
) : RecyclerView.ViewHolder(view) {
    /*
        INITIALISATION
     */
    val rightContainer: FrameLayout? = view.findViewById(R.id.right_container)
    val rightImage: ZImageView? = view.findViewById(R.id.right_image)
    val rightAnimationView: LottieAnimationView? = view.findViewById(R.id.right_animation_view)
    val ratingBar: FeedbackRatingBar? = view.findViewById(R.id.ratingBar)
    val headerTitle: ZTextView? = view.findViewById(R.id.header_title)

    /**
     * Null until set from outside; while it is null, changes still reach the callback, but nothing
     * is stored and no tracking provider is sent.
     */
    var ratingData: FeedbackRatingSnippetData? = null

    private val ratingChangeListener = object : FeedbackRatingBar.OnRatingChangeListener {
        override fun onRatingChanged(rating: Int) {
            // Stored before the callback runs, so a callback that reads ratingData already sees
            // the new rating.
            ratingData?.rating = rating
            ratingBar?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            listener?.onRatingChanged(rating, trackingDataProvider = ratingData?.trackingDataProvider)
        }
    }

    /*
        INIT BLOCK
     */
    init {
        ratingBar?.setOnRatingChangeListener(ratingChangeListener)
    }

    /*
        CALLBACKS
     */
    interface RatingChangeCallback {
        fun onRatingChanged(rating: Int, trackingDataProvider: AtomicTrackingInteraction?)
    }

}
