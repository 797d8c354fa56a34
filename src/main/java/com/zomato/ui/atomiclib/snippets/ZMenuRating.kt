/*
 * A five-star rating widget that inflates its layout, sizes and colours five RatingItemV4 stars,
 * and shows an optional tag text and subtitle beside them. The constructor reads style attributes
 * for a size key, colours and spacing, and applies the resulting dimensions to every star.
 * setDimensionConfigControllers maps a size key to star size, text sizes and sometimes spacing.
 * setDimensionConfig pushes those values, along with the current colours, into the stars and
 * texts. The public setters pick a fill value for each star, bind the tag and subtitle, and
 * optionally recompute size and colour first. The order matters: the setRatingData variants set
 * filledColor before setDimensionConfig, because that is the step that copies colours into the
 * stars.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.AttributeUtils
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults

class ZMenuRating @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Used as the exclusive upper bound of the rating loops, so they visit positions 1 to 5, one
     * per star view.
     */
    private val starCount: Int = 6
    /**
     * The colours are copied into each star only in init and setDimensionConfig, so changing them
     * alone does not repaint stars that already exist.
     */
    private var filledColor: Int = Color.RED
    private var defaultColor: Int = Color.BLACK
    /**
     * The last size key applied; the setRatingData variants fall back to it when the data carries
     * no size, and init replaces it when the theme is available.
     */
    private var tagSize = SnippetDefaults.SIZE_100_ALT
    private var inflatedView: View? = null
    private var tagText: ZTextView? = null
    private var subtitleText: ZTextView? = null
    private var subtitleContainer: ConstraintLayout? = null
    private var separator: ZSeparator? = null
    private var starsContainer: LinearLayout? = null

    /**
     * Pixel values filled from dimension resources and rewritten by setDimensionConfigControllers;
     * the text sizes are applied with COMPLEX_UNIT_PX.
     */
    private var spacing: Float = 0f
    private var starSize: Float = 0f
    private var tagTextSize: Int = 0
    private var subtitleTextSize: Int = 0

    /**
     * Holds the stars in display order, so a rating position i maps to index i - 1.
     */
    private var starItems: ArrayList<RatingItemV4>? = null

    init {
        // Inflating with this view as root attaches the layout directly to this LinearLayout, so
        // the returned view is this widget itself.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.menu_rating, this)
        val ratingContainer: LinearLayout = findViewById(R.id.ratingContainer)
        tagText = inflatedView?.findViewById(R.id.ratingText)
        subtitleText = inflatedView?.findViewById(R.id.ratingSubtitle)
        subtitleContainer = inflatedView?.findViewById(R.id.subtitleContainer)
        // Starting value for the fill colour; the styled attribute read below can override it.
        filledColor = ThemeUtils.resolveThemeColor(
            R.attr.themeColor400,
            context
        )
        separator = inflatedView?.findViewById(R.id.separator)
        starsContainer = inflatedView?.findViewById(R.id.stars_container)

        spacing = getDimenPixels(R.dimen.sushi_spacing_pico, context).toFloat()
        starSize = getDimenPixels(R.dimen.star_rating_size_small, context).toFloat()
        tagTextSize = getDimenPixels(R.dimen.star_rating_text_size_small, context)
        subtitleTextSize = getDimenPixels(R.dimen.star_rating_text_size_small, context)

        // Attribute positions are indices into AttributeUtils.starViewAttrs; each read supplies a
        // default, so missing attributes leave theme or resource values in place.
        context.theme?.let { theme: Resources.Theme ->
            val typedArray = theme.obtainStyledAttributes(
                attrs,
                AttributeUtils.starViewAttrs,
                defStyleAttr,
                defStyleRes
            )
            typedArray?.let { ty ->
                val size = ty.getString(4) ?: SnippetDefaults.SIZE_MEDIUM
                setDimensionConfigControllers(size)
                filledColor = ty.getColor(
                    6,
                    ThemeUtils.resolveThemeColor(
                        R.attr.themeColor400,
                        context
                    )
                )
                defaultColor = ty.getColor(
                    5,
                    ContextCompat.getColor(context, R.color.sushi_white)
                )
                // This runs after setDimensionConfigControllers, so at construction the spacing
                // from the attribute (or pico spacing) replaces any spacing chosen by the size
                // key. The size-specific spacing only takes effect on a later setDimensionConfig
                // call.
                spacing = ty.getDimension(0, getDimenPixels(R.dimen.sushi_spacing_pico, context).toFloat())
                // The TypedArray must be recycled after its last read; reading from it afterwards
                // is not allowed.
                ty.recycle()
            }
        }

        // The order of these adds fixes the mapping from ids one to five onto indices 0 to 4,
        // which the rating loops rely on.
        starItems = ArrayList(5)
        inflatedView?.apply {
            starItems?.add(findViewById(R.id.one))
            starItems?.add(findViewById(R.id.two))
            starItems?.add(findViewById(R.id.three))
            starItems?.add(findViewById(R.id.four))
            starItems?.add(findViewById(R.id.five))
        }

        // The layoutParams come from the inflated XML. The margin is set only when the params
        // support margins, so each star is offset by spacing from its neighbour.
        starItems?.forEach { star: RatingItemV4 ->
            val params = star.layoutParams
            params.width = starSize.toInt()
            params.height = starSize.toInt()
            (params as? MarginLayoutParams)?.marginStart = spacing.toInt()
            star.layoutParams = params
            star.filledColor = filledColor
            star.defaultColor = defaultColor
        }
        tagText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize.toFloat())
    }

    /**
     * Recomputes the dimensions for the key and reapplies size, margin and both colours to every
     * star. Callers therefore set filledColor before calling it.
     */
    private fun setDimensionConfig(tagSize: String) {
        setDimensionConfigControllers(tagSize)
        starItems?.forEach { star: RatingItemV4? ->
            star?.let {
                val ratingParams = it.layoutParams
                ratingParams.height = starSize.toInt()
                ratingParams.width = starSize.toInt()
                (ratingParams as? MarginLayoutParams)?.marginStart = spacing.toInt()
                it.layoutParams = ratingParams
                it.defaultColor = defaultColor
                it.filledColor = filledColor
            }
        }
        tagText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize.toFloat())
        // Unlike init, this also resizes the subtitle text.
        subtitleText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())
    }

    /**
     * Writes starSize, tagTextSize, subtitleTextSize and, for some keys, spacing. Keys that do not
     * set spacing keep the previous value; for example, SIZE_200 and then SIZE_MEDIUM leaves the
     * 3dp spacing. getDimensionPixelOffset truncates each dimension to whole pixels.
     */
    private fun setDimensionConfigControllers(size: String) {
        tagSize = size
        when (size) {
            SnippetDefaults.SIZE_SMALL -> {
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_small).toFloat()
                tagTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_small)
                subtitleTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_small)
            }

            SnippetDefaults.SIZE_MEDIUM -> {
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_medium).toFloat()
                tagTextSize = resources.getDimensionPixelOffset(R.dimen.circular_icon_textsize_medium)
                subtitleTextSize = resources.getDimensionPixelOffset(R.dimen.circular_icon_textsize_medium)
            }

            SnippetDefaults.SIZE_LARGE -> {
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_large).toFloat()
                tagTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_large)
                subtitleTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_large)
            }

            SnippetDefaults.SIZE_100 -> {
                spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat()
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_100).toFloat()
                tagTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_100)
                subtitleTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_100)
            }

            // SIZE_100_ALT resolves to the same values as SIZE_100.
            SnippetDefaults.SIZE_100_ALT -> {
                spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat()
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_100).toFloat()
                tagTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_100)
                subtitleTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_100)
            }

            SnippetDefaults.SIZE_200 -> {
                spacing = resources.getDimensionPixelOffset(R.dimen.spacing_between_3dp).toFloat()
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_200).toFloat()
                tagTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_200)
                subtitleTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_200)
            }

            SnippetDefaults.SIZE_300 -> {
                spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_300).toFloat()
                tagTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_300)
                subtitleTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_300)
            }

            SnippetDefaults.SIZE_400 -> {
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_400).toFloat()
                spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                tagTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
                subtitleTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
            }

            // SIZE_400 through SIZE_700 differ in star size and spacing but share the SIZE_400
            // text size.
            SnippetDefaults.SIZE_500 -> {
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_500).toFloat()
                spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                tagTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
                subtitleTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
            }

            SnippetDefaults.SIZE_600 -> {
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_600).toFloat()
                spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                tagTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
                subtitleTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
            }

            SnippetDefaults.SIZE_700 -> {
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_700).toFloat()
                spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
                tagTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
                subtitleTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
            }

            // Reads sizes from the styled attributes with defStyleRes 0. The attribute at index 1
            // sets the star size, and the attribute at index 3 sets both text sizes. Without them,
            // the small star and tiny text dimensions apply.
            SnippetDefaults.SIZE_FROM_THEME -> {
                context.theme?.let { theme: Resources.Theme ->
                    val typedArray = theme.obtainStyledAttributes(
                        attrs,
                        AttributeUtils.starViewAttrs,
                        defStyleAttr,
                        0
                    )
                    typedArray?.let { ty ->
                        starSize = ty.getDimension(
                            1,
                            resources.getDimensionPixelOffset(R.dimen.star_rating_size_small).toFloat()
                        )
                        tagTextSize = ty.getDimension(
                            3,
                            resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_tiny).toFloat()
                        ).toInt()
                        subtitleTextSize = ty.getDimension(
                            3,
                            resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_tiny).toFloat()
                        ).toInt()
                        ty.recycle()
                    }
                }
            }

            else -> {
                starSize = resources.getDimensionPixelOffset(R.dimen.star_rating_size_large).toFloat()
                tagTextSize = resources.getDimensionPixelOffset(R.dimen.star_rating_text_size_large)
            }
        }
    }

    /**
     * A null or empty tag hides the tag with INVISIBLE, so it still takes layout space. A missing
     * subtitle collapses its container with GONE.
     */
    fun bindTagAndSubtitle(tagAndSubtitle: RatingData) {
        val isTagNotEmpty = tagAndSubtitle.tagText?.text?.isNotEmpty() ?: false
        if (isTagNotEmpty) {
            tagText?.visibility = VISIBLE
            tagText?.let { setTextDataWithDefaults(it, tagAndSubtitle.tagText) }
        } else {
            tagText?.visibility = INVISIBLE
        }

        val isSubtitleNotEmpty = tagAndSubtitle.subtitle?.text?.isNotEmpty() ?: false
        if (isSubtitleNotEmpty) {
            subtitleContainer?.visibility = VISIBLE
            subtitleText?.visibility = VISIBLE
            subtitleText?.let { setTextDataWithDefaults(it, tagAndSubtitle.subtitle) }
            // shouldUnderline is nullable, so only an explicit true shows the separator. When
            // there is no subtitle, the separator's visibility is left unchanged.
            if (tagAndSubtitle.shouldUnderline == true) {
                separator?.visibility = VISIBLE
            } else {
                separator?.visibility = GONE
            }
        } else {
            subtitleContainer?.visibility = GONE
            subtitleText?.visibility = GONE
        }
    }

    /**
     * Changes only width and height, in pixels; margins and colours stay as they are. A later
     * setDimensionConfig overwrites this size with starSize.
     */
    fun setCustomStarDimension(size: Int) {
        starItems?.forEach {
            val params = it.layoutParams
            params.width = size
            params.height = size
            it.layoutParams = params
        }
    }

    // Each star is filled fully, partially (fractional part) or left empty.
    fun setRating(rating: Double) {
        // For star i (1 to 5): full when i ≤ rating, and a fraction when i - 1 < rating < i. For
        // example, 3.4 gives stars 1 to 3 a value of 1.0, star 4 about 0.4 and star 5 a value of
        // 0.0. A rating of 0 or below leaves every star empty, and 5 or above fills every star.
        for (i in 1..<starCount) {
            if (i <= rating) getItemAt(i - 1, starItems)?.apply {
                this.rating = 1.0
                updateStar()
            }
            else if (i > rating && i - 1 < rating && rating <= i) {
                getItemAt(i - 1, starItems)?.apply {
                    // rating.toInt() truncates toward zero, so this keeps only the fractional part
                    // of a positive rating.
                    this.rating = rating - rating.toInt()
                    updateStar()
                }
            } else if (i > rating) {
                getItemAt(i - 1, starItems)?.apply {
                    this.rating = 0.0
                    updateStar()
                }
            }
        }
    }

    /**
     * Null data does nothing. A null value counts as 0.0, which empties all five stars.
     */
    fun setRatingData(data: BarRatingData?) {
        if (data == null) return
        val rating = data.value ?: 0.0
        // The fill colour comes from the data's colour if it resolves, and otherwise from
        // themeColor400. It is assigned before setDimensionConfig so that the new colour reaches
        // the stars.
        val tagColor = context.resolveColorData(data.tagColorData)
            ?: ThemeUtils.resolveThemeColor(R.attr.themeColor400, context)
        filledColor = tagColor
        val dimConfig = data.tagSize ?: tagSize
        setDimensionConfig(dimConfig)
        for (i in 1..<starCount) {
            if (i <= rating) getItemAt(i - 1, starItems)?.apply {
                this.rating = 1.0
                updateStar()
            }
            else if (i > rating && i - 1 < rating && rating <= i) {
                getItemAt(i - 1, starItems)?.apply {
                    this.rating = rating - rating.toInt()
                    updateStar()
                }
            } else if (i > rating) {
                getItemAt(i - 1, starItems)?.apply {
                    this.rating = 0.0
                    updateStar()
                }
            }
        }
        // BarRatingData is passed where RatingData is expected, so the tag and subtitle are bound
        // from the same object.
        bindTagAndSubtitle(data)
        // A border or background colour on its own is enough to draw the box. Whichever colour is
        // missing falls back to the yellow resource colours.
        if (starsContainer != null &&
            (data.containerBorderColor != null || data.containerBackgroundColor != null)
        ) {
            val padding = resources.getDimensionPixelOffset(R.dimen.size_3)
            starsContainer?.setPadding(padding, padding, padding, padding)
            starsContainer.setRectBackgroundWithDefaults(
                bgColor = context.resolveColorData(data.containerBackgroundColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_yellow_100),
                cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                strokeColor = context.resolveColorData(data.containerBorderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_yellow_300),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
            )
        } else {
            // Without container colours, padding and background are cleared, so a recycled view
            // does not keep a box from earlier data.
            val zero = getDimenPixels(R.dimen.dimen_0, context)
            starsContainer?.setPadding(zero, zero, zero, zero)
            starsContainer?.background = null
        }
    }

    /**
     * Uses the same star-filling rule as the Double overload and then binds the texts. It does not
     * change size or colour, so it keeps the current styling.
     */
    fun setRating(rating: RatingData) {
        val ratingValue = rating.value ?: 0.0
        for (i in 1..<starCount) {
            if (i <= ratingValue) getItemAt(i - 1, starItems)?.apply {
                this.rating = 1.0
                updateStar()
            }
            else if (i > ratingValue && i - 1 < ratingValue && ratingValue <= i) {
                getItemAt(i - 1, starItems)?.apply {
                    this.rating = ratingValue - ratingValue.toInt()
                    updateStar()
                }
            } else if (i > ratingValue) {
                getItemAt(i - 1, starItems)?.apply {
                    this.rating = 0.0
                    updateStar()
                }
            }
        }
        bindTagAndSubtitle(rating)
    }

    /**
     * Resolves the fill colour and size key, reapplies them to all stars through
     * setDimensionConfig, and then fills the stars and binds the texts. Null data leaves the view
     * unchanged.
     */
    fun setRatingData(ratingData: RatingData?) {
        if (ratingData != null) {
            var tagColor = context.resolveColorData(ratingData.tagColorData)
            if (tagColor == null) tagColor = ThemeUtils.resolveThemeColor(R.attr.themeColor400, context)
            filledColor = tagColor
            val dimConfig = ratingData.tagSize ?: tagSize
            setDimensionConfig(dimConfig)
            setRating(ratingData)
        }
    }
}
