/*
 * Wraps ViewPager so that swiping can be switched off and the pager's height follows the page
 * currently shown.
 */
package com.zomato.ui.android.aerobar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class ScrollControlViewPager : ViewPager {
    /**
     * When false, both touch hooks return false, so drags are neither intercepted from child views
     * nor used to turn pages.
     */
    var scrollEnabled = true
    
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
            scrollEnabled && super.onInterceptTouchEvent(event)

        /**
         * Measures the child at index currentItem with no height limit, then passes that height on
         * as an exact spec. For example, a child measuring 120 px makes the pager exactly 120 px
         * tall. If there is no child, the incoming spec is used unchanged.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            var mHeightMeasureSpec = heightMeasureSpec
            val child: View? = getChildAt(this.currentItem)
            if (child != null) {
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(child.measuredHeight, MeasureSpec.EXACTLY)
            }

            super.onMeasure(widthMeasureSpec, mHeightMeasureSpec)
        }
    override fun onTouchEvent(event: MotionEvent): Boolean = 
            scrollEnabled && super.onTouchEvent(event)
    

}
