/*
 * Paints another view's content onto its own canvas, so one view can stand in for another.
 */
package com.daldelia.quickdelivery.common.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.View

@SuppressLint("ViewConstructor")
class ViewProxy(context: Context?) : View(context) {

    var wrappedView: View? = null

    // region Constructors
    constructor(view: View) : this(view.context) {
        wrappedView = view
    }
    // endregion

    // region View Drawing
    override fun onDraw(canvas: Canvas) {
        // The wrapped view is drawn only while the proxy is enabled; otherwise the proxy falls
        // back to View's own drawing, which does not include the wrapped view.
        if (wrappedView != null && isEnabled) {
            wrappedView!!.draw(canvas)
        } else {
            super.onDraw(canvas)
        }
    }
    // endregion
}
