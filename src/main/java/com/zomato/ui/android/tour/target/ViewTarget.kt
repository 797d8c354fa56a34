/*
 * Adapts an optional View to TourTarget, with a null view giving zeros. Edges, centre and
 * rectangle come from its window location.
 */
package com.zomato.ui.android.tour.target

import android.graphics.Point
import android.graphics.Rect
import android.view.View

class ViewTarget(@JvmField val view: View?) : TourTarget {

    override fun getWidth(): Int = view?.width ?: 0

    override fun getRight(): Int = getRect().right

    override fun getCenter(): Point {
        if (view == null) {
            return Point(0, 0)
        }

        val location = IntArray(2)
        // The location is read again on each call, so results follow the view after it moves or is
        // laid out.
        view.getLocationInWindow(location)

        // A view at (10, 40) sized 100 by 60 gives the centre (60, 70).
        return Point(location[0] + view.width / 2, location[1] + view.height / 2)
    }

    override fun getView(): View? = view

    override fun getRect(): Rect {
        if (view == null) {
            return Rect(0, 0, 0, 0)
        }

        val location = IntArray(2)
        view.getLocationInWindow(location)

        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    override fun getBottom(): Int = getRect().bottom

    override fun getHeight(): Int = view?.height ?: 0

    override fun getTop(): Int = getRect().top
}
