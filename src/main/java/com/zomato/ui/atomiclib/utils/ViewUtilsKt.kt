/*
 * Top-level helpers, exposed to Java as static methods of ViewUtilsKt, that apply the UI library's
 * data models to Android views. Color, corner and stroke settings become GradientDrawable
 * backgrounds, text models become styled, markdown or icon-bearing text, image models become image
 * loads, and layout config ids become pixel sizes, margins and paddings. Color models go through
 * getColorResolved, a ColorResolver keyed by type name and numeric tint, before they reach the
 * drawable builders, and most setters resolve dimension ids against the view's own context. Some
 * helpers share global state: parseMarkdownText writes into MarkdownParser's shared underline
 * rule, and others read ResourceHelper's context and logger. Helpers that read heights, screen
 * positions or card widths give meaningful values only after the view has been measured or laid
 * out.
 */
@file:JvmName("ViewUtilsKt")
@file:JvmMultifileClass

package com.zomato.ui.atomiclib.utils

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewParent
import android.view.Window
import android.view.accessibility.AccessibilityManager
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.crystal.data.ResourceHelper
import com.zomato.sushilib.utils.color.ColorResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorWithAlphaData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.TagSizeType
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.button.UnderlineButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.TextTypeResolver
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.markdown.UnderlineRule
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.zimageloader.ZImageLoader
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.BlurViewFacade
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Arrays
import java.util.Locale
import kotlin.math.ceil

/**
 * Resolves colorAccent against the given context's theme, so two differently themed contexts can
 * return different colors.
 */
fun getAccentColor(context: Context): Int {
    return ThemeUtils.resolveThemeColor(android.R.attr.colorAccent, context)
}

/**
 * Returns false for null or empty input, and otherwise true only when parseInt accepts the whole
 * string. Decimals such as "1.5" and values outside the 32-bit range such as "3000000000"
 * therefore return false.
 */
fun isInteger(value: String?): Boolean {
    if (TextUtils.isEmpty(value)) return false
    if (value != null) {
        try {
            Integer.parseInt(value)
        } catch (e: Exception) {
            return false
        }
    }
    return true
}

/**
 * Each padding field is a dimension resource id resolved through getDimenPixels, so an id of 0
 * gives 0 px. Relative padding puts start and end on the right sides in right-to-left layouts.
 */
fun setPaddingRelativeFromData(
    view: View?,
    data: LayoutConfigData?
) {
    if (view == null || data == null) return
    view.setPaddingRelative(
        getDimenPixels(data.paddingStart, view.context),
        getDimenPixels(data.paddingTop, view.context),
        getDimenPixels(data.paddingEnd, view.context),
        getDimenPixels(data.paddingBottom, view.context)
    )
}

/**
 * Gives the screen y of the view's bottom edge plus its bottom margin. For a view whose top is at
 * 300 on screen, with height 100 and bottomMargin 16, the result is 416. Before layout, height is
 * still 0.
 */
fun getViewBottomWithMargin(view: View?): Int {
    if (view == null) return 0

    if (view.visibility == View.GONE)
        return 0 // Visibility gone means zero height

    val locations = IntArray(2)
    view.getLocationOnScreen(locations)

    val finalHeight = locations[1] + view.height

    // The bottom margin is added only when the layout params are MarginLayoutParams; any other
    // params type adds 0.
    return finalHeight + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
}

fun getCharFromHexCode(hexCode: String?): String {
    // Codes that are already in "&#x" entity form are not decoded
    val code = hexCode?.takeIf { it.isNotEmpty() && !it.startsWith("&#x") } ?: return ""
    // Parses the code as base 16 and keeps it as one UTF-16 char, so "41" gives 65 and then "A".
    // toChar keeps only the low 16 bits of larger values, and non-hex input gives "".
    return try {
        Integer.parseInt(code, 16).toChar().toString()
    } catch (e: NumberFormatException) {
        ""
    }
}

/**
 * radius must hold eight floats: x and y radii for the top-left, top-right, bottom-right and
 * bottom-left corners, in that order. A null view still builds the drawable, but nothing is
 * applied.
 */
fun setRoundedBackground(
    bgColor: Int,
    view: View?,
    radius: FloatArray
) {
    with(GradientDrawable()) {
        shape = GradientDrawable.RECTANGLE
        setColor(bgColor)
        cornerRadii = radius
        if (view != null) view.background = this
    }
}

/**
 * Maps the size names to the button size ints used by getButtonTextSize: "large" is 0, "medium" is
 * 1, and "small", null or any unknown name is 2.
 */
fun getButtonSize(size: String?): Int {
    return when (size) {
        "large" -> 0
        "medium" -> 1
        "small" -> 2
        else -> 2
    }
}

/**
 * Null or empty text returns "". Without a context, only the plain parse(text, false) path runs. A
 * markdownVersion other than null or 1 uses the versioned parser, and every other case uses
 * parseDefault.
 */
fun parseMarkdownText(
    context: Context?,
    textValue: String?,
    isClickable: Boolean? = false,
    markdownVersion: Int? = null,
    dashedUnderlineConfig: DashedUnderlineConfig? = null,
): CharSequence {
    var spanText: CharSequence = ""
    textValue?.takeIf { it.isNotEmpty() }?.let { text ->
        if (context == null) {
            spanText = MarkdownParser.parse(text, false)
        } else if (markdownVersion != null && markdownVersion != 1) {
            val isClickableAllow = isClickable ?: false
            // The dashed config is stored on the "<u>" rule inside MarkdownParser.rules, which all
            // callers share. A call that passes null leaves the config of an earlier call in
            // place.
            if (dashedUnderlineConfig != null && MarkdownParser.rules["<u>"] != null) {
                (MarkdownParser.rules["<u>"] as UnderlineRule).dashedUnderlineConfig = dashedUnderlineConfig
            }
            spanText = MarkdownParser.parseWithVersion(text, isClickableAllow, context, markdownVersion)
        } else {
            val versionFalseIsClickable = isClickable ?: false
            if (text.isNotEmpty()) {
                if (MarkdownParser.rules["<u>"] != null && dashedUnderlineConfig != null) {
                    (MarkdownParser.rules["<u>"] as UnderlineRule).dashedUnderlineConfig = dashedUnderlineConfig
                }
                spanText = MarkdownParser.parseDefault(text, versionFalseIsClickable, context)
            }
        }
        return spanText
    }
    return ""
}

/**
 * The dimen is read with getDimension, so the radius keeps its fractional pixels. getCornerRadii
 * then decides which corners actually receive it.
 */
fun setCornerRadiusBackground(view: View?, bgColor: Int, cornerRadiusData: CornerRadiusData?, cornerRadiusDimen: Int) {
    if (view == null) return
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.setColor(bgColor)
    drawable.cornerRadii = getCornerRadii(cornerRadiusData, view.context.resources.getDimension(cornerRadiusDimen))
    view.background = drawable
}

/**
 * The size sets are checked in the order small, large, medium, so a value found in more than one
 * set takes the first match. Null or unknown sizes return 2, the same as small.
 */
fun getButtonSizeType(size: String?): Int {
    if (size in ZButton.BUTTON_SIZES_SMALL) return 2
    if (size in ZButton.BUTTON_SIZES_LARGE) return 0
    if (size in ZButton.BUTTON_SIZES_MEDIUM) return 1
    return 2
}

/**
 * cornerRadii uses the same eight-float corner layout as setRoundedBackground. A null view leaves
 * the built drawable unused.
 */
fun setStrokedRoundedBackground(
    view: View?,
    bgColor: Int,
    cornerRadii: FloatArray,
    strokeColor: Int,
    strokeWidth: Int
) {
    with(GradientDrawable()) {
        shape = GradientDrawable.RECTANGLE
        setColor(bgColor)
        this.cornerRadii = cornerRadii
        setStroke(strokeWidth, strokeColor)
        view?.background = this
    }
}

/**
 * viewType 1 returns -1, the value Android layout params read as MATCH_PARENT. Otherwise each
 * started card reserves one side spacing. For a 1080 px screen, 16 px spacing and 2.5 cards:
 * ceil(2.5) is 3, 3 x 16 is 48, and (1080 - 48) / 2.5 = 412.8, so 412.
 */
fun getItemWidth(context: Context, viewType: Int, visibleCards: Float): Int {
    val sideSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    return if (viewType == 1) {
        -1
    } else {
        // Because the division is in Float, a visibleCards of 0 gives infinity, which toInt turns
        // into Int.MAX_VALUE.
        val totalSpacing = ceil(visibleCards.toDouble()).toInt() * sideSpacing
        ((getScreenWidthPx(context) - totalSpacing) / visibleCards).toInt()
    }
}

/**
 * Width of one item when [numberOfColumns] items share the screen row inside the page side
 * spacing, with [spaceBetweenItems] px between neighbours.
 */
@JvmName("getItemWidthForColumns")
fun Context.getItemWidth(numberOfColumns: Int, spaceBetweenItems: Float): Int {
    val sideSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    val gaps = spaceBetweenItems * (numberOfColumns - 1)
    // For a 1080 px screen, 16 px side spacing, 3 columns and 8 px between items: gaps are 16, and
    // (1080 - 32 - 16) / 3 = 344 px per item.
    return ((getScreenWidthPx(this) - 2 * sideSpacing - gaps) / numberOfColumns).toInt()
}

/**
 * Tries the word on the current line. If the joined line reaches maxTextWidth, the earlier words
 * are flushed into listOfLines and the word starts a new line. When the word alone reaches the
 * width, the flushed line is an empty string.
 */
fun addWordToLine(maxTextWidth: Float, paint: Paint, listOfLines: ArrayList<String>, line: ArrayList<String>, word: String) {
    line.add(word)
    if (paint.measureText(TextUtils.join(" ", line)) >= maxTextWidth) {
        line.removeAt(line.size - 1)
        listOfLines.add(TextUtils.join(" ", line))
        line.clear()
        line.add(word)
    }
}

fun setSolidBackground(radius: Float, bgColor: Int, view: View) {
    // createSolidDrawable already assigns the drawable as the background, so this assignment sets
    // the same instance again.
    view.background = createSolidDrawable(radius, bgColor, view)
}

/**
 * The fill color is resolved from ZColorData against the view's context, so theme-dependent colors
 * follow that view's theme.
 */
fun createCircleDrawableFromColorData(
    view: View,
    color: ZColorData,
    radius: Float,
    strokeWidth: Int,
    strokeColor: Int
): GradientDrawable {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.OVAL
    drawable.cornerRadius = radius
    drawable.setStroke(strokeWidth, strokeColor)
    drawable.setColor(color.getColor(view.context))
    return drawable
}

fun runOnPreDraw(view: View?, action: () -> Unit) {
    if (view != null) {
        // OneShotPreDrawListener runs the action once, just before the next draw, and then
        // unregisters itself. With a null view the action never runs.
        androidx.core.view.OneShotPreDrawListener.add(view, Runnable { action.invoke() })
    }
}

/**
 * The corner radius is set only when it is above 0. A dashed stroke needs both dashGap and
 * dashWidth; if either is missing, the stroke is drawn solid.
 */
fun setRectBackground(
    view: View,
    bgColor: Int,
    radius: Float,
    strokeColor: Int,
    strokeWidth: Int,
    dashGap: Float? = null,
    dashWidth: Float? = null
) {
    with(GradientDrawable()) {
        shape = GradientDrawable.RECTANGLE
        setColor(bgColor)
        if (radius > 0f) {
            cornerRadius = radius
        }
        if (dashGap != null && dashWidth != null) {
            setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
        } else {
            setStroke(strokeWidth, strokeColor)
        }
        view.background = this
    }
}

fun createCircleDrawable(bgColor: Int, strokeWidth: Int, strokeColor: Int, radius: Float): GradientDrawable {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.OVAL
    drawable.cornerRadius = radius
    drawable.setStroke(strokeWidth, strokeColor)
    drawable.setColor(bgColor)
    return drawable
}

/**
 * Starts at the view itself if it is a ViewGroup, else at its parent. It walks upward, turning off
 * both child and padding clipping, and stops at the first parent that is not a ViewGroup, which is
 * the top of the view hierarchy.
 */
fun View.disableClippingOnParents() {
    var parent: ViewParent? = (this as? ViewGroup) ?: this.parent
    while (parent is ViewGroup) {
        parent.clipChildren = false
        parent.clipToPadding = false
        parent = parent.parent
    }
}

