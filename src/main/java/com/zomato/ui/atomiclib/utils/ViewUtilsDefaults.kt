@file:JvmName("ViewUtilsKt")
@file:JvmMultifileClass

package com.zomato.ui.atomiclib.utils

import com.zomato.zimageloader.ZImageLoader
import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * The color of [colorData] with its transparency/alpha applied, or null when it names no color.
 */
fun resolveColorData(context: Context, colorData: ColorData?): Int? = getColorWithTransparency(context, colorData)

@JvmName("resolveColorDataOf")
fun Context.resolveColorData(colorData: ColorData?): Int? = getColorWithTransparency(this, colorData)

/** Density-independent pixels to pixels (rounded down). */
fun Number.toPixels(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()

fun toPixels(context: Context?, unit: Int, value: Float): Float =
    TypedValue.applyDimension(unit, value, context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics)

/** [value] dp in pixels (rounded down). */
fun toPixels(value: Int): Int = value.toPixels()

/** [value] dp in pixels. */
fun toPixels(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)

/**
 * Binds [data], parsing its text as markdown when the data asks for it or [isMarkdown] is true.
 */
fun ZTextView?.setMarkdownTextDataWithDefaults(
    data: ZTextData?,
    ifNullState: Int = View.GONE,
    isMarkdown: Boolean = false,
    isClickable: Boolean = false,
    markDownVersion: Int? = null,
    dashedUnderlineConfig: DashedUnderlineConfig? = null,
    maxLines: Int? = null
) {
    if (this == null) return
    if (data != null && isMarkdown && data.isMarkdownText != 1 && data.text.isNotEmpty()) {
        movementMethod = if (data.isClickable ?: isClickable) LinkMovementMethod.getInstance() else null
        val parsed = parseMarkdownText(
            context,
            data.text.toString(),
            data.isClickable ?: isClickable,
            data.markdownVersion ?: markDownVersion ?: 1,
            dashedUnderlineConfig
        )
        bindTextData(this, ZTextData.createWithText(parsed, data), ifNullState, null)
    } else {
        setMarkdownTextData(data, ifNullState, isClickable, markDownVersion ?: 1, dashedUnderlineConfig)
    }
    if (maxLines != null) this.maxLines = maxLines
}

fun setMarkdownTextDataWithDefaults(textView: ZTextView?, data: ZTextData?) = textView.setMarkdownTextDataWithDefaults(data)

/** Placeholder drawable in this color (grey when unset) for [imageView]. */
@JvmName("createPlaceholderDrawableDefaultOf")
fun ColorData?.createPlaceholderDrawableDefault(imageView: ImageView?): GradientDrawable? =
    createPlaceholderDrawableDefault(this, imageView)

@JvmName("bindTextDataWithDefaultsOn")
fun ZTextView?.bindTextDataWithDefaults(data: ZTextData?) = bindTextDataWithDefaults(this, data)

/** Plain TextData with the view's own defaults; hides the view when [data] is null. */
fun ZTextView?.setTextDataWithDefaults(data: TextData?) = setTextData(data)

fun setTextDataWithDefaults(textView: ZTextView?, data: TextData?, defaultColorAttr: Int? = Int.MIN_VALUE, defaultColorRes: Int? = Int.MIN_VALUE) =
    textView.setTextData(data, defaultColorAttr, defaultColorRes)

fun parseMarkdownTextWithDefaults(
    context: Context?,
    text: String?,
    isClickable: Boolean? = false,
    markdownVersion: Int = 1,
    dashedUnderlineConfig: DashedUnderlineConfig? = null
): CharSequence {
    if (context == null || text == null) return text ?: ""
    return parseMarkdownText(context, text, isClickable, markdownVersion, dashedUnderlineConfig)
}

/**
 * Loads [imageData] into the view and shows it, or hides the view when there is no image url.
 */
fun ImageView?.loadImageAndToggleVisibilityDefault(
    imageData: ImageData?,
    aspectRatio: Float? = null,
    roundedCorner: Boolean = false
) {
    if (this == null) return
    if (imageData == null || imageData.url.isEmpty()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    loadImage(ZImageData.create(imageData), roundedCorner, aspectRatio)
}

fun loadImageAndToggleVisibilityDefault(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float? = null) =
    imageView.loadImageAndToggleVisibilityDefault(imageData, aspectRatio)

@JvmName("loadImageAndToggleVisibilityExt")
fun ImageView?.loadImageAndToggleVisibility(imageData: ImageData?, aspectRatio: Float? = null) = loadImageAndToggleVisibility(this, imageData, aspectRatio)

/** Loads [imageData] keeping the view's visibility. */
@JvmName("loadImageWithDefaultsOn")
fun ImageView?.loadImageWithDefaults(
    imageData: ImageData?,
    aspectRatio: Float? = null,
    loadCallback: ZImageLoader.LoadCallback? = null
) {
    if (this == null) return
    loadImage(imageData?.let { ZImageData.create(it) }, false, aspectRatio, loadCallback)
}

/** Loads [imageData] into [imageView] (its own aspect ratio applies), keeping the view's visibility. */
fun loadImage(imageView: ImageView?, imageData: ImageData?) =
    imageView.loadImageWithDefaults(imageData, imageData?.aspectRatio)

/** Loads [imageData] into this view, keeping its visibility. */
fun ImageView?.setImage(imageData: ImageData?) = this.loadImageWithDefaults(imageData)

fun loadImageWithDefaults(
    imageView: ImageView?,
    imageData: ImageData?,
    aspectRatio: Float? = null,
    loadCallback: ZImageLoader.LoadCallback? = null
) = imageView.loadImageWithDefaults(imageData, aspectRatio, loadCallback)

fun ImageView?.loadZImage(zImageData: ZImageData?, circularImage: Boolean = false, aspectRatio: Float? = null) {
    if (this == null) return
    loadImage(zImageData, circularImage, aspectRatio)
}

/**
 * Shows the icon of [iconData] in its color, or [defaultColor] (a color resource) when it has
 * none; hides the view when there is no icon.
 */
fun ZIconFontTextView?.setIconDataWithFallback(iconData: IconData?, defaultColor: Int? = null, fallbackColor: Int? = null) {
    if (this == null) return
    // fallbackColor is a resolved colour; defaultColor a colour resource.
    setIconFontData(iconData, View.GONE, fallbackColor ?: defaultColor?.let { ContextCompat.getColor(context, it) })
}

fun setIconDataWithFallback(view: ZIconFontTextView?, iconData: IconData?) = view.setIconDataWithFallback(iconData)

/** The story pages' name for setIconDataWithFallback with no colours. */
fun ZIconFontTextView?.setIconData(iconData: IconData?) = setIconDataWithFallback(iconData)

/**
 * A rectangle background of [bgColor] with [cornerRadius] corners and an optional stroke.
 */
fun View?.setRectBackgroundWithDefaults(
    bgColor: Int? = null,
    cornerRadius: Number? = null,
    strokeColor: Int? = null,
    strokeWidth: Number? = null
) {
    if (this == null) return
    setRectBackground(
        this,
        bgColor ?: ContextCompat.getColor(context, R.color.color_transparent),
        cornerRadius?.toFloat() ?: 0f,
        strokeColor ?: ContextCompat.getColor(context, R.color.color_transparent),
        strokeWidth?.toInt() ?: 0
    )
}

fun setRectBackgroundWithDefaults(view: View?, bgColor: Int, cornerRadius: Number, strokeColor: Int, strokeWidth: Number) =
    view.setRectBackgroundWithDefaults(bgColor, cornerRadius, strokeColor, strokeWidth)

fun setSolidBackgroundWithRadius(radius: Number, backgroundColor: Int, view: View?) {
    if (view == null) return
    createSolidDrawable(radius.toFloat(), backgroundColor, view)
}

fun View?.setSolidBackgroundWithRadius(radius: Number, backgroundColor: Int) = setSolidBackgroundWithRadius(radius, backgroundColor, this)

/** Sets the margins from dimension resources; a null resource keeps that margin. */
fun View?.setMarginsFromDimensWithDefaults(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null, left: Int? = null, right: Int? = null, endDimen: Int? = null) =
    setMarginsFromDimens(start ?: left, top, end ?: right ?: endDimen, bottom)


/** Sets the padding from dimension resources; a null resource keeps that padding. */
fun View?.setPaddingFromDimensWithDefaults(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null, left: Int? = null, right: Int? = null) =
    setPaddingFromDimens(start ?: left, top, end ?: right, bottom)


/** Sets the margins in pixels, only when one of them changes; a null keeps that margin. */
fun View?.setMarginsIfChangedWithDefaults(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null, left: Int? = null, right: Int? = null) =
    setMarginsIfChanged(start ?: left, top, end ?: right, bottom)


fun View?.setMarginsWithDefaults(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null, left: Int? = null, right: Int? = null) =
    setMargins(start ?: left, top, end ?: right, bottom)

/**
 * Clips the view to a rounded rectangle of [radius]; [type] 0 rounds all corners, 1 only the top
 * and 2 only the bottom.
 */
fun setOutlineWithRadius(radius: Float, type: Int, view: View?) {
    if (view == null) return
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            val r = radius.toInt()
            when (type) {
                1 -> outline.setRoundRect(0, 0, v.width, v.height + r, radius)
                2 -> outline.setRoundRect(0, -r, v.width, v.height, radius)
                else -> outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
    }
    view.clipToOutline = true
}

fun View?.setOutlineWithRadius(radius: Float, type: Int = 0) = setOutlineWithRadius(radius, type, this)

/**
 * Gives the view an outline whose corners marked in [data] are rounded by [radius] px (the rest
 * square), so elevation shadows follow those corners. Clipping is left as the view has it.
 */
fun View.setCornerRadiusData(data: CornerRadiusData?, radius: Float) {
    val radii = getCornerRadii(data, radius)
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            val path = Path()
            path.addRoundRect(RectF(0f, 0f, v.width.toFloat(), v.height.toFloat()), radii, Path.Direction.CW)
            outline.setConvexPath(path)
        }
    }
}

