/*
 * Base layout for a review snippet that shows either a rating snippet or a positive or negative
 * tag inside a rating container, and that reacts to translation callbacks. The view fields are
 * public and nullable, and every use is a null-safe call, so any view left unset is skipped.
 * bindReview only sets visibility and rating content. setReview stores the review and hands it to
 * translationView, and getReview prefers translationView's copy.
 */
package com.zomato.library.mediakit.reviews.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.snippets.ReviewTranslationView
import com.zomato.ui.android.snippets.ReviewTranslationView2
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.zdatakit.restaurantModals.Review

abstract class BaseReviewSnippet(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr), ReviewTranslationView2 {

    var ratingSnippetView: RatingSnippetItem? = null
    var tagView: ZTag? = null
    var ratingContainer: View? = null
    var translationView : ReviewTranslationView? = null

    private var review: Review? = null

    companion object {
    }

    /**
     * Status 1 shows the positive label in lime and 2 shows the negative label in red. Any other
     * value leaves the tag's text and color unchanged.
     */
    private fun setupUrbanSpoonRating(urbanspoonStatus: Int) {
        when (urbanspoonStatus) {
            1 -> {
                tagView?.setText(R.string.positive_small)
                tagView?.setTagColor(ResourceHelper.getColor(R.color.sushi_lime_700))
            }

            2 -> {
                tagView?.setText(R.string.negative_small)
                tagView?.setTagColor(ResourceHelper.getColor(R.color.sushi_red_600))
            }
        }
    }

    override fun onTranslationAvailabilityChanged(translationOptionsAvailable: Boolean) {
        translationView?.visibility = if (translationOptionsAvailable) VISIBLE else GONE
    }

    /**
     * Answers a refresh request only with a short try-again toast.
     */
    override fun onRefresh() {
        Toast.makeText(context, R.string.dialog_try_again_later, Toast.LENGTH_SHORT).show()
    }

    fun bindReview(data: Review?) {
        if (data == null) {
            ratingContainer?.visibility = View.GONE
            return
        }

        val useUrbanspoonRating = data.urbanspoonStatus != 0
        // !(rating > 0.0) is true for zero, negative or NaN ratings. Example: rating 0.0, no
        // snippet data and status 2 shows the container with the red negative tag, while status 0
        // hides the whole container.
        if (!(data.rating > 0.0) && data.ratingSnippetItemData == null) {
            if (useUrbanspoonRating) {
                setupUrbanSpoonRating(data.urbanspoonStatus)
                tagView?.visibility = View.VISIBLE
                ratingContainer?.visibility = View.VISIBLE
            }else{
                ratingContainer?.visibility = View.GONE
            }
        } else {
            // Example: rating 4.0 with no snippet data reaches here, so the container shows with
            // both the snippet view and the tag hidden.
            val r = data.ratingSnippetItemData
            if (r != null) {
                ratingSnippetView?.visibility = View.VISIBLE
                ratingSnippetView?.setRatingSnippetItem(r)
            } else {
                ratingSnippetView?.visibility = View.GONE
            }

            ratingContainer?.visibility = View.VISIBLE
            tagView?.visibility = View.GONE

        }

    }

    fun getOriginalReview() = review

    fun getReview() = this.translationView?.review ?: review

    fun setCanShowTranslationOptions(canShowTranslationOptions:Boolean){
        this.translationView?.setCanShowTranslationOptions(canShowTranslationOptions)
    }

    fun setReview(data: Review?) {
        review = data
        this.translationView?.review = data
    }

}