/**
 * Null or empty names return 0. Other names are trimmed and lowercased first, so " Red " matches
 * "red". Unknown names fall back to sushi_black, the same color as "dark-blue".
 */
fun getColorFromName(colorName: String?): Int {
    if (TextUtils.isEmpty(colorName)) return 0
    return when (colorName?.trim()?.lowercase(Locale.ROOT)) {
        "dark-blue" -> ResourceHelper.getColor(R.color.sushi_black)
        "dark-grey" -> ResourceHelper.getColor(R.color.z_color_divider)
        "orange" -> ResourceHelper.getColor(R.color.runnr_orange)
        "light-blue" -> ResourceHelper.getColor(R.color.blue_light_gradient)
        "light-gold" -> ResourceHelper.getColor(R.color.gold_light)
        "light-grey" -> ResourceHelper.getColor(R.color.z_color_divider)
        "light-orange" -> ResourceHelper.getColor(R.color.color_light_orange)
        "red" -> ResourceHelper.getColor(R.color.z_red)
        "blue" -> ResourceHelper.getColor(R.color.sushi_color_blue)
        "gold" -> ResourceHelper.getColor(R.color.z_gold_text_color)
        "grey" -> ResourceHelper.getColor(R.color.z_color_grey)
        "pink" -> ResourceHelper.getColor(R.color.color_pink_separator)
        "green" -> ResourceHelper.getColor(R.color.sushi_color_green)
        "white" -> ResourceHelper.getColor(R.color.sushi_white)
        "light-red" -> ResourceHelper.getColor(R.color.color_light_red)
        "dark-red" -> ResourceHelper.getColor(R.color.sushi_color_dark_red)
        else -> ResourceHelper.getColor(R.color.sushi_black)
    }
}

/**
 * Only the direct children change. Their own descendants keep their alpha values, and a child is
 * written only when its alpha differs.
 */
fun setChildrenAlpha(parentView: ViewGroup?, alpha: Float) {
    parentView?.run {
        for (i in 0 until parentView.childCount) {
            parentView.getChildAt(i).run {
                if (alpha != this.alpha)
                    this.alpha = alpha
            }
        }
    }
}

fun setRippleStrokedBackground(
    view: View,
    bgColor: Int,
    cornerRadii: FloatArray,
    strokeColor: Int,
    rippleColor: Int,
    strokeWidth: Int
) {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.setColor(bgColor)
    drawable.cornerRadii = cornerRadii
    drawable.setStroke(strokeWidth, strokeColor)
    // The same radii shape both the ripple mask and the content, so the ripple stays inside the
    // stroked rounded rectangle.
    view.background = getRippleDrawable(rippleColor, drawable, cornerRadii, cornerRadii)
}

fun getThemeColor(attr: Int, context: Context): Int {
    return ThemeUtils.resolveThemeColor(attr, context)
}

/**
 * Alpha is set only on leaf views and never on the groups themselves. Because alpha on a group
 * multiplies with its children's alpha, this keeps each leaf at exactly the given value.
 */
fun setAlphaRecursively(viewGroup: ViewGroup, alpha: Float) {
    val childCount = viewGroup.childCount
    for (index in 0 until childCount) {
        val view = viewGroup.getChildAt(index)
        if (view !is ViewGroup)
            view.alpha = alpha
        else
            setAlphaRecursively(view, alpha)
    }
}

@JvmOverloads
fun setStrokedRectBackground(
    view: View,
    bgColor: Int,
    radius: Float,
    strokeColor: Int,
    strokeWidth: Int,
    shape: GradientDrawable = GradientDrawable()
) {
    shape.shape = GradientDrawable.RECTANGLE
    shape.setColor(bgColor)
    shape.cornerRadius = radius
    shape.setStroke(strokeWidth, strokeColor)
    view.background = shape
}

/**
 * Returns null when there is no data or when both tint and type are empty. A tint that is not
 * numeric is ignored, so only the color name is used.
 */
fun getColorWithAlphaResolved(activity: Activity, sushiData: ColorWithAlphaData?): Int? {
    sushiData ?: return null
    if (sushiData.tint.isNullOrEmpty() && sushiData.type.isNullOrEmpty()) return null
    return ColorResolver(activity).apply {
        colorName = sushiData.type.orEmpty()
        try {
            if (sushiData.tint != null) {
                val intValue = Integer.parseInt(sushiData.tint!!)
                shade = intValue
            }
        } catch (exception: NumberFormatException) {
        }
    }.resolveColor()
}

/**
 * With no excluded views, this is a plain setAlphaRecursively. Otherwise it recurses into child
 * groups and sets alpha on leaves not in the exclusion list, compared by equals. A ViewPager gets
 * a single alpha for the whole pager. An excluded ViewGroup is still recursed into, so its
 * children can change.
 */
fun setAlphaExcept(viewGroup: ViewGroup?, alpha: Float, vararg alphaNotToBeChangedViews: View) {
    if (viewGroup == null) return
    if (alphaNotToBeChangedViews.isEmpty()) {
        setAlphaRecursively(viewGroup, alpha)
        return
    }
    for (i in 0 until viewGroup.childCount) {
        val childView = viewGroup.getChildAt(i)
        if (childView is ViewGroup) {
            if (childView is ViewPager && childView.alpha != alpha)
                childView.alpha = alpha
            else
                setAlphaExcept(childView, alpha, *alphaNotToBeChangedViews)
        } else if (childView !in alphaNotToBeChangedViews && childView.alpha != alpha) {
            childView.alpha = alpha
        }
    }
}

/**
 * The return null inside let leaves the whole function, so empty tint and type give null instead
 * of a resolver's default color. A non-numeric tint leaves only the type name in effect.
 */
fun getColorResolved(context: Context, colorData: ColorData?): Int? {
    return colorData?.let {
        if (it.tint.isNullOrEmpty() && it.type.isNullOrEmpty()) return null
        val colorResolver = ColorResolver(context).apply {
            colorName = it.type.orEmpty()
            try {
                if (it.tint != null) {
                    shade = Integer.parseInt(it.tint!!)
                }
            } catch (exception: NumberFormatException) {
            }
        }
        return colorResolver.resolveColor()
    }
}

/**
 * With fewer than two colors, the view gets a solid rounded fill: the first color if it resolves,
 * else defaultColor, with cornerRadius overriding cornerRadiusDimen. With two or more colors, a
 * linear gradient is used, and neither corner parameter is read.
 */
fun View.setGradientBackground(
    gradientColorData: GradientColorData?,
    defaultColor: Int = R.color.sushi_blue_500,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    cornerRadiusDimen: Int = R.dimen.sushi_tag_rounded_corner_radius,
    cornerRadius: Float? = null
) {
    if (gradientColorData == null) return
    if ((gradientColorData.colors?.size ?: 0) < 2) {
        var color = ContextCompat.getColor(context, defaultColor)
        if (gradientColorData.colors?.let { getItemAt(0, it) } != null) {
            color = getColorResolved(context, gradientColorData.colors?.let { getItemAt(0, it) })
                ?: ContextCompat.getColor(context, defaultColor)
        }
        background = createSolidDrawable(
            cornerRadius ?: getDimenPixels(cornerRadiusDimen, context).toFloat(),
            color,
            this
        )
    } else {
        // Only the orientation is forwarded here, so corner radii play no part in the gradient
        // path.
        background = gradientColorData.getLinearGradientColorDrawable(context, orientation = orientation)
    }
}

/**
 * Matches setRippleStrokedBackground, except that a null view is accepted and leaves the drawable
 * unused.
 */
fun setRippleBackground(
    view: View?,
    bgColor: Int,
    radii: FloatArray,
    strokeColor: Int,
    rippleColor: Int,
    strokeWidth: Int
) {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.setColor(bgColor)
    drawable.cornerRadii = radii
    drawable.setStroke(strokeWidth, strokeColor)
    view?.background = getRippleDrawable(rippleColor, drawable, radii, radii)
}

/**
 * A transparency of 0.2 gives a factor of 0.8 and an alpha of 204. An alpha value other than 1.0
 * replaces that factor, so 0.5 gives 127 (from 127.5). An unresolved color returns null.
 */
fun getColorWithTransparency(context: Context, colorData: ColorData?): Int? {
    val color = getColorResolved(context, colorData)
    val transparency = colorData?.transparency ?: 0.0
    var alphaFactor = if (transparency != 0.0) 1 - (colorData?.transparency ?: 0.0) else 1.0
    val alpha = colorData?.alpha ?: 1.0
    if (alpha != 1.0) {
        alphaFactor = colorData?.alpha ?: 1.0
    }
    return color?.let { ColorUtils.setAlphaComponent(it, (alphaFactor * 255.0f).toInt()) }
}

/**
 * An empty array leaves the background untouched. A single id becomes a plain background color,
 * and two or more become a linear gradient, from bottom to top by default.
 */
fun setGradientBackgroundFromResources(
    view: View,
    colorResIds: IntArray,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BOTTOM_TOP
) {
    if (colorResIds.isEmpty()) return
    if (colorResIds.size == 1) {
        view.setBackgroundColor(view.resources.getColor(colorResIds[0]))
    } else {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.orientation = orientation
        drawable.colors = colorResIds.map { view.resources.getColor(it) }.toIntArray()
        view.background = drawable
    }
}

/**
 * The first four values set the x and y radii of the top-left and top-right corners; the last four
 * set the bottom-right and bottom-left corners.
 */
fun setTwoLevelCornerBackground(topRadius: Float, bottomRadius: Float, bgColor: Int, view: View) =
    setRoundedBackground(
        bgColor, view,
        floatArrayOf(
            topRadius, topRadius, topRadius, topRadius,
            bottomRadius, bottomRadius, bottomRadius, bottomRadius
        )
    )

/**
 * Builds "text $" and asks IconTextFormatter to replace the "$" placeholder with the icon. Without
 * a context the text is returned unchanged.
 */
fun buildIconText(
    context: Context?,
    icon: String,
    text: CharSequence,
    textSizeInPixel: Float,
    separatorSpace: Int,
    iconColorId: Int?,
    iconFontAttrs: FloatArray?
): CharSequence {

    var spanText: CharSequence = text
    if (context != null) {
        val spannable = SpannableStringBuilder()
        val replaceText = ArrayList<String>()

        var iconColor: IntArray? = null
        if (iconColorId != null) {
            iconColor = IntArray(1)
            iconColor[0] = iconColorId
        }
        spannable.append(text)
        spannable.append(" ")
        val iconCodeText = "$"
        spannable.append(iconCodeText)
        replaceText.add(icon)

        val replaceTextArray = replaceText.toTypedArray()
        spanText = IconTextFormatter.applyIconSpans(
            context,
            spannable,
            replaceTextArray,
            iconColor,
            iconFontAttrs,
            false,
            textSizeInPixel,
            separatorSpace
        )
    }
    return spanText
}

/**
 * Same color choice as setGradientBackground, but the solid path also draws a stroke. Its color
 * comes from strokeColor and falls back to the fill color; its width comes from strokeWidth or the
 * dimen_0 resource. The gradient path has no stroke.
 */
fun View.setGradientBackgroundWithStroke(
    gradientColorData: GradientColorData?,
    defaultColor: Int = R.color.sushi_blue_500,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    cornerRadiusDimen: Int = R.dimen.sushi_tag_rounded_corner_radius
) {
    if (gradientColorData == null) return
    if ((gradientColorData.colors?.size ?: 0) < 2) {
        var color = ContextCompat.getColor(context, defaultColor)
        if (gradientColorData.colors?.let { getItemAt(0, it) } != null) {
            color = getColorResolved(context, gradientColorData.colors?.let { getItemAt(0, it) })
                ?: ContextCompat.getColor(context, defaultColor)
        }
        val radius = getDimenPixels(cornerRadiusDimen, context).toFloat()
        val strokeColor = getColorResolved(context, gradientColorData.strokeColor) ?: color
        background = createStrokedRectDrawable(
            color,
            radius,
            strokeColor,
            gradientColorData.strokeWidth ?: getDimenPixels(R.dimen.dimen_0, context)
        )
    } else {
        background = gradientColorData.getLinearGradientColorDrawable(context, orientation = orientation)
    }
}

