/*
 * Copies icon and text data models onto StaticIconView and StaticTextView instances. It resolves
 * size, font, colour, line limits and icons from the data, and uses resource or attribute defaults
 * where the data has no value. Apart from the shared glyphWarmer, the object holds no state.
 * toPixels is the unit converter used by both binders. Each binder either applies its empty-case
 * visibility and returns early, or applies the properties and ends by making the view visible, so
 * visibility reflects the latest bind.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.content.res.Resources
import android.text.Layout
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.glyphwarmer.GlyphWarmer
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.buildSymbolText
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels

object StaticViewBinder {
    @JvmField
    val glyphWarmer = GlyphWarmer()

    /**
     * Converts value from the given TypedValue unit to pixels, using the system display metrics
     * when context is null. For example, 16 in COMPLEX_UNIT_DIP at density 3 gives 48, while unit
     * 0 (COMPLEX_UNIT_PX) returns the value unchanged.
     */
    fun toPixels(
        context: Context?,
        unit: Int,
        value: Float,
    ): Float {
        return TypedValue.applyDimension(
            unit,
            value,
            context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics,
        )
    }

    /**
     * A null view makes this a no-op. For an empty icon string, hideWhenEmpty picks GONE or
     * VISIBLE, and the text, colour and size from the previous bind are left in place.
     */
    fun bindIconView(
        view: StaticIconView?,
        data: ZIconData?,
        typedValueUnit: Int? = null,
        hideWhenEmpty: Boolean = true,
    ) {
        val visibility = if (hideWhenEmpty) View.GONE else View.VISIBLE
        view?.apply {
            if (data!!.icon.isEmpty()) {
                this.visibility = visibility
                return
            }

            this.text = data.icon
            this.setTextColor(data.getColor(context))

            // An explicit size is read in typedValueUnit, or as raw pixels when that is null, and
            // is truncated to Int before and after conversion. For example, 16.7 dp at density 2
            // becomes 16, then 32 px. Without a size, the static_icon_default_size dimension is
            // used.
            data.size?.toInt()?.let {
                setTextSize(
                    toPixels(context, typedValueUnit ?: TypedValue.COMPLEX_UNIT_PX, it.toFloat()).toInt(),
                )
            }
                ?: run {
                    setTextSize(context.resources.getDimensionPixelOffset(R.dimen.static_icon_default_size))
                }
            this.setTypeFace(ResourcesCompat.getFont(context, R.font.wasabicons))

            this.visibility = View.VISIBLE
        }
    }

    /**
     * Binds in a fixed order: text and colour, then size and font from data.type, line limit and
     * ellipsis, spacing and alignment, optional markdown, gradient shader, then inline symbols or
     * side drawables, and finally visibility. The minLines default of Integer.MIN_VALUE means no
     * minimum.
     */
    fun bindTextView(
        view: StaticTextView?,
        data: ZTextData?,
        minLines: Int = Integer.MIN_VALUE,
        includeIconsInText: Boolean = false,
        hideWhenEmpty: Boolean = true,
        showSymbols: Boolean = true,
    ) {
        if (view == null) {
            return
        }

        // Empty text still goes through the full bind when minLines is positive, so a view with a
        // line minimum stays laid out. Null data, or empty text with no minimum, only applies the
        // hideWhenEmpty visibility.
        if (data == null || (data.text.isEmpty() && minLines <= 0)) {
            view.visibility = if (hideWhenEmpty) View.GONE else View.VISIBLE
            return
        }

        view.text = data.text
        view.setTextColor(data.getTextColor(view.context))
        // A missing type falls back to 12, and the same type drives both the size dimension and
        // the font weight below.
        val type = data.type ?: 12
        view.setTextSize(view.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimen(type)))

        // Weight comes from the tens digit. Type 12 gives (1 + 3) * 100 = 400 (regular), 45 gives
        // 700 (semibold), and 0 to 9 give 300 (light). Results outside 100..800 fall back to
        // regular.
        val fontWeight = (type / 10 + 3) * 100

        val context = view.context
        val font =
            when (fontWeight) {
                100 -> ResourcesCompat.getFont(context, R.font.okra_thin)
                200 -> ResourcesCompat.getFont(context, R.font.okra_extralight)
                300 -> ResourcesCompat.getFont(context, R.font.okra_light)
                400 -> ResourcesCompat.getFont(context, R.font.okra_regular)
                500 -> ResourcesCompat.getFont(context, R.font.okra_regular)
                600 -> ResourcesCompat.getFont(context, R.font.okra_medium)
                700 -> ResourcesCompat.getFont(context, R.font.okra_semibold)
                800 -> ResourcesCompat.getFont(context, R.font.okra_bold)
                else -> ResourcesCompat.getFont(context, R.font.okra_regular)
            }
        view.setTypeFace(font)

        // Only a positive data.maxLines counts. Otherwise the limit comes from the view attribute,
        // where Integer.MAX_VALUE means unlimited.
        var maxLines = data.maxLines?.takeIf { it > 0 }
        var ellipsize = data.ellipsize
        val finalMaxLines = maxLines ?: view.maxLinesFromAttr
        val hasLineLimit = finalMaxLines != Integer.MAX_VALUE
        // With a line limit, ellipsis comes from the data, then from the attribute. It defaults to
        // END only when the data itself supplied the limit. Without a limit, any ellipsis is
        // cleared.
        ellipsize =
            if (hasLineLimit) {
                ellipsize ?: view.ellipsizeFromAttr ?: if (maxLines == null) null else TextUtils.TruncateAt.END
            } else {
                null
            }

        view.setMaxLines(finalMaxLines)
        view.setEllipsize(ellipsize)
        // Data letter spacing is divided by 10, so 2 becomes 0.2. Missing spacing resets to 0.
        view.setLetterSpacing(data.letterSpacing?.div(10) ?: 0f)
        view.setIncludeFontPadding(false)

        data.lineSpacingMultiplier?.let {
            view.setTextSpacingMultiplier(it)
        }

        data.textAlignment?.let {
            view.setAlignment(
                when (it) {
                    "center" -> Layout.Alignment.ALIGN_CENTER
                    "opposite" -> Layout.Alignment.ALIGN_OPPOSITE
                    else -> Layout.Alignment.ALIGN_NORMAL
                },
            )
        }

        // Markdown replaces the plain text set above; it is parsed from the raw string, with
        // version 1 when none is given.
        if (data.isMarkdownText == 1) {
            view.text =
                parseMarkdownTextWithDefaults(
                    view.context,
                    data.text.toString(),
                    data.isClickable,
                    data.markdownVersion ?: 1,
                )
        }

        // This runs after the text size is set, because the gradient is built from view.textSize.
        view.setShader(data.gradientColorData?.getGradientForText(view.context, data.text.toString(), view.textSize, data))

        // Colours and sizes are collected start icon first, then end icon, with one entry per
        // non-blank icon. An icon without a size takes the current text size. The arrays wrap the
        // current text, which may already be markdown.
        if (includeIconsInText && (data.iconStart.icon.isNotEmpty() || data.iconEnd.icon.isNotEmpty())) {
            val colors: ArrayList<Int> = arrayListOf()
            val sizes: ArrayList<Float> = arrayListOf()
            val textSize = view.textSize
            val color = view.textColor
            if (data.iconStart.icon.isNotBlank()) {
                data.iconStart.getColor(view.context, color).let { colors.add(it) }
                data.iconStart.size?.let {
                    sizes.add(toPixels(view.context, 0, it.toPixels().toFloat()))
                } ?: run {
                    sizes.add(textSize)
                }
            }
            if (data.iconEnd.icon.isNotBlank()) {
                data.iconEnd.getColor(view.context, color).let { colors.add(it) }
                data.iconEnd.size?.let {
                    sizes.add(toPixels(view.context, 0, it.toPixels().toFloat()))
                } ?: run {
                    sizes.add(textSize)
                }
            }

            view.text =
                buildSymbolText(view.context,
                    view.text ?: "",
                    color,
                    data.iconEnd.icon,
                    data.iconStart.icon,
                    textSize,
                    showSymbols,
                    iconColor = colors.toIntArray(),
                    iconFontAttrs = sizes.toFloatArray(),
                )
        }
        // Applied after the text is final, with the sentinel passed through unchanged.
        view.setMinimumLines(minLines)

        // Without inline symbols, the icon codes become side drawables, and an empty code passes
        // null for that side.
        if (includeIconsInText.not()) {
            view.setTextDrawableStart(
                data.iconStartCode.takeIf { TextUtils.isEmpty(it).not() }?.let {
                    TextDrawableFactory.createIconDrawable(
                        view,
                        it,
                        data.iconStart.size,
                        data.iconStart.getColor(view.context, view.textColor),
                    )
                },
            )

            view.setTextDrawableEnd(
                data.iconEndCode.takeIf { TextUtils.isEmpty(it).not() }?.let {
                    TextDrawableFactory.createIconDrawable(
                        view,
                        it,
                        data.iconEnd.size,
                        data.iconEnd.getColor(view.context, view.textColor),
                    )
                },
            )
        }
        // Reached by every non-empty bind, so a view hidden by an earlier empty bind is shown
        // again.
        view.visibility = View.VISIBLE
    }
}
