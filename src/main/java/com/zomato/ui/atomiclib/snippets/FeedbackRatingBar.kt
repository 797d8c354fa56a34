/*
 * Shows a horizontal row of five tappable star images and stores the chosen rating in a
 * FeedbackRatingData. A tap on star n calls setRating(n), which goes through updateRating into
 * setData to redraw every star and then reports the stored rating to the registered listener.
 * Callers that hold full data call setData directly. Stars below the rating use the filled
 * drawable and the rest use the outline one, and star size and spacing come from the data's
 * dimension values. Neither updateRating nor setData notifies the listener.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getDimenPixels

class FeedbackRatingBar @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    fun interface OnRatingChangeListener {
        fun onRatingChanged(rating: Int)
    }

    private var ratingChangeListener: OnRatingChangeListener? = null

    private val starOutlineDrawable: Drawable = resources.getDrawable(R.drawable.feedback_rating_star_outline)
    private val starFilledDrawable: Drawable = resources.getDrawable(R.drawable.feedback_rating_star)

    /**
     * Five ImageViews are created and added as this property initializes, so child order matches
     * index order and index 0 is star 1.
     */
    private val starViews: List<ImageView> = (1..5).map {
        val imageView = ImageView(ctx)
        addView(imageView)
        imageView
    }
    /**
     * Holds the last data given to setData. The rating getter and updateRating read from it.
     */
    private var ratingData: FeedbackRatingData = FeedbackRatingData()

    val rating: Int
        get() = ratingData.rating

    init {
        starViews.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                setRating(index + 1)
            }
        }
        // Draws the row once with default data, so the stars are visible before any caller
        // supplies data.
        setData(ratingData)
    }

    fun updateRating(rating: Int) =
        setData(ratingData.copy(rating = rating))

    fun setData(data: FeedbackRatingData) {
        ratingData = data
        // With rating 3, indices 0 to 2 get the filled drawable and indices 3 and 4 get the
        // outline.
        starViews.forEachIndexed { index, imageView ->
            imageView.setImageDrawable(if (index < data.rating) starFilledDrawable else starOutlineDrawable)
            // The tint from data.colorRes is applied only while the rating equals DEFAULT_RATING
            // (0). Any other rating clears the filter, which leaves the drawables' own colours.
            if (data.rating == DEFAULT_RATING) {
                imageView.setColorFilter(
                    resources.getColor(data.colorRes),
                    PorterDuff.Mode.SRC_ATOP,
                )
            } else {
                imageView.clearColorFilter()
            }
            val starSize = getDimenPixels(data.starSize, context)
            val layoutParam = LayoutParams(
                starSize,
                starSize,
            ).apply {
                // Every star except the first gets data.spacing as its start margin. The first one
                // gets zero.
                this.marginStart = if (imageView == starViews.first()) {
                    DEFAULT_RATING
                } else {
                    getDimenPixels(data.spacing, context)
                }
            }
            imageView.layoutParams = layoutParam
        }
    }

    fun setOnRatingChangeListener(onRatingChangeListener: OnRatingChangeListener) {
        ratingChangeListener = onRatingChangeListener
    }

    fun setRating(rating: Int) {
        updateRating(rating)
        // The listener gets the value read back from ratingData after the update. Nothing is
        // called if no listener was set.
        ratingChangeListener?.onRatingChanged(ratingData.rating)
    }

    companion object {
        const val DEFAULT_RATING = 0
    }
}
