/*
 * A spinner made of two centred ProgressArcView rings that share one stroke Paint. The outer ring
 * is sized from size_36 and the inner ring is three quarters of it. One ValueAnimator sweeps 0 to
 * 360 each second without end, turning the outer ring clockwise and the inner ring the other way.
 * It starts in init and restarts when the view becomes visible. Hiding or detaching the view
 * cancels it and strips its listeners, and running records which state applies. onSizeChanged
 * resizes both rings to the laid-out width.
 */
package com.zomato.ui.atomiclib.atom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import com.application.zomato.R
import com.library.zomato.ordering.utils.AttributeUtils
import com.library.zomato.ordering.utils.ThemeUtils

class ZProgressLoader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Color.TRANSPARENT is 0, so comparing width against it in onSizeChanged is a zero-width
         * check.
         */
        const val DEFAULT_VALUE = Color.TRANSPARENT
    }

    internal val strokeWidth =
        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano).toFloat()
    /**
     * Both arcs draw with this one Paint, so changing its color recolors both rings.
     */
    private lateinit var paint: Paint
    internal lateinit var outerArc: ProgressArcView
    lateinit var innerArc: ProgressArcView
    internal var animator: ValueAnimator? = null
    internal var running: Boolean = false
    internal var ringSize: Float = 0f

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@ZProgressLoader.strokeWidth
            color = ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)
            strokeCap = Paint.Cap.ROUND
        }

        // Index 0 of progressLoaderAttrs is read as the loader color, defaulting to themeColor500.
        // The paint must already exist here because setProgressLoaderColor writes into it.
        val a = context.theme?.obtainStyledAttributes(
            attrs,
            AttributeUtils.progressLoaderAttrs,
            defStyleAttr,
            0
        )
        a?.let {
            setProgressLoaderColor(it.getColor(0, ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)))
        }
        a?.recycle()

        val ringSizeInt = context.resources.getDimensionPixelSize(R.dimen.size_36)
        ringSize = ringSizeInt.toFloat()
        // For example, a 36px ring gives an inner size of 27px and a pivot of 13.5px.
        val innerSize = 0.75f * ringSize

        outerArc = ProgressArcView(context, this, false, paint).apply {
            layoutParams = FrameLayout.LayoutParams(
                ringSize.toInt(),
                ringSize.toInt()
            ).apply {
                gravity = Gravity.CENTER
            }
            // Pivoting at the centre makes the rotation spin the ring in place rather than swing
            // it around a corner.
            pivotX = ringSize / 2
            pivotY = ringSize / 2
        }

        addView(outerArc)

        innerArc = ProgressArcView(context, this, true, paint).apply {
            layoutParams = FrameLayout.LayoutParams(
                innerSize.toInt(),
                innerSize.toInt()
            ).apply {
                gravity = Gravity.CENTER
            }
            pivotX = innerSize / 2
            pivotY = innerSize / 2
        }

        addView(innerArc)

        // animator is still null at this point in init, so nothing is removed here.
        animator?.removeAllUpdateListeners()
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener { animation ->
                (animation.animatedValue as? Float)?.let {
                    outerArc.rotation = it
                    innerArc.rotation = -it
                }
            }
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 1000L
            addListener(LoaderRepeatListener(this@ZProgressLoader))
        }
        animator?.start()
        if (animator?.listeners == null) {
            animator?.addListener(LoaderRepeatListener(this@ZProgressLoader))
        }
    }

    private fun setProgressLoaderColor(color: Int) {
        paint.color = color
    }

    /**
     * removeAllListeners clears the repeat listener, which is why the visible branch of
     * onVisibilityChanged adds it back when listeners is null.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator?.removeAllListeners()
        running = false
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Only a change of width to a non-zero value counts; the height is ignored and the rings
        // stay square. For example, width 101 gives an outer pivot of 50, and an inner ring of
        // 75px pivoted at 37.875.
        if (oldWidth != width && width != DEFAULT_VALUE) {
            ringSize = width.toFloat()
            // Posting moves the layout-param changes out of the current size-change pass, so they
            // request a new layout afterwards.
            post {
                // The outer arc takes the new width; integer halving gives its pivot.
                outerArc.layoutParams = LayoutParams(width, width).apply { gravity = Gravity.CENTER }
                outerArc.pivotX = (width / 2).toFloat()
                outerArc.pivotY = (width / 2).toFloat()
                // The inner arc is three quarters of the outer one, pivoted at its unrounded centre.
                val innerArcLength = 0.75 * width
                innerArc.layoutParams = LayoutParams(innerArcLength.toInt(), innerArcLength.toInt()).apply { gravity = Gravity.CENTER }
                innerArc.pivotX = (innerArcLength / 2).toFloat()
                innerArc.pivotY = (innerArcLength / 2).toFloat()
            }
        }
    }

    /**
     * This fires for changes to this view or any ancestor (changedView). Hiding a parent therefore
     * cancels the animator too.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            animator?.start()
            if (animator?.listeners == null) {
                animator?.addListener(LoaderRepeatListener(this@ZProgressLoader))
            }
            running = true
        } else {
            animator?.cancel()
            animator?.removeAllListeners()
            running = false
        }
    }
}
