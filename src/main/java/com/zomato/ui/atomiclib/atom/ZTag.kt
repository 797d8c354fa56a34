/*
 * Binds server-driven tag models onto a SushiTag, covering its text, size, fill, border and text
 * colors, icons and background. bindTagData hides the view when there is no text, otherwise shows
 * it and hands off to applyTagStyle, the fullest binder. setZTagData, setZTagDataWithVisibility
 * and setTagData each set a narrower group of fields, and setBackgroundColorOrGradient changes
 * only the background. Each color falls through a chain of explicit color data, then a parsed
 * color string, then a resource fallback. The border color reads the tag color back as its
 * default, so the tag color must be set first.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.sushilib.molecules.tags.SushiTag
import com.zomato.sushilib.utils.widgets.CompoundDrawableProvider
import com.zomato.ui.atomiclib.data.AtomicSizes
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.parseMarkdownText
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels

/**
 * Tag view that can be bound from [TagData] or [ZTagData].
 */
class ZTag
@JvmOverloads
constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tagStyle,
    defStyleRes: Int = R.style.Widget_Sushi_Tag
) : SushiTag(ctx, set, defStyleAttr, defStyleRes) {

    /**
     * Hides the tag when its text is null or blank, otherwise shows it and applies [applyTagStyle].
     */
    fun bindTagData(
        tagData: TagData?,
        fallbackColorRes: Int = R.color.sushi_grey_500,
        fallbackTextRes: Int = R.color.sushi_white,
        fallbackBorderRes: Int? = null
    ) {
        // A null tagData, tagText or text makes the chain null, and isNullOrBlank hides the tag
        // for null, empty or whitespace-only text such as "  ".
        if (tagData?.tagText?.text.isNullOrBlank()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // tagData cannot be null here, because a null value would have taken the early return
        // above.
        applyTagStyle(tagData, fallbackColorRes, fallbackTextRes, fallbackBorderRes)
    }

    fun setZTagData(zData: ZTagData?) {
        // A null model returns without changing anything, including visibility.
        zData ?: return

        val t = this@ZTag

        t.tagType = zData.tagType

        t.text = zData.zTextData.text

        // The theme's colorAccent is passed as the default when the color data gives no color.
        t.tagColor = zData.tagColor.getColor(
            context,
            ThemeUtils.resolveThemeColor(com.appsflyer.R.attr.colorAccent, context)
        )

        // This reads tagColor after the assignment above, so the border falls back to the newly
        // set fill color.
        t.borderColor = zData.borderColor?.getColor(
            context,
            tagColor
        ) ?: tagColor

        t.setTextColor(
            zData.zTextData.getTextColor(context, ContextCompat.getColor(context, R.color.sushi_white))
        )

        // The background comes from gradientColorData; this binder sets no icons.
        t.setGradientOrColorBackground(zData.gradientColorData)
    }

    fun setZTagDataWithVisibility(zData: ZTagData?) {
        // Only an empty string hides the tag here, so whitespace-only text stays visible, unlike
        // bindTagData.
        if (zData == null || zData.zTextData.text.isEmpty()) {
            this@ZTag.visibility = View.GONE
        } else {
            this@ZTag.visibility = View.VISIBLE

            val t = this@ZTag

            t.tagType = zData.tagType

            t.text = zData.zTextData.text

            t.tagColor = zData.tagColor.getColor(
                context,
                ThemeUtils.resolveThemeColor(com.appsflyer.R.attr.colorAccent, context)
            )

            t.borderColor = zData.borderColor?.getColor(
                context,
                tagColor
            ) ?: tagColor

            t.setTextColor(
                zData.zTextData.getTextColor(context, ContextCompat.getColor(context, R.color.sushi_white))
            )

            // The icon helpers turn empty codes into null before passing them on.
            setTextDrawableStart(zData.zTextData.iconStartCode)
            setTextDrawableEnd(zData.zTextData.iconEndCode)
            setCompoundDrawableColor(zData.zTextData.getIconColor(context))
        }
    }

    fun setTextDrawableStart(text: String?) {
        // takeIf turns an empty string into null, so the helper receives null for both missing and
        // empty input.
        CompoundDrawableProvider.CompoundDrawableHelper.setStartText(this, this, text.takeIf { !it.isNullOrEmpty() })
    }

    fun setTextDrawableEnd(text: String?) {
        CompoundDrawableProvider.CompoundDrawableHelper.setEndText(this, this, text.takeIf { !it.isNullOrEmpty() })
    }

    /**
     * Sets a gradient background when gradientColorData is present, otherwise a rounded
     * rect background when a corner radius is set.
     */
    fun setBackgroundColorOrGradient(tagData: TagData?) {
        val gradientColorData = tagData?.gradientColorData
        if (gradientColorData != null) {
            // If cornerRadius is not set on the gradient data, use the one from tagData
            if (gradientColorData.cornerRadius == 0f) {
                gradientColorData.cornerRadius = tagData?.cornerRadius?.let { toPixels(it) } ?: 0f
            }
            setGradientOrColorBackground(gradientColorData)
        } else if (tagData?.cornerRadius != null) {
            // The fill uses tagColorData with its transparency, or transparent when that gives no
            // color.
            val backgroundColor =
                getColorWithTransparency(context, tagData.tagColorData)
                    ?: context.resources.getColor(R.color.color_transparent)
            val cornerRadius = tagData.cornerRadius?.let { toPixels(it) } ?: 0f
            val borderColor = resolveColorData(context, tagData.borderColor)
                ?: context.resources.getColor(R.color.color_transparent)

            // The pico spacing sets the border width when a border color exists, and the femto
            // spacing is used otherwise.
            val borderWidth = if (tagData.borderColor != null) {
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            } else {
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }

            // When there is no gradient and no corner radius, neither branch runs and the
            // background stays as it was.
            setRectBackgroundWithDefaults(
                this,
                backgroundColor,
                cornerRadius,
                borderColor,
                borderWidth
            )
        }
    }

    fun setTagData(tagData: TagData?) {
        // "-" is shown when there is no text, and this method never hides the view.
        text = tagData?.tagText?.text ?: "-"

        // The color is taken from tagColorData first, then from the tagColor string, then grey
        // 500.
        setTagColor(
            tagData?.tagColorData?.let { getColorWithTransparency(context, it) }
                ?: tagData?.tagColor?.let { parseColorOrDefault(0, it) }
                ?: ContextCompat.getColor(context, R.color.sushi_grey_500)
        )
        // The border falls back to the tagColor getter, which now returns the value just set.
        setBorderColor(
            tagData?.borderColor?.let { resolveColorData(context, it) }
                ?: tagColor
        )

        setTextColor(
            resolveColorData(context, tagData?.tagText?.color)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
        )
    }

    /**
     * Applies tag styling based on TagData.
     * Without tag text, "-" is shown.
     *
     * @param tagData The TagData to apply
     * @param fallbackColorRes Default fallback color resource (e.g. R.color.sushi_grey_500)
     * @param fallbackTextRes Default fallback text color resource (e.g. R.color.sushi_white)
     * @param fallbackBorderRes Default fallback border color resource
     * @param defaultTagSize Tag size used when tagData has no tag size
     */
    fun applyTagStyle(
        tagData: TagData?,
        fallbackColorRes: Int = R.color.sushi_grey_500,
        fallbackTextRes: Int = R.color.sushi_white,
        fallbackBorderRes: Int? = null,
        defaultTagSize: Int = 3
    ) {
        // Handle Size
        tagData?.tagSize?.let {
            // Known sizes map medium→3, large→4, small→2, tiny→1 and nano→0. An unrecognised size
            // uses 2, but a missing tagSize uses defaultTagSize, which is 3 unless overridden.
            when (it) {
                AtomicSizes.sizeMedium -> setTagSize(3)
                AtomicSizes.sizeLarge -> setTagSize(4)
                AtomicSizes.sizeSmall -> setTagSize(2)
                AtomicSizes.sizeTiny -> setTagSize(1)
                AtomicSizes.sizeNano -> setTagSize(0)
                else -> setTagSize(2)
            }
        } ?: run { setTagSize(defaultTagSize) }

        // Handle Text
        if (tagData?.tagText?.isMarkdown == 1) {
            // Markdown parsing runs only when isMarkdown is exactly 1, and markDownVersion
            // defaults to 1.
            text = parseMarkdownText(
                context,
                tagData?.tagText?.text,
                isClickable,
                tagData?.tagText?.markDownVersion ?: 1,
                null
            )
        } else {
            // Plain text, with "-" when the text is missing.
            text = tagData?.tagText?.text ?: "-"
        }

        // Handle Icons
        CompoundDrawableProvider.CompoundDrawableHelper.setEndText(this, this, tagData?.tagText?.suffixIcon?.code)
        // Null icon codes are passed through directly, so a tag without icons passes null for both
        // sides.
        CompoundDrawableProvider.CompoundDrawableHelper.setStartText(this, this, tagData?.tagText?.prefixIcon?.code)

        setTagColor(
            tagData?.tagColorData?.let { getColorWithTransparency(context, it) }
                ?: tagData?.tagColor?.let { parseColorOrDefault(0, it) }
                ?: ContextCompat.getColor(context, fallbackColorRes)
        )
        // Opacity is the inverse of transparency, so 0.3 gives alpha 0.7 and a missing value gives
        // 1.
        alpha = (1 - (tagData?.transparency ?: 0.0)).toFloat()
        // The border uses the border color data first, then fallbackBorderRes, then the tag color
        // just set.
        setBorderColor(
            tagData?.borderColor?.let { resolveColorData(context, it) }
                ?: fallbackBorderRes?.let { ContextCompat.getColor(context, it) }
                ?: tagColor
        )

        // The icon tint below uses the prefix icon's color, else the suffix icon's. If a prefix
        // icon exists with no color, the suffix color is skipped and the tint uses the text color,
        // then fallbackTextRes.
        setTextColor(
            resolveColorData(context, tagData?.tagText?.color)
                ?: ContextCompat.getColor(context, fallbackTextRes)
        )

        // Handle Icon Color
        setCompoundDrawableColor(
            resolveColorData(
                context,
                (tagData?.tagText?.prefixIcon ?: tagData?.tagText?.suffixIcon)?.color
                    ?: tagData?.tagText?.color
            ) ?: ContextCompat.getColor(context, fallbackTextRes)
        )

        // Handle Gradient for Text
        paint.shader = tagData?.tagText?.gradientColorData
            ?.getGradientForText(
                context,
                text.toString(),
                textSize,
                ZTextData.create(11, tagData?.tagText)
            )

        // The shader assigned above becomes null when there is no text gradient, which removes any
        // gradient left by an earlier bind.
        compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, context)
    }
}
