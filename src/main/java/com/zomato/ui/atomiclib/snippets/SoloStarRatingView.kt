/*
 * Draws a row of star icons followed by two text views, one for the rating value and one for the
 * count, all sized by a named dimension config. The init block reads spacing, config and star
 * count from XML attributes. setRating then stores the data, shows or hides the view, binds both
 * texts and calls setDimenConfig. setDimenConfig recomputes the pixel sizes and rebuilds the
 * stars. Star views exist only after rating data has been set, because renderStars returns early
 * without it.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.utils.AttributeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.snippets.RatingDimensionConfig.Companion.SIZE_1
import com.zomato.ui.atomiclib.snippets.RatingDimensionConfig.Companion.SIZE_10
import com.zomato.ui.atomiclib.snippets.RatingDimensionConfig.Companion.SIZE_11
import com.zomato.ui.atomiclib.snippets.RatingDimensionConfig.Companion.SIZE_2
import com.zomato.ui.atomiclib.snippets.RatingDimensionConfig.Companion.SIZE_3
import com.zomato.ui.atomiclib.snippets.RatingDimensionConfig.Companion.SIZE_4
import com.zomato.ui.atomiclib.snippets.RatingDimensionConfig.Companion.SIZE_5
import com.zomato.ui.atomiclib.snippets.RatingDimensionConfig.Companion.SIZE_6
import com.zomato.ui.atomiclib.snippets.RatingDimensionConfig.Companion.SIZE_7
import com.zomato.ui.atomiclib.snippets.RatingDimensionConfig.Companion.SIZE_8
import com.zomato.ui.atomiclib.snippets.RatingDimensionConfig.Companion.SIZE_9
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults

/**
 * dimenConfig defaults to SIZE_8. It can change through the XML attribute, through setDimenConfig,
 * or through a tagSize passed to setRating.
 */