/**
 * Only the three shown model types are mapped. Null or any other value falls back to defaultMode.
 */
fun setScaleType(imageView: ImageView?, scaleType: ScaleType?, defaultMode: ImageView.ScaleType) {
    if (imageView == null) return
    imageView.scaleType = when (scaleType) {
        ScaleType.FIT_XY -> ImageView.ScaleType.FIT_XY
        ScaleType.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
        ScaleType.CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
        else -> defaultMode
    }
}

/**
 * Each "$" placeholder is matched in order with replaceText, prefix first. With prefix "a", suffix
 * "b" and text "99", the text becomes "$ 99 $" and the icons are ["a", "b"]; without spaces it
 * becomes "$99$".
 */
fun buildSymbolText(
    context: Context,
    text: CharSequence,
    separatorSpace: Int,
    suffix: String?,
    prefix: String?,
    textSizeInPixel: Float?,
    appendEmptySpace: Boolean = true,
    iconColor: IntArray? = null,
    iconFontAttrs: FloatArray? = null
): CharSequence {

    val spannable = SpannableStringBuilder()
    val replaceText = ArrayList<String>()
    if (!prefix.isNullOrEmpty()) {
        spannable.append("$")
        if (appendEmptySpace) spannable.append(" ")
        replaceText.add(prefix)
    }
    spannable.append(text)
    if (!suffix.isNullOrEmpty()) {
        if (appendEmptySpace) spannable.append(" ")
        spannable.append("$")
        replaceText.add(suffix)
    }
    val replaceTextArray = replaceText.toTypedArray()
    // When no size is passed, the icon size defaults to the sushi_textsize_300 dimension, in whole
    // pixels.
    val textSize = textSizeInPixel ?: getDimenPixels(R.dimen.sushi_textsize_300, context).toFloat()
    return IconTextFormatter.applyIconSpans(
        context,
        spannable,
        replaceTextArray,
        iconColor,
        iconFontAttrs,
        false,
        textSize,
        separatorSpace
    )
}

/**
 * Turns null text into "" and the color list into an IntArray, then hands everything to
 * buildSymbolText in its parameter order.
 */
fun buildSymbolTextWithDefaults(
    context: Context,
    text: CharSequence?,
    textColor: Int,
    suffixIcon: String?,
    prefixIcon: String?,
    textSize: Float?,
    appendEmptySpace: Boolean = true,
    iconColors: List<Int>? = null,
    iconSizes: FloatArray? = null
): CharSequence = buildSymbolText(
    context,
    text ?: "",
    textColor,
    suffixIcon,
    prefixIcon,
    textSize,
    appendEmptySpace,
    iconColors?.toIntArray(),
    iconSizes
)

/**
 * A null config only sets visibilityIfNull. Otherwise the separator is made visible; unknown
 * separator types keep the current type, and the color falls back to defaultColor when it cannot
 * be resolved.
 */
fun ZSeparator.setSeparatorConfig(
    config: SnippetConfigSeparator?,
    visibilityIfNull: Int = View.GONE,
    defaultColor: Int = R.color.sushi_grey_300
) {
    config?.let {
        visibility = View.VISIBLE
        when (it.snippetConfigSeparatorType?.type) {
            "thick" -> setZSeparatorType(5)
            "line" -> setZSeparatorType(0)
            "dashed" -> setZSeparatorType(4)
        }

        // When transparency is present, the transparency-aware resolver is used so the alpha is
        // applied; otherwise the color is resolved plainly.
        val color = if (it.colorData?.transparency != null)
            getColorWithTransparency(context, it.colorData)
                ?: ContextCompat.getColor(context, defaultColor)
        else
            getColorResolved(context, it.colorData)
                ?: ContextCompat.getColor(context, defaultColor)

        setSeparatorColor(color)
    } ?: run { visibility = visibilityIfNull }
}

/**
 * Builds a text with an icon placed before it ([prefix]) and/or after it ([suffix]).
 * Each icon is written as a "$" placeholder that [IconTextFormatter] replaces.
 */
fun buildPriceText(
    context: Context,
    text: String?,
    separatorSpace: Int,
    suffix: String?,
    prefix: String?,
    textSizeInPixel: Float?,
    appendEmptySpace: Boolean = true,
    iconColor: IntArray? = null,
    iconFontAttrs: FloatArray? = null
): CharSequence {
    // Unlike buildSymbolText, this builds a plain StringBuilder, so any spans in the incoming text
    // are not carried over.
    val builder = StringBuilder()
    val replaceText = ArrayList<String>()
    if (!prefix.isNullOrEmpty()) {
        builder.append("$")
        if (appendEmptySpace) builder.append(" ")
        replaceText.add(prefix)
    }
    builder.append(text)
    if (!suffix.isNullOrEmpty()) {
        if (appendEmptySpace) builder.append(" ")
        builder.append("$")
        replaceText.add(suffix)
    }
    val replaceTextArray = replaceText.toTypedArray()
    val textSize = textSizeInPixel ?: getDimenPixels(R.dimen.sushi_textsize_300, context).toFloat()
    return IconTextFormatter.applyIconSpans(
        context,
        builder,
        replaceTextArray,
        iconColor,
        iconFontAttrs,
        false,
        textSize,
        separatorSpace
    )
}

fun setOvalBackground(view: View, bgColor: Int, radius: Float, strokeWidth: Int, strokeColor: Int) {
    view.background = createCircleDrawable(bgColor, strokeWidth, strokeColor, radius)
}

/**
 * Outline shadow colors need API 28 or later, so on older devices this call changes nothing.
 */
fun View.setShadowColor(ambientShadowColor: Int, spotShadowColor: Int) {
    if (Build.VERSION.SDK_INT >= 28) {
        outlineAmbientShadowColor = ambientShadowColor
        outlineSpotShadowColor = spotShadowColor
    }
}

/**
 * radius is the gradient radius in pixels. The gradient's center keeps GradientDrawable's default,
 * the middle of the bounds.
 */
fun setRadialGradientBackground(view: View, radius: Float, colors: IntArray) {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.gradientType = GradientDrawable.RADIAL_GRADIENT
    drawable.gradientRadius = radius
    drawable.colors = colors
    view.background = drawable
}

/**
 * Int.MIN_VALUE marks a default that was not given. The text color is taken from the data color
 * first, then defaultColorRes, then defaultColorAttr; if none applies, the current text color
 * stays. Null data hides the view.
 */
fun ZTextView?.setTextData(
    data: TextData?,
    defaultColorAttr: Int? = Int.MIN_VALUE,
    defaultColorRes: Int? = Int.MIN_VALUE
) {
    if (this == null) return
    if (data == null) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    text = data.text
    val color = data.color?.let { getColorResolved(context, it) }
        ?: defaultColorRes?.takeIf { it != Int.MIN_VALUE }?.let { ContextCompat.getColor(context, it) }
        ?: defaultColorAttr?.takeIf { it != Int.MIN_VALUE }?.let { ThemeUtils.resolveThemeColor(it, context) }
    color?.let { setTextColor(it) }
    data.font?.let { setTextViewType(getTextViewType(it)) }
    setMaxLinesAndEllipsize(this, data.maxLines, null)
}

fun setCircleBackground(view: View?, bgColor: Int, strokeColor: Int?, strokeWidth: Int?) {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.OVAL
    drawable.setColor(bgColor)
    // The stroke is added only when both its color and width are given.
    if (strokeColor != null && strokeWidth != null) {
        drawable.setStroke(strokeWidth, strokeColor)
    }
    view?.background = drawable
}

/**
 * Binds only data with non-empty text; anything else sets ifNullState and clears the text. A
 * non-empty text argument replaces both the data text and any trimming. A trimLength of 0 counts
 * as no trimming.
 */
fun bindTextData(tv: ZTextView?, data: ZTextData?, ifNullState: Int, text: CharSequence?) {
    if (tv == null) return
    if (data != null && data.text.isNotEmpty()) {
        tv.currentData = data
        tv.visibility = data.visibility
        if (text.isNullOrEmpty()) {
            val trimLength = data.trimLength?.takeIf { it != 0 }
            if (trimLength != null) {
                tv.text = getTrimmedText(
                    trimLength,
                    data.text.toString(),
                    data.prefixText.toString(),
                    data.suffixText.toString()
                )
            } else {
                tv.text = data.text
            }
        } else {
            tv.text = text
        }
        tv.setTextColor(data.getTextColor(tv.context))
        data.linkColorRes?.let { tv.setLinkTextColor(ContextCompat.getColor(tv.context, it)) }
        // The gradient shader is computed from the text and text size at this point, before
        // setTextViewType runs. A null gradient clears any shader left from an earlier bind.
        tv.paint.shader = data.gradientColorData?.getGradientForText(
            tv.context, tv.text.toString(), tv.textSize, data
        )
        data.type?.let { tv.setTextViewType(it) }
        tv.setTextDrawableStart(data.iconStartCode)
        tv.setTextDrawableEnd(data.iconEndCode)
        tv.setCompoundDrawableColor(data.getIconColor(tv.context))
        // The model's letter spacing is divided by 10, so 2 becomes 0.2 em; a missing value resets
        // it to 0.
        tv.letterSpacing = data.letterSpacing?.let { it / 10 } ?: 0f
        setMaxLinesAndEllipsize(tv, data.maxLines, data.ellipsize)
        tv.includeFontPadding = false
        return
    }
    tv.visibility = ifNullState
    tv.text = ""
}

/**
 * isRounded rounds all four corners. Otherwise each flagged corner gets the radius as an x and y
 * pair, in the order top-left, top-right, bottom-right, bottom-left; null data gives all zeros.
 * With the top two flags and radius 8, the result is [8,8,8,8,0,0,0,0].
 */
fun getCornerRadii(data: CornerRadiusData?, radius: Float): FloatArray {
    if (data?.isRounded == true) {
        return floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    }
    val topLeft = if (data?.isTopLeft == true) radius else 0f
    val topRight = if (data?.isTopRight == true) radius else 0f
    val bottomRight = if (data?.isBottomRight == true) radius else 0f
    val bottomLeft = if (data?.isBottomLeft == true) radius else 0f
    return floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
}

fun ProgressBar.setProgressGradientColors(colorDataList: List<ColorData>?, defaultColors: List<Int>) {
    // The drawables are mutated so the new colors do not reach other drawables that share the same
    // resource state.
    val mutatedDrawable = progressDrawable?.mutate()
    val progressLayer = (mutatedDrawable as? LayerDrawable)?.findDrawableByLayerId(android.R.id.progress)?.mutate()
    val gradientDrawable: GradientDrawable = if (progressLayer is GradientDrawable) {
        progressLayer
    } else {
        // The progress layer must be a GradientDrawable or a ClipDrawable that wraps one;
        // ClipDrawable.getDrawable needs API 23. Any other setup returns with nothing changed.
        if (progressLayer !is ClipDrawable || Build.VERSION.SDK_INT < 23) return
        progressLayer.drawable?.mutate() as? GradientDrawable ?: return
    }
    // Colors that fail to resolve are dropped. When none remain, defaultColors is used instead.
    val resolvedColors = colorDataList?.mapNotNull { colorData -> context?.let { getColorResolved(it, colorData) } }
    val colors = (if (!resolvedColors.isNullOrEmpty()) resolvedColors else defaultColors).toMutableList()
    // A gradient needs two colors, so a single color is repeated, which draws a flat fill.
    if (colors.size < 2) {
        colors.add(colors[0])
    }
    gradientDrawable.colors = colors.toIntArray()
    if (progressLayer is GradientDrawable) {
        (mutatedDrawable as? LayerDrawable)?.setDrawableByLayerId(android.R.id.progress, gradientDrawable)
    } else if (progressLayer is ClipDrawable) {
        progressLayer.drawable = gradientDrawable
        (mutatedDrawable as? LayerDrawable)?.setDrawableByLayerId(android.R.id.progress, progressLayer)
    }
    progressDrawable = mutatedDrawable
}

/**
 * Null data or blank text sets ifNullState and leaves the current field content. Otherwise the
 * text, its color and the optional type are applied.
 */
fun setInputFieldData(
    field: ZTextInputField?, data: ZTextData?, ifNullState: Int
) {
    field ?: return
    if (data == null || data.text.isBlank()) {
        field.visibility = ifNullState
        return
    }
    field.visibility = data.visibility
    field.editText.setText(data.text.toString())
    field.editText.setTextColor(data.getTextColor(field.context))
    data.type?.let { field.setZTextViewType(it) }
}

