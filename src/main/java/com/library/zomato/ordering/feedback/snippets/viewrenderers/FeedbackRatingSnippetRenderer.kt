/*
 * Renders the overall rating snippet. bindView stores the data as ratingData, decides what the
 * right side shows, binds the markdown header and sets the rating bar to data.rating.
 * createViewHolder inflates the layout with the optional RatingChangeCallback. On the right side,
 * a non-empty animation URL takes precedence over a non-empty image URL.
 */
package com.library.zomato.ordering.feedback.snippets.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackRatingSnippetData
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackRatingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class FeedbackRatingSnippetRenderer(private val interactionListener: FeedbackRatingViewHolder.RatingChangeCallback? = null) :
    ScalableViewRenderer<FeedbackRatingSnippetData, FeedbackRatingViewHolder>(FeedbackRatingSnippetData::class.java) {

    override fun bindView(data: FeedbackRatingSnippetData, holder: FeedbackRatingViewHolder?) {
        super.bindView(data, holder)
        holder?.run {
            ratingData = data
            // For example, an animation url "a" with an image url "b" plays the animation and
            // hides the image. Only "b" loads the image. If both are empty or null, rightContainer
            // is GONE.
            if(data.rightImage?.animationData?.url?.isNotEmpty() == true) {
                rightAnimationView?.visibility = View.VISIBLE
                rightAnimationView?.setAnimationFromUrl(data.rightImage?.animationData?.url)
                rightAnimationView?.playAnimation()
                // In each shown branch the other view is set GONE, so a recycled holder never
                // shows both the image and the animation.
                rightImage?.visibility = View.GONE
                rightContainer?.visibility = View.VISIBLE
            } else if (data.rightImage?.url?.isNotEmpty() == true){
                // The whole rightImage object is passed to loadZImage, not just its url.
                rightImage.loadZImage(data.rightImage)
                rightImage?.visibility = View.VISIBLE
                rightAnimationView?.visibility = View.GONE
                rightContainer?.visibility = View.VISIBLE
            } else {
                // The inner views keep whatever visibility they had before; hiding the container
                // alone hides them.
                rightContainer?.visibility = View.GONE
            }
            headerTitle.setMarkdownTextDataWithDefaults(data.headerTitle)
            // The rating is set on every bind, whichever right-side branch was taken. If ratingBar
            // is null, only the rating is skipped.
            ratingBar?.updateRating(data.rating)
        }
    }

    override fun createViewHolder(parent: ViewGroup): FeedbackRatingViewHolder {
        return FeedbackRatingViewHolder(
            view = LayoutInflater.from(parent.context).inflate(R.layout.feedback_rating_snippet, parent, false),
            listener = interactionListener
        )
    }
}
