package com.zomato.sushilib.utils.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Generic outline provider for circular and rounded outlines for [View]s.
 *
 * @param padded Indicates wether the padding of the view should be taken into account for determining the
 * boundaries of the outline.
 */
internal class ShapeOutlineProvider(val shape: Int = SHAPE_ROUNDED, val cornerRadius: Float = 0f,
                                    private var padded: Boolean = false): ViewOutlineProvider() {

    private var left = 0
    private var top = 0
    private var right = 0
    private var bottom = 0

    override fun getOutline(view: View?, outline: Outline?) {
        view ?: return

        left = if (padded) view.paddingLeft else 0
        top = if (padded) view.paddingTop else 0
        // The `if` is the right-hand operand of the minus, so with padding off this is the full
        // width. With padding on, it is the width minus the right padding.
        right  = view.width - if (padded) view.paddingRight else 0
        bottom = view.height - if (padded) view.paddingBottom else 0

        if (shape == SHAPE_CIRCLE) {
            // Fits the largest centred circle in the box. Integer division truncates. Example: a
            // 100x60 unpadded view gives minSide 30 and centre (50,30), so the oval spans 20..80
            // by 0..60.
            val minSide = Math.min(right-left, bottom-top)/2
            val centerX = (right+left)/2
            val centerY = (bottom+top)/2
            left = centerX - minSide
            top = centerY - minSide
            right = centerX + minSide
            bottom = centerY + minSide
        }

        // Any shape value other than the two constants leaves the outline unchanged.
        when (shape) {
            SHAPE_CIRCLE -> outline?.setOval(left, top, right, bottom)
            SHAPE_ROUNDED -> outline?.setRoundRect(left, top, right, bottom, cornerRadius)
        }
    }

    companion object {
        const val SHAPE_CIRCLE = 0
        const val SHAPE_ROUNDED = 1
    }
}