/**
 * Uses the receiver orientation, with white at its start and transparent at its end; TOP_BOTTOM
 * fades from white at the top.
 */
fun GradientDrawable.Orientation.getWhiteToTransparentGradient(): GradientDrawable {
    return GradientDrawable(
        this,
        intArrayOf(ResourceHelper.getColor(R.color.sushi_white), ResourceHelper.getColor(R.color.color_transparent))
    )
}

/**
 * Clears the layout first, so calling this again rebuilds it instead of adding more views. Each
 * entry adds an optional square prefix image of iconSize px, then a ZTextView bound with
 * bindTextDataWithDefaults.
 */
fun addTextsToLayout(
    context: Context,
    textDataList: List<TextData>,
    horizontalLinearLayout: LinearLayout,
    iconSize: Int
) {
    horizontalLinearLayout.removeAllViews()
    for (textData in textDataList) {
        if (textData.prefixImage != null) {
            val imageView = ImageView(context)
            imageView.layoutParams = ViewGroup.LayoutParams(iconSize, iconSize)
            imageView.loadImage(ZImageData.create(textData.prefixImage))
            horizontalLinearLayout.addView(imageView)
        }
        val textView = ZTextView(context)
        bindTextDataWithDefaults(textView, ZTextData.create(22, textData))
        horizontalLinearLayout.addView(textView)

        // LinearLayout gives views added without params its own LayoutParams type, so the cast
        // succeeds here. A text after an image gets a start margin, and every text gets an end
        // margin.
        val lp = textView.layoutParams as? LinearLayout.LayoutParams
        if (lp != null) {
            if (textData.prefixImage != null)
                lp.marginStart = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            lp.marginEnd = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        }
        textView.layoutParams = lp
    }
}

fun getDimenPixels(
    dimenValue: Int,
    context: Context
): Int {
    // Id 0 is how the curators' LayoutConfigData(0, 0, ...) mark "no spacing".
    if (dimenValue == 0) return 0
    // getDimensionPixelOffset truncates instead of rounding, so 10.7 px becomes 10.
    return context.resources.getDimensionPixelOffset(dimenValue)
}

/**
 * Null data or an empty icon sets ifNullState and leaves the old icon text in place.
 */
fun setIconData(iconFontTextView: ZIconFontTextView?, data: ZIconData?, ifNullState: Int) {
    if (iconFontTextView == null)
        return
    if (data == null || data.icon.isEmpty()) {
        iconFontTextView.visibility = ifNullState
        return
    }
    iconFontTextView.setText(data.icon)
    iconFontTextView.setTextColor(data.getColor(iconFontTextView.context))
    iconFontTextView.visibility = View.VISIBLE
}

fun bindTextDataWithDefaults(
    tv: ZTextView?,
    data: ZTextData?
) {
    bindTextData(tv, data, View.GONE, null)
}

/**
 * With trimLength 5 and "abcdefgh", the result is "abcd...", keeping trimLength - 1 characters.
 * Text shorter than trimLength is kept whole. A text exactly trimLength long still loses its last
 * character, for example "abcdefg...".
 */
fun getTrimmedText(trimLength: Int, text: String?, prefix: String, suffix: String): String {
    if (text == null) return ""
    return if (trimLength > text.length) {
        prefix + text + suffix
    } else {
        prefix + text.subSequence(0, trimLength - 1) + "..." + suffix
    }
}

/**
 * The text color is taken from data.color, else from defaultColor, else left unchanged. The size
 * changes only when fontSize is present, resolved through getIconFontTextType and the ZTextView
 * size mapper in pixels.
 */
fun ZIconFontTextView?.setIconFontData(data: IconData?, ifNullState: Int = View.GONE, defaultColor: Int? = null) {
    if (this == null) return
    if (data != null) {
        setText(data.code)
        val color = getColorResolved(context, data.color)
        if (color != null) {
            setTextColor(color)
        } else if (defaultColor != null) {
            setTextColor(defaultColor)
        }
        if (data.fontSize != null) {
            val textType = getIconFontTextType(data)
            setTextSize(0, ZTextView.TextSizeMapper.resolveDimensionPixelOffset(textType, context.resources).toFloat())
        }
        visibility = View.VISIBLE
    } else {
        visibility = ifNullState
    }
}

fun ZTextView?.setMarkdownTextData(
    data: ZTextData?,
    ifNullState: Int = View.GONE,
    isClickable: Boolean = false,
    markdownVersion: Int? = 1,
    dashedUnderlineConfig: DashedUnderlineConfig? = null
) {
    if (this == null) return
    // Only data with isMarkdownText equal to 1 is parsed. Other data, including null, goes
    // straight to bindTextData.
    if (data != null && data.isMarkdownText == 1) {
        val text: CharSequence? = data.text
        if (text != null && text.isEmpty()) {
            visibility = View.GONE
        } else {
            // The data's own isClickable wins over the argument. LinkMovementMethod is what lets
            // clickable spans receive taps; null removes link handling from recycled views.
            movementMethod =
                if (data.isClickable ?: isClickable)
                    LinkMovementMethod.getInstance()
                else
                    null

            // The data's markdownVersion also wins over the argument. The parsed spans are then
            // wrapped into a new ZTextData so that bindTextData applies the color, type and line
            // settings.
            val parseText = parseMarkdownText(
                context,
                text.toString(),
                data.isClickable ?: isClickable,
                data.markdownVersion ?: markdownVersion,
                dashedUnderlineConfig
            )
            bindTextData(this, ZTextData.createWithText(parseText, data), ifNullState, null)
        }
    } else {
        bindTextData(this, data, ifNullState, null)
    }
}

/**
 * Measures with the screen width as the maximum width and no height limit, so the result is the
 * view's natural height at up to full screen width. Parent padding and margins are ignored.
 */
fun View.measureViewHeight(context: Context): Int {
    val specWidth = View.MeasureSpec.makeMeasureSpec(getScreenWidthPx(context) - 0, View.MeasureSpec.AT_MOST)
    val specHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    this.measure(specWidth, specHeight)
    return this.measuredHeight
}

fun setIconDataSimple(iconFontTextView: ZIconFontTextView?, data: ZIconData?) {
    setIconData(iconFontTextView, data, View.GONE)
}

/**
 * Reads a float resource, following references. A null context leaves the TypedValue empty, which
 * returns 0f.
 */
fun getFloatResource(
    id: Int,
    context: Context?
): Float {
    val outValue = TypedValue()
    context?.resources?.getValue(id, outValue, true)
    return outValue.float
}

/**
 * The order is: URL transform by the logger, aspect ratio, image filter, then the load. The
 * size-driven load is used when hasValidDimension passes; otherwise loadWithDrawable runs with the
 * data's option. Both get a placeholder drawable.
 */
fun ImageView?.loadImage(
    imageData: ZImageData?,
    roundedCorner: Boolean? = false,
    aspectRatio: Float? = null,
    loadCallback: ZImageLoader.LoadCallback? = null
) {
    if (this == null) return

    var imageUrl = imageData?.url
    val dimension = imageData?.imageDimensionInterface
    ResourceHelper.logger?.transformImageUrl(imageUrl, dimension)?.let { imageUrl = it }

    val finalRatio = imageData?.aspectRatio ?: aspectRatio
    // The ratio is applied only to ZRoundedImageView and only when it changed. The data ratio wins
    // over the argument.
    if (finalRatio != null && this is ZRoundedImageView && this.aspectRatio != finalRatio) {
        this.aspectRatio = finalRatio
    }

    applyImageFilter(this, imageData?.imageFilter)

    val simpleDimension = imageData?.imageDimensionInterface as? SimpleImageDimension
    if (hasValidDimension(simpleDimension)) {
        val drawable = createPlaceholderDrawable(imageData?.placeHolderColor, this, roundedCorner)
        ZImageLoader.loadWithSize(
            this,
            null,
            imageUrl,
            loadCallback,
            -2147483647,
            -2147483647,
            drawable,
            null,
            ZImageLoader.ImageSize(
                simpleDimension!!.viewportWidth,
                simpleDimension.viewportHeight
            )
        )
    } else {
        ZImageLoader.loadWithDrawable(
            this,
            imageUrl,
            imageData?.option ?: 0,
            loadCallback,
            -2147483647,
            -2147483647,
            createPlaceholderDrawable(imageData?.placeHolderColor, this, roundedCorner)
        )
    }

    // The background, alpha and content description are all reset on every call, so recycled views
    // do not keep earlier values. A transparency of 0.3 gives an alpha of 0.7.
    if (imageData != null) {
        setBackgroundColor(imageData.getBgColor(context))
    } else {
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
    }
    val transparency = imageData?.transparency ?: 0.0f
    alpha = 1 - transparency

    contentDescription = imageData?.contentDescription?.accessibilityTextToRead
}

fun setTextOrHide(
    tv: TextView?,
    text: CharSequence?
) {
    // Text that is null, empty or only whitespace hides the view, but the text is still assigned.
    tv?.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    tv?.text = text
}

/**
 * setSize gives the drawable an intrinsic width and height, so it has a size even where no bounds
 * are imposed. The stroke needs both its width and color.
 */
fun createShapeDrawable(
    shape: Int = GradientDrawable.OVAL,
    width: Int,
    height: Int,
    strokeColor: Int? = null,
    strokeWidth: Int? = null,
    bgColor: Int? = null,
    cornerRadius: Float? = null
): GradientDrawable {
    val drawable = GradientDrawable()
    drawable.shape = shape
    drawable.setSize(width, height)
    if (strokeWidth != null && strokeColor != null) {
        drawable.setStroke(strokeWidth, strokeColor)
    }
    if (bgColor != null) {
        drawable.setColor(bgColor)
    }
    if (cornerRadius != null) {
        drawable.cornerRadius = cornerRadius
    }
    return drawable
}

fun ZButton.setButtonPriceText(
    text: String?,
    separatorSpace: Int,
    suffix: String?,
    prefix: String?,
    textSizeInPixel: Float?,
    appendEmptySpace: Boolean = true,
    iconColor: IntArray? = null,
    iconFontAttrs: FloatArray? = null
) {
    this.text = buildPriceText(context, text, separatorSpace, suffix, prefix, textSizeInPixel, appendEmptySpace, iconColor, iconFontAttrs)
}

/**
 * Matches the orientation string against the enum names, ignoring case, so "left_right" gives
 * LEFT_RIGHT. Null data or an unknown string gives null.
 */
fun getGradientOrientation(
    gradientColorData: GradientColorData?
): GradientDrawable.Orientation? {
    if (gradientColorData == null) return null
    for (orientation in GradientDrawable.Orientation.values()) {
        if (gradientColorData.orientation.equals(orientation.name, ignoreCase = true)) {
            return orientation
        }
    }
    return null
}

/**
 * Reads measuredHeight, so the view must be measured first. Margins count only for
 * MarginLayoutParams.
 */
fun View.getViewHeightWithMargins(): Int {
    return this.measuredHeight +
        ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
        ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
}

/**
 * A blank URL hides the view without clearing the image it showed before. Otherwise the bitmap is
 * loaded through Glide and the view is made visible.
 */
fun ImageView?.loadImageAsBitmap(
    imageData: ImageData?,
    aspectRatio: Float? = null,
    loadImageListener: ZImageLoader.LoadCallback? = null
) {
    if (this == null) return
    var targetVisibility = View.VISIBLE
    if (imageData?.url.isNullOrBlank()) {
        targetVisibility = View.GONE
    } else {
        val finalRatio = imageData?.aspectRatio ?: aspectRatio
        if (finalRatio != null && this is ZRoundedImageView && this.aspectRatio != finalRatio) {
            this.aspectRatio = finalRatio
        }
        applyImageFilter(this, imageData?.imageFilter)

        var imageUrl = imageData?.url
        val dimension = imageData?.imageDimensionInterface
        ResourceHelper.logger?.transformImageUrl(imageUrl, dimension)?.let { imageUrl = it }

        (com.bumptech.glide.Glide.with(context) as com.zomato.zimageloader.ImageRequestManager).asBitmap().load(imageUrl).listener(ZImageLoader.CallbackAdapter(loadImageListener, null, this)).into(this)

        contentDescription = imageData?.contentDescription?.accessibilityTextToRead
    }
    this.visibility = targetVisibility
}

