/*
 * Mirrors another view by drawing contentView onto its own canvas and sizing itself to
 * contentView's current width and height, so contentView must already be laid out.
 */
package com.library.zomato.ordering.zStories

import android.content.Context
import android.graphics.Canvas
import android.view.View

class ViewSnapshotView(context: Context, val contentView: View) : View(context) {
  
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    contentView.draw(canvas)
  }
  
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    setMeasuredDimension(contentView.width, contentView.height)
  }
}
