/*
 * Wraps exactly one child, sizing and placing it from its margins and this view's padding, and
 * tracks which adapter position is shown as sticky. Item decorations drive it through
 * setStickyState and setSticky. Each state change goes to every registered StickyChangeListener,
 * and turning stickiness on raises the container to the front of its parent. The child's last
 * laid-out edges stay in public fields so other code can read them.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.StickyChangeListener
import kotlin.math.max

open class StickyContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var isSticky = false
    /**
     * -1 means no sticky position. It is also the start value, so a first call with -1 notifies
     * nobody.
     */
    private var stickyState: Int = -1
    /**
     * Listeners are called in the order they were added. A listener added twice gets each change
     * twice.
     */
    private val callbacks : ArrayList<StickyChangeListener> = ArrayList()
    var childTop: Int = 0
    var childLeft: Int = 0
    var childRight: Int = 0

    fun addStickyChangeCallback(stickyChangeCallback: StickyChangeListener) {
        callbacks.add(stickyChangeCallback)
    }

    /**
     * position of child item in the RecyclerView that is currently sticky
     */
    fun setStickyState(state: Int) {
        // Listeners fire only on a real change, while stickyState is written on every call. A
        // sequence such as 5, 5, -1 notifies twice.
        if (stickyState != state) {
            callbacks.forEach {
                it.onStickyStateChanged(state)
            }
        }
        stickyState = state
    }

    fun setSticky(sticky: Boolean) {
        // Raising the view only on the false-to-true change keeps the parent's children from being
        // reordered on every draw pass while already sticky.
        if (sticky && !isSticky) {
            super.bringToFront()
        }

        isSticky = sticky
    }

    //only MarginLayoutParams are accepted
    final override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }

    final override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return MarginLayoutParams(p)
    }

    /**
     * @return height of sticky header view
     */
    fun getChildHeight(): Int {
        // Throws if no child has been added. Before the first layout pass the height is 0.
        return getChildAt(0).height
    }

    /**
     * Measures this view to wrap its single child,
     * including the child's margins and this view's padding.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Zero or several children throw IllegalArgumentException during measure.
        require(childCount == 1)

        val childView = getChildAt(0)
        measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0)
        val lp = childView.layoutParams as MarginLayoutParams
        val childWidth = childView.measuredWidth + lp.leftMargin + lp.rightMargin
        val childHeight = childView.measuredHeight + lp.topMargin + lp.bottomMargin

        // Example: a child 100 wide with margins of 8 and 8 and padding of 4 and 4 gives 124. The
        // minimum width and the parent's spec are applied after that.
        val largestHorizontalPadding = paddingEnd + paddingStart + childWidth
        val largestVerticalPadding = paddingBottom + paddingTop + childHeight

        val measuredMaxWidth = max(largestHorizontalPadding, suggestedMinimumWidth)
        val measuredMaxHeight = max(largestVerticalPadding, suggestedMinimumHeight)
        setMeasuredDimension(
            resolveSize(measuredMaxWidth, widthMeasureSpec),
            resolveSize(measuredMaxHeight, heightMeasureSpec)
        )

    }

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childView: View = getChildAt(0)
        val lp = childView.layoutParams as MarginLayoutParams
        // Right and bottom come from the measured size, not from l, t, r and b, so any extra space
        // the parent grants stays empty after the child.
        childLeft = paddingStart + lp.leftMargin
        childRight = childLeft + childView.measuredWidth
        childTop = paddingTop + lp.topMargin
        val childBottom = childTop + childView.measuredHeight
        //layouts child at given left,top,right,bottom
        childView.layout(childLeft, childTop, childRight, childBottom)
    }

    final override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

}
