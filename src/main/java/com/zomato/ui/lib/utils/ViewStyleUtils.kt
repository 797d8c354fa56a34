package com.zomato.ui.lib.utils

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Scroller
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.lib.data.BackgroundStyleData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.data.stepper.StepperColorConfig
import com.zomato.ui.atomiclib.utils.IconTextFormatter
import com.zomato.ui.atomiclib.utils.getItemWidth
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.sushilib.atoms.imageviews.BaseRoundedImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.zomato.ui.lib.data.action.PopupMenuActionData
import com.zomato.ui.lib.data.action.PopupMenuItemData
import com.zomato.zimageloader.ZImageLoader
import com.zomato.ui.atomiclib.utils.createPlaceholderDrawable
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData2
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.atomiclib.atom.ZTag
import kotlin.math.ceil

/**
 * View styling and measuring helpers shared by the snippets.
 */
object ViewStyleUtils {

    /** Sizes [imageView] from the image's width/height (dp); a missing side takes its default dimen. */
    @JvmStatic
    fun resizeImageView(imageView: ImageView?, imageData: ImageData?, defaultWidthRes: Int, defaultHeightRes: Int) {
        imageView ?: return
        val res = imageView.resources
        val density = res.displayMetrics.density
        imageView.layoutParams?.let { lp ->
            lp.width = imageData?.width?.let { (it * density).toInt() } ?: res.getDimensionPixelSize(defaultWidthRes)
            lp.height = imageData?.height?.let { (it * density).toInt() } ?: res.getDimensionPixelSize(defaultHeightRes)
            imageView.layoutParams = lp
        }
    }

    /**
     * Height is the default dimen; width follows the image's aspect ratio, or [aspectRatio] when the
     * image has none.
     */
    @JvmStatic
    fun resizeAppCompatImage(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float, defaultDimenRes: Int) {
        imageView ?: return
        val height = imageView.resources.getDimensionPixelSize(defaultDimenRes)
        val ratio = imageData?.aspectRatio ?: aspectRatio
        imageView.layoutParams?.let { lp ->
            lp.height = height
            lp.width = (height * ratio).toInt()
            imageView.layoutParams = lp
        }
    }

    /**
     * Number of lines the longest of [texts] takes within [width] px, each text widened by
     * [letterSpacing] px. Starts from [defaultMaxLines], so an empty list gives that value.
     */
    @JvmStatic
    fun measureMaxTextWidth(
        context: Context,
        texts: List<String?>,
        defaultMaxLines: Float,
        letterSpacing: Float,
        typeface: Typeface?,
        textSize: Float,
        width: Float
    ): Int {
        val paint = Paint().apply {
            this.textSize = textSize
            this.typeface = typeface
        }
        var maxLines = defaultMaxLines
        texts.forEach { text ->
            val textWidth = paint.measureText(text.orEmpty()) + letterSpacing
            val lines = if (width > 0) ceil(textWidth / width) else 1f
            if (lines > maxLines) maxLines = lines
        }
        return maxLines.toInt()
    }

    @JvmStatic
    fun measureTextBounds(text: String, fontSize: Float, typeface: Typeface?): Rect =
        com.zomato.ui.atomiclib.utils.measureTextBounds(text, fontSize, typeface)

    /** Lines [textData] takes at [width] px in the text size of the text type [type]. */
    @JvmStatic
    fun measureTextWidth(context: Context, textData: TextData?, width: Int, type: Int): Int =
        getLineCount(context, textData, width, type)