/** The text style (type) for a server font; see getTextViewType. */
fun TextSizeData.buildTextStyle(): Int = getTextViewType(this)

@JvmName("buildTextStyleOf")
fun buildTextStyle(textSizeData: TextSizeData): Int = getTextViewType(textSizeData)

/** An oval background of [fillColor] with a [strokeColor] ring of [strokeWidth] pixels. */
fun setCircleStrokeBackground(view: View?, fillColor: Int?, strokeColor: Int?, strokeWidth: Int? = null) {
    if (view == null) return
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.OVAL
    drawable.setColor(fillColor ?: ContextCompat.getColor(view.context, R.color.color_transparent))
    if (strokeColor != null) {
        drawable.setStroke(strokeWidth ?: view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico), strokeColor)
    }
    view.background = drawable
}

@JvmName("setCircleStrokeBackgroundOn")
fun View?.setCircleStrokeBackground(fillColor: Int?, strokeColor: Int?, strokeWidth: Int? = null) =
    setCircleStrokeBackground(this, fillColor, strokeColor, strokeWidth)

/** The colors of the view's elevation shadow (API 28+). */
fun setShadowColors(view: View?, ambientShadowColor: Int, spotShadowColor: Int = ambientShadowColor) {
    view?.setShadowColor(ambientShadowColor, spotShadowColor)
}