class SoloStarRatingView @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, val defStyleAttr: Int = 0, val defStyleRes: Int = 0,
    private var dimenConfig: String = SIZE_8
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Pixel size of the star glyph, applied as the font text size of each star view.
     */
    private var iconSize: Float = 0f
    /**
     * Pixel text size shared by the rating value and the rating count views.
     */
    private var textSize: Int = 0
    private var starCount: Int = 1
    /**
     * Right margin in pixels after each star. SIZE_1 to SIZE_3 and the fallback branch do not
     * touch it, so under those configs it keeps the attribute value or the value left by an
     * earlier config.
     */
    private var spacing: Int = 0
    private var ratingData: ZStarRatingData? = null
    private var container: View? = null
    private var ratingInfo: ZTextView? = null
    private var ratingCount: ZTextView? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with this view as root attaches the layout's children to this LinearLayout and
        // returns the root. So container refers to this view itself, which is why the cast in
        // renderStars succeeds.
        container = inflater.inflate(R.layout.solo_star_rating_view, this)
        ratingInfo = container?.findViewById(R.id.rating_info)
        ratingCount = container?.findViewById(R.id.rating_count)

        val typedArray =
            context.theme?.obtainStyledAttributes(attrs, AttributeUtils.starRowAttrs, defStyleAttr, defStyleRes)
        if (typedArray != null) {
            // Attribute indices follow the order of AttributeUtils.starRowAttrs: 0 is spacing, 1
            // is config, 2 is star count. When the theme returns a typed array, the attribute
            // value or SIZE_8 replaces the dimenConfig passed to the constructor.
            dimenConfig = typedArray.getString(1)?: SIZE_8
            starCount = typedArray.getInt(2, 1)
            // getInt takes the raw integer as pixels; when the attribute is absent, the pico
            // spacing resolved to pixels is used.
            spacing = typedArray.getInt(0, getDimenPixels(R.dimen.sushi_spacing_pico, context))
            setDimensionConfigControllers(dimenConfig)
            // ratingData is still null at this point, so this call returns at once; stars first
            // appear after setRating.
            renderStars()
            typedArray.recycle()
        }

    }

    /**
     * Maps a config name to pixel sizes and stores them in fields only, so renderStars must run
     * afterwards for the views to change. SIZE_4 and SIZE_5 produce identical values, and any
     * unrecognised name falls through to the last branch with the large star size.
     */
    private fun setDimensionConfigControllers(dimenConfig: String) {

        // icon size, text size and star spacing for the given config
        this.dimenConfig = dimenConfig
        if (dimenConfig == SIZE_1) {
            iconSize = resources.getDimensionPixelOffset(R.dimen.size_8).toFloat()
            textSize = resources.getDimensionPixelOffset(R.dimen.sushi_textsize_050)
        } else if (dimenConfig == SIZE_2) {
            iconSize = resources.getDimensionPixelOffset(R.dimen.size14).toFloat()
            textSize = resources.getDimensionPixelOffset(R.dimen.sushi_textsize_400)
        } else if (dimenConfig == SIZE_3) {
            iconSize = resources.getDimensionPixelOffset(R.dimen.size_20).toFloat()
            textSize = resources.getDimensionPixelOffset(R.dimen.sushi_textsize_700)
        } else if (dimenConfig == SIZE_4) {
            spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            iconSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_100).toFloat()
            textSize = resources.getDimensionPixelOffset(R.dimen.sushi_textsize_050)
        } else if (dimenConfig == SIZE_5) {
            spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            iconSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_100).toFloat()
            textSize = resources.getDimensionPixelOffset(R.dimen.sushi_textsize_050)
        } else if (dimenConfig == SIZE_6) {
            spacing = resources.getDimensionPixelOffset(R.dimen.spacing_between_3dp)
            iconSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_200).toFloat()
            textSize = resources.getDimensionPixelOffset(R.dimen.sushi_textsize_100)
        } else if (dimenConfig == SIZE_7) {
            spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            iconSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_300).toFloat()
            textSize = resources.getDimensionPixelOffset(R.dimen.sushi_textsize_200)
        } else if (dimenConfig == SIZE_8) {
            iconSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_400).toFloat()
            spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            textSize = resources.getDimensionPixelOffset(R.dimen.sushi_textsize_300)
        } else if (dimenConfig == SIZE_9) {
            iconSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_500).toFloat()
            spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            textSize = resources.getDimensionPixelOffset(R.dimen.sushi_textsize_400)
        } else if (dimenConfig == SIZE_10) {
            iconSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_600).toFloat()
            spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            textSize = resources.getDimensionPixelOffset(R.dimen.sushi_textsize_800)
        } else if (dimenConfig == SIZE_11) {
            iconSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_700).toFloat()
            spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            textSize = resources.getDimensionPixelOffset(R.dimen.size_20)
        } else {
            iconSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_large).toFloat()
            textSize = resources.getDimensionPixelOffset(R.dimen.sushi_textsize_500)
        }

    }

    /**
     * Rebuilds the stars from the stored sizes and star count, then resizes both texts. It does
     * nothing at all, texts included, while ratingData is null.
     */
    fun renderStars() {
        val zStarRatingData = ratingData ?: return

        val container = this.container as? LinearLayout
        if (container != null) {
            // The code treats the last two children as the text views and every child before them
            // as a star from an earlier render. For example, three earlier stars leave five
            // children, so three views are removed from index 0.
            val childCount = container.childCount - 2

            if (childCount >= 0) {
                for (i in 0 until childCount) {
                    container.removeViewAt(0)
                }
            }

            for (index in 0 until starCount) {
                val starView = ZIconFontTextView(container.context)
                starView.setIconDataSimple(zStarRatingData.iconData)

                starView.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize)

                starView.setIncludeFontPadding(false)

                // Inserting at the loop index places the stars in order ahead of the two text
                // views.
                container.addView(starView, index)
                // Every star, the last one included, gets the configured spacing as its right
                // margin.
                starView.setMarginsIfChangedWithDefaults(right = spacing)
            }
        }

        ratingInfo?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        ratingCount?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    /**
     * Public way to switch config at runtime. Unlike the private setter, it also re-renders, but
     * with no rating data set only the stored sizes change.
     */
    fun setDimenConfig(dimensionConfig: String) {
        setDimensionConfigControllers(dimensionConfig)
        renderStars()
    }

    fun setRating(ratingData: ZStarRatingData?) {
        this.ratingData = ratingData
        // The view hides only when both value and tagText are null, which includes a null
        // ratingData. A hidden view keeps its old texts and stars.
        if(ratingData?.value == null && this.ratingData?.tagText == null) {
            container?.visibility = View.GONE
        }
        else {
            container?.visibility = View.VISIBLE
            ratingInfo?.bindTextDataWithDefaults(ratingData?.ratingValue)
            ratingCount?.bindTextDataWithDefaults(ratingData?.ratingCount)
            // A tagSize in the data overrides the current config and, through setDimenConfig,
            // becomes the stored config for later calls.
            val id = this.ratingData?.tagSize?: dimenConfig
            setDimenConfig(id)
        }
    }

}
