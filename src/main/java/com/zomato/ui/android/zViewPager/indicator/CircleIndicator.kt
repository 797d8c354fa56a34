/*
 * Draws a centred row of page dots from two numbers, count and current. setViewPager moves the
 * page-change listener to the new pager and runs the data observer once, which reads both numbers
 * and asks for a new measure and draw. onPageSelected then updates only current. For count to
 * follow later adapter changes, the owner registers getDataSetObserver with the adapter.
 */
package com.zomato.ui.android.zViewPager.indicator

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

/**
 * Row of dots under a ViewPager, one per page, the current page's dot filled. The page count is
 * read again whenever the adapter reports a change through [getDataSetObserver].
 */
class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager? = null
    private var count = 0
    private var current = 0
    private val radius = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
    private val gap = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ResourceHelper.getColor(R.color.sushi_grey_800)
    }
    private val defaultPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ResourceHelper.getColor(R.color.sushi_grey_300)
    }

    private val dataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            count = viewPager?.adapter?.count ?: 0
            current = viewPager?.currentItem ?: 0
            requestLayout()
            invalidate()
        }
    }

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            current = position
            invalidate()
        }
    }

    fun setViewPager(viewPager: ViewPager?) {
        // Unhooks the previous pager first so its page changes no longer move the dots; a null
        // pager leaves count and current at 0 once the observer runs.
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        this.viewPager = viewPager
        viewPager?.addOnPageChangeListener(pageChangeListener)
        dataSetObserver.onChanged()
    }

    fun getDataSetObserver(): DataSetObserver = dataSetObserver

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is count diameters plus count-1 gaps, so with radius 4 and gap 8, three dots take
        // 3*8+2*8 = 40 px before padding; zero pages measure 0 wide but still one dot tall.
        val width = if (count > 0) (count * 2 * radius + (count - 1) * gap).toInt() else 0
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count <= 0) return
        val totalWidth = count * 2 * radius + (count - 1) * gap
        // Starts at the first dot's centre so that the whole row is centred across the full view
        // width.
        var x = (width - totalWidth) / 2 + radius
        val y = height / 2f
        for (i in 0 until count) {
            canvas.drawCircle(x, y, radius, if (i == current) selectedPaint else defaultPaint)
            x += 2 * radius + gap
        }
    }
}