/**
 * An empty URL returns with no change. The width and aspect ratio give the height, for example 100
 * dp at density 3 with ratio 2 is 300 x 150 px. The border width, unconverted, is taken off both
 * sides, so a border of 2 gives 296 x 146.
 */
fun setImageSize(
    imageView: ZRoundedImageView?,
    imageData: ImageData?,
    widthDimen: Int,
    heightDimen: Int
) {
    imageView?.let { it ->
        val imageUrl = imageData?.url
        if (imageUrl.isNullOrEmpty()) return
        val height = if (imageData.width != null && imageData.aspectRatio != null) {
            val width = imageData.width
            if (width != null) (dpToPixels(width) / (imageData.aspectRatio ?: 1f)).toInt() else 0
        } else {
            imageData.height?.let { height -> dpToPixels(height) }
                ?: it.context.resources.getDimensionPixelSize(heightDimen)
        }

        val height1 = height - (imageData.border?.width?.let { borderWidth -> (borderWidth * 2).toInt() } ?: 0)

        // Without a width, the height times the ratio is used, and a missing ratio makes this 0.
        // Without either, the dimen resources are used. The view must already have layout params.
        val width = imageData.width?.let { width -> dpToPixels(width) }
            ?: imageData.height?.let { height -> (dpToPixels(height) * (imageData.aspectRatio ?: 0f)).toInt() }
            ?: it.context.resources.getDimensionPixelSize(widthDimen)

        val width1 = width - (imageData.border?.width?.let { borderWidth -> (borderWidth * 2).toInt() } ?: 0)
        val layoutParams = it.layoutParams
        // Returns before requestLayout when the size is unchanged, avoiding an extra layout pass.
        if (layoutParams.height == height1 && layoutParams.width == width1) return
        layoutParams.width = width1
        layoutParams.height = height1
        it.layoutParams = layoutParams
        it.requestLayout()
    }
}

/**
 * Unwraps ContextWrapper base contexts until an Activity is found. Null or an unwrappable
 * non-activity context gives null.
 */
fun Context?.getActivity(): Activity? {
    if (this is Activity)
        return this

    return (this as? ContextWrapper)?.baseContext?.getActivity()
}

/**
 * A non-numeric fontSize is logged, and the resolver keeps its default size.
 */
fun getIconFontTextType(data: IconData?): Int {
    val textTypeResolver = TextTypeResolver()
    try {
        val size = data?.fontSize?.let { Integer.parseInt(it) }
        if (size != null) {
            textTypeResolver.size = size
        }
    } catch (e: NumberFormatException) {
        ResourceHelper.logException(e)
    }
    return textTypeResolver.resolveType()
}

/**
 * The data's placeholder color and ratio win over the arguments. The data's cache key is passed to
 * both load paths. The background comes from backgroundColorHex, with transparent used when it is
 * missing or invalid.
 */
fun ImageView?.loadImageWithPlaceholder(
    imageData: ImageData?,
    aspectRatio: Float? = null,
    loadImageListener: ZImageLoader.LoadCallback? = null,
    placeHolderColor: ColorData? = null,
    roundedCorner: Boolean? = null
) {
    if (this == null) {
        return
    }
    val finalRatio = imageData?.aspectRatio ?: aspectRatio

    if (finalRatio != null && this is ZRoundedImageView && this.aspectRatio != finalRatio)
        this.aspectRatio = finalRatio

    applyImageFilter(this, imageData?.imageFilter)

    val imageUrl = imageData?.url
    val dim = imageData?.imageDimensionInterface

    val endpoint = ResourceHelper.logger?.transformImageUrl(imageUrl, dim) ?: imageUrl
    val simpleDimension: SimpleImageDimension? = imageData?.imageDimensionInterface as? SimpleImageDimension

    if (hasValidDimension(simpleDimension)) {
        val finalColor = imageData?.placeHolderColor ?: placeHolderColor
        val drawable = createPlaceholderDrawable(finalColor, this, roundedCorner)
        ZImageLoader.loadWithSize(
            this,
            null,
            endpoint,
            loadImageListener,
            -2147483647,
            -2147483647,
            drawable,
            imageData?.cacheKey,
            ZImageLoader.ImageSize(
                simpleDimension!!.viewportWidth,
                simpleDimension.viewportHeight
            )
        )
    } else {
        val finalColor = imageData?.placeHolderColor ?: placeHolderColor
        ZImageLoader.loadWithPlaceholder(
            this,
            null,
            endpoint,
            0,
            loadImageListener,
            -2147483647,
            -2147483647,
            createPlaceholderDrawable(finalColor, this, roundedCorner),
            imageData?.cacheKey
        )
    }

    val backgroundColor = imageData?.backgroundColorHex
    if (backgroundColor != null) {
        setBackgroundColor(parseColorOrDefault(ContextCompat.getColor(context, R.color.color_transparent), backgroundColor))
    } else {
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
    }
    contentDescription = imageData?.contentDescription?.accessibilityTextToRead
}

/**
 * For 50 dp at density 2, the height is 100 px; a border of 1 makes it 98, and a ratio of 1.5
 * makes the width 147. Unlike setImageSize, layout is requested even when nothing changed.
 */
fun setImageHeightByAspect(
    imageView: ZRoundedImageView?,
    imageData: ImageData?,
    aspectRatio: Float,
    dimensionIfNull: Int
) {
    imageView?.let { it ->
        val imageUrl = imageData?.url
        if (imageUrl.isNullOrEmpty()) return
        val height = (imageData.height?.let { height -> dpToPixels(height) }
            ?: it.context.resources.getDimensionPixelSize(dimensionIfNull)) -
            (imageData.border?.width?.let { borderWidth -> (borderWidth * 2).toInt() } ?: 0)
        val width = ((imageData.aspectRatio ?: aspectRatio) * height).toInt()
        val layoutParams = it.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        it.layoutParams = layoutParams
        it.requestLayout()
    }
}

/**
 * BigDecimal equality depends on scale, so ZERO (scale 0) and valueOf(0.0), which is "0.0" at
 * scale 1, are checked separately. Null also gives "". A value such as "0.00" is still formatted.
 */
fun BigDecimal?.toFormattedString(decimalFormat: DecimalFormat): String {
    if (this == null) return ""
    if (this == BigDecimal.ZERO) return ""
    if (this == BigDecimal.valueOf(0.0)) return ""
    return decimalFormat.format(this)
}

fun parseColorOrDefault(defaultColor: Int, color: String?): Int {
    return if (color == null) {
        defaultColor // default color if argument is null.
    } else try {
        // "#" is added when it is missing, so "FF0000" becomes "#FF0000". A string with "#"
        // anywhere is passed as is, and any parse failure gives defaultColor.
        Color.parseColor(if (!color.contains("#")) "#$color" else color)
    } catch (e: Exception) {
        defaultColor
    }
}

/**
 * The default placeholder is built when the function is called, from the given imageView. Null
 * imageData shows the placeholder; a null imageView returns before any load.
 */
fun loadImageIntoView(
    imageView: AppCompatImageView?,
    imageData: ImageData?,
    roundedCorner: Int = 0,
    loadImageListener: ZImageLoader.LoadCallback? = null,
    imageWidth: Int = -2147483647,
    imageHeight: Int = -2147483647,
    placeholderDrawable: Drawable? = createPlaceholderDrawableDefault(null, imageView),
) {

    if (imageData != null) {
        val dimension = imageData.imageDimensionInterface as? SimpleImageDimension
        if (hasValidDimension(dimension)) {
            ZImageLoader.loadWithSize(
                imageView ?: return,
                null,
                imageData.url,
                loadImageListener,
                imageWidth,
                imageHeight,
                placeholderDrawable,
                null,
                ZImageLoader.ImageSize(
                    dimension!!.viewportWidth,
                    dimension.viewportHeight
                )
            )
        } else {
            ZImageLoader.loadWithPlaceholder(
                imageView ?: return,
                null,
                imageData.url,
                roundedCorner,
                loadImageListener,
                imageWidth,
                imageHeight,
                placeholderDrawable,
                null
            )
        }
    } else
        imageView?.setImageDrawable(placeholderDrawable)
}

/**
 * Clears the compound drawables and builds the text with one "$" per repeat, for example "$ $ $
 * 99" for repeatCount 3 with the symbol first. Each placeholder gets iconCode plus the optional
 * per-icon color and size. A repeatCount of 0 gives only the text.
 */
fun ZTextView.setRepeatedSymbolText(
    isSymbolFirst: Boolean,
    iconCode: String?,
    text: String?,
    textSizeInPixel: Float,
    iconColor: Int,
    iconFontSize: Float? = null,
    iconCodeColor: Int? = null,
    repeatCount: Int = 1,
    type: Int? = null
) {
    val strBuilder = StringBuilder()
    val icons = ArrayList<String>()
    val iconCodeColors = ArrayList<Int>()
    val iconFontSizes = ArrayList<Float>()

    setTextDrawableStart(null)
    setTextDrawableEnd(null)
    if (type != null) {
        setTextViewType(type)
    }
    setTextColor(iconColor)
    if (isSymbolFirst) {
        for (i in 0 until repeatCount) {
            strBuilder.append("$")
            strBuilder.append(" ")
        }
        strBuilder.append(text)
    } else {
        strBuilder.append(text)
        for (i in 0 until repeatCount) {
            strBuilder.append(" ")
            strBuilder.append("$")
        }
    }
    for (i in 0 until repeatCount) {
        icons.add(iconCode.orEmpty())
        iconCodeColor?.let { iconCodeColors.add(it) }
        iconFontSize?.let { iconFontSizes.add(it) }
    }
    this.text = IconTextFormatter.applyIconSpans(
        context,
        strBuilder,
        icons.toTypedArray(),
        iconCodeColors.toIntArray(),
        iconFontSizes.toFloatArray(),
        false,
        textSizeInPixel,
        iconColor
    )
}

/**
 * Animates only from a plain ColorDrawable background. Other or missing backgrounds switch at
 * once. The ARGB animation runs for 700 ms.
 */
fun animateBackgroundColor(layout: View, colorData: ZColorData) {
    val currentColor = (layout.background as? ColorDrawable)?.color
    val newColor = colorData.getColor(layout.context)
    if (currentColor == null) {
        layout.setBackgroundColor(newColor)
    } else {
        val animator = ValueAnimator.ofArgb(currentColor, newColor)
        animator.addUpdateListener { layout.setBackgroundColor(it.animatedValue as Int) }
        animator.duration = 700L
        animator.start()
    }
}

fun getTextColorPrimary(context: Context): Int {
    return ThemeUtils.resolveThemeColor(android.R.attr.textColorPrimary, context)
}

/**
 * The progress bar is handed to the loader along with the image. Null imageData shows the
 * placeholder, and a null receiver returns before loading.
 */
fun ZRoundedImageView?.loadImageWithProgress(
    imageData: ZImageData?,
    progressBar: ProgressBar? = null,
    imageWidth: Int = -2147483647,
    imageHeight: Int = -2147483647,
    placeholderDrawable: GradientDrawable? = createPlaceholderDrawableDefault(null, this)
) {
    if (imageData != null) {
        val simpleDimension = imageData.imageDimensionInterface as? SimpleImageDimension
        if (hasValidDimension(simpleDimension)) {
            ZImageLoader.loadWithSize(
                this ?: return,
                progressBar,
                imageData.url,
                null,
                imageWidth,
                imageHeight,
                placeholderDrawable,
                null,
                ZImageLoader.ImageSize(
                    simpleDimension!!.viewportWidth,
                    simpleDimension.viewportHeight
                )
            )
        } else {
            ZImageLoader.loadWithPlaceholder(
                this ?: return,
                progressBar,
                imageData.url,
                0,
                null,
                imageWidth,
                imageHeight,
                placeholderDrawable,
                null
            )
        }
    } else {
        this?.setImageDrawable(placeholderDrawable)
    }
}

/**
 * Returns early when the button already matches the requested state. Showing slides up from the
 * offset to 0, and hiding slides down to the offset. The visibility change itself is left to
 * VisibilityAnimationListener.
 */