@JvmName("setShadowColorsOn")
fun View?.setShadowColors(ambientShadowColor: Int, spotShadowColor: Int = ambientShadowColor) =
    setShadowColors(this, ambientShadowColor, spotShadowColor)

/**
 * The gradient of [gradientColorData] as background, or the solid [defaultColorRes] when it has
 * fewer than two colors.
 */
fun View?.setGradientOrColorBackground(
    gradientColorData: GradientColorData?,
    defaultColorRes: Int = R.color.color_transparent,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    cornerRadius: Float = 0f
) {
    if (this == null) return
    val colors = gradientColorData?.colors
    if (gradientColorData != null && (colors?.size ?: 0) >= 2) {
        background = gradientColorData.getLinearGradientColorDrawable(context, cornerRadius, null, orientation)
    } else {
        val color = colors?.firstOrNull()?.let { getColorWithTransparency(context, it) }
            ?: ContextCompat.getColor(context, defaultColorRes)
        createSolidDrawable(cornerRadius, color, this)
    }
}

/** Runs [action] once, after the view's next layout pass. */
fun View?.runAfterLayout(action: () -> Unit) {
    if (this == null) return
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}

fun runAfterLayout(view: View?, action: Runnable) = view.runAfterLayout { action.run() }

/**
 * The ZButton type index of a server button type: 0 solid, 1 outline, 2 text; unknown types are
 * solid.
 */
