/*
 * Renders a rating block made of a star icon tinted by the item's star colour, a title, and a
 * subtitle that becomes tappable when a click action and an interaction callback are both present.
 * setRatingSnippetData is the single entry point. It binds every child view on each call and hides
 * the whole block when given null.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens

class RatingBlockView@JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = DEFAULT_INT,
    val defStyleRes: Int = DEFAULT_INT,
    val interaction: RatingInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflating with this as root attaches the layout and returns this view itself, so
     * textRatingView's visibility and click listener apply to the whole block.
     */
    private val textRatingView = LayoutInflater.from(context).inflate(R.layout.block_rating_view, this)
    private val starFontView: ZIconFontTextView = textRatingView.findViewById(R.id.ratingStarItemFont)
    private val titleView: ZTextView = textRatingView.findViewById(R.id.ratingStarItemTitle)
    private val subtitleView: ZTextView = textRatingView.findViewById(R.id.ratingSubtitle)
    private val subtitleSeparator: ZSeparator = textRatingView.findViewById(R.id.ratingSubtitleSeparator)

    fun setRatingSnippetData(data: BlockRatingItemData?) {
        data?.let { itemData ->
            textRatingView.visibility = View.VISIBLE

            // apply writes the colour into the item's own iconData object, so the star colour
            // stays changed on the model after binding; with no starBgColor the existing colour is
            // kept.
            val iconData = itemData.iconData?.apply {
                color = itemData.starBgColor ?: color
            }

            starFontView.setIconDataWithFallback(iconData)

            // Only screens at 400 dpi or below get the dimen_14 star size, applied in pixels;
            // denser screens keep the size set by the layout.
            if (resources.displayMetrics.densityDpi <= 400) {
                starFontView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dimen_14))
            }

            titleView.bindTextDataWithDefaults(ZTextData.create(
                33,
                itemData.titleData,
                textColorRes = R.color.sushi_grey_900
            ))

            // The separator, the whole-block click and the extra top margin on the subtitle are
            // set only when both interaction and the subtitle's clickAction exist, and a tap
            // passes that clickAction to onAction.
            interaction?.let {
                itemData.subtitleData?.clickAction?.let {
                    subtitleSeparator.visibility = View.VISIBLE
                    textRatingView.setOnClickListener(
                        View.OnClickListener { _ -> interaction?.onAction(it) }
                    )
                    subtitleView.apply {
                        setMarginsFromDimens(
                            null,
                            R.dimen.size_3_and_half,
                            null,
                            null
                        )
                    }

                }

            }

            // Only text, colour and font are carried over from subtitleData; when subtitleData is
            // missing, a TextData of nulls is bound.
            subtitleView.bindTextDataWithDefaults(ZTextData.create(
                23,
                TextData(
                    itemData.subtitleData?.text,
                    itemData.subtitleData?.color,
                    itemData.subtitleData?.font
                ),
                textColorRes = R.color.sushi_grey_500
            ))
        } ?: run {
            textRatingView.visibility = View.GONE
        }
    }

    interface RatingInteraction {
        fun onAction(data: ActionItemData?)
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
