/*
 * Red capsule-shaped backdrop with a fixed-width "remove" text button pinned to its end edge. The
 * init block sets up the fill paint and the button. onSizeChanged rebuilds a rounded outline from
 * the new size, and onDraw fills that outline behind the children. The handler passed to
 * setAeroBarWrapperInteraction is only stored here.
 */
package com.zomato.ui.android.aerobar

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class AeroBarRemoveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) :
    FrameLayout(context, attrs, defStyleAttr) {

    var wrapperInteraction: AeroBarEventHandler? = null
    val fillPaint: Paint
    val removeButton: ZTextView
    var pendingWidth: Int = DEFAULT_VALUE
    var pendingHeight: Int = DEFAULT_VALUE
    val clipPath = Path()
    val bounds = RectF()
    val removeButtonWidth: Int

    fun setMultiCardAeroBarParentChildInteraction(multiCardAeroBarParentChildInteraction: AeroBarEventHandler?) {
    }

    fun setAeroBarWrapperInteraction(wrapperInteraction: AeroBarEventHandler?) {
        this.wrapperInteraction = wrapperInteraction
    }

    init {
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.sushi_red_200)
        }

        val spacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

        removeButtonWidth = resources.getDimensionPixelOffset(R.dimen.size_96)

        // FrameLayout skips onDraw by default; without this call the red shape would never be
        // drawn.
        setWillNotDraw(false)


        removeButton = ZTextView(context)

        removeButton.apply {

            gravity = Gravity.CENTER

            setMarkdownTextDataWithDefaults(
                data = ZTextData.create(
                    type = 33,
                    text = ResourceHelper.getString(R.string.remove),
                    colorId = R.color.sushi_red_600
                )
            )

            setPadding(spacing, spacing, spacing, spacing)

            stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

            setOnClickListener { }

        }

        // The button keeps removeButtonWidth and full height, anchored to the end and vertically
        // centred. WrapperDragInteraction later widens it through these same params.
        val params = LayoutParams(removeButtonWidth, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }

        addView(removeButton, params)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas?.drawPath(clipPath, fillPaint)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        bounds.set(0f, 0f, w.toFloat(), h.toFloat())

        // Half the height, so both ends become rounded caps. For example, w=300 and h=100 give
        // radius 50 and a straight top edge from x=50 to x=250.
        val radius = (bounds.bottom - bounds.top) / 2

        clipPath.reset()

        clipPath.moveTo(bounds.left, radius)

        // Each corner is a single cubic whose two control points sit on the bounding-box corner.
        // This gives a rounded approximation rather than an exact arc.
        clipPath.cubicTo(bounds.left, bounds.top, bounds.left, bounds.top, radius, bounds.top)

        clipPath.lineTo(bounds.right - radius, bounds.top)

        clipPath.cubicTo(bounds.right, bounds.top, bounds.right, bounds.top, bounds.right, radius)
        // The end point uses right minus left minus radius. Because bounds.left is always 0 here,
        // this equals right minus radius.
        clipPath.cubicTo(
            bounds.right, bounds.bottom,
            bounds.right, bounds.bottom, bounds.right - bounds.left - radius, bounds.bottom
        )

        clipPath.lineTo(radius, bounds.bottom)

        clipPath.cubicTo(bounds.left, bounds.bottom, bounds.left, bounds.bottom, bounds.left, radius)

        clipPath.close()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }


}
