/*
 * Shows a row of five star items with an optional tag text and an optional subtitle, inflating its
 * layout directly into this LinearLayout. Star size, star margin and text sizes come either from a
 * named size preset or, when the constructor preset is null, from XML attributes; colors come from
 * attributes and can later be replaced by RatingData. The init block fills the size and color
 * fields and pushes them into each star's layout params. setRatingData then resolves colors,
 * reapplies a preset through setDimensionConfig, and calls setRating to fill the stars and bind
 * the texts. The size and color fields are shared by all of these methods, so they must be set
 * before the items are updated.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.AttributeUtils
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData

class RatingStarsView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
    dimensionConfig: String? = SnippetDefaults.SIZE_DEFAULT
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The fill loops run i from 1 until 6, that is 1 to 5, one pass per star item.
     */
    private val starCount: Int = 6
    /**
     * Star size and margin are in pixels; they get a value at the start of init before any
     * attribute or preset can change them.
     */
    private var starSize: Float
    private var starMargin: Float
    /**
     * The init block replaces this with the theme's themeColor400 before anything reads it.
     */
    private var filledColor: Int = Color.RED
    private var defaultColor: Int = Color.BLACK
    /**
     * The init block adds the items in layout order one to five, and the fill loops reach star i
     * at index i - 1 through getItemAt.
     */
    private var ratingItems: ArrayList<RatingItemV2>? = null
    private var starColor: Int = Color.WHITE
    private var starUnfilledColor: Int = Color.WHITE
    private var rootView: View? = null
    private var ratingText: ZTextView? = null
    private var ratingSubtitle: ZTextView? = null
    private var subtitleContainer: ConstraintLayout? = null
    private var separator: ZSeparator? = null
    /**
     * Holds the name of the last preset applied, and setRatingData falls back to it when the data
     * has no tagSize. After init it is never null: a null constructor value is stored as
     * SIZE_CUSTOM, and if there is no theme the initializer value stays.
     */
    private var dimensionConfig: String? = SnippetDefaults.SIZE_DEFAULT
    /**
     * Both text sizes are whole pixels and are applied with COMPLEX_UNIT_PX.
     */
    private var ratingTextSize: Int
    private var ratingSubtitleSize: Int

    init {
        // Because this view is passed as root, the layout's children are attached to it, so every
        // lookup through rootView finds views inside this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.rating_star_view, this)

        ratingText = rootView?.findViewById(R.id.ratingText)
        ratingSubtitle = rootView?.findViewById(R.id.ratingSubtitle)
        subtitleContainer = rootView?.findViewById(R.id.subtitleContainer)
        filledColor = ThemeUtils.resolveThemeColor(R.attr.themeColor400, context)
        separator = rootView?.findViewById(R.id.separator)
        // initialize these variables here, so that we always get some value for starSize and starMargin
        // the can be overridden by attributes and style
        starMargin = getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()
        starSize = getDimenPixels(R.dimen.star_rating_size_small, context).toFloat()
        ratingTextSize = getDimenPixels(R.dimen.star_rating_text_size_small, context)
        ratingSubtitleSize = getDimenPixels(R.dimen.star_rating_text_size_small, context)

        // This block runs only when a theme is present. Without one, the defaults above stay and
        // no preset is applied. Indexes into the TypedArray follow the order of
        // AttributeUtils.ratingBarAttrs.
        context.theme?.obtainStyledAttributes(attrs, AttributeUtils.ratingBarAttrs, defStyleAttr, defStyleRes)?.let {

            this.dimensionConfig = dimensionConfig

            // A null preset means sizes come straight from XML: star size from index 0, rating
            // text size from index 2 and subtitle size from index 1, each falling back to the
            // small dimens.
            if (dimensionConfig == null) {

                this.dimensionConfig = SnippetDefaults.SIZE_CUSTOM
                starSize = it.getDimension(
                    0,
                    getDimenPixels(R.dimen.star_rating_size_small, context).toFloat()
                )

                ratingTextSize = it.getDimension(
                    2,
                    getDimenPixels(R.dimen.star_rating_text_size_small, context).toFloat()
                ).toInt()

                ratingSubtitleSize = it.getDimension(
                    1,
                    getDimenPixels(R.dimen.star_rating_text_size_small, context).toFloat()
                ).toInt()
            } else {
                // A named preset overwrites the sizes set above, and for some presets the margin
                // too.
                setDimensionConfigControllers(dimensionConfig)
            }

            // Colors are read whichever sizing path was taken.
            filledColor = it.getColor(
                4,
                ThemeUtils.resolveThemeColor(R.attr.themeColor400, context)
            )
            starColor = it.getColor(
                6,
                Color.WHITE
            )
            starUnfilledColor = it.getColor(
                7,
                Color.WHITE
            )
            defaultColor = it.getColor(
                3, ContextCompat.getColor(context, R.color.sushi_grey_400)
            )
            // This is read after the preset, so the attribute, or its sushi_spacing_micro
            // fallback, replaces any margin the preset chose. For example, SIZE_400 sets
            // sushi_spacing_mini, but the margin ends up micro unless the attribute is given.
            starMargin = it.getDimension(5,
                                         getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()
            )
            // Every read from the TypedArray must come before this recycle.
            it.recycle()
        }

        // The ids are added one to five in order, so star i of a rating is the item at index i -
        // 1.
        ratingItems = ArrayList(5)
        rootView?.let { rootView ->
            ratingItems?.add(rootView.findViewById(R.id.one))
            ratingItems?.add(rootView.findViewById(R.id.two))
            ratingItems?.add(rootView.findViewById(R.id.three))
            ratingItems?.add(rootView.findViewById(R.id.four))
            ratingItems?.add(rootView.findViewById(R.id.five))
        }

        // Each star box is starSize plus sushi_spacing_nano in both width and height. Say starSize
        // is 12px and nano is 2px: each box is then 14x14, with starMargin as its end margin.
        ratingItems?.forEach { item ->
            var layoutParams: ViewGroup.LayoutParams = item.layoutParams
            layoutParams.width = starSize.toInt() + getDimenPixels(R.dimen.sushi_spacing_nano, context)
            layoutParams.height = starSize.toInt() + getDimenPixels(R.dimen.sushi_spacing_nano, context)
            (layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginEnd(starMargin.toInt())
            item.layoutParams = layoutParams
            // starUnfilledColor is not pushed here; only setDimensionConfig hands it to the items.
            item.filledColor = filledColor
            item.defaultColor = defaultColor
            item.starColor = starColor
        }
        // Only the rating text size is applied here; setDimensionConfig is the first place the
        // subtitle size is applied.
        ratingText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSize.toFloat())
    }

    /**
     * Sets every star box to exactly the given pixels, with no nano padding, and leaves margins
     * and colors as they are. Any later setDimensionConfig, including the one inside
     * setRatingData, replaces this with starSize plus nano.
     */
    fun setCustomStarDimension(customStarDimensions: Int){
        ratingItems?.forEach { item ->
            var layoutParams: ViewGroup.LayoutParams = item.layoutParams
            layoutParams.width = customStarDimensions
            layoutParams.height = customStarDimensions
            item.layoutParams = layoutParams
        }
    }

    /**
     * Applies the preset, then pushes the resulting size, margin and all four colors into every
     * star item and both text sizes into the text views. This is how colors changed in
     * setRatingData reach the items.
     */
    fun setDimensionConfig(dimensionConfig: String) {
        setDimensionConfigControllers(dimensionConfig)

        ratingItems?.forEach { item ->
            if (item != null) {
                var layoutParams: ViewGroup.LayoutParams = item.layoutParams
                layoutParams.width = starSize.toInt() + getDimenPixels(R.dimen.sushi_spacing_nano, context)
                layoutParams.height = starSize.toInt() + getDimenPixels(R.dimen.sushi_spacing_nano, context)
                (layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginEnd(starMargin.toInt())
                item.layoutParams = layoutParams
                item.filledColor = filledColor
                item.starColor = starColor
                item.defaultColor = defaultColor
                item.starUnfilledColor = starUnfilledColor
            }
        }

        ratingText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSize.toFloat())
        ratingSubtitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingSubtitleSize.toFloat())
    }

    /**
     * Only updates fields; nothing on screen changes until a caller such as setDimensionConfig
     * applies them to the items. SIZE_SMALL, SIZE_MEDIUM and SIZE_LARGE leave starMargin at its
     * previous value.
     */
    private fun setDimensionConfigControllers(dimensionConfig: String) {
        this.dimensionConfig = dimensionConfig
        when(dimensionConfig){
            SnippetDefaults.SIZE_SMALL -> {
                starSize= resources.getDimensionPixelOffset(R.dimen.star_rating_size_small).toFloat()
                ratingTextSize= resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_small)
                ratingSubtitleSize= resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_small)
            }
            SnippetDefaults.SIZE_MEDIUM -> {
                starSize= resources.getDimensionPixelOffset(R.dimen.star_rating_size_medium).toFloat()
                ratingTextSize= resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_medium)
                ratingSubtitleSize= resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_medium)
            }
            SnippetDefaults.SIZE_LARGE -> {
                starSize= resources.getDimensionPixelOffset(R.dimen.star_rating_size_large).toFloat()
                ratingTextSize= resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_large)
                ratingSubtitleSize= resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_large)
            }
            // SIZE_100 and SIZE_DEFAULT set identical values.
            SnippetDefaults.SIZE_100 -> {
                starMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_100).toFloat()
                ratingTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_100)
                ratingSubtitleSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_100)
            }
            SnippetDefaults.SIZE_DEFAULT -> {
                starMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_100).toFloat()
                ratingTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_100)
                ratingSubtitleSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_100)
            }
            SnippetDefaults.SIZE_200 -> {
                starMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_200).toFloat()
                ratingTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_200)
                ratingSubtitleSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_200)
            }
            SnippetDefaults.SIZE_300 -> {
                starMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_300).toFloat()
                ratingTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_300)
                ratingSubtitleSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_300)
            }
            SnippetDefaults.SIZE_400 -> {
                starSize= resources.getDimensionPixelOffset(R.dimen.star_rating_size_400).toFloat()
                starMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                ratingTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
                ratingSubtitleSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
            }
            // SIZE_500 through SIZE_700 grow the star but keep the 400 text sizes.
            SnippetDefaults.SIZE_500 -> {
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_500).toFloat()
                starMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                ratingTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
                ratingSubtitleSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
            }
            SnippetDefaults.SIZE_600 -> {
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_600).toFloat()
                starMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                ratingTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
                ratingSubtitleSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
            }
            SnippetDefaults.SIZE_700 -> {
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_700).toFloat()
                starMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
                ratingTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
                ratingSubtitleSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
            }
            // Reads starViewAttrs from this view's XML attrs with defStyleRes 0, unlike the
            // ratingBarAttrs read in init. Star size comes from index 1 and both text sizes from
            // index 3, each falling back to the 200 dimens. If the theme is null, nothing changes.
            // This branch runs when SIZE_CUSTOM is applied later, for example by setRatingData
            // when the data has no tagSize.
            SnippetDefaults.SIZE_CUSTOM -> {
                context.theme?.obtainStyledAttributes(attrs, AttributeUtils.starViewAttrs, defStyleAttr, 0)?.let {
                    starSize = it.getDimension(
                        1,
                        resources.getDimensionPixelOffset(R.dimen.star_rating_size_200).toFloat())

                    ratingTextSize = it.getDimension(
                        3,
                        resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_200).toFloat())
                        .toInt()

                    ratingSubtitleSize = it.getDimension(
                        3,
                        resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_200).toFloat())
                        .toInt()
                    it.recycle()
                }
            }
            else -> {
                // Any other name gives the large star and text sizes, while the subtitle size and
                // the margin keep their previous values.
                starSize= resources.getDimensionPixelOffset(R.dimen.star_rating_size_large).toFloat()
                ratingTextSize= resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_large)
            }
        }
    }

    /**
     * Star i gets fillRatio 1.0 when i <= rating, the fractional part when rating lies strictly
     * above i - 1 and at or below i, and 0.0 otherwise; then it redraws. For 3.4, stars 1 to 3 are
     * full, star 4 gets about 0.4, and star 5 gets 0.0 because 4 < 3.4 fails. For 3.0, star 4 is
     * 0.0. Ratings above 5 fill every star, and ratings of zero or below leave every star empty.
     */
    fun setRating(rating: Double) {
        for(i in 1 until starCount) {
            if (i.toDouble() <= rating) {
                (getItemAt(i - 1, ratingItems) as? RatingItemV2)?.let {
                    val fillRatio = 1.0
                    it.fillRatio = fillRatio
                    it.invalidate()
                }
            } else if (i > rating && i - 1 < rating && rating <= i) {
                (getItemAt(i - 1, ratingItems) as? RatingItemV2)?.let {
                    val fillRatio = rating - rating.toInt()
                    it.fillRatio = fillRatio
                    it.invalidate()
                }
            } else if(i > rating) {
                (getItemAt(i - 1, ratingItems) as? RatingItemV2)?.let {
                    val fillRatio = 0.0
                    it.fillRatio = fillRatio
                    it.invalidate()
                }
            }

        }
    }

    /**
     * Null data does nothing. Colors are stored first so that setDimensionConfig can push them
     * into the items, and only then does setRating fill the stars and bind the texts. Each color
     * keeps its current value when resolveColorData returns null.
     */
    fun setRatingData(ratingData: RatingData?) {
        if (ratingData != null) {
            filledColor = resolveColorData(context, ratingData.tagColorData) ?: filledColor
            starColor = resolveColorData(context, ratingData.starColor) ?: starColor
            defaultColor = resolveColorData(context, ratingData.defaultColor) ?: defaultColor
            starUnfilledColor = resolveColorData(context, ratingData.starUnfilledColor) ?: starUnfilledColor
            // The !! holds because dimensionConfig is non-null after init. The current preset is
            // reapplied even when it has not changed, which also resets the box sizes and undoes
            // setCustomStarDimension.
            val tagSize = ratingData.tagSize ?: dimensionConfig!!
            setDimensionConfig(tagSize)
            setRating(ratingData)
        }
    }

    /**
     * Fills the stars the same way as setRating(Double), with a null value treated as 0.0 so every
     * star is empty, and then binds the tag and subtitle. It does not push colors to the items;
     * color changes go through setRatingData.
     */
    fun setRating(ratingData: RatingData) {
        val rating = ratingData.value ?: 0.0

        for (i in 1 until starCount) {
            if (i.toDouble() <= rating) {
                (getItemAt(i - 1, ratingItems) as? RatingItemV2)?.let {
                    val fillRatio = 1.0
                    it.fillRatio = fillRatio
                    it.invalidate()
                }
            } else if (i > rating && i - 1 < rating && rating <= i) {
                (getItemAt(i - 1, ratingItems) as? RatingItemV2)?.let {
                    val fillRatio = rating - rating.toInt()
                    it.fillRatio = fillRatio
                    it.invalidate()
                }
            } else if (i > rating) {
                (getItemAt(i - 1, ratingItems) as? RatingItemV2)?.let {
                    val fillRatio = 0.0
                    it.fillRatio = fillRatio
                    it.invalidate()
                }
            }
        }

        // The tag shows only when its text is non-null and non-empty; otherwise it is GONE and
        // takes no space.
        val showTag = !ratingData.tagText?.text.isNullOrEmpty()
        if (showTag) {
            ratingText?.visibility = View.VISIBLE
            ratingText?.bindTextDataWithDefaults(ZTextData.create(
                23,
                textData = ratingData.tagText,
                colorAttr = android.R.attr.textColorPrimary
            )
            )
        } else ratingText?.visibility = View.GONE

        // A visible subtitle shows both its container and its text. The separator shows only when
        // shouldUnderline is true, and null counts as false.
        val showSubtitle = !ratingData.subtitle?.text.isNullOrEmpty()
        if (showSubtitle) {
            subtitleContainer?.visibility = View.VISIBLE
            ratingSubtitle?.visibility = View.VISIBLE
            ratingSubtitle?.bindTextDataWithDefaults(
                ZTextData.create(
                    23,
                    textData = ratingData.subtitle,
                    colorResId = R.color.sushi_grey_400
                )
            )
            if(ratingData.shouldUnderline ?: false)
                separator?.visibility = View.VISIBLE
            else
                separator?.visibility = View.GONE
        } else {
            // Hiding the subtitle leaves the separator's visibility as it was last set.
            subtitleContainer?.visibility = View.GONE
            ratingSubtitle?.visibility = View.GONE
        }
    }

}
