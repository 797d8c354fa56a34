/*
 * Renders a small tag that shows either a remote image or an icon with a title and subtitle, with
 * optional rounded clipping, a folded start edge with a triangle, and a gradient border. The
 * companion's populate builds one view per container item. It sets each view's width limit and
 * trim flag before calling setData, because the text path reads them there. setData stores the
 * item, picks the image or the text branch, fills cornerRadius and cornerRadii, then sets the
 * background and outline. dispatchDraw later reads item, cornerRadii and the cached gradient to
 * stroke the border over the children.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.drawGradientBorder
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutlineLeft
import com.zomato.ui.atomiclib.utils.setRoundOutlineRight
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.splitTextToLines
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.resizeImageView

/**
 * Vertical LinearLayout that binds one ImageTagBottomContainerItem through DataSetter; the
 * inflated layout supplies every child view looked up in init.
 */
class ImageBottomContainerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<ImageTagBottomContainerItem> {

    /**
     * Pixel radius recomputed on every setData, from the item's value or from a tagSize default.
     */
    var cornerRadius: Float = 0f

    /**
     * Gate for trimText; while false, titles and subtitles are bound unchanged, and populate turns
     * it on.
     */
    var shouldTrimText: Boolean = false

    /**
     * Read by dispatchDraw; a null item or a null border means no border is stroked.
     */
    var item: ImageTagBottomContainerItem? = null

    /**
     * Used only when the image data lacks an explicit width or height.
     */
    private val aspectRatio = 2.5f

    private val ellipsis = "..."

    /**
     * Default stroke width for the gradient border and for the rect background stroke.
     */
    private val spacingPico = getDimenPixels(R.dimen.sushi_spacing_pico, context)

    /**
     * Applied as marginStart when the tag folds at its start, pulling the view leftwards.
     */
    private val miniNegativeSpacing = getDimenPixels(R.dimen.sushi_spacing_mini_negative, context)

    /**
     * A null value skips trimming entirely; populate sets it from maxViewWidth.
     */
    var maximumViewWidth: Float? = 0f

    private val mainImage: ZRoundedImageView

    private val leftImage: ZRoundedImageView

    private val textLayout: ConstraintLayout

    private val icon: ZStaticIconView

    private val titleView: ZStaticTextView

    private val subtitleView: ZStaticTextView

    private val mainContainer: LinearLayout

    /**
     * Hidden at the start of each setData and shown again only in the fold branches.
     */
    private val triangleView: ZRightAngledTriangleView

    /**
     * Scratch objects reused by drawGradientBorder on every draw, so nothing is allocated per
     * frame.
     */
    private val clipPath = Path()
    private val clipBounds = Rect()
    /**
     * Gradient returned by the last border draw and passed back in; setData clears it so new data
     * rebuilds it.
     */
    private var gradient: LinearGradient? = null
    private val strokePaint = Paint().apply { style = Paint.Style.STROKE }
    /**
     * Eight values, an x and y radius per corner, filled in setData and passed to the border
     * drawing.
     */
    private val cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

    init {
        // Inflation must come first, because every lateInit-style val below is assigned from the
        // inflated children.
        View.inflate(ctx, R.layout.image_tag_bottom_container_view, this)
        mainImage = findViewById(R.id.bottom_container_image)
        leftImage = findViewById(R.id.bottom_container_left_image)
        textLayout = findViewById(R.id.bottom_container_text_layout)
        icon = findViewById(R.id.bottom_container_icon)
        titleView = findViewById(R.id.bottom_container_title)
        subtitleView = findViewById(R.id.bottom_container_subtitle)
        mainContainer = findViewById(R.id.mainContainer)
        triangleView = findViewById(R.id.z_right_angled_triangle_view)
        // Lets children draw outside this view's bounds.
        clipChildren = false
        orientation = VERTICAL
        titleView.compoundDrawablePadding = getDimenPixels(R.dimen.dimen_4, context)
        subtitleView.compoundDrawablePadding = getDimenPixels(R.dimen.dimen_4, context)
    }

