/*
 * Shows a rating tag, a star icon and a text on a coloured rounded rectangle, sized by a named
 * dimension config. setDimenConfig only stores dimension resource IDs for the text type, icon
 * size, paddings, border width and minimum size. setRatingData, the RatingDataHolder entry point,
 * resolves those IDs to pixels and applies them together with the text, colours and icon from
 * V2TagRatingData. Until data arrives, the view shows only the init defaults: centred content, a
 * fixed minimum size and a green rounded background.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingDimensionConfig.Companion.SIZE_2
import com.zomato.ui.atomiclib.snippets.RatingDimensionConfig.Companion.SIZE_4
import com.zomato.ui.atomiclib.snippets.RatingDimensionConfig.Companion.SIZE_5
import com.zomato.ui.atomiclib.snippets.RatingDimensionConfig.Companion.SIZE_6
import com.zomato.ui.atomiclib.snippets.RatingDimensionConfig.Companion.SIZE_7
import com.zomato.ui.atomiclib.snippets.RatingDimensionConfig.Companion.SIZE_8
import com.zomato.ui.atomiclib.snippets.RatingDimensionConfig.Companion.SIZE_9
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius

/**
 * dimenConfig is fixed at construction and serves as the fallback on every setRatingData call
 * whose data carries no tagSize.
 */
