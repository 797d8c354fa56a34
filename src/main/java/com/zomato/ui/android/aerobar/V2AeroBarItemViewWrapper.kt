/*
 * Builds a bottom-aligned stack of two aerobar cards in one FrameLayout: a compact card that stays
 * hidden until setDimensions sizes it, and an expanded card added after it so it draws on top.
 * Each card is given a wrapper interaction object that holds this view. Selection, text,
 * visibility and interaction calls go to the expanded card only, while
 * setMultiCardAeroBarParentChildInteraction reaches both cards. resetSwipe undoes a pending snap
 * on the expanded card's touch handler.
 */
package com.zomato.ui.android.aerobar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import java.lang.ref.WeakReference

class V2AeroBarItemViewWrapper @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    i: Int = 0
) : FrameLayout(context, attributeSet, i), AeroBarSelectionListener {
    var compactCard: AeroBarRemoveView? = null
    var expandedCard: AeroBarView3? = null

    init {
        // Each card gets its own copy of these LayoutParams, so a width or height change made
        // through one card's params does not apply to the other.
        val layoutParams = LayoutParams(
            LayoutParams.FILL_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
        }
        compactCard = AeroBarRemoveView(context, attributeSet).apply {
            this.layoutParams = layoutParams
        }
        expandedCard = AeroBarView3(context, attributeSet).apply {
            this.layoutParams = LayoutParams(layoutParams)
        }
        compactCard?.visibility = View.GONE
        addView(compactCard)
        addView(expandedCard)

        // Child clipping is off, so a card moved sideways during a swipe is not cut off at this
        // view's edges.
        clipToPadding = false
        clipChildren = false
        expandedCard?.setAeroBarWrapperInteraction(WrapperDragInteraction(this))
        compactCard?.setAeroBarWrapperInteraction(WrapperBindInteraction(this))
    }

    /**
     * Returns false and leaves the card alone unless its touch handler is mid-snap. Otherwise it
     * clears the snap state, slides the card back to x = 0 over 100 ms and returns true.
     */
    fun resetSwipe(): Boolean {
        val card = expandedCard ?: return false
        val touchHandler = card.touchHandler
        if (!touchHandler.isSnapping) return false
        touchHandler.apply {
            translationX = 0f
            isSnapping = false
        }
        card.animate().translationX(0f).setDuration(100L)
            .setListener(null)
        return true
    }

    fun setDimensions(itemWidth: Int, itemHeight: Int) {
        // The width also serves as the expanded card's side offset, while the height is used only
        // by the compact card.
        expandedCard?.sideOffset = itemWidth
        compactCard?.apply {
            pendingWidth = itemWidth
            pendingHeight = itemHeight
            // Changing the params in place has no effect on screen until requestLayout runs below.
            layoutParams?.apply {
                width = pendingWidth
                height = pendingHeight
            }
            visibility = View.VISIBLE
            requestLayout()
        }
    }

    fun setText(data: TextData?) {
        expandedCard?.apply {
            // The divider is hidden again below when data is null and subtext2View is hidden.
            subtextDivider.visibility = View.VISIBLE
            if (data != null) {
                subtext2View.visibility = View.VISIBLE
                val subtext2Data = ZTextData.create(
                    22,
                    data,
                    colorRes = R.color.sushi_black
                )
                subtext2View.setMarkdownTextDataWithDefaults(subtext2Data)
                // Both drawables are cleared first, so a rebound view keeps no icon from earlier
                // data unless applyIconText sets one.
                subtext2View.setTextDrawableEnd(null)
                subtext2View.setTextDrawableStart(null)
                AeroBarView3.applyIconText(
                    context,
                    data,
                    subtext2Data,
                    subtext2View
                )
            } else {
                subtextDivider.visibility = View.GONE
                subtext2View.visibility = View.GONE
            }
        }
    }

    override fun onItemSelected(item: AeroBarData) {
        expandedCard?.onItemSelected(item)
    }

    fun setInteraction(aeroBarView: WeakReference<AeroBarView>) {
        expandedCard?.setInteraction(aeroBarView)
    }

    fun setMultiCardAeroBarParentChildInteraction(eventHandler: AeroBarEventHandler) {
        expandedCard?.setMultiCardAeroBarParentChildInteraction(eventHandler)
        compactCard?.setMultiCardAeroBarParentChildInteraction(eventHandler)
    }

    /**
     * Unlike View.setVisibility(Int), this Boolean overload changes only the expanded card, not
     * the wrapper or the compact card.
     */
    fun setVisibility(isVisible: Boolean) {
        expandedCard?.setVisibility(isVisible)
    }
}
