/*
 * Binds a feedback item row that offers both a star rating bar and an up/down vote pair. Each
 * choice the user makes is written back into ratingData before the listener is told. Votes are
 * stored as numbers, with 5 for up, 1 for down and 0 for none, and updateVoteColors maps that
 * value to red or grey icons. The handlers are attached once in init and read ratingData when they
 * fire.
 */
package com.library.zomato.ordering.feedback.snippets.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackItemRateSnippetData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

class RatingViewHolder(view: View, val listener: RatingListener?) :
    RecyclerView.ViewHolder(view) {

    val title: ZTextView? = view.findViewById(com.appsflyer.R.id.title)
    val subtitle: ZTextView? = view.findViewById(R.id.subtitle)
    val topRightInfo: ZTextView? = view.findViewById(R.id.top_right_info)
    val ratingBar: FeedbackRatingBar? = view.findViewById(R.id.rating_bar)
    val container: LinearLayout? = view.findViewById(R.id.container)
    val votingContainer: LinearLayout? = view.findViewById(R.id.voting_container)
    val upvoteIcon: ZIconFontTextView? = view.findViewById(R.id.upvote_icon)
    val downvoteIcon: ZIconFontTextView? = view.findViewById(R.id.downvote_icon)
    var ratingData: FeedbackItemRateSnippetData? = null

    /**
     * Resolved once per holder from the companion resource ids. Red marks the chosen vote and grey
     * marks the others.
     */
    val selectedColor = ContextCompat.getColor(view.context, redColorRes)
    val unselectedColor = ContextCompat.getColor(view.context, greyColorRes)

    init {
        title?.setOnClickListener {
            ratingData?.let { data -> listener?.onItemClick(data) }
        }

        view.setOnClickListener {
            ratingData?.let { data -> listener?.onItemClick(data) }
        }

        ratingBar?.setOnRatingChangeListener(object : FeedbackRatingBar.OnRatingChangeListener {
            override fun onRatingChanged(rating: Int) {
                // The model is updated even when the listener is null, but the haptic feedback and
                // the callback need ratingData to be present.
                ratingData?.starRatingData?.value = rating
                ratingData?.let { data ->
                    ratingBar.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
                    listener?.onRatingChanged(data, rating, data.trackingDataProvider)
                }
            }
        })

        // Both vote icons start grey, the same as a vote value of 0.
        updateVoteColors(0)
        upvoteIcon?.setOnClickListener { onVote(true) }
        downvoteIcon?.setOnClickListener { onVote(false) }
    }

    /**
     * Toggles the vote. Tapping up when 5 is stored gives 0, and tapping up when 1 or 0 is stored
     * gives 5; tapping down works the same way with 1. The icons are recolored before the new
     * value is reported, and that value is null when the row has no voteRatingData.
     */
    fun onVote(isUpvote: Boolean) {
        // Tapping the already selected vote clears it
        ratingData?.voteRatingData?.value = if (isUpvote) {
            if (ratingData?.voteRatingData?.value == 5) 0 else 5
        } else {
            if (ratingData?.voteRatingData?.value == 1) 0 else 1
        }

        updateVoteColors(ratingData?.voteRatingData?.value)

        // Notify the listener of the new vote
        ratingData?.let { data ->
            listener?.onVoteChanged(data, data.voteRatingData?.value, data.trackingDataProvider)
        }
    }

    /**
     * Any value other than 5 or 1, including null and 0, leaves both icons grey.
     */
    fun updateVoteColors(voteValue: Int?) {
        when (voteValue) {
            5 -> {
                upvoteIcon?.setTextColor(selectedColor)
                downvoteIcon?.setTextColor(unselectedColor)
            }
            1 -> {
                upvoteIcon?.setTextColor(unselectedColor)
                downvoteIcon?.setTextColor(selectedColor)
            }
            else -> {
                upvoteIcon?.setTextColor(unselectedColor)
                downvoteIcon?.setTextColor(unselectedColor)
            }
        }
    }

    interface RatingListener {
        fun onItemClick(data: FeedbackItemRateSnippetData)
        fun onRatingChanged(data: FeedbackItemRateSnippetData, newRating: Int, interaction: AtomicTrackingInteraction?)
        fun onActionClick(action: ActionItemData)

        fun onVoteChanged(data: FeedbackItemRateSnippetData, vote: Int?, interaction: AtomicTrackingInteraction?)
    }

    companion object {
        @JvmField
        val redColorRes = R.color.sushi_red_500
        @JvmField
        val greyColorRes = R.color.sushi_grey_500
    }
}
