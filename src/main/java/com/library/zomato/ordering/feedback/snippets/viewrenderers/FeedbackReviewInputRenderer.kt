/*
 * Builds the row for a review-input snippet by inflating a shared base layout and placing the
 * review-input layout inside its child container. The view holder is built from the outer base
 * view with the optional callback, and binding passes the snippet data to the holder's setData
 * after the base class has bound it.
 */
package com.library.zomato.ordering.feedback.snippets.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackReviewInputViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class FeedbackReviewInputRenderer(
    private val callback: FeedbackReviewInputViewHolder.ReviewInputCallback? = null
) : ScalableViewRenderer<FeedbackReviewInputSnippetData, FeedbackReviewInputViewHolder>(
        FeedbackReviewInputSnippetData::class.java) {
    /**
     * Reassigned on every createViewHolder call, so it points only at the container of the most
     * recently created holder, and reading it before any holder exists throws.
     */
    lateinit var childContainer: FrameLayout
    override fun createViewHolder(parent: ViewGroup): FeedbackReviewInputViewHolder {
        val baseView = LayoutInflater.from(parent.context)
            .inflate(R.layout.feedback_journey_base_view, parent, false)
        childContainer = baseView.findViewById(R.id.child_container)
        val inflater = LayoutInflater.from(parent.context)
        // Inflated against childContainer with attachToRoot false so the container's layout params
        // apply, then added explicitly below.
        val childView = inflater.inflate(
            R.layout.feedback_review_input_layout,
            childContainer,
            false
        )
        childContainer.addView(childView)
        // The holder gets the outer base view, not childView, so it finds its views across the
        // whole layout.
        return FeedbackReviewInputViewHolder(baseView,callback)
    }

    override fun bindView(
        data: FeedbackReviewInputSnippetData,
        holder: FeedbackReviewInputViewHolder?
    ) {
        super.bindView(data, holder)
        holder?.setData(data)
    }
}
