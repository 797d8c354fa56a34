package com.zomato.ui.android.zViewPager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping can be switched off (setSwipeable(false)); pages then change only
 * through setCurrentItem. Every touch the pager receives is first reported to the
 * ItemTouchedListener, if one is set.
 */
open class NoSwipeViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    interface ItemTouchedListener {
        fun onItemTouched(event: MotionEvent)
    }

    private var swipeable = true

    private var itemTouchedListener: ItemTouchedListener? = null

    fun setSwipeable(swipeable: Boolean) {
        this.swipeable = swipeable
    }

    fun setItemTouchedListener(listener: ItemTouchedListener?) {
        itemTouchedListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        itemTouchedListener?.onItemTouched(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return swipeable && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return swipeable && super.onTouchEvent(ev)
    }
}
