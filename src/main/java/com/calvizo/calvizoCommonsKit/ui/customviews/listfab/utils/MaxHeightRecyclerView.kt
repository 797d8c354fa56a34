/*
 * RecyclerView that can cap its own height. When maxHeight is set, each measure pass limits the
 * height to it; otherwise the view measures as usual.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.listfab.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

class MaxHeightRecyclerView : RecyclerView {

    /**
     * -1 means no cap; any other value is a pixel height, read on each onMeasure.
     */
    var maxHeight = -1

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        // Reads index 1 of the MaxHeightRecyclerView styleable as pixels; when the attribute is
        // absent, the -1 default keeps the cap off. The Context-only constructor never reads
        // attributes.
        maxHeight = array.getDimensionPixelSize(1, -1)
        array.recycle()
    }

    public override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // AT_MOST lets content stay shorter than the cap. With maxHeight 400, rows totalling 250px
        // measure 250, while 900px of rows measure 400. The parent's own height spec is replaced
        // in that case.
        val newHeightMeasureSpec = if (maxHeight != -1) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