fun animateButtonVisibility(view: ZButton, show: Boolean) {
    if (view.visibility == View.GONE && !show) return
    if (view.visibility == View.VISIBLE && show) return
    val offset = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_dummy_bottom_space)
    val fromY = if (show) offset.toFloat() else 0f
    val toY = if (show) 0f else offset.toFloat()
    val animation = TranslateAnimation(0f, 0f, fromY, toY)
    animation.duration = 200L
    animation.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
    animation.setAnimationListener(VisibilityAnimationListener(view, show))
    view.startAnimation(animation)
}

/**
 * The color falls back to sushi_grey_100, and the radius is size_100 only when roundedCorner is
 * true. createSolidDrawable also sets the drawable as the image view's background.
 */
fun createPlaceholderDrawable(placeHolderColor: ColorData?, imageView: ImageView?, roundedCorner: Boolean?): GradientDrawable? {
    imageView ?: return null
    val colorPlaceHolder = getColorResolved(imageView.context, placeHolderColor)
        ?: ContextCompat.getColor(imageView.context, R.color.sushi_grey_100)

    val roundedCornerSize = if (roundedCorner == true)
        getDimenPixels(R.dimen.size_100, imageView.context).toFloat()
    else
        0f

    return createSolidDrawable(roundedCornerSize, colorPlaceHolder, imageView)
}

/**
 * Without a dimension, a placeholder load is used; with one, a size-driven load. Null imageData
 * shows only the placeholder.
 */
fun loadImageWithPlaceholderDrawable(
    imageView: ImageView?,
    imageData: ImageData?,
    placeholderDrawable: GradientDrawable?,
    dimension: ZImageLoader.ImageSize?
) {
    if (imageData != null) {
        if (dimension == null) {
            ZImageLoader.loadWithPlaceholder(
                imageView ?: return, null, imageData.url, 0, null,
                -2147483647,
                -2147483647,
                placeholderDrawable, null
            )
        } else {
            ZImageLoader.loadWithSize(
                imageView ?: return, null, imageData.url, null,
                -2147483647,
                -2147483647,
                placeholderDrawable, null, dimension
            )
        }
    } else
        imageView?.setImageDrawable(placeholderDrawable)
}

/**
 * When the view has no params yet, new ones use its current height, which is 0 before layout.
 */
fun setViewWidth(view: View, width: Float) {
    var layoutParams: ViewGroup.LayoutParams? = view.layoutParams
    if (layoutParams == null)
        layoutParams = ViewGroup.LayoutParams(width.toInt(), view.height)
    else
        layoutParams.width = width.toInt()
    view.layoutParams = layoutParams
}

/**
 * Only the "grayscale" type is applied, as saturation 0. Other types keep any existing filter, and
 * a null filter clears it.
 */
fun applyImageFilter(view: ImageView?, filter: ImageFilter?) {
    view ?: return
    filter?.run {
        if (type == "grayscale") {
            setSaturation(view, 0f)
        }
    } ?: run {
        if (view.colorFilter != null) view.clearColorFilter()
    }
}

fun createPlaceholderDrawableDefault(placeHolderColor: ColorData?, imageView: ImageView?): GradientDrawable? {
    return createPlaceholderDrawable(placeHolderColor, imageView, false)
}

/**
 * A blank URL hides the view without loading. Any other URL loads through loadImageWithPlaceholder
 * and shows the view.
 */
fun loadImageAndToggleVisibility(
    imageView: ImageView?,
    imageData: ImageData?,
    aspectRatio: Float?
) {
    if (imageView == null) return
    var visibility = View.VISIBLE
    if (imageData?.url.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        imageView.loadImageWithPlaceholder(imageData, aspectRatio)
    }
    imageView.visibility = visibility
}

/**
 * API 31 and later use RenderEffectBlur; older versions use RenderScriptBlur, built with the
 * application context.
 */
fun BlurView.setupBlurWithRootView(rootView: ViewGroup): BlurViewFacade {
    return if (Build.VERSION.SDK_INT >= 31) {
        setupWith(rootView, RenderEffectBlur())
    } else {
        setupWith(rootView, RenderScriptBlur(rootView.context.applicationContext))
    }
}

/**
 * The width comes from getItemWidth. Without params, MarginLayoutParams are created with the
 * margins. Existing params get the new width and height, but margins only if they are
 * MarginLayoutParams.
 */
fun View.setSizeAndMargins(
    visibleCards: Float,
    viewType: Int,
    marginStart: Int = 0,
    marginTop: Int = 0,
    marginEnd: Int = 0,
    marginBottom: Int = 0,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) {
    val finalWidth = getItemWidth(context, viewType, visibleCards)
    if (layoutParams == null) {
        val marginLayoutParams = ViewGroup.MarginLayoutParams(finalWidth, height)
        marginLayoutParams.setMargins(marginStart, marginTop, marginEnd, marginBottom)
        layoutParams = marginLayoutParams
    } else {
        layoutParams.width = finalWidth
        layoutParams.height = height
        (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(marginStart, marginTop, marginEnd, marginBottom)
    }
}

/**
 * The mask limits the ripple to the given rounded rectangle, while the content drawable stays
 * visible underneath.
 */
fun getRippleDrawable(
    rippleColor: Int,
    content: GradientDrawable,
    innerRadii: FloatArray?,
    outerRadii: FloatArray?
): RippleDrawable {
    val colorStateList = ColorStateList.valueOf(rippleColor)
    val mask = ShapeDrawable(RoundRectShape(outerRadii, null, innerRadii))
    return RippleDrawable(colorStateList, content, mask)
}

fun loadZImageAndToggleVisibility(
    imageView: ImageView?,
    imageData: ZImageData?,
    aspectRatio: Float?
) {
    if (imageView == null) return
    var visibility = View.VISIBLE
    if (imageData?.url.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        imageView.loadImage(imageData, aspectRatio = aspectRatio)
    }
    imageView.visibility = visibility
}

@JvmName("loadZImageAndToggleVisibilityOf")
fun ImageView?.loadZImageAndToggleVisibility(zImageData: ZImageData?, defaultAspectRatio: Float? = null) =
    loadZImageAndToggleVisibility(this, zImageData, defaultAspectRatio)

fun shouldAutoScroll(autoScrollData: AutoScrollable?): Boolean {
    val accessibilityManager =
        ResourceHelper.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    // Auto scrolling stays off while accessibility services are running
    if (accessibilityManager != null && accessibilityManager.isEnabled) return false
    // When autoScrollData is null, auto scroll defaults to on.
    return autoScrollData?.shouldAutoScroll ?: true
}

/**
 * Besides returning the drawable, this always sets it as the view's background. The radius is set
 * only when it is positive, so 0 keeps square corners.
 */
fun createSolidDrawable(radius: Float, bgColor: Int, view: View): GradientDrawable {
    val finalDrawable = GradientDrawable()
    finalDrawable.shape = GradientDrawable.RECTANGLE
    finalDrawable.setColor(bgColor)
    view.background = finalDrawable
    if (radius > 0)
        finalDrawable.cornerRadius = radius
    return finalDrawable
}

/**
 * Null imageData leaves the radius unchanged. Any type besides the three shown uses cornerRadius.
 */
fun setCornerRadiusByType(
    imageData: ImageData?,
    zRoundedImageView: ZRoundedImageView,
    cornerRadius: Float,
    roundedCornerRadius: Float,
    roundCornerRadius: Float,
    rectCorner: Float
) {
    imageData?.let {
        when (imageData.type) {
            ImageType.ROUNDED -> zRoundedImageView.cornerRadius = roundedCornerRadius
            ImageType.CIRCLE -> zRoundedImageView.cornerRadius = roundCornerRadius
            ImageType.RECTANGLE -> zRoundedImageView.cornerRadius = rectCorner
            else -> zRoundedImageView.cornerRadius = cornerRadius
        }
    }
}

/**
 * Integer.MIN_VALUE marks a viewport side that is not set. Size-driven loading also needs the
 * logger's flag, so a null logger returns false.
 */
fun hasValidDimension(dimension: SimpleImageDimension?): Boolean =
    dimension != null &&
        dimension.viewportWidth != Integer.MIN_VALUE &&
        dimension.viewportHeight != Integer.MIN_VALUE &&
        ResourceHelper.logger?.isSizeDrivenImageLoadingEnabled() == true

/**
 * The float resource is used as the visible card count. Top and end margins are always passed as
 * 0.
 */
fun View.setSizeAndMarginsFromResource(
    multiplierId: Int,
    viewType: Int,
    marginStart: Int = 0,
    marginBottom: Int = 0,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) {
    setSizeAndMargins(
        getFloatResource(multiplierId, context),
        viewType,
        marginStart,
        0,
        0,
        marginBottom,
        height
    )
}

fun getScreenHeight(): Int = getScreenHeightPx(ResourceHelper.context)

/**
 * A saturation of 0 gives grayscale and 1 leaves colors as they are.
 */
fun setSaturation(imageView: ImageView, saturation: Float) {
    val cm = ColorMatrix()
    cm.setSaturation(saturation)
    imageView.colorFilter = ColorMatrixColorFilter(cm)
}

/**
 * Needs both underline data and one of the two type spellings.
 */
fun isUnderlined(buttonData: ButtonData?) =
    (buttonData?.underlineData != null) && (buttonData.type == "underlined" || buttonData.type == "underline")

/**
 * Any exception is swallowed by runCatching. For example, when the first visible item is 50 and
 * the target is 5, the difference is 45, so the list jumps to 15 and then scrolls smoothly to 5.
 */
fun smoothScrollToPositionFast(position: Int, recyclerView: RecyclerView?) {
    runCatching {
        recyclerView?.layoutManager?.also { layoutManager ->
            if (layoutManager is LinearLayoutManager) {
                // Jumps close to the target first so the smooth scroll stays short
                val currentPosition = layoutManager.findFirstVisibleItemPosition()
                val difference = currentPosition - position
                val jumpPosition = when {
                    difference > 10 -> position + 10
                    difference < -10 -> position - 10
                    else -> currentPosition
                }
                if (jumpPosition != currentPosition) {
                    layoutManager.scrollToPosition(jumpPosition)
                }
                // The post runs the smooth scroll after the jump has been laid out. Other layout
                // managers scroll smoothly the whole way.
                recyclerView.post { recyclerView.smoothScrollToPosition(position) }
            } else {
                recyclerView.smoothScrollToPosition(position)
            }
        }
    }
}

fun getScreenHeightPx(context: Context): Int = context.resources.displayMetrics.heightPixels

/**
 * Unknown or null type names leave the current input type. "date" and "phone" map to phone and
 * number classes as listed.
 */
fun setInputTypeFromString(field: ZTextInputField?, inputType: String?) {
    if (field == null) return
    when (inputType) {
        "numeric" -> field.setInputType(InputType.TYPE_CLASS_NUMBER)
        "alphanumeric" -> field.setInputType(InputType.TYPE_CLASS_TEXT)
        "capitals" -> field.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS) // All caps
        "date" -> field.setInputType(InputType.TYPE_CLASS_PHONE)
        "text" -> field.setInputType(InputType.TYPE_CLASS_TEXT)
        "phone" -> field.setInputType(InputType.TYPE_CLASS_NUMBER)
        "word_caps" -> field.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS) // Words caps
        "decimal" -> field.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        "alphabet" -> field.setInputType(InputType.TYPE_CLASS_TEXT)
        else -> return
    }
}

/**
 * The outline rectangle extends past the view's edges, so corners outside the view are clipped
 * square. LEFT rounds only the bottom-left corner, RIGHT only the bottom-right, and BOTH and null
 * round both bottom corners.
 */
fun setRoundOutline(view: View, radius: Float, sideConfig: SideConfig?) {
    when (sideConfig) {
        SideConfig.LEFT -> {
            view.run {
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(v: View, outline: Outline) {
                        outline.setRoundRect(
                            0,
                            0 - radius.toInt(),
                            v.width + radius.toInt(),
                            v.height,
                            radius
                        )
                    }
                }
            }
        }
        SideConfig.RIGHT -> {
            view.run {
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(v: View, outline: Outline) {
                        outline.setRoundRect(
                            0 - radius.toInt(),
                            0 - radius.toInt(),
                            v.width,
                            v.height,
                            radius
                        )
                    }
                }
            }
        }
        SideConfig.BOTH -> {
            view.run {
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(v: View, outline: Outline) {
                        outline.setRoundRect(
                            0,
                            0 - radius.toInt(),
                            v.width,
                            v.height,
                            radius
                        )
                    }
                }
            }
        }
        else -> {
            view.run {
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(v: View, outline: Outline) {
                        outline.setRoundRect(
                            0,
                            0 - radius.toInt(),
                            v.width,
                            v.height,
                            radius
                        )
                    }
                }
            }
        }
    }
    // Clipping to the outline is what makes the rounded shape cut the view's content.
    view.clipToOutline = true
}

