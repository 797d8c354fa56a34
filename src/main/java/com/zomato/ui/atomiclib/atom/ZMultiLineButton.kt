/*
 * Shows a ButtonData as a two-line button, with a title and a subtitle text view inflated from a
 * layout. setMultiLineButtonData picks the background color from the disabled flag and the
 * background shape from the type. It then fills both texts and applies a min height, text sizes
 * and icon padding chosen by the size ordinal. setMultiLineButtonDataWithVisibility wraps it: the
 * data is applied only when there is text or an icon, and otherwise the view is hidden.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.buildPriceTextWithDefaults
import com.zomato.ui.atomiclib.utils.getSizeOrdinal
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius

class ZMultiLineButton @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    var title: ZTextView? = null
    var subtitle: ZTextView? = null

    /**
     * Inflating with this as the root attaches the layout's children to this ConstraintLayout, so
     * findViewById can find title and subtitle straight after.
     */
    init {
        View.inflate(context, R.layout.layout_multiline_button, this)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
    }

    /**
     * A null button changes nothing, so the view keeps whatever a previous call applied.
     */
    fun setMultiLineButtonData(button: ButtonData?) {
        button?.let {
            // Int.MIN_VALUE goes into whichever color slot the disabled flag does not select. If
            // isActionDisabled is neither 0 nor 1, both slots get Int.MIN_VALUE and only the
            // data's own bgColor is passed in a usable slot.
            val bgColor = ZColorData.Companion.create(
                if (it.isActionDisabled == 0) R.attr.themeColor500 else Int.MIN_VALUE,
                if (it.isActionDisabled == 1) R.color.sushi_grey_500 else Int.MIN_VALUE,
                it.bgColor
            )

            val bgColorResolved = bgColor.getColor(context)

            val defaultCornerRadius = ResourceHelper.getDimensionSize(R.dimen.sushi_corner_radius)

            // Only "solid" and "outline" set a background; any other type, including null, leaves
            // the current background as it was.
            when (it.type) {
                "solid" -> {
                    setSolidBackgroundWithRadius(
                        defaultCornerRadius,
                        bgColorResolved,
                        this
                    )
                }

                "outline" -> {
                    // The outline's stroke width comes from corner_stroke_one; its corners use the
                    // same radius as the solid shape.
                    setRectBackgroundWithDefaults(
                        this,
                        0,
                        defaultCornerRadius,
                        bgColorResolved,
                        ResourceHelper.getDimensionOffset(R.dimen.corner_stroke_one)
                    )
                }

                else -> {}
            }

            // Title and subtitle share the data's color and markdown flag; only the text differs.
            val titleTextData = TextData(text = it.text, color = it.color, isMarkdown = it.isMarkdown)
            val subtitleTextData =  TextData(text = it.subtext, color = it.color, isMarkdown = it.isMarkdown)

            title.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(
                    33,
                    titleTextData
                )
            )

            // This replaces the title text set just above with text built from the raw text and
            // the prefix and suffix icon codes. The color falls back to themeColor500 when
            // resolveColorData gives null.
            title?.text = buildPriceTextWithDefaults(
                context,
                it.text,
                resolveColorData(context, it.color)
                    ?: ThemeUtils.resolveThemeColor(R.attr.themeColor500, context),
                it.suffixIcon?.code,
                it.prefixIcon?.code,
                resources.getDimension(R.dimen.sushi_textsize_500)
            )

            subtitle.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(
                    13,
                    subtitleTextData
                )
            )

            // Ordinals 0, 1 and 2 follow the large, medium and small dimensions. Any other ordinal
            // leaves min height, text sizes and drawable padding as they were.
            when(it.size.getSizeOrdinal()) {
                0 -> {
                    minHeight = resources.getDimensionPixelSize(R.dimen.sushi_button_large_minheight)
                    title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_500))
                    subtitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_300))
                    title?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                }
                1 -> {
                    minHeight = resources.getDimensionPixelSize(R.dimen.sushi_button_medium_minheight)
                    title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_300))
                    subtitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_100))
                    title?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                }
                2 -> {
                    minHeight = resources.getDimensionPixelSize(R.dimen.sushi_button_small_minheight)
                    title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_200))
                    subtitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_100))
                    title?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                }
            }
        }
    }

    // Hidden when the button has neither text nor any icon
    fun setMultiLineButtonDataWithVisibility(button: ButtonData?) {
        // The checks run in order, and the first non-blank one wins. For example, blank text with
        // prefix icon code "x" still shows the button. A null button makes every safe call yield
        // null, which isNullOrBlank treats as blank, so it ends in GONE.
        visibility = when {
            !button?.text.isNullOrBlank() -> {
                setMultiLineButtonData(button)
                VISIBLE
            }
            !button?.prefixIcon?.code.isNullOrBlank() -> {
                setMultiLineButtonData(button)
                VISIBLE
            }

            !button?.suffixIcon?.code.isNullOrBlank() -> {
                setMultiLineButtonData(button)
                VISIBLE
            }

            else -> {
                GONE
            }
        }
    }
}