    /**
     * Text mode: hides the main image, binds the icon and both text lines, and adjusts the title's
     * start margin.
     */
    private fun setupTextLayoutInfo(item: ImageTagBottomContainerItem?) {
        mainImage.visibility = View.GONE
        textLayout.visibility = View.VISIBLE
        val data = ZIconData.create(
            item?.iconData,
            colorRes = R.color.sushi_white,
            defaultSize = context.resources.getDimension(R.dimen.text_size_75).toInt()
        )
        // The second argument is 2 whenever iconData.size is non-null and null otherwise; the size
        // value itself is not used here.
        icon.bindIconData(data, item?.iconData?.size?.let { 2 })
        (icon.getChildAt(0) as? ZIconFontTextView)?.let {
            // A given size is applied through the float setter, which uses sp units; without one,
            // the text_size_75 dimension is applied in raw pixels.
            item?.iconData?.size?.let { size ->
                it.textSize = size.toFloat()
            } ?: it.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_75))
        }

        // trimText may rewrite the text of the item's TextData in place before it is bound.
        ZStaticTextView.bindTextData(titleView, ZTextData.create(
            type = 42, textData = trimText(item?.iconData, item?.titleData, maximumViewWidth),
            textColor = R.color.sushi_white, maxLines = 1, ellipsize = TextUtils.TruncateAt.END))
        ZStaticTextView.bindTextData(subtitleView, ZTextData.create(
            type = 22, textData = trimText(item?.iconData, item?.subtitleData, maximumViewWidth),
            textColor = R.color.sushi_white, maxLines = 1, ellipsize = TextUtils.TruncateAt.END))

        // The title sits closer to the start edge when there is neither an icon code nor a left
        // image url.
        if (item?.iconData?.code.isNullOrEmpty() && item?.leftImageData?.url.isNullOrEmpty()) {
            titleView.setMarginsFromDimensWithDefaults(start = R.dimen.sushi_spacing_femto)
        } else {
            titleView.setMarginsFromDimensWithDefaults(start = R.dimen.sushi_spacing_between)
        }
    }

    /**
     * Cuts the text down to its first line and appends an ellipsis when it does not fit
     * into the given width next to the icon.
     */
    fun trimText(iconData: IconData?, textData: TextData?, maxWidth: Float?): TextData? {
        // All three must hold: non-null text, non-null width and the trim flag; otherwise the same
        // TextData is returned untouched.
        if (textData?.text != null && maxWidth != null && shouldTrimText) {
            val isIconPresent = !iconData?.code.isNullOrEmpty()
            // Reserves room for the icon. If size24 resolves to 72px and maxWidth is 300, the text
            // gets 228px.
            val estimatedSpace =
                if (isIconPresent) context.resources.getDimensionPixelSize(R.dimen.size24).toFloat()
                else context.resources.getDimensionPixelSize(R.dimen.size_20).toFloat()

            val width = maxWidth - estimatedSpace
            // Measuring uses one fixed bold font and size for both title and subtitle, independent
            // of the style later bound to each view.
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                typeface = ResourcesCompat.getFont(context, R.font.okra_bold)
                textSize = context.resources.getDimension(R.dimen.sushi_textsize_200)
            }
            val lines = splitTextToLines(textData.text ?: "", width, textPaint)
            // Only the first measured line survives. For example, ["Free delivery on", "orders"]
            // becomes "Free delivery on...". The bound views also use maxLines 1 with END
            // ellipsize.
            if (lines.size > 1) {
                val trimmedText = "${lines[0]}${ellipsis}"
                textData.text = trimmedText
            }
        }

        return textData
    }

    /**
     * Strokes the border after the children so it is drawn on top of them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val border = item?.border ?: return
        gradient = drawGradientBorder(view = this, 
            canvas = canvas,
            border = border,
            paint = strokePaint,
            path = clipPath,
            bounds = clipBounds,
            gradient = gradient,
            defaultStrokeWidth = spacingPico,
            corners = cornerRadii
        )
    }

    override fun setData(item: ImageTagBottomContainerItem?) {
        // Stored first, because dispatchDraw reads it on the next frame.
        this.item = item
        gradient = null
        // Reset so a reused view does not keep a triangle from earlier data.
        triangleView.visibility = View.GONE
        // tagSize 2 gets micro and femto padding; every other value, including null, gets mini and
        // size_3.
        when (item?.tagSize) {
            2 -> {
                textLayout.setPadding(
                    getDimenPixels(R.dimen.sushi_spacing_micro, context),
                    getDimenPixels(R.dimen.sushi_spacing_femto, context),
                    getDimenPixels(R.dimen.sushi_spacing_micro, context),
                    getDimenPixels(R.dimen.sushi_spacing_femto, context)
                )
            }
            else -> {
                textLayout.setPadding(
                    getDimenPixels(R.dimen.sushi_spacing_mini, context),
                    getDimenPixels(R.dimen.size_3, context),
                    getDimenPixels(R.dimen.sushi_spacing_mini, context),
                    getDimenPixels(R.dimen.size_3, context)
                )
            }
        }
        (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = 0

        val imageData = item?.imageData
        // A non-empty image url selects image mode; any other case falls through to the text
        // layout.
        if (!imageData?.url.isNullOrEmpty()) {
            textLayout.visibility = View.GONE
            mainImage.visibility = View.VISIBLE
            mainImage.loadImageWithDefaults(imageData)
            // With both dimensions present the image is resized from them; otherwise its height
            // comes from the 2.5 aspect ratio.
            if (imageData?.width != null && imageData.height != null) {
                mainImage.resizeImageView(imageData, R.dimen.size_70, R.dimen.dimen_16)
            } else {
                setImageHeightByAspect(mainImage, imageData, aspectRatio, R.dimen.dimen_16)
            }
            // The triangle takes the first gradient color, else bgColor, and falls back to
            // sushi_red_500 when both are null.
            if (item?.shouldFoldAtStart == true) {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = miniNegativeSpacing
                triangleView.visibility = View.VISIBLE
                val bgColorData = item.gradientColorData?.colors?.firstOrNull() ?: item.bgColor
                val color = ZColorData.create(colorData = bgColorData, colorRes = R.color.sushi_red_500)
                triangleView.setColor(color.getColor(context))
            }

        } else {
            setupTextLayoutInfo(item)
        }

        // An explicit item radius wins and is converted to pixels; otherwise tagSize 2 uses micro
        // spacing and any other value uses mini spacing.
        cornerRadius = (item?.cornerRadius?.toPixels() ?: when (item?.tagSize) {
            2 -> getDimenPixels(R.dimen.sushi_spacing_micro, context)
            else -> getDimenPixels(R.dimen.sushi_spacing_mini, context)
        }).toFloat()

        // With cornerRadius 16 the array becomes [8, 8, 16, 16, 16, 16, 0, 0]: the first corner
        // gets half the radius, the next two get the full radius and the last is square.
        cornerRadii[0] = cornerRadius/ 2
        cornerRadii[1] = cornerRadii[0]
        cornerRadii[2] = cornerRadius
        cornerRadii[3] = cornerRadius
        cornerRadii[4] = cornerRadius
        cornerRadii[5] = cornerRadius
        cornerRadii[6] = 0f
        cornerRadii[7] = 0f

        val url = item?.imageData?.url
        val bgColor = item?.bgColor
        val borderColor = item?.borderColor
        val gradientData = item?.gradientColorData
        val gradientColors = gradientData?.colors
        // Backgrounds and outlines are set only in text mode; image mode clears both.
        if (url.isNullOrEmpty()) {
            // A non-empty gradient takes precedence over bgColor. The item's gradient object is
            // modified here and handed to the drawable factory.
            if (gradientColors.isNullOrEmpty().not()) {
                val drawable = gradientData?.apply {
                    this.cornerRadius = 0f
                    strokeColor = borderColor
                    // A stroke width exists only when borderColor is set, so no border color means
                    // no stroke.
                    strokeWidth = borderColor?.let {
                        getDimenPixels(R.dimen.dimen_point_five, context)
                    }
                }?.getLinearGradientColorDrawable(context, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
                mainContainer.background = drawable
            } else if (bgColor != null) {
                // The plain color is then replaced by a rect background whose stroke falls back to
                // the fill color when borderColor does not resolve.
                val color = ZColorData.create(colorData = bgColor).getColor(context)
                mainContainer.setBackgroundColor(color)
                mainContainer.setRectBackgroundWithDefaults(
                    bgColor = color,
                    cornerRadius = 0f,
                    strokeColor = resolveColorData(context, borderColor)
                        ?: ZColorData.create(colorData = bgColor).getColor(context),
                    strokeWidth = spacingPico
                )
            } else {
                mainContainer.background = null
            }

            // Folding swaps outline clipping for a drawable whose corners use the same
            // half-full-full-square pattern as cornerRadii.
            if (item?.shouldFoldAtStart == true) {
                this.clipToOutline = false
                (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = miniNegativeSpacing

                val cornerRadiusArray =
                    floatArrayOf(cornerRadius / 2, cornerRadius / 2, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)

                if (gradientColors.isNullOrEmpty().not()) {
                    val drawable = gradientData?.apply {
                        // The same gradient object already had cornerRadius set to 0 above; here
                        // it also receives the per-corner list.
                        this.cornerRadiusArray = cornerRadiusArray.toList()
                        strokeColor = borderColor
                        strokeWidth = borderColor?.let {
                            getDimenPixels(R.dimen.sushi_spacing_pico, context)
                        }
                    }?.getLinearGradientColorDrawable(context, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
                    mainContainer.background = drawable
                } else if (bgColor != null) {
                    mainContainer.setStrokedRoundedBackground(
                        ZColorData.create(colorData = bgColor).getColor(context),
                        cornerRadiusArray,
                        resolveColorData(context, borderColor)
                            ?: ZColorData.create(colorData = bgColor).getColor(context),
                        getDimenPixels(R.dimen.sushi_spacing_pico, context))
                } else {
                    mainContainer.background = null
                }

                // The same color rule as the image-mode fold, so the triangle matches the
                // container's leading color.
                val bgColorData = gradientData?.colors?.firstOrNull() ?: bgColor
                val color = ZColorData.create(colorData = bgColorData, colorRes = R.color.sushi_red_500)
                triangleView.setColor(color.getColor(context))
                triangleView.visibility = View.VISIBLE
            } else if (item?.shouldClipStart == true && item.shouldClipEnd == true) {
                setOutlineWithRadius(cornerRadius, 0, this)
            } else if (item?.shouldClipStart == true) {
                this.setRoundOutlineRight(cornerRadius)
            } else if (item?.shouldClipEnd == true) {
                this.setRoundOutlineLeft(cornerRadius)
            } else {
                setOutlineWithRadius(0f, 0, this)
            }

        } else {
            // Image mode: no container background and no outline clipping.
            mainContainer.background = null
            clipToOutline = false
        }

        // The left image is sized to 16 by 16 dimensions, and the loader toggles its visibility
        // from the image data.
        leftImage.resizeImageView(item?.leftImageData, R.dimen.dimen_16, R.dimen.dimen_16)
        leftImage.loadZImageAndToggleVisibility(
            ZImageData.create(item?.leftImageData),
            null
        )
    }

    companion object {
        /**
         * A null layout is a no-op. Otherwise old children are removed first, so repeated calls do
         * not stack views.
         */
        fun populate(layout: LinearLayout?, container: ImageTagBottomContainer?, maxViewWidth: Int?) {
            if (layout == null) return
            layout.removeAllViews()
            if (container?.items.isNullOrEmpty()) {
                layout.visibility = View.GONE
                return
            } else {
                layout.visibility = View.VISIBLE
            }

            // One params instance is shared by every child added below.
            val params =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            // Matches the enum's name as a string; null or any value other than HORIZONTAL gives a
            // vertical stack with top margins.
            when (container?.orientation?.name) {
                "HORIZONTAL" -> {
                    layout.orientation = LinearLayout.HORIZONTAL
                    layout.gravity = Gravity.CENTER_VERTICAL
                    params.marginStart = getDimenPixels(R.dimen.sushi_spacing_micro, layout.context)
                }
                else -> {
                    layout.orientation = LinearLayout.VERTICAL
                    params.topMargin = getDimenPixels(R.dimen.sushi_spacing_macro, layout.context)
                }
            }

            // Width and the trim flag are set before setData, because the text branch reads them
            // during binding.
            container?.items?.orEmpty()?.forEach {
                val view = ImageBottomContainerView(layout.context)
                view.maximumViewWidth = maxViewWidth?.toFloat()
                view.shouldTrimText = true
                view.setData(it)
                view.layoutParams = params
                layout.addView(view)
            }
        }
    }
}