    @JvmStatic
    fun getLineCount(context: Context, textData: TextData?, width: Int, type: Int): Int {
        val text = textData?.text ?: return 0
        val paint = TextPaint().apply {
            textSize = context.resources.getDimension(ZTextView.getTextSizeDimen(type))
        }
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width.coerceAtLeast(1))
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .build()
        return layout.lineCount
    }

    /** Corner radius for an image shape: half the view height for a circle, else [default] or 0. */
    @JvmStatic
    fun getCornerRadiusForType(view: View, type: ImageType?, default: Float?): Float = when (type) {
        ImageType.CIRCLE -> (view.layoutParams?.height ?: view.height) / 2f
        ImageType.ROUNDED -> default ?: view.resources.getDimension(R.dimen.sushi_spacing_mini)
        else -> default ?: 0f
    }

    @JvmStatic
    @JvmOverloads
    fun setDefaultRippleBackground(view: View, colorRes: Int = R.color.sushi_grey_100, cornerRadiusDp: Int = 0) {
        val radius = cornerRadiusDp * view.resources.displayMetrics.density
        val mask = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = radius
        }
        // The ripple draws over the background the view already has (e.g. a corner background set just before).
        view.background = RippleDrawable(
            ColorStateList.valueOf(ContextCompat.getColor(view.context, colorRes)), view.background, mask
        )
    }

    @JvmStatic
    fun clearBackground(view: View?) {
        view?.background = null
    }

    /** Grows [view] from 0 to its wrapped height; [onStart] runs before the animation starts. */
    @JvmStatic
    fun animateHeightExpand(view: View, onStart: () -> Unit) {
        val parentWidth = (view.parent as? View)?.width ?: view.resources.displayMetrics.widthPixels
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val target = view.measuredHeight
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        onStart()
        ValueAnimator.ofInt(0, target).apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Int
                view.layoutParams.height = if (value >= target) ViewGroup.LayoutParams.WRAP_CONTENT else value
                view.requestLayout()
            }
            start()
        }
    }

    /** Shrinks [view] to 0 and hides it; [onStart] runs before the animation starts. */
    @JvmStatic
    fun animateHeightCollapse(view: View, onStart: () -> Unit) {
        val initial = view.measuredHeight
        onStart()
        ValueAnimator.ofInt(initial, 0).apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Int
                view.layoutParams.height = value
                if (value == 0) {
                    view.visibility = View.GONE
                    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                view.requestLayout()
            }
            start()
        }
    }

    /** Wrapped height of [view] at the screen width, plus [extra] px. */
    @JvmStatic
    fun measureViewHeight(context: Context, view: View, extra: Int): Int {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight + extra
    }

    @JvmStatic
    fun measureHeight(context: Context, view: View, extra: Int): Int = measureViewHeight(context, view, extra)

    /** The url without its "crop" query parameter. */
    @JvmStatic
    fun removeCropQueryParam(url: String?): String? {
        if (url.isNullOrEmpty()) return url
        val uri = Uri.parse(url)
        if (uri.isOpaque || uri.getQueryParameter("crop") == null) return url
        val builder = uri.buildUpon().clearQuery()
        uri.queryParameterNames.filter { it != "crop" }.forEach { name ->
            uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
        }
        return builder.build().toString()
    }

    /** [text] with each occurrence of [query] (any case) in bold and [color]. */
    @JvmStatic
    fun highlightSubstring(color: Int, text: CharSequence?, query: String?): SpannableString? {
        text ?: return null
        val spannable = SpannableString(text)
        if (query.isNullOrEmpty()) return spannable
        val source = text.toString().lowercase()
        val needle = query.lowercase()
        var start = source.indexOf(needle)
        while (start >= 0) {
            val end = start + needle.length
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = source.indexOf(needle, end)
        }
        return spannable
    }

    @JvmStatic
    fun getActivityFromContext(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** [activity] while it is alive, else null. */
    @JvmStatic
    fun getValidActivity(activity: Activity?): Activity? =
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }

    @JvmStatic
    fun hideSoftKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun setViewHeight(height: Int, view: View) {
        view.layoutParams?.let {
            it.height = height
            view.layoutParams = it
        }
    }

    /** Splits [items] into at most [parts] lists of near-equal size, in order. */
    @JvmStatic
    fun <T> chunkList(parts: Int, items: List<T>): List<List<T>> {
        if (items.isEmpty() || parts <= 0) return emptyList()
        val size = ceil(items.size / parts.toFloat()).toInt()
        return items.chunked(size)
    }

    /** Pages of [viewPager] scroll over [durationMs]. */
    @JvmStatic
    fun setPagerScroller(durationMs: Int, viewPager: ViewPager) {
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(viewPager, object : Scroller(viewPager.context, DecelerateInterpolator()) {
                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
                    super.startScroll(startX, startY, dx, dy, durationMs)
                }

                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
                    super.startScroll(startX, startY, dx, dy, durationMs)
                }
            })
        } catch (e: Exception) {
            // The pager keeps its own scroller.
        }
    }

    @JvmStatic
    fun setGradientBackground(
        view: View,
        colors: IntArray,
        cornerRadius: Int,
        strokeWidth: Int,
        orientation: GradientDrawable.Orientation
    ) {
        view.background = GradientDrawable(orientation, colors).apply {
            this.cornerRadius = cornerRadius.toFloat()
            if (strokeWidth > 0) setStroke(strokeWidth, colors.firstOrNull() ?: Color.TRANSPARENT)
        }
    }

    /**
     * Draws the card background of [data] on [view]: its gradient, else its bg colour (or
     * [backgroundColor]), with the corner radius (a dimen id: [cornerRadiusRes], else the data's)
     * on the corners the corner model picks, the border colour as a stroke, an elevation when the
     * data asks for one, and, when [bottomMarginRes] is given, that bottom margin if the data
     * shows margins (else none). Null data leaves the view as it is.
     */
    @JvmStatic
    @JvmOverloads
    fun applyBackgroundConfig(
        view: View,
        data: BackgroundStyleData?,
        cornerRadiusRes: Int? = null,
        bottomMarginRes: Int? = null,
        backgroundColor: Int = R.color.sushi_white
    ) {
        data ?: return
        val context = view.context
        val res = view.resources
        val radius = (cornerRadiusRes ?: data.cornerRadius)?.let { res.getDimension(it) } ?: 0f
        val cornerRadii = data.cornerRadiusModel?.let { model ->
            val all = model.isRounded == true
            val tl = if (all || model.isTopLeft == true) radius else 0f
            val tr = if (all || model.isTopRight == true) radius else 0f
            val br = if (all || model.isBottomRight == true) radius else 0f
            val bl = if (all || model.isBottomLeft == true) radius else 0f
            floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        }
        val borderColor = resolveColorData(context, data.borderColor)
        view.background = data.gradientColorData?.getLinearGradientColorDrawable(context, radius, cornerRadii)
            ?.apply { if (borderColor != null) setStroke(res.getDimensionPixelSize(R.dimen.border_stroke_width), borderColor) }
            ?: GradientDrawable().apply {
                setColor(resolveColorData(context, data.bgColor) ?: ContextCompat.getColor(context, backgroundColor))
                if (cornerRadii != null) this.cornerRadii = cornerRadii else cornerRadius = radius
                if (borderColor != null) setStroke(res.getDimensionPixelSize(R.dimen.border_stroke_width), borderColor)
            }
        view.elevation = if (data.hasElevation == true) res.getDimension(R.dimen.elevation_micro) else 0f
        if (bottomMarginRes != null) {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = if (data.shouldShowMargin == true) res.getDimensionPixelSize(bottomMarginRes) else 0
                view.layoutParams = it
            }
        }
    }

    /**
     * Shows [container] with [imageView] sized from the image (dp, else [defaultSizeRes] square)
     * and loads the image. No image hides both.
     */
    @JvmStatic
    fun applyImageContainerStyle(imageView: ImageView?, container: View?, imageData: ImageData?, defaultSizeRes: Int) {
        if (imageData == null) {
            container?.visibility = View.GONE
            imageView?.visibility = View.GONE
            return
        }
        container?.visibility = View.VISIBLE
        resizeImageView(imageView, imageData, defaultSizeRes, defaultSizeRes)
        loadImageAndToggleVisibilityDefault(imageView, imageData)
    }

    /** Same as [resizeImageView]. */
    @JvmStatic
    fun setImageDimensions(imageView: ImageView?, imageData: ImageData?, defaultWidthRes: Int, defaultHeightRes: Int) =
        resizeImageView(imageView, imageData, defaultWidthRes, defaultHeightRes)

    /** Same as [resizeAppCompatImage]. */
    @JvmStatic
    fun setImageDimensions(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float, defaultDimenRes: Int) =
        resizeAppCompatImage(imageView, imageData, aspectRatio, defaultDimenRes)

    /** Sizes [view] from the animation's width/height (dp); a missing or bad side takes its default dimen. */
    @JvmStatic
    fun resizeLottieView(view: View?, animationData: AnimationData?, defaultWidthRes: Int, defaultHeightRes: Int) {
        view ?: return
        val res = view.resources
        val density = res.displayMetrics.density
        view.layoutParams?.let { lp ->
            lp.width = animationData?.width?.toIntOrNull()?.let { (it * density).toInt() } ?: res.getDimensionPixelSize(defaultWidthRes)
            lp.height = animationData?.height?.toIntOrNull()?.let { (it * density).toInt() } ?: res.getDimensionPixelSize(defaultHeightRes)
            view.layoutParams = lp
        }
    }

    /** Shows the overlay and its icon when [iconData] is present, else hides both. */
    @JvmStatic
    fun bindOverlayIcon(overlayView: View?, overlayIcon: ZIconFontTextView?, iconData: IconData?) {
        val visibility = if (iconData != null) View.VISIBLE else View.GONE
        overlayView?.visibility = visibility
        overlayIcon?.visibility = visibility
        if (iconData != null) overlayIcon.setIconDataWithFallback(iconData)
    }

    @JvmStatic
    fun applyGradientCornerRadius(view: View, gradientColorData: GradientColorData?, radius: Number) {
        gradientColorData ?: return
        view.background = gradientColorData.getLinearGradientColorDrawable(view.context, radius.toFloat())
    }

    @JvmStatic
    fun applyGradientBackground(
        view: View,
        gradientColorData: GradientColorData?,
        cornerRadii: FloatArray,
        orientation: GradientDrawable.Orientation
    ) {
        gradientColorData ?: return
        view.background = gradientColorData.getLinearGradientColorDrawable(
            view.context, cornerRadii = cornerRadii, orientation = orientation
        )
    }

    @JvmStatic
    fun applyGradientBackgroundWithStroke(
        view: View,
        gradientData: GradientColorData?,
        cornerRadii: FloatArray,
        gradientOrientation: GradientDrawable.Orientation,
        strokeColor: Int,
        strokeWidth: Int
    ) {
        gradientData ?: return
        view.background = gradientData.getLinearGradientColorDrawable(
            view.context, cornerRadii = cornerRadii, orientation = gradientOrientation
        ).apply { setStroke(strokeWidth, strokeColor) }
    }

    /**
     * A ripple of [rippleColor] over [content]. [contentRadii] round a GradientDrawable content;
     * [maskRadii] give the ripple a rounded mask (none bounds it by the content).
     */
    @JvmStatic
    fun createRippleDrawable(rippleColor: Int, content: Drawable?, contentRadii: FloatArray?, maskRadii: FloatArray?): RippleDrawable {
        if (contentRadii != null) (content as? GradientDrawable)?.cornerRadii = contentRadii
        val mask = maskRadii?.let {
            GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadii = it
            }
        }
        return RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask)
    }

    /** [selectedColor] with [cornerRadius] corners while selected or pressed, else [defaultDrawable]. */
    @JvmStatic
    fun createStateListDrawable(selectedColor: Int, defaultDrawable: Drawable?, cornerRadius: Float): StateListDrawable {
        val selected = GradientDrawable().apply {
            setColor(selectedColor)
            this.cornerRadius = cornerRadius
        }
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), selected)
            addState(intArrayOf(android.R.attr.state_pressed), selected)
            addState(intArrayOf(), defaultDrawable)
        }
    }

    /** A ripple of [rippleColorResId] masked to [cornerRadius] corners, over no fill. */
    @JvmStatic
    fun setRippleBackground(view: View, rippleColorResId: Int, cornerRadius: Float) {
        val mask = GradientDrawable().apply {
            setColor(Color.WHITE)
            this.cornerRadius = cornerRadius
        }
        view.background = RippleDrawable(
            ColorStateList.valueOf(ContextCompat.getColor(view.context, rippleColorResId)), null, mask
        )
    }

    @JvmStatic
    fun setCircleStrokeBackground(view: View?, fillColor: Int?, strokeColor: Int?, strokeWidth: Int?) =
        com.zomato.ui.atomiclib.utils.setCircleStrokeBackground(view, fillColor, strokeColor, strokeWidth)

    /**
     * Width in px that fits the widest of [texts] plus [padding], at most [maxScreenFraction] of
     * the screen width.
     */
    @JvmStatic
    fun getMaxItemWidth(
        context: Context,
        texts: List<String?>,
        maxScreenFraction: Float,
        padding: Float,
        typeface: Typeface,
        textSize: Float
    ): Int {
        val paint = Paint().apply {
            this.textSize = textSize
            this.typeface = typeface
        }
        val widest = texts.maxOfOrNull { paint.measureText(it.orEmpty()) } ?: 0f
        val cap = context.resources.displayMetrics.widthPixels * maxScreenFraction
        return minOf(widest + padding, cap).toInt()
    }

    @JvmStatic
    fun measureMaxTextWidthSimple(
        context: Context,
        texts: List<String?>,
        maxScreenFraction: Float,
        padding: Float,
        typeface: Typeface,
        textSize: Float
    ): Int = getMaxItemWidth(context, texts, maxScreenFraction, padding, typeface, textSize)

    /**
     * Viewport of one card in a rail: the card width for [itemsPerScreen] cards across the screen
     * (as the renderers size the card, [itemWidth] being their view width type), and a height of
     * width x [aspectRatio].
     */
    @JvmStatic
    fun computeImageDimension(context: Context, itemWidth: Int, itemsPerScreen: Float, aspectRatio: Float): SimpleImageDimension {
        var width = getItemWidth(context, itemWidth, itemsPerScreen)
        if (width < 0) width = getScreenWidthPx(context)
        return SimpleImageDimension(width, (width * aspectRatio).toInt())
    }

    /**
     * Shows [image] framed in [imageContainer]: hidden with no image; else sized [iconSizeValue]
     * square, or (unless [needToUseDefaultWidthAndHeight]) from the image's width/height in dp with
     * the larger side fitted to [iconSizeValue].
     */
    @JvmStatic
    fun applyFrameImageStyle(
        imageContainer: View?,
        image: ImageView?,
        imageData: ImageData?,
        iconSizeValue: Int,
        needToUseDefaultWidthAndHeight: Boolean
    ) {
        if (imageData == null || image == null) {
            imageContainer?.visibility = View.GONE
            return
        }
        imageContainer?.visibility = View.VISIBLE
        val w = imageData.width
        val h = imageData.height
        val lp = image.layoutParams ?: ViewGroup.LayoutParams(iconSizeValue, iconSizeValue)
        if (needToUseDefaultWidthAndHeight || w == null || h == null || w <= 0 || h <= 0) {
            lp.width = iconSizeValue
            lp.height = iconSizeValue
        } else if (w >= h) {
            lp.width = iconSizeValue
            lp.height = (iconSizeValue.toFloat() * h / w).toInt()
        } else {
            lp.height = iconSizeValue
            lp.width = (iconSizeValue.toFloat() * w / h).toInt()
        }
        image.layoutParams = lp
        (image as? BaseRoundedImageView)?.cornerRadius = getCornerRadiusForType(image, imageData.type, null)
    }

    /**
     * Rounds [imageView] by the image's shape: [cardRadiusCornerRadius] for a rectangle,
     * [fixedCornerRadius] for rounded, [circularCornerRadius] for a circle and [topCornerRadius]
     * when the image gives no shape.
     */
    @JvmStatic
    fun applyCornerRadiusForType(
        imageData: ImageData?,
        imageView: ImageView?,
        cardRadiusCornerRadius: Float,
        fixedCornerRadius: Float,
        circularCornerRadius: Float,
        topCornerRadius: Float
    ) {
        val rounded = imageView as? BaseRoundedImageView ?: return
        rounded.cornerRadius = when (imageData?.type) {
            ImageType.RECTANGLE -> cardRadiusCornerRadius
            ImageType.ROUNDED -> fixedCornerRadius
            ImageType.CIRCLE -> circularCornerRadius
            null -> topCornerRadius
        }
    }

    /** Binds [data] to [stepper]; no data hides it. */
    @JvmStatic
    fun bindStepper(stepper: ZStepper?, data: ZStepperData?) {
        stepper ?: return
        if (data == null) {
            stepper.visibility = View.GONE
            return
        }
        stepper.visibility = View.VISIBLE
        stepper.setCountType(data.countType)
        stepper.setZStepperSizeType(if (data.size == "large") 1 else 0)
        stepper.setCount(data.count, false)
        if (data.activeState is StepperState.DisabledState) stepper.disable() else stepper.enable()
    }

    /**
     * Applies the server's per-state stepper colours: the active state to the stepper holding a
     * count, the inactive state to the stepper at zero, the disabled state to the disabled one. A
     * state the server leaves out keeps the stepper's current colours; a colour it leaves out takes
     * the one of [fallback] (for the disabled state, the stepper's own disabled colours).
     */
    @JvmStatic
    fun applyStepperColors(context: Context, stepper: ZStepper?, config: StepperColorConfig?, fallback: ZStepperV2.ColorConfig) {
        val stepperV2 = stepper?.stepperV2 ?: return
        config ?: return
        config.activeStateColorConfig?.let { stepperV2.setEnabledNonZeroColorConfig(toStepperColorConfig(context, it, fallback)) }
        config.inactiveStateColorConfig?.let { stepperV2.setEnabledZeroColorConfig(toStepperColorConfig(context, it, fallback)) }
        config.disabledStateColorConfig?.let {
            stepperV2.setDisabledColorConfig(toStepperColorConfig(context, it, stepperV2.DISABLED_COLOR_CONFIG_1))
        }
    }

    private fun toStepperColorConfig(
        context: Context,
        state: StepperColorConfig.StateColorConfig,
        fallback: ZStepperV2.ColorConfig
    ) = ZStepperV2.ColorConfig(
        textColor = resolveColorData(context, state.textColor) ?: fallback.textColor,
        positiveActionButtonColor = resolveColorData(context, state.iconColor) ?: fallback.positiveActionButtonColor,
        negativeActionButtonColor = resolveColorData(context, state.iconColor) ?: fallback.negativeActionButtonColor,
        borderColor = resolveColorData(context, state.borderColor) ?: fallback.borderColor,
        bgColor = resolveColorData(context, state.bgColor) ?: fallback.bgColor,
        maxCountPositiveActionButtonColor = fallback.maxCountPositiveActionButtonColor
    )

    /** Binds [data] to the v3 stepper; no data hides it. */
    @JvmStatic
    fun bindStepperV3(zStepperV3: ZStepperV3?, data: ZStepperData?) {
        zStepperV3 ?: return
        if (data == null) {
            zStepperV3.visibility = View.GONE
            return
        }
        zStepperV3.visibility = View.VISIBLE
        zStepperV3.setStepperType(data.countType)
        zStepperV3.isEnabled = data.activeState !is StepperState.DisabledState
        zStepperV3.setCount(data.count)
    }

    /**
     * Sizes [imageView] from the image's width/height (dp); a missing side takes [defaultWidth] /
     * [defaultHeight] (px) when given, else [defaultSizeDp].
     */
    @JvmStatic
    @JvmOverloads
    fun applyImageSize(imageView: View?, imageData: ImageData?, defaultWidth: Int = 0, defaultHeight: Int = 0, defaultSizeDp: Int = 0) {
        imageView ?: return
        val density = imageView.resources.displayMetrics.density
        val fallbackW = if (defaultWidth > 0) defaultWidth else (defaultSizeDp * density).toInt()
        val fallbackH = if (defaultHeight > 0) defaultHeight else (defaultSizeDp * density).toInt()
        val lp = imageView.layoutParams ?: return
        lp.width = imageData?.width?.let { (it * density).toInt() } ?: fallbackW
        lp.height = imageData?.height?.let { (it * density).toInt() } ?: fallbackH
        imageView.layoutParams = lp
    }

    /**
     * Sizes [imageView] from the image's width/height (dp) or the default dimens, rounds it by
     * [cornerRadius] (a circle when the image says so and [allowCircle]) .
     */
    @JvmStatic
    fun applyImageDimensions(
        imageView: ImageView?,
        imageData: ImageData?,
        defaultWidthRes: Int,
        defaultHeightRes: Int,
        cornerRadius: Float,
        allowCircle: Boolean
    ) {
        imageView ?: return
        resizeImageView(imageView, imageData, defaultWidthRes, defaultHeightRes)
        (imageView as? BaseRoundedImageView)?.cornerRadius =
            if (allowCircle && imageData?.type == ImageType.CIRCLE) (imageView.layoutParams?.height ?: 0) / 2f else cornerRadius
    }

    /** Sizes [imageView] from the image's width/height (dp), else [defaultWidth]/[defaultHeight] px; rounds by [cornerRadius]. */
    @JvmStatic
    fun applyImageDimensionsDefault(imageView: ImageView?, imageData: ImageData?, defaultWidth: Int, defaultHeight: Int, cornerRadius: Float) {
        imageView ?: return
        val density = imageView.resources.displayMetrics.density
        val lp = imageView.layoutParams ?: ViewGroup.LayoutParams(defaultWidth, defaultHeight)
        lp.width = imageData?.width?.let { (it * density).toInt() } ?: defaultWidth
        lp.height = imageData?.height?.let { (it * density).toInt() } ?: defaultHeight
        imageView.layoutParams = lp
        (imageView as? BaseRoundedImageView)?.cornerRadius = getCornerRadiusForType(imageView, imageData?.type, cornerRadius)
    }

    /**
     * A light band sweeping across [view] (drawn on its overlay) once per second; start() runs it.
     * Clearing the view's overlay removes the band.
     */
    @JvmStatic
    fun getShimmerHelper(view: View): ValueAnimator {
        val band = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.TRANSPARENT, Color.argb(110, 255, 255, 255), Color.TRANSPARENT)
        )
        view.overlay.clear()
        view.overlay.add(band)
        return ValueAnimator.ofFloat(-1f, 1f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val w = view.width
                val bandWidth = w / 2
                val left = ((it.animatedValue as Float) * w).toInt() + w / 4
                band.setBounds(left, 0, left + bandWidth, view.height)
            }
        }
    }

    @JvmStatic
    fun shimmerFor(view: View): ValueAnimator = getShimmerHelper(view)

    /**
     * [text] with the icon glyph [iconText] before it ([isPrefixIcon]) or after it, the icon drawn
     * in the icon font at [iconSize] px in [iconColor]; the text takes [textColor] when given.
     */
    @JvmStatic
    @JvmOverloads
    fun buildIconText(
        context: Context?,
        isPrefixIcon: Boolean,
        iconText: String?,
        text: CharSequence,
        iconSize: Float,
        textColor: Int?,
        shouldUpper: Boolean = false,
        iconColor: Int? = null,
        iconSizes: FloatArray? = null
    ): CharSequence {
        if (context == null || iconText.isNullOrEmpty()) return text
        val builder = android.text.SpannableStringBuilder()
        if (isPrefixIcon) builder.append("$ ")
        val textStart = builder.length
        builder.append(text)
        if (textColor != null) builder.setSpan(ForegroundColorSpan(textColor), textStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (!isPrefixIcon) builder.append(" $")
        val color = iconColor ?: textColor ?: ContextCompat.getColor(context, R.color.sushi_grey_800)
        return IconTextFormatter.applyIconSpans(
            context, builder, arrayOf(iconText), intArrayOf(color), iconSizes, shouldUpper, iconSize, color
        )
    }

    /** [text] followed ([isPrefixIcon] false) or preceded by [icon]; see [buildIconText]. */
    @JvmStatic
    fun buildIconTextSimple(context: Context?, icon: String?, text: CharSequence?, iconSize: Number, textColor: Int?, isPrefixIcon: Boolean, iconColor: Int?): CharSequence =
        buildIconText(context, isPrefixIcon, icon, text ?: "", iconSize.toFloat(), textColor, false, iconColor)

    @JvmStatic
    @JvmOverloads
    fun getTextWithIcon(context: Context?, isPrefixIcon: Boolean, iconCode: String?, text: CharSequence, iconSize: Number, color: Int? = null): CharSequence =
        buildIconText(context, isPrefixIcon, iconCode, text, iconSize.toFloat(), color, false, color)

    /** Button text with the action's icon after it ([isSuffixIcon]) or before it. */
    @JvmStatic
    fun createActionToastText(context: Context?, iconCode: String, text: CharSequence, iconSize: Float, textColor: Int?, isSuffixIcon: Boolean, iconColor: Int?): CharSequence =
        buildIconText(context, !isSuffixIcon, iconCode, text, iconSize, textColor, false, iconColor)

    /** [text] for [button] with the currency icon [iconText] before it when [showIcon], else after it. */
    @JvmStatic
    fun buildCurrencyText(button: View, showIcon: Boolean, iconText: String, text: String, textSize: Int, currencyIconColor: Int): CharSequence =
        buildIconText(button.context, showIcon, iconText, text, textSize.toFloat(), null, false, currencyIconColor)

    /** Colour of a 1-5 rating level: red up to 2, orange at 3, green above. */
    @JvmStatic
    fun getStatusColorForLevel(level: Int): ColorData = when {
        level <= 2 -> ColorData("red", "500")
        level == 3 -> ColorData("orange", "500")
        else -> ColorData("green", "500")
    }

    /** The subtitle's text cut with an ellipsis to fit [width] px at its text size. */
    @JvmStatic
    fun ellipsizeText(context: Context, textData: TextData?, width: Number): String? {
        val text = textData?.text ?: return null
        val paint = TextPaint().apply {
            textSize = context.resources.getDimension(ZTextView.getTextSizeDimen(22))
        }
        return android.text.TextUtils.ellipsize(text, paint, width.toFloat(), android.text.TextUtils.TruncateAt.END).toString()
    }

    /** Loads the image into [imageView] sized [sizeRes] square; [castAsDrawable] keeps the previous drawable until loaded. */
    @JvmStatic
    @JvmOverloads
    fun loadImageWithGlide(imageData: ImageData?, imageView: ImageView?, sizeRes: Int, castAsDrawable: Boolean = false) {
        imageView ?: return
        val size = imageView.resources.getDimensionPixelSize(sizeRes)
        imageView.layoutParams?.let { it.width = size; it.height = size; imageView.layoutParams = it }
        if (!castAsDrawable) imageView.setImageDrawable(null)
        loadImageAndToggleVisibilityDefault(imageView, imageData, null)
    }
    /**
     * Builds a popup listing the menu's items (icon and title) on the menu's background and border
     * colours; tapping an item dismisses the popup and hands the item to [onItemClicked]. The popup
     * is not shown here: [onPopupCreated] receives it and shows or keeps it.
     */
    @JvmStatic
    fun showPopupMenu(
        context: Context,
        data: PopupMenuActionData?,
        onPopupCreated: (PopupWindow) -> Unit,
        onItemClicked: (PopupMenuItemData?) -> Unit
    ) {
        val items = data?.items ?: return
        val res = context.resources
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        list.background = GradientDrawable().apply {
            cornerRadius = res.getDimension(R.dimen.sushi_spacing_mini)
            setColor(context.resolveColorData(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white))
            context.resolveColorData(data.borderColor)?.let { setStroke(res.getDimensionPixelSize(R.dimen.sushi_spacing_pico), it) }
        }
        val popup = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.elevation = res.getDimension(R.dimen.sushi_spacing_micro)
        val hPadding = res.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val vPadding = res.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        val iconSize = res.getDimensionPixelSize(R.dimen.size_20)
        items.forEach { item ->
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = android.view.Gravity.CENTER_VERTICAL
                setPadding(hPadding, vPadding, hPadding, vPadding)
            }
            item.imageData?.let {
                val icon = ImageView(context)
                row.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize).apply { marginEnd = vPadding })
                loadImageAndToggleVisibilityDefault(icon, it, null)
            }
            val title = ZTextView(context)
            title.setTextData(item.titleData, defaultColorRes = R.color.sushi_grey_800)
            row.addView(title)
            row.setOnClickListener {
                popup.dismiss()
                onItemClicked(item)
            }
            list.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        onPopupCreated(popup)
    }

    /**
     * Loads [imageData] (or, without it, [url]) into [imageView], [sizeRes] high and as wide as the
     * image's width/height ratio gives (square without one); nothing to load hides the view.
     */
    @JvmStatic
    fun loadImageIntoView(imageData: ImageData?, imageView: ImageView?, sizeRes: Int, url: String?) {
        imageView ?: return
        if (imageData == null && url.isNullOrEmpty()) {
            imageView.visibility = View.GONE
            return
        }
        val size = imageView.resources.getDimensionPixelSize(sizeRes)
        val w = imageData?.width
        val h = imageData?.height
        imageView.layoutParams?.let {
            it.height = size
            it.width = if (w != null && h != null && w > 0 && h > 0) size * w / h else size
            imageView.layoutParams = it
        }
        imageView.visibility = View.VISIBLE
        if (imageData != null) {
            loadImageAndToggleVisibilityDefault(imageView, imageData, null)
        } else {
            ZImageLoader.loadUrlInto(url, imageView)
        }
    }

    /**
     * Binds [textData] with its prefix/suffix icons to [textView] ([resId]: text colour when the
     * data has none), the icons [drawablePadding] px from the text and tinted [drawableLeftColor]
     * unless that is Int.MIN_VALUE.
     */
    @JvmStatic
    fun bindTextWithIcon(textView: ZTextView?, textData: TextData?, drawablePadding: Int, resId: Int, drawableLeftColor: Int) {
        textView ?: return
        bindTextData(textView, ZTextData.create(textData = textData, colorRes = resId), View.GONE, null)
        textView.compoundDrawablePadding = drawablePadding
        if (drawableLeftColor != Int.MIN_VALUE) {
            androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(drawableLeftColor))
        }
    }

    /**
     * Sizes [imageView] square: the image's width (dp) or [size] px; rounds it to a circle unless
     * the image asks for a rectangle or rounded corners. Returns the size (px) and corner radius.
     */
    @JvmStatic
    fun applyCircularImageSize(size: Int, imageView: ImageView, imageData: ImageData?): Pair<Int, Float> {
        val finalSize = imageData?.width?.let { (it * imageView.resources.displayMetrics.density).toInt() } ?: size
        imageView.layoutParams?.let {
            it.width = finalSize
            it.height = finalSize
            imageView.layoutParams = it
        }
        val radius = when (imageData?.type) {
            ImageType.RECTANGLE, ImageType.ROUNDED -> getCornerRadiusForType(imageView, imageData?.type, null)
            else -> finalSize / 2f
        }
        (imageView as? BaseRoundedImageView)?.cornerRadius = radius
        return Pair(finalSize, radius)
    }

    /**
     * Shows [imageData] in [imageView] at [width] x [height] px, loaded with the image loader's
     * load [type]; no image (or no url) hides the view.
     */
    @JvmStatic
    fun setImageDataWithSize(imageView: ImageView?, imageData: ImageData?, width: Int, height: Int, type: Int) {
        imageView ?: return
        if (imageData?.url.isNullOrBlank()) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        imageView.layoutParams?.let {
            it.width = width
            it.height = height
            imageView.layoutParams = it
        }
        ZImageLoader.loadWithDrawable(
            imageView,
            imageData?.url,
            type,
            null,
            -2147483647,
            -2147483647,
            createPlaceholderDrawable(imageData?.placeHolderColor, imageView, false)
        )
    }

    /**
     * Sizes [imageView] to the [sizeRes] dimen square, rounds it by [cornerRadius] (dp) and outlines
     * it with the image's border (width in dp, first colour): a stroked background, with the image
     * kept inside it by a padding of the border width. Without a border the background and padding
     * are cleared.
     */
    @JvmStatic
    fun setImageBorder(imageView: BaseRoundedImageView?, imageData: ImageData?, cornerRadius: Float, sizeRes: Int) {
        imageView ?: return
        val density = imageView.resources.displayMetrics.density
        val radiusPx = cornerRadius * density
        val size = imageView.resources.getDimensionPixelSize(sizeRes)
        imageView.layoutParams?.let {
            it.width = size
            it.height = size
            imageView.layoutParams = it
        }
        imageView.cornerRadius = radiusPx
        val border = imageData?.border
        val color = border?.colors?.firstOrNull()?.let { imageView.context.resolveColorData(it) }
        val borderWidth = if (color != null) border?.width?.let { (it * density).toInt() } ?: 0 else 0
        if (borderWidth > 0 && color != null) {
            imageView.background = GradientDrawable().apply {
                this.cornerRadius = radiusPx
                setStroke(borderWidth, color)
            }
        } else {
            imageView.background = null
        }
        imageView.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
    }

    /**
     * Frames the image in [container] with the image's border (width in dp, first colour), the
     * frame following the image's [cornerRadius]; the container is sized [imageSize] plus the border
     * on each side and padded by it. Without a border the container wraps the image unframed.
     * Returns null when the container has no layout params to size.
     */
    @JvmStatic
    fun applyBorderPadding(data: ImageData?, container: View, imageView: ImageView, imageSize: Int, cornerRadius: Float): Unit? {
        val lp = container.layoutParams ?: return null
        val border = data?.border
        val color = border?.colors?.firstOrNull()?.let { container.context.resolveColorData(it) }
        val borderWidth = if (color != null) border?.width?.let { (it * container.resources.displayMetrics.density).toInt() } ?: 0 else 0
        if (borderWidth > 0 && color != null) {
            container.background = GradientDrawable().apply {
                this.cornerRadius = cornerRadius + borderWidth
                setStroke(borderWidth, color)
            }
        } else {
            container.background = null
        }
        container.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
        lp.width = imageSize + 2 * borderWidth
        lp.height = imageSize + 2 * borderWidth
        container.layoutParams = lp
        imageView.layoutParams?.let {
            it.width = imageSize
            it.height = imageSize
            imageView.layoutParams = it
        }
        return Unit
    }
    /**
     * Sets the bookmark toggle of [rvData] whose id is [imgId] (its right toggle button, or the one
     * a ToggleButtonProvider holds) to [bookmarked], keeping [bookmarkId] (when given) while
     * bookmarked and dropping it when not, and re-binds the item at [outerPosition] with a
     * ToggleButtonPayload (carrying [cardExtraData]); a list or carousel at that position passes the
     * payload on to the card at [innerPosition]. Data with no matching toggle is left alone.
     */
    @JvmStatic
    @JvmOverloads
    fun toggleRescardButton(
        mAdapter: UniversalAdapter?,
        rvData: UniversalRvData?,
        bookmarked: Boolean,
        imgId: String?,
        outerPosition: Int,
        innerPosition: Int = -1,
        isHorizontal: Boolean = false,
        parentRvData: UniversalRvData? = null,
        cardExtraData: Any? = null,
        sourceId: String? = null,
        bookmarkId: String? = null
    ) {
        val toggle = (rvData as? ResCardData2)?.rightToggleButton?.takeIf { it.id == imgId }
            ?: (rvData as? ToggleButtonProvider)?.getToggleButton(imgId)
            ?: return
        toggle.isSelected = bookmarked
        toggle.bookmarkConfig?.bookmarkId = if (bookmarked) bookmarkId ?: toggle.bookmarkConfig?.bookmarkId else null
        mAdapter?.notifyItemChanged(outerPosition, ToggleButtonPayload(bookmarked, imgId, cardExtraData))
    }
    /**
     * Shows [verticalSubtitles] (at most [showButtonAfterItemCount] rows when given). Rows that are
     * each a single subtitle without tags (at most three) go to [verticalSubtitleView]; otherwise
     * [subtitleLayout] gets one line per row: its subtitles side by side, then its tags. Text is of
     * type [textType] in [textColor] (a colour res) where the data has no colour; rows are
     * [verticalSpacing] (else [spacingResId]) apart; [iconFontSize] (px) sizes the prefix icons.
     * No rows hide both views.
     */
    @JvmStatic
    @JvmOverloads
    fun populateSubtitleLayout(
        context: Context,
        verticalSubtitles: List<VerticalSubtitleListingData>?,
        subtitleLayout: LinearLayout?,
        textType: Int = 22,
        textColor: Int = R.color.sushi_grey_800,
        spacingResId: Int = R.dimen.sushi_spacing_micro,
        verticalSpacing: Int? = null,
        showButtonAfterItemCount: Int? = null,
        verticalSubtitleView: VerticalSubtitleView? = null,
        iconFontSize: Int? = null
    ) {
        val rows = verticalSubtitles.orEmpty().let { list ->
            showButtonAfterItemCount?.takeIf { it > 0 }?.let { list.take(it) } ?: list
        }
        if (rows.isEmpty()) {
            subtitleLayout?.visibility = View.GONE
            verticalSubtitleView?.visibility = View.GONE
            return
        }
        val spacingRes = verticalSpacing ?: spacingResId
        val simpleRows = rows.size <= 3 &&
            rows.all { it.horizontalTags.isNullOrEmpty() && it.horizontalSubtitles.orEmpty().size <= 1 }
        if (simpleRows && verticalSubtitleView != null) {
            subtitleLayout?.visibility = View.GONE
            verticalSubtitleView.visibility = View.VISIBLE
            verticalSubtitleView.bindSubtitles(rows, textType, textColor, null, spacingRes, Int.MAX_VALUE, null, null, false)
            return
        }
        verticalSubtitleView?.visibility = View.GONE
        subtitleLayout ?: return
        subtitleLayout.removeAllViews()
        subtitleLayout.visibility = View.VISIBLE
        val rowSpacing = context.resources.getDimensionPixelSize(spacingRes)
        val itemSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        rows.forEachIndexed { index, row ->
            val line = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = android.view.Gravity.CENTER_VERTICAL
            }
            row.horizontalSubtitles?.forEach { textData ->
                val textView = ZTextView(context)
                bindTextData(
                    textView,
                    ZTextData.create(type = textType, textData = textData, colorRes = textColor, prefixIconSize = iconFontSize),
                    View.GONE,
                    null
                )
                line.addView(textView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    if (line.childCount > 0) marginStart = itemSpacing
                })
            }
            row.horizontalTags?.forEach { tagData ->
                val tag = ZTag(context)
                tag.setTagData(tagData)
                line.addView(tag, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    if (line.childCount > 0) marginStart = itemSpacing
                })
            }
            subtitleLayout.addView(line, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                if (index > 0) topMargin = rowSpacing
            })
        }
    }

    /**
     * Appends [subtitles] to [builder], one line per row, the row's subtitles joined by
     * [separator]: each text in its own colour (else [textColor]) with its prefix/suffix icon
     * glyphs, sized [textSize] px when given. With [skipMultiple] a separator is not repeated where
     * the text already ends with it.
     */
    @JvmStatic
    @JvmOverloads
    fun appendSubtitles(
        builder: android.text.SpannableStringBuilder,
        context: Context,
        subtitles: List<VerticalSubtitleListingData>?,
        textSize: Float? = null,
        textColor: Int? = null,
        separator: String = " ",
        skipMultiple: Boolean = false
    ) {
        subtitles?.forEachIndexed { rowIndex, row ->
            if (rowIndex > 0) builder.append("\n")
            row.horizontalSubtitles?.forEachIndexed { index, textData ->
                if (index > 0 && !(skipMultiple && builder.endsWith(separator))) builder.append(separator)
                appendSubtitleText(builder, context, textData, textSize, textColor)
            }
        }
    }

    /** [subtitles] joined by [separator], each in its own colour with its icon glyphs. */
    @JvmStatic
    fun buildSubtitleTextSimple(context: Context?, subtitles: List<TextData>?, separator: String): CharSequence {
        val builder = android.text.SpannableStringBuilder()
        subtitles?.forEachIndexed { index, textData ->
            if (index > 0) builder.append(separator)
            if (context != null) appendSubtitleText(builder, context, textData, null, null) else builder.append(textData.text ?: "")
        }
        return builder
    }

    private fun appendSubtitleText(
        builder: android.text.SpannableStringBuilder,
        context: Context,
        textData: TextData,
        textSize: Float?,
        textColor: Int?
    ) {
        val color = context.resolveColorData(textData.color) ?: textColor
        val iconSize = textSize ?: context.resources.getDimension(ZTextView.getTextSizeDimen(22))
        var text: CharSequence = textData.text ?: ""
        textData.prefixIcon?.code?.let {
            text = buildIconText(context, true, it, text, iconSize, color, false, context.resolveColorData(textData.prefixIcon?.color) ?: color)
        }
        textData.suffixIcon?.code?.let {
            text = buildIconText(context, false, it, text, iconSize, color, false, context.resolveColorData(textData.suffixIcon.color) ?: color)
        }
        val start = builder.length
        builder.append(text)
        if (color != null) builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (textSize != null) {
            builder.setSpan(android.text.style.AbsoluteSizeSpan(textSize.toInt()), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    /** Typeface a ZTextView of text type [type] draws with. */
    @JvmStatic
    fun getTypefaceForType(context: Context, type: Int): Typeface? =
        ZTextView(context).apply { setTextViewType(type) }.typeface
}
