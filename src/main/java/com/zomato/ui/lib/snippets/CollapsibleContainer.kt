package com.zomato.ui.lib.snippets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import kotlin.math.abs

/**
 * A vertical container that keeps [anchorView] (its first child unless set) and expands to show
 * more children below it, or collapses back to the anchor. The height animates for [step] ms per
 * dp of change, so a longer list takes longer to open or close.
 */
class CollapsibleContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var anchorView: View? = null

    /** Animation time in ms per dp of height change. */
    var step: Long = 1L

    private var heightAnimator: ValueAnimator? = null

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (anchorView == null) anchorView = getChildAt(0)
    }

    /**
     * Adds [children] below the current ones and grows to fit them.
     */
    fun addChildren(children: List<View>) {
        // A collapse still running ends here, so it removes the old children before these come.
        heightAnimator?.cancel()
        if (anchorView == null) anchorView = children.firstOrNull()
        val startHeight = height
        children.forEach { addView(it) }
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        animateHeight(startHeight, measuredHeight, CollapsibleContainerAddChildrenLambda(this)) {}
    }

    /**
     * Shrinks to the anchor and then removes every other child.
     */
    fun removeChildren() {
        val anchor = anchorView ?: return
        animateHeight(height, anchor.height, CollapsibleContainerRemoveChildrenLambda(this)) {
            for (i in childCount - 1 downTo 0) {
                if (getChildAt(i) !== anchor) removeViewAt(i)
            }
        }
    }

    private fun animateHeight(from: Int, to: Int, duration: (Int) -> Long, onEnd: () -> Unit) {
        heightAnimator?.removeAllListeners()
        heightAnimator?.cancel()
        heightAnimator = ValueAnimator.ofInt(from, to).apply {
            this.duration = duration(abs(to - from))
            addUpdateListener {
                layoutParams?.height = it.animatedValue as Int
                requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                    // Back to wrap content, so later content changes size the container again.
                    layoutParams?.height = LayoutParams.WRAP_CONTENT
                    requestLayout()
                }
            })
            start()
        }
    }
}
