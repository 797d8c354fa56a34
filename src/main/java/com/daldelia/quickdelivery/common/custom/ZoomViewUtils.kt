/*
 * Hit-testing helpers that find the view a zoom gesture applies to. findZoomableView walks the
 * view tree depth-first in child order. It uses isViewContainingPoints to skip any subtree whose
 * on-screen bounds miss the points, and returns the first descendant tagged zoomable.
 */
package com.daldelia.quickdelivery.common.custom

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R

object ZoomViewUtils {
    // region View Finding
    @JvmStatic
    fun findZoomableView(searchRoot: ViewGroup, x: Float, y: Float, width: Float, height: Float): View? {
        val childCount = searchRoot.childCount
        for (i in 0 until childCount) {
            val child = searchRoot.getChildAt(i)
            // A child tagged skip_zoom_layout is ignored together with all of its descendants.
            if (child.getTag(R.id.skip_zoom_layout) == null
            ) {
                if (isViewContainingPoints(child, x, y, width, height)) {
                    // A tagged child wins at once, even if a later sibling or one of its own
                    // descendants is also tagged.
                    if (child.getTag(R.id.zoomable) != null) {
                        return child
                    } else if (child is ViewGroup) {
                        val potentialContainer = child
                        val potentialZoomable =
                            findZoomableView(potentialContainer, x, y, width, height)
                        if (potentialZoomable != null) {
                            return potentialZoomable
                        }
                    }
                }
            }
        }
        return null
    }
    // endregion

    // region View Contains Points
    @JvmStatic
    fun isViewContainingPoints(v: View, x: Float, y: Float, width: Float, height: Float): Boolean {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        val outRect = Rect()

        outRect.left = location[0]
        outRect.top = location[1]

        outRect.right = outRect.left + v.width
        outRect.bottom = outRect.top + v.height

        // Both points, truncated to Int, must lie inside the rectangle. Rect.contains includes the
        // left and top edges but excludes the right and bottom ones. Example: a view at (100,200)
        // sized 50x40 spans 100..150 by 200..240, so the point (150,210) is outside.
        return ((outRect.contains(x.toInt(), y.toInt())) && outRect.contains(width.toInt(), height.toInt())
    )
    }
    // endregion
}
