/*
 * Paints a header from three cached shapes and places two images and a title relative to them.
 * onSizeChanged builds all geometry from the view's width and height: a gradient-filled arch over
 * the lower half, a white rounded middle shape and a white circle near the top. onDraw only paints
 * these paths, in that order, so later shapes cover earlier ones. setData stores the data,
 * rebuilds the gradient shader and binds the images and title. onSizeChanged reads the same stored
 * data, so custom colors survive a later resize.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.models.GameSnippetHeaderViewData

class GameSnippetHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), DataSetter<GameSnippetHeaderViewData> {

    val mainImage = ImageView(context)
    val topContainerImage = ImageView(context)
    val titleView: ZTextView = ZTextView(context)

    /**
     * Last width seen in onSizeChanged; used as the circle's horizontal centre.
     */
    private var viewWidth: Int = 0
    /**
     * Region of the gradient arch: inset by spacingBase on both sides, covering the lower half of
     * the height.
     */
    private val bounds = RectF()
    private val topPath = Path()
    private val middlePath = Path()
    private val middleBounds = RectF()
    private val circleBounds = RectF()
    private val circlePath = Path()

    // Default Colors
    private val gradientStartColor: Int = ContextCompat.getColor(context, R.color.sushi_blue_300)
    private val gradientEndColor: Int = ContextCompat.getColor(context, R.color.sushi_blue_100)

    private val gradientPaint: Paint
    private val middlePaint: Paint
    private val circlePaint: Paint
    private val spacingBase: Int
    /**
     * Last value passed to setData; onSizeChanged reads it to rebuild the gradient with the same
     * colors.
     */
    private var data: GameSnippetHeaderViewData? = null

    init {
        // Initial shader is a fixed 100 px vertical gradient in the default colors; onSizeChanged
        // and setData replace it with one that spans the real arch height.
        val gradientPaintShader = LinearGradient(0f, 100f, 0f, 0f, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP)
        gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico).toFloat()
            shader = gradientPaintShader
        }

        middlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico).toFloat()
            color = ContextCompat.getColor(context, R.color.sushi_white)
        }

        circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.sushi_white)
        }

        spacingBase = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val spacingMacro  = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        val height = context.resources.getDimensionPixelSize(R.dimen.size_80)
        // Height is fixed to the size_80 dimension and width fills the parent.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)

        mainImage.apply {
            visibility = View.GONE
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
            // Vertical padding keeps the main image inside the circle rather than touching its
            // edge.
            setPadding(0, spacingMacro, 0, spacingMacro)
        }
        addView(mainImage)

        topContainerImage.apply {
            visibility = View.GONE
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
        }
        addView(topContainerImage)

        titleView.apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            visibility = View.GONE
        }
        addView(titleView)

        // ViewGroups skip onDraw by default; clearing this flag lets the paths below be painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Order matters: the white middle shape and circle are drawn over the gradient arch.
        canvas?.drawPath(topPath, gradientPaint)
        canvas?.drawPath(middlePath, middlePaint)
        canvas?.drawPath(circlePath, circlePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        // Example: w=400, h=160, spacingBase=16 gives bounds (16, 80, 384, 160).
        bounds.set(spacingBase.toFloat(), h * 0.5f, (w - spacingBase).toFloat(), h.toFloat())
        // Gradient colors are read from data here and again in setData. Each color falls back to
        // its default when missing.
        gradientPaint.shader = LinearGradient(
            0f, bounds.bottom, 0f, 0f,
            getColorWithTransparency(context, data?.gradientColorData?.colors?.let { getItemAt(0, it) }) ?: gradientStartColor,
            getColorWithTransparency(context, data?.gradientColorData?.colors?.let { getItemAt(1, it) }) ?: gradientEndColor,
            Shader.TileMode.CLAMP
        )

        topPath.reset()
        // With the example bounds, the arch starts at (16,160), curves through control points at
        // y=120 to the apex (192,80), then back down to (384,160).
        topPath.moveTo(bounds.left, bounds.bottom)
        topPath.cubicTo(
            bounds.left, bounds.bottom * 0.75f,
            bounds.left, bounds.bottom * 0.75f,
            bounds.right * 0.5f, bounds.top
        )
        topPath.cubicTo(
            bounds.right, bounds.bottom * 0.75f,
            bounds.right, bounds.bottom * 0.75f,
            bounds.right, bounds.bottom
        )
        topPath.close()

        // Example: w=400, h=160 gives middleBounds (100, 40, 300, 160).
        middleBounds.set(w * 0.25f, h * 0.25f, w * 0.75f, h.toFloat())
        middlePath.reset()
        // The start is inset by spacingBase, so the base is narrower than middleBounds: (116,160)
        // in the example.
        middlePath.moveTo(middleBounds.left + spacingBase, middleBounds.bottom)
        // right - left equals 0.5w, so this curve ends at the top centre: (200,40) in the example,
        // with its first control point at y = bottom * 0.5 = 80.
        middlePath.cubicTo(
            middleBounds.left, middleBounds.bottom * 0.5f,
            middleBounds.left, middleBounds.top,
            middleBounds.right - middleBounds.left, middleBounds.top
        )
        // Mirrors the first curve and ends at (284,160) in the example, before close() joins the
        // base.
        middlePath.cubicTo(
            middleBounds.right, middleBounds.top,
            middleBounds.right, middleBounds.bottom * 0.5f,
            middleBounds.right - spacingBase, middleBounds.bottom
        )
        middlePath.close()

        // Example: circleBounds (160, 0, 240, 80); its size and position also place the main
        // image.
        circleBounds.set(w * 0.4f, 0f, w * 0.6f, h * 0.5f)
        circlePath.reset()
        // Centre (w/2, 0.375h) with radius 0.375h, so the circle touches the top edge: centre
        // (200,60), radius 60 in the example.
        circlePath.addCircle(viewWidth * 0.5f, circleBounds.bottom * 0.75f, circleBounds.bottom * 0.75f, Path.Direction.CW)

        invalidate()

        mainImage.apply {
            visibility = View.VISIBLE
            val params = layoutParams
            // Children added with addView carry this FrameLayout's params, so margins here set
            // absolute offsets inside the view.
            if (params is LayoutParams) {
                params.width = (circleBounds.right - circleBounds.left).toInt()
                params.height = (circleBounds.bottom - circleBounds.top).toInt()
                params.leftMargin = circleBounds.left.toInt()
                params.topMargin = circleBounds.top.toInt()
            }
            requestLayout()
        }

        titleView.apply {
            visibility = View.VISIBLE
            // Text size is a quarter of the middle shape's height: 120 * 0.25 = 30 px in the
            // example.
            val textSize = ((middleBounds.bottom - middleBounds.top) * 0.25f).toInt()
            // Posted so the size change runs after this callback returns, instead of during the
            // size change that is in progress.
            post { titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat()) }
        }

        topContainerImage.apply {
            visibility = View.VISIBLE
            val params = layoutParams
            if (params is LayoutParams) {
                params.width = (circleBounds.right - circleBounds.left).toInt()
                params.height = LayoutParams.WRAP_CONTENT
                params.leftMargin = circleBounds.left.toInt()
                // Placed just below the middle shape, overlapping it by spacingBase: 160 - 16 =
                // 144 px in the example.
                params.topMargin = middleBounds.bottom.toInt() - spacingBase
            }
            requestLayout()
        }
    }

    override fun setData(data: GameSnippetHeaderViewData?) {
        this.data = data
        // Until the first size change, bounds.bottom is 0; onSizeChanged later rebuilds this
        // shader over the real height. A null data or missing color falls back to the defaults.
        gradientPaint.shader = LinearGradient(
            0f, bounds.bottom, 0f, 0f,
            getColorWithTransparency(context, data?.gradientColorData?.colors?.let { getItemAt(0, it) }) ?: gradientStartColor,
            getColorWithTransparency(context, data?.gradientColorData?.colors?.let { getItemAt(1, it) }) ?: gradientEndColor,
            Shader.TileMode.CLAMP
        )
        invalidate()
        // The images' visibility follows whether their image data is present.
        mainImage.loadImageAndToggleVisibilityDefault(data?.imageData, null)
        topContainerImage.loadImageAndToggleVisibilityDefault(data?.imageDataTopContainer, null)
        val titleData = ZTextData.create(46, data?.titleData)
        titleView.bindTextDataWithDefaults(titleData)
    }
}
