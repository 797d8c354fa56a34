/*
 * Draws a rating tag made of an icon and rating text in a rounded container, with a subtitle and
 * an optional underline separator, sized by a tag-size string. setDimenConfig turns that string
 * into text types and dimension resource ids held in mutable fields. setRatingData runs it again
 * with the data's tagSize, or the constructor's dimenConfig, then reads those fields to size the
 * container, text, icon and subtitle. The fields are shared state, so setDimenConfig must run
 * before they are read, and setRatingData runs it first. Null data still binds fallback values: a
 * green background, a white icon colour, a grey subtitle and a hidden separator.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults

class RatingTagSubtitleView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val dimenConfig: String? = RatingTagSizes.TAG_SIZE_100_DEFAULT
) : ConstraintLayout(ctx, attrs, defStyleAttr, defStyleRes), RatingDataHolder {
    /**
     * Text type for the rating text, used only when the title data carries no font.
     */
    private var textViewType: Int = 30
    private var ratingStyle: Int = 30
    /**
     * These fields hold dimension resource ids, not pixels; getDimenPixels converts them on each
     * bind.
     */
    private var starIconSize: Int = R.dimen.sushi_textsize_050
    private var textEndPadding: Int = R.dimen.sushi_spacing_micro
    private var horizontalPadding: Int = R.dimen.sushi_spacing_micro
    private var verticalPadding: Int = R.dimen.sushi_spacing_micro
    /**
     * Despite its name, setRatingData uses this value as the container's corner radius; the stroke
     * width there is fixed at sushi_spacing_pico.
     */
    private var borderWidth: Int = R.dimen.sushi_spacing_micro
    private var minWidth: Int = R.dimen.rating_100_min_width
    private var minHeight: Int = R.dimen.rating_100_min_height
    private val ratingContainer: LinearLayout
    private val ratingIcon: ZIconFontTextView
    private val ratingSubtitle: ZTextView
    private val ratingText: ZTextView
    private val subtitleSeparator: ZSeparator


    init {
        inflate(context, R.layout.layout_rating_type_tag_subtitle_v2, this)
        ratingContainer = findViewById(R.id.ratingContainer)
        ratingIcon = findViewById(R.id.ratingIcon)
        ratingText = findViewById(R.id.ratingText)
        ratingSubtitle = findViewById(R.id.ratingSubtitle)
        subtitleSeparator = findViewById(R.id.subtitleSeparator)
        // Applies the constructor's size so the fields are consistent before any data arrives; the
        // default is TAG_SIZE_100_DEFAULT.
        setDimenConfig(dimenConfig)

        // This green background with mini radius lasts only until the first setRatingData, which
        // replaces it.
        val bgColor = ContextCompat.getColor(context, R.color.sushi_green_500)
        setSolidBackgroundWithRadius(getDimenPixels(R.dimen.sushi_spacing_mini, context), bgColor, ratingContainer)
    }

    // Picks text types and dimension resources for the given tag size; unknown sizes fall back to the 100 size.
    private fun setDimenConfig(tagSize: String?) {
        // A null or unrecognised size reaches else; TAG_SIZE_100, TAG_SIZE_100_DEFAULT and else
        // assign identical values.
        when (tagSize) {
            RatingTagSizes.TAG_SIZE_100 -> {
                textViewType = 30
                ratingStyle = 30
                starIconSize = R.dimen.star_icon_100
                textEndPadding = R.dimen.sushi_spacing_nano
                borderWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
                horizontalPadding = R.dimen.size_3
                verticalPadding = R.dimen.sushi_spacing_nano
            }
            RatingTagSizes.TAG_SIZE_100_DEFAULT -> {
                textViewType = 30
                ratingStyle = 30
                starIconSize = R.dimen.star_icon_100
                textEndPadding = R.dimen.sushi_spacing_nano
                borderWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
                horizontalPadding = R.dimen.size_3
                verticalPadding = R.dimen.sushi_spacing_nano
            }
            // Size 200 is the only size that uses text type 32.
            RatingTagSizes.TAG_SIZE_200 -> {
                textViewType = 32
                ratingStyle = 32
                starIconSize = R.dimen.star_icon_200
                textEndPadding = R.dimen.sushi_spacing_nano
                borderWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_200_min_width
                minHeight = R.dimen.rating_200_min_height
                horizontalPadding = R.dimen.sushi_spacing_micro
                verticalPadding = R.dimen.sushi_spacing_nano
            }
            RatingTagSizes.TAG_SIZE_300 -> {
                textViewType = 33
                ratingStyle = 33
                starIconSize = R.dimen.star_icon_300
                textEndPadding = R.dimen.sushi_spacing_nano
                borderWidth = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_300_min_width
                minHeight = R.dimen.rating_300_min_height
                horizontalPadding = R.dimen.size_3
                verticalPadding = R.dimen.size_3
            }
            RatingTagSizes.TAG_SIZE_400 -> {
                textViewType = 34
                ratingStyle = 34
                starIconSize = R.dimen.star_icon_400
                textEndPadding = R.dimen.sushi_spacing_micro
                borderWidth = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_400_min_width
                minHeight = R.dimen.rating_400_min_height
                horizontalPadding = R.dimen.sushi_spacing_micro
                verticalPadding = R.dimen.sushi_spacing_micro
            }
            // Size 500 matches size 400, including star_icon_400 and type 34, except for its
            // minimum width and height.
            RatingTagSizes.TAG_SIZE_500 -> {
                textViewType = 34
                ratingStyle = 34
                starIconSize = R.dimen.star_icon_400
                textEndPadding = R.dimen.sushi_spacing_micro
                borderWidth = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_500_min_width
                minHeight = R.dimen.rating_500_min_height
                horizontalPadding = R.dimen.sushi_spacing_micro
                verticalPadding = R.dimen.sushi_spacing_micro
            }
            // The wide variant uses page-side horizontal padding, size_44 by size_30 minimums and
            // a macro corner radius.
            RatingTagSizes.TAG_SIZE_300_WIDE -> {
                textViewType = 33
                ratingStyle = 33
                starIconSize = R.dimen.star_icon_300
                textEndPadding = R.dimen.sushi_spacing_nano
                borderWidth = R.dimen.sushi_spacing_macro
                minWidth = R.dimen.size_44
                minHeight = R.dimen.size_30
                horizontalPadding = R.dimen.sushi_spacing_page_side
                verticalPadding = R.dimen.sushi_spacing_micro
            }
            else -> {
                textViewType = 30
                ratingStyle = 30
                starIconSize = R.dimen.star_icon_100
                textEndPadding = R.dimen.sushi_spacing_nano
                borderWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
                horizontalPadding = R.dimen.size_3
                verticalPadding = R.dimen.sushi_spacing_nano
            }
        }
    }

    override fun setRatingData(data: V2TagRatingData?) {
        // A null tagSize, or null data, falls back to the constructor's dimenConfig. For example,
        // a call with TAG_SIZE_300 followed by one with no tagSize resets the fields to the
        // constructor size.
        setDimenConfig(data?.tagSize ?: dimenConfig)
        ratingText.setTextData(data?.titleData, defaultColorRes = R.color.sushi_white)
        // A title font overrides the size-based type; for example, TAG_SIZE_400 with no font uses
        // type 34.
        data?.titleData?.font?.let {
            ratingText.setTextViewType(buildTextStyle(it))
        } ?: run { ratingText.setTextViewType(textViewType) }
        // A missing or unresolvable bgColor falls back to sushi_green_500.
        val ratingBGColor = resolveColorData(context, data?.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_green_500)

        ratingContainer.setRectBackgroundWithDefaults(
            bgColor = ratingBGColor,
            cornerRadius = getDimenPixels(borderWidth, context).toFloat(),
            strokeColor = resolveColorData(context, data?.borderColor) ?: ratingBGColor,
            strokeWidth = getDimenPixels(R.dimen.sushi_spacing_pico, context)
        )
        ratingContainer.apply {
            // Minimum size and equal padding on opposite sides come from the current size fields.
            // For example, TAG_SIZE_300 gives size_3 padding on all four sides.
            setMinimumHeight(getDimenPixels(minHeight, context))
            setMinimumWidth(getDimenPixels(minWidth, context))
            setPadding(getDimenPixels(horizontalPadding, context), getDimenPixels(verticalPadding, context),
                getDimenPixels(horizontalPadding, context), getDimenPixels(verticalPadding, context))
        }
        // Only the end padding is set; start, top and bottom are forced to zero.
        ratingText.setPadding(0, 0, getDimenPixels(textEndPadding, context),0)
        ratingIcon.setIconDataWithFallback(
            iconData = data?.iconData,
            fallbackColor = ContextCompat.getColor(context, R.color.sushi_white))
        // The icon is a font glyph, so the star size is applied as a pixel text size.
        ratingIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPixels(starIconSize, context).toFloat())
        // The subtitle uses ratingStyle, which every branch sets equal to textViewType, and
        // defaults to grey_600 text.
        ratingSubtitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                textType = ratingStyle,
                textData = data?.subtitleData,
                colorRes = R.color.sushi_grey_600
            ))
       // A null showUnderline hides the separator, just like false.
       if (data?.showUnderline == true){
           subtitleSeparator.visibility = VISIBLE
       }
        else{
           subtitleSeparator.visibility = GONE
       }

    }
}
