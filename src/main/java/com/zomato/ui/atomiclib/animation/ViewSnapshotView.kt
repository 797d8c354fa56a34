/*
 * Mirrors another view: each draw paints the source view's current content, and measuring always
 * takes the source's size.
 */
package com.zomato.ui.atomiclib.animation

import android.content.Context
import android.graphics.Canvas
import android.view.View

class ViewSnapshotView(context: Context, val sourceView: View) : View(context) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        sourceView.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This ignores the parent's measure specs, so the copy always matches the source's current
        // width and height.
        setMeasuredDimension(sourceView.width, sourceView.height)
    }
}
