/*
 * A ConstraintLayout card that inflates a fixed layout, binds ButterflyViewData to its images,
 * texts and two bottom backgrounds, and draws its own outline. The outline is a path with rounded
 * corners and a V notch dipping into the middle of the top edge. onSizeChanged rebuilds the path
 * from the view size and the data's curveIndent. onDraw then paints a white, shadowed fill and
 * clips the children to the path, and onDrawForeground strokes the outline over them. setData only
 * rebinds views, so the path picks up a new curveIndent at the next size change.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.data.ButterflyViewData

class ButterflyCustomView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), DataSetter<ButterflyViewData> {

    /**
     * All child references are looked up once in init from the inflated layout and are never
     * reassigned.
     */
    private val topLeftImage: ZRoundedImageView
    private val topRightImage: ZRoundedImageView
    private val bottomLeftImage: ZRoundedImageView
    private val bottomLeftText: ZTextView
    private val bottomSeparator: ZSeparator
    private val bottomRightImage: ZRoundedImageView
    private val bottomRightText: ZTextView
    private val leftBackgroundView: View
    private val rightBackgroundView: View
    private val titleText: ZTextView
    private val subtitleText: ZTextView
    private val textContainer: LinearLayout

    /**
     * Last value passed to setData, including null; onSizeChanged reads its curveIndent when
     * rebuilding the outline.
     */
    private var butterflyData: ButterflyViewData? = null

    /**
     * shadowPaint fills the outline in white under a blurred shadow in onDraw; strokePaint traces
     * the same outline in onDrawForeground.
     */
    private val shadowPaint: Paint
    private val strokePaint: Paint

    /**
     * The outline is used for drawing, clipping and stroking, and setBezierPath rebuilds it in
     * place. bounds holds the 0,0,w,h rectangle it is built from.
     */
    private val bezierPath: Path
    private val bounds: RectF

    init {
        // A ViewGroup skips onDraw by default, so without this the shadowed fill and the clip to
        // the outline would never be applied.
        setWillNotDraw(false)
        // Inflates into this view, so the findViewById calls below resolve against the inflated
        // children.
        inflate(context, R.layout.layout_butterfly_custom_view, this)

        topLeftImage = findViewById(R.id.iv_top_left)
        topRightImage = findViewById(R.id.iv_top_right)
        val bottomBarrier = findViewById<Barrier>(R.id.barrier_bottom)

        bottomLeftImage = findViewById(R.id.iv_bottom_left)
        bottomLeftText = findViewById(R.id.tv_bottom_left)
        bottomSeparator = findViewById(R.id.separator_bottom)
        bottomRightImage = findViewById(R.id.iv_bottom_right)
        bottomRightText = findViewById(R.id.tv_bottom_right)
        leftBackgroundView = findViewById(R.id.bg_view_left)
        rightBackgroundView = findViewById(R.id.bg_view_right)

        titleText = findViewById(R.id.title)
        subtitleText = findViewById(R.id.subtitle)
        textContainer = findViewById(R.id.tvContainer)

        // Used only as strokePaint's stroke width below.
        val radius = context.resources.getDimensionPixelSize(R.dimen.size_3).toFloat()

        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            // Blur radius 32 with a 24 px downward offset, so the shadow shows mostly below the
            // shape; the fill itself is set to white.
            setShadowLayer(32f, 0f, 24f, this@ButterflyCustomView.resources.getColor(R.color.color_black_alpha_ten))
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico).toFloat()
            color = ContextCompat.getColor(context, R.color.sushi_white)
        }

        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            // A stroke is centred on the path, so half of this width falls inside the outline and
            // half outside.
            strokeWidth = radius
            color = ContextCompat.getColor(context, R.color.sushi_white)
        }

        bezierPath = Path()
        bounds = RectF()
    }

    /**
     * Traces the outline clockwise from the left edge. Example: with w=400, h=200 and
     * curveIndent=100 it runs (0,50), corner, (100,50), (200,100), (300,50), corner, (400,50),
     * (400,150), corner, (300,200), (100,200), corner, (0,150), then back to (0,50).
     */
    private fun setBezierPath(curveIndent: Float) {
        bezierPath.reset()
        // Every point scales from bounds, whose left and top are 0, so right and bottom equal the
        // width and height.
        bezierPath.moveTo(bounds.left, bounds.bottom * 0.25f)
        // Both control points sit on the top-left corner, rounding it into the point a quarter
        // across and half an indent below the top.
        bezierPath.cubicTo(
            bounds.left, bounds.top,
            bounds.left, bounds.top,
            bounds.right * 0.25f, bounds.top + curveIndent * 0.5f
        )
        // The notch goes straight down to the centre at the full indent, then the next line climbs
        // back up symmetrically.
        bezierPath.lineTo(bounds.right * 0.5f, bounds.top + curveIndent)
        bezierPath.lineTo(bounds.right * 0.75f, bounds.top + curveIndent * 0.5f)
        // Rounds the top-right corner the same way, ending a quarter of the height down the right
        // edge.
        bezierPath.cubicTo(
            bounds.right, bounds.top,
            bounds.right, bounds.top,
            bounds.right, bounds.bottom * 0.25f
        )
        // Corners take a quarter of the height at each end of the side edges and a quarter of the
        // width at each end of the bottom edge.
        bezierPath.lineTo(bounds.right, bounds.bottom * 0.75f)
        bezierPath.cubicTo(
            bounds.right, bounds.bottom,
            bounds.right, bounds.bottom,
            bounds.right * 0.75f, bounds.bottom
        )
        bezierPath.lineTo(bounds.right * 0.25f, bounds.bottom)
        bezierPath.cubicTo(
            bounds.left, bounds.bottom,
            bounds.left, bounds.bottom,
            bounds.left, bounds.bottom * 0.75f
        )
        bezierPath.lineTo(bounds.left, bounds.bottom * 0.25f)
        bezierPath.close()
    }

    override fun onDraw(canvas: Canvas) {
        // Draw shadow before clipping the path beyond this call
        super.onDraw(canvas)
        // Fill and shadow are drawn before the clip, so the shadow can spread past the outline.
        canvas?.drawPath(bezierPath, shadowPaint)
        // The clip is not restored here, so children drawn later in this pass are cut to the
        // outline, notch included.
        canvas?.clipPath(bezierPath)
    }

    override fun onDrawForeground(canvas: Canvas?) {
        // Draw the stroke over the layout
        super.onDrawForeground(canvas)
        // Drawn after the children, so the white outline covers any image or background reaching
        // the edge.
        canvas?.drawPath(bezierPath, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The origin is always 0,0, which setBezierPath relies on when it scales right and bottom
        // by fractions.
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())

        // Falls back to 100f when the chain yields null, for example before any data is set.
        setBezierPath(butterflyData?.curveIndent ?: 100f)
    }

    override fun setData(data: ButterflyViewData?) {
        // Stored before the null check, so a null call clears the indent source for onSizeChanged
        // but leaves every child showing the previous binding.
        butterflyData = data

        if (data == null) return

        // The text block is hidden only when both title and subtitle are null; if either is
        // present, both views are bound and the missing one gets null data.
        if (butterflyData?.titleData == null && butterflyData?.subtitleData == null) {
            textContainer.visibility = View.GONE
        } else {
            textContainer.visibility = View.VISIBLE
            titleText.apply {
                // The first argument to ZTextData.create is passed as is: 44 here, 22 for the
                // subtitle and 23 for both bottom texts.
                setMarkdownTextDataWithDefaults(
                    ZTextData.Companion.create(
                        44,
                        data?.titleData
                    )
                )
            }
            subtitleText.apply {
                setMarkdownTextDataWithDefaults(
                    ZTextData.Companion.create(
                        22,
                        data?.subtitleData
                    )
                )
            }
        }

        // Top Left Image
        setImageHeightByAspect(topLeftImage, data.leftImage, 1f, R.dimen.size_70)

        // Top Right Image
        setImageHeightByAspect(topRightImage, data.rightImage, 1f, R.dimen.size_70)

        // Top Left Image
        topLeftImage.loadImageAndToggleVisibilityDefault(data.leftImage, null)

        // Top Right Image
        topRightImage.loadImageAndToggleVisibilityDefault(data.rightImage, null)

        // Bottom Left Image
        bottomLeftImage.loadImageAndToggleVisibilityDefault(data.butterflyBottomContainer?.butterflyLeftContainer?.leftImage, null)

        // Bottom Left Text
        bottomLeftText.apply {
            // The left and right bottom halves are bound the same way from their own containers,
            // and each gets null data when butterflyBottomContainer is missing.
            setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(
                    23,
                    data.butterflyBottomContainer?.butterflyLeftContainer?.titleData
                )
            )
        }

        // Left Background
        leftBackgroundView
            .setGradientOrColorBackground(
                data.butterflyBottomContainer?.butterflyLeftContainer?.bgGradient,
                R.color.sushi_white,
                GradientDrawable.Orientation.LEFT_RIGHT
            )

        // Bottom Right Image
        bottomRightImage.loadImageAndToggleVisibilityDefault(data.butterflyBottomContainer?.butterflyRightContainer?.leftImage, null)

        // Bottom Right Text
        bottomRightText.apply {
            setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(
                    23,
                    data.butterflyBottomContainer?.butterflyRightContainer?.titleData
                )
            )
        }

        // Right Background
        rightBackgroundView
            .setGradientOrColorBackground(
                data.butterflyBottomContainer?.butterflyRightContainer?.bgGradient,
                R.color.sushi_white,
                GradientDrawable.Orientation.RIGHT_LEFT
            )

        // Margins of the bottom elements depend on whether the bottom section is present
        if (data.butterflyBottomContainer == null) {
            // Without a bottom container, the four bottom views get the smaller femto bottom and
            // mini end margins; with one, both margins use the base spacing.
            bottomLeftImage.setMarginsFromDimensWithDefaults(
                bottom = R.dimen.sushi_spacing_femto,
                end = R.dimen.sushi_spacing_mini
            )
            bottomRightImage.setMarginsFromDimensWithDefaults(
                bottom = R.dimen.sushi_spacing_femto,
                end = R.dimen.sushi_spacing_mini
            )
            bottomLeftText.setMarginsFromDimensWithDefaults(
                bottom = R.dimen.sushi_spacing_femto,
                end = R.dimen.sushi_spacing_mini
            )
            bottomRightText.setMarginsFromDimensWithDefaults(
                bottom = R.dimen.sushi_spacing_femto,
                end = R.dimen.sushi_spacing_mini
            )
        } else {
            bottomLeftImage.setMarginsFromDimensWithDefaults(
                bottom = R.dimen.sushi_spacing_base,
                end = R.dimen.sushi_spacing_base
            )
            bottomRightImage.setMarginsFromDimensWithDefaults(
                bottom = R.dimen.sushi_spacing_base,
                end = R.dimen.sushi_spacing_base
            )
            bottomLeftText.setMarginsFromDimensWithDefaults(
                bottom = R.dimen.sushi_spacing_base,
                end = R.dimen.sushi_spacing_base
            )
            bottomRightText.setMarginsFromDimensWithDefaults(
                bottom = R.dimen.sushi_spacing_base,
                end = R.dimen.sushi_spacing_base
            )
        }

        // With no right half, which includes a null butterflyBottomContainer, the right views and
        // separator are hidden and the pair is (1f, 0.5f); otherwise they are shown and the pair
        // is (0.5f, 0f).
        val layoutPos = if (data.butterflyBottomContainer?.butterflyRightContainer == null) {
            bottomSeparator.visibility = View.GONE
            bottomRightImage.visibility = View.GONE
            bottomRightText.visibility = View.GONE
            rightBackgroundView.visibility = View.GONE
            1f to 0.5f
        } else {
            bottomSeparator.visibility = View.VISIBLE
            bottomRightImage.visibility = View.VISIBLE
            bottomRightText.visibility = View.VISIBLE
            rightBackgroundView.visibility = View.VISIBLE
            0.5f to 0f
        }

        // Horizontal bias places a view within its horizontal constraints: 0 at the start, 0.5
        // centred and 1 at the end. With no right half, the lone left image is centred and the
        // hidden separator goes to the end.
        val separatorLayoutParams =
            (bottomSeparator.layoutParams as? LayoutParams)?.apply {
                horizontalBias = layoutPos.first
            }
        // Reassigning the params makes the changed bias take effect in the next layout pass.
        bottomSeparator.layoutParams = separatorLayoutParams

        val bottomLeftImageLayParams =
            (bottomLeftImage.layoutParams as? LayoutParams)?.apply {
                horizontalBias = layoutPos.second
            }
        bottomLeftImage.layoutParams = bottomLeftImageLayParams
    }
}