class TagRatingView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
                                              val dimenConfig: String? = SIZE_5
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), RatingDataHolder {

    /**
     * Passed as the text type to ZTextData.create when the title data has no font.
     */
    private var defaultFontSize = 30
    /**
     * This field and the ones below hold dimension resource IDs, not pixels; setRatingData
     * converts them with getDimenPixels.
     */
    private var iconSizeRes: Int = R.dimen.sushi_textsize_050
    private var paddingEnd: Int = R.dimen.sushi_spacing_micro
    private var borderWidth: Int = R.dimen.sushi_spacing_micro
    private var minWidth: Int = R.dimen.rating_100_min_width
    private var minHeight: Int = R.dimen.rating_100_min_height
    private var paddingHorizontal: Int = R.dimen.sushi_spacing_micro
    private var paddingVertical: Int = R.dimen.sushi_spacing_micro

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so the layout is
        // inflated here before ratingIcon and ratingText look up their views.
        View.inflate(context, R.layout.layout_rating_type_tag_v2, this)
        // These params stay in effect until a parent supplies its own params when it adds the
        // view.
        this.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Initial minimum size only; setRatingData replaces it with the config's minWidth and
        // minHeight.
        setMinimumWidth(getDimenPixels(R.dimen.size_37, context))
        setMinimumHeight(getDimenPixels(R.dimen.size_20, context))
        setGravity(Gravity.CENTER)
    }

    private val self = this

    private val ratingIcon: ZStaticIconView = findViewById<ZStaticIconView>(R.id.ratingIcon)
    private val ratingText: ZStaticTextView = findViewById<ZStaticTextView>(R.id.ratingText)

    init {
        // Stores the sizes for the constructor config; none of them reach the views until
        // setRatingData runs.
        setDimenConfig(dimenConfig)
        // Adding backdrop
        val defaultBg = ContextCompat.getColor(context, R.color.sushi_green_500)
        // The initial background uses the mini spacing as radius. setRatingData redraws it with
        // the pico radius and a stroke.
        setSolidBackgroundWithRadius(getDimenPixels(R.dimen.sushi_spacing_mini, context), defaultBg, this)
    }

    fun setDimenConfig(dimenConfig: String?) {

        // SIZE_4, SIZE_5 and the else branch hold identical values, so a null or unknown config is
        // sized like SIZE_5. SIZE_9 differs from SIZE_8 only in its minimum width and height.
        when (dimenConfig) {
            SIZE_4 -> {
                defaultFontSize = 30
                iconSizeRes = R.dimen.star_icon_100
                paddingEnd = R.dimen.sushi_spacing_nano
                borderWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
                paddingHorizontal = R.dimen.size_3
                paddingVertical = R.dimen.sushi_spacing_nano
            }
            SIZE_5 -> {
                defaultFontSize = 30
                iconSizeRes = R.dimen.star_icon_100
                paddingEnd = R.dimen.sushi_spacing_nano
                borderWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
                paddingHorizontal = R.dimen.size_3
                paddingVertical = R.dimen.sushi_spacing_nano
            }
            SIZE_6 -> {
                defaultFontSize = 32
                iconSizeRes = R.dimen.star_icon_200
                paddingEnd = R.dimen.sushi_spacing_nano
                borderWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_200_min_width
                minHeight = R.dimen.rating_200_min_height
                paddingHorizontal = R.dimen.sushi_spacing_micro
                paddingVertical = R.dimen.sushi_spacing_nano
            }
            SIZE_7 -> {
                defaultFontSize = 33
                iconSizeRes = R.dimen.star_icon_300
                paddingEnd = R.dimen.sushi_spacing_nano
                borderWidth = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_300_min_width
                minHeight = R.dimen.rating_300_min_height
                paddingHorizontal = R.dimen.size_3
                paddingVertical = R.dimen.size_3
            }
            SIZE_8 -> {
                defaultFontSize = 34
                iconSizeRes = R.dimen.star_icon_400
                paddingEnd = R.dimen.sushi_spacing_micro
                borderWidth = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_400_min_width
                minHeight = R.dimen.rating_400_min_height
                paddingHorizontal = R.dimen.sushi_spacing_micro
                paddingVertical = R.dimen.sushi_spacing_micro
            }
            SIZE_9 -> {
                defaultFontSize = 34
                iconSizeRes = R.dimen.star_icon_400
                paddingEnd = R.dimen.sushi_spacing_micro
                borderWidth = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_500_min_width
                minHeight = R.dimen.rating_500_min_height
                paddingHorizontal = R.dimen.sushi_spacing_micro
                paddingVertical = R.dimen.sushi_spacing_micro
            }
            // SIZE_2 is the only config whose minimums come from plain size dimensions, and the
            // only one with page-side horizontal padding.
            SIZE_2 -> {
                defaultFontSize = 33
                iconSizeRes = R.dimen.star_icon_300
                paddingEnd = R.dimen.sushi_spacing_nano
                borderWidth = R.dimen.sushi_spacing_macro
                minWidth = R.dimen.size_44
                minHeight = R.dimen.size_30
                paddingHorizontal = R.dimen.sushi_spacing_page_side
                paddingVertical = R.dimen.sushi_spacing_micro
            }
            else -> {
                defaultFontSize = 30
                iconSizeRes = R.dimen.star_icon_100
                paddingEnd = R.dimen.sushi_spacing_nano
                borderWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
                paddingHorizontal = R.dimen.size_3
                paddingVertical = R.dimen.sushi_spacing_nano
            }
        }
    }

    /**
     * Every call re-derives all sizes from the data's tagSize, or failing that from the
     * constructor's dimenConfig. A config chosen by an earlier call therefore does not carry over.
     */
    override fun setRatingData(data: V2TagRatingData?) {
        val id = data?.tagSize ?: dimenConfig
        setDimenConfig(id)
        // Without a font in titleData the config's defaultFontSize is the type; with one,
        // buildTextStyle derives the type from it. The text colour resource is white in both
        // cases.
        ZStaticTextView.bindTextData(
            ratingText,
            ZTextData.create(
                type = if (data?.titleData?.font == null) defaultFontSize
                    else buildTextStyle(data?.titleData?.font!!),
                textData = data?.titleData,
                colorResId = R.color.sushi_white
            )
        )

        // The background falls back to green 500 when bgColor is absent or resolves to null. The
        // stroke falls back to that same background colour, so without borderColor the border
        // matches the fill. The stroke width is the config's borderWidth in pixels, for example
        // the mini spacing under SIZE_8.
        val bgColor = resolveColorData(context, data?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_green_500)
        self.setRectBackgroundWithDefaults(
            bgColor = bgColor,
            strokeWidth = getDimenPixels(borderWidth, context).toFloat(),
            strokeColor = resolveColorData(context, data?.borderColor) ?: bgColor,
            cornerRadius = getDimenPixels(R.dimen.sushi_spacing_pico, context)
        )
        // Minimum height and width come from the config chosen above.
        self.setMinimumHeight(getDimenPixels(minHeight, self.context))
        self.setMinimumWidth(getDimenPixels(minWidth, self.context))
        // The config's horizontal padding is applied on both sides and its vertical padding on top
        // and bottom.
        self.setPadding(getDimenPixels(paddingHorizontal, self.context),
            getDimenPixels(paddingVertical, self.context),
            getDimenPixels(paddingHorizontal, self.context),
            getDimenPixels(paddingVertical, self.context)
        )
        // Only the text's right padding comes from the config; its left, top and bottom padding
        // are reset to zero.
        ratingText.setPadding(0,0,getDimenPixels(paddingEnd, context),0)

        // There are two icon paths. When the static icon view exposes its inner font text view,
        // the icon is set on that view with white as fallback colour and the config size applied
        // as its pixel text size. Otherwise the icon data is rebuilt with white colour and the
        // config size passed as its default size.
        val iconView = ratingIcon.getZIconFontTextView()
        if (iconView != null){
            iconView.setIconDataWithFallback(data?.iconData, defaultColor = ContextCompat.getColor(iconView.context, R.color.sushi_white))
            iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPixels(iconSizeRes, iconView.context).toFloat())
        } else {
            ratingIcon.bindIconData(
                ZIconData.create(data?.iconData, colorRes = R.color.sushi_white,
                defaultSize = getDimenPixels(iconSizeRes, context)), null
            )
        }
    }

}
