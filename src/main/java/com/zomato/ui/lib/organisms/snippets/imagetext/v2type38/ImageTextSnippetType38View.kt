/*
 * A FrameLayout-based snippet that inflates a layout with a circular image, a title, a tick icon,
 * a tint overlay and a bottom-right icon, and fills them from V2ImageTextSnippetDataType38 through
 * setData. setData sizes and loads the image, binds the title, and sets up the tick and tint from
 * selectedOverLayConfig. It then chooses whether they show and whether the view paints its own
 * background. While drawing is on, onDraw fills a white shape over the bounds that onSizeChanged
 * keeps in rect, with a bump in its top edge around the image. Taps on the image or the root pass
 * the current data to the optional OnSnippetClickListener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ImageTextSnippetType38View : FrameLayout, DataSetter<V2ImageTextSnippetDataType38> {
    val overlayTintView: ZCircularImageView
    private val imageView: ZCircularImageView
    private val imageContainer : FrameLayout
    val tickIcon: ZIconFontTextView
    private val overlayIcon: ZIconFontTextView
    private val titleView : ZTextView
    private val paint: Paint
    private val rect: RectF
    private val path: Path
    /**
     * Set by setData even when null; both click handlers read it, so after setData(null) a tap
     * reaches no listener.
     */
    @JvmField var data: V2ImageTextSnippetDataType38? = null
    val listener: OnSnippetClickListener?
    companion object {
        // Used as the default style attribute and style resource; zero means no default style is
        // looked up.
        const val DEFAULT_INT = 0
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = DEFAULT_INT,
        defStyleRes: Int = DEFAULT_INT,
        listener: OnSnippetClickListener? = null
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.listener = listener
        // A ViewGroup skips onDraw by default, so this flag must be cleared for the shape to be
        // painted.
        setWillNotDraw(false)
        // Because this view is passed as the root, the children are attached to it and the
        // returned view is this view itself.
        val view = inflate(context, R.layout.layout_v2_image_text_snippet_type_38, this)
        overlayTintView = findViewById(R.id.overlayTintView)
        imageView = findViewById(R.id.pImageView)
        imageContainer = findViewById(R.id.image_container)
        tickIcon = findViewById(R.id.tick_icon)
        overlayIcon = findViewById(R.id.overlay_icon)
        titleView = findViewById(com.appsflyer.R.id.title)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )


        // A tap on the image is handled here, and a tap elsewhere by the root listener below; both
        // send the same data.
        imageView.setOnClickListener {
            data?.let { listener?.onV2ImageTextSnippetType38ItemClicked(it) }
        }

        setShadowColors(overlayIcon, ContextCompat.getColor(context, R.color.sushi_grey_400), ContextCompat.getColor(context, R.color.sushi_grey_400))

        view.setOnClickListener {
            data?.let { listener?.onV2ImageTextSnippetType38ItemClicked(it) }
        }

        // White fill used only by onDraw to paint the shape behind the content.
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico).toFloat()
            color = ContextCompat.getColor(context, R.color.sushi_white)
        }

        // Path and rect are reused on every draw instead of being allocated inside onDraw.
        path = Path()

        rect = RectF()
    }

    private fun setOverlayIcon(data: V2ImageTextSnippetDataType38) {
        overlayIcon.setIconDataWithFallback(data.imageBottomRightIcon)
    }

    /**
     * When true, drawing is on and the image and overlay icon get base-spacing end and bottom
     * margins, so the painted shape shows around them; when false, drawing stops and the margins
     * shrink to femto spacing.
     */
    private fun setShouldDraw(shouldDraw: Boolean) {
        if (shouldDraw) {
            setWillNotDraw(false)
            imageView
                .setMarginsFromDimensWithDefaults(
                    end = R.dimen.sushi_spacing_base,
                    bottom = R.dimen.sushi_spacing_base
                )
            overlayIcon
                .setMarginsFromDimensWithDefaults(
                    bottom = R.dimen.sushi_spacing_base
                )
        } else {
            setWillNotDraw(true)
            imageView
                .setMarginsFromDimensWithDefaults(
                    end = R.dimen.sushi_spacing_femto,
                    bottom = R.dimen.sushi_spacing_femto
                )
            overlayIcon
                .setMarginsFromDimensWithDefaults(
                    bottom = R.dimen.sushi_spacing_femto
                )
        }
    }

    private fun setupImageView(data: V2ImageTextSnippetDataType38) {
        // Nothing is resized or loaded when imageData is null.
        data.imageData?.let { it ->
            ((imageView.layoutParams as? FrameLayout.LayoutParams)?.apply {
                // The size is reapplied only when the current layout width differs from
                // imageData.width. Both width and height come from that width, so the image stays
                // square. For example, a width of 64 gives toPixels(64) on each side, and a null
                // width falls back to the size_82 dimension.
                if (this.width != it.width
                ) {
                    this.width = if (it.width != null) { toPixels(it.width!!) } else {
                        resources.getDimensionPixelOffset(R.dimen.size_82)
                    }
                    this.height = if (it.width != null) { toPixels(it.width!!) } else {
                        resources.getDimensionPixelOffset(R.dimen.size_82)
                    }
                }
            })
            ((overlayTintView.layoutParams as? FrameLayout.LayoutParams)?.apply {
                if (this.width != it.width) {
                    this.width = if (it.width != null) { toPixels(it.width!!) } else {
                        resources.getDimensionPixelOffset(R.dimen.size_82)
                    }
                    this.height = if (it.width != null) { toPixels(it.width!!) } else {
                        resources.getDimensionPixelOffset(R.dimen.size_82)
                    }
                }
            })
            imageView.loadImageAndToggleVisibilityDefault(
                data.imageData,
                null
            )
            // Gives the circular image a white fill with a thin grey_300 stroke.
            imageView.setCircleStrokeBackground(
                resources.getColor(R.color.sushi_white),
                resources.getColor(R.color.sushi_grey_300),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
            )

        }
    }

    interface OnSnippetClickListener {
        fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?)
    }


    private fun setupTitle(data: V2ImageTextSnippetDataType38){
        // The style value 23 is passed as given, and black is the default text color.
        titleView.bindTextDataWithDefaults(ZTextData.create(
            23,
            textColorResId = R.color.sushi_black,
            textData = data.titleData))
    }

    fun updateCustomViewVisibility(data: V2ImageTextSnippetDataType38?) {
        // The tick and tint show only when showCustomView is exactly false and isSelected is
        // exactly true; null data or null flags hide both.
        if (data?.showCustomView == false && data?.isSelected == true) {
            tickIcon.visibility = View.VISIBLE
            overlayTintView.visibility = View.VISIBLE
        } else {
            tickIcon.visibility = View.GONE
            overlayTintView.visibility = View.GONE
        }
    }

    /**
     * Draws a bar from centerY to the bottom, with rounded top corners of radius r. Its top edge
     * rises in a cubic bump centred on the view that peaks radius above the image top. For
     * example, image width 80 gives inner 40, and radius 16 gives quarterRadius 4. With view width
     * 300 and container height 120, centerX is 150 and centerY is 60. The bump then runs from x 94
     * to 206 and peaks at y 4.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = rect
        val path = path
        val inner = imageView.width / 2
        val radius = resources.getDimension(R.dimen.sushi_spacing_extra)
        val innerCornerRadius = radius
        val quarterRadius = radius / 4
        val centerX = width / 2f
        val centerY = imageContainer.height / 2f
        path.reset()
        path.moveTo(rect.left, rect.bottom)  // Start from bottom-left corner
        path.lineTo(rect.left, centerY + innerCornerRadius) // Left mid-point
        path.quadTo(
            rect.left, centerY,
            rect.left + innerCornerRadius, centerY
        )  // Top-left corner curve

        // Curve around the image at the top-center
        path.lineTo(centerX - inner - quarterRadius * 4, centerY)
        // Because quarterRadius times four equals radius, each side of the bump starts radius away
        // from the image edge.
        path.cubicTo(
            centerX - inner - quarterRadius, centerY,
            centerX - inner - radius, centerY - inner - radius,
            centerX, centerY - inner - radius
        )

        // Right inner curve
        path.cubicTo(
            centerX + inner + radius, centerY - inner - radius,
            centerX + inner + quarterRadius, centerY,
            centerX + inner + quarterRadius * 4, centerY
        )

        // Right curve to bottom-right corner
        path.lineTo(rect.right - innerCornerRadius, centerY)  // Right mid-point
        path.quadTo(
            rect.right, centerY,
            rect.right, centerY + innerCornerRadius
        )  // Outer top-right curve
        path.lineTo(rect.right, rect.bottom)  // Bottom-right corner
        path.close()

        // Draw the shape
        canvas?.drawPath(path, paint)
        // Limits any later drawing on this canvas to the painted shape.
        canvas?.clipPath(path)  // Clip to the drawn shape

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Kotlin indexed assignment calls RectF.set(0, 0, w, h), so rect always matches the
        // current view bounds.
        rect[0f, 0f, w.toFloat()] = h.toFloat()
    }

    /**
     * Data is stored before the null check, so a null call still clears what the click handlers
     * see.
     */
    override fun setData(data: V2ImageTextSnippetDataType38?) {
        this.data = data
        data ?: return
        setupImageView(data)
        setupTitle(data)

        tickIcon.setIconDataWithFallback(
            this.data?.selectedOverLayConfig?.icon
        )

        // The tick and tint are reset to hidden and non-clickable on every bind, and
        // updateCustomViewVisibility shows them again when needed.
        tickIcon.isClickable = false
        tickIcon.visibility = View.GONE
        overlayTintView.isClickable = false
        overlayTintView.visibility = View.GONE
        // The tint background comes from selectedOverLayConfig, or black when it cannot be
        // resolved, drawn at 70 percent opacity.
        overlayTintView.alpha = 0.7f

        overlayTintView.setBackgroundColor(
            resolveColorData(context, this.data?.selectedOverLayConfig?.background) ?: ContextCompat.getColor(context, R.color.sushi_black)
            )

        setOverlayIcon(data)

        updateCustomViewVisibility(data)
        // A null showCustomView counts as false, so the shape is not drawn and the small margins
        // are used.
        setShouldDraw(data.showCustomView == true)
    }


}