fun getScreenWidth(): Int = getScreenWidthPx(ResourceHelper.context)

/**
 * Gravity is set only for LinearLayout and FrameLayout params. The params are reassigned either
 * way, which asks for a new layout.
 */
fun setLayoutGravity(gravity: Int, view: View) {
    val layoutParams = view.layoutParams
    if (layoutParams is LinearLayout.LayoutParams) {
        layoutParams.gravity = gravity
    } else if (layoutParams is FrameLayout.LayoutParams) {
        layoutParams.gravity = gravity
    }
    view.layoutParams = layoutParams
}

fun setRoundOutlineBoth(view: View, radius: Float) {
    setRoundOutline(view, radius, SideConfig.BOTH)
}

fun getScreenWidthPx(context: Context): Int {
    return context.resources.displayMetrics.widthPixels
}

/**
 * The view must already have layout params. Reassigning the same object is what asks for a new
 * layout.
 */
fun setLayoutSize(view: View?, width: Int, height: Int) {
    if (view == null) return
    view.layoutParams.width = width
    view.layoutParams.height = height
    view.layoutParams = view.layoutParams
}

/**
 * The right side extends past the view by the radius, so only the left two corners show rounding.
 */
fun setRoundOutlineRight(view: View, radius: Float) {
    view.run {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(
                    0,
                    0,
                    v.width + radius.toInt(),
                    v.height,
                    radius
                )
            }
        }
        clipToOutline = true
    }
}

fun getTextColorSecondary(context: Context): Int {
    return ThemeUtils.resolveThemeColor(android.R.attr.textColorSecondary, context)
}

/**
 * Only LinearLayout params are changed, and a null weight leaves the weight as it is.
 */
fun setLayoutWeight(view: View?, weight: Float?) {
    val layoutParams = view?.layoutParams as? LinearLayout.LayoutParams
    if (layoutParams != null && weight != null) {
        layoutParams.weight = weight
    }
}

/**
 * The left side extends past the view by the radius, so only the right two corners show rounding.
 */
fun setRoundOutlineLeft(view: View, radius: Float) {
    view.run {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(
                    0 - radius.toInt(),
                    0,
                    v.width,
                    v.height,
                    radius
                )
            }
        }
        clipToOutline = true
    }
}

/**
 * Splits on newlines, then on single whitespace characters, and trailing empty paragraphs are
 * dropped. Words narrower than maxTextWidth are added directly, while wider words are first cut
 * into pieces. Each paragraph ends its own line.
 */
fun splitTextToLines(source: String, maxTextWidth: Float, paint: Paint): ArrayList<String> {
    val listOfLines = ArrayList<String>()
    val line = ArrayList<String>()
    if (TextUtils.isEmpty(source)) return listOfLines

    val paragraphs = source.split(Regex("\\n")).dropLastWhile { it.isEmpty() }.toTypedArray()
    for (paragraphText in paragraphs) {
        val words = paragraphText.split(Regex("\\s")).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (word in words) {
            if (paint.measureText(word) < maxTextWidth) {
                addWordToLine(maxTextWidth, paint, listOfLines, line, word)
            } else {
                val wordParts: List<String> = if (!TextUtils.isEmpty(word) && !(paint.measureText(word) <= maxTextWidth)) {
                    // Breaks a word wider than a line into pieces that fit
                    val longWordParts = ArrayList<String>()
                    var startIndex = 0
                    for (endIndex in 1..word.length) {
                        if (paint.measureText(word.substring(startIndex, endIndex)) >= maxTextWidth) {
                            longWordParts.add(word.substring(startIndex, endIndex - 1))
                            startIndex = endIndex - 1
                        }
                        if (endIndex == word.length) {
                            longWordParts.add(word.substring(startIndex, endIndex))
                        }
                    }
                    longWordParts
                } else {
                    Arrays.asList(word)
                }

                for (allocatedWord in wordParts) {
                    addWordToLine(maxTextWidth, paint, listOfLines, line, allocatedWord)
                }
            }
        }
        // Flushes the paragraph's last partial line, so a new paragraph never continues an earlier
        // line.
        if (!line.isEmpty()) {
            listOfLines.add(TextUtils.join(" ", line))
        }
        line.clear()
    }

    return listOfLines
}

/**
 * Each non-null id is resolved to pixels; a null side keeps its current margin through setMargins.
 */
fun View?.setMarginsFromDimens(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    val leftDim = left?.let { this?.resources?.getDimensionPixelOffset(it) }
    val topDim = top?.let { this?.resources?.getDimensionPixelOffset(it) }
    val rightDim = right?.let { this?.resources?.getDimensionPixelOffset(it) }
    val bottomDim = bottom?.let { this?.resources?.getDimensionPixelOffset(it) }
    setMargins(leftDim, topDim, rightDim, bottomDim)
}

/**
 * With both radii, setOutline uses the top radius. With only top, setBottomRoundOutline rounds the
 * top corners. With only bottom, both bottom corners are rounded. With neither, the outline and
 * clipping are removed.
 */
fun setOutlineFromConfig(view: View, config: RadiusHolder?) {
    if (config?.topRadius != null && config.bottomRadius != null) {
        setOutline(config.topRadius!!, 0, view)
    } else if (config?.topRadius != null && config.bottomRadius == null) {
        setBottomRoundOutline(view, config.topRadius!!)
    } else if (config?.topRadius == null && config?.bottomRadius != null) {
        setRoundOutline(view, config.bottomRadius!!, SideConfig.BOTH)
    } else {
        view.outlineProvider = null
        view.clipToOutline = false
    }
}

/**
 * ConstraintLayout params are MarginLayoutParams, so the margin helper can apply margins. A
 * missing tagSize is written back into the caller's tagData as the default. Padding is applied
 * last, after the data and background.
 */
fun createTag(context: Context, tagData: TagData, layoutConfigData: LayoutConfigData): ZTag {
    val tag = ZTag(context)
    tag.layoutParams = ConstraintLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    tag.setMarginsFromDimens(
        layoutConfigData.marginStart,
        layoutConfigData.marginTop,
        layoutConfigData.marginEnd,
        layoutConfigData.marginBottom
    )
    tagData.tagSize = tagData.tagSize ?: TagSizeType.DEFAULT_TAG_SIZE
    tag.setTagData(tagData)
    tag.setBackgroundColorOrGradient(tagData)
    tag.setPaddingFromDimens(
        layoutConfigData.paddingStart,
        layoutConfigData.paddingTop,
        layoutConfigData.paddingEnd,
        layoutConfigData.paddingBottom
    )
    return tag
}

/**
 * The bottom extends by the radius past the view, so only the top two corners appear rounded.
 */
fun setBottomRoundOutline(view: View?, cornerRadius: Float) {
    view ?: return
    view.run {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(
                    0,
                    0,
                    v.width,
                    (v.height + cornerRadius).toInt(),
                    cornerRadius
                )
            }
        }
        clipToOutline = true
    }
}

/**
 * "right" and "left" map to END and START, so they switch sides in right-to-left layouts. Null or
 * unknown values give START.
 */
fun getGravityFromString(value: String?): Int {
    return when (value) {
        "center" -> Gravity.CENTER
        "right" -> Gravity.END
        "left" -> Gravity.START
        else -> Gravity.START
    }
}

fun setMarginsFromData(view: View?, data: LayoutConfigData?) {
    if (data == null) return
    // The View? extension receiver handles a null view, so only null data needs checking here.
    view.setMarginsFromDimens(data.marginStart, data.marginTop, data.marginEnd, data.marginBottom)
}

fun setOutline(radius: Float, outlineType: Int, view: View?) {
    if (view == null) return
    view.outlineProvider = RoundRectOutlineProvider(outlineType, radius)
    view.clipToOutline = true
}

/**
 * getTextBounds gives tight ink bounds measured from the baseline, so top is usually negative.
 */
fun measureTextBounds(text: String, fontSize: Float, typeface: Typeface?): Rect {
    val textPaint = TextPaint()
    textPaint.isAntiAlias = true
    textPaint.textSize = fontSize
    if (typeface != null) {
        textPaint.typeface = typeface
    }
    val bounds = Rect()
    textPaint.getTextBounds(text, 0, text.length, bounds)
    return bounds
}

/**
 * A null argument counts as unchanged. The margins are written only when at least one given value
 * differs, and this updates the params object in place.
 */
fun View?.setMarginsIfChanged(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    val layoutParams = this?.layoutParams as? ViewGroup.MarginLayoutParams
    layoutParams?.run {
        if (!isValueEqual(layoutParams.marginStart, left) ||
            !isValueEqual(layoutParams.topMargin, top) ||
            !isValueEqual(layoutParams.bottomMargin, bottom) ||
            !isValueEqual(layoutParams.marginEnd, right)
        ) {
            val leftDim = left ?: layoutParams.marginStart
            val topDim = top ?: layoutParams.topMargin
            val rightDim = right ?: layoutParams.marginEnd
            val bottomDim = bottom ?: layoutParams.bottomMargin
            setMargins(leftDim, topDim, rightDim, bottomDim)
        }
    }
}

fun createStrokedRectDrawable(bgColor: Int, radius: Float, strokeColor: Int, strokeWidth: Int): GradientDrawable {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.setColor(bgColor)
    if (radius > 0f) {
        drawable.cornerRadius = radius
    }
    drawable.setStroke(strokeWidth, strokeColor)
    return drawable
}

/**
 * HSV value is scaled by the factor, so a value of 0.8 with a factor of 0.5 becomes 0.4. An alpha
 * of 0.5 gives 127.
 */
fun withBrightnessAndAlpha(brightnessFactor: Float, alpha: Float, color: Int): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(color, hsv)
    hsv[2] *= brightnessFactor
    return Color.HSVToColor((255 * alpha).toInt(), hsv)
}

/**
 * Sizes 0, 1 and 2 also set the compound drawable padding as a side effect. Any other value only
 * returns the medium text size.
 */
fun ZButton.getButtonTextSize(buttonSize: Int): Float {
    return when (buttonSize) {
        0 -> {
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            resources.getDimension(R.dimen.sushi_textsize_500)
        }
        1 -> {
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
            resources.getDimension(R.dimen.sushi_textsize_300)
        }
        2 -> {
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            resources.getDimension(R.dimen.sushi_textsize_200)
        }
        else -> resources.getDimension(R.dimen.sushi_textsize_300)
    }
}

/**
 * A null second value means no change was requested, so it counts as equal.
 */
fun isValueEqual(firstValue: Int, secondValue: Int?): Boolean {
    return secondValue == null || secondValue == firstValue
}

/**
 * Starts with the view itself and climbs through parents that are Views. Only clipChildren is
 * turned off; clipToPadding is untouched, unlike disableClippingOnParents. A view with no parent
 * returns before changing its own flag.
 */
fun disableParentClipping(view: View) {
    if (view.parent == null) return
    if (view is ViewGroup) {
        view.clipChildren = false
    }

    if (view.parent is View) {
        disableParentClipping(view.parent as View)
    }
}

/**
 * A non-numeric size is logged, and the resolver keeps its default while still using the weight.
 */
fun getTextViewType(textSizeData: TextSizeData): Int {
    val textTypeResolver = TextTypeResolver()
    val weight = textSizeData.weight
    if (weight != null) {
        textTypeResolver.weight = weight
    }
    try {
        val size = textSizeData.size?.let { Integer.parseInt(it) }
        if (size != null) {
            textTypeResolver.size = size
        }
    } catch (e: NumberFormatException) {
        ResourceHelper.logException(e)
    }
    return textTypeResolver.resolveType()
}

fun View?.setMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
) {
    // Null arguments keep the current margins. The MarginLayoutParams member setMargins is called,
    // so the params are updated in place.
    val layoutParams = this?.layoutParams as? ViewGroup.MarginLayoutParams
    layoutParams?.run {
        val leftDim = left ?: layoutParams.marginStart
        val topDim = top ?: layoutParams.topMargin
        val rightDim = right ?: layoutParams.marginEnd
        val bottomDim = bottom ?: layoutParams.bottomMargin
        setMargins(leftDim, topDim, rightDim, bottomDim)
    }
}

