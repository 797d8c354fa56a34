/*
 * Draws a filled marker under the selected tab of a BottomNavigationBar, which it finds by an
 * anchor id within its parent view. When attached, it collects the bar's TabView children and
 * registers a tab-selected listener. It then posts a first, unanimated placement at the stored
 * index. After that, each selection collects the tabs again and animates the marker. Every
 * placement ends in setIndicatorBounds, which rebuilds the path and requests a redraw, while
 * onDraw only paints that path. Detaching unregisters the listener and empties the tab list.
 */
package com.application.zomato.tabbed.bottomnavigationbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.Nullable
import androidx.annotation.Px
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import com.application.zomato.R
import java.util.Objects

class BottomNavigationBarIndicator @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : View(context,
    attrs,
    defStyleAttr) {

    companion object {
        @VisibleForTesting
        const val DEFAULT_SELECTED_INDEX = 0
    }

    /**
     * The index of the tab to mark. It is stored even when no tab view exists for it yet, so the
     * first placement after attach reapplies it.
     */
    internal var selectedIndex = DEFAULT_SELECTED_INDEX

    @ColorInt
    private var indicatorColor : Int = ContextCompat.getColor(context, R.color.sushi_red_500)

    @Px
    private var indicatorPadding : Float = 0f

    @IdRes
    private val anchorId: Int

    @Nullable
    private var tabViews: ArrayList<View>? = ArrayList()

    /**
     * The left edge of the last bounds that were set. An animated move compares the new left edge
     * with it to pick a direction.
     */
    var currentX = 0.0f

    @Nullable
    private var animator: ValueAnimator? = null
    private var anchorBar: BottomNavigationBar? = null
    private var tabSelectedListener: BottomNavigationBar.TabSelectedListener? = null
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Starts empty, so nothing is drawn until the first bounds are set.
     */
    private var indicatorPath = Path()

    init {
        if (attrs == null) {
            anchorId = View.NO_ID
            ColorDrawable(Color.TRANSPARENT)
        } else {
            // Styleable indices: 0 = background colour, 1 = indicator padding, 2 = anchor view id.
            context.obtainStyledAttributes(attrs,
                R.styleable.BottomNavigationBarIndicator).apply {
                anchorId = getResourceId(2, View.NO_ID)
                if (getResourceId(0, View.NO_ID) == View.NO_ID) {
                    ColorDrawable(Color.BLACK)
                } else {
                    indicatorColor = getColor(0, ContextCompat.getColor(context, R.color.sushi_red_500))
                    ColorDrawable(getColor(0, Color.BLACK))
                }
                // Padding is read only when attribute 1 resolves to a resource reference;
                // otherwise it stays 0.
                indicatorPadding = if (getResourceId(1, View.NO_ID) != View.NO_ID) {
                    getDimension(1, 0f)
                } else {
                    0f
                }
                // Releases the TypedArray once every attribute has been read; it must not be used
                // after this call.
                recycle()
            }
        }
        paint.color = indicatorColor
        paint.style = Paint.Style.FILL
    }

    @VisibleForTesting
    fun collectTabViews(bar: BottomNavigationBar) {
        // Rebuilds the list from scratch and skips children that are not TabViews, so indices
        // count TabViews only.
        tabViews?.clear()
        for (i in 0 until bar.childCount) {
            val tabView = bar.getChildAt(i)
            if (tabView is BottomNavigationBar.TabView) {
                tabViews?.add(tabView)
            }
        }
    }

    @VisibleForTesting
    fun moveIndicatorTo(index: Int, animate: Boolean) {
        selectedIndex = index
        // An index outside the collected tabs still updates selectedIndex but moves nothing. This
        // includes any index used before the tabs are collected or after a detach.
        val tabView = tabViews?.getOrNull(selectedIndex) as? BottomNavigationBar.TabView ?: return
        val indicatorX = tabView.left + indicatorPadding
        val indicatorRight = tabView.right - indicatorPadding

        if (animate) {
            // Moving left, the animator runs from the new right edge down to the new left edge.
            // Moving right, it runs from the new left edge up to the new right edge. For example,
            // with currentX at 200 and a new tab spanning 0..100, it runs from 100 to 0.
            val from = if (indicatorX < currentX) indicatorRight else indicatorX
            val to = if (indicatorX < currentX) indicatorX else indicatorRight
            // Cancels any move still running before the next one starts.
            animator?.cancel()
            animator = ValueAnimator.ofFloat(from, to).apply {
                interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
                // Uses the platform's short animation duration.
                duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                start()
            }
            animator?.apply {
                addUpdateListener(IndicatorUpdateListener(this@BottomNavigationBarIndicator, indicatorX, indicatorRight))
                addListener(IndicatorAnimationListener(this@BottomNavigationBarIndicator, indicatorX, indicatorRight))
            }
        } else {
            // Without animation, the bounds jump straight to the target tab.
            setIndicatorBounds(indicatorX, indicatorRight)
        }
    }

    internal fun setIndicatorBounds(indicatorX: Float, indicatorRight: Float) {
        // The view's height also serves as the curve size. The top edge spans
        // indicatorX..indicatorRight at y=0, and the bottom edge is inset by the height on each
        // side. With x at 10..90 and a height of 8, the bottom edge runs from 18 to 82.
        val bridge = height.toFloat()
        indicatorPath = Path().also { p ->
            p.apply {
                moveTo(indicatorRight, 0f)
                quadTo(indicatorRight, bridge, indicatorRight - bridge, bridge)
                lineTo(indicatorX + bridge, bridge)
                quadTo(indicatorX, bridge, indicatorX, 0f)
                close()
            }
        }
        currentX = indicatorX
        // postInvalidate also works when called off the UI thread.
        postInvalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without an anchor id, no bar is linked and the marker never gets bounds.
        if (anchorId == View.NO_ID) return
        val container = parent as? View ?: run {
            Objects.toString(parent)
            return
        }
        // The bar is searched for only within this view's parent.
        val anchorView = container.findViewById<View>(anchorId)
        val anchor = anchorView as? BottomNavigationBar ?: run {
            Objects.toString(anchorView)
            return
        }
        collectTabViews(anchor)
        // Copies the bar's elevation so the marker sits at the same depth as the bar.
        elevation = anchor.elevation
        val listener = object : BottomNavigationBar.TabSelectedListener {
            override fun onTabSelected(position: Int, tabId: String?) {
                // Collects the tabs again before moving, so the position is mapped onto the bar's
                // current children.
                collectTabViews(anchor)
                moveIndicatorTo(position, true)
            }
        }
        if (!anchor.tabSelectedListeners.contains(listener)) {
            anchor.tabSelectedListeners.add(listener)
        }
        anchorBar = anchor
        tabSelectedListener = listener
        // Posted so the first placement reads tab positions only after the messages already queued
        // have run.
        post {
            moveIndicatorTo(selectedIndex, false)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters from the bar so the bar no longer holds the detached view through its
        // listener.
        tabSelectedListener?.let { anchorBar?.tabSelectedListeners?.remove(it) }
        tabSelectedListener = null
        anchorBar = null
        // After detach, moveIndicatorTo returns early until the tab views are collected again.
        tabViews?.clear()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(indicatorPath,
            paint)
    }

    fun setIndicatorPadding(indicatorPadding: Float) {
        this.indicatorPadding = indicatorPadding
        // Moves the marker to the new inset immediately, without animation.
        moveIndicatorTo(selectedIndex, false)
    }
}