fun String?.getButtonTypeIndex(): Int = getButtonTypeIndex(this)

@JvmName("buttonTypeIndexOf")
fun getButtonTypeIndex(type: String?): Int = when (type) {
    "outline" -> 1
    "text" -> 2
    else -> 0
}

/** The size ordinal of a server size name: 0 large, 1 medium, 2 small. */
fun String?.getSizeOrdinal(): Int = getButtonSizeType(this)

@JvmName("sizeOrdinalOf")
fun getSizeOrdinal(size: String?): Int = getButtonSizeType(size)

/** [getColorWithTransparency] with the context as receiver. */
@JvmName("colorWithTransparencyOf")
fun Context.getColorWithTransparency(colorData: ColorData?): Int? = getColorWithTransparency(this, colorData)

/** [dpToPx] with the context as receiver. */
@JvmName("dpToPxOf")
fun Context.dpToPx(dp: Float): Float = dpToPx(this, dp)

fun getDimen(dimenValue: Int, context: Context): Float = context.resources.getDimension(dimenValue)

/** [SpannableTextBuilder]'s size span, from a font. */
fun SpannableStringBuilder.applySizeSpan(context: Context, font: TextSizeData?) =
    with(SpannableTextBuilder) { this@applySizeSpan.applySizeSpan(context, data = font) }

/** [SpannableTextBuilder]'s colour span, from a colour. */
fun SpannableStringBuilder.applyColorSpan(context: Context, color: ColorData?) =
    with(SpannableTextBuilder) { this@applyColorSpan.applyColorSpan(context, data = color) }

/** [getScreenWidthPx] with the context as receiver. */
@JvmName("screenWidthPxOf")
fun Context.getScreenWidthPx(): Int = getScreenWidthPx(this)

/**
 * The start of [text] that fits in [maxLines] lines of [maxTextWidth] px at [textSizePx], less
 * [reservedChars] characters kept free for a suffix; [text] itself when it fits.
 */
fun getTruncatedText(
    context: Context,
    text: String,
    maxTextWidth: Float,
    maxLines: Int,
    textSizePx: Int,
    reservedChars: Int
): String {
    val paint = android.text.TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
        textSize = textSizePx.toFloat()
    }
    val lines = splitTextToLines(text, maxTextWidth, paint)
    if (lines.size <= maxLines) return text
    // Lines are split at single whitespace characters, so each line break stands for one of them.
    val fitting = lines.take(maxLines).sumOf { it.length } + maxLines - 1
    val end = (minOf(fitting, text.length) - reservedChars).coerceAtLeast(0)
    return text.substring(0, end).trimEnd()
}

