/*
 * Shows a title, a subtitle and an optional star image in one horizontal rating row, inflated from
 * a layout and bound from nullable TextRatingItemData. The constructor finds the three child views
 * and sets the star drawable once. setRatingSnippetData then shows or hides the whole row and the
 * star on each call.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class RatingStarView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val textRatingView: View
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val starView: ZRoundedImageView
    init {
        // Passing this as the root attaches the layout and returns this view itself, so
        // textRatingView's visibility controls the whole component.
        textRatingView = LayoutInflater.from(context).inflate(R.layout.text_rating_view, this)

        titleView = textRatingView.findViewById(R.id.ratingStarItemTitle)
        subtitleView = textRatingView.findViewById(R.id.ratingStarItemSubtitle)
        starView = textRatingView.findViewById(R.id.ratingStar)
        // The star drawable is set only here; later binds just toggle the star's visibility.
        val starDrawable: Drawable = resources.getDrawable(R.drawable.feedback_rating_star)
        starView.setImageDrawable(starDrawable)
    }
    fun setRatingSnippetData(data: TextRatingItemData?) {
        if (data != null) {
            textRatingView.visibility =  VISIBLE
            titleView.bindTextDataWithDefaults(
                ZTextData.create(
                    33,
                    data.title
                )
            )
            subtitleView.bindTextDataWithDefaults(
                ZTextData.create(
                    13,
                    data.subtitle
                )
            )
            // A null showStarDrawable counts as false and hides the star.
            if (data.showStarDrawable == true) {
                starView.visibility =  VISIBLE
            } else {
                starView.visibility =  GONE
            }
        } else {
            // Null data only hides the row, so the children keep whatever text was bound last.
            textRatingView.visibility = GONE
        }
    }

}
