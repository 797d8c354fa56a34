/*
 * Groups helpers for view geometry, resource lookup, dp conversion and listener removal. Both rect
 * functions add the view's measured size to its top-left position, so they return a zero-size rect
 * before the view has been measured.
 */
package com.zomato.android.zcommons.utils

import android.graphics.RectF
import android.view.View
import android.view.ViewTreeObserver
import com.zomato.crystal.data.ResourceHelper

object ViewUtils2 {
    fun getRectInWindow(view: View): RectF {
        val vPos = IntArray(2)
        // These coordinates are relative to the view's window, while getRectOnScreen uses absolute
        // screen coordinates.
        view.getLocationInWindow(vPos)
        return RectF(
            vPos[0].toFloat(),
            vPos[1].toFloat(),
            (vPos[0] + view.measuredWidth).toFloat(),
            (vPos[1] + view.measuredHeight).toFloat()
        )
    }

    fun getRectOnScreen(view: View): RectF {
        val vPos = IntArray(2)
        view.getLocationOnScreen(vPos)
        return RectF(
            vPos[0].toFloat(),
            vPos[1].toFloat(),
            (vPos[0] + view.measuredWidth).toFloat(),
            (vPos[1] + view.measuredHeight).toFloat()
        )
    }

    fun getColor2(colorRes: Int): Int {
        // Resolves the value through ResourceHelper.context, not through a context passed by the
        // caller.
        return ResourceHelper.context.resources.getColor(colorRes)
    }

    fun getDimension2(dimenRes: Int): Float {
        return ResourceHelper.context.resources.getDimension(dimenRes)
    }

    fun dpToPx(dp: Float): Float {
        // Uses the system display density. For example, 8dp at density 2.75 gives 22px, and the
        // result is not rounded.
        return dp * android.content.res.Resources.getSystem().displayMetrics.density
    }

    fun removeGlobalLayoutListener(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