/** Binds [data] (text, style, colours, icons) to this view; null data or empty text sets [ifNullState]. */
fun ZTextView?.setTextData(data: ZTextData?, ifNullState: Int = View.GONE) = bindTextData(this, data, ifNullState, null)
@JvmName("setTextDataOf")
fun setTextData(textView: ZTextView?, data: ZTextData?, ifNullState: Int = View.GONE) = textView.setTextData(data, ifNullState)
@JvmName("bindTextDataOn")
fun ZTextView?.bindTextData(data: ZTextData?, ifNullState: Int = View.GONE, text: CharSequence? = null) = bindTextData(this, data, ifNullState, text)

/** The round-outline helpers with the view as receiver. */
@JvmName("setRoundOutlineOn")
fun View.setRoundOutline(cornerRadius: Float, sideConfig: SideConfig?) = setRoundOutline(this, cornerRadius, sideConfig)
@JvmName("setRoundOutlineBothOn")
fun View.setRoundOutlineBoth(cornerRadius: Float) = setRoundOutlineBoth(this, cornerRadius)
@JvmName("setRoundOutlineLeftOn")
fun View.setRoundOutlineLeft(cornerRadius: Float) = setRoundOutlineLeft(this, cornerRadius)
@JvmName("setRoundOutlineRightOn")
fun View.setRoundOutlineRight(cornerRadius: Float) = setRoundOutlineRight(this, cornerRadius)

/** [setAlphaExcept] with the view as receiver; a receiver that is not a ViewGroup is left as it is. */
@JvmName("setAlphaExceptOn")
fun View?.setAlphaExcept(alpha: Float, vararg exceptionViews: View) = setAlphaExcept(this as? ViewGroup, alpha, *exceptionViews)

/** [setSaturation] with the image view as receiver. */
@JvmName("setSaturationOn")
fun ImageView.setSaturation(saturation: Float) = setSaturation(this, saturation)

/** [setOutlineWithRadius] for a radius in whole pixels (getDimenPixels and the like give Int). */
fun setOutlineWithRadius(radius: Int, type: Int, view: View?) = setOutlineWithRadius(radius.toFloat(), type, view)

/** [setBottomRoundOutline] for a radius in whole pixels. */
fun setBottomRoundOutline(view: View?, cornerRadius: Int) = setBottomRoundOutline(view, cornerRadius.toFloat())

/** A rectangle filled with [fillColor], corners of [cornerRadius] px and a [strokeWidth] px border of [strokeColor]. */
fun createStrokedDrawable(fillColor: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int): GradientDrawable =
    GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(fillColor)
        this.cornerRadius = cornerRadius
        setStroke(strokeWidth, strokeColor)
    }

/** [createStrokedDrawable] with this colour as the fill. */
@JvmName("createStrokedDrawableOf")
fun Int.createStrokedDrawable(cornerRadius: Float, strokeColor: Int, strokeWidth: Int): GradientDrawable =
    createStrokedDrawable(this, cornerRadius, strokeColor, strokeWidth)

/** [setIconDataSimple] with the view as receiver. */
@JvmName("setIconDataSimpleOf")
fun ZIconFontTextView?.setIconDataSimple(data: com.zomato.ui.atomiclib.data.text.ZIconData?) = setIconDataSimple(this, data)

/** [buildPriceText] with a space beside each icon: [color] is the text's default colour. */
fun buildPriceTextWithDefaults(
    context: Context,
    text: String?,
    color: Int,
    rawEndIconText: String?,
    rawStartIconText: String?,
    textSize: Float?,
    iconColor: IntArray? = null,
    iconFontAttrs: FloatArray? = null
): CharSequence = buildPriceText(context, text, color, rawEndIconText, rawStartIconText, textSize, true, iconColor, iconFontAttrs)

@JvmName("buildPriceTextWithDefaultsOf")
fun Context.buildPriceTextWithDefaults(
    text: String?,
    color: Int,
    rawEndIconText: String?,
    rawStartIconText: String?,
    textSize: Float?,
    iconColor: IntArray? = null,
    iconFontAttrs: FloatArray? = null
): CharSequence = buildPriceTextWithDefaults(this, text, color, rawEndIconText, rawStartIconText, textSize, iconColor, iconFontAttrs)