/**
 * Adds 0.5 but returns a Float, so 10 dp at density 3 gives 30.5. A caller using toInt gets the
 * value rounded to the nearest pixel.
 */
fun dpToPx(context: Context, dp: Float): Float {
    return dp * context.resources.displayMetrics.density + 0.5f
}

fun countLines(source: String, maxTextWidth: Float, paint: Paint): Int {
    val lines = splitTextToLines(source, maxTextWidth, paint)
    return lines.size
}

/**
 * Uses the system display density, not a context's, and truncates, so 1.5 dp at density 2.75 is
 * 4.125, giving 4.
 */
fun getDensityPixels(dpsValue: Float): Int {
    val r = Resources.getSystem()
    val dm = r.displayMetrics
    return (dpsValue * dm.density).toInt()
}

/** Receiver forms of getDensityPixels, as the callers write them (`width.getDensityPixels()`). */
@JvmName("floatDensityPixels")
fun Float.getDensityPixels(): Int = getDensityPixels(this)

fun Int.getDensityPixels(): Int = getDensityPixels(this.toFloat())

/**
 * The text is split with the fixed okra_medium font, and the first maxLines lines are joined with
 * spaces. For lines ["ab", "cdef"] with trimCount 2, 2 < 4 + 2, so "ab cdef" becomes "ab cd".
 */
fun getTruncatedMeasuredText(
    context: Context,
    text: String,
    maxTextWidth: Float,
    maxLines: Int,
    textSize: Int,
    trimCount: Int
): String {
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    paint.typeface = ResourcesCompat.getFont(context, R.font.okra_medium)
    paint.textSize = textSize.toFloat()

    val linesText: ArrayList<String> = splitTextToLines(text, maxTextWidth, paint)
    val truncatedText = linesText.subList(0, Math.min(maxLines, linesText.size)).joinToString(" ")

    return if (linesText.size > 1 && linesText[0].length < linesText[1].length + trimCount) {
        truncatedText.dropLast(trimCount)
    } else {
        truncatedText
    }
}

/**
 * A missing, zero or negative maxLine falls back to the styled maxLines, else no limit. With a
 * limit, ellipsize comes from the argument, then the styled value, then END when maxLine was
 * given. With no limit, ellipsize is null.
 */
fun setMaxLinesAndEllipsize(
    textView: ZTextView,
    maxLine: Int?,
    ellipsize: TextUtils.TruncateAt?
) {
    textView.apply {
        val validMaxLines = maxLine?.takeIf { it > 0 }
        this.maxLines = validMaxLines ?: (maxLinesFromStyledAttrs ?: Int.MAX_VALUE)

        this.ellipsize = if (this.maxLines != Int.MAX_VALUE) {
            ellipsize ?: ellipsizeFromStyledAttrs
            ?: if (validMaxLines != null) TextUtils.TruncateAt.END else null
        } else {
            null
        }
    }
}

/**
 * Uses the system density and truncates, so 5 dp at density 2.75 gives 13.
 */
fun dpToPixels(dpsValue: Int): Int {
    return (dpsValue * Resources.getSystem().displayMetrics.density).toInt()
}

fun getTypeface(
    textData: TextData,
    context: Context
): Typeface? {
    return getTypefaceForWeight(textData.font, context)
}

/**
 * Does nothing without visibleCards. WRAP_CONTENT and MATCH_PARENT widths are replaced by the
 * laid-out width before comparing. The view is resized only when it differs from getItemWidth, and
 * resizing resets its margins to 0 and height to WRAP_CONTENT.
 */
fun setCardWidth(data: VisibleCardsAware, viewHolder: RecyclerView.ViewHolder?, viewType: Int) {
    val visibleCards = data.visibleCards?.toFloat() ?: return
    var currentWidth: Int? = viewHolder?.itemView?.layoutParams?.width
    if (currentWidth == null || currentWidth == ViewGroup.LayoutParams.WRAP_CONTENT ||
        currentWidth == ViewGroup.LayoutParams.MATCH_PARENT
    ) {
        currentWidth = viewHolder?.itemView?.width
    }
    val expectedWidth = viewHolder?.itemView?.context?.let { getItemWidth(it, viewType, visibleCards) }
    if (expectedWidth != currentWidth) {
        viewHolder?.itemView?.setSizeAndMargins(visibleCards, viewType)
    }
}

/**
 * Uses the physical horizontal dpi against the 160 dpi baseline of dp, so 10 dp at xdpi 420 gives
 * 26.25, rounded to 26.
 */
fun getDpToPxXdpi(dpValue: Int, context: Context): Int {
    return Math.round(context.resources.displayMetrics.xdpi / 160 * dpValue)
}

/**
 * Weights are mapped one step up the font family: "medium" to regular, "bold" to semibold,
 * "extrabold" to bold and "semibold" to medium. "light" maps to light, and null or unknown weights
 * to regular.
 */
fun getTypefaceForWeight(textSizeData: TextSizeData?, context: Context): Typeface? {
    return if ("light".equals(textSizeData?.weight, ignoreCase = true)) {
        ResourcesCompat.getFont(context, R.font.okra_light)
    } else if ("medium".equals(textSizeData?.weight, ignoreCase = true)) {
        ResourcesCompat.getFont(context, R.font.okra_regular)
    } else if ("regular".equals(textSizeData?.weight, ignoreCase = true)) {
        ResourcesCompat.getFont(context, R.font.okra_regular)
    } else if ("bold".equals(textSizeData?.weight, ignoreCase = true)) {
        ResourcesCompat.getFont(context, R.font.okra_semibold)
    } else if ("extrabold".equals(textSizeData?.weight, ignoreCase = true)) {
        ResourcesCompat.getFont(context, R.font.okra_bold)
    } else if ("semibold".equals(textSizeData?.weight, ignoreCase = true)) {
        ResourcesCompat.getFont(context, R.font.okra_medium)
    } else {
        ResourcesCompat.getFont(context, R.font.okra_regular)
    }
}

fun View.setOnClickWithTracking(
    trackingDataProvider: (() -> AtomicTrackingInteraction?)?,
    listener: View.OnClickListener?
) {
    // This replaces any earlier click listener. A null listener still makes the view clickable and
    // still tracks clicks.
    setOnClickListener {
        // The provider is called before the listener on every click; its data is tracked as a
        // click before the listener runs.
        trackingDataProvider?.invoke()?.let { ResourceHelper.logger?.getTrackingProvider()?.trackClick(it) }
        listener?.onClick(this)
    }
}

/**
 * Same physical-dpi conversion as getDpToPxXdpi, for a Float input.
 */
fun dpToPxXdpi(context: Context, dp: Float): Int {
    return Math.round(context.resources.displayMetrics.xdpi / 160 * dp)
}

/**
 * Only the "dashed" type gets spacing; every other type, and null data, gives 0.
 */
fun getDashedUnderlineSpacing(context: Context, data: UnderlineButtonData?): Float {
    return if (data?.type == "dashed") {
        context.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0f
    } else {
        0f
    }
}

fun View?.setPaddingFromDimens(
    paddingStartDimen: Int? = null,
    paddingTopDimen: Int? = null,
    paddingEndDimen: Int? = null,
    paddingBottomDimen: Int? = null
) {
    // Null ids keep the view's current padding on that side. Resolved ids are truncated to whole
    // pixels.
    this?.run {
        val pStart = paddingStartDimen?.let { resources?.getDimensionPixelOffset(it) } ?: paddingStart
        val pTop = paddingTopDimen?.let { resources?.getDimensionPixelOffset(it) } ?: paddingTop
        val pEnd = paddingEndDimen?.let { resources?.getDimensionPixelOffset(it) } ?: paddingEnd
        val pBottom = paddingBottomDimen?.let { resources?.getDimensionPixelOffset(it) } ?: paddingBottom
        setPadding(pStart, pTop, pEnd, pBottom)
    }
}

fun drawGradientBorder(
    view: View,
    canvas: Canvas?,
    border: Border,
    paint: Paint,
    path: Path,
    bounds: Rect,
    gradient: LinearGradient?,
    defaultStrokeWidth: Int,
    corners: FloatArray,
    left: Int = 0,
    top: Int = 0,
    height: Int = view.measuredHeight,
    width: Int = view.measuredWidth
): LinearGradient? {
    // Without colors, nothing is drawn and the incoming gradient is returned. A single color is
    // added a second time to the border's own list, which changes the model.
    val colorCount = border.colors?.size ?: 0
    if (colorCount < 1) return gradient
    // A gradient needs at least two colors
    if (colorCount < 2) {
        border.colors?.add(border.colors!![0])
    }
    path.reset()
    bounds.set(left, top, width, height + top)
    // A gradient passed in is reused, so callers can keep the returned one and avoid building a
    // new shader on each draw. Colors that fail to resolve are dropped.
    val finalGradient = gradient ?: LinearGradient(
        bounds.left.toFloat(),
        bounds.top.toFloat(),
        bounds.right.toFloat(),
        bounds.bottom.toFloat(),
        border.colors?.mapNotNull { getColorResolved(view.context, it) }?.toMutableList()?.toIntArray() ?: IntArray(0),
        null,
        Shader.TileMode.CLAMP
    )
    paint.isAntiAlias = true
    // The border width is treated as dp and converted; when it is missing, defaultStrokeWidth is
    // used in pixels.
    paint.strokeWidth = (border.width?.let { getDensityPixels(it) } ?: defaultStrokeWidth).toFloat()
    paint.shader = finalGradient
    path.addRoundRect(RectF(bounds), corners, Path.Direction.CW)
    canvas?.drawPath(path, paint)
    return finalGradient
}

fun getWindowBackgroundColor(context: Context): Int {
    return ThemeUtils.resolveThemeColor(android.R.attr.windowBackground, context)
}

/**
 * The listener is set before start, so it is in place before the watcher can report completion.
 * The callback receives this RecyclerView.
 */
fun RecyclerView.onLayoutComplete(callback: (RecyclerView) -> Unit) {
    val layoutWatcher = RecyclerViewLayoutWatcher(this)
    layoutWatcher.listener = object : RecyclerViewLayoutWatcher.Listener {
        override fun onComplete() {
            callback.invoke(this@onLayoutComplete)
        }
    }
    layoutWatcher.start()
}

fun setFullScreenFlags(window: Window) {
    // Dims behind the window, lays it out without limits and hides the system bars
    window.addFlags(2)
    window.addFlags(512)
    window.decorView?.systemUiVisibility = 7942
}

@JvmName("setPaddingFromDataOf") fun View?.setPaddingFromData(data: LayoutConfigData?) = setPaddingFromData(this, data)
@JvmName("setLayoutSizeOf") fun View?.setLayoutSize(width: Int, height: Int) = setLayoutSize(this, width, height)

/**
 * The padding ids here are read directly by the resources, unlike setPaddingRelativeFromData,
 * which goes through getDimenPixels.
 */
fun setPaddingFromData(view: View?, data: LayoutConfigData?) {
    if (data == null) return
    view.setPaddingFromDimens(
        data.paddingStart,
        data.paddingTop,
        data.paddingEnd,
        data.paddingBottom
    )
}

/**
 * Numeric weights from 100 to 800, in steps of 100, map to their text appearances. Any other
 * value, such as 450 or 900, gives Regular.
 */
fun getTextAppearanceStyle(fontWeight: Int): Int {
    return when (fontWeight) {
        100 -> R.style.TextAppearance_Sushi_Thin
        200 -> R.style.TextAppearance_Sushi_ExtraLight
        300 -> R.style.TextAppearance_Sushi_Light
        400 -> R.style.TextAppearance_Sushi_Regular
        500 -> R.style.TextAppearance_Sushi_Medium
        600 -> R.style.TextAppearance_Sushi_SemiBold
        700 -> R.style.TextAppearance_Sushi_Bold
        800 -> R.style.TextAppearance_Sushi_ExtraBold
        else -> R.style.TextAppearance_Sushi_Regular
    }
}

/** The view's top edge within its parent, in px; null for no view. */
val View?.viewTop: Int?
    get() = this?.top
