/*
 * Renders an item-rating feedback row. createViewHolder inflates the layout with an optional
 * RatingListener. bindView stores the data as ratingData, binds the markdown title, subtitle and
 * top-right info, and shows each rating widget only when its data exists. The star bar and the
 * voting container are decided separately, so an item can show both, one or neither. Each branch
 * sets VISIBLE or GONE explicitly, so a recycled holder never keeps a previous item's widget.
 */
package com.library.zomato.ordering.feedback.snippets.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackItemRateSnippetData
import com.library.zomato.ordering.feedback.snippets.viewholders.RatingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import payments.zomato.bindVisibility

class FeedbackItemRateSnippetRenderer(private val interactionListener: RatingViewHolder.RatingListener? = null) :
    ScalableViewRenderer<FeedbackItemRateSnippetData, RatingViewHolder>(FeedbackItemRateSnippetData::class.java) {
    override fun bindView(
        data: FeedbackItemRateSnippetData,
        holder: RatingViewHolder?
    ) {
        super.bindView(data, holder)
        holder?.run {
            ratingData = data

            container?.bindVisibility(data.isVisible)
            title.setMarkdownTextDataWithDefaults(data.title)
            subtitle.setMarkdownTextDataWithDefaults(data.subtitle)
            topRightInfo.setMarkdownTextDataWithDefaults(data.topRightInfo)

            // A present starRatingData whose value is null still shows the bar, set to 0. For
            // example, value null leads to updateRating(0).
            if (data.starRatingData != null) {
                ratingBar?.visibility = View.VISIBLE
                ratingBar?.updateRating(data.starRatingData?.value ?: 0)
            } else {
                ratingBar?.visibility = View.GONE
            }

            // Copied to a local so the smart cast allows reading value without a null check.
            val voteRatingData = data.voteRatingData
            if (voteRatingData != null) {
                votingContainer?.visibility = View.VISIBLE
                // The vote colors are refreshed from this item's value on every bind, so a
                // recycled holder shows the current vote.
                updateVoteColors(voteRatingData.value)
            } else {
                votingContainer?.visibility = View.GONE
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RatingViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.feedback_itemrate_snippet, parent, false)
        return RatingViewHolder(v, interactionListener)
    }

}