/** [setRectBackground] with the view as receiver: [fillColor] with [cornerRadius] corners and a [strokeWidth] stroke. */
fun View?.setShapeBackground(fillColor: Int, cornerRadius: Number, strokeWidth: Int, strokeColor: Int) {
    if (this == null) return
    setRectBackground(this, fillColor, cornerRadius.toFloat(), strokeColor, strokeWidth)
}

/** [setButtonPriceText] with a space beside each icon: [color] is the text's default colour. */
fun ZButton?.setButtonPriceTextWithDefaults(
    text: String?,
    color: Int,
    suffixIcon: String?,
    prefixIcon: String?,
    textSize: Float?,
    iconColor: IntArray? = null,
    iconFontAttrs: FloatArray? = null
) {
    this?.setButtonPriceText(text, color, suffixIcon, prefixIcon, textSize, true, iconColor, iconFontAttrs)
}

@JvmName("setButtonPriceTextWithDefaultsOf")
fun setButtonPriceTextWithDefaults(
    button: ZButton?,
    text: String?,
    color: Int,
    suffixIcon: String?,
    prefixIcon: String?,
    textSize: Float?,
    appendEmptySpace: Boolean = true
) {
    button?.setButtonPriceText(text, color, suffixIcon, prefixIcon, textSize, appendEmptySpace)
}

/**
 * [setSizeAndMargins] with no margins and wrap_content height: the width comes from how many
 * cards are visible at once (see getItemWidth; [itemWidth] 1 fills the parent).
 */
fun View.setSizeAndMarginsWithDefaults(visibleCards: Float, itemWidth: Int) =
    setSizeAndMargins(visibleCards, itemWidth)

/**
 * Smoothly scrolls [recyclerView] until [position] sits at its start. A target more than
 * [SMOOTH_SCROLL_JUMP_ROWS] rows away is first jumped to without animation from that many rows
 * short of it, so long lists do not animate through every row.
 */
fun scrollRecyclerBy(position: Int, recyclerView: androidx.recyclerview.widget.RecyclerView?) {
    val rv = recyclerView ?: return
    val layoutManager = rv.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
    if (layoutManager == null) {
        rv.smoothScrollToPosition(position)
        return
    }
    val first = layoutManager.findFirstVisibleItemPosition()
    if (first - position > SMOOTH_SCROLL_JUMP_ROWS) {
        layoutManager.scrollToPosition(position + SMOOTH_SCROLL_JUMP_ROWS)
    } else if (position - first > SMOOTH_SCROLL_JUMP_ROWS) {
        layoutManager.scrollToPosition(position - SMOOTH_SCROLL_JUMP_ROWS)
    }
    val scroller = object : androidx.recyclerview.widget.LinearSmoothScroller(rv.context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
    }
    scroller.targetPosition = position
    layoutManager.startSmoothScroll(scroller)
}

private const val SMOOTH_SCROLL_JUMP_ROWS = 5

/**
 * ZTextView type of an icon's font size (IconData.fontSize holds a size token such as "400",
 * resolved like TextSizeData.size with the default weight).
 */
fun parseIconFontSize(iconData: com.zomato.ui.atomiclib.data.IconData?): Int =
    getTextViewType(com.zomato.ui.atomiclib.data.text.TextSizeData(null, iconData?.fontSize))

@JvmName("parseIconFontSizeOf")
fun com.zomato.ui.atomiclib.data.IconData?.parseIconFontSize(): Int = parseIconFontSize(this)

/**
 * Sushi text appearance (style resource) for a font weight on the usual 100-900 scale:
 * 100 thin, 200 extra light, 300 light, 400 regular, 500 medium, 600 semibold, 700 bold, 800+ extra bold.
 */
fun getTextAppearanceForWeight(weight: Int): Int = when {
    weight <= 100 -> R.style.TextAppearance_Sushi_Thin
    weight <= 200 -> R.style.TextAppearance_Sushi_ExtraLight
    weight <= 300 -> R.style.TextAppearance_Sushi_Light
    weight <= 400 -> R.style.TextAppearance_Sushi_Regular
    weight <= 500 -> R.style.TextAppearance_Sushi_Medium
    weight <= 600 -> R.style.TextAppearance_Sushi_SemiBold
    weight <= 700 -> R.style.TextAppearance_Sushi_Bold
    else -> R.style.TextAppearance_Sushi_ExtraBold
}

/**
 * Rounded rectangle background: filled with [fillColorResId] and outlined [strokeWidth] px wide in
 * [strokeColorResId] (both colour values, not resource ids, as every caller passes them).
 */
fun View?.applyNewShapeBackground(fillColorResId: Int, cornerRadius: Number, strokeColorResId: Int, strokeWidth: Int) {
    if (this == null) return
    setRectBackground(this, fillColorResId, cornerRadius.toFloat(), strokeColorResId, strokeWidth)
}

/** Receiver form of [setStrokedRoundedBackground] (how most callers write it). */
@JvmName("setStrokedRoundedBackgroundOf")
fun View?.setStrokedRoundedBackground(bgColor: Int, cornerRadii: FloatArray, strokeColor: Int, strokeWidth: Int) =
    setStrokedRoundedBackground(this, bgColor, cornerRadii, strokeColor, strokeWidth)

/** Lets children and their shadows draw outside this group's bounds and padding. */
fun android.view.ViewGroup?.disableClipping() {
    if (this == null) return
    clipChildren = false
    clipToPadding = false
}

/** Receiver form of [getGravityFromString] (alignment string -> Gravity); many callers write alignment?.getGravityFromString(). */
@JvmName("gravityFromStringOf")
fun String?.getGravityFromString(): Int = getGravityFromString(this)

/** Receiver form of [setLayoutWeight] (LinearLayout children only). */
@JvmName("setLayoutWeightOf")
fun View?.setLayoutWeight(weight: Float?) = setLayoutWeight(this, weight)

/** Receiver forms of [setInputTypeFromString] and [setInputFieldData] (ZInputType2View, wallet input holders). */
@JvmName("setInputTypeFromStringOf")
fun ZTextInputField?.setInputTypeFromString(inputType: String?) = setInputTypeFromString(this, inputType)

@JvmName("setInputFieldDataOf")
fun ZTextInputField?.setInputFieldData(data: ZTextData?, ifNullState: Int = View.GONE) = setInputFieldData(this, data, ifNullState)

/** Receiver form of [setMarginsFromData] (43 calls write view.setMarginsFromData(layoutConfigData)). */
@JvmName("setMarginsFromDataOf")
fun View?.setMarginsFromData(data: LayoutConfigData?) = setMarginsFromData(this, data)

/** Receiver form of [setViewWidth] taking any number of px (Int or Float callers); null views are skipped. */
@JvmName("setViewWidthOf")
fun View?.setViewWidth(width: Number) {
    if (this == null) return
    setViewWidth(this, width.toFloat())
}

/** Receiver form of setBottomRoundOutline. */
@JvmName("setBottomRoundOutlineOf")
fun View?.setBottomRoundOutline(cornerRadius: Float) = setBottomRoundOutline(this, cornerRadius)

/**
 * Clips [view] to the top/bottom radii of [data] when it is a RadiusHolder (see [setOutlineFromConfig]);
 * any other data removes the clipping.
 */
fun setCornerRadiiOutline(view: View?, data: Any?) {
    view ?: return
    setOutlineFromConfig(view, data as? com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder)
}

@JvmName("setCornerRadiiOutlineOn")
fun View?.setCornerRadiiOutline(data: Any?) = setCornerRadiiOutline(this, data)

/** Read from the name: the text as a screen reader should read it, which is the text itself without surrounding blanks. */
fun getAccessibilityText(text: String?): String = text.orEmpty().trim()
